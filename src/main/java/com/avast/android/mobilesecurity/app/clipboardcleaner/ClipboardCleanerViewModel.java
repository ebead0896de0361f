/*
 * Holds the observable state for the clipboard cleaner layout: progress, whether it animates, and
 * whether the run is finished. Setters notify the data binding by property id. The getters derive
 * icon, image, texts and footer visibility from the finished flag, so flipping that one flag
 * switches the whole screen to its result look.
 */
package com.avast.android.mobilesecurity.app.clipboardcleaner;

import android.content.Context;
import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.DrawableLoader;
import com.avast.android.mobilesecurity.view.ThemeColors;

public class ClipboardCleanerViewModel extends BaseObservable {

    private float progress;
    private boolean animating;
    private boolean finished;
    private Context context;
    private Drawable resolvedDrawable;
    private Drawable progressDrawable;

    public ClipboardCleanerViewModel(Context context) {
        this.context = context;
        // Both gradients are built once here, while getStatusImage loads its drawable on every
        // call.
        resolvedDrawable = ThemeColors.createGradient(this.context.getTheme(), 2);
        progressDrawable = ThemeColors.createGradient(this.context.getTheme(), 0);
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
        // notify the binding about all properties depending on the finished state
        notifyPropertyChanged(94);
        notifyPropertyChanged(83);
        notifyPropertyChanged(90);
        notifyPropertyChanged(63);
        notifyPropertyChanged(30);
    }

    public void setProgress(float progress, boolean animating) {
        // Once finished, progress is frozen. The fragment sets 1f and then finished, and any later
        // progress callback returns here without touching the completed gauge.
        if (finished) return;

        // The animating property is re-notified only when it actually changes, while progress is
        // notified on every call.
        if (this.animating != animating) {
            this.animating = animating;
            notifyPropertyChanged(85);
        }

        this.progress = progress;
        notifyPropertyChanged(55);
    }

    public float getProgress() {
        return progress;
    }

    public boolean isAnimating() {
        return animating;
    }

    public Drawable getIcon() {
        return finished ? resolvedDrawable : progressDrawable;
    }

    public Drawable getStatusImage() {
        return DrawableLoader.getDrawable(context, finished ? R.drawable.img_result_resolved : R.drawable.ic_clipboard);
    }

    public String getTitleText() {
        return context.getString(finished ? R.string.feature_clipboard_cleaner_finished_title : R.string.feature_clipboard_cleaner_progress_title);
    }

    public String getHeaderText() {
        return context.getString(finished ? R.string.feature_clipboard_cleaner_feed_header_title : R.string.feature_clipboard_cleaner_progress_footer);
    }

    public int getFooterVisibility() {
        return finished ? View.GONE : View.VISIBLE;
    }

}
