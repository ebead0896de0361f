/*
 * The hint at the bottom of the dashboard that there is more below: a label over a downward
 * arrow. The dashboard shows it, scrolls on a tap and fades it out.
 */
package com.avast.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvivik.tablet.R;

public class DashboardScrollHint extends LinearLayout {

    public DashboardScrollHint(Context context) {
        this(context, null);
    }

    public DashboardScrollHint(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        TextView label = new TextView(context);
        label.setText(R.string.dashboard_scroll_hint);
        label.setTextColor(getResources().getColor(R.color.ui_text_secondary));
        addView(label);
        ImageView arrow = new ImageView(context);
        arrow.setImageResource(R.drawable.ic_expand_more_dark_24_px);
        addView(arrow);
    }
}
