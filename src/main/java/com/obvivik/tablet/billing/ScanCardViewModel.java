/*
 * Observable base for scan cards. Subclasses push state through protected setters, which store a
 * value and notify data binding only when it changed; bindings read it back through the public
 * getters. It also owns the context, its resources and an AnimatedGradientDrawable made from the
 * context theme and the theme argument. Subclasses drive that drawable through getProgressBar.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;

import com.avast.android.mobilesecurity.util.CharSequenceUtils;
import com.avast.android.mobilesecurity.view.AnimatedGradientDrawable;

public class ScanCardViewModel extends BaseObservable {

    private final Context context;

    private final Resources resources;

    private float progress;

    private String title;

    private String subtitle;

    private String footer;

    private Drawable icon;

    private boolean scanning;

    private AnimatedGradientDrawable progressBar;

    protected ScanCardViewModel(Context context, int theme) {
        this.context = context;
        this.resources = context.getResources();
        Resources.Theme contextTheme = context.getTheme();
        progressBar = new AnimatedGradientDrawable(contextTheme, theme);
    }

    public AnimatedGradientDrawable getProgressBar() {
        return progressBar;
    }

    public float getProgress() {
        return progress;
    }

    protected void updateProgress(float progress, boolean scanning) {
        // Changes under 0.01 are neither stored nor notified, so 0.504 after 0.5 leaves progress
        // at 0.5. A later 0.51 is compared against 0.5 and goes through.
        if (Math.abs(this.progress - progress) >= 0.01f) {
            this.progress = progress;
            notifyPropertyChanged(55);
        }

        // The scanning flag notifies separately from progress, so either one can change alone.
        if (this.scanning != scanning) {
            this.scanning = scanning;
            notifyPropertyChanged(85);
        }
    }

    public boolean isScanning() {
        return scanning;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getFooter() {
        return footer;
    }

    public Drawable getIcon() {
        return icon;
    }

    protected void setTitle(String title) {
        if (!CharSequenceUtils.equalsNullSafe(this.title, title)) {
            this.title = title;
            notifyPropertyChanged(6);
        }
    }

    protected void setSubtitle(String subtitle) {
        if (!CharSequenceUtils.equalsNullSafe(this.subtitle, subtitle)) {
            this.subtitle = subtitle;
            notifyPropertyChanged(35);
        }
    }

    protected void setFooter(String footer) {
        if (!CharSequenceUtils.equalsNullSafe(this.footer, footer)) {
            this.footer = footer;
            notifyPropertyChanged(36);
        }
    }

    protected void setIcon(Drawable icon) {
        // Compared by reference, so a newly loaded drawable notifies even when it shows the same
        // image.
        if (this.icon != icon) {
            this.icon = icon;
            notifyPropertyChanged(40);
        }
    }

    protected Context getContext() {
        return context;
    }

    protected Resources getResources() {
        return resources;
    }
}
