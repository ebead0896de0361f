/*
 * Binds the scheduled-scan settings fragment's view fields to views in an inflated layout, and
 * clears them again on unbind. The constructor looks up each required view by id, checks its type
 * and assigns it straight into the fragment's fields, so the fragment can use them as soon as the
 * binding is built. unbind drops those references and the target, so it may only run once per
 * binding.
 */
package com.avast.android.mobilesecurity.app.settings;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;
import com.avast.android.ui.view.SwitchBar;
import com.avast.android.ui.view.list.ActionRowMultiLine;
import com.avast.android.ui.view.list.CheckBoxRow;

public class SettingsScheduledScanFragment_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind. It is null afterwards, which marks the binding as
     * already cleared.
     */
    private SettingsScheduledScanFragment target;

    public SettingsScheduledScanFragment_ViewBinding(SettingsScheduledScanFragment target, View source) {
        this.target = target;

        target.mOverlay = Utils.findRequiredViewAsType(source, R.id.scheduled_scan_overlay, "field 'mOverlay'", ViewGroup.class);
        target.mScanTimeRow = Utils.findRequiredViewAsType(source, R.id.scheduled_scan_time, "field 'mScanTimeRow'", ActionRowMultiLine.class);
        target.mSwitchBar = Utils.findRequiredViewAsType(source, R.id.scheduled_scan_switch_bar, "field 'mSwitchBar'", SwitchBar.class);
        // The seven day rows are gathered in id order, day_0 through day_6, so index i in
        // mDayButtons matches id suffix i. If any one of them is missing, the whole bind fails.
        target.mDayButtons = Utils.arrayOf(
                Utils.findRequiredViewAsType(source, R.id.scheduled_scan_day_0, "field 'mDayButtons'", CheckBoxRow.class),
                Utils.findRequiredViewAsType(source, R.id.scheduled_scan_day_1, "field 'mDayButtons'", CheckBoxRow.class),
                Utils.findRequiredViewAsType(source, R.id.scheduled_scan_day_2, "field 'mDayButtons'", CheckBoxRow.class),
                Utils.findRequiredViewAsType(source, R.id.scheduled_scan_day_3, "field 'mDayButtons'", CheckBoxRow.class),
                Utils.findRequiredViewAsType(source, R.id.scheduled_scan_day_4, "field 'mDayButtons'", CheckBoxRow.class),
                Utils.findRequiredViewAsType(source, R.id.scheduled_scan_day_5, "field 'mDayButtons'", CheckBoxRow.class),
                Utils.findRequiredViewAsType(source, R.id.scheduled_scan_day_6, "field 'mDayButtons'", CheckBoxRow.class));
    }

    @Override
    public void unbind() {
        SettingsScheduledScanFragment target = this.target;
        // A second call throws instead of silently doing nothing, because target was nulled by the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOverlay = null;
        target.mScanTimeRow = null;
        target.mSwitchBar = null;
        target.mDayButtons = null;
    }
}
