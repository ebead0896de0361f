/*
 * Shows the finished dialog after a cleanup, using the junk size passed in the intent. The size
 * picks one of two dialogs at 10485760: below it a green no-junk message, and at or above it a
 * message with the formatted size plus a button that opens the feed screen above the main screen.
 * Each user choice is tracked as a SafeCleanPopupEvent and then closes the activity through
 * dismissDialog. The feed is always requested here, because onSignedIn returns true.
 */
package com.avast.android.mobilesecurity.app.results;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.FileSizeFormatter;
import com.obvivik.tablet.billing.SafeCleanPopupEvent;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.feed.FeedActivity;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.util.DeviceUtils;

import javax.inject.Inject;

public class CleanupFinishedDialogActivity extends AbstractFinishedDialogActivity {

    private long cleanableJunkSize;

    @Inject
    Tracker mTracker;

    public static void start(Context context, long cleanableJunkSize) {
        Intent intent = new Intent(context, CleanupFinishedDialogActivity.class);
        intent.putExtra(Extras.CLEANABLE_JUNK_SIZE, cleanableJunkSize);
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void injectDependencies() {
        super.injectDependencies();
        MobileSecurityApplication.from(this).getComponent().inject(this);
    }

    @Override
    public boolean hasValidExtras() {
        Intent intent = getIntent();
        if (intent == null || getIntent().getExtras() == null) {
            return false;
        }

        Bundle extras = getIntent().getExtras();
        // The value must be a long: an int stored under the same key fails the check, and the
        // activity then finishes without showing anything.
        return extras.containsKey(Extras.CLEANABLE_JUNK_SIZE)
            && extras.get(Extras.CLEANABLE_JUNK_SIZE) instanceof Long;
    }

    @Override
    public void readExtras() {
        // The default 0 is never used in practice, since hasValidExtras already required a long
        // under this key.
        cleanableJunkSize = getIntent().getLongExtra(Extras.CLEANABLE_JUNK_SIZE, 0);
    }

    @Override
    public boolean onSignedIn() {
        return true;
    }

    @Override
    public void onPositiveButtonClicked(int i) {
        // Uses the same threshold as setupDialog. For example, 20000000 opens the result stack,
        // while 5000000 only tracks and closes, matching the green dialog, which sets no primary
        // button text.
        if (cleanableJunkSize >= 10485760L) {
            startActivities(buildResultStack().getIntents());
        }
        mTracker.track(new SafeCleanPopupEvent("popup_tapped"));
        dismissDialog();
    }

    @Override
    public void onNegativeButtonClicked(int i) {
        mTracker.track(new SafeCleanPopupEvent("popup_remind_me"));
        dismissDialog();
    }

    @Override
    public void onDialogCancelled(int i) {
        mTracker.track(new SafeCleanPopupEvent("popup_dismissed"));
        dismissDialog();
    }

    @Override
    public void onDialogShown(boolean reopenDetectedFromDialogStateChange) {
        mTracker.track(new SafeCleanPopupEvent("popup_show"));
    }

    @Override
    public com.avast.android.ui.dialogs.OutAppDialog.Builder setupDialog(
            com.avast.android.ui.dialogs.OutAppDialog.Builder builder) {

        String junkSizeText = FileSizeFormatter.formatSize(cleanableJunkSize);
        String detailsText = getResources().getString(R.string.widget_action_result_safe_clean_junk_description, junkSizeText);

        builder.setSettingsButtonVisible(false);
        builder.setCancelable(true);

        builder.setHeaderText(R.string.app_name);

        // Example: 5000000 is below the threshold and shows the fixed ok texts. 10485760 itself is
        // not below, so it shows the junk title with detailsText containing the formatted size.
        if (cleanableJunkSize < 10485760L) {
            // green popup
            builder.setTitle(R.string.widget_action_result_safe_clean_ok_title);
            builder.setMessage(R.string.widget_action_result_safe_clean_ok_description);
            builder.setHeaderGradient(R.color.ui_bg_progress_green_theme_start,
                R.color.ui_bg_progress_green_theme_center,
                R.color.ui_bg_progress_green_theme_end);
        } else {
            builder.setTitle(R.string.widget_action_result_safe_clean_junk_title);
            builder.setMessageText(detailsText);
            builder.setPrimaryButtonText(R.string.widget_action_result_safe_clean_junk_button);
            builder.setHeaderGradient(R.color.bg_neutral_dialog_title_start,
                R.color.bg_neutral_dialog_title_center,
                R.color.bg_neutral_dialog_title_end);
            builder.setPrimaryButtonTextColor(R.color.ui_white);
            builder.setPrimaryButtonBackground(R.drawable.bg_button_neutral);
        }
        return builder;
    }

    /**
     * Intents start in order, so the last one ends up on top and back navigation returns to the
     * earlier ones.
     */
    private TaskStackBuilder buildResultStack() {
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);

        // add MainActivityV2 first, so it is base activity of the stack
        if (!DeviceUtils.isLargeTablet(this)) {
            // On large tablets the main screen is left out, so the feed screen opens alone.
            taskStackBuilder.addNextIntent(MainActivityV2.createIntent(this));
        }

        // add FeedActivity
        taskStackBuilder.addNextIntent(FeedActivity.createIntent(this, 17));

        return taskStackBuilder;
    }

    private static class Extras {
        private static final String CLEANABLE_JUNK_SIZE = "extra_cleanable_junk_size";
    }
}
