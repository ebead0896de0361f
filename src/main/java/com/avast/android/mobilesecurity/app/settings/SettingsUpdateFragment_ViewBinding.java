/*
 * Binds the update settings fragment's switch row, version text and check-for-updates text to
 * views in the inflated layout by id, and clears them on unbind. Each lookup checks the view's
 * type and fails if the view is missing. unbind may run only once, as a second call throws.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;
import com.avast.android.ui.view.list.SwitchRowMultiLine;

public class SettingsUpdateFragment_ViewBinding implements Unbinder {
    private SettingsUpdateFragment target;

    public SettingsUpdateFragment_ViewBinding(SettingsUpdateFragment target, View source) {
        this.target = target;

        target.mVirusDbUpdateWifiOnly = Utils.findRequiredViewAsType(source, R.id.settings_updates_virus_db_update_wifi_only, "field 'mVirusDbUpdateWifiOnly'", SwitchRowMultiLine.class);
        target.mVirusDefinitionVersion = Utils.findRequiredViewAsType(source, R.id.settings_updates_virus_definition_version, "field 'mVirusDefinitionVersion'", TextView.class);
        target.mCheckForUpdate = Utils.findRequiredViewAsType(source, R.id.settings_updates_virus_definition_check_for_updates, "field 'mCheckForUpdate'", TextView.class);
    }

    @Override
    public void unbind() {
        SettingsUpdateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind call fail.
        this.target = null;

        target.mVirusDbUpdateWifiOnly = null;
        target.mVirusDefinitionVersion = null;
        target.mCheckForUpdate = null;
    }
}
