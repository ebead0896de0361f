package com.avast.android.mobilesecurity.app.antitheft;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

/**
 * The anti-theft screen's "try the theftie" row (screen 40) opens the theftie check, which takes a
 * picture with the front camera (the camera trap's camera) and shows it in place of the waiting
 * animation; without a licence it offers the upgrade.
 */
@RunWith(RobolectricTestRunner.class)
public class TheftieCheckTest {

    @Test
    public void theftieRowTakesAPictureWithTheFrontCamera() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);

        AntiTheftActivity antiTheftScreen = Robolectric.buildActivity(AntiTheftActivity.class,
                AntiTheftScreenTest.activated(app)).setup().get();
        antiTheftScreen.findViewById(R.id.antitheft_settings_theftie_try).performClick();
        Intent check = shadowOf(antiTheftScreen).getNextStartedActivity();
        assertEquals(TheftieCheckActivity.class.getName(), check.getComponent().getClassName());

        TheftieCheckActivity screen = Robolectric.buildActivity(TheftieCheckActivity.class, check).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        ImageView picture = screen.findViewById(R.id.theftie);
        assertEquals("the picture replaced the waiting animation", ImageView.ScaleType.FIT_CENTER, picture.getScaleType());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.antitheft_theftie_free_upgrade).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.antitheft_theftie_premium_ack).getVisibility());
    }
}
