/*
 * Inflates pro_features_view into itself and, given a License, fills the trial-state text and
 * shows or hides the footer. The text is HTML: a label followed either by the remaining days or by
 * an expired marker, each in its own colour, which Html.fromHtml turns into styled text.
 */
package com.ixvozo.ui.license;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.ui.general.R;

public class ProFeatureView extends RelativeLayout {
	public ProFeatureView(Context context) {
		super(context);
		inflateLayout();
	}
	public ProFeatureView(Context context, AttributeSet attrs) {
		super(context,attrs);
		inflateLayout();
	}
	public ProFeatureView(Context context, AttributeSet attrs, int defStyle) {
		super(context,attrs,defStyle);
		inflateLayout();
	}

	/**
	 * Every constructor calls this, attaching the layout's views as children of this view so
	 * findViewById works below.
	 */
	private void inflateLayout() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.pro_features_view, this);

	}

	public static int trialDayLimit = 30;

	public void updateTrialState(License avgFeatures) {
		// A null license returns early and leaves both the text and the footer visibility
		// unchanged.
		if (null == avgFeatures) {
			Logger.warn("features returned null after retries");
			return;
		}

        int footerVisibility = View.GONE;
        boolean isExpired = false;
        Context context = getContext();
        // A forbidden license shows the state only if it is free or trial with at most 30 days
        // left; otherwise any usable license shows it.
        if (avgFeatures.isForbidden())
        {
            isExpired = avgFeatures.isFreeOrTrial() && avgFeatures.daysLeft <= 30;
        }
        else
        {
            isExpired = avgFeatures.isUsable();
        }

		if (context != null && isExpired) {
            TextView tv_trialState = (TextView) findViewById(R.id.tv_trial_state);
            String message = "<font color=\"#deffffff\">" + context.getString(R.string.privacy_pro_features) + "</font> ";
            // Starts as the bare number; when the license is not disabled and daysLeft is -1 or
            // below, neither branch applies and the number is shown uncoloured.
            String days = ""+avgFeatures.daysLeft;
            if (!avgFeatures.isDisabled() && avgFeatures.daysLeft > -1)
            {
                // Example: daysLeft 1 gives "1" plus the singular text in cyan, 5 gives "5" plus
                // the plural text.
                if (avgFeatures.daysLeft == 1)
                {
                    days += " " + context.getString(R.string.privacy_day_remaining);
                }
                else
                {
                    days += " " + context.getString(R.string.privacy_days_remaining);
                }

                days = "<font color=\"#00ccee\">" + days + "</font>";
            }
            else if (avgFeatures.isDisabled())
            {
                days = "<font color=\"#ffaa00\">" + context.getString(R.string.privacy_expired) + "</font>";
            }
            message += days;

            tv_trialState.setText(Html.fromHtml(message));
            // The footer becomes visible only on this path; every other path hides it.
            footerVisibility = View.VISIBLE;
		}

        // the footer is only shown when the trial state was filled in
        View footer = findViewById(R.id.ll_footer);
        if (footer != null) {
            footer.setVisibility(footerVisibility);
        }
	}
	
}
