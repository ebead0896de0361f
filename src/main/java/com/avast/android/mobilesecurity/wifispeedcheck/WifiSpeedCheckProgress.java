/*
 * One step of a Wi-Fi speed check: the state (0 idle, 1 started, 2 measuring download, 3 measuring
 * upload, 4 finished), the progress 0..1 and the speeds measured so far in bytes per second (null
 * while not measured). Saved in a Bundle so a recreated screen shows the last step.
 */
package com.avast.android.mobilesecurity.wifispeedcheck;

import android.os.Bundle;

import com.avast.android.mobilesecurity.service.feature.FeatureBase;

public class WifiSpeedCheckProgress extends FeatureBase {

    private static final String KEY_STATE = "speed_check_state";

    private static final String KEY_PROGRESS = "speed_check_progress";

    private static final String KEY_DOWNLOAD = "speed_check_download";

    private static final String KEY_UPLOAD = "speed_check_upload";

    private final int state;

    private final Float downloadSpeed;

    private final Float uploadSpeed;

    public WifiSpeedCheckProgress(int state, float progress, Float downloadSpeed, Float uploadSpeed) {
        super(progress);
        this.state = state;
        this.downloadSpeed = downloadSpeed;
        this.uploadSpeed = uploadSpeed;
    }

    public int getState() {
        return state;
    }

    public Float getDownloadSpeed() {
        return downloadSpeed;
    }

    public Float getUploadSpeed() {
        return uploadSpeed;
    }

    /**
     * @return the state: 2 while the download is measured, 3 while the upload is
     */
    public int getMeasureType() {
        return state;
    }

    public static void toBundle(Bundle bundle, WifiSpeedCheckProgress progress) {
        bundle.putInt(KEY_STATE, progress.state);
        bundle.putFloat(KEY_PROGRESS, progress.getProgress());
        if (progress.downloadSpeed != null) {
            bundle.putFloat(KEY_DOWNLOAD, progress.downloadSpeed);
        }
        if (progress.uploadSpeed != null) {
            bundle.putFloat(KEY_UPLOAD, progress.uploadSpeed);
        }
    }

    /**
     * @return the step saved by toBundle, or null when the bundle holds none
     */
    public static WifiSpeedCheckProgress fromBundle(Bundle bundle) {
        if (bundle == null || !bundle.containsKey(KEY_STATE)) {
            return null;
        }
        return new WifiSpeedCheckProgress(bundle.getInt(KEY_STATE), bundle.getFloat(KEY_PROGRESS),
                bundle.containsKey(KEY_DOWNLOAD) ? bundle.getFloat(KEY_DOWNLOAD) : null,
                bundle.containsKey(KEY_UPLOAD) ? bundle.getFloat(KEY_UPLOAD) : null);
    }

    @Override
    public String toString() {
        return "WifiSpeedCheckProgress{state=" + state + ", progress=" + getProgress() + ", download=" + downloadSpeed + ", upload=" + uploadSpeed + "}";
    }
}
