/*
 * Shows a lock view as a full-screen overlay through a bound overlay service and removes it again.
 * On connect the binder is kept and the attach is posted to the handler. detachLockView removes
 * the overlay only while a binder is held, then clears the view so that any attach still pending
 * does nothing.
 */
package com.avast.android.mobilesecurity.app.locking;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.view.Gravity;
import android.view.ViewGroup;

import com.avast.android.mobilesecurity.overlay.OverlayService;
import com.avast.android.mobilesecurity.view.LockView;

/**
 * Service connection that adds the lock view as an overlay once the service is connected.
 * When detaching, the lockView is detached and removed from the overlay.
 */
public class LockViewServiceConnection implements ServiceConnection {

    private LockView lockView;
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that constructs
     * this connection.
     */
    private Handler handler = new Handler();
    private OverlayService.LocalBinder overlayBinder;

    public LockViewServiceConnection(LockView lockView) {
        this.lockView = lockView;
    }

    @Override
    public void onServiceConnected(ComponentName name, final IBinder service) {
        if (service == null) {
            return;
        }
        // The cast holds only when the service returns its local binder type, that is, when it
        // runs in the same process.
        overlayBinder = (OverlayService.LocalBinder) service;
        attachLockView();
    }


    private void attachLockView() {
        if (lockView != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Checked again because detachLockView may clear the view between posting and
                    // running.
                    if (lockView != null) {
                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);

                        //noinspection ResourceType
                        overlayBinder.addOverlay(lockView, params, 0, 0, Gravity.START | Gravity.TOP, 1, true);
                    }
                }
            });
        }
    }

    public void detachLockView() {
        if (lockView != null && overlayBinder != null) {
            lockView.hide();
            overlayBinder.removeOverlay(lockView);
        }
        lockView = null;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        overlayBinder = null;
    }
}
