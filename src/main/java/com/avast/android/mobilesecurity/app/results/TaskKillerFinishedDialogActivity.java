/*
 * Shows the popup after tasks have been killed. start() packs the killed-task count and a
 * freed-memory amount into extras. readExtras reads them and, on Android O and later, replaces the
 * passed amount with the difference between live available RAM and the value kept in the stored
 * statistics, clamped from below. setupDialog then chooses between a message that includes the
 * formatted amount and a count-only message. All four clicks and callbacks only send a
 * TaskKillerPopupEvent and, for clicks, dismiss.
 */
package com.avast.android.mobilesecurity.app.results;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.SizeFormatter;
import com.obvivik.tablet.billing.TaskKillerPopupEvent;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.util.ProcessUtils;

import javax.inject.Inject;

/**
 * A helper activity for showing a popup window after a task killing while boosting has finished
 */
public class TaskKillerFinishedDialogActivity extends AbstractFinishedDialogActivity {

    /**
     * Private keys, so a valid intent can only be built through start().
     */
    private static final String EXTRA_TASKS_KILLED = "extra_task_killed";
    private static final String EXTRA_FREED_RAM = "extra_ram_freed";

    private int tasksKilled;
    private long ramFreed;

    /**
     * Read in readExtras on Android O and later, so it must be injected before readExtras runs.
     */
    @Inject AppSettings mSettings;
    @Inject
    Tracker mTracker;

    public static void start(Context ctx, int tasksKilled, long ramFreed) {
        Intent intent = new Intent(ctx, TaskKillerFinishedDialogActivity.class);
        // The int and the long land in the bundle as Integer and Long, the exact types
        // hasValidExtras checks.
        intent.putExtra(EXTRA_TASKS_KILLED, tasksKilled);
        intent.putExtra(EXTRA_FREED_RAM, ramFreed);

        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        ctx.startActivity(intent);
    }

    @Override
    protected void injectDependencies() {
        super.injectDependencies();
        MobileSecurityApplication.getComponent(this).inject(this);
    }

    @Override
    public boolean hasValidExtras() {
        Intent i = getIntent();
        // A null intent or null extras gives false instead of a NullPointerException; a wrong type
        // under either key, such as an int amount, also fails.
        if (i != null && getIntent().getExtras() != null) {
            Bundle b = getIntent().getExtras();
            // Verify we received parameters with proper types
            return b.containsKey(EXTRA_TASKS_KILLED) && b.get(EXTRA_TASKS_KILLED) instanceof Integer
                    && b.containsKey(EXTRA_FREED_RAM) && b.get(EXTRA_FREED_RAM) instanceof Long;
        }
        return false;
    }

    @Override
    public void readExtras() {
        // Both default to 0 if absent, though hasValidExtras has already required them.
        tasksKilled = getIntent().getIntExtra(EXTRA_TASKS_KILLED, 0);
        ramFreed = getIntent().getLongExtra(EXTRA_FREED_RAM, 0);

        // From Android O on, the amount passed through the intent is discarded and recomputed
        // below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Before is the value held in the stored statistics; after is the device's current
            // available RAM.
            long availableRAMBeforeClean = mSettings.getStatistics().getAvailableMemory();
            long availableDeviceRAM = ProcessUtils.getAvailableRam(this);

            FeatureTags.taskKiller.log("BEFORE deviceAvailableMemory: " + availableRAMBeforeClean + " - "
                    + SizeFormatter.format(availableRAMBeforeClean, 0, true, true));
            FeatureTags.taskKiller.log("AFTER deviceAvailableMemory: " + availableDeviceRAM + " - "
                    + SizeFormatter.format(availableDeviceRAM, 0, true, true));

            // Example: before 1,000,000,000 and after 1,003,000,000 give 3,000,000. With 2 tasks
            // killed the floor raises this to 5242880; with 0 tasks it stays 3,000,000. If after
            // is below before, 0 tasks gives 0.
            ramFreed = availableDeviceRAM - availableRAMBeforeClean;
            if (tasksKilled == 0) {
                // No task killed: never report a negative amount of freed RAM
                ramFreed = Math.max(0, ramFreed);
            }
            else {
                // At least one task killed: report at least 5 MB of freed RAM
                ramFreed = Math.max(5242880L, ramFreed);
            }

        }

    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        // Each of the three clicks only tracks its own label and then dismisses.
        mTracker.track(new TaskKillerPopupEvent("popup_tapped"));
        dismissDialog();
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {
        mTracker.track(new TaskKillerPopupEvent("popup_remind_me"));
        dismissDialog();
    }

    @Override
    public void onDialogCancelled(int requestCode) {
        mTracker.track(new TaskKillerPopupEvent("popup_dismissed"));
        dismissDialog();
    }

    @Override
    public void onDialogShown(boolean isRestored) {
        mTracker.track(new TaskKillerPopupEvent("popup_show"));
    }

    @Override
    public boolean onSignedIn() {
        // Always true, with no state consulted.
        return true;
    }

    @Override
    public com.avast.android.ui.dialogs.OutAppDialog.Builder setupDialog(com.avast.android.ui.dialogs.OutAppDialog.Builder dialogHelper) {
        // The formatted amount is computed up front but only used by the first branch.
        final String ramFreedString = SizeFormatter.format(ramFreed, 0, true, true);
        final String description;
        // The threshold 26214400 is five times the 5242880 floor from readExtras, so a result
        // lifted only by that floor gets the count-only text. Example: 30,000,000 shows the count
        // and the formatted amount; 10,000,000 shows the plural text chosen by tasksKilled.
        if (ramFreed >= 26214400L) {
            description = getResources().getString(R.string.widget_action_result_boost_description, String.valueOf
                    (tasksKilled), ramFreedString);
        } else {
            description = getResources().getQuantityString(
                    R.plurals.widget_action_result_boost_description_no_ram, tasksKilled, tasksKilled);
        }

        dialogHelper.setSettingsButtonVisible(false);
        dialogHelper.setCancelable(true);
        dialogHelper.setHeaderText(R.string.app_name);
        dialogHelper.setTitle(R.string.widget_action_result_boost_title);

        dialogHelper.setMessageText(description);
        dialogHelper.setHeaderGradient(R.color.bg_neutral_dialog_title_start, R.color.bg_neutral_dialog_title_center, R.color.bg_neutral_dialog_title_end);

        return dialogHelper;
    }
}
