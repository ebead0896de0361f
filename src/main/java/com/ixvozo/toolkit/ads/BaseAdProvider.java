/*
 * Holds the lifecycle shared by the ad providers. initialize stores the context and load start
 * time, and subclasses add their view through addAdView. They then report through showAd,
 * showAdDelayed or notifyFailed, and destroy releases the view and clears active. Every report
 * runs on the main thread and is dropped once active is false, so a late callback after destroy
 * never reaches the single AdLoadListener set through setListener.
 */
package com.ixvozo.toolkit.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

public abstract class BaseAdProvider
{
    protected Context context;

    protected String adUnitId;

    /**
     * Starts true and only destroy sets it false; nothing sets it back.
     */
    protected boolean active = true;


    /**
     * Zero means no load is being timed; it is set at initialize and cleared after the first
     * successful show.
     */
    private long loadStartTime = 0;

    protected abstract void releaseResources();

    /**
     * Stores only the context and start time; the ids and test flag are left to subclasses, which
     * call this first.
     */
    public void initialize(Context context, final AdsManager manager, final String providerName, String adUnitId, String adUnitId2, boolean testMode)
    {
        this.context = context;
        loadStartTime = SystemClock.elapsedRealtime();
    }

    public void destroy()
    {
        // Resources are released before active is cleared; tasks already queued still check active
        // when they run.
        releaseResources();
        active = false;
    }

    protected void addAdView(AdsManager manager, View adView)
    {
        addAdViewWithLayout(manager, adView, null);
    }


    protected void addAdViewWithLayout(final AdsManager manager, final View adView, final FrameLayout.LayoutParams layoutParams)
    {
        // Removal happens at once, but the add is posted and runs later on the manager's queue.
        // The view goes in at index 0.
        manager.removeAllViews();
        manager.post(new Runnable()
        {
            public void run()
            {
                if (layoutParams == null)
                    manager.addView(adView, 0);
                else
                    manager.addView(adView, 0, layoutParams);
            }
        });
    }

    public interface AdLoadListener
    {
        void onResult(boolean isSuccess);
    }

    private AdLoadListener listener;

    public abstract void onConfigurationChanged(Context context, Configuration newConfig);

    public void setListener(AdLoadListener listener)
    {
        this.listener = listener;
    }

    protected void notifyListener(boolean isSuccess)
    {
        // With no listener set, results are dropped silently.
        if (listener != null)
        {
            listener.onResult(isSuccess);
        }
    }

    public void setAdUnitId(String adUnitId)
    {
        this.adUnitId = adUnitId;
    }

    protected void trackClick(String adUnitId)
    {
        // Currently not implemented
    }

    private Runnable createShowTask(final View adView, final String source)
    {
        return new Runnable()
        {

            @Override
            public void run()
            {
                // Ignore results that arrive after the provider was destroyed
                if (active)
                {
                    adView.setVisibility(View.VISIBLE);
                    notifyListener(true);

                    // Only the first show after initialize is timed, because the value is reset to
                    // 0 just below.
                    if (loadStartTime != 0)
                    {
                        long loadDuration = SystemClock.elapsedRealtime() - loadStartTime;
                        loadStartTime = 0;
                    }
                }
            }
        };
    }

    protected void showAd(View adView, String source)
    {
        AdsManager.runOnMainThread(createShowTask(adView, source));
    }

    protected void showAdDelayed(View adView, String source, long delay)
    {
        Handler handler = new Handler(Looper.getMainLooper());
        // Uses a main-looper handler, so the delay is in milliseconds and the active check happens
        // when the task fires, not when it is scheduled.
        handler.postDelayed(createShowTask(adView, source), delay);
    }

    public void notifyFailed()
    {
        AdsManager.runOnMainThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (active)
                    notifyListener(false);
            }
        });
    }
}
