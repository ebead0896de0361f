/*
 * Feed card that runs a safe clean with the options the user checks. injectContent attaches and
 * refreshes the holder. onCleanClicked switches the holder layout, configures the cleaner scan
 * groups from the selected options, registers cleanerListener, starts cleaning and reports the
 * planned byte count to the callback. When cleaning finishes, the listener reports the cleaned
 * bytes, sends a campaign event and consumes the card. If the card is destroyed after a clean was
 * started, onDestroy removes the listener and consumes the card itself.
 */
package com.avast.android.mobilesecurity.app.cleanup;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.CleanupFinishedEvent;
import com.obvivik.tablet.billing.CleaningResult;
import com.obvivik.tablet.billing.LargeItemGroup;
import com.obvivik.tablet.billing.UnusedApkGroup;
import com.obvivik.tablet.billing.AppItemGroup;
import com.obvivik.tablet.billing.SharedFoldersGroup;
import com.obvivik.tablet.billing.ThumbnailFolderGroup;
import com.obvivik.tablet.billing.DiskWasteGroup;
import com.obvivik.tablet.billing.SafeCleanCardShownEvent;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.cleanercore.CleanerService;
import com.avast.android.cleanercore.callback.CleanerListener;
import com.avast.android.cleanercore.scanner.ScannerGroupSettings;
import com.avast.android.feed.cards.AbstractCustomCard;
import com.avast.android.feed.cards.FeedItemViewHolder;
import com.avast.android.mobilesecurity.campaign.CampaignEventListener;
import com.avast.android.mobilesecurity.view.CardLifecycleListener;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;

import dagger.Lazy;

import java.lang.ref.WeakReference;

@AutoFactory
public class SafeCleanCustomCard extends AbstractCustomCard implements SafeCleanCustomCardViewHolder.SafeCleanCallbacks, CardLifecycleListener {

    /**
     * Weak, so the card does not keep the caller alive. It is cleared in onDestroy, after which
     * both callbacks are skipped.
     */
    private final WeakReference<SafeCleanCallback> listenerRef;

    private final Lazy<Tracker> tracker;

    private WeakReference<SafeCleanCustomCardViewHolder> holderRef;

    /**
     * Bound to the constructing thread's Looper, so the card must be created on a thread that has
     * one.
     */
    private final Handler handler;

    private boolean attached;

    private CampaignEventListener campaignHelper;

    /**
     * Becomes true once a clean has been started; onDestroy then consumes the card and resets the
     * flag.
     */
    private boolean pendingConsume;

    public SafeCleanCustomCard(SafeCleanCallback listener, @Provided Lazy<Tracker> tracker, @Provided CampaignEventListener campaignHelper) {
        super("custom_card_safe_clean", SafeCleanCustomCardViewHolder.class, R.layout.view_safe_clean_card);
        listenerRef = new WeakReference<>(listener);
        this.tracker = tracker;
        this.campaignHelper = campaignHelper;
        handler = new Handler();
        attached = false;
    }

    @Override
    public void injectContent(FeedItemViewHolder viewHolder, boolean layoutChanged, Activity activity) {
        // Set before the onResume call below so the refresh is not skipped.
        attached = true;
        SafeCleanCustomCardViewHolder holder = (SafeCleanCustomCardViewHolder) viewHolder;
        // Set up card interaction callbacks
        holder.setViewHolderCallbacks(this);

        // Keep a weak reference to the view holder for later refreshes
        holderRef = new WeakReference<>(holder);

        // Refresh the card now
        onResume();

        // Track card shown on the next UI cycle
        handler.post(new Runnable() {
            // Runs on the next message, so the shown event is sent after binding completes.
            @Override
            public void run() {
                trackCardShown();
            }
        });
    }

    @Override
    public void onResume() {
        if (!attached) {
            // We cannot refresh the card without proper content yet
            return;
        }

        // Refresh the card
        refreshHolder();
    }

    private void refreshHolder() {
        SafeCleanCustomCardViewHolder holder = getHolder();
        if (holder == null) {
            // The view holder may already be gone
            return;
        }

        holder.refreshData();
    }

    /**
     * Nothing is registered on resume here, so pausing has nothing to undo; the cleaner listener
     * is removed only in onDestroy.
     */
    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
        // Holder cleanup happens only while it is still reachable, but the listener removal and
        // callback clearing below always run.
        SafeCleanCustomCardViewHolder holder = getHolder();
        if (holder != null) {
            // Ask the holder to free resources
            holder.onDestroyParentView();

            // Eventually clear the weak reference
            holderRef.clear();
        }

        // Unregisters the listener added in onCleanClicked so later cleaning results no longer
        // reach this card.
        CleanerService.removeListener(cleanerListener);
        listenerRef.clear();

        // Consumes the card on destroy only when a clean was started.
        if (pendingConsume) {
            consumeCard();
            pendingConsume = false;
        }
    }

    @Override
    public void onDetermineLayout() {
        // Fall back to the default layout
        if (mLayout == 0) {
            mLayout = R.layout.view_safe_clean_card;
        }
    }

    @Override
    public void trackCardShown() {
        if (!mShown) {
            // Send analytic event
            tracker.get().track(new SafeCleanCardShownEvent());
        }

        super.trackCardShown();
    }

    @Override
    public void onCleanClicked(View view) {
        SafeCleanCustomCardViewHolder holder = getHolder();
        if (holder == null) {
            // The view holder may already be gone
            return;
        }

        // The layout is switched before the selections are read and cleaning starts.
        holder.switchLayout(1);
        // Index 0 drives DiskWasteGroup, 1 drives SharedFoldersGroup and 2 drives UnusedApkGroup,
        // so the array must hold at least three entries.
        boolean[] selectedOptions = holder.getSelectedOptions();

        ScannerGroupSettings scanner = CleanerService.getGroupSettings(mContext);
        // Enable or disable scan groups by their class
        scanner.setGroupEnabled(LargeItemGroup.class, false);
        // Large items, app items and thumbnails are always disabled; only three groups follow the
        // user. For example, selections {true, false, true} enable DiskWasteGroup and
        // UnusedApkGroup and disable SharedFoldersGroup.
        scanner.setGroupEnabled(AppItemGroup.class, false);
        scanner.setGroupEnabled(SharedFoldersGroup.class, selectedOptions[1]);
        scanner.setGroupEnabled(ThumbnailFolderGroup.class, false);
        scanner.setGroupEnabled(UnusedApkGroup.class, selectedOptions[2]);
        scanner.setGroupEnabled(DiskWasteGroup.class, selectedOptions[0]);

        // Start the clean request
        CleanerService.addListener(cleanerListener);
        // The listener is added before cleaning starts, so a result delivered right after the
        // start is not missed.
        CleanerService.startCleaning(mContext);

        // If the callback was already collected or cleared, the requested byte count is not
        // reported.
        SafeCleanCallback listener = listenerRef.get();
        if (listener != null) {
            listener.onCleanRequested(holder.getSelectedBytesToClean());
        }

        // Set last, once cleaning has been started.
        pendingConsume = true;
    }

    /**
     * One instance per card, created with the card, so removeListener in onDestroy removes exactly
     * what onCleanClicked added.
     */
    private final CleanerListener cleanerListener = new CleanerListener() {
        @Override
        public void onCleaningFinished(CleaningResult cleanerScanResult) {
            SafeCleanCallback listener = listenerRef.get();
            if (listener != null) {
                // The cleaned byte count comes from the result, not from the estimate sent in
                // onCleanRequested.
                listener.onCleaned(cleanerScanResult.getCleanedBytes());
            }

            campaignHelper.reportEvent(new CleanupFinishedEvent(null));

            // The card is consumed as soon as cleaning completes.
            consumeCard();
        }

        @Override
        public void onCleaningProgress(CleaningResult cleanerScanResult) {

        }
    };

    /**
     * Returns null before injectContent and after the holder is collected or cleared.
     */
    private SafeCleanCustomCardViewHolder getHolder() {
        return (holderRef != null) ? holderRef.get() : null;
    }

    /**
     * Callback notified about safe clean requests and results.
     */
    public interface SafeCleanCallback {
        /**
         * Invoked when safe clean has been requested.
         * @param bytesToRemove total bytes to remove
         */
        void onCleanRequested(long bytesToRemove);

        /**
         * Invoked when safe clean has finished.
         * @param bytesToRemove total bytes removed
         */
        void onCleaned(long bytesToRemove);
    }
}
