/*
 * Overrides the Dashboard setup hook to inflate the landing dashboard layout into this view and
 * keep its gauge child. It fills the inherited context and gauge fields.
 */
package com.ixvozo.ui.general.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.ixvozo.ui.general.AdsResources;

/**
 * A {@link Dashboard} that is built from the landing dashboard layout.
 */
public class LandingDashboard extends Dashboard {

    public LandingDashboard(Context context) {
        super(context);
    }

    public LandingDashboard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void setupUi(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(AdsResources.Layouts.landing_dashboard_view, this);
        // The view with the dashboard_gauge id must be a Gauge for this cast to succeed.
        this.gauge = (Gauge) findViewById(AdsResources.Ids.dashboard_gauge);
    }
}
