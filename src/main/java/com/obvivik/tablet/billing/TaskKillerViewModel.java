/*
 * Observable view state for a task-killer screen: title, subtitle, memory text, icon, progress
 * value and visibility, plus an animated gradient background. The constructor fills in the
 * in-progress defaults. bindTaskKillerResult is called with each progress update to move the bar
 * and show the next process label and the freed memory. onTaskFinished then switches everything to
 * the final success or failure state. Each private setter stores a value and notifies only when it
 * actually changes, so bound views refresh only on real changes.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.taskkiller.TaskKillerProgress;
import com.avast.android.mobilesecurity.util.CharSequenceUtils;
import com.avast.android.mobilesecurity.util.DeviceUtils;
import com.avast.android.mobilesecurity.util.PackageUtils;
import com.avast.android.mobilesecurity.util.ProcessInfo;
import com.avast.android.mobilesecurity.view.AnimatedGradientDrawable;

public class TaskKillerViewModel extends BaseObservable {

    private final Context context;
    private final Resources resources;
    /**
     * Icon edge in pixels, converted from 80dp for the device. Every icon set on this model gets
     * these bounds.
     */
    private int iconSize;

    /**
     * Starts true so the bar shows from the first frame. Only onTaskFinished and applyResultState
     * hide it.
     */
    private boolean visible = true;
    private float progress;

    private AnimatedGradientDrawable progressView;
    private String title;
    private String memoryText;
    private String subtitle;
    private Drawable icon;

    /**
     * finished and failed are set only in onTaskFinished, and they choose the branch taken in
     * applyResultState.
     */
    private boolean finished = false;
    private boolean failed = false;

    public TaskKillerViewModel(Context context) {
        this.context = context;
        this.resources = context.getResources();
        this.iconSize = DeviceUtils.dpToPx(80.0f);
        initViews();
    }

    public void bindTaskKillerResult(TaskKillerProgress progress) {
        // Peeks without removing, so the label shown belongs to the next process still pending.
        // When peek yields null, the subtitle is cleared to null.
        ProcessInfo process = progress.getRemaining().peek();
        String apkLabel = null;
        if (process != null) {
            apkLabel = PackageUtils.getAppLabel(context, process.getProcessName());
        }
        long freed = progress.getFreed();
        long total = progress.getTotal();

        // The fraction of the total already freed: 300 of 1200 gives 0.25.
        float barProgress = (float) freed / total;
        setProgress(barProgress, true);

        setSubtitle(apkLabel);
        setMemoryText(resources.getString(R.string.feature_task_killer_memory_freed,
                SizeFormatter.formatSize(freed, 0, true, true)));
    }

    /**
     * Sets the bar to full and hides it, then lets applyResultState replace the texts and the
     * icon.
     */
    public void onTaskFinished(long memoryFreed, boolean success) {
        finished = true;
        failed = !success;

        setProgress(1, false);
        applyResultState(memoryFreed);
    }

    public float getProgress() {
        return progress;
    }

    private void setProgress(float progress, boolean visible) {
        // Visibility and progress notify separately, so a call that changes only one of them fires
        // only one notification.
        if (this.visible != visible) {
            this.visible = visible;
            notifyPropertyChanged(85);
        }
        // Changes smaller than one hundredth are dropped to avoid a notification for every tiny
        // step. Going from 0.250 to 0.255 keeps 0.25, while 0.26 is stored.
        if (Math.abs(progress - this.progress) >= 0.01) {
            this.progress = progress;
            notifyPropertyChanged(55);
        }
    }

    public boolean isVisible() {
        return visible;
    }

    public String getTitle() {
        return title;
    }

    private void setTitle(String title) {
        // The null-safe comparison lets a null title be set or cleared and skips redundant
        // notifications.
        if (!CharSequenceUtils.equalsNullSafe(this.title, title)) {
            this.title = title;
            notifyPropertyChanged(61);
        }
    }

    public String getSubtitle() {
        return subtitle;
    }

    private void setSubtitle(String subtitle) {
        if (!CharSequenceUtils.equalsNullSafe(this.subtitle, subtitle)) {
            this.subtitle = subtitle;
            notifyPropertyChanged(41);
        }
    }

    public String getMemoryText() {
        return memoryText;
    }

    private void setMemoryText(String memoryText) {
        if (!CharSequenceUtils.equalsNullSafe(this.memoryText, memoryText)) {
            this.memoryText = memoryText;
            notifyPropertyChanged(92);
        }
    }

    public Drawable getIcon() {
        return icon;
    }

    private void setIcon(Drawable icon) {
        // This is a reference comparison, so the same Drawable instance is neither re-bounded nor
        // re-notified. Bounds are set before notifying, so the view receives an already sized
        // drawable.
        if (this.icon != icon) {
            this.icon = icon;
            this.icon.setBounds(0, 0, iconSize, iconSize);
            notifyPropertyChanged(40);
        }
    }

    public Drawable getProgressView() {
        return progressView;
    }

    private void initViews() {
        Resources.Theme theme = context.getTheme();
        // The gradient starts in state 0. applyResultState later moves it to 2 on success or 3 on
        // failure.
        progressView = new AnimatedGradientDrawable(theme, 0);

        // The initial memory text formats zero bytes with the same pattern used for later updates.
        String memoryText = resources.getString(R.string.feature_task_killer_memory_freed, SizeFormatter.formatSize(0, 0, true, true));
        String title = resources.getString(R.string.feature_task_killer_in_progress);
        Drawable icon = DrawableLoader.getDrawable(context, R.drawable.ic_boost_dark_24_dp);

        setIcon(icon);
        setTitle(title);
        setMemoryText(memoryText);
    }

    private void applyResultState(long memoryFreed) {
        // These defaults apply when neither flag is set: an empty title, an empty memory text,
        // state 0 and image resource 0.
        String statusText = "";
        String memoryText = null;
        String subtitle = null;

        int viewState = 0;
        int viewImage = 0;

        // Failure is checked first. Because onTaskFinished always sets finished as well, the
        // else-if branch is reached only on success.
        if (failed) {
            statusText = resources.getString(R.string.feature_task_killer_failed);
            viewState = 3;
            viewImage = R.drawable.img_result_issues;
        } else if (finished) {
            statusText = resources.getString(R.string.feature_task_killer_progress_finished);
            memoryText = resources.getString(R.string.feature_task_killer_memory_freed,
                    SizeFormatter.formatSize(memoryFreed, 0, true, true));
            viewState = 2;
            viewImage = R.drawable.img_result_resolved;
        } else {
            memoryText = "";
        }

        // The subtitle is always cleared and the bar hidden, which leaves only the result title,
        // memory text and icon.
        Drawable icon = DrawableLoader.getDrawable(context, viewImage);
        setTitle(statusText);
        setMemoryText(memoryText);
        setSubtitle(subtitle);
        progressView.setState(viewState, true);
        setProgress(1, false);
        setIcon(icon);
    }
}
