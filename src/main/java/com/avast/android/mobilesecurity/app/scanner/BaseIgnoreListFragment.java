/*
 * Shows ignored scan issues in a RecyclerView fed by a loader with id 1, which subclasses create,
 * and handles the row actions ResultsAdapter reports back. Loaded results reach the adapter only
 * through applyResults, which waits out layout passes and item animations. Three pieces of state
 * carry work across callbacks. mPackageToUninstall links an uninstall request to onActivityResult
 * and survives recreation. mPendingExportPath holds a delete until storage permission arrives.
 * mPendingResults queues resolved vulnerability results while the fragment is stopped and drains
 * them 750 ms after onStart, with mAnimating blocking loader updates meanwhile. Subclasses supply
 * the empty-list hint and may call handleScanResultEvent and destroyLoader.
 */
package com.avast.android.mobilesecurity.app.scanner;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AvscanThreatsFixedEvent;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.VulnerabilityStatusChangedEvent;
import com.obvivik.tablet.billing.WifiScanIssueEvent;
import com.obvivik.tablet.billing.EventBus;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.app.networksecurity.NetworkSecurityResultMoreInfoActivity;
import com.avast.android.mobilesecurity.app.networksecurity.NetworkSecurityResultsHelper;
import com.avast.android.mobilesecurity.app.networksecurity.VpnItemHelper;
import com.avast.android.mobilesecurity.app.networksecurity.WifiAutoscanPromoHandler;
import com.avast.android.mobilesecurity.app.results.ShadowBackgroundDecoration;
import com.avast.android.mobilesecurity.base.BaseFragment;
import com.avast.android.mobilesecurity.campaign.CampaignEventListener;
import com.avast.android.mobilesecurity.networksecurity.AutoScanController;
import com.avast.android.mobilesecurity.networksecurity.db.model.NetworkSecurityResult;
import com.avast.android.mobilesecurity.scanner.db.dao.VirusScannerResultDao;
import com.avast.android.mobilesecurity.scanner.db.model.VirusScannerResult;
import com.avast.android.mobilesecurity.scanner.db.model.VulnerabilityScannerResult;
import com.avast.android.mobilesecurity.util.PermissionUtils;
import com.avast.android.mobilesecurity.util.WifiUtils;

import dagger.Lazy;

import java.sql.SQLException;
import java.util.LinkedList;
import java.util.Queue;

import javax.inject.Inject;

public abstract class BaseIgnoreListFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<IgnoredIssuesLoader.IgnoredIssuesResult>, ResultsAdapter.Listener {
   /**
    * onActivityResult only treats a result as a finished uninstall when it carries this request
    * code.
    */
   private static final int REQUEST_CODE_SYSTEM_DIALOG = 6666;
   @Inject
   ActivityRouter mActivityRouter;
   @Inject
   CampaignEventListener mAmsCampaigns;
   /**
    * Set by drainPendingResults and cleared by ResetAnimatingListener; while true, results
    * delivered by the loader are dropped rather than applied.
    */
   private boolean mAnimating = false;
   @Inject
   EventBus mBus;
   @BindView(R.id.ignore_list_empty_hint)
   TextView mEmptyHint;
   private final Handler mHandler = new Handler();
   @Inject
   WifiAutoscanPromoHandler mNetworkSecurityAutoScanPromoHelper;
   @Inject
   NetworkSecurityResultsHelper mNetworkSecurityResultsHelper;
   @Inject
   VpnItemHelper mNetworkSecurityVpnPromoHelper;
   /**
    * Kept in the saved-instance bundle so the uninstall result can still be matched after
    * recreation; cleared after every activity result.
    */
   private String mPackageToUninstall;
   private final Queue<VulnerabilityScannerResult> mPendingResults = new LinkedList();
   /**
    * At most one delayed applyResults retry exists at a time; it is cancelled when new results
    * arrive or the view is destroyed.
    */
   private Runnable mPendingRemovalRunnable;
   /**
    * Stays set until deleteFiles has run, so a permission grant with request code 1 can resume the
    * delete.
    */
   private String mPendingExportPath;
   @BindView(R.id.ignore_list_recyclerview)
   RecyclerView mRecyclerView;
   private ResultsAdapter mAdapter;
   @Inject
   ScanHelper mScannerResultsHelperFactory;
   /**
    * Built in onCreate from the injected factory for the current activity, so it is null before
    * onCreate.
    */
   private VulnerabilityActionHandler mScannerResultsHelper;
   @Inject
   Lazy<Tracker> mTracker;
   @Inject
   VirusScannerResultDao mVirusScannerResultDao;
   @Inject
   AutoScanController mWifiAutoscanController;
   private Unbinder mUnbinder;

   @Override
   protected void injectDependencies() {
      super.injectDependencies();
      MobileSecurityApplication.from(this.getActivity()).getComponent().inject(this);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (savedInstanceState != null) {
         this.mPackageToUninstall = savedInstanceState.getString("package_to_uninstall");
      }

      this.mScannerResultsHelper = this.mScannerResultsHelperFactory.create(this.getActivity());
      // Paired with mBus.unregister(this) in onDestroy, so these two calls bracket the fragment's whole
      // lifetime, not its view's.
      this.mBus.register(this);
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // Id 1 must match the id destroyLoader passes.
      this.getLoaderManager().initLoader(1, null, this);
   }

   @Override
   public void onStart() {
      super.onStart();
      this.drainPendingResults();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_ignored_issues_list, container, false);
      this.mUnbinder = ButterKnife.bind(this, view);
      return view;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.initRecyclerView();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Removes the delayed retry before unbinding, so no applyResults call stays queued on the
      // handler for views that are gone.
      this.clearPendingCallback();
      this.mUnbinder.unbind();
   }

   private void clearPendingCallback() {
      if(this.mPendingRemovalRunnable != null) {
         this.mHandler.removeCallbacks(this.mPendingRemovalRunnable);
         this.mPendingRemovalRunnable = null;
      }

   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      this.mBus.unregister(this);
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      outState.putString("package_to_uninstall", this.mPackageToUninstall);
      super.onSaveInstanceState(outState);
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // The package counts as uninstalled only if this result has REQUEST_CODE_SYSTEM_DIALOG, a
      // package was saved, and that package is no longer installed. For example, if the user
      // cancels the system dialog, the package is still installed and nothing is changed.
      boolean packageNameAvailable = !TextUtils.isEmpty(this.mPackageToUninstall);
      boolean packageInstalled = this.mScannerResultsHelper.isPackageInstalled(this.mPackageToUninstall);
      if(requestCode == REQUEST_CODE_SYSTEM_DIALOG && packageNameAvailable && !packageInstalled) {
         try {
            // The item is restored in the list, a fixed-threat event is reported, and the stored
            // VirusScannerResult rows for the package are deleted; an SQLException is only logged.
            this.restoreItem(this.mPackageToUninstall);
            this.mAmsCampaigns.reportEvent(new AvscanThreatsFixedEvent(null));
            this.mVirusScannerResultDao.deleteByPackageName(this.mPackageToUninstall);
         } catch (SQLException e) {
            FeatureTags.scanner.error(e, "Failed to remove VirusScannerResult item.");
         }
      }

      // Cleared for every result, including other request codes, so a later result never reuses a
      // stale package name.
      this.mPackageToUninstall = null;
      super.onActivityResult(requestCode, resultCode, data);
   }

   @Override
   public void onLoadFinished(Loader<IgnoredIssuesLoader.IgnoredIssuesResult> loader, final IgnoredIssuesLoader.IgnoredIssuesResult results) {
      if(this.isAdded()) {
         this.clearPendingCallback();
         if(!this.mAnimating) {
            this.mRecyclerView.getItemAnimator().isRunning(new RecyclerView.ItemAnimator.ItemAnimatorFinishedListener() {
               @Override
               public void onAnimationsFinished() {
                  BaseIgnoreListFragment.this.applyResults(results);
               }
            });
         }

      }
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      // A grant for request code 1 resumes the pending delete. After a denial, the settings dialog
      // is shown only when shouldShowRequestPermissionRationale returns false for the permission.
      if(PermissionUtils.wasPermissionGranted(this.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE", permissions, grantResults)) {
         switch(requestCode) {
         case 1:
            this.exportPendingFile();
         }
      } else if(!android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(this.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
         View view = this.getView();
         if(view != null) {
            // Posting puts the dialog on the view's message queue; when the fragment has no view,
            // no dialog is shown.
            view.post(new BaseIgnoreListFragment.ShowPermissionSettingsRunnable());
         }
      }

   }

   /**
    * Does nothing unless the fragment is attached and the RecyclerView is bound. If the item
    * animator is still running, these results are dropped with no retry; the next loader
    * delivery brings fresh ones.
    */
   private void applyResults(final IgnoredIssuesLoader.IgnoredIssuesResult results) {
      if(this.isAdded() && this.mRecyclerView != null) {
         // The adapter must not change while the RecyclerView computes its layout, so retry later.
         if(this.mRecyclerView.isComputingLayout()) {
            this.clearPendingCallback();
            this.mPendingRemovalRunnable = new Runnable() {
               @Override
               public void run() {
                  BaseIgnoreListFragment.this.applyResults(results);
                  BaseIgnoreListFragment.this.mPendingRemovalRunnable = null;
               }
            };
            // The new retry replaces any earlier one, so only the newest results are applied after
            // the 500 ms wait.
            this.mHandler.postDelayed(this.mPendingRemovalRunnable, 500L);
         } else if(!this.mRecyclerView.getItemAnimator().isRunning()) {
            this.mAdapter.setResults(results);
            this.updateEmptyState(results.getCount());
         }

      }
   }

   /**
    * The hint text is refreshed every time, but visibility changes only when the state flips: a
    * count of 0 swaps a visible list for the hint, and any positive count swaps back.
    */
   private void updateEmptyState(int resultsCount) {
      this.mEmptyHint.setText(this.getEmptyHintText());
      if(resultsCount == 0) {
         if(this.mRecyclerView.getVisibility() == View.VISIBLE) {
            this.mRecyclerView.setVisibility(View.GONE);
            this.mEmptyHint.setVisibility(View.VISIBLE);
         }
      } else if(this.mRecyclerView.getVisibility() != View.VISIBLE) {
         this.mRecyclerView.setVisibility(View.VISIBLE);
         this.mEmptyHint.setVisibility(View.GONE);
      }

   }

   @Override
   public void onLoaderReset(Loader<IgnoredIssuesLoader.IgnoredIssuesResult> loader) {
      this.mAdapter.setResults((IgnoredIssuesLoader.IgnoredIssuesResult)null);
   }

   @Override
   public void onDeleteRequested(String path, String packageName) {
      if(!TextUtils.isEmpty(packageName)) {
         this.mPackageToUninstall = packageName;
         this.mScannerResultsHelper.uninstallPackageForResult(packageName, this, REQUEST_CODE_SYSTEM_DIALOG);
      } else {
         this.mPendingExportPath = path;
         this.exportPendingFile();
      }

   }

   @Override
   public void onUnignoreRequested(String path, String packageName) {
      if(!TextUtils.isEmpty(packageName)) {
         this.restoreItem(packageName);
         this.mScannerResultsHelper.unignorePackage(packageName);
      } else {
         this.removeIgnoredItem(path);
         this.mScannerResultsHelper.unignorePath(path);
      }

   }

   @Override
   public void onResolveRequested(VulnerabilityScannerResult result) {
      this.mScannerResultsHelper.resolveVulnerability(result);
   }

   @Override
   public void onUnignoreVulnerability(VulnerabilityScannerResult result) {
      this.removeResultFromList(result);
      this.mScannerResultsHelper.unignoreVulnerability(result);
   }

   /**
    * The vulnerability, package, virus-result and network-result action callbacks do nothing on
    * this screen.
    */
   @Override
   public void onVulnerabilityAction(VulnerabilityScannerResult result) {
   }

   @Override
   public void onPackageAction(String packageName, String target) {
   }

   @Override
   public void onVirusScannerResultAction(VirusScannerResult virusScannerResult) {
   }

   @Override
   public void onVulnerabilityLearnMore(NetworkSecurityResult result) {
      // Routes to the more-info screen only when WifiUtils.enableWifi returns true, but the
      // learn-more event is tracked either way; the Lazy tracker is created on its first get().
      if(WifiUtils.enableWifi(this.getActivity())) {
         this.mActivityRouter.route(this.getActivity(), 6, NetworkSecurityResultMoreInfoActivity.createArguments(result.getScanType(), result.getIssueType()));
      }

      this.mTracker.get().track(new WifiScanIssueEvent("wifi_issues_learn_more", WifiScanIssueEvent.issueName(result.getIssueType())));
   }

   @Override
   public void onNetworkResultAction(NetworkSecurityResult result) {
   }

   @Override
   public void onNetworkResultUnignored(NetworkSecurityResult result) {
      // SSID and gateway MAC together identify the network whose VPN and auto-scan promo items are
      // unignored along with the result.
      String networkSsid = result.getNetworkSsid();
      String macAddress = result.getDefaultGatewayMac();
      this.mNetworkSecurityVpnPromoHelper.unignorePromoItem(networkSsid, macAddress);
      this.mNetworkSecurityAutoScanPromoHelper.unignorePromoItem(networkSsid, macAddress);
      this.mNetworkSecurityResultsHelper.unignoreResult(result);
      // Drops the row of the result with this id.
      this.removeAdapterItem(result.getId());
   }

   private void initRecyclerView() {
      // The adapter exists only after the view is created, which is why removeIgnoredItem,
      // restoreItem and the other adapter helpers skip their work while it is null.
      this.mAdapter = new ResultsAdapter(this.getActivity(), 1, this);
      this.mRecyclerView.setHasFixedSize(true);
      this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
      this.mRecyclerView.addItemDecoration(new ShadowBackgroundDecoration(this.getActivity()));
      this.mRecyclerView.setAdapter(this.mAdapter);
   }

   /**
    * Unignores the path and drops its row; does nothing before the adapter exists.
    */
   protected void removeIgnoredItem(String path) {
      if(this.mAdapter != null) {
         this.mScannerResultsHelper.unignorePath(path);
         this.mAdapter.removeItem(path);
      }

   }

   /**
    * Unignores the package and adds its row back; does nothing before the adapter exists.
    */
   protected void restoreItem(String packageName) {
      if(this.mAdapter != null) {
         this.mScannerResultsHelper.unignorePackage(packageName);
         this.mAdapter.addItem(packageName);
      }

   }

   /**
    * Acts only on results whose isVulnerable() is null or FALSE; still-vulnerable results stay
    * listed. Example: a FALSE result arriving while stopped is queued and removed 750 ms after the
    * next onStart.
    */
   protected void handleScanResultEvent(VulnerabilityStatusChangedEvent event) {
      VulnerabilityScannerResult result = event.getResult();
      if(result.isVulnerable() == null || Boolean.FALSE.equals(result.isVulnerable())) {
         // Results arriving while the fragment is stopped are removed on the next start.
         if(this.isStarted()) {
            this.removeResultFromList(result);
         } else {
            this.mPendingResults.offer(result);
         }
      }

   }

   private void removeResultFromList(VulnerabilityScannerResult result) {
      if(this.mAdapter != null) {
         // Removes the row by id and unignores the result in one step.
         this.mAdapter.removeItemById(result.getId());
         this.mScannerResultsHelper.unignoreVulnerability(result);
      }

   }

   private void removeAdapterItem(int id) {
      if(this.mAdapter != null) {
         this.mAdapter.removeNetworkResult(id);
      }

   }

   /**
    * Deletes the single pending path through deleteFiles. Without permission, it requests storage
    * access with code 1 and keeps the path so the grant can retry.
    */
   private void exportPendingFile() {
      if(!TextUtils.isEmpty(this.mPendingExportPath)) {
         if(this.hasStoragePermission()) {
            this.mScannerResultsHelper.deleteFiles(new String[]{this.mPendingExportPath});
            this.mPendingExportPath = null;
         } else {
            this.requestStoragePermission(1);
         }

      }
   }

   private boolean hasStoragePermission() {
      return PermissionUtils.isPermissionGranted(this.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE");
   }

   private void requestStoragePermission(int requestExport) {
      this.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, requestExport);
   }

   /**
    * mAnimating is set before posting, so loader results arriving in the 750 ms wait are ignored
    * until ResetAnimatingListener clears the flag.
    */
   private void drainPendingResults() {
      if(!this.mPendingResults.isEmpty()) {
         this.mAnimating = true;
         this.mHandler.postDelayed(new BaseIgnoreListFragment.DrainPendingResultsRunnable(), 750L);
      }

   }

   @Override
   protected String getScreenName() {
      return null;
   }

   /**
    * Uses the same id 1 and this fragment as onActivityCreated, and is skipped when the fragment
    * is not attached.
    */
   protected void destroyLoader() {
      if(this.isAdded()) {
         this.getLoaderManager().restartLoader(1, null, this);
      }

   }

   /**
    * Read on every updateEmptyState call, so the text can change between loads.
    */
   protected abstract String getEmptyHintText();

   private class ShowPermissionSettingsRunnable implements Runnable {
      private ShowPermissionSettingsRunnable() {
      }

      @Override
      public void run() {
         // Passes no title and the settings-text string resource to the permission dialog.
         PermissionUtils.showPermissionDialog(BaseIgnoreListFragment.this.getActivity(), BaseIgnoreListFragment.this.getFragmentManager(), null, Integer.valueOf(R.string.scanner_dialog_permission_settings_text));
      }
   }

   private class ResetAnimatingListener implements RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {
      private ResetAnimatingListener() {
      }

      @Override
      public void onAnimationsFinished() {
         BaseIgnoreListFragment.this.mAnimating = false;
      }
   }

   /**
    * Removes every queued result in FIFO order, then hands ResetAnimatingListener to the item
    * animator to end the mAnimating window.
    */
   private class DrainPendingResultsRunnable implements Runnable {
      private DrainPendingResultsRunnable() {
      }

      @Override
      public void run() {
         while(!BaseIgnoreListFragment.this.mPendingResults.isEmpty()) {
            BaseIgnoreListFragment.this.removeResultFromList(BaseIgnoreListFragment.this.mPendingResults.poll());
         }

         if(BaseIgnoreListFragment.this.mRecyclerView != null) {
            BaseIgnoreListFragment.this.mRecyclerView.getItemAnimator().isRunning(new BaseIgnoreListFragment.ResetAnimatingListener());
         }

      }
   }
}
