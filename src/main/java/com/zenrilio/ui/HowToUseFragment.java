/*
 * Shows up to two anti-theft help entries. A web console entry with id 0 is added when
 * AntiTheftFlow reports GCM registration, and an SMS how-to entry with id 1 is added on phone
 * devices. onItemClick switches on those ids to open the web console or one of two how-to screens.
 * onResume refreshes whether a browser can open links, which openWebConsole checks before network
 * access, and posts a message to the dashboard.
 */
package com.zenrilio.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrilio.AntiTheftSettings;
import com.obvivik.lib.R;
import com.obvivik.pincode.PasscodeManager;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.request.NetworkUtils;
import com.ixvozo.toolkit.services.ModuleManager;
import com.ixvozo.ui.general.activation.BaseFragment;
import com.ixvozo.ui.general.error.NavigationException;
import com.ixvozo.ui.general.adapters.SettingsListAdapter;
import com.ixvozo.ui.general.adapters.SettingsListAdapter.SettingsItem;
import com.ixvozo.ui.general.loader.LinkUtils;
import com.ixvozo.utils.DeviceUtils;

import java.util.ArrayList;

/**
 * Shows the Anti-Theft how-to-use entries
 * <P>
 * Provides an item for each entry and an Adapter to display them in a
 * {@link ListView}.
 */

public class HowToUseFragment extends BaseFragment implements AdapterView.OnItemClickListener {

	/** whether a browser is available to open the web console */
	private boolean browserAvailable = false;

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View layout = inflater.inflate(R.layout.listview_fragment, container, false);

		// The list is built while the view is created, so buildItems reads getActivity at that
		// point.
		setupList(layout);

		return layout;
	}


	private void setupList(View view){
		HowToUseAdapter featureAdapter = new HowToUseAdapter(getActivity(), buildItems());
		final ListView listView = (ListView) view.findViewById(R.id.list);
		listView.setOnItemClickListener(this);
		listView.setAdapter(featureAdapter);
	}

	@Override
	public void onResume() {
		super.onResume();

		// check whether a browser can open the web console
		browserAvailable = LinkUtils.enableLinks(getActivity());

		// Send message to dash board.
		try {
			Message msg = Message.obtain();
			// Posts a message with what = 52 to the navigation host; if no host is reachable, only
			// a warning is logged.
			msg.what = 52;
			getNavigationHost().sendMessage(msg);
		} catch (NavigationException e) {
			Logger.warn("Unable to send message to dash board");
		}
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// Cases 0 and 1 match the ids given to the items in buildItems; any other id is only
		// traced.
		switch ((int)id){
			case 0:
				openWebConsole();
				break;

			case 1:
				openHowToUse();
				break;

			default:
				Logger.trace();
		}
	}

	protected ArrayList<SettingsItem> buildItems(){
		ArrayList<SettingsItem> items = new ArrayList<SettingsItem>();
		Context context = getActivity();

		// web console entry appears only in case gcm service is registered
		if (AntiTheftFlow.isGcmRegistered(context))
		{
			items.add(new SettingsItem(
					context.getString(R.string.anti_theft_web_console_title),
					context.getString(R.string.anti_theft_web_console_body),
					0));
		} else
			Logger.debug("device doesn't have gcm service registered");


		// sms entry appears only on devices with a sim card
		if (DeviceUtils.isPhoneDevice(context))
		{
			// Presence here is decided by DeviceUtils.isPhoneDevice, and the entry has an empty
			// summary.
			Logger.debug("device has a Sim card. adding how to use sms");
			items.add(new SettingsItem(
					context.getString(R.string.anti_theft_howto_use_title),
					"",
					1));
		} else
			Logger.debug("device doesn't have a sim card. Can't add how to use sms");


		return items;
	}

	private void openWebConsole()
	{
		final Context context = getActivity().getApplicationContext();

		boolean isInternetAvailable = NetworkUtils.isInternetAvailable(getActivity());

		// The browser is checked first, then internet access; only when both pass does the link
		// open and the event get tracked, otherwise a long toast explains which check failed.
		if (!browserAvailable)
		{
			Toast.makeText(context, R.string.browser_is_not_available_toast,
					Toast.LENGTH_LONG).show();
		}
		else if (!isInternetAvailable)
		{
			Toast.makeText(context,
					getActivity().getString(R.string.ias_alert_dialog_message),
					Toast.LENGTH_LONG).show();
		}
		else
		{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri
					.parse("http://m.antitheft-vendor.example/anti-theft"));
			startActivity(intent);

			ModuleManager.INSTANCE
					.getFeatureModule().trackEvent(
					"anti_theft",
					"web_console", null, 0);
		}
	}

	private void openHowToUse(){
		AntiTheftSettings settings = new AntiTheftSettings(getActivity());

		// The passcode variant is shown when a passcode is set, and the no-passcode variant
		// otherwise; both track the same event only after navigation succeeds and log the screen
		// name on failure.
		if (PasscodeManager.getInstance(getActivity()).isPasscodeSet()){
			HowToUsePasscodeFragment item = new HowToUsePasscodeFragment();
			try
			{
				navigateToFragment(item);

				ModuleManager.INSTANCE
						.getFeatureModule().trackEvent(
						"anti_theft",
						"how_to", null, 0);
			} catch (NavigationException ne){
				Logger.error("Couldn't navigate to chosen fragment: " + item.getScreenName());
			}
		} else{
			HowToUseNoPasscodeFragment item = new HowToUseNoPasscodeFragment();

			try {
				navigateToFragment(item);

			ModuleManager.INSTANCE
					.getFeatureModule().trackEvent(
					"anti_theft",
					"how_to", null, 0);
			} catch (NavigationException ne){
				Logger.error("Couldn't navigate to chosen fragment: " + item.getScreenName());
			}
		}


	}

	public class HowToUseAdapter extends SettingsListAdapter{

		public HowToUseAdapter(Context context, ArrayList<SettingsItem> items) {
			super (context, items);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Returns the base class view unchanged.
			View ret = super.getView(position, convertView, parent);

			ViewHolder holder = new ViewHolder();
			holder.summaryView = (TextView)ret.findViewById(R.id.summary);
			holder.titleView = (TextView)ret.findViewById(R.id.title);

			return ret;
		}

	}


	@Override
	public String getScreenName() {
		return "AntiThefHowToUseFragment";
	}

	@Override
	public String getParentScreenName() {
		return "AntiTheftFragment";
	}

	@Override
	public int getTitleResId() {
		return R.string.anti_theft_howto_use_actionbar_title;
	}
}
