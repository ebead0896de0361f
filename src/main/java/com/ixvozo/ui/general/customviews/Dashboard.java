/*
 * Hosts one Gauge inflated from the dashboard layout, plus one card view added below it that shows
 * the item's details. Each setGauge or setLandingGauge call reconfigures the gauge, but only the
 * first such call creates a card, and its type (dashboard or landing) is fixed from then on. The
 * card's height follows the orientation at creation time: wrap_content in portrait, match_parent
 * otherwise. update pushes fresh data to the gauge first and then to whichever card exists;
 * refresh and the GaugeHost setters forward to these methods.
 */
package com.ixvozo.ui.general.customviews;

import android.app.Service;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixvozo.ui.general.LayoutResources;
import com.ixvozo.ui.general.ViewIds;

public class Dashboard extends LinearLayout implements GaugeHost{
	/**
	 * Set by setupUi and used later to create the card; a subclass overriding setupUi has to set
	 * both this and gauge.
	 */
	Context context = null;
	Gauge gauge = null;
	GaugeCardView gaugeCard = null;
	LandingGaugeCardView landingGaugeCard = null;
	
	public Dashboard(Context context) {
		super(context, null);
		setupUi(context);
	}
	
	public Dashboard(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupUi(context);
	}
	
	/**
	 * Needs setupUi to have found the gauge; cards are skipped while none has been created yet.
	 */
	public void update(){
		gauge.update();
		
		if (gaugeCard != null){
			gaugeCard.update();
		}
		
		if (landingGaugeCard != null){
			landingGaugeCard.update();
		}
	}
	
	/**
	 * Shorthand that uses the large gauge size.
	 */
	public void setGauge(Gauge.IGaugeConfiguration configureable, DashboardItemConfiguration itemConf){
		setGauge(configureable, itemConf, GaugeSize.eBig);
	}
	
	public void setGauge(Gauge.IGaugeConfiguration configureable, DashboardItemConfiguration itemConf, GaugeSize gaugeSize) {
		LinearLayout.LayoutParams params = null;
		OnClickListener onClickListener;

		gauge.setConfiguration(configureable, gaugeSize);

		// A null listener leaves any earlier listener on the gauge in place instead of clearing
		// it.
		onClickListener = itemConf.getOnClickListener();
		if (onClickListener != null){
			gauge.setOnClickListener(onClickListener);
		}
		
		// The card is created only while neither card exists, so later calls with another item
		// leave the first card and its configuration unchanged.
		if (gaugeCard == null && landingGaugeCard == null){
			gaugeCard = new GaugeCardView(context);
			int currentOrientation = getResources().getConfiguration().orientation;
			if(currentOrientation == Configuration.ORIENTATION_PORTRAIT){
				params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			}else{
				params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			}

			gaugeCard.setLayoutParams(params);
			gaugeCard.setConfiguration(itemConf);
			((LinearLayout)findViewById(ViewIds.dashboard_layout)).addView(gaugeCard);
		}
	}
	
	public void setLandingGauge(Gauge.IGaugeConfiguration configureable, LandingItemConfiguration landingItemConfig){
		setLandingGauge(configureable, landingItemConfig, GaugeSize.eBig);
	}
	
	public void setLandingGauge(Gauge.IGaugeConfiguration configureable, LandingItemConfiguration landingItemConfig, GaugeSize gaugeSize) {
		LinearLayout.LayoutParams params = null;
		OnClickListener onClickListener;

		gauge.setConfiguration(configureable, gaugeSize);

		onClickListener = landingItemConfig.getOnClickListener();
		if (onClickListener != null){
			gauge.setOnClickListener(onClickListener);
		}

		// Shares the guard with setGauge: after a dashboard card exists, this call only
		// reconfigures the gauge and never adds a landing card.
		if (gaugeCard == null && landingGaugeCard == null){
			landingGaugeCard = new LandingGaugeCardView(context);
			int currentOrientation = getResources().getConfiguration().orientation;
			if(currentOrientation == Configuration.ORIENTATION_PORTRAIT){
				params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			}else{
				params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			}

			landingGaugeCard.setLayoutParams(params);
			landingGaugeCard.setConfiguration(landingItemConfig);
			((LinearLayout)findViewById(ViewIds.dashboard_layout)).addView(landingGaugeCard);
		}
	}
	
	@Override
	public void refresh() {
		update();
	}

	@Override
	public void setGaugeItem(Gauge.IGaugeConfiguration configureable, DashboardItemConfiguration itemConf, GaugeSize gaugeSize) {
		setGauge(configureable, itemConf, gaugeSize);
	}

	@Override
	public void setLandingGaugeItem(Gauge.IGaugeConfiguration configureable, LandingItemConfiguration landingItemConfig, GaugeSize gaugeSize) {
		setLandingGauge(configureable, landingItemConfig, gaugeSize);
	}
	
	/**
	 * Only the dashboard card has a button to toggle; with a landing card or no card this does
	 * nothing.
	 */
	public void setButtonVisibility(int visibility){
		if (gaugeCard != null){
			gaugeCard.setButtonVisibility(visibility);
		}
	}

	protected void setupUi(Context context) {
		this.context = context;
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
		
		inflater.inflate(LayoutResources.dashboard_view, this);
		
		gauge = (Gauge)findViewById(ViewIds.dashboard_gauge);
	}
}
