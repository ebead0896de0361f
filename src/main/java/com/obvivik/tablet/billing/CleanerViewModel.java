/*
 * What a cleaner screen (the browser history cleaner) shows while it runs: before, the number of
 * items found; during, the progress; after, the result. The binding listens to its properties
 * (title 36, summary 6, progress 55, progress animated 85, icon 40, colors 83).
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.service.feature.FeatureBase;
import com.avast.android.mobilesecurity.service.feature.FeatureResult;
import com.avast.android.mobilesecurity.view.AnimatedGradientDrawable;

public class CleanerViewModel extends BaseObservable {

    private static final int STATE_PROGRESS = 0;
    private static final int STATE_RESOLVED = 2;

    private final Context context;
    private final AnimatedGradientDrawable colors;
    private int itemCount;
    private float progress;
    private boolean running;
    private FeatureResult result;

    /**
     * @param type the cleaner shown (0: browser history)
     */
    public CleanerViewModel(Context context, int type) {
        this.context = context;
        colors = new AnimatedGradientDrawable(context.getTheme(), STATE_PROGRESS);
    }

    public void setItemCount(int count) {
        itemCount = count;
        notifyPropertyChanged(36);
        notifyPropertyChanged(6);
    }

    public void setState(FeatureBase state) {
        running = true;
        progress = state.getProgress();
        notifyPropertyChanged(85);
        notifyPropertyChanged(55);
        notifyPropertyChanged(6);
    }

    public void setResult(FeatureResult result) {
        this.result = result;
        running = false;
        progress = 1f;
        colors.setState(STATE_RESOLVED, true);
        notifyPropertyChanged(0);
    }

    public String getTitleText() {
        if (result != null) {
            return context.getString(result.isSuccessful()
                    ? R.string.feature_browser_history_cleaner_finished_title
                    : R.string.feature_browser_history_cleaner_failed_title);
        }
        return context.getResources().getQuantityString(R.plurals.feature_browser_history_cleaner_items, itemCount, itemCount);
    }

    public String getSummaryText() {
        if (result != null) {
            return null;
        }
        return context.getString(running
                ? R.string.feature_browser_history_cleaner_progress_summary
                : R.string.feature_browser_history_cleaner_summary);
    }

    public float getProgress() {
        return progress;
    }

    public boolean isProgressAnimated() {
        return running;
    }

    public Drawable getIcon() {
        return result != null && result.isSuccessful()
                ? DrawableLoader.getDrawable(context, R.drawable.img_result_resolved)
                : null;
    }

    public AnimatedGradientDrawable getColors() {
        return colors;
    }
}
