/*
 * A row of the hidden developer settings: a title with a value shown as its subtitle. The
 * subtitle view can take an id of its own, so a screen can find it and write the value later.
 */
package com.avast.android.mobilesecurity.view;

import android.content.Context;
import android.util.AttributeSet;

import com.avast.android.ui.view.list.ActionRowMultiLine;

public class DeveloperRow extends ActionRowMultiLine {

    public DeveloperRow(Context context) {
        super(context);
    }

    public DeveloperRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DeveloperRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSubtitleText(String text) {
        setSubtitle(text);
    }

    public void setSubtitleId(int id) {
        if (mSubtitle != null) {
            mSubtitle.setId(id);
        }
    }
}
