/*
 * Replaces the support Toolbar's own title and subtitle with TextViews from an inflated layout.
 * Construction stores the title and subtitle text appearance ids, then inflates and binds the
 * TextViews; onFinishInflate applies those appearances together with a regular font asset and
 * fixed sizes. The setTitle and setSubtitle overrides write straight to these TextViews instead of
 * the superclass's own title views.
 */
package com.avast.android.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.TabletStyleables;

public class Toolbar extends android.support.v7.widget.Toolbar {

    private static final int regularFontPathId = R.string.font_path_regular;

    @BindView(R.id.toolbar_title)
    TextView mTitle;

    @BindView(R.id.toolbar_subtitle)
    TextView mSubtitle;

    private int titleAppearance;
    private int subtitleAppearance;
    private final float titleTextSize;
    private final float subtitleTextSize;

    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        this(context, attrs, TabletStyleables.attr.toolbarStyle);
    }

    /**
     * getDimension returns pixels, which is why the styling later uses COMPLEX_UNIT_PX.
     * readStyleAttributes only stores ids, so it may run before inflateContent binds the
     * TextViews.
     */
    public Toolbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        titleTextSize = context.getResources().getDimension(R.dimen.ui_text_size_title_toolbar);
        subtitleTextSize = context.getResources().getDimension(R.dimen.ui_text_size_subtitle_toolbar);
        readStyleAttributes(context, attrs, defStyle);
        inflateContent(context);
    }

    @SuppressLint("PrivateResource")
    private void readStyleAttributes(Context context, AttributeSet attrs, int defStyle) {
        final TypedArray a =
                context.obtainStyledAttributes(attrs, TabletStyleables.ToolbarStyleables.Toolbar, defStyle, 0);

        titleAppearance = a.getResourceId(
                TabletStyleables.ToolbarStyleables.Toolbar_titleTextAppearance, 0);

        subtitleAppearance = a.getResourceId(
                TabletStyleables.ToolbarStyleables.Toolbar_subtitleTextAppearance, 0);

        a.recycle();
    }

    /**
     * Styling happens here rather than in the constructor, so it runs when the toolbar is inflated
     * from an XML layout.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        applyTitleStyle();
        applySubtitleStyle();
    }

    private void applyTitleStyle() {
        // Zero means no appearance was given; then nothing changes, including font and size.
        if (titleAppearance != 0) {
            // The single-argument setTextAppearance exists from API 23; older versions need the
            // Context overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mTitle.setTextAppearance(titleAppearance);
            } else {
                mTitle.setTextAppearance(getContext(), titleAppearance);
            }
            // Font and size are set after the appearance so they override whatever the appearance
            // specifies; the font path comes from a string resource and the asset is loaded on
            // each call.
            mTitle.setTypeface(Typeface.createFromAsset(getContext().getAssets(),
                    getContext().getString(regularFontPathId)));
            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        }
    }

    private void applySubtitleStyle() {
        if (subtitleAppearance != 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mSubtitle.setTextAppearance(subtitleAppearance);
            } else {
                mSubtitle.setTextAppearance(getContext(), subtitleAppearance);
            }
            mSubtitle.setTypeface(Typeface.createFromAsset(getContext().getAssets(),
                    getContext().getString(regularFontPathId)));
            mSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleTextSize);
        }
    }

    private void inflateContent(Context context) {
        inflate(context, R.layout.ui_toolbar_content, this);
        ButterKnife.bind(this);
    }

    @Override
    public void setTitle(int resId) {
        mTitle.setText(resId);
    }

    @Override
    public void setTitle(CharSequence title) {
        if (mTitle == null) {
            return;
        }
        mTitle.setText(title);
    }

    /**
     * Shows the subtitle even when the resource string is empty, unlike the CharSequence overload.
     */
    @Override
    public void setSubtitle(int resId) {
        mSubtitle.setText(resId);
        mSubtitle.setVisibility(VISIBLE);
    }

    /**
     * A null or empty subtitle is hidden with GONE.
     */
    @Override
    public void setSubtitle(CharSequence subtitle) {
        if (mSubtitle == null) {
            return;
        }
        mSubtitle.setText(subtitle);
        mSubtitle.setVisibility(!TextUtils.isEmpty(subtitle) ? VISIBLE : GONE);
    }

}
