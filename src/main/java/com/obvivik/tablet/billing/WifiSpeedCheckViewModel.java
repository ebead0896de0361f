/*
 * Data-binding model for a Wi-Fi speed check screen. updateFromSpeedCheck maps each progress state
 * to the completed and finished flags and a header string. It feeds download and upload speeds,
 * converted by WifiUtils.toMegabits, through updateDownloadSpeed and updateUploadSpeed, which also
 * move the gauge on a logarithmic scale. setResult applies the final outcome, choosing the gauge
 * state and result icon from the download speed level. Every setter compares against the stored
 * value and calls notifyPropertyChanged with a binding id only when the value changes; sample
 * arrays are copied both on the way in and on the way out.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;

import com.avast.android.mobilesecurity.util.CharSequenceUtils;
import com.avast.android.mobilesecurity.util.DeviceUtils;
import com.avast.android.mobilesecurity.util.WifiUtils;
import com.avast.android.mobilesecurity.view.AnimatedGradientDrawable;
import com.avast.android.mobilesecurity.wifispeedcheck.WifiSpeedCheckProgress;
import com.obvivik.tablet.R;

import java.util.Arrays;
import java.util.Locale;

public final class WifiSpeedCheckViewModel extends BaseObservable {

    private final Resources resources;
    private final AnimatedGradientDrawable gaugeDrawable;

    private boolean completed = false;
    private boolean finished = false;

    private String statusText;
    private int headerResId;

    /**
     * Gauge position between 0 and 1, produced by toGaugeFraction and changed only through
     * animateGauge.
     */
    private float gaugeFraction;
    private float downloadSpeed;
    private float uploadSpeed;
    private float[] uploadSamples;
    private float[] downloadSamples;

    private boolean animating;
    private long duration;
    private Drawable iconDrawable;
    private final Context context;

    public WifiSpeedCheckViewModel(Context c, int speedCheckFeedHeader) {
        context = c;
        this.resources = c.getResources();
        this.gaugeDrawable = new AnimatedGradientDrawable(c.getTheme(), speedCheckFeedHeader);
    }

    /**
     * State 2 sets completed to true and finished to false; state 3 sets both to true; state 4
     * sets both to true with the completion header. Any other state resets both flags and sets the
     * header to 0. States 2 and 3 change nothing when their speed is null.
     */
    public void updateFromSpeedCheck(WifiSpeedCheckProgress wifiSpeedCheckProgress) {
        switch (wifiSpeedCheckProgress.getState()) {
            case 2:
                if (wifiSpeedCheckProgress.getDownloadSpeed() != null) {
                    updateDownloadSpeed(WifiUtils.toMegabits(wifiSpeedCheckProgress.getDownloadSpeed()));
                    setCompleted(true);
                    setFinished(false);
                    setHeaderResId(R.string.speed_animation_measuring_download);
                }
                break;
            case 3:
                if (wifiSpeedCheckProgress.getUploadSpeed() != null) {
                    updateUploadSpeed(WifiUtils.toMegabits(wifiSpeedCheckProgress.getUploadSpeed()));
                    setCompleted(true);
                    setFinished(true);
                    setHeaderResId(R.string.speed_animation_measuring_upload);
                }
                break;
            case 4:
                setCompleted(true);
                setFinished(true);
                setHeaderResId(R.string.speed_animation_measuring_complete);
                break;
            default:
                setCompleted(false);
                setFinished(false);
                setHeaderResId(0);
                break;
        }
    }

    /**
     * The speeds are stored first, without animation; then updateFromSpeedCheck runs. Because the
     * speed already equals the stored value by then, that update moves the gauge and sends its own
     * notification but skips the change notification for the speed.
     */
    public void applySpeedCheckResult(WifiSpeedCheckProgress result) {
        if (result.getDownloadSpeed() != null) {
            setDownloadSpeed(WifiUtils.toMegabits(result.getDownloadSpeed()));
        }
        if (result.getUploadSpeed() != null) {
            setUploadSpeed(WifiUtils.toMegabits(result.getUploadSpeed()));
        }
        updateFromSpeedCheck(result);
    }

    public void setStatusMessage(String statusMessage) {
        setStatusText(statusMessage);
        setHeaderResId(R.string.speed_animation_measuring_initialization);
    }

    /**
     * On success, a download speed whose WifiUtils level is 2 selects gauge state 2 and the
     * resolved icon; any other level gives state 1 and the issues icon. Failure zeroes both
     * speeds, clears both flags and uses gauge state 3 with the error icon.
     */
    public void setResult(boolean success, float downloadSpeed, float uploadSpeed) {
        if (success) {
            setHeaderResId(R.string.feature_speed_check_feed_header_title);
            final boolean goodSpeed =
                    WifiUtils.getSpeedLevel(downloadSpeed) == 2;
            if (goodSpeed) {
                gaugeDrawable.setState(2, true);
                setIconDrawable(
                        ResourcesCompat.getDrawable(resources, R.drawable.img_result_resolved, null));
            } else {
                gaugeDrawable.setState(1, true);
                setIconDrawable(
                        ResourcesCompat.getDrawable(resources, R.drawable.img_result_issues, null));
            }
            setDownloadSpeed(downloadSpeed);
            setUploadSpeed(uploadSpeed);
        } else {
            setHeaderResId(R.string.feature_speed_check_feed_header_title_failed);
            gaugeDrawable.setState(3, true);
            setIconDrawable(ResourcesCompat.getDrawable(resources, R.drawable.img_result_error, null));
            setDownloadSpeed(0);
            setCompleted(false);
            setUploadSpeed(0);
            setFinished(false);
        }
    }

    /**
     * Returns gaugeFraction, the 0..1 gauge position, not the stored speed; the formatted speed
     * comes from getDownloadSpeedText.
     */
    public float getDownloadSpeed() {
        return gaugeFraction;
    }

    public Drawable getGaugeDrawable() {
        return gaugeDrawable;
    }

    public int getHeaderResId() {
        return headerResId;
    }

    private void setHeaderResId(int headerResId) {
        if (headerResId != this.headerResId) {
            this.headerResId = headerResId;
            notifyPropertyChanged(12);
        }
    }

    public String getStatusText() {
        return statusText;
    }

    private void setStatusText(String statusText) {
        if (CharSequenceUtils.equalsNullSafe(this.statusText, statusText)) {
            return;
        }
        this.statusText = statusText;
        notifyPropertyChanged(43);
    }

    public boolean isAnimating() {
        return animating;
    }

    public long getDuration() {
        return duration;
    }

    public String getDownloadSpeedText() {
        return formatSpeed(downloadSpeed);
    }

    /**
     * Formats with one decimal place in the default locale. Example: 12.34 gives 12.3, or 12,3 in
     * a locale that uses a decimal comma.
     */
    private String formatSpeed(float speed) {
        return String.format(Locale.getDefault(), "%.1f", speed);
    }

    private void setDownloadSpeed(float downloadSpeed) {
        if (this.downloadSpeed != downloadSpeed) {
            this.downloadSpeed = downloadSpeed;
            notifyPropertyChanged(77);
        }
    }

    public int getDownloadDegrees() {
        return toDegrees(downloadSpeed);
    }

    /**
     * Adds 0.5 and then rounds up. Example: 10.2 gives ceil(10.7) = 11, and 0 gives 1.
     */
    private int toDegrees(float downloadSpeed) {
        return (int) Math.ceil(downloadSpeed + 0.5f);
    }

    public boolean isCompleted() {
        return completed;
    }

    private void setCompleted(boolean completed) {
        if (completed != this.completed) {
            this.completed = completed;
            notifyPropertyChanged(4);
        }
    }

    public String getUploadSpeedText() {
        return formatSpeed(uploadSpeed);
    }

    private void setUploadSpeed(float uploadSpeed) {
        if (this.uploadSpeed != uploadSpeed) {
            this.uploadSpeed = uploadSpeed;
            notifyPropertyChanged(5);
        }
    }

    public int getUploadDegrees() {
        return toDegrees(uploadSpeed);
    }

    /**
     * Returns a new empty array when nothing is stored, otherwise a copy, so callers cannot modify
     * the model's array.
     */
    public float[] getDownloadSamples() {
        return downloadSamples == null || downloadSamples.length == 0 ? new float[0] :
                Arrays.copyOf(downloadSamples, downloadSamples.length);
    }

    public float[] getUploadSamples() {
        return uploadSamples == null || uploadSamples.length == 0 ? new float[0] :
                Arrays.copyOf(uploadSamples, uploadSamples.length);
    }

    public boolean isFinished() {
        return finished;
    }

    private void setFinished(boolean finished) {
        if (finished != this.finished) {
            this.finished = finished;
            notifyPropertyChanged(13);
        }
    }

    /**
     * Derived only from DeviceUtils.isSmallHeight, not from any theme setting.
     */
    public boolean isDarkTheme() {
        return DeviceUtils.isSmallHeight(context);
    }

    public Drawable getIconDrawable() {
        return iconDrawable;
    }

    private void setIconDrawable(Drawable iconDrawable) {
        if (this.iconDrawable != iconDrawable) {
            this.iconDrawable = iconDrawable;
            notifyPropertyChanged(40);
        }
    }

    /**
     * Animates the gauge to the new fraction over 250 ms. Notification 59 always fires, while 77,
     * the same id setDownloadSpeed uses, fires only when the speed actually changed.
     */
    private void updateDownloadSpeed(float downloadSpeed) {
        final float newGaugeFraction = toGaugeFraction(downloadSpeed);
        animateGauge(newGaugeFraction, true, 250);
        final boolean changed = downloadSpeed != this.downloadSpeed;
        this.downloadSpeed = downloadSpeed;
        notifyPropertyChanged(59);
        if (changed) {
            notifyPropertyChanged(77);
        }
    }

    /**
     * Mirrors updateDownloadSpeed for upload: 32 always fires, and 5 fires only on a real change.
     */
    private void updateUploadSpeed(float uploadSpeed) {
        final float newGaugeFraction = toGaugeFraction(uploadSpeed);
        animateGauge(newGaugeFraction, true, 250);
        final boolean changed = uploadSpeed != this.uploadSpeed;
        this.uploadSpeed = uploadSpeed;
        notifyPropertyChanged(32);
        if (changed) {
            notifyPropertyChanged(5);
        }
    }

    /**
     * Logarithmic scale between 1 and 150: values at or below 1 give 0, values above 150 give 1,
     * and values in between give ln(speed)/ln(150). Example: 12 gives 2.485 / 5.011, about 0.50.
     */
    private float toGaugeFraction(float speed) {
        if (speed <= 1f) {
            return 0f;
        } else if (speed > 150f) {
            return 1f;
        } else {
            return (float) (Math.log(speed) / Math.log(150.0));
        }
    }

    /**
     * When the fraction is unchanged, nothing happens, including any change to animating or
     * duration; duration is recorded only while animating is true.
     */
    private void animateGauge(float gaugeFraction, boolean animating, long duration) {
        if (gaugeFraction != this.gaugeFraction) {
            this.gaugeFraction = gaugeFraction;
            notifyPropertyChanged(95);
            if (this.animating != animating) {
                this.animating = animating;
                notifyPropertyChanged(58);
            }
            if (this.animating && this.duration != duration) {
                this.duration = duration;
                notifyPropertyChanged(15);
            }
        }
    }

    /**
     * Stores a copy, so later changes by the caller do not reach the model. The argument must be
     * non-null unless the stored array is also null, because copying null throws.
     */
    public void setUploadSamples(float[] uploadSamples) {
        if (!Arrays.equals(this.uploadSamples, uploadSamples)) {
            this.uploadSamples = Arrays.copyOf(uploadSamples, uploadSamples.length);
            notifyPropertyChanged(46);
        }
    }

    public void setDownloadSamples(float[] downloadSamples) {
        if (!Arrays.equals(this.downloadSamples, downloadSamples)) {
            this.downloadSamples = Arrays.copyOf(downloadSamples, downloadSamples.length);
            notifyPropertyChanged(54);
        }
    }
}
