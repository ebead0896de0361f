/*
 * Side navigation drawer that turns item clicks into feature codes for the host and highlights the
 * item matching the current feature. A click is first passed to the injected flavored listener,
 * then tracked and sent to the OnFeatureSelectedListener; selectFeature maps codes back to items,
 * and a call made before the view exists is held in pendingSelectedFeature until
 * onActivityCreated. Item visibility, enabled state and badges are refreshed from license status,
 * Wi-Fi state, the ignored-issues count, settings and the list of accounts. Bus registration, the
 * two Rx subscriptions and the account listener are set up in onStart and removed in onStop, and
 * onResume refreshes everything.
 */
package com.avast.android.mobilesecurity.app.main;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AccountEntry;
import com.obvivik.tablet.billing.AccountOperationCallback;
import com.obvivik.tablet.billing.AccountResultCallback;
import com.obvivik.tablet.billing.AppInstalledEvent;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.AppUninstalledEvent;
import com.obvivik.tablet.billing.UserAccount;
import com.obvivik.tablet.billing.ChromeTabsHelper;
import com.avast.android.mobilesecurity.util.DeviceUtils;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.LicenseChangedEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import com.obvivik.tablet.billing.SideDrawerEvent;
import com.obvivik.tablet.billing.Subscribe;
import io.reactivex.disposables.Disposable;
import com.obvivik.tablet.billing.ToolbarUtils;
import com.obvivik.tablet.billing.Tracker;
import com.obvivik.tablet.billing.UnusedHolder;
import com.avast.android.account.AvastAccountManager;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.subscription.PurchaseLauncher;
import com.avast.android.mobilesecurity.base.BaseFragment;
import com.avast.android.mobilesecurity.gdpr.ConsentStateProvider;
import com.avast.android.mobilesecurity.scanner.engine.results.IgnoredIssuesCounter;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.util.BuildFlavor;
import com.avast.android.mobilesecurity.util.ViewSetters;
import com.avast.android.mobilesecurity.util.WifiNetworkUtils;
import com.avast.android.mobilesecurity.wifi.rx.WifiCheckState;
import com.avast.android.ui.utils.ThemeColors;
import com.avast.android.ui.view.sidedrawer.DrawerItem;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public final class DrawerFragment extends BaseFragment
    implements AccountOperationCallback, AccountResultCallback {



  /**
   * Container handed to mDrawerPromo in updateXpromo.
   */
  @BindView(R.id.drawer_content)
  ViewGroup mDrawerContent;

  @Inject
  DrawerPromo mDrawerPromo;

  @Inject
  Tracker mTracker;

  @BindView(R.id.drawer_xpromo)
  ViewGroup mDrawerXpromo;

  @BindView(R.id.drawer_logo_container)
  ViewGroup mLogoContainer;

  @BindView(R.id.drawer_app_locking)
  DrawerItem mAppLockingItem;

  @BindView(R.id.drawer_app_insights)
  DrawerItem mAppInsightsItem;

  @BindView(R.id.drawer_anti_theft)
  DrawerItem mAntiTheftItem;

  @BindView(R.id.drawer_call_filter)
  DrawerItem mCallFilterItem;

  @BindView(R.id.drawer_vpn)
  DrawerItem mVpnItem;

  /**
   * Boxed flag unboxed in updateDrawerItems; it drives the VPN item's enabled state, its
   * visibility and part of its badge rule.
   */
  @Inject
  @Named("vpn_enabled_flag")
  Boolean mIsVpnEnabled;

  @BindView(R.id.drawer_firewall)
  DrawerItem mFirewallItem;

  @BindView(R.id.drawer_network_scan)
  DrawerItem mNetworkScanItem;

  @BindView(R.id.drawer_wifi_speed_check)
  DrawerItem mNetworkSpeedCheckItem;

  @BindView(R.id.drawer_vault)
  DrawerItem mPhotoVaultItem;

  @BindView(R.id.drawer_power_save)
  DrawerItem mPowerSaveItem;

  @BindView(R.id.drawer_home)
  DrawerItem mHome;

  @BindView(R.id.drawer_settings)
  DrawerItem mSettingsItem;

  @BindView(R.id.drawer_item_support)
  DrawerItem mSupportItem;

  @BindView(R.id.drawer_remove_ads)
  DrawerItem mRemoveAdsItem;

  @BindView(R.id.drawer_ignored_issues)
  DrawerItem mIgnoredIssuesItem;

  @BindView(R.id.drawer_my_avast)
  DrawerItem mMyAvastItem;

  @BindView(R.id.drawer_trial_days_left)
  TextView mTrialCountDown;

  /**
   * Every item that can be highlighted; deselectAll clears only these, so a new selectable item
   * must be listed here or its highlight will never be cleared.
   */
  @BindViews({R.id.drawer_remove_ads, R.id.drawer_home, R.id.drawer_app_locking, R.id.drawer_anti_theft,
      R.id.drawer_call_filter, R.id.drawer_vpn, R.id.drawer_my_avast, R.id.drawer_firewall,
      R.id.drawer_network_scan, R.id.drawer_wifi_speed_check, R.id.drawer_vault,
      R.id.drawer_app_insights, R.id.drawer_power_save, R.id.drawer_item_support,
      R.id.drawer_settings, R.id.drawer_ignored_issues})
  List<DrawerItem> mItems;

  /**
   * Each emission only triggers updateDrawerItems; the state value itself is not read.
   */
  @Inject
  Observable<WifiCheckState> mWifiSpeedCheckStateObservable;

  @Inject
  LicenseStatus mLicenseCheckHelper;

  @Inject
  ConsentStateProvider mConsentStateProvider;

  @Override
  protected String getScreenName() {
    return null;
  }

  @Inject
  com.obvivik.tablet.billing.DrawerItemClickListener mFlavoredDrawerItemClickListener;

  @Inject
  AppSettings mSettings;

  /**
   * Last count from the ignored-issues stream; it is 0 until the first emission, which keeps that
   * item hidden.
   */
  private int ignoredIssuesCount;

  @Inject
  IgnoredIssuesCounter mIgnoredIssuesObservables;

  @Inject
  PurchaseLauncher mIabHandler;

  /**
   * Non-null while subscribed; onStart checks it so a second subscription is never added.
   */
  private Disposable wifiSpeedCheckDisposable;

  private Disposable ignoredIssuesDisposable;

  @Inject
  EventBus mBus;

  /**
   * Argument key shared by newArguments and getInitialFeature.
   */
  private static final String STATE_INITIAL_SELECTED_FEATURE = "initial_selected_feature";

  /**
   * Read from a boolean resource in onCreate and OR'd with the firewall setting when deciding the
   * firewall item's visibility.
   */
  private boolean firewallFeatureEnabled;

  public interface OnFeatureSelectedListener {
    void onFeatureSelected(int feature);
  }

  private Unbinder unbinder;
  private OnFeatureSelectedListener drawerListener;
  /**
   * Null means no deferred selection is waiting.
   */
  private Integer pendingSelectedFeature = null;
  /**
   * Last code passed to selectFeature once the view existed, including codes that match no item.
   */
  private int selectedFeature = 0;

  private final class DrawerItemClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
      // The flavored listener sees every click first, including ids the switch below ignores.
      mFlavoredDrawerItemClickListener.onClick(v);
      int id = v.getId();
      switch (id) {
        case R.id.drawer_home:
          notifyListener(0);
          break;
        case R.id.drawer_app_insights:
          trackItemClick("app_insights");
          notifyListener(79);
          break;
        case R.id.drawer_app_locking:
          trackItemClick("app_locking");
          notifyListener(8);
          break;
        case R.id.drawer_network_scan:
          trackItemClick("network_scan");
          notifyListener(4);
          break;
        case R.id.drawer_settings:
          trackItemClick("settings");
          notifyListener(14);
          break;
        case R.id.drawer_call_filter:
          trackItemClick("call_blocker");
          notifyListener(9);
          break;
        case R.id.drawer_anti_theft:
          trackItemClick("anti_theft");
          notifyListener(40);
          break;
        case R.id.drawer_wifi_speed_check:
          trackItemClick("wifi_speed_check");
          notifyListener(32);
          break;
        case R.id.drawer_vault:
          trackItemClick("vault");
          notifyListener(63);
          break;
        case R.id.drawer_power_save:
          trackItemClick("power_save");
          notifyListener(64);
          break;
        case R.id.drawer_remove_ads:
          // Sends the current feature again instead of a new one, so the host stays where it is.
          trackItemClick("remove_ads");
          // re-select the current feature
          notifyListener(selectedFeature);
          break;
        case R.id.drawer_my_avast:
          trackItemClick("avast_account");
          notifyListener(12);
          break;
        case R.id.drawer_firewall:
          trackItemClick("firewall");
          notifyListener(24);
          break;
        case R.id.drawer_item_support:
          trackItemClick("help");
          notifyListener(26);
          break;
        case R.id.drawer_ignored_issues:
          trackItemClick("ignored_issues");
          notifyListener(3);
          break;
        case R.id.drawer_vpn:
          trackItemClick("vpn");
          notifyListener(77);
          break;
        default:
          break;
      }
    }
  }

  /**
   * Pairs with getInitialFeature; for example, newArguments(8) makes a freshly created drawer
   * highlight mAppLockingItem.
   */
  static Bundle newArguments(int initialFeature) {
    Bundle args = new Bundle();
    args.putInt(STATE_INITIAL_SELECTED_FEATURE, initialFeature);

    return args;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    firewallFeatureEnabled = getResources().getBoolean(R.bool.firewall_feature_enabled);
  }

  @Override
  protected void injectDependencies() {
    MobileSecurityApplication.get(getActivity()).getComponent().inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_drawer, container, false);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    unbinder = ButterKnife.bind(this, view);

    Window window = getActivity().getWindow();
    // Adds padding so the logo is not drawn under a translucent status bar or behind system bars
    // the window draws itself.
    if (ToolbarUtils.isStatusBarTranslucent(window) || ToolbarUtils.isDrawingSystemBars(window)) {
      ToolbarUtils.applyStatusBarPadding(mLogoContainer);
    }

    setupDrawerItems();

    // The initial argument is applied only on a fresh creation; when state is restored it is not
    // applied again.
    if (savedInstanceState == null) {
      // initial selection of feature
      selectFeature(getInitialFeature(getArguments()));
    }
  }

  private void setupDrawerItems() {
    DrawerItemClickListener clickListener = new DrawerItemClickListener();

      mAppLockingItem.setOnClickListener(clickListener);
      mAntiTheftItem.setOnClickListener(clickListener);
      mVpnItem.setOnClickListener(clickListener);
      mAppInsightsItem.setOnClickListener(clickListener);
    mSupportItem.setOnClickListener(clickListener);
    mSettingsItem.setOnClickListener(clickListener);
    mRemoveAdsItem.setOnClickListener(clickListener);
    mIgnoredIssuesItem.setOnClickListener(clickListener);
    mMyAvastItem.setOnClickListener(clickListener);
    mNetworkScanItem.setOnClickListener(clickListener);
    mNetworkSpeedCheckItem.setOnClickListener(clickListener);
    mPhotoVaultItem.setOnClickListener(clickListener);
    mHome.setOnClickListener(clickListener);
    mCallFilterItem.setOnClickListener(clickListener);
    mPowerSaveItem.setOnClickListener(clickListener);
    mFirewallItem.setOnClickListener(clickListener);

    // The home item is shown only on tablets.
    mHome.setVisibility(DeviceUtils.isTablet(getActivity()) ? View.VISIBLE : View.GONE);
    mCallFilterItem.setVisibility(ChromeTabsHelper.isCallFilterAvailable(getActivity()) ? View.VISIBLE : View.GONE);
    // The firewall item shows if either the resource flag or the saved firewall setting is on.
    mFirewallItem.setVisibility(firewallFeatureEnabled || mSettings.getFirewallSettings().isEnabled() ? View.VISIBLE : View.GONE);

    mPowerSaveItem.setVisibility(BuildFlavor.isPowerSaveDisabled() ? View.GONE : View.VISIBLE);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // if there's pending selected feature, use it instead of the new initial one
    if (pendingSelectedFeature != null) {
      selectFeature(pendingSelectedFeature);
      pendingSelectedFeature = null;
    }
  }

  /**
   * Missing arguments or a missing key give 0, which highlights mHome.
   */
  private int getInitialFeature(Bundle args) {
    if (args != null) {
      return args.getInt(STATE_INITIAL_SELECTED_FEATURE, 0);
    }
    return 0;
  }

  @Override
  public void onStart() {
    super.onStart();

    mBus.register(this);
    // The null check stops a second subscription from being added on top of one that is still
    // active.
    if (wifiSpeedCheckDisposable == null) {
        wifiSpeedCheckDisposable = mWifiSpeedCheckStateObservable
            .compose(this.createTransformer())
            .subscribe((state) -> onWifiSpeedCheckStateChanged(state));
    }

    // Counts are delivered on the main thread because the handler touches views.
    ignoredIssuesDisposable = mIgnoredIssuesObservables.countAllIgnored()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(i -> onIgnoredIssuesCountChanged(i));

    // Hidden when no account exists; the account callbacks below change it later.
    if (AvastAccountManager.getInstance().getAccounts().isEmpty()) {
      mMyAvastItem.setVisibility(View.GONE);
    } else {
      mMyAvastItem.setVisibility(View.VISIBLE);
    }

    AvastAccountManager.getInstance().addListener(this);
  }

  private void onWifiSpeedCheckStateChanged(WifiCheckState checkState) throws Exception {
    updateDrawerItems();
  }

  /**
   * The count is stored even when the fragment is detached, so the next updateDrawerItems uses the
   * latest value.
   */
  private void onIgnoredIssuesCountChanged(Integer issuesCount) throws Exception {
    ignoredIssuesCount = issuesCount;
    if (isAdded()) {
        updateDrawerItems();
    }
  }

  @Override
  public void onStop() {
    super.onStop();

    // Mirrors onStart, so no bus event, stream value or account callback arrives between onStop
    // and the next onStart.
    mBus.unregister(this);

    if (wifiSpeedCheckDisposable != null) {
      wifiSpeedCheckDisposable.dispose();
      wifiSpeedCheckDisposable = null;
    }
    ignoredIssuesDisposable.dispose();

    AvastAccountManager.getInstance().removeListener(this);
  }

  @Override
  public void onResume() {
    super.onResume();

    updateXpromo();
    updateLicenseItems();
    updateTrialCountDown();
    updateDrawerItems();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // unbind() clears the bound view fields, which is why the license and trial updaters check
    // them for null.
    unbinder.unbind();
    mDrawerPromo.hide();
  }

  void setDrawerListener(OnFeatureSelectedListener listener) {
    drawerListener = listener;
  }

  /**
   * Does nothing until setDrawerListener has been called.
   */
  private void notifyListener(int feature) {
    if (drawerListener != null) {
      drawerListener.onFeatureSelected(feature);
    }
  }

  /**
   * Several codes share one item, 23 keeps the current highlight, and any other code clears all
   * highlights. For example, 15 highlights mSettingsItem, while 99 leaves nothing highlighted but
   * is still stored in selectedFeature.
   */
  void selectFeature(int feature) {
    if (!isViewCreated()) {
      // delayed selection
      pendingSelectedFeature = feature;
      return;
    }

    // Update current selection.
    switch (feature) {
      case 0:
        selectItem(mHome);
        break;
      case 4:
      case 5:
      case 6:
        selectItem(mNetworkScanItem);
        break;
      case 8:
      case 67:
      case 82:
        selectItem(mAppLockingItem);
        break;
      case 9:
        selectItem(mCallFilterItem);
        break;
      case 11:
      case 79:
      case 80:
      case 81:
        selectItem(mAppInsightsItem);
        break;
      case 12:
        selectItem(mMyAvastItem);
        break;
      case 14:
      case 15:
      case 16:
      case 17:
      case 18:
      case 19:
      case 20:
      case 21:
      case 68:
      case 69:
      case 70:
      case 75:
      case 76:
        selectItem(mSettingsItem);
        break;
      case 22:
      case 26:
        selectItem(mSupportItem);
        break;
      case 23:
        // keep current selection
        break;
      case 24:
        selectItem(mFirewallItem);
        break;
      case 32:
        selectItem(mNetworkSpeedCheckItem);
        break;
      case 40:
      case 41:
      case 42:
      case 43:
      case 44:
      case 46:
      case 47:
      case 48:
      case 49:
      case 52:
      case 54:
      case 60:
      case 61:
        selectItem(mAntiTheftItem);
        break;
      case 63:
        selectItem(mPhotoVaultItem);
        break;
      case 64:
      case 65:
        selectItem(mPowerSaveItem);
        break;
      case 77:
      case 78:
        selectItem(mVpnItem);
        break;
      default:
        deselectAll();
    }

    selectedFeature = feature;
  }

  /**
   * Clearing all items first keeps at most one item activated.
   */
  private void selectItem(DrawerItem item) {
    deselectAll();
    item.setActivated(true);
  }

  private void deselectAll() {
    ButterKnife.apply(mItems, ViewSetters.activatedSetter, Boolean.FALSE);
  }

  @Subscribe
  public void onAppInstalled(AppInstalledEvent evt) {
    mDrawerPromo.setPromoItem(evt);
  }

  @Subscribe
  public void onAppUninstalled(AppUninstalledEvent evt) {
    mDrawerPromo.setPromoListener(evt);
  }

  @Subscribe
  public void onLicenseChangedEvent(LicenseChangedEvent evt) {
    updateLicenseItems();
    updateTrialCountDown();
  }

  @Subscribe
  public void onGdprConfigChanged(UnusedHolder event) {
    updateXpromo();
  }

  private void updateLicenseItems() {
    // Show/hide items based on license status.
    boolean shouldShowAds = !mLicenseCheckHelper.isLicensed();

    if (mRemoveAdsItem != null) {
      mRemoveAdsItem.setVisibility(shouldShowAds ? View.VISIBLE : View.GONE);
    }

    if (mAppLockingItem != null) {
      // badge on app locking for unlicensed users
      mAppLockingItem.setBadgeVisible(shouldShowAds);
    }
  }

  private void updateTrialCountDown() {
    if (mTrialCountDown == null) {
      return;
    }

    int daysCount = mLicenseCheckHelper.getTrialDaysLeft();

    // Hidden when not in trial or when no days are left, and its click handler is removed. For
    // example, 3 days left shows the plural string with 3, and a tap launches a purchase from the
    // side-drawer trial-text origin.
    if (!mLicenseCheckHelper.isInTrial() || daysCount <= 0) {
      mTrialCountDown.setVisibility(View.GONE);
      mTrialCountDown.setOnClickListener(null);
      return;
    }

    mTrialCountDown.setVisibility(View.VISIBLE);
    mTrialCountDown.setText(getResources()
        .getQuantityString(R.plurals.drawer_trial_counter, daysCount, daysCount));
    mTrialCountDown.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        mIabHandler.launchPurchaseFromOrigin(getActivity(), "SIDE_DRAWER_TRIAL_TEXT");
      }
    });
  }

  private void trackItemClick(String itemName) {
    SideDrawerEvent event = new SideDrawerEvent(itemName);
    mTracker.track(event);
  }

  private void updateXpromo() {
    // The consent state has three values; only an explicit false hides the xpromo section, while
    // null is treated like true.
    Boolean xpromoActive = mConsentStateProvider.getConsentState();
    if (xpromoActive != null && !xpromoActive) {
      mDrawerXpromo.setVisibility(View.GONE);
      mDrawerPromo.hide();
    } else {
      // When the promo reports it is not shown, it gets the drawer content container and show()
      // fills its items before the xpromo section is made visible.
      if (!mDrawerPromo.isPromoShown()) {
        mDrawerPromo.setContainerView(mDrawerContent);
        mDrawerPromo.show();
      }
      mDrawerXpromo.setVisibility(View.VISIBLE);
    }
  }

  @SuppressWarnings("unchecked")
  private <T> ObservableTransformer<T, T> createTransformer() {
    // One transformer instance serves every T, since it only filters repeats and changes the
    // thread without changing the element type.
    return (ObservableTransformer<T, T>) schedulerTransformer;
  }

  private final ObservableSchedulerTransformer schedulerTransformer =
      new ObservableSchedulerTransformer();

  private static class ObservableSchedulerTransformer<T> implements ObservableTransformer<T, T> {

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
      return applySchedulers(upstream);
    }

    public Observable<T> applySchedulers(Observable<T> upstream) {
      // distinctUntilChanged drops consecutive equal states, so a repeated Wi-Fi state does not
      // cause another refresh.
      return upstream.distinctUntilChanged()
          .observeOn(AndroidSchedulers.mainThread());
    }
  }

  private void updateDrawerItems() {
    // Stream callbacks can arrive after the fragment is detached, and getContext() would then give
    // no context.
    if (!isAdded()) {
      return;
    }

    // Network scan and speed check are disabled without a Wi-Fi connection.
    boolean hasWifi = WifiNetworkUtils.isWifiConnected(getContext());
    mNetworkSpeedCheckItem.setEnabled(hasWifi);
    mNetworkScanItem.setEnabled(hasWifi);

    // The ignored-issues item is visible, enabled and badged only when the count is positive; for
    // example, 2 shows a grey badge reading 2, and 0 hides the item.
    mIgnoredIssuesItem.setBadgeCountVisible(ignoredIssuesCount > 0);
    mIgnoredIssuesItem.setBadgeCount(ignoredIssuesCount);
    mIgnoredIssuesItem
        .setBadgeCountBackgroundColor(ContextCompat.getColor(getContext(), R.color.ui_grey));
    mIgnoredIssuesItem.setEnabled(ignoredIssuesCount > 0);
    mIgnoredIssuesItem.setVisibility(ignoredIssuesCount > 0 ? View.VISIBLE : View.GONE);

      mVpnItem.setEnabled(mIsVpnEnabled);
      mVpnItem.setVisibility(mIsVpnEnabled ? View.VISIBLE : View.GONE);
      boolean hasSecureVpn = mLicenseCheckHelper.hasSecureVpn();
      // The VPN badge shows only when the feature is enabled and the license lacks the secure VPN.
      mVpnItem.setBadgeVisible(mIsVpnEnabled && !hasSecureVpn);

    // The "new" badge stays until the feature has been opened, and only while the badge setting is
    // on.
    boolean showInsightsBadge = mSettings.getAppInsightsSettings().isNewBadgeEnabled()
        && !mSettings.getAppInsightsSettings().wasFeatureOpened();


    // Uses the theme's accent attribute, falling back to ui_orange when it is not resolved.
    mAppInsightsItem.setBadgeBackgroundColor(ThemeColors
        .resolveColor(requireContext(), R.attr.colorAccent, R.color.ui_orange));
    mAppInsightsItem.setBadgeText(R.string.drawer_badge_new);

    mAppInsightsItem.setBadgeVisible(showInsightsBadge);
  }

  /**
   * Account callbacks toggle the account item: account info shows it, and a result hides it.
   */
  @Override
  public void onAccountInfo(UserAccount avastAccount, List<AccountEntry> list) {
    mMyAvastItem.setVisibility(View.VISIBLE);
  }

  @Override
  public void onError(UserAccount avastAccount, int i) {

  }

  @Override
  public void onMessage(String s) {

  }

  @Override
  public void onResult(UserAccount avastAccount) {
    mMyAvastItem.setVisibility(View.GONE);
  }
}
