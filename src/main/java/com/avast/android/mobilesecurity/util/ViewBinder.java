/*
 * Static adapter methods that push bound values into custom list, tile, progress and speed views.
 * Most of them forward one value to a single view setter. The few with logic turn a flag into a
 * start/stop or animate/set choice. App icons are routed through AppIconLoader's shared Picasso
 * instance.
 */
package com.avast.android.mobilesecurity.util;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import android.support.v4.util.ArrayMap;
import com.avast.android.mobilesecurity.app.wifispeedcheck.view.SpeedBarView;
import com.avast.android.ui.view.BaseProgressCircle;
import com.avast.android.ui.view.IconProgressCircle;
import com.avast.android.ui.view.SpeedGauge;
import com.avast.android.ui.view.list.CompoundRow;
import com.avast.android.ui.view.list.HeaderRow;
import com.avast.android.ui.view.list.SwitchRow;
import com.avast.android.ui.view.maintile.ButtonTheme;
import com.avast.android.ui.view.maintile.MainProgressButton;
import com.avast.android.ui.view.maintile.MainStatusView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Helper class which creates, sets and listens on view changes for bindable views
 */
public class ViewBinder {

    /**
     * Delegates to AppIconLoader, which shows the placeholder until the package icon is ready.
     */
    public static void setImageAppIcon(ImageView imageView, String packageName) {
        AppIconLoader.loadAppIcon(imageView, packageName);
    }

    // SwitchRow

    public static void setRowTitle(final SwitchRow row, String title) {
        row.setTitle(title);
    }

    public static void setRowIcon(final SwitchRow row, String packageName) {

        // The application context supplies the Resources for the BitmapDrawable built when the
        // bitmap arrives.
        final Context context = row.getContext().getApplicationContext();
        final Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                // Wraps the bitmap with the app's Resources so the drawable takes the screen
                // density.
                row.setIconDrawable(new BitmapDrawable(context.getResources(), bitmap));
            }

            @Override
            public void onBitmapFailed(Drawable drawable) {
                // Drawables handed to onBitmapFailed and onPrepareLoad are set on the row as they
                // are.
                row.setIconDrawable(drawable);
            }

            @Override
            public void onPrepareLoad(Drawable drawable) {
                row.setIconDrawable(drawable);
            }
        };

        // Picasso keeps only a weak reference to a Target, so the row's tag holds this one until a
        // callback arrives. Binding again replaces the tag, and with it the previous target.
        row.setTag(target);

        AppIconLoader.loadAppIcon(context, target, packageName);

    }

    public static void setHeaderTitle(final HeaderRow row, String title, int color) {
        row.setTitle(title);
        row.setTitleTextColor(color);
    }

    public static void setRowChecked(final SwitchRow row, boolean checked) {
        row.setCheckedWithoutListener(checked);
    }

    public static void setRowCheckedListener(final SwitchRow row, CompoundRow.OnCheckedChangeListener listener) {
        row.setOnCheckedChangeListener(listener);
    }

    // MainProgressButton

    public static void setButtonThemes(final MainProgressButton button, ArrayMap<Integer,
            ButtonTheme> buttonThemes) {
        button.setButtonThemes(buttonThemes);
    }

    public static void setButtonText(final MainProgressButton button, String text) {
        button.setButtonText(text);
    }

    public static void setButtonProgress(final MainProgressButton button, float progress, boolean animated) {
        button.setPrimaryProgressAnimated(progress, animated);
    }

    public static void setButtonState(final MainProgressButton button, int state) {
        button.selectButtonTheme(state);
    }

    public static void setButtonRunning(final MainProgressButton button, boolean running) {
        // The isAnimating checks mean a repeated running=true bind does not restart the animation,
        // and running=false on an idle button does nothing.
        if (running) {
            if (!button.isAnimating()) {
                button.startAnimation();
            }
        } else {
            if (button.isAnimating()) {
                button.stopAnimation();
            }
        }
    }

    public static void setButtonContainer(final MainProgressButton button, boolean isVisible, ViewGroup container) {
        // A null container is treated like isVisible=false, so the button is reset instead of
        // being given a missing group.
        if (isVisible && container != null) {
            button.setActionButtonGroup(container);
        } else {
            button.resetButton();
        }
    }

    // MainStatusView

    public static void setStatusTitle(final MainStatusView mainStatusView, CharSequence title) {
        mainStatusView.setTitle(title);
    }

    public static void setStatusSubtitle(final MainStatusView mainStatusView, CharSequence title) {
        mainStatusView.setSubtitle(title);
    }

    public static void setStatusTitleColor(final MainStatusView mainStatusView, int color) {
        mainStatusView.setTitleColor(color);
    }

    // BaseProgressCircle

    public static void setCircleProgress(final BaseProgressCircle progressCircle, float progress, boolean animated) {
        if (animated) {
            progressCircle.animatePrimaryProgress(progress);
        } else {
            progressCircle.setPrimaryProgress(progress);
        }
    }

    // IconProgressCircle

    public static void setCircleIcon(final IconProgressCircle progressCircle, Drawable icon) {
        progressCircle.setIconDrawable(icon);
        // The scale is set back to 1 every time a new icon is bound, so any scale left over from
        // an earlier icon is cleared.
        progressCircle.setIconScale(1);
    }

    // SpeedGauge

    public static void setGaugeProgress(final SpeedGauge speedGauge, float progress, boolean onBinding,
                                        long duration) {
        if (onBinding) {
            // Given a single value, ObjectAnimator starts from the gauge's current progress, read
            // through its getter, and runs for duration milliseconds.
            ObjectAnimator.ofFloat(speedGauge, "progress", progress)
                    .setDuration(duration)
                    .start();
        } else {
            // Outside binding, the gauge jumps straight to the value with no animation.
            speedGauge.setProgress(progress);
        }
    }

    // SpeedBarView

    public static void setBarLevel(SpeedBarView speedBarView, int value) {
        // Each bind appends one value through addValue rather than replacing the earlier ones.
        speedBarView.addValue(value);
    }

    public static void setBarValues(SpeedBarView speedBarView, float[] values) {
        // Replaces the whole series at once; the false flag is passed to setValues unchanged.
        speedBarView.setValues(values, false);
    }
}
