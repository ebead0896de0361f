/*
 * Shows a short help list with up to two entries: a web console link, offered when AntiTheftUtils
 * reports GCM ready, and an SMS how-to entry for phone devices. Clicks are routed by item id, so
 * the web console opens a browser and the how-to entry opens either the SMS commands screen or the
 * no-passcode screen. Each onResume refreshes the browser flag that the web console check reads
 * and sends a navigation message to the dashboard.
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
import android.widget.Toast;

import com.zenrilio.AntiTheftPrefs;
import com.obvivik.resources.ResourceIds;
import com.obvivik.pincode.PinStorage;
import com.ixvozo.toolkit.analytics.AnalyticsHelper;
import com.ixvozo.toolkit.browser.BrowserUtils;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.ui.general.adapters.SettingsAdapter;
import com.ixvozo.ui.general.adapters.SettingsAdapter.SettingsItem;
import com.ixvozo.ui.general.utils.TextLinkUtil;
import com.ixvozo.ui.general.exceptions.NavigationException;
import com.ixvozo.ui.general.fragments.ToolkitFragment;
import com.ixvozo.ui.general.navigation.NavigationItem;
import com.ixvozo.utils.DeviceHelper;

import java.util.ArrayList;

public class AntiTheftHowToUseFragment extends ToolkitFragment implements AdapterView.OnItemClickListener
{
    public class HowToUseAdapter extends SettingsAdapter
    {
        public HowToUseAdapter(Context context, ArrayList<SettingsItem> items)
        {
            super(context, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            View v = super.getView(position, convertView, parent);
            ViewHolder holder = new ViewHolder();
            holder.summaryView = (android.widget.TextView) v.findViewById(ResourceIds.IdRes.summary);
            holder.titleView = (android.widget.TextView) v.findViewById(ResourceIds.IdRes.title);
            return v;
        }

    }

    /**
     * False until the first onResume sets it from TextLinkUtil.enableLinks, so a click before that
     * shows the browser-unavailable toast.
     */
    private boolean browserAvailable = false;

    /**
     * On Create the list
     * 
     * @param view
     */
    private void setupList(View view)
    {
        // init list
        HowToUseAdapter adapter = new HowToUseAdapter(getActivity(), buildItems());

        // get list & set adapter
        ListView listView = (ListView) view.findViewById(ResourceIds.IdRes.list);
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);
    }

    /**
     * Called when the user clicked on the Web Console option. opens the console
     * page in the web browser
     */
    private void openWebConsole()
    {
        // Three outcomes: no link support shows one toast, no browser found shows another, and
        // only when both checks pass does it launch a view intent and log the visit.
        boolean hasBrowser = BrowserUtils.hasBrowser(getActivity());
        if (!browserAvailable)
        {
            Toast.makeText(getActivity().getApplicationContext(), ResourceIds.StringRes.browser_is_not_available_toast, Toast.LENGTH_LONG)
                    .show();
        }
        else if (!hasBrowser)
        {
            Toast.makeText(getActivity().getApplicationContext(), getActivity().getString(ResourceIds.StringRes.ias_alert_dialog_message),
                    Toast.LENGTH_LONG).show();
        }
        else
        {
            Intent launchBrowser = new Intent(Intent.ACTION_VIEW);

            launchBrowser.setData(Uri.parse("http://m.vendor.example/anti-theft"));

            startActivity(launchBrowser);
            AnalyticsHelper.trackEvent(getActivity(), "anti_theft", "web_console", null, 0);

        }
    }

    /**
     * Called when the user clicked on the How To Use option. opens the how to
     * use explanations fragment
     */
    private void openHowToUse()
    {
        NavigationItem item;
        AntiTheftPrefs prefs = new AntiTheftPrefs(getActivity());
        // A stored PIN leads to the SMS commands screen; without one the user is sent to the
        // no-passcode screen.
        if (PinStorage.getInstance(getActivity()).hasPin())
        {
            item = new AntiTheftSmsCommandsFragment();
        }
        else
        {
            item = new AntiTheftNoPasscodeFragment();
        }
        try
        {
            navigateTo(item);
            AnalyticsHelper.trackEvent(getActivity(), "anti_theft", "how_to", null, 0);
        }
        catch (NavigationException e)
        {
            // A navigation failure is logged with the chosen screen's name and nothing else
            // happens.
            Logger.error("Couldn't navigate to chosen fragment: " + item.getName());
        }
    }

    /**
     * Builds the items of the list
     * 
     * @return The built items
     */
    protected ArrayList<SettingsItem> buildItems()
    {
        SettingsItem item;
        ArrayList<SettingsItem> items = new ArrayList<SettingsItem>();

        // add device web console
        if (AntiTheftUtils.isGcmReady(getActivity()))
        {
            item = new SettingsItem(getActivity().getString(ResourceIds.StringRes.anti_theft_web_console_title),
                    getActivity().getString(ResourceIds.StringRes.anti_theft_web_console_body), 0);
            items.add(item);
        }
        else
        {
            Logger.debug("device doesn't have gcm service registered");
        }

        // With neither condition met the list is empty, and the screen shows no entries.
        if (DeviceHelper.isPhoneDevice(getActivity()))
        {

            Logger.debug("device has a Sim card. adding how to use sms");
            item = new SettingsItem(getActivity().getString(ResourceIds.StringRes.anti_theft_howto_use_title), "", 1);

            items.add(item);
        }
        else
        {

            Logger.debug("device doesn't have a sim card. Can't add how to use sms");
        }

        return items;

    }

    @Override
    public String getScreenName()
    {
        return "AntiThefHowToUseFragment";
    }

    @Override
    public String getParentScreenName()
    {
        return "AntiTheftFragment";
    }

    @Override
    public int getTitleResId()
    {
        return ResourceIds.StringRes.anti_theft_howto_use_actionbar_title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(ResourceIds.LayoutRes.listview_fragment, container, false);
        setupList(view);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id)
    {
        // Matches the ids set in buildItems; any other id is only logged.
        switch ((int) id)
        {
            case 0:
                openWebConsole();
                break;
            case 1:
                openHowToUse();
                break;
            default:
                Logger.debug();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // find if browser exists
        browserAvailable = TextLinkUtil.enableLinks(getActivity());
        // inform dashboard that nav to here
        try
        {
            // Posts a message with what set to 52 so the dashboard learns this screen is shown; a
            // failure is only logged as a warning.
            Message msg = Message.obtain();
            msg.what = 52;
            getNavigationController().sendMessage(msg);
        }
        catch (NavigationException e)
        {
            Logger.warn("Unable to send message to dash board");
        }
    }

}
