package com.ixvozo.ui.general.customviews;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.ui.general.R;

/**
 * Onboarding view: a pager of layouts describing the application,
 * together with a page indicator.
 */
public class OnboardingCustomView extends RelativeLayout {

    private ViewPager pager = null;
    private PageIndicatorDotView indicator = null;
    private OnboardingPagerAdapter pagerAdapter = null;
    private int currentPosition = 0;
    private OnboardingConfiguration configuration = null;

    /**
     * Page changed listener, listens to page change events.
     * If the last page was requested then triggers the last page reached event
     */
    private ViewPager.OnPageChangeListener pageChangeListener =  new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            Logger.trace();
            // The dot index is the page position; with a final page the last position has no dot,
            // so none is drawn active.
            indicator.setActiveDot(position);
            currentPosition = position;
            if(configuration != null) {
                // The last page fires onLastPageReached instead of onPositionChanged, never both.
                if(position == (pagerAdapter.getCount() -1)) {
                    configuration.onLastPageReached();
                } else {
                    configuration.onPositionChanged(position);
                }
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            Logger.trace();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            Logger.trace();
        }
    };

    /**
     * Interface used for configuring the on boarding view
     */
    public interface OnboardingConfiguration{

        /**
         * returns an array of the layout ids for each of the views
         */
        public int[] getLayoutIds();

        /**
         * Whether the last page is a final page, which gets no indicator dot
         */
        public boolean hasFinalPage();

        /**
         * When the last page is reached, this method will be triggered
         */
        public void onLastPageReached();

        /**
         * page changed event
         * @param position new position
         */
        public void onPositionChanged(int position);
    }

    public OnboardingCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // init functionality
        initView(context);
    }

    public OnboardingCustomView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);

        // init functionality
        initView(context);
    }

    /**
     * Configures the view based on a config object, will configure the logic and views according to the 
     * configuration. Only the first configuration is applied.
     * @param onboardingConfiguration
     */
    public synchronized void setConfiguration(final OnboardingConfiguration onboardingConfiguration) {
        Logger.trace();
        // Only the first configuration takes effect; later calls are ignored.
        if(configuration == null) {
            configuration = onboardingConfiguration;
            pager.setOnPageChangeListener(pageChangeListener);
            // Must precede setAdapter, since attaching the adapter reads getCount, which needs
            // layoutIds set.
            pagerAdapter.setLayoutIds(configuration.getLayoutIds());
            pager.setAdapter(pagerAdapter);
            if(onboardingConfiguration.hasFinalPage()) {
                // The final page gets no dot, e.g. 4 layouts give 3 dots.
                indicator.setNumberOfDots(pagerAdapter.getCount() -1);
            } else {
                indicator.setNumberOfDots(pagerAdapter.getCount());
            }
        }
    }

    
    /**
	 * @return the currentPosition
	 */
	public int getCurrentPosition() {
		return currentPosition;
	}

	/**
     * Inflates the layout and sets up the pager and the page indicator
     * @param context
     */
    private void initView(Context context) {
        Logger.trace();

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.onboarding_view, this);
        
        RelativeLayout ll = (RelativeLayout)findViewById(R.id.on_boarding_layout);
        // setBackground exists from API 16 on; older releases need the deprecated
        // setBackgroundDrawable.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
        	ll.setBackground(null);
        } else {
        	ll.setBackgroundDrawable(null);
        }
        
        // init the pager
        pager = (ViewPager)findViewById(R.id.pager);
        // The adapter is created here but attached to the pager only in setConfiguration.
        pagerAdapter = new OnboardingPagerAdapter(context);
        indicator = (PageIndicatorDotView) findViewById(R.id.page_indicator);
    }

    /**
     * A pager adapter, holds the layout views and created them based on the layout ids
     * @see com.ixvozo.ui.general.customviews.OnboardingCustomView.OnboardingConfiguration#getLayoutIds()
     */
    private class OnboardingPagerAdapter extends PagerAdapter {
        private int[] layoutIds = null;
        LayoutInflater inflater = null;

        public OnboardingPagerAdapter(Context context){
            Logger.trace();
            inflater =
                    (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Sets the layout ids used by the pager, will be initialized by the configuration object
         * @see com.ixvozo.ui.general.customviews.OnboardingCustomView#setConfiguration(OnboardingConfiguration)  setConfiguration
         * @param ids
         */
        public void setLayoutIds(int[] ids) {
            Logger.trace();
            layoutIds = ids;
        }

        /**
         * Returns the number of views
         */
        @Override
        public int getCount() {
            Logger.trace();
            // Requires setLayoutIds to have been called first; the count is the number of layout
            // ids.
            return layoutIds.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * instantiates a new view based on its position in the view pager
         * @param container
         * @param position
         * @return the inflated view
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
           View view = inflater.inflate(layoutIds[position], null);
           // Added at index 0, so newer pages sit below existing children in drawing order.
           container.addView(view,0);
           return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            // Removes the same view instantiateItem returned, as isViewFromObject matches by
            // identity.
            container.removeView((View) object);
        }
    }
}
