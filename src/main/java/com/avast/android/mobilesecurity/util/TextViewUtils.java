/*
 * Shows a TextView with the given text, or hides it with GONE so that it takes no layout space
 * when there is nothing to show.
 */
package com.avast.android.mobilesecurity.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class TextViewUtils {
    /**
     * Sets given text to the TextView or hides the view if it's 0.
     *
     * @param textResource resource identifier of the string
     * @param textView text view to fill or hide
     */
    @SuppressLint("ResourceType")
    public static void setTextOrHide(int textResource, TextView textView) {
        // Zero is treated as "no resource"; any other id is passed to setText and must resolve to
        // a string.
        if (textResource != 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(textResource);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Sets given text to the TextView or hides the view if it's null or empty.
     *
     * @param text text to fill or hide
     * @param textView text view to fill or hide
     */
    public static void setTextOrHide(String text, TextView textView) {
        // Both null and "" hide the view.
        if (!TextUtils.isEmpty(text)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        } else {
            textView.setVisibility(View.GONE);
        }
    }
}
