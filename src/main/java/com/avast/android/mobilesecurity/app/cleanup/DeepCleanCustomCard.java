/*
 * Feed card that points the user to a separate cleaner app. A click launches the app when its
 * package is installed, otherwise it opens a campaign link. The feed calls injectContent when the
 * card gets a view holder; this wires the callbacks, keeps a weak reference to the holder,
 * refreshes it and schedules the shown event. onResume and onPause pair calls to b and c on the
 * eventBus object, using the registered flag so each happens once per cycle. Install and uninstall
 * events for the cleaner package refresh the holder.
 */
package com.avast.android.mobilesecurity.app.cleanup;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppInstalledEvent;
import com.obvivik.tablet.billing.AppUninstalledEvent;
import com.obvivik.tablet.billing.DeepCleanCardShownEvent;
import com.obvivik.tablet.billing.MarketLinks;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Subscribe;
import com.avast.android.feed.cards.AbstractCustomCard;
import com.avast.android.feed.cards.FeedItemViewHolder;
import com.avast.android.mobilesecurity.util.PackageUtils;
import com.avast.android.mobilesecurity.view.CardLifecycleListener;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;

import dagger.Lazy;

import java.lang.ref.WeakReference;

@AutoFactory
public class DeepCleanCustomCard extends AbstractCustomCard implements DeepCleanCustomCardViewHolder.DeepCleanCallbacks, CardLifecycleListener {

    /**
     * Lazy, so the object is first obtained on the first onResume after the card is attached.
     */
    private final Lazy<EventBus> eventBus;

    private final Lazy<Tracker> tracker;

    /**
     * Weak, so the card does not keep the holder alive. Every use goes through getHolder and
     * tolerates null.
     */
    private WeakReference<DeepCleanCustomCardViewHolder> holderRef;

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the card must be
     * created on a thread that has one.
     */
    private final Handler handler;

    /**
     * Stays false until injectContent first runs, and onResume does nothing before then.
     */
    private boolean attached;

    /**
     * True between a b call and its matching c call, so neither is repeated when onResume runs
     * from both injectContent and the lifecycle.
     */
    private boolean registered;

    public DeepCleanCustomCard(@Provided Lazy<EventBus> eventBus, @Provided Lazy<Tracker> tracker) {
        // The layout passed here is the same one onDetermineLayout falls back to.
        super("custom_card_deep_clean", DeepCleanCustomCardViewHolder.class, R.layout.view_deep_clean_card);
        this.eventBus = eventBus;
        this.tracker = tracker;
        handler = new Handler();
        attached = false;
        registered = false;
    }

    @Override
    public void injectContent(FeedItemViewHolder viewHolder, boolean layoutChanged, Activity activity) {
        // Set before the onResume call below so that call actually refreshes and registers instead
        // of returning early.
        attached = true;
        DeepCleanCustomCardViewHolder holder = (DeepCleanCustomCardViewHolder) viewHolder;
        // Set up card interaction callbacks
        holder.setViewHolderCallbacks(this);

        // Keep a weak reference to the view holder for later refreshes
        holderRef = new WeakReference<>(holder);

        // Refresh the card now
        onResume();

        // Track card shown on the next UI cycle
        handler.post(new Runnable() {
            // Posting delays tracking until after the current message, so the shown event is sent
            // once binding has finished rather than during it.
            @Override
            public void run() {
                trackCardShown();
            }
        });
    }

    @Override
    public void onResume() {
        if (!attached) {
            // We cannot refresh or register the card without proper content yet
            return;
        }

        // Refresh the card
        refreshHolder();

        // Without this guard, every resume and every injectContent would call b again.
        if (!registered) {
            eventBus.get().register(this);
            registered = true;
        }
    }

    private void refreshHolder() {
        DeepCleanCustomCardViewHolder holder = getHolder();
        if (holder == null) {
            // The view holder may already be gone
            return;
        }

        holder.refreshData();
    }

    @Override
    public void onPause() {
        // Calls c only when b was called earlier, keeping the two balanced across repeated pauses.
        if (registered) {
            eventBus.get().unregister(this);
            registered = false;
        }
    }

    @Override
    public void onDestroy() {
        // If the holder is already gone there is nothing to free, and the weak reference already
        // yields null.
        DeepCleanCustomCardViewHolder holder = getHolder();
        if (holder == null) {
            // The view holder may already be gone
            return;
        }

        // Ask the holder to free resources
        holder.onDestroyParentView();

        // Eventually clear the weak reference
        holderRef.clear();
    }

    @Override
    public void onDetermineLayout() {
        // Fall back to the default layout
        if (mLayout == 0) {
            // Only a zero layout is replaced, so a layout chosen elsewhere is kept.
            mLayout = R.layout.view_deep_clean_card;
        }
    }

    @Override
    public void trackCardShown() {
        // The event is sent only while mShown is false; super.trackCardShown runs in both cases.
        if (!mShown) {
            // Send analytic event
            tracker.get().track(new DeepCleanCardShownEvent());
        }

        super.trackCardShown();
    }

    @Override
    public void onCleanClicked(View view) {
        // A click that arrives after the holder is gone does nothing.
        if (getHolder() == null) {
            // The view holder may already be gone
            return;
        }

        // If cleaner is already installed on device, run it
        if (PackageUtils.isPackageInstalled(mContext, MarketLinks.cleanerPackageName)) {
            PackageUtils.launchApp(mContext, MarketLinks.cleanerPackageName);
        } else {
            // Otherwise open the cleaner's link
            PackageUtils.openUri(mContext, MarketLinks.cleanerCampaignUri);
        }
    }

    /**
     * Annotated with Subscribe. Events for other packages are ignored; a match refreshes the holder so
     * it can reflect the cleaner app being present.
     */
    @Subscribe
    public void onApplicationInstalled(AppInstalledEvent event) {
        // Check if the cleaner app has been installed
        if (MarketLinks.cleanerPackageName.equals(event.getPackageName())) {
            // Refresh the card data
            refreshHolder();
        }
    }

    /**
     * Same check as the install handler, so removing the cleaner app also refreshes the holder.
     */
    @Subscribe
    public void onApplicationUninstalled(AppUninstalledEvent event) {
        // Check if the cleaner app has been uninstalled
        if (MarketLinks.cleanerPackageName.equals(event.getPackageName())) {
            // Refresh the card data
            refreshHolder();
        }
    }

    /**
     * Returns null both before injectContent has run and after the holder was collected or
     * cleared.
     */
    private DeepCleanCustomCardViewHolder getHolder() {
        return (holderRef != null) ? holderRef.get() : null;
    }

}
