/*
 * Turns a ViewPager's page count into a row of equally sized dot views and keeps the dot of the
 * current page highlighted. setViewPager stores the pager, adds one child per adapter page,
 * registers the shared page-change listener and calls it once for the current page; later page
 * selections repaint all children. The pager field is the shared state: addDots and the listener
 * do nothing while it is null, so it must be set before dots are added. The dot count is fixed at
 * that moment, so setViewPager has to be called again when the adapter's page count changes.
 */
package com.avast.android.mobilesecurity.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.obvivik.tablet.R;

/**
 * Pager indicator that shows one dot per page of a <code>ViewPager</code> and highlights the
 * dot of the current page.
 * <p>
 * Call <code>setViewPager</code> with the <code>ViewPager</code> you want this to represent:
 * <pre>
 *   viewPager.setAdapter(...);
 *   simpleViewPagerIndicator.setViewPager(viewPager);
 * </pre>
 */
public class SimpleViewPagerIndicator extends LinearLayout {

    /**
     * Both drawable instances are shared as backgrounds by every dot.
     */
    private final Drawable selectedDot;

    private final Drawable unselectedDot;

    private final int dotSize;

    private final int dotMargin;

    private ViewPager pager;

    /**
     * Kept as one instance so clearViewPager can remove the same object it registered.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int page) {
            if (pager == null) {
                return;
            }

            final int count = getChildCount();
            // Every dot is reset on each selection, so exactly one is highlighted: with three
            // pages and page 1 selected, dots 0 and 2 get unselectedDot and dot 1 gets
            // selectedDot.
            for (int i = 0; i < count; i++) {
                final View dot = getChildAt(i);
                ViewCompat.setBackground(dot, (i == page) ? selectedDot : unselectedDot);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            /* ignore */
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            /* ignore */
        }
    };

    public SimpleViewPagerIndicator(Context context) {
        this(context, null);
    }

    public SimpleViewPagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleViewPagerIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        configureIndicator();

        // Drawables and sizes are loaded once here and reused for every dot added later.
        selectedDot = ContextCompat.getDrawable(context, R.drawable.img_circle_grey);
        unselectedDot = ContextCompat.getDrawable(context, R.drawable.img_circle_grey_light);

        dotSize = context.getResources().getDimensionPixelSize(R.dimen.paginated_promo_viewpager_indicator_dot_size);
        dotMargin = context.getResources().getDimensionPixelSize(R.dimen.paginated_promo_viewpager_indicator_dot_margin);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SimpleViewPagerIndicator(Context context, AttributeSet attrs, int defStyle,
                                    int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        configureIndicator();

        selectedDot = ContextCompat.getDrawable(context, R.drawable.img_circle_grey);
        unselectedDot = ContextCompat.getDrawable(context, R.drawable.img_circle_grey_light);

        dotSize = context.getResources().getDimensionPixelSize(R.dimen.paginated_promo_viewpager_indicator_dot_size);
        dotMargin = context.getResources().getDimensionPixelSize(R.dimen.paginated_promo_viewpager_indicator_dot_margin);
    }

    private void configureIndicator() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        // Keep the dots in left-to-right order, also in RTL locales
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            setLayoutDirection(LAYOUT_DIRECTION_LTR);
        }
    }

    /**
     * Set the <code>ViewPager</code> that this indicator will represent and start listening to
     * its page changes. A pager without an adapter or pages clears the current one.
     *
     * @param pager Pager to represent
     */
    public void setViewPager(ViewPager pager) {
        // Old dots go first, so a missing or empty adapter leaves the indicator blank.
        removeAllViews();

        // The pager itself must be non-null; its adapter should already be set, as a null adapter
        // is handled like an empty one.
        final PagerAdapter adapter = pager.getAdapter();
        if (adapter == null || adapter.getCount() == 0) {
            clearViewPager();
            return;
        }

        clearViewPager();
        this.pager = pager;
        addDots(); // Pager set, so we can now add dots that correlate with it
        this.pager.addOnPageChangeListener(pageChangeListener);

        // Ensure we set the initial state here
        pageChangeListener.onPageSelected(this.pager.getCurrentItem());
    }

    private void addDots() {
        if (pager == null) {
            return;
        }

        final int count = pager.getAdapter().getCount();

        for (int i = 0; i < count; i++) {
            final View dot = new View(getContext());
            ViewCompat.setBackground(dot, unselectedDot);

            final LayoutParams params = new LayoutParams(dotSize, dotSize);
            // The same margin on all sides: an 8 px dot with a 4 px margin takes 16 px along the
            // row.
            params.setMargins(dotMargin, dotMargin, dotMargin, dotMargin);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // On API 17 and later the relative start and end margins get the same value too.
                params.setMarginStart(dotMargin);
                params.setMarginEnd(dotMargin);
            }

            addView(dot, params);
        }
    }

    /**
     * Stops listening to the <code>ViewPager</code> this indicator currently represents and
     * forgets it.
     */
    public void clearViewPager() {
        // Does nothing when no pager is held; dots already added stay in place.
        if (pager != null) {
            pager.removeOnPageChangeListener(pageChangeListener);
            pager = null;
        }
    }
}
