/*
 * Shows the outcome of a scan as a collapsing header over a list of threats, risks and
 * vulnerabilities, and turns actions on list rows into uninstalls, file deletions, ignores and
 * false-positive reports. Results come from an IgnoredIssuesLoader started in onActivityCreated.
 * onLoadFinished passes each result to showResults, which fills the adapter and rebuilds the
 * header through updateHeader. Bus events remove rows as apps, files and vulnerabilities change.
 * Vulnerability changes that arrive while the fragment is not started wait in a queue that onStart
 * drains, and loader results are held back until the list's item animations settle. When no
 * threats or risks remain, the fragment shows a resolved hint, opens a feed screen and marks
 * itself to close on its next start.
 */
package com.avast.android.mobilesecurity.app.scanner;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.AppUninstalledEvent;
import com.obvivik.tablet.billing.AvscanThreatsFixedEvent;
import com.obvivik.tablet.billing.EngineResultHolder;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.FileDeletedEvent;
import com.obvivik.tablet.billing.PackageNameResolver;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Subscribe;
import com.obvivik.tablet.billing.ToolbarUtils;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.VulnerabilityStatusChangedEvent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.feed.FeedActivity;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.networksecurity.VpnItemHelper;
import com.avast.android.mobilesecurity.app.results.ShadowBackgroundDecoration;
import com.avast.android.mobilesecurity.app.scanner.IgnoredIssuesLoader.IgnoredIssuesResult;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.campaign.CampaignEventListener;
import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityResult;
import com.avast.android.mobilesecurity.scanner.db.dao.IgnoredResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.VirusScannerResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.VulnerabilityScannerResultDao;
import com.avast.android.mobilesecurity.scanner.db.model.VirusScannerResult;
import com.avast.android.mobilesecurity.scanner.db.model.VulnerabilityScannerResult;
import com.avast.android.mobilesecurity.scanner.engine.results.IgnoredIssuesCounter;
import com.avast.android.mobilesecurity.util.PermissionUtils;
import com.avast.android.mobilesecurity.util.ViewAnimations;
import com.avast.android.mobilesecurity.view.AnimatedGradientDrawable;
import com.avast.android.mobilesecurity.view.ThemeColors;
import com.avast.android.notification.NotificationCenter;
import com.avast.android.sdk.engine.ScanSession;
import com.avast.android.ui.view.FeedHeader;

import dagger.Lazy;

import java.io.File;
import java.sql.SQLException;
import java.util.LinkedList;
import java.util.Queue;

import javax.inject.Inject;

public class ScannerResultsFragment extends ToolbarFragment
		implements LoaderManager.LoaderCallbacks<IgnoredIssuesResult>, ScannerResultsAdapter.Listener {

	@Inject
	Lazy<Tracker> mTracker;

	@Inject
	ScanHelper mScannerResultsHelperFactory;

	@Inject
	VirusScannerResultDao mVirusScannerResultDao;

	@Inject
	VulnerabilityScannerResultDao mVulnerabilityScannerResultDao;

	@Inject
	IgnoredResultDao mIgnoredResultDao;

	@Inject
	AppSettings mSettings;

	@Inject
	EventBus mBus;

	@Inject
	ActivityRouter mActivityRouter;

	@Inject
	CampaignEventListener mAmsCampaigns;
	@Inject
	IgnoredIssuesCounter mIgnoredIssuesObservables;
	@Inject
	NotificationCenter mNotificationManager;
	@Inject
	VpnItemHelper mSecureLineItemHelper;
	@BindView(R.id.scanner_results_header)
	FeedHeader mHeader;

	@BindView(R.id.scanner_results_all_resolved_hint)
	View mAllResolved;

	@BindView(R.id.scanner_collapsing_toolbar)
	CollapsingToolbarLayout mCollapsingToolbar;

	@BindView(R.id.scanner_results_appbar)
	AppBarLayout mAppBar;

	@BindView(R.id.scanner_results_recycler)
	RecyclerView mRecycler;

	private ScannerResultsAdapter adapter;
	/**
	 * File whose deletion waits for storage permission; set by onRemoveRequested and cleared only
	 * once exportPendingFile has called deleteFiles.
	 */
	private String pendingFilePath;

	/**
	 * Built in onCreate from mScannerResultsHelperFactory for the host activity; every uninstall,
	 * delete and ignore action goes through it.
	 */
	private VulnerabilityActionHandler resultsHelper;

	/**
	 * Set once showAllResolved has run and kept across recreation through the saved state, so the
	 * next onStart closes the fragment instead of showing the same empty results again.
	 */
	private boolean finishOnStart;
	/**
	 * Live only between onStart and onStop; it delivers the ignored-issue count on the main
	 * thread.
	 */
	private Disposable subscription;
	private Unbinder unbinder;
	/**
	 * Set when the user leaves for the ignored list or the issues screen, which cancels the
	 * delayed jump to the feed in showAllResolved.
	 */
	private boolean ignoredListOpened, issuesActivityOpened;

	/**
	 * Exists only after updateHeader has shown the ignored-issues footer; onIgnoredCountChanged
	 * updates its text in place.
	 */
	private Button ignoredButton;
	/**
	 * Latest total from countAllIgnored; it picks the header icon and footer in updateHeader, so a
	 * header built before the first count arrives uses 0.
	 */
	private int ignoredCount;

	/**
	 * Package of pending item to be uninstalled
	 */
	private String packageToUninstall;
	/**
	 * Gradient behind the header, created in onViewCreated; updateHeader sets its state and the
	 * layout callbacks set its height from the fragment's root view.
	 */
	private AnimatedGradientDrawable headerController;

	/**
	 * True from the moment queued vulnerability changes are scheduled until the item animator
	 * reports it is done; meanwhile loader results are parked in pendingLoaderResult instead of
	 * shown.
	 */
	private boolean deferResults = false;

	// Handler for running delayed code
	private final Handler handler = new Handler();

	/**
	 * Vulnerabilities reported fixed while the fragment was not started; filled by
	 * onVulnerabilityStatusChangedEvent and emptied by DrainQueueRunnable in order of arrival.
	 */
	private final Queue<VulnerabilityScannerResult> vulnerabilityQueue = new LinkedList<>();
	/**
	 * Most recent loader result held back while deferResults is true; a newer one simply replaces
	 * it.
	 */
	private IgnoredIssuesResult pendingLoaderResult;
	/**
	 * The single outstanding SetResultRunnable, if any; getFragment cancels it, so at most one
	 * delayed showResults is waiting.
	 */
	private Runnable pendingRunnable;

	/**
	 * Rejects only wrongly typed values: a null bundle or missing keys pass, so an empty bundle is
	 * valid while one holding origin as the String "2" is not.
	 */
	public static boolean isValidArguments(Bundle arguments) {
		if (arguments != null) {
			if (arguments.containsKey("origin")) {
				if (!(arguments.get("origin") instanceof Integer)) {
					return false;
				}
			}
			if (arguments.containsKey("run_transition_animation")) {
				if (!(arguments.get("run_transition_animation") instanceof Boolean)) {
					return false;
				}
			}
		}
		return true;
	}

	@Override
	protected String getTitle() {
		// Empty because the real title depends on the results; updateHeader sets it through
		// setActionBarTitle.
		return "";
	}

	@Override
	protected String getScreenName() {
		return "avscan_results_with_issues";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resultsHelper = mScannerResultsHelperFactory.create(getActivity());
		if (savedInstanceState != null) {
			// Restores the pending uninstall and the close flag written by onSaveInstanceState, so
			// an uninstall result that arrives after recreation is still matched in
			// onActivityResult.
			packageToUninstall = savedInstanceState.getString("package_to_uninstall");
			finishOnStart = savedInstanceState.getBoolean("finish_on_start");
		}
		// Paired with unregister in onDestroy, so events arrive even before the view exists.
		mBus.register(this);

		setHasOptionsMenu(true);
	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Loader id 1 with no arguments; this fragment is its callbacks, so onCreateLoader builds
		// it and onLoadFinished receives each result.
		getLoaderManager().initLoader(1, null, this);
	}

	@Override
	protected void injectDependencies() {
		MobileSecurityApplication.from(getActivity()).getComponent().inject(this);
	}

	@Override
	protected boolean shouldTrackScreen() {
		return false;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_scanner_results, container, false);
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// With a translucent or fullscreen window the header draws under the status bar, so it is
		// padded by the inset.
		if (ToolbarUtils.isTranslucentStatus(getActivity().getWindow())
				|| ToolbarUtils.isLayoutFullscreen(getActivity().getWindow())) {
			ToolbarUtils.addStatusBarInset(mHeader);
		}

		// Its name aside, this only sizes the collapsing toolbar's scrim trigger once the toolbar
		// has been laid out.
		onCancelled();

		headerController = new AnimatedGradientDrawable(getActivity().getTheme(), 1);

		setupRecycler();

		Bundle args = getArguments();
		// The entry animation runs only on a fresh creation when requested; the flag is then
		// removed from the arguments so a later view rebuild, such as returning from the back
		// stack, draws the final layout directly.
		if (args != null && args.getBoolean("run_transition_animation") && savedInstanceState == null) {
			runTransitionAnimation();
			args.remove("run_transition_animation");
		} else {
			// Without the animation the offset listener and the app bar background are installed
			// at once; the background height waits for the first layout because the root view has
			// no size yet.
			addAppBarListener();
			ViewCompat.setBackground(mAppBar, headerController);

			mRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					if (isAdded()) {
						mRecycler.getViewTreeObserver().removeGlobalOnLayoutListener(this);
						headerController.setGradientHeight(getView().getHeight(), 1);
					}
				}
			});
		}
	}

	/**
	 * Waits for the toolbar's first layout, then sets the scrim to appear when the visible header
	 * height falls to 1.2 times the toolbar height; a 56 px toolbar gives 67 px after the int
	 * cast.
	 */
	private void onCancelled() {
		final Toolbar toolbar = findToolbar();
		toolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				toolbar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				if (isAdded()) {
					mCollapsingToolbar.setScrimVisibleHeightTrigger((int) (toolbar.getHeight() * 1.2f));
				}
			}
		});
	}

	@Override
	public void onStart() {
		super.onStart();
		// finishOnStart means everything was resolved earlier and the feed screen was opened, so
		// coming back here closes this screen.
		if (finishOnStart) {
			closeFragment();
		} else {
			// Runs before any result can be shown again: it turns on deferral when vulnerability
			// changes queued up while stopped.
			deferVulnerabilityProcessing();

			subscription = mIgnoredIssuesObservables
					.countAllIgnored()
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe((count) -> onIgnoredCountChanged(count));
		}
	}

	/**
	 * Called on the main thread by the subscription; the count is stored first so a header built
	 * later still sees it, and the button is refreshed only if the ignored footer exists.
	 */
	private void onIgnoredCountChanged(Integer integer) throws Exception {
		ignoredCount = integer;
		if (ignoredButton != null) {
			updateIgnoredButtonText();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Screen reporting happens here on every resume, since shouldTrackScreen returns false.
		trackScreenWithFirebase();
		// Clears the notification identified by 4444 and notification_smart_scanner_results once
		// the results are on screen.
		mNotificationManager.cancel(4444, R.id.notification_smart_scanner_results);

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putString("package_to_uninstall", packageToUninstall);
		outState.putBoolean("finish_on_start", finishOnStart);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 6666 is the request code onRemoveRequested uses; rows are removed only when the package
		// is really gone, so a cancelled uninstall leaves the list unchanged.
		if (requestCode == 6666 && !TextUtils.isEmpty(packageToUninstall)
				&& !resultsHelper.isPackageInstalled(packageToUninstall)) {
			try {
				// The list row goes first, then the campaign event, then the database rows; an
				// SQLException from the delete is logged while the visible list stays updated.
				removeAppResults(packageToUninstall);
				mAmsCampaigns.reportEvent(new AvscanThreatsFixedEvent(null));
				mVirusScannerResultDao.deleteByPackageName(packageToUninstall);
			} catch (SQLException e) {
				FeatureTags.scanner.error(e, "Failed to remove VirusScannerResult item.");
			}
		}
		// Cleared after every result, matching or not, so a stale package name can't be acted on
		// by a later result.
		packageToUninstall = null;
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_scanner_results, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_scanner_results_ignore_list) {
			// Router target 3 is the same one the ignored-issues footer button opens.
			mActivityRouter.open(getActivity(), 3, null);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mBus.unregister(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		// Count updates stop while the fragment is not visible; onStart subscribes again and
		// receives a fresh count.
		if (subscription != null) {
			subscription.dispose();
			subscription = null;
		}
	}

	@Override
	public Loader<IgnoredIssuesResult> onCreateLoader(int id, Bundle args) {
		// The 0 and the three DAOs go straight to IgnoredIssuesLoader, which decides how they
		// combine.
		return new IgnoredIssuesLoader(getActivity(),
				0,
				mVirusScannerResultDao,
				mIgnoredResultDao,
				mVulnerabilityScannerResultDao);
	}

	@Override
	public void onLoadFinished(Loader<IgnoredIssuesResult> loader, final IgnoredIssuesResult result) {
		// Results can arrive after the fragment is detached; they are dropped then.
		if (!isAdded()) {
			return;
		}

		// Cancels any delayed showResults so an older result can't overwrite this newer one.
		getFragment();

		// While deferral is on, only the latest result is kept and ItemAnimatorFinishListener
		// shows it later; otherwise it is shown once the item animator reports its running
		// animations have finished.
		if (!deferResults) {
			mRecycler.getItemAnimator().isRunning(new RecyclerView.ItemAnimator.ItemAnimatorFinishedListener() {
				@Override
				public void onAnimationsFinished() {
					showResults(result);
				}
			});
		} else {
			pendingLoaderResult = result;
		}
	}

	/**
	 * Its name aside, this cancels the pending SetResultRunnable on the handler and forgets it; it
	 * does nothing when none is pending.
	 */
	private void getFragment() {
		if (pendingRunnable != null) {
			handler.removeCallbacks(pendingRunnable);
			pendingRunnable = null;
		}
	}

	/**
	 * Slides the list and header up from below by their own heights over the platform's medium
	 * animation time, keeping the gradient on the root view until the list animation's callback
	 * moves it to the app bar.
	 */
	private void runTransitionAnimation() {
		ViewCompat.setBackground(getView(), headerController);
		final int duration = getResources().getInteger(android.R.integer.config_mediumAnimTime);
		final DecelerateInterpolator interpolator = new DecelerateInterpolator();
		mRecycler.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				// Each pre-draw listener removes itself first so it runs once, and returns false
				// to skip that frame, so the view never flashes at its resting position before the
				// offset is applied.
				mRecycler.getViewTreeObserver().removeOnPreDrawListener(this);
				mRecycler.setTranslationY(mRecycler.getHeight());
				ViewCompat.animate(mRecycler).translationY(0.0f).setDuration(duration).setInterpolator(interpolator)
						.setListener(new ViewPropertyAnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(View view) {
						// The isAdded check keeps a fragment detached mid-animation from touching
						// its views.
						if (isAdded()) {
							ViewCompat.setBackground(getView(), (Drawable) null);
							headerController.setGradientHeight(getView().getHeight(), 1);
							ViewCompat.setBackground(mAppBar, headerController);
						}
					}
				});
				return false;
			}
		});
		// The header also fades in from alpha 0; the app bar offset listener is attached only in
		// the runnable given to this animation, so offset changes can't override the fading alpha
		// before then.
		mHeader.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				mHeader.getViewTreeObserver().removeOnPreDrawListener(this);
				mHeader.setAlpha(0);
				mHeader.setTranslationY(mHeader.getHeight());
				ViewCompat.animate(mHeader).translationY(0.0f).alpha(1.0f).setDuration(duration).setInterpolator(interpolator).withEndAction(new Runnable() {
					@Override
					public void run() {
						// start listening now
						if (isAdded()) {
							addAppBarListener();
						}
					}
				});
				return false;
			}
		});
	}

	/**
	 * Fades the header out as the app bar collapses: offset -60 over a scroll range of 120 gives
	 * 0.5 and header alpha 0.5; the fraction is clamped to 0..1, so full expansion keeps alpha 1.
	 */
	private class OffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {

		@Override
		public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
			if (!isAdded()) {
				return;
			}
			float off = Math.max(0f, Math.min((float) -verticalOffset /
					appBarLayout.getTotalScrollRange(), 1f));
			setHeaderAlpha(off);
		}
	}

	/**
	 * A new listener is passed to the app bar on each call; onViewCreated and the end of the
	 * header animation make this call on separate paths.
	 */
	private void addAppBarListener() {
		mAppBar.addOnOffsetChangedListener(new OffsetChangedListener());
	}

	/**
	 * Removes every queued vulnerability from the adapter, then posts ItemAnimatorRunnable instead
	 * of checking at once, so the finish check runs in a later message after the removals.
	 */
	private class DrainQueueRunnable implements Runnable {
		@Override
		public void run() {
			while (!vulnerabilityQueue.isEmpty()) {
				VulnerabilityScannerResult result = vulnerabilityQueue.poll();
				removeVulnerabilityResult(result);
			}
			handler.post(new ItemAnimatorRunnable());
		}
	}

	private class ItemAnimatorRunnable implements Runnable {
		@Override
		public void run() {
			// The finish listener below is the only place deferral ends.
			if (isAdded()) {
				mRecycler.getItemAnimator().isRunning(new ItemAnimatorFinishListener());
			}
		}
	}

	/**
	 * Ends deferral and shows the parked loader result, if any; the result is dropped when the
	 * fragment is no longer added.
	 */
	private class ItemAnimatorFinishListener implements RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {
		@Override
		public void onAnimationsFinished() {
			deferResults = false;
			if (pendingLoaderResult != null) {
				if (isAdded()) {
					showResults(pendingLoaderResult);
				}
				pendingLoaderResult = null;
			}
		}
	}

	/**
	 * With nothing queued, deferral stays off and results show immediately; otherwise the drain
	 * runs 500 ms after onStart.
	 */
	private void deferVulnerabilityProcessing() {
		if (vulnerabilityQueue.isEmpty()) {
			return;
		}
		deferResults = true;

		handler.postDelayed(new DrainQueueRunnable(), 500);
	}

	@SuppressLint("InflateParams")
	private void setupRecycler() {
		// The adapter calls back into this fragment through ScannerResultsAdapter.Listener for
		// every row action.
		adapter = new ScannerResultsAdapter(getActivity(), 0 , this);
		mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
		mRecycler.addItemDecoration(new ShadowBackgroundDecoration(getActivity()));
		mRecycler.setAdapter(adapter);
	}

	/**
	 * Retries showResults for a result that arrived while the list was computing layout.
	 */
	private class SetResultRunnable implements Runnable {

		private final IgnoredIssuesResult result;

		SetResultRunnable(IgnoredIssuesResult result) {
			this.result = result;
		}

		@Override
		public void run() {
			showResults(result);
			pendingRunnable = null;
		}
	}

	/**
	 * When the list is computing layout, the result is retried 500 ms later, replacing any earlier
	 * retry; when the item animator is not running, the adapter takes the result and its own
	 * threat and risk counts drive the header; if both counts are 0 the resolved flow begins.
	 */
	private synchronized void showResults(final IgnoredIssuesResult result) {
		if (!isAdded() || mRecycler == null) {
			return;
		}
		if (mRecycler.isComputingLayout()) {
			getFragment();
			pendingRunnable = new SetResultRunnable(result);
			handler.postDelayed(pendingRunnable, 500);
		} else if (!mRecycler.getItemAnimator().isRunning()) {
			adapter.setResults(result);
			int threatCount = adapter.getThreatCount();
			int riskCount = adapter.getRiskCount();
			updateHeader(threatCount, riskCount);

			if (threatCount + riskCount == 0) {
				showAllResolved();
			}

		}
	}

	/**
	 * Chooses title, subtitle, state, icon and footer from the counts and scanner settings.
	 * Example: 2 threats and 1 risk give the combined subtitle from both plurals, state 1, the
	 * issues icon and the issues footer button; 0 and 0 with a failed last scan give the failure
	 * texts and state 3; 0 and 0 otherwise give state 2, with the issues icon only while
	 * ignoredCount is above 0.
	 */
	private void updateHeader(int threatCount, int riskCount) {
		String title = "";
		Resources r = getResources();

		if (threatCount + riskCount > 0) {
			if (threatCount > 0 && riskCount > 0) {
				String threats = r.getQuantityString(R.plurals.smart_scan_status_progress_threats,
						threatCount, threatCount);

				String risks = r.getQuantityString(R.plurals.smart_scan_status_progress_risks,
						riskCount, riskCount);

				title = r.getString(R.string.smart_scan_status_progress_threats_and_risks_subtitle, threats, risks);
			} else if (threatCount > 0) {
				String threats = r.getQuantityString(R.plurals.smart_scan_status_progress_threats,
						threatCount, threatCount);

				title = r.getString(R.string.smart_scan_status_progress_issues_subtitle, threats);
			} else if (riskCount > 0) {
				String risks = r.getQuantityString(R.plurals.smart_scan_status_progress_risks,
						riskCount, riskCount);

				title = r.getString(R.string.smart_scan_status_progress_issues_subtitle, risks);
			}
		} else {
			if (mSettings.getScannerSettings().isLastScanFailed()) {
				title = r.getString(R.string.smart_scan_failed_title);
			} else {
				title = r.getString(R.string.ad_feed_scanner_clean_title);
			}
		}

		mHeader.setTitle(title);
		setActionBarTitle(title);

		int state;
		String subtitle;

		// Counts every scanned item, so 40 apps plus 160 files gives the plural for 200; a failed
		// scan replaces this subtitle below.
		int items = mSettings.getScannerSettings().getScannedAppCount()
				+ mSettings.getScannerSettings().getScannedFileCount();

		subtitle = getResources().getQuantityString(R.plurals.ad_feed_scanner_items_title, items, items);

		VectorDrawableCompat icon;
		if (threatCount + riskCount > 0) {
			state = 1;
			icon = VectorDrawableCompat.create(r, R.drawable.img_result_issues, null);
		} else if (mSettings.getScannerSettings().isLastScanFailed()) {
			state = 3;
			icon = VectorDrawableCompat.create(r, R.drawable.img_result_error, null);
			subtitle = getString(R.string.smart_scan_failed_subtitle);
		} else {
			state = 2;

			if (ignoredCount > 0) {
				icon = VectorDrawableCompat.create(r, R.drawable.img_result_issues, null);
			} else {
				icon = VectorDrawableCompat.create(r, R.drawable.img_result_resolved, null);
			}
		}
		mHeader.setSubtitle(subtitle);
		// The same state number drives both the gradient and the collapsed toolbar's scrim colour,
		// so they match.
		headerController.setState(state, true);
		mCollapsingToolbar.setContentScrimColor(ThemeColors.baseColor(getActivity().getTheme(), state));

		int resize = r.getDimensionPixelSize(R.dimen.results_header_icon_size);
		// Square bounds of results_header_icon_size are set before the icon is handed to the
		// header.
		icon.setBounds(0, 0, resize, resize);
		mHeader.setIcon(icon);

		Button actionButton =
				(Button) LayoutInflater.from(getContext())
						.inflate(R.layout.part_feed_header_action_button, mHeader.getFooterContainer(), false);
		actionButton.setText(R.string.smart_scan_issues_subtitle);
		actionButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Closes this screen before opening the issues screen; origins 2 and 5 pass 1 to
				// ScannerActivity.createArguments, every other origin passes 0.
				closeFragment();
				int origin = getOrigin();

				Bundle args = ScannerActivity.createArguments(origin != 2 && origin != 5 ? 0 : 1, null, false, false);

				// Set before opening so the delayed feed jump from showAllResolved does not also
				// fire.
				issuesActivityOpened = true;
				mActivityRouter.open(getActivity(),
						1, args);
			}
		});

		// The footer offers the issues screen whenever something is open or the scan failed; on a
		// clean result it shows the ignored-issues button if any issues are ignored, otherwise
		// nothing.
		if (threatCount + riskCount == 0 && !mSettings.getScannerSettings().isLastScanFailed()) {
			if (ignoredCount == 0) {
				mHeader.clearFooterView();
			} else {
				ignoredButton = createIgnoredButton(ignoredCount);
				mHeader.setFooterView(ignoredButton);
			}
		} else {
			mHeader.setFooterView(actionButton);
		}
	}

	/**
	 * Takes the collapsed fraction, so 0 leaves the header opaque and 1 hides it.
	 */
	private void setHeaderAlpha(float alpha) {
		mHeader.setAlpha(1f - alpha);
	}

	/**
	 * Runs at most once per finishOnStart cycle: it fades in the hint and, 1000 ms later, opens
	 * router target 23 with FeedActivity arguments using the activity captured here, unless the
	 * user already left for the ignored list or the issues screen.
	 */
	private void showAllResolved() {
		final Activity activity = getActivity();
		if (activity == null || finishOnStart) {
			return;
		}
		finishOnStart = true;

		final int origin = getOrigin();

		ViewAnimations.fadeIn(mAllResolved);

		mAllResolved.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (!ignoredListOpened && !issuesActivityOpened) {
					mActivityRouter.open(activity, 23,
							FeedActivity.createArguments(mapStatusToCategory(origin),
									2));
				}
			}
		}, 1000);
	}

	/**
	 * Passes the origin through a fixed table to the first FeedActivity argument; origins outside
	 * 2 to 6, including the default 1, give 0.
	 */
	private int mapStatusToCategory(int origin) {
		switch (origin) {
			case 2:
				return 10;
			case 3:
				return 4;
			case 4:
				return 12;
			case 5:
				return 13;
			case 6:
				return 15;
			default:
				return 0;
		}
	}

	/**
	 * Reads ignoredCount, so callers must have stored the new count first.
	 */
	private void updateIgnoredButtonText() {
		ignoredButton.setText(getResources().getQuantityString(R.plurals.smart_scan_ignored_issues_subtitle,
				ignoredCount,
				ignoredCount));
	}

	/**
	 * The text is built from the count passed in, and a tap opens the same router target 3 as the
	 * ignore-list menu item.
	 */
	private Button createIgnoredButton(int ignoredIssues) {
		Button actionButton = (Button) LayoutInflater.from(getContext())
				.inflate(R.layout.part_feed_header_action_button,
						mHeader.getFooterContainer(),
						false);

		actionButton.setText(getResources().getQuantityString(R.plurals.smart_scan_ignored_issues_subtitle,
				ignoredIssues,
				ignoredIssues));

		actionButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ignoredListOpened = true;
				mActivityRouter.open(getActivity(),
						3,
						null);
			}
		});

		return actionButton;
	}

	/**
	 * Origin defaults to 1 when there are no arguments or no origin key.
	 */
	private int getOrigin() {
		Bundle args = getArguments();
		if (args != null) {
			return args.getInt("origin", 1);
		}
		return 1;
	}

	@Override
	public void onLoaderReset(Loader<IgnoredIssuesResult> loader) {
		// Empties the list when the loader's data goes away.
		adapter.setResults(null);
	}

	@Override
	public void onRemoveRequested(String filePath, String packageName) {
		// A package name marks an app row, which is uninstalled and then checked in
		// onActivityResult under 6666; otherwise the row is a file, whose deletion may first need
		// storage permission.
		if (!TextUtils.isEmpty(packageName)) {
			packageToUninstall = packageName;
			resultsHelper.uninstallPackageForResult(packageName, this, 6666);
		} else {
			pendingFilePath = filePath;
			exportPendingFile();
		}
	}

	@Override
	public void onItemDismissed(String filePath, String packageName) {

	}

	@Override
	public void onReportFalsePositive(VirusScannerResult result) {
		if (result != null) {
			Uri uri;
			// File rows have no package name, so the report identifies them by a Uri built from
			// the file path.
			if (TextUtils.isEmpty(result.getPackageName())) {
				uri = PackageNameResolver.fromFile(new File(result.getPath()));
			} else {
				uri = PackageNameResolver.fromPackageName(result.getPackageName());
			}
			ReportFalsePositiveActivity.startReport(getActivity(), uri, result);
		}
	}

	@Override
	public void onIgnoreRequested(String filePath, String packageName) {
		// The row leaves the list at once, before the ignore is stored through resultsHelper.
		if (!TextUtils.isEmpty(packageName)) {
			removeAppResults(packageName);
			resultsHelper.ignorePackage(packageName);
		} else {
			removeFileResults(filePath);
			resultsHelper.ignorePath(filePath);
		}
	}

	/**
	 * Its name aside, this deletes the pending file; without write permission it requests it with
	 * code 1 and keeps the path so onRequestPermissionsResult can retry.
	 */
	private void exportPendingFile() {
		if (pendingFilePath != null) {
			if (hasStoragePermission()) {
				resultsHelper.deleteFiles(new String[]{pendingFilePath});
				pendingFilePath = null;
			} else {
				requestStoragePermission(1);
			}
		}
	}

	private boolean hasStoragePermission() {
		return PermissionUtils.isPermissionGranted(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	private void requestStoragePermission(int permissionRequestCode) {
		requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

		// On a grant, code 1 retries the pending deletion. On a denial with no rationale to show,
		// the settings dialog is posted to the view's queue so it appears outside this callback;
		// the pending path stays set either way.
		if (PermissionUtils.wasPermissionGranted(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE,
				permissions, grantResults)) {

			switch (requestCode) {
				case 1:
					exportPendingFile();
					break;
			}
		} else {

			if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
					Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

				View view = getView();
				if (view != null) {
					view.post(new Runnable() {
						@Override
						public void run() {
							PermissionUtils.showPermissionDialog(getActivity(), getFragmentManager(), null,
									R.string.scanner_dialog_permission_settings_text);
						}
					});
				}
			}
		}
	}

	@Override
	public void onVulnerabilityIgnored(VulnerabilityScannerResult item) {
		// Only hands the item to resolveVulnerability; the row is not removed here, unlike in
		// onVulnerabilityRemoved.
		resultsHelper.resolveVulnerability(item);
	}

	@Override
	public void onVulnerabilityDismissed(VulnerabilityScannerResult item) {

	}

	@Override
	public void onVulnerabilityRemoved(VulnerabilityScannerResult item) {
		// The row is removed first, then the item is passed to ignoreVulnerability.
		removeVulnerabilityResult(item);
		resultsHelper.ignoreVulnerability(item);
	}

	@Override
	public void onNetworkResultIgnored(NetworkSecurityResult result) {

	}

	@Override
	public void onNetworkResultRemoved(NetworkSecurityResult result) {

	}

	@Override
	public void onNetworkResultDismissed(NetworkSecurityResult result) {

	}

	@Subscribe
	public void onAppUninstalled(AppUninstalledEvent event) {
		// Uninstalls made anywhere, not only from this list, remove that app's rows.
		removeAppResults(event.getPackageName());
	}

	private void removeAppResults(String packageId) {
		if (adapter != null) {
			adapter.removeByPackageName(packageId);
		}
	}

	@Subscribe
	public void onFileDeleted(FileDeletedEvent event) {
		removeFileResults(event.getPath());
	}

	private void removeFileResults(String path) {
		if (adapter != null) {
			adapter.removeByPath(path);
		}
	}

	@Subscribe
	public void onVulnerabilityStatusChangedEvent(final VulnerabilityStatusChangedEvent event) {
		VulnerabilityScannerResult result = event.getResult();
		// A null or false isVulnerable means the issue is gone; any other status leaves the list
		// alone. While not started, the change is queued and applied with deferral in onStart.
		if (result.isVulnerable() == null || Boolean.FALSE.equals(result.isVulnerable())) {
			if (isStarted()) {
				removeVulnerabilityResult(result);
			} else {
				vulnerabilityQueue.offer(result);
			}
		}
	}

	private void removeVulnerabilityResult(VulnerabilityScannerResult result) {
		if (adapter != null) {
			adapter.removeVulnerability(result.getId());
		}
	}

	@Subscribe
	public void onVirusDatabaseUpdated(EngineResultHolder resultHolder) {
		ScanSession.UpdateResult result = resultHolder.getResult();
		// Only failed updates are reported: a connection problem gets its own toast text and every
		// other failure gets the general one.
		if (result != ScanSession.UpdateResult.RESULT_UPDATED
				&& result != ScanSession.UpdateResult.RESULT_UP_TO_DATE) {
			String message;
			if (result == ScanSession.UpdateResult.RESULT_CONNECTION_PROBLEMS) {
				message = getString(R.string.settings_virus_definition_update_failed_connection_toast);
			} else {
				message = getString(R.string.settings_virus_definition_update_failed_toast);
			}
			Toast.makeText(getContext(), message, Toast.LENGTH_LONG)
					.show();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cancels any delayed showResults before the views are unbound, so it never runs against
		// the old view.
		getFragment();
		unbinder.unbind();
	}


}
