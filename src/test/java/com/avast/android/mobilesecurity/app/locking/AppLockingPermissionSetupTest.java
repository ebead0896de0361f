package com.avast.android.mobilesecurity.app.locking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * Program A's app locking permission step (route 82): it asks for the overlay permission first and
 * opens its system screen; once that is granted it asks for usage access; with both it closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppLockingPermissionSetupTest.OverlayGatedWindowManager.class)
public class AppLockingPermissionSetupTest {

    /** Robolectric's window manager takes every window: like the system's, this one refuses overlays without the permission. */
    @Implements(className = "android.view.WindowManagerImpl", isInAndroidSdk = false)
    public static class OverlayGatedWindowManager extends ShadowWindowManagerImpl {
        @Implementation
        @Override
        public void addView(View view, ViewGroup.LayoutParams params) {
            if (params instanceof WindowManager.LayoutParams
                    && ((WindowManager.LayoutParams) params).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    && !Settings.canDrawOverlays(view.getContext())) {
                throw new WindowManager.BadTokenException("permission denied for window type 2038");
            }
            super.addView(view, params);
        }
    }

    @Test
    public void asksForOverlayThenUsageAccessThenCloses() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(false);
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode("android:get_usage_stats", Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        AppLockingPermissionSetupActivity.start(app);
        Intent start = shadowOf(app).getNextStartedActivity();
        ActivityController<AppLockingPermissionSetupActivity> screen =
                Robolectric.buildActivity(AppLockingPermissionSetupActivity.class, start).setup();
        shadowOf(Looper.getMainLooper()).idle();

        View card = screen.get().findViewById(R.id.action_view);
        assertEquals(app.getString(R.string.request_system_overlay_title), ((TextView) card.findViewById(R.id.title)).getText().toString());
        card.findViewById(R.id.action).performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).getNextStartedActivity().getAction());

        // back from the system screen with overlays allowed
        ShadowSettings.setCanDrawOverlays(true);
        screen.pause().resume();
        assertEquals(app.getString(R.string.app_insights_usage_access_permission_title),
                ((TextView) card.findViewById(R.id.title)).getText().toString());
        assertFalse(screen.get().isFinishing());

        // and with usage access
        shadowOf(appOps).setMode("android:get_usage_stats", Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        screen.pause().resume();
        assertTrue(screen.get().isFinishing());
    }
}
