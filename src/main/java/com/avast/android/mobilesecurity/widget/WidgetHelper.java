/*
 * What the home screen widget shows for the four features KeepAliveService watches (0 task killer,
 * 1 cleanup, 2 smart scanner, 3 network security): whether each runs, its progress and whether it
 * can run. update() asks the widget to redraw when any of it changed since the last update.
 */
package com.avast.android.mobilesecurity.widget;

import android.content.Context;
import android.support.v4.util.ObjectsCompat;

import com.avast.android.mobilesecurity.util.WidgetUpdater;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WidgetHelper {

    private static final int FEATURE_COUNT = 4;

    private final boolean[] running = new boolean[FEATURE_COUNT];
    private final boolean[] enabled = {true, true, true, true};
    private final Float[] progress = new Float[FEATURE_COUNT];
    private boolean changed = true;

    @Inject
    public WidgetHelper() {
    }

    public synchronized void setRunning(int feature, boolean isRunning) {
        if (running[feature] != isRunning) {
            running[feature] = isRunning;
            changed = true;
        }
    }

    public synchronized boolean isRunning(int feature) {
        return running[feature];
    }

    public synchronized void setEnabled(int feature, boolean isEnabled) {
        if (enabled[feature] != isEnabled) {
            enabled[feature] = isEnabled;
            changed = true;
        }
    }

    /**
     * The done fraction, 0 to 1; null while a started feature has reported none yet.
     */
    public synchronized void setProgress(int feature, Float value) {
        if (!ObjectsCompat.equals(progress[feature], value)) {
            progress[feature] = value;
            changed = true;
        }
    }

    /**
     * The feature stopped: not running, no progress.
     */
    public synchronized void reset(int feature) {
        setRunning(feature, false);
        setProgress(feature, null);
    }

    public void update(Context context) {
        synchronized (this) {
            if (!changed) {
                return;
            }
            changed = false;
        }
        WidgetUpdater.requestWidgetUpdate(context);
    }
}
