/*
 * Shows a title line and a subtitle line, each hidden when given empty text. A LayoutTransition
 * animates the layout changes when lines appear or disappear. Text comes from XML attributes at
 * construction or from the setters later. The text setters come in pairs: resource ids always show
 * the line, while CharSequence values decide visibility from their content.
 */
package com.avast.android.ui.view.maintile;

import android.animation.LayoutTransition;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvivik.tablet.R;

public class MainStatusView extends LinearLayout {

    @BindView(R.id.main_status_title)
    TextView mTitle;

    @BindView(R.id.main_status_subtitle)
    TextView mSubtitle;

    public MainStatusView(final Context context) {
        this(context, null);
    }

    public MainStatusView(final Context context, final AttributeSet attrs) {
        // Falls back to the uiMainStatusViewStyle theme attribute, so a theme can style every
        // instance.
        this(context, attrs, R.attr.uiMainStatusViewStyle);
    }

    public MainStatusView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
        // Installed after binding and before readAttributes sets the first texts and visibilities.
        setLayoutTransition(new LayoutTransition());
        readAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MainStatusView(final Context context, final AttributeSet attrs, final int defStyle, final int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initViews(context);
        setLayoutTransition(new LayoutTransition());
        readAttributes(context, attrs);
    }

    private void initViews(final Context context) {
        inflate(context, R.layout.ui_view_main_status_title, this);
        ButterKnife.bind(this);
    }

    /**
     * For each line, a resource id takes precedence over a literal string. A missing attribute
     * yields null, which hides that line.
     */
    private void readAttributes(final Context context, final AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UI_MainStatusView);

        final int titleResId = a.getResourceId(R.styleable.UI_MainStatusView_uiMainStatusViewTitle, -1);
        if (titleResId != -1) {
            setTitle(titleResId);
        } else {
            setTitle(a.getString(R.styleable.UI_MainStatusView_uiMainStatusViewTitle));
        }

        final int subtitleResId = a.getResourceId(R.styleable.UI_MainStatusView_uiMainStatusViewSubtitle, -1);
        if (subtitleResId != -1) {
            setSubtitle(subtitleResId);
        } else {
            setSubtitle(a.getString(R.styleable.UI_MainStatusView_uiMainStatusViewSubtitle));
        }

        a.recycle();
    }

    /**
     * A resource id always makes the title visible, even if the string it names is empty.
     */
    public void setTitle(final int titleResId) {
        mTitle.setText(titleResId);
        mTitle.setVisibility(VISIBLE);
    }

    /**
     * Null or empty text hides the title with GONE, so it takes no space in the layout.
     */
    public void setTitle(final CharSequence title) {
        mTitle.setText(title);
        mTitle.setVisibility(!TextUtils.isEmpty(title) ? VISIBLE : GONE);
    }

    public void setTitleColor(int color) {
        mTitle.setTextColor(color);
    }

    public void setSubtitle(final int subtitleResId) {
        mSubtitle.setText(subtitleResId);
        mSubtitle.setVisibility(VISIBLE);
    }

    public void setSubtitle(final CharSequence subtitle) {
        mSubtitle.setText(subtitle);
        mSubtitle.setVisibility(!TextUtils.isEmpty(subtitle) ? VISIBLE : GONE);
    }

    public void setSubtitleColor(int color) {
        mSubtitle.setTextColor(color);
    }
}
