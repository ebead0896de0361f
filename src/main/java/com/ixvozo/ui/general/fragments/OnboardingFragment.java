/*
 * Shows the terms-acceptance screen and records the user's acceptance. onCreate reads the license
 * and the arguments built by newArguments. onCreateView inflates the layout, binds its views and,
 * if a license is already known, fills the content stub and terms text through showContent. If the
 * license was missing, update() fetches it later and shows the content. The Activate button runs
 * activate(), which sends a service command, stores preferences, tracks analytics and asks a
 * Refreshable host to refresh. onResume turns on the link views and records whether a browser can
 * open them.
 */
package com.ixvozo.ui.general.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvozo.toolkit.BaseService;
import com.ixvozo.toolkit.analytics.AnalyticsHelper;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.license.LicenseManager;
import com.ixvozo.ui.prefs.PrefsHelper;
import com.ixvozo.ui.general.AdsResources;
import com.ixvozo.ui.general.UiPreferences;
import com.ixvozo.ui.general.utils.Refreshable;
import com.ixvozo.ui.general.utils.TextLinkUtil;
import com.ixvozo.ui.general.utils.Updatable;
import com.ixvozo.ui.general.help.HelpLinks;

import java.util.ArrayList;
import java.util.Calendar;

public class OnboardingFragment extends BaseFragment implements Updatable {

	/**
	 * Used as the analytics category in activate. It is always set in onCreate.
	 */
	protected String screenName;

	/**
	 * Stays null until LicenseManager returns one. While it is null, onCreateView skips
	 * showContent and leaves that to update().
	 */
	private License license;

    /**
     * Holds the host activity only when it implements Refreshable. Otherwise activation just logs
     * that nothing more will happen.
     */
    private Refreshable screenNavigator = null;

    private TextView termsLink = null;
    private ArrayList<TextView> linkViews = new ArrayList<TextView>();
    /**
     * False until the first onResume. While false, a click on the terms text shows a toast
     * instead.
     */
    private boolean browserAvailable = false;
	private String analyticsAction;

	/**
	 * Zero means there is no content layout, and showContent then does nothing.
	 */
	private int contentResource;

	private ViewStub contentStub;
	private ImageView logoView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if((getActivity() != null) && (getActivity() instanceof Refreshable)){
        	screenNavigator = (Refreshable)getActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        license = LicenseManager.getCurrentLicense();

		// The keys read here match those written by newArguments. Without arguments, analytics
		// tracking and content inflation are both off.
		if (getArguments() != null) {
			analyticsAction=getArguments().getString("analytics_action_eula_Accepted");
			contentResource=getArguments().getInt("eula_content_resource", 0);
		} else {
			analyticsAction = null;
			contentResource = 0;
		}
		screenName = "New_On_boarding";
    	// The fields are filled before the superclass onCreate runs.
    	super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
    	Logger.trace();
        View view = inflater.inflate(AdsResources.layout.tos_fragment, container, false);
        bindViews(view);
    	// The content appears only once a license exists, because setupTermsText builds the terms
    	// URL from it.
    	if (view != null && license != null) {
			showContent();
		}
        return view;
    }

    private void bindViews(View fragmentView) { // Move all findViewById here for convenience
    	Logger.trace();

		contentStub = (ViewStub) fragmentView.findViewById(AdsResources.id.activation_screen_content);
	    Button eulaButton = (Button) fragmentView.findViewById(AdsResources.id.button_activation);
	    eulaButton.setOnClickListener(activateClickListener);

    	termsLink = (TextView) fragmentView.findViewById(AdsResources.id.text_terms_and_privacy_hyperlink);

		logoView = (ImageView) fragmentView.findViewById(AdsResources.id.logo_avg);

	    // Collected so that onResume can pass them to TextLinkUtil.enableLinks.
	    linkViews.add(termsLink);

    }
	/**
	 * Fills the terms and privacy links text of the inflated content.
	 */
	private void setupTermsText(License license) {
		Logger.trace();
		Context context = getActivity();
		// The context is null when the fragment is detached, so the text is left unset.
		if (context != null) {
			String agree = context.getString(AdsResources.string.activation_agreeing);
			String terms = context.getString(AdsResources.string.activation_terms);
			String and = context.getString(AdsResources.string.activation_and);
			String privacy = context.getString(AdsResources.string.activation_privacy);
			// Html.fromHtml turns this markup into styled text with two anchors whose URLs come
			// from HelpLinks.
			this.termsLink.setText(Html.fromHtml(agree + "<br/><font color=\"#00ccee\"><a href='" + HelpLinks.getTermsUrl(license, context) + "'>" + terms + "</a></font> " + and + " <font color=\"#00ccee\"><a href='" + HelpLinks.getPrivacyUrl(context) + "'>" + privacy + "</a> </font>"));
			termsLink.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (!browserAvailable) {
						// show some explanation
						Toast.makeText(getActivity().getApplicationContext(), AdsResources.string.browser_is_not_available_toast, Toast.LENGTH_LONG).show();
					}

				}
			});

		}
	}

    private View.OnClickListener activateClickListener = new View.OnClickListener() {
        @Override
		public void onClick(View v) {
            activate();
        }
    };

    /**
     * Returns a ready bundle to create an instance of this fragment with proper parameters
     */
    public static Bundle newArguments(String analyticsAction, int contentResource) {
    	// Use these as fragment arguments so that onCreate reads back the same two keys.
    	Bundle args = new Bundle();
    	args.putString("analytics_action_eula_Accepted", analyticsAction);
    	args.putInt("eula_content_resource", contentResource);
    	return args;
    }

    /**
     * This method is called upon clicking the 'Activate' button by the user
     */
	protected void activate() {
		Logger.trace();
		BaseService.sendCommand(getActivity(), 1000, 1002, null);
		
		new UiPreferences(getActivity()).setTosScreenShown(false);

		// store activation timestamp
		PrefsHelper.saveLong(getContext(), "app_activated_on", Calendar.getInstance().getTimeInMillis());

		// Tracking happens only when an action name was passed in the arguments.
		if(analyticsAction != null) {
			AnalyticsHelper.trackEvent(getActivity(), screenName, analyticsAction, "Viewed", 0);
		}

        if(screenNavigator != null){
            screenNavigator.refresh();
        }else{
			Logger.trace("no screen navigator, will not do anything on button click!");
        }
    }

    @Override
    public void update() {
    	Logger.trace();
		// This runs only while no license is held, so a later update with a license already
		// present does nothing.
		if (license == null) {
			this.license = LicenseManager.getCurrentLicense();

	    	if (this.getView() != null) {
				showContent();
			}
		}
    }

    public synchronized void showContent() {
		Logger.trace();
		if (contentResource != 0) {
			// A ViewStub can be inflated only once, because inflating removes it from its parent.
			contentStub.setLayoutResource(contentResource);
			contentStub.inflate();

			setupTermsText(license);
		}
    }

	@Override
	public void onResume() {
		super.onResume();
		// This is rechecked on each resume, so a browser that becomes available is picked up the
		// next time the screen returns.
		browserAvailable = TextLinkUtil.enableLinks(getActivity(), linkViews);
	}
}
