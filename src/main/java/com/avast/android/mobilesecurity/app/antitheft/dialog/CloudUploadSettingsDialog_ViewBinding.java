/*
 * Binds CloudUploadSettingsDialog's two view fields from an inflated layout and clears them again.
 * The constructor looks up the radio group and progress overlay by id, failing if either is
 * missing or of the wrong type; unbind nulls them and forgets the target.
 */
package com.avast.android.mobilesecurity.app.antitheft.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class CloudUploadSettingsDialog_ViewBinding implements Unbinder {
    private CloudUploadSettingsDialog target;

    public CloudUploadSettingsDialog_ViewBinding(CloudUploadSettingsDialog target, View source) {
        this.target = target;

        target.vCloudServices = Utils.findRequiredViewAsType(source, R.id.cloud_services_list, "field 'vCloudServices'", RadioGroup.class);
        target.vProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'vProgress'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        CloudUploadSettingsDialog target = this.target;
        // A cleared target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vCloudServices = null;
        target.vProgress = null;
    }
}
