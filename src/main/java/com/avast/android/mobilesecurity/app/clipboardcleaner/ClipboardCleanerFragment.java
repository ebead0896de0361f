/*
 * Runs a clipboard cleaning pass as a progress screen and then hands off to the feed. The fragment
 * preloads the feed, binds to ClipboardCleanerService in onStart and registers itself as listener,
 * then starts feature 2 unless it is already running. Progress and finish callbacks drive
 * ClipboardCleanerViewModel through the binding, and a short fade sequence after finishing ends in
 * openFeed, which routes to FeedActivity and closes this screen. onStop unregisters and unbinds,
 * so every onStart rebinds; the running state captured at stop decides, on reconnection, whether
 * to open the feed or start another run.
 */
package com.avast.android.mobilesecurity.app.clipboardcleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.ClipboardCleanerBinding;
import com.obvivik.tablet.billing.TypeFiveTimedEvent;
import com.avast.android.burger.Burger;
import com.avast.android.feed.Feed;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.feed.FeedActivity;
import com.avast.android.mobilesecurity.app.main.NavigationListener;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.clipboardcleaner.ClipboardCleanerService;
import com.avast.android.mobilesecurity.feed.FeedResultsFlowFactory;
import com.avast.android.mobilesecurity.feed.FeedLoadOptionsFactory;
import com.avast.android.mobilesecurity.feed.FeedIdResolver;
import com.avast.android.mobilesecurity.service.feature.BaseFeatureService;
import com.avast.android.mobilesecurity.service.feature.FeatureBase;
import com.avast.android.mobilesecurity.service.feature.FeatureListener;
import com.avast.android.mobilesecurity.service.feature.FeatureResult;
import com.avast.android.mobilesecurity.util.ViewAnimations;

import dagger.Lazy;

import javax.inject.Inject;

public class ClipboardCleanerFragment extends ToolbarFragment implements FeatureListener<FeatureBase, FeatureResult> {

    public static final String ARG_IS_AUTOSTART = "feed_preloaded";
    private static final String SAVE_LOAD_REQUESTED = "feed_load_requested";
    private ClipboardCleanerBinding binding;
    private ClipboardCleanerViewModel viewModel;
    @Inject
    ActivityRouter mActivityRouter;

    @Inject
    Burger mBurger;

    @Inject
    Lazy<Feed> mFeed;

    @Inject
    Lazy<FeedIdResolver> mFeedIdResolver;

    @Inject
    Lazy<FeedResultsFlowFactory> mFeedResultsFlowFactory;

    private NavigationListener mHost = null;
    private BaseFeatureService.FeatureBinder mService;
    private boolean mBound;
    private boolean mResultHandled;

    private boolean mIsAutostart;
    private boolean mIsLoadRequested;
    private boolean mNeedToOpenFeed;
    private boolean mVPNServiceRunning;

    /**
     * Null extras and extras without the key both pass. Only a present key holding a non-Boolean
     * value fails, so a String "true" is rejected.
     */
    public static boolean isValidArguments(Bundle extras) {
        return (extras == null) || (!extras.containsKey(ARG_IS_AUTOSTART)) || (extras.get(ARG_IS_AUTOSTART) instanceof Boolean);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        final FragmentActivity activity = getActivity();
        if (activity instanceof NavigationListener) {
            mHost = (NavigationListener) activity;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Autostart defaults to false without arguments. The load flag survives recreation through
        // onSaveInstanceState, so the feed is not requested twice.
        mIsAutostart = (getArguments() != null) && getArguments().getBoolean(ARG_IS_AUTOSTART, false);
        mIsLoadRequested = savedInstanceState != null && savedInstanceState.getBoolean(SAVE_LOAD_REQUESTED);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ClipboardCleanerViewModel(getContext());
        binding = ClipboardCleanerBinding.inflate(inflater, container, false);
        binding.setModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The feed is loaded at most once across recreation, and never on autostart.
        if (!mIsLoadRequested && !mIsAutostart) {
            String feedId = mFeedIdResolver.get().getFeedId(2);
            mFeed.get().load(feedId, mFeedResultsFlowFactory.get().create("clip_clean"), FeedLoadOptionsFactory.create(5));
            mIsLoadRequested = true;
        }
        // Resets the gauge to zero without animation; the view model ignores this once finished.
        viewModel.setProgress(0f, false);
        if (mHost != null) {
            mHost.setToolbarVisible(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // open feed if it was requested while the fragment was not started
        if (mNeedToOpenFeed) {
            openFeed();
        } else {
            // Otherwise binds to the service. A pending feed skips binding because the screen is
            // about to close.
            onCancelled();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Captured before getFragment clears mService. onServiceConnected later reads it to tell a
        // run that ended while stopped from one that was never started.
        mVPNServiceRunning = mService != null && mService.isRunning();
        getFragment();
    }

    private void onCancelled() {
        final Intent intent = new Intent(getActivity(), ClipboardCleanerService.class);
        // mBound keeps the result of bindService, so getFragment only unbinds a connection that
        // was made.
        mBound = getActivity().bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }


    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            if (service == null) {
                return;
            }
            mService = (BaseFeatureService.FeatureBinder) service;
            mService.addListener(ClipboardCleanerFragment.this, true);
            // An idle service that was running at the last stop means the run ended while the
            // screen was away, so the feed opens. If it was not running then, a new run with id 2
            // starts. A service that is still running only gains the listener.
            if (!mService.isRunning()) {
                if (mVPNServiceRunning) {
                    openFeed();
                } else {
                    mService.start(2);
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            mService = null;
        }
    };

    /**
     * Detaches the listener and unbinds. It does nothing unless a bind succeeded, so a second call
     * has no effect.
     */
    private void getFragment() {
        if (mBound) {
            if (mService != null) {
                mService.removeListener(ClipboardCleanerFragment.this, true);
                mService = null;
            }

            // Unbind from the service
            getActivity().unbindService(mServiceConnection);
            mBound = false;
        }
    }

    private void openFeed() {
        // When the fragment is not started, the request is parked in mNeedToOpenFeed and onStart
        // performs it. The feed arguments differ only by autostart: 6 with it, 5 without.
        if (isStarted()) {
            mActivityRouter.open(getActivity(), 23, FeedActivity.createArguments(
                    mIsAutostart ? 6 : 5, 3));
            if (mHost != null) {
                mHost.setDrawerEnabled(true);
            }
            closeFragment();
        } else {
            // if needs to open feed but fragment is not started, wait until it is
            mNeedToOpenFeed = true;
        }
    }

    @Override
    public boolean consumesBackPress() {
        finishCleaning();
        return true;
    }

    private void finishCleaning() {
        // mResultHandled takes the return of stop(). With no bound service, or a false return, a
        // later back press repeats these steps and a finish callback can still arrive. The event
        // passed here carries 1; the finish path passes 0.
        if (!mResultHandled) {
            if (mService != null) {
                mResultHandled = mService.stop();
            }

            if (mHost != null) {
                mHost.setDrawerEnabled(true);
            }

            mBurger.addEvent(new TypeFiveTimedEvent(getContext(), System.currentTimeMillis(), 1));

            closeFragment();
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(SAVE_LOAD_REQUESTED, mIsLoadRequested);
    }

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.from(getActivity()).getComponent().inject(this);
    }

    @Override
    protected String getTitle() {

        return getString(R.string.feature_clipboard_cleaner_activity_title);
    }

    @Override
    protected String getScreenName() {
        return "clipboard_cleaner";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStarted(int id) {
    }

    @Override
    public void onProgress(int id, FeatureBase progress) {
        // Ignores callbacks after detach and for ids other than 2. executePendingBindings applies
        // the new progress at once rather than on the next frame.
        if (!isAdded() || id != 2) return;

        viewModel.setProgress(progress.getProgress(), true);
        binding.executePendingBindings();
    }

    @Override
    public void onResult(int id, FeatureResult result) {
        // Skipped once a back press has stopped the run successfully, so a cancelled clean never
        // fades out into the feed.
        if (!isAdded() || mResultHandled || id != 2) return;

        viewModel.setProgress(1f, false);
        viewModel.setFinished(true);

        // make sure the finish sequence can be seen by user
        getView().postDelayed(new Runnable() {

            @Override
            public void run() {
                // The fragment may be removed during the 1000 ms delay or during the fade, so each
                // step checks isAdded again.
                if (!isAdded()) return;

                ViewAnimations.fadeOutAndHide(binding.progressCircle);
                ViewAnimations.fadeOutAndHide(binding.summary);
                ViewAnimations.fadeOut(binding.title, View.INVISIBLE, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (!isAdded()) return;

                        // Only the title fade ends the sequence; the other two fades run alongside
                        // it without listeners.
                        mBurger.addEvent(new TypeFiveTimedEvent(getContext(), System.currentTimeMillis(), 0));

                        openFeed();
                    }
                });
            }
        }, 1000L);
    }

    @Override
    public void onStopped(int id) {
    }

    @Override
    public void onListenerCountChanged(int id, int event, int arg1) {

    }
}
