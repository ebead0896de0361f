/*
 * Observable header model holding a title, a subtitle and an AnimatedGradientDrawable built from
 * the context theme. Its setters notify data binding only when the value really changes, and
 * refreshTheme moves the drawable to state 2 with animation.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.BaseObservable;

import com.avast.android.mobilesecurity.util.CharSequenceUtils;
import com.avast.android.mobilesecurity.view.AnimatedGradientDrawable;

public class CardHeaderViewModel extends BaseObservable {

    private AnimatedGradientDrawable progressBar;

    private String title;

    private String subtitle;

    public CardHeaderViewModel(Context context) {
        Resources.Theme theme = context.getTheme();
        progressBar = new AnimatedGradientDrawable(theme, 0);
    }

    public AnimatedGradientDrawable getProgressBar() {
        return progressBar;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * The null-safe comparison means setting the same text again, or null twice, triggers no
     * notification.
     */
    public void setTitle(String title) {
        if (!CharSequenceUtils.equalsNullSafe(this.title, title)) {
            this.title = title;
            notifyPropertyChanged(101);
        }
    }

    public void setSubtitle(String subtitle) {
        if (!CharSequenceUtils.equalsNullSafe(this.subtitle, subtitle)) {
            this.subtitle = subtitle;
            notifyPropertyChanged(41);
        }
    }

    public void refreshTheme() {
        progressBar.setState(2, true);
    }
}
