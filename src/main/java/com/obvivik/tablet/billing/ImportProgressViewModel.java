/*
 * Bindable state for an import progress card. The progress percentage drives the text, drawable,
 * status line resource and visibility, and all of them switch to their completed form exactly when
 * progress is 100.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.obvivik.tablet.R;

public class ImportProgressViewModel extends ObservableViewModel {
    private final Context context;
    private String statusText;
    private int progress;

    public ImportProgressViewModel(Context context) {
        this.context = context;
    }

    public String getProgressText() {
        // For example, progress 42 gives "42%".
        return String.valueOf(progress) + "%";
    }

    public String getStatusText() {
        return statusText;
    }

    public int getStatusTextRes() {
        return !isComplete() ? R.string.vault_import_photos_progress_card_process_status_line_in_progress :
                R.string.vault_import_photos_progress_card_process_status_line_success;
    }

    public int getProgress() {
        return progress;
    }

    public Drawable getProgressDrawable() {
        return !isComplete() ? ContextCompat.getDrawable(context, R.drawable.progress_drawable_orange) :
                ContextCompat.getDrawable(context, R.drawable.progress_drawable_green);
    }

    public int getProgressVisibility() {
        // The bound view is hidden while work is in progress and shown only at 100.
        return !isComplete() ? View.GONE : View.VISIBLE;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // data binding property ids of the progress-dependent values
        notifyChanges(55, 70, 81, 73, 107);
    }

    /**
     * count picks the plural form and is also the second format argument, after progress; for
     * example, count 3 and progress 2 format with (2, 3). Only statusText changes here, not the
     * stored progress.
     */
    public void updateCount(int count, int progress) {
        statusText = context.getResources().getQuantityString(R.plurals.vault_import_photos_card_photos_status_line,
                count, progress, count);

        // data binding property id of the status text
        notifyChanges(80);
    }

    private boolean isComplete() {
        return progress == 100;
    }
}
