package com.ixvozo.toolkit.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Base class providing some common functionality for all types of ads.
 */
public abstract class AdBase {

    /**
     * The context in which the ad should apply resources (such as loading assets).
     */
    protected Context context;

    /**
     * The unit id given by the ad network.
     */
    protected String unitId;

    /**
     * Callback provider informing listeners of visibility changes to this view.
     */
    private VisibilityListener listener;

    /**
     * Cleared by stop(). Show and hide tasks check it when they run, so tasks queued before stop()
     * do nothing afterwards.
     */
    protected boolean active = true;

    /**
     * The time in milliseconds (ticks) at which loading of the ad started, or 0 once it was shown.
     */
    private long startTime = 0L;

    /**
     * Builds the task shared by showOnUiThread and showDelayed, so both paths follow the same
     * active check and start-time reset.
     */
    private Runnable createShowTask(final View view, final String adType) {
        return new Runnable() {
            @Override
            public void run() {
                if (active) {
                    view.setVisibility(View.VISIBLE);
                    notifyListener(true);
                    // Only the first show after load() takes this branch, because startTime is
                    // reset to 0 right after.
                    if (0L != startTime) {
                        long loadDuration = SystemClock.elapsedRealtime() - startTime;
                        startTime = 0L;
                    }
                }
            }
        };
    }

    /**
     * Destroys resources held by this ad. This method is called by {@link #stop()}
     * so no need to call it specifically.
     */
    protected abstract void destroy();

    /**
     * Callback invoked when the device configuration changes.
     *
     * @param context           The context in which the configuration changes.
     * @param configLayoutState The new configuration layout state.
     */
    public abstract void onConfigurationChanged(Context context, Configuration configLayoutState);

    /**
     * Asks this ad to load all of its resources.
     *
     * @param context  The context used to load resources (such as assets or other views).
     * @param manager  The ad views will be added to the layout as children of this manager.
     * @param adUnitId The unit id by which this ad should be requested.
     */
    public void load(Context context, AdsManager manager, String resolution, String adUnitId, String prefsKeyNetwork, boolean useStaging) {
        this.context = context;
        // elapsedRealtime is monotonic, so wall-clock changes during loading do not affect the
        // measured duration.
        startTime = SystemClock.elapsedRealtime();
    }

    /**
     * Makes the specified view visible on the UI thread.
     *
     * @param view   The view to show.
     * @param adType The type of ad being shown.
     */
    protected void showOnUiThread(final View view, final String adType) {
        AdsManager.runOnUiThread(createShowTask(view, adType));
    }

    /**
     * Makes the specified view visible on screen using a handler with a delay.
     *
     * @param view         The view to show.
     * @param adType       The type of ad being shown.
     * @param delayInMills The amount of time in milliseconds to wait before showing the view.
     */
    protected void showDelayed(final View view, final String adType, long delayInMills) {
        // The delayed task is not removed by stop(). If it fires after stop(), it is ignored
        // through the active flag.
        new Handler(Looper.getMainLooper()).postDelayed(createShowTask(view, adType), delayInMills);
    }

    /**
     * Adds the view to the layout and assumes it is the main layout of the manager (occupies it fully).
     *
     * @param manager The manager of the layout to which the view should be added.
     * @param view    The view to add to the manager.
     */
    protected void addView(AdsManager manager, View view) {
        addView(manager, view, null);
    }

    /**
     * Adds the view to the layout using the supplied layout params.
     *
     * @param manager      The manager of the layout to which the view should be added.
     * @param view         The view to add to the manager.
     * @param layoutParams Params used to define the view dimensions in the layout.
     */
    protected void addView(AdsManager manager, View view, FrameLayout.LayoutParams layoutParams) {
        if (layoutParams == null) {
            // Index 0 places the ad first among the manager's children.
            manager.addView(view, 0);
        } else {
            manager.addView(view, 0, layoutParams);
        }
    }

    /**
     * Provides a callback object to inform about visibility changes.
     *
     * @param listener The object to inform about visibility changes.
     */
    public void setListener(VisibilityListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the unit id of the ad.
     */
    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    /**
     * Calls the listener of the specified change in visibility (if it happens to exist).
     *
     * @param visible The new visibility state.
     */
    protected void notifyListener(boolean visible) {
        if (null != listener) {
            listener.onVisibilityChanged(visible);
        }
    }

    /**
     * Destroys the ad resources and marks this ad as no longer active.
     */
    public void stop() {
        // After this, any show or hide task still queued becomes a no-op because it checks active.
        destroy();
        active = false;
    }

    /**
     * Callback invoked when the ad was clicked on.
     */
    protected void onAdClicked2(String adUnitId) {
    }

    /**
     * Informs the listener on the UI thread that the ad is no longer visible.
     */
    public void hide() {
        AdsManager.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skipped after stop(), so a stopped ad never reports being hidden.
                if (active) {
                    notifyListener(false);
                }
            }
        });
    }

    /**
     * Callback to be called whenever visibility changed.
     */
    public static interface VisibilityListener {

        /**
         * Called when visibility is changed.
         *
         * @param visible The new visibility state.
         */
        public void onVisibilityChanged(boolean visible);
    }
}
