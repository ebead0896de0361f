/*
 * Layout helpers for card views.
 */
package com.obvivik.tablet.billing;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Centres the title vertically on the icon beside it: once the icon is laid out, the title is
     * made at least as tall as the icon and its text centred vertically, keeping its horizontal
     * gravity.
     */
    public static void alignTitleToIcon(final View icon, final TextView title) {
        icon.post(new Runnable() {
            @Override
            public void run() {
                title.setMinHeight(icon.getHeight());
                title.setGravity(Gravity.CENTER_VERTICAL | (title.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK));
            }
        });
    }
}
