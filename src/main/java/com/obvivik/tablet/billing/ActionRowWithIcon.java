/*
 * Single-line counterpart of the multi-line row: inflates an ActionRow and an ImageView into
 * itself and forwards title and icon calls. Every constructor reaches the three-argument one, so
 * inflation always happens before the setters.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obvivik.tablet.R;
import com.avast.android.ui.view.list.ActionRow;

public class ActionRowWithIcon extends LinearLayout {

    private ActionRow actionRow;

    private ImageView iconView;

    public ActionRowWithIcon(Context context) {
        this(context, null);
    }

    public ActionRowWithIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionRowWithIcon(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout(context);
    }

    public void setTitle(String title) {
        actionRow.setTitle(title);
    }

    /**
     * Takes a drawable resource id, not a Drawable instance.
     */
    public void setIcon(int drawableId) {
        iconView.setImageResource(drawableId);
    }

    private void inflateLayout(Context context) {
        // Must run before the lookups, which find the children this call attaches.
        inflate(context, R.layout.custom_action_row_with_right_icon, this);
        actionRow = (ActionRow) findViewById(R.id.custom_action_row);
        iconView = (ImageView) findViewById(R.id.custom_action_row_icon);
    }
}
