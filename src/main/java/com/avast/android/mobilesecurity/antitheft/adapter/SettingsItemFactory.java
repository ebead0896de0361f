/*
 * Maps a view-type id back to an AbstractSettingItem.ItemType and builds the matching holder over
 * a newly inflated row. The four switch types share part_settings_default and differ only in how
 * their holders bind it. HEADER and SIMPLE_HEADER share HeaderItem but use different layouts. Each
 * inflated root is cast to SettingsItemView, so every layout named here needs that view at its
 * root, or the cast throws ClassCastException.
 */
package com.avast.android.mobilesecurity.antitheft.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AbstractSettingItem;
import com.avast.android.mobilesecurity.antitheft.view.SettingsItemView;

public class SettingsItemFactory {

    public static SettingsListAdapter.BaseItemHolder createViewHolder(ViewGroup parent, int type) {

        // Any type id whose ItemType has no case below reaches default and throws.
        switch (AbstractSettingItem.ItemType.getTypeFromId(type)) {
            case SWITCH:
                final SettingsItemView basicSwitchItemView = (SettingsItemView) inflateLayout(R.layout.part_settings_default, parent);
                return new SettingsListAdapter.BasicSwitchItem(basicSwitchItemView);
            case HEADER:
                final SettingsItemView headerItemView = (SettingsItemView) inflateLayout(R.layout.part_settings_header, parent);
                return new SettingsListAdapter.HeaderItem(headerItemView);
            case SIMPLE_HEADER:
                final SettingsItemView simpleHeaderItemView = (SettingsItemView) inflateLayout(R.layout.part_settings_simple_header, parent);
                return new SettingsListAdapter.HeaderItem(simpleHeaderItemView);
            case PARENT:
                final SettingsItemView settingsParentView = (SettingsItemView) inflateLayout(R.layout.part_settings_parent, parent);
                return new SettingsListAdapter.ParentItem(settingsParentView);
            case PARENT_SWITCH:
                // Same layout as SWITCH; ParentSwitchItem changes only the switch's touch handling
                // and what a click does.
                final SettingsItemView parentSwitchItemView = (SettingsItemView) inflateLayout(R.layout.part_settings_default, parent);
                return new SettingsListAdapter.ParentSwitchItem(parentSwitchItemView);
            case EXTRA_VALUE_SWITCH:
                final SettingsItemView extraValueSwitchItemView = (SettingsItemView) inflateLayout(R.layout.part_settings_default, parent);
                return new SettingsListAdapter.ExtraValueSwitchSettingsItem(extraValueSwitchItemView);
            case EXTRA_VALUE_PARENT_SWITCH:
                final SettingsItemView extraValueParentSwitchItemView = (SettingsItemView) inflateLayout(R.layout.part_settings_default, parent);
                return new SettingsListAdapter.ExtraValueParentSwitchSettingsItem(extraValueParentSwitchItemView);
            case SEEKBAR:
                final SettingsItemView seekbarItemView = (SettingsItemView) inflateLayout(R.layout.part_settings_slider, parent);
                return new SettingsListAdapter.SeekbarItem(seekbarItemView);
            default:
                // Reached when ItemType gains a value that has no case here; the adapter then
                // fails on creating that row.
                throw new IllegalArgumentException("Unsupported itemType. Look if you support all of SettingsItemDisplayType.class");
        }
    }

    private static View inflateLayout(int layoutRes, ViewGroup parent) {
        // Passing parent gives the row the parent's layout params. attachToRoot is false because
        // RecyclerView adds the view itself and rejects a view that already has a parent.
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }
}
