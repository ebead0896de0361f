package com.obvivik.ui.protection;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.obvivik.PreferenceKeys.SettingKeyGroup.SettingKey;
import com.obvivik.SharedPrefsChangesListener;
import com.obvivik.resources.ResourceIds;
import com.obvivik.ui.settings.ScanSettings;
import com.obvivik.ui.settings.ScanSettings.ScanInterval;
import com.ixvozo.toolkit.analytics.AnalyticsHelper;
import com.ixvozo.ui.general.adapters.SettingsAdapter;
import com.ixvozo.ui.general.fragments.ToolkitFragment;

import java.util.ArrayList;

/**
 * The protection settings (Settings > protection): how often the automatic scan runs. A change is
 * stored with the scan settings and reported as the device setting auto_scan_interval.
 */
public class ProtectionSettingsFragment extends ToolkitFragment implements AdapterView.OnItemClickListener {

    private static final int AUTO_SCAN_ITEM = 0;

    private SettingsAdapter.SettingsItem autoScanItem;
    private SettingsAdapter adapter;

    @Override
    public String getName() {
        return "protection_settings_fragment";
    }

    @Override
    public int getTitleResId() {
        return ResourceIds.StringRes.protection_settings_item;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceIds.LayoutRes.settings_fragment, container, false);
        autoScanItem = new SettingsAdapter.SettingsItem(getString(com.obvivik.lib.R.string.protection_settings_auto_scan),
                intervalLabel(ScanSettings.getAutoScanInterval(getActivity())), AUTO_SCAN_ITEM);
        ArrayList<SettingsAdapter.SettingsItem> items = new ArrayList<SettingsAdapter.SettingsItem>();
        items.add(autoScanItem);
        ListView list = (ListView) findView(view, ResourceIds.IdRes.settingsList);
        adapter = new SettingsAdapter(getActivity(), items);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        return view;
    }

    private String intervalLabel(ScanInterval interval) {
        return getResources().getStringArray(com.obvivik.lib.R.array.protection_settings_auto_scan_values)[interval.ordinal()];
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (id != AUTO_SCAN_ITEM) {
            return;
        }
        new AlertDialog.Builder(getActivity())
                .setTitle(com.obvivik.lib.R.string.protection_settings_auto_scan)
                .setSingleChoiceItems(com.obvivik.lib.R.array.protection_settings_auto_scan_values,
                        ScanSettings.getAutoScanInterval(getActivity()).ordinal(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                setAutoScanInterval(ScanInterval.values()[which]);
                                dialog.dismiss();
                            }
                        })
                .show();
    }

    void setAutoScanInterval(ScanInterval interval) {
        ScanSettings.setAutoScanInterval(getActivity(), interval);
        SharedPrefsChangesListener.notifyChange(SettingKey.auto_scan_interval, interval.name());
        AnalyticsHelper.trackEvent(getActivity(), "Protection_Settings", "Auto_Scan", interval.name(), 0);
        autoScanItem.summary = intervalLabel(interval);
        adapter.notifyDataSetChanged();
    }
}
