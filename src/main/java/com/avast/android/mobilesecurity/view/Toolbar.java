/*
 * A support Toolbar that shows its title in its own single-line TextView, ellipsized at the end
 * and created on the first setTitle call. The title appearance from the style, and any color or
 * appearance set later, are kept in fields so they apply whether the text view exists yet or is
 * created afterwards. When attached to a window inside an AppBarLayout, the toolbar registers
 * ScrollOffsetListener, which drives the title's alpha and sideways offset.
 */
package com.avast.android.mobilesecurity.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.obvivik.tablet.billing.AnimationUtils;
import com.obvivik.tablet.billing.DensityUtils;
import com.obvivik.tablet.billing.TabletStyleables;

public class Toolbar extends android.support.v7.widget.Toolbar {

    // Fades and slides the title in during the second half of the app bar's collapse
    private class ScrollOffsetListener implements AppBarLayout.OnOffsetChangedListener {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // Collapse fraction in 0..1: with a 200 px scroll range an offset of -80 gives 0.4,
            // and -300 is clamped to 1.
            float alpha = Math.max(0, Math.min((float) -verticalOffset / appBarLayout.getTotalScrollRange(), 1));

            if (!(alpha < 0.5F)) {
                alpha = AnimationUtils.normalize(0.5F, 1.F, alpha);
            } else {
                // Below half collapsed the title is hidden; from 0.5 to 1 the fraction is remapped
                // through AnimationUtils.normalize.
                alpha = 0.F;
            }

            applyTitleAlpha(alpha);
        }
    }

    /**
     * Slide distance, 20 dp in pixels, that the title starts from at alpha 0.
     */
    private final int offsetPx;

    private TextView titleView;

    private int titleAppearance;

    /**
     * 0 means no color was set, so a new title view keeps the color from its text appearance.
     */
    private int titleColor;

    private ScrollOffsetListener scrollListener;

    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readStyle(context, attrs, defStyleAttr);
        offsetPx = DensityUtils.dpToPx(context, 20);
    }

    @SuppressLint("CustomViewStyleable")
    private void readStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        final TypedArray array = context.obtainStyledAttributes(attrs,
                TabletStyleables.ToolbarStyleables.Toolbar, defStyleAttr, 0);

        // Zero when the style sets none; setTitle then applies no appearance.
        titleAppearance = array.getResourceId(27, 0);

        array.recycle();

        // The superclass constructor may already have created the title view through setTitle.
        if (titleView != null && titleAppearance != 0) {
            titleView.setTextAppearance(context, titleAppearance);
            if (titleColor != 0) {
                titleView.setTextColor(titleColor);
            }
        }
    }

    @Override
    public void setTitleTextAppearance(Context context, int resId) {
        titleAppearance = resId;

        if (titleView != null) {
            titleView.setTextAppearance(context, titleAppearance);
        }
    }

    @Override
    public void setTitleTextColor(int color) {
        titleColor = color;

        if (titleView != null) {
            titleView.setTextColor(color);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // The superclass setTitle is not called; the text view is built once and later calls only
        // change its text.
        if (titleView == null) {
            titleView = new TextView(getContext());
            titleView.setSingleLine();
            titleView.setEllipsize(TextUtils.TruncateAt.END);

            if (titleAppearance != 0) {
                titleView.setTextAppearance(getContext(), titleAppearance);
            }

            if (titleColor != 0) {
                titleView.setTextColor(titleColor);
            }

            addView(titleView);

            // The view is created after inflation, so onFinishInflate could not have set its font;
            // it is applied here.
            applyTypeface();
        }

        titleView.setText(title);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachScrollListener();
    }

    @Override
    protected void onDetachedFromWindow() {
        AppBarLayout appBarLayout = findAppBarLayout();
        if (appBarLayout != null && scrollListener != null) {
            appBarLayout.removeOnOffsetChangedListener(scrollListener);
        }
        super.onDetachedFromWindow();
    }

    private void attachScrollListener() {
        AppBarLayout appBarLayout = findAppBarLayout();
        if (appBarLayout != null) {
            // One listener instance is reused across repeated attachments.
            if (scrollListener == null) {
                scrollListener = new ScrollOffsetListener();
            }
            appBarLayout.addOnOffsetChangedListener(scrollListener);
        }
    }

    private AppBarLayout findAppBarLayout() {
        // Walks up the parents to the nearest AppBarLayout; with none found null is returned and
        // no listener is registered.
        View parent = (View) getParent();

        while (parent != null) {
            if (parent instanceof AppBarLayout) {
                return (AppBarLayout) parent;
            }

            parent = (View) parent.getParent();
        }

        return null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        applyTypeface();
    }

    private void applyTypeface() {
        if (titleView != null) {
            Typeface typeface =
                    Typeface.createFromAsset(getContext().getAssets(), "fonts/OpenSans-Regular.ttf");
            titleView.setTypeface(typeface);
        }
    }

    private void applyTitleAlpha(float alpha) {
        if (titleView != null) {
            titleView.setAlpha(alpha);
            // Alpha 1 gives no offset and alpha 0 shifts the title right by the full offsetPx, so
            // it slides into place as it fades in.
            titleView.setTranslationX((1 - alpha) * offsetPx);
        }
    }
}
