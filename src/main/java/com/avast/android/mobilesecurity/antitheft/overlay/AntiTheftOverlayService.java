/*
 * Keeps a set of overlay views along with the window manager and binder created in onCreate, and
 * on destruction detaches every view in that set from the window manager. A client that binds to
 * it receives an OverlayBinder, which adds no methods of its own.
 */
package com.avast.android.mobilesecurity.antitheft.overlay;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;

import com.avast.android.mobilesecurity.service.BaseService;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Holds Anti-Theft overlay views and removes them from the window manager when destroyed.
 */
public class AntiTheftOverlayService extends BaseService {

    private WindowManager windowManager;

    private Binder binder;

    private Collection<View> overlayViews;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        binder = new OverlayBinder();
        overlayViews = new HashSet<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeOverlays();
    }

    /**
     * Each view is removed through the iterator itself, so it leaves the set while the set is
     * being walked; removing it through the set directly would throw
     * ConcurrentModificationException.
     */
    private void removeOverlays() {
        Iterator<View> iterator = overlayViews.iterator();
        while (iterator.hasNext()) {
            final View view = iterator.next();
            windowManager.removeView(view);
            iterator.remove();
        }
    }

    public class OverlayBinder extends Binder {
    }
}
