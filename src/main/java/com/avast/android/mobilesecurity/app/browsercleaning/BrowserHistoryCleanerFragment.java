/*
 * Screen that runs browser history cleaning through a bound BrowserHistoryCleanerService and then
 * moves on to a results feed. When its view is created it loads the feed once, remembering this
 * across saved state, and shows the current number of history rows. onStart binds the service, and
 * the connection registers this fragment as a listener and starts the feature unless it is already
 * running. A result callback updates the CleanerViewModel, animates the icon, and after 1500 ms
 * opens the feed activity and closes the screen. onStop records whether cleaning was still running
 * and unbinds; a back press stops the service and closes without showing results.
 */
package com.avast.android.mobilesecurity.app.browsercleaning;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.BrowserHistoryCleanerBinding;
import com.obvivik.tablet.billing.CleanerViewModel;
import com.obvivik.tablet.billing.TypeEightTimedEvent;
import com.avast.android.burger.Burger;
import com.avast.android.feed.Feed;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.feed.FeedActivity;
import com.avast.android.mobilesecurity.app.main.NavigationListener;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.feed.FeedIdResolver;
import com.avast.android.mobilesecurity.feed.FeedLoadOptionsFactory;
import com.avast.android.mobilesecurity.feed.FeedResultsFlowFactory;
import com.avast.android.mobilesecurity.service.feature.BaseFeatureService;
import com.avast.android.mobilesecurity.service.feature.BrowserHistoryCleanerService;
import com.avast.android.mobilesecurity.service.feature.FeatureBase;
import com.avast.android.mobilesecurity.service.feature.FeatureListener;
import com.avast.android.mobilesecurity.service.feature.FeatureResult;
import com.avast.android.mobilesecurity.util.DeviceUtils;
import com.avast.android.mobilesecurity.util.ViewAnimations;

import dagger.Lazy;

import javax.inject.Inject;

public class BrowserHistoryCleanerFragment extends ToolbarFragment implements FeatureListener<FeatureBase, FeatureResult> {
    /**
     * Set only when the host activity implements NavigationListener; otherwise it stays null,
     * which is why every use is null-checked.
     */
    private NavigationListener listener = null;
    /**
     * Binder of the connected service; null before it connects, after it disconnects and after
     * unbindCleanerService.
     */
    private BaseFeatureService.FeatureBinder featureService;
    /**
     * Set in onStop; on the next connection, if this is true and the service has stopped running,
     * the results step runs instead of a new start.
     */
    private boolean wasCleaningOnStop;
    /**
     * Set by getFragment so that onStart schedules the delayed results step again if the fragment
     * stopped before it ran.
     */
    private boolean cleanRequested;
    /**
     * Keeps the exit path from running twice once the service's stop() has reported success.
     */
    private boolean wipeStarted;
    private CleanerViewModel summaryView;
    private BrowserHistoryCleanerBinding binding;
    /**
     * The result of bindService; unbinding happens only when this is true, because unbindService
     * throws IllegalArgumentException for a connection that was never bound.
     */
    private boolean serviceBound;

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // With a null binder there is nothing to listen to, so no listener is registered and
            // no work starts.
            if (iBinder == null) {
                return;
            }

            featureService = (BaseFeatureService.FeatureBinder) iBinder;
            featureService.addListener(BrowserHistoryCleanerFragment.this, true);

            // When the service is already running, the fragment only listens and the result
            // arrives through onCleanerResultChanged.
            if (!featureService.isRunning()) {
                // Cleaning finished while the fragment was stopped, so it goes straight to the
                // delayed results step.
                if (wasCleaningOnStop) {
                    getFragment();
                } else if (!cleanRequested) {
                    featureService.start(2);
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Only the binder is dropped; serviceBound stays true, so onStop still unbinds the
            // connection.
            featureService = null;
        }
    };

    @BindView(R.id.history_cleaner_title)
    TextView mTitle;

    @BindView(R.id.history_cleaner_subtitle)
    TextView mSubtitle;

    @Inject
    Lazy<FeedIdResolver> mFeedIdResolver;

    @Inject
    Lazy<FeedResultsFlowFactory> mFeedResultsFlowFactory;

    @Inject
    Lazy<Feed> mFeed;

    @Inject
    BrowserHistoryCleaner mHistoryCleaner;

    @Inject
    ActivityRouter mActivityRouter;

    @Inject
    Burger mBurger;

    private Unbinder unbinder;
    /**
     * Ensures the feed is requested only once for this fragment, even when the fragment is
     * recreated; the value is saved in onSaveInstanceState.
     */
    private boolean feedLoadRequested;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        if (activity instanceof NavigationListener) {
            listener = (NavigationListener) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fresh creation starts at false; a recreation restores the saved value, so the feed is
        // not loaded again.
        feedLoadRequested = savedInstanceState != null && savedInstanceState.getBoolean("feed_load_requested");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BrowserHistoryCleanerBinding.inflate(inflater, container, false);
        // A new view model is built with each view, so no state from an earlier view carries over.
        summaryView = new CleanerViewModel(getActivity(), 0);
        binding.setModel(summaryView);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills mTitle and mSubtitle through BrowserHistoryCleanerFragment_ViewBinding; the
        // returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        // The Lazy feed dependencies are first resolved here, and only when no load has been
        // requested yet.
        if (!feedLoadRequested) {
            String feedId = mFeedIdResolver.get().getFeedId(2);
            mFeed.get().load(feedId, mFeedResultsFlowFactory.get().create("browser_history_clean"), FeedLoadOptionsFactory.create(7));
            feedLoadRequested = true;
        }

        // Fills the item count and shows the toolbar for the newly created view.
        onCancelled();
    }


    private void onCancelled() {
        // The total is the sum of both browser types' row counts, each 0 when its queries fail;
        // for example, 12 DEFAULT rows plus 30 CHROME rows shows 42.
        int count = mHistoryCleaner.countHistory(BrowserHistoryCleaner.BrowserType.DEFAULT) +
                mHistoryCleaner.countHistory(BrowserHistoryCleaner.BrowserType.CHROME);

        summaryView.setItemCount(count);

        if (listener != null) {
            listener.setToolbarVisible(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Binding in onStart and unbinding in onStop ties the service connection to the time the
        // fragment is started.
        bindCleanerService();

        // Runs the results step again if it was requested but had not finished before the fragment
        // was last stopped.
        if (cleanRequested) {
            getFragment();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("feed_load_requested", feedLoadRequested);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Must be read before unbindCleanerService sets featureService to null.
        wasCleaningOnStop = featureService != null && featureService.isRunning();
        unbindCleanerService();
    }

    /**
     * Marks the results step as requested and posts it to run 1500 ms later on the view; when it
     * runs, it records a TypeEightTimedEvent with value 0 and then calls showCleanedResult.
     */
    private void getFragment() {
        cleanRequested = true;
        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the fragment stopped during the delay, nothing runs now; onStart posts the
                // step again because cleanRequested is still set.
                if (!isStarted() || !cleanRequested) {
                    return;
                }
                cleanRequested = false;

                mBurger.addEvent(new TypeEightTimedEvent(getContext(), System.currentTimeMillis(), 0));

                showCleanedResult();
            }
        }, 1500);
    }

    /**
     * When started, fades out the title and the subtitle; only the end of the subtitle fade opens
     * the feed activity and closes the screen. When not started, it sets cleanRequested so the
     * next onStart tries again.
     */
    private void showCleanedResult() {
        if (isStarted()) {
            ViewAnimations.fadeOutAndHide(mTitle);
            ViewAnimations.fadeOutAndHide(mSubtitle, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The animation can end after the fragment has been removed, when
                    // getActivity() would return null, so navigation is skipped.
                    if (!isAdded()) {
                        return;
                    }
                    mActivityRouter.open(getActivity(), 23, FeedActivity.createArguments(7, 3));
                    if (listener != null) {
                        listener.setDrawerEnabled(true);
                    }
                    closeFragment();
                    // The activity transition animation is turned off on every device except large
                    // tablets.
                    if (!DeviceUtils.isLargeTablet(getContext())) {
                        getActivity().overridePendingTransition(0, 0);
                    }
                }
            });
        } else {
            cleanRequested = true;
        }
    }

    private void bindCleanerService() {
        Intent serviceIntent = new Intent(getActivity(), BrowserHistoryCleanerService.class);
        // BIND_AUTO_CREATE creates the service if it is not already running; a false result means
        // no binding and no connection callbacks.
        serviceBound = getActivity().bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private void unbindCleanerService() {
        if (serviceBound) {
            if (featureService != null) {
                // The listener is removed before unbinding so that no more callbacks reach a
                // stopped fragment.
                featureService.removeListener(this, true);
                featureService = null;
            }
            getActivity().unbindService(serviceConnection);
            serviceBound = false;
        }
    }

    @Override
    protected void injectDependencies() {
        // Fills the @Inject fields from the application's component through the members injector.
        MobileSecurityApplication.from(getActivity()).getComponent().inject(this);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.feature_browser_history_cleaner_activity_title);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, mTitle and mSubtitle are null, so no view code may run after this
        // point.
        unbinder.unbind();
    }

    @Override
    public boolean consumesBackPress() {
        // The back press is always consumed; the fragment closes itself through the exit path
        // instead of the default back handling.
        wipeHistoryOnExit();
        return true;
    }

    private void wipeHistoryOnExit() {
        if (!wipeStarted) {
            if (featureService != null) {
                // Stores the result of stop(); if it returns false or no service is bound, a later
                // back press runs the exit path again.
                wipeStarted = featureService.stop();
            }

            if (listener != null) {
                listener.setDrawerEnabled(true);
            }

            // Value 1 marks this exit path; the results path records the same event type with 0.
            mBurger.addEvent(new TypeEightTimedEvent(getContext(), System.currentTimeMillis(), 1));

            closeFragment();
        }
    }

    @Override
    public void onProgress(int cleanerId, FeatureBase state) {
        // Callbacks can arrive after the fragment is detached, so they are ignored then.
        if (!isAdded()) {
            return;
        }

        // Only state updates for cleaner id 3 reach the view model; all other ids are ignored.
        if (cleanerId == 3) {
            summaryView.setState(state);
            binding.executePendingBindings();
        }
    }

    @Override
    public void onResult(int cleanerId, FeatureResult result) {
        if (!isAdded()) {
            return;
        }

        // The same id filter as the state callback; a matching result shows the result visuals and
        // schedules the delayed results step.
        if (cleanerId == 3) {
            summaryView.setResult(result);
            animateResultViews();
            getFragment();
        }
    }

    /**
     * Fades out the progress circle and fades in the result icon.
     */
    private void animateResultViews() {
        binding.progressCircle.animate().alpha(0).scaleX(0).scaleY(0);
        // The icon is reset to zero before animating so it always grows in from nothing, whatever
        // size it had before.
        binding.icon.setAlpha(0f);
        binding.icon.setScaleX(0f);
        binding.icon.setScaleY(0f);
        binding.icon.animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f);
    }


    @Override
    public void onListenerCountChanged(int featureId, int status, int containerId) {
        // Not implemented
    }

    @Override
    public void onStarted(int percent) {
        // Not implemented
    }

    @Override
    public void onStopped(int status) {
        // Not implemented
    }

    @Override
    protected String getScreenName() {
        return "browser_history_cleaner";
    }
}
