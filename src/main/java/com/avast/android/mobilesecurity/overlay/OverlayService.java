/*
 * Bound service that places Views directly into the window manager as overlays above other apps
 * and tracks which ones it added. Clients bind, receive the LocalBinder from onBind and call its
 * addOverlay and removeOverlay, which delegate to the private methods here. onCreate must run
 * first because it injects the WindowManager and creates the binder and the tracking set. When the
 * service is destroyed, every tracked overlay is removed.
 */
package com.avast.android.mobilesecurity.overlay;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.service.BaseService;
import com.avast.android.mobilesecurity.util.DeviceUtils;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import javax.inject.Inject;

public class OverlayService extends BaseService {

    @Inject WindowManager mWindowManager;
    /**
     * A view enters this set only after WindowManager.addView succeeds, so it holds exactly the
     * views this service attached.
     */
    Collection<View> overlayViews;
    private Binder binder;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MobileSecurityApplication.get(this).getComponent().inject(this);
        binder = new LocalBinder();
        overlayViews = new HashSet<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeAllOverlays();
    }

    private void addOverlay(View view, ViewGroup.LayoutParams viewParams, int x, int y, int gravity, float alpha,
            boolean isFocusable) {
        // Does nothing unless isKillSwitchOff() returns true.
        if (!isKillSwitchOff()) {
            return;
        }

        WindowManager.LayoutParams params;
        // The application-overlay type is used from Android O on, and the system-alert type before
        // it.
        final int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        // Width and height fall back to WRAP_CONTENT when no layout params are given. A
        // translucent pixel format is requested only when alpha is below 1.
        params = new WindowManager.LayoutParams(
                viewParams != null ? viewParams.width : ViewGroup.LayoutParams.WRAP_CONTENT,
                viewParams != null ? viewParams.height : ViewGroup.LayoutParams.WRAP_CONTENT,
                type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                alpha < 1 ? PixelFormat.TRANSLUCENT : PixelFormat.OPAQUE);

        // FLAG_NOT_FOCUSABLE is always set, so isFocusable only decides whether the overlay takes
        // touches at all. When it is false, FLAG_NOT_TOUCHABLE is added and touches pass through
        // to the window below.
        if (!isFocusable) {
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        }

        params.screenOrientation = DeviceUtils.getRequestedOrientation(this);
        params.setTitle("Overlay: " + view.toString());
        params.gravity = gravity;
        params.x = x;
        params.y = y;

        if (alpha < 1) {
            params.alpha = alpha;
        }
        // A view already tracked gets its layout replaced instead of being added a second time, so
        // calling again with new x, y or alpha moves or restyles the existing overlay.
        if (!overlayViews.contains(view)) {
            try {
                mWindowManager.addView(view, params);
                overlayViews.add(view);
            } catch (SecurityException e) {
                FeatureTags.ui.debug("Unable to add system overlay.");
            }
        } else {
            mWindowManager.updateViewLayout(view, params);
        }
    }

    private void removeOverlay(View view) {
        if (overlayViews.contains(view)) {
            mWindowManager.removeView(view);
            overlayViews.remove(view);
        }
    }

    private void removeAllOverlays() {
        // Removing through the iterator lets the set be emptied while it is walked.
        for (Iterator<View> iterator = overlayViews.iterator(); iterator.hasNext(); ) {
            View view = iterator.next();
            mWindowManager.removeView(view);
            iterator.remove();
        }
    }

    /**
     * Returned from onBind; it hands Views and calls straight to the service object, so it only
     * works within the same process.
     */
    public class LocalBinder extends Binder {

        public void addOverlay(View view, ViewGroup.LayoutParams viewParams, int x, int y, int gravity, float alpha,
                boolean isFocusable) {
            OverlayService.this.addOverlay(view, viewParams, x, y, gravity, alpha, isFocusable);
        }

        public void removeOverlay(View view) {
            OverlayService.this.removeOverlay(view);
        }
    }
}
