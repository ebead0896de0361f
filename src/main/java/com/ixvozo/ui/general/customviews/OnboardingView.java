/*
 * Shows a swipeable sequence of onboarding pages with a row of indicator dots and tracks each page
 * view as an analytics event. The constructors inflate the layout and create the adapter, but
 * nothing is attached until setConfigurationWithLicense supplies the configuration. That call
 * works only once: it names the screen, registers the page-change listener, gives the adapter its
 * views, logs page 0, attaches the adapter and sizes the dots to the page count.
 */
package com.ixvozo.ui.general.customviews;

import android.app.Service;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ixvozo.toolkit.license.LicenseInfo;
import com.ixvozo.toolkit.tracking.EventTracker;
import com.ixvozo.ui.general.LayoutResources;
import com.ixvozo.ui.general.ViewIds;

public class OnboardingView extends RelativeLayout {
	private Context context = null;	
	private ViewPager pager = null;
	PageIndicatorDotView pageIndicator = null;
	OnboardingViewPagerAdapter adapter = null;
	int currentPosition = 0;
	OnboardingViewConfiguration configuration = null;
	private String[] pageNames = null;
	private ViewPager.OnPageChangeListener pageChangeListener = new OnboardingViewPageListener(this);
	private String screenName;
	
	public OnboardingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initUi(context);
	}

	public OnboardingView(Context context, AttributeSet attrs) {
	    super(context, attrs, 0);
	    initUi(context);
	}

	public OnboardingView(Context context) {
	    super(context, null);
	    initUi(context);
	}

	/**
	 * The adapter gets this view as well as the context, and stays detached from the pager until a
	 * configuration arrives.
	 */
	private void initUi(Context context) {
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Service.LAYOUT_INFLATER_SERVICE);

		inflater.inflate(LayoutResources.onboarding_view, this);
		
		pager = (ViewPager)findViewById(ViewIds.pager);
		adapter = new OnboardingViewPagerAdapter(this, this.context);
		pageIndicator = (PageIndicatorDotView)findViewById(ViewIds.page_indicator);
	}

	/**
	 * Skipped when no page names exist or the name at that index is null; an index past the
	 * array's end throws.
	 */
	protected void trackPageView(int currentItem) {
		if(pageNames != null && pageNames[currentItem] != null){
			EventTracker.trackEvent(context, screenName, pageNames[currentItem], "Viewed", 0);
		}
		
	}

	/**
	 * Synchronized with a null check, so the first configuration wins and any later call is
	 * ignored; licenseData is not read here.
	 */
	public synchronized void setConfigurationWithLicense(OnboardingViewConfiguration views, LicenseInfo licenseData){
		if(configuration == null){
			configuration = views;
			// E.g. a configuration named "Intro" gives the screen name "New_On_boarding_Intro".
			screenName = String.format("%s_%s", "New_On_boarding", configuration.getName()); 
			pageNames = configuration.getPageNames();
			pager.setOnPageChangeListener(pageChangeListener);
			adapter.setViews(configuration.getViews());
			
			// The first page is logged by hand here; later pages are reported through the
			// page-change listener set above.
			trackPageView(0);
			
			pager.setAdapter(adapter);
			
			pageIndicator.setNumberOfDots(adapter.getPageCount());
		}
	}

	public int getCurrentPosition() {
		return currentPosition;
	}
}
