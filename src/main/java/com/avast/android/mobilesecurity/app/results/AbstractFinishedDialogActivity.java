/*
 * Hosts an out-of-app finished dialog on an empty black screen and, for unlicensed users when
 * onSignedIn allows it, fills that dialog with a feed. Subclasses validate and read their intent
 * extras in onCreate, then configure the dialog through setupDialog. onResume recreates the feed
 * view, starts the feed load and shows or rebuilds the dialog under the tag "finished_dialog".
 * Loading runs through the shared Feed instance: FeedLoadListener waits for this activity's feed
 * id, then bindFeedAdapter asks for the feed data and attaches an adapter, while WeakFeedRefresher
 * redraws the feed view on updates without holding it strongly. dismissDialog closes both the
 * dialog and the activity.
 */
package com.avast.android.mobilesecurity.app.results;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.feed.Feed;
import com.avast.android.feed.FeedData;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.feed.FeedDataListenerAdapter;
import com.avast.android.mobilesecurity.app.feed.FeedStatusListenerAdapter;
import com.avast.android.mobilesecurity.base.BaseActivity;
import com.avast.android.mobilesecurity.feed.FeedIdResolver;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.view.CustomOutAppDialogFeed;

import dagger.Lazy;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public abstract class AbstractFinishedDialogActivity extends BaseActivity implements FinishedDialogCallbacks {

    @Inject
    Lazy<FeedIdResolver> mFeedIdResolver;
    @Inject
    LicenseStatus mLicenseCheckHelper;
    /**
     * Resolved in maybeLoadFeed; the load callbacks compare against it so they can ignore events
     * for other feeds.
     */
    private String feedId;
    private Feed feed;
    private FeedData feedData;
    private FeedLoadListener feedStatusListener;
    /**
     * Recreated on each bind; it references dialogFeed only weakly, so a pending feed update
     * cannot keep the view and this activity's context alive.
     */
    private WeakFeedRefresher feedDataListener;
    private CustomOutAppDialogFeed dialogFeed;

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.from(this).getComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // hasValidExtras runs before super.onCreate and before readExtras, and readExtras only
        // runs when the extras passed it, so subclasses can read them there without further
        // checks.
        if (!hasValidExtras()) {
            // either there are no params or they are invalid, close activity
            super.onCreate(savedInstanceState);
            finish();
            return;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty_black);
        readExtras();
    }

    @Override
    protected void onDestroy() {
        // let's not leak the context
        if (dialogFeed != null) {
            dialogFeed.setFeedAdapter(null);
        }
        if (feed != null && feedStatusListener != null) {
            feed.removeOnFeedStatusChangeListener(feedStatusListener);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (dialogFeed != null) {
            // clear the old reference to avoid leaking the context
            dialogFeed.setFeedAdapter(null);
        }
        // Built before maybeLoadFeed and showFinishedDialog, because bindFeedAdapter and the
        // dialog builder both use this instance.
        dialogFeed = new CustomOutAppDialogFeed(this);
        maybeLoadFeed();
        Fragment existingDialog = getSupportFragmentManager().findFragmentByTag("finished_dialog");
        // No dialog under the tag means a first show. A dialog found here means the activity came
        // back with a dialog already restored; that dialog is rebuilt and reported with true.
        if (existingDialog == null) {
            showFinishedDialog(false);
        } else {
            // the whole dialog is reconstructed, so the old one is dismissed
            if (existingDialog instanceof com.avast.android.ui.dialogs.OutAppDialog) {
                ((com.avast.android.ui.dialogs.BaseDialog) existingDialog).dismiss();
            }
            showFinishedDialog(true);
        }
    }

    private void maybeLoadFeed() {
        // The feed is loaded only for users without a license, and only when the subclass's
        // onSignedIn returns true; otherwise feedId stays null and no listener is registered.
        if (!mLicenseCheckHelper.isLicensed() && onSignedIn()) {
            feedId = mFeedIdResolver.get().getFeedId(10);
            loadFeed();
        }
    }

    private void loadFeed() {
        feed = Feed.getInstance();
        // Clearing feedData lets bindFeedAdapter attach an adapter once for this load.
        feedData = null;
        feedDataListener = null;

        // When no reload is needed the method binds the current data and returns before adding a
        // listener.
        if (!feed.needsReload(feedId, null)) {
            FeatureTags.feed.debug("Not need to reload feed for " + feedId);
            bindFeedAdapter();
            return;
        }

        // One listener instance is reused across resumes; onLoadFinished removes it after a
        // matching load.
        if (feedStatusListener == null) {
            feedStatusListener = new FeedLoadListener();
        }
        this.feed.addOnFeedStatusChangeListener(feedStatusListener);
        this.feed.load(feedId);
    }

    private void bindFeedAdapter() {
        // The null check turns a second call for the same load into a no-op.
        if (feedData == null) {
            feedDataListener = new WeakFeedRefresher(dialogFeed);
            feedData = feed.getFeedData(feedId, null, feedDataListener);
            // getFeedData may return null; in that case no adapter is set and the feed view stays
            // empty.
            if (feedData != null && dialogFeed != null) {
                dialogFeed.setFeedAdapter(feedData.createAdapter(AbstractFinishedDialogActivity.this));
            }
        }
    }

    private void showFinishedDialog(boolean reopenDetectedFromDialogStateChange) {
        com.avast.android.ui.dialogs.OutAppDialog.Builder builder =
                setupDialog(com.avast.android.ui.dialogs.OutAppDialog.createBuilder(this, getSupportFragmentManager()));

        // Uses the same onSignedIn check as maybeLoadFeed; for licensed users the view is still
        // attached, but no load is started.
        if (onSignedIn()) {
            builder.setFeed(dialogFeed);
        }

        builder.show();

        // Runs after show so subclasses react once the dialog is up; the flag is true when an
        // existing dialog was rebuilt in onResume.
        onDialogShown(reopenDetectedFromDialogStateChange);
    }

    /**
     * Simply call this method when Finished Dialog is dismissed.
     */
    protected void dismissDialog() {
        Fragment dialog = getSupportFragmentManager().findFragmentByTag("finished_dialog");
        // dismissAllowingStateLoss lets the dismissal go through even after state was saved; if no
        // dialog is found, the activity still finishes.
        if (dialog instanceof DialogFragment) {
            ((DialogFragment) dialog).dismissAllowingStateLoss();
        }
        finish();
        overridePendingTransition(0, 0); // no animations
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {
    }

    @Override
    protected void showAdConsentIfNeeded() {
    }

    @Override
    public void onSettingsClicked(int requestCode) {
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
    }

    /**
     * @return true if the Out App Dialog feed should be displayed, in which case it is loaded by this Activity.
     */
    public boolean onSignedIn() {
        // Defaults to false, so subclasses that do not override it show no feed.
        return false;
    }

    @Override
    public void onDialogCancelled(int requestCode) {
    }

    private class FeedLoadListener extends FeedStatusListenerAdapter {
        @Override
        public void onLoadFinished(String feedId, boolean isNewFeed) {
            // Events for other feed ids are ignored. The listener is removed before binding so
            // that later loads on the shared Feed do not trigger another bind.
            if (feedId.equals(AbstractFinishedDialogActivity.this.feedId)) {
                AbstractFinishedDialogActivity.this.feed.removeOnFeedStatusChangeListener(this);
                bindFeedAdapter();
            }
        }

        @Override
        public void onLoadFailed(String feedId) {
            if (feedId.equals(AbstractFinishedDialogActivity.this.feedId)) {
                AbstractFinishedDialogActivity.this.feed.removeOnFeedStatusChangeListener(this);
                FeatureTags.feed.warn("Failed to load feed: " + feedId);
            }
        }
    }

    /**
     * Static, so it holds no implicit reference to the activity.
     */
    private static class WeakFeedRefresher extends FeedDataListenerAdapter {
        private final WeakReference<CustomOutAppDialogFeed> feedRef;

        WeakFeedRefresher(CustomOutAppDialogFeed feed) {
            this.feedRef = new WeakReference<>(feed);
        }

        @Override
        public void onFeedUpdated(String feedId) {
            CustomOutAppDialogFeed feed = feedRef.get();
            if (feed != null) { // the feed view may already be gone
                feed.showFeed();
            }
        }
    }
}
