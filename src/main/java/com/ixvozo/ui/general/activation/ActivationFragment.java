/*
 * Shows the activation screen, with an activate button, optional content above it and a line of
 * terms and privacy policy links. onCreate reads the license and the arguments built by
 * createArguments. onAttach keeps the host activity as navigator when it is a ReloadListener.
 * onCreateView binds the views and inflates the content only when a license exists; otherwise
 * onCleared retries getting the license and inflates the content then. Pressing the button runs
 * activate, which stores the acceptance and activation time, sends the analytics event and asks
 * the navigator to refresh. onResume enables the links in the collected text views.
 */
package com.ixvozo.ui.general.activation;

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

import com.ixvozo.toolkit.ToolkitService;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.license.LicenseService;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.services.ModuleManager;
import com.ixvozo.ui.configuration.UiConfigPrefs;
import com.ixvozo.ui.general.R;
import com.ixvozo.ui.general.UiPreferences;
import com.ixvozo.ui.general.help.HelpFragment;
import com.ixvozo.ui.general.loader.LinkUtils;
import com.ixvozo.ui.general.loader.ReloadListener;
import com.ixvozo.ui.general.loader.ResetListener;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Fragment that contains activate button and terms of service with privacy policy.
 * Pressing the activate button calls activate(), which subclasses may override.
 * @param extras:
 * 		contentResource {@code int}: resource for a fragment that shows content above activation button.
 * 		analyticsAction {@code String}: accepted term of use side analytics action. 
 * 
 *
 */
public class ActivationFragment extends BaseActivationFragment implements ResetListener{
	// content related variables 
	private int contentResource; // keeps the resource id for the top generated layout
	/**
	 * Set in bindViews and used by inflateContent, so the views must be bound before the content
	 * is inflated.
	 */
	private ViewStub contentStub; // keeps handler to the stub
	private String analyticsAction; // accepted term of use side analytics action

	/**
	 * Stays null unless the host activity implements ReloadListener, in which case activate only
	 * logs instead of moving on.
	 */
	private ReloadListener navigator=null;

	private static final String EXTRA_ANALYTICS_ACTION = "analytics_action_eula_Accepted";
	private static final String EXTRA_EULA_CONTENT_RESOURCE = "eula_content_resource";
	
	private TextView termsLink = null;
	/**
	 * Passed to LinkUtils.enableLinks on each resume; bindViews adds only termsLink.
	 */
	private ArrayList<TextView> textViews = new ArrayList<TextView>();
	/**
	 * Result of LinkUtils.enableLinks, computed again on every resume; when false, a click on the
	 * terms text shows a toast.
	 */
	private boolean browserAvailable= false;
	private ImageView logoView;
	/**
	 * Null when LicenseService had no license at onCreate; onCleared fetches it again.
	 */
	private License license;
	protected String screenName;

	/**
	 * The keys must match the ones read in onCreate; passing a contentResource of 0 means no
	 * content and no terms text are shown.
	 */
	public static Bundle createArguments(String analyticsAction, int contentResource) {
		Bundle extra = new Bundle();
		extra.putString(EXTRA_ANALYTICS_ACTION, analyticsAction);
		extra.putInt(EXTRA_EULA_CONTENT_RESOURCE, contentResource);
		
		return extra;
	}

	protected void activate() {
		Logger.debug();
		
		ToolkitService.send(getActivity(), 1000, 1002, null);	
		
		// mark the fact the tos was accepted so that tos won't show up again 
		new UiPreferences(getActivity()).setShowTosScreen(false);
		//save activation date
		UiConfigPrefs.putLongPref(getContext(), "app_activated_on",Calendar.getInstance().getTimeInMillis()); 
		

		// analytics
		if (analyticsAction != null) {
			// The event is sent under screenName, which onCreate sets; it is skipped when no
			// analytics action was passed.
			ModuleManager.INSTANCE.getFeatureModule().trackEvent(screenName, analyticsAction, "Viewed", 0);
		}
		
		
		//move to the next screen.
		if (navigator!=null) {
			navigator.onRefresh();
		} else {
			Logger.debug("no screen navigator, will not do anything on button click!");
		}

		
	}
	
	private View.OnClickListener activateClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			activate();
		}
	};


	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Fetched before the view is built so that onCreateView can decide whether to inflate the
		// content.
		this.license = ModuleManager.INSTANCE.getModule(LicenseService.class).getLicense();
		if (getArguments() != null) {
			analyticsAction = getArguments().getString(EXTRA_ANALYTICS_ACTION);
			// Defaults to 0 when the key is absent, which makes inflateContent do nothing.
			contentResource = getArguments().getInt(EXTRA_EULA_CONTENT_RESOURCE,0);
		} else {
			analyticsAction=null;
			contentResource=0;
		}
		screenName = "New_On_boarding";
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (getActivity()!=null && getActivity() instanceof ReloadListener) {
			navigator=(ReloadListener)getActivity();
		}
	

	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Logger.debug();
		View tosLayout = inflater.inflate(R.layout.tos_fragment, container, false);
		bindViews(tosLayout);
		// Without a license, the content and terms wait until onCleared finds one.
		if(tosLayout!=null && license!=null){
			inflateContent();
		}
		return tosLayout;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		browserAvailable = LinkUtils.enableLinks(getActivity(), textViews);
		
	}
	

	private void bindViews(View tosLayout) {
		Logger.debug();
		
		
		// Not inflated here; inflateContent later sets its layout and inflates it.
		contentStub = (ViewStub) tosLayout.findViewById(R.id.activation_screen_content);
		Button activationButton = (Button) tosLayout.findViewById(R.id.button_activation);
		activationButton.setOnClickListener(activateClickListener);
		
		termsLink = (TextView) tosLayout.findViewById(R.id.text_terms_and_privacy_hyperlink);		
		logoView = (ImageView)  tosLayout.findViewById(R.id.logo_avg);

		textViews.add(termsLink);
	}
	
	@Override
	public void onCleared() {
		Logger.debug();
		//If license is null then need to retry to get license
		if(license == null){
			this.license = ModuleManager.INSTANCE.getModule(LicenseService.class).getLicense();
			// Before onCreateView the view is null, and onCreateView then inflates the content
			// itself because the license is now set.
			if(getView()!=null){
				inflateContent();
			}
		}
		
	}

	private void showTerms(License license) {
		Logger.debug();
		
		Context context = getActivity();
		if (context != null) {
			String prefix = context.getString(R.string.activation_agreeing);
			final String termsPrefix = context.getString(R.string.activation_terms);
			final String and = context.getString(R.string.activation_and);
			final String policyPrefix = context.getString(R.string.activation_privacy);
			
			// Puts the prefix on its own line, then a terms link built from the license and a
			// privacy link, joined by the localized "and".
			termsLink.setText(Html.fromHtml(prefix+
					"<br/>"+
					"<font color=\"#00ccee\"><a href='"+HelpFragment.getTermsUrl(license , context)+"'>"+termsPrefix+"</a></font>"+
					" "+and+" "+
					"<font color=\"#00ccee\"><a href='"+HelpFragment.getPrivacyPolicyUrl(context)+"'>"+policyPrefix+"</a> </font>"));
			termsLink.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {					
					// The links themselves are opened through LinkUtils; this listener only warns
					// when no browser was found.
					if(!browserAvailable){
						Toast.makeText(getActivity().getApplicationContext(), R.string.browser_is_not_available_toast, Toast.LENGTH_LONG).show();
					}
				}
			});
		}
	}	

	
	/**
	 * Synchronized because both onCreateView and onCleared can call it.
	 */
	public synchronized void inflateContent() {
		Logger.debug();
		
		// With 0, neither the stub is inflated nor the terms text set.
		if (contentResource != 0){
			contentStub.setLayoutResource(contentResource);
			contentStub.inflate();
			showTerms(this.license);
		}	
	}
	

}
