/*
 * Makes a new brightness level show on screen by opening a window whose own brightness is
 * overridden to the requested fraction and then closing that window. onCreate reads the float
 * "brightness" extra and writes it into the window's layout attributes. It then posts a delayed
 * message to a static handler, which finishes the activity. Without the extra, the activity
 * finishes at once. Transition animations are suppressed both on entry and in finish.
 */
package com.avast.android.device.settings.value;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import com.obvivik.tablet.billing.AppLog;

import java.lang.ref.WeakReference;

/**
 * Applies the brightness passed in the "brightness" extra to its own window and finishes shortly after.
 *
 * @see android.provider.Settings.System#SCREEN_BRIGHTNESS
 */
public class DummyScreenBrightnessActivity extends Activity {
    /**
     * Created only on the path where the extra is present, and holds the handler that carries the
     * delayed finish message.
     */
    private FinishHandler brightnessHandler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Override animations
        overridePendingTransition(0, 0);
        // Don't dim what is behind the activity
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("brightness")) {
            // hasExtra has already confirmed the key, so the full-brightness default applies only
            // when the extra is not stored as a float.
            float brightness = intent.getFloatExtra("brightness", WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL);
            WindowManager.LayoutParams layout = getWindow().getAttributes();
            layout.screenBrightness = brightness;
            getWindow().setAttributes(layout);

            // close the activity shortly after the brightness is applied
            brightnessHandler = new FinishHandler(this);
            // The code 1 must match the check in FinishHandler.handleMessage, which ignores every
            // other code; with another code the activity would stay open.
            brightnessHandler.sendEmptyMessageDelayed(1, 200L); // 200 ms
        } else {
            AppLog.LOG.debug("Can't change brightness without intent extra: 'brightness'");
            finish();
        }
    }

    /**
     * Both the missing-extra path and the delayed handler path close through here, so neither exit
     * animates.
     */
    @Override
    public void finish() {
        super.finish();
        // Override animations
        overridePendingTransition(0, 0);
    }

    /**
     * Being static and holding only a weak reference, a pending message does not keep the activity
     * reachable; if the activity has been collected, the message does nothing.
     */
    private static class FinishHandler extends Handler {
        final WeakReference<DummyScreenBrightnessActivity> activityRef;

        private FinishHandler(DummyScreenBrightnessActivity activity) {
            activityRef = new WeakReference<DummyScreenBrightnessActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                DummyScreenBrightnessActivity activity = activityRef.get();
                if (activity != null) {
                    activity.finish();
                }
            }
        }
    }
}
