/*
 * Compound view that inflates a layout holding an ActionRowMultiLine and an ImageView into itself,
 * then forwards title, subtitle and icon calls to those children. Every constructor chains to the
 * three-argument one, so the children are looked up on every construction path before any setter
 * can run.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obvivik.tablet.R;
import com.avast.android.ui.view.list.ActionRowMultiLine;

public class ActionRowMultiLineWithIcon extends LinearLayout {

    private ActionRowMultiLine actionRow;

    private ImageView iconView;

    public ActionRowMultiLineWithIcon(Context context) {
        this(context, null);
    }

    public ActionRowMultiLineWithIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionRowMultiLineWithIcon(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout(context);
    }

    public void setTitle(String title) {
        actionRow.setTitle(title);
    }

    public void setSubtitle(String subtitle) {
        actionRow.setSubtitle(subtitle);
    }

    /**
     * Takes a drawable resource id, not a Drawable instance.
     */
    public void setIcon(int drawableId) {
        iconView.setImageResource(drawableId);
    }

    private void inflateLayout(Context context) {
        // Inflated with this view as the root, so the lookups below find the children this call
        // has just attached.
        inflate(context, R.layout.custom_action_row_multiline_with_right_icon, this);
        actionRow = (ActionRowMultiLine) findViewById(R.id.custom_action_row_multiline);
        iconView = (ImageView) findViewById(R.id.custom_action_row_multiline_icon);
    }
}
