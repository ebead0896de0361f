/*
 * Builds a tappable landing tile that inflates its own layout, takes the button background and
 * holds a text label above an embedded gauge host. Callers pass gauge and item configurations
 * through to that host, and each setter refreshes it straight away so the new values are drawn.
 * The gauge holder's width can be read and set from outside, which lets callers size several tiles
 * alike.
 */
package com.ixvozo.ui.general.customviews;

import android.app.Service;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvozo.ui.general.Drawables;
import com.ixvozo.ui.general.LayoutResources;
import com.ixvozo.ui.general.ViewIds;

public class AppLandingButton extends LinearLayout {
	
	private TextView upperText;
	private GaugeHost gauge;
	
	public AppLandingButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		upperText = null;
		gauge = null;
		setupUi(context);
	}

	public AppLandingButton(Context context) {
		super(context);

		upperText = null;
		gauge = null;
		setupUi(context);
	}
	
	/**
	 * Runs from both constructors; the two child lookups only succeed after the inflate call has
	 * attached the layout to this view.
	 */
	private void setupUi(Context context){
        LayoutInflater inflater = (LayoutInflater)context.getSystemService( Service.LAYOUT_INFLATER_SERVICE );
        
        inflater.inflate( LayoutResources.app_landing_button_new, this);
        setBackgroundResource(Drawables.btn_appland);
        upperText = (TextView)findViewById(ViewIds.upper_text);
        gauge = (GaugeHost)findViewById(ViewIds.gauge);
	}
	
	public void refreshGauge(){
		gauge.refresh();
	}
	
	/**
	 * Refreshing right after handing over the configuration makes the host pull the new percentage
	 * and color at once, rather than waiting for a later refresh.
	 */
	public void setGaugeWithItem(Gauge.IGaugeConfiguration conf, DashboardItemConfiguration itemConf, GaugeSize gaugeSize){
		gauge.setGaugeItem(conf, itemConf, gaugeSize);
		gauge.refresh();
	}
	
	public void setGaugeWithLanding(Gauge.IGaugeConfiguration conf, LandingItemConfiguration landingConf, GaugeSize gaugeSize){
		gauge.setLandingGaugeItem(conf, landingConf, gaugeSize);
		gauge.refresh();
	}
	
	/**
	 * Returns 0 when the holder view is absent, and also before the first layout pass, because a
	 * view's width is 0 until it has been laid out.
	 */
	public int getGaugeWidth(){
		int width = 0;
		View view = findViewById(ViewIds.landingGaugeHolder);
		if(view == null){
			return width;
		}
		width = view.getWidth();
		
		return width;
	}
	
	public CharSequence getUpperText(){
		return upperText.getText();
	}
	
	/**
	 * Writes the width into the holder's existing layout params; passing them back through
	 * setLayoutParams is what requests a new layout.
	 */
	public void setGaugeWidth(int width){
		View view = findViewById(ViewIds.landingGaugeHolder);
		if(view != null){
			ViewGroup.LayoutParams lp = view.getLayoutParams();
			lp.width = width;
			view.setLayoutParams(lp);
		}
	}
	
	/**
	 * Empty text hides the label with INVISIBLE, so it keeps its space in the layout, and the
	 * previous text stays set underneath.
	 */
	public void setUpperText(CharSequence txt) {
		if (txt.equals("")){
			upperText.setVisibility(View.INVISIBLE);
		}
		else{
			upperText.setText(txt);
			upperText.setVisibility(View.VISIBLE);
		}
	}
}
