/*
 * Runs a purchase screen: it makes sure the needed subscription offers are stored, builds the
 * purchase page fragment on a background task, and drives purchases, voucher or wallet-key
 * activation and license restore through tasks that report back to this activity. One integer does
 * three jobs at once: it is the progress reason, the request code of the dialog it shows, and the
 * reason handed back to the task callbacks. That is how a dialog button press or a task result
 * finds the matching task. A view model keeps the running tasks and any dialog or fragment
 * requested while paused, and onResumeFragments replays that saved state. Subclasses supply
 * injection, layout, screen config and the task that builds the fragment, and injectDependencies
 * must run before anything reads the injected fields.
 */
package com.avast.android.billing.ui;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.obvivik.tablet.billing.BillingResources;
import com.obvivik.tablet.billing.BillingEventDispatcher;
import com.obvivik.tablet.billing.AvastAvgBillingLog;
import com.obvivik.tablet.billing.BillingTrackerImpl;
import com.obvivik.tablet.billing.BillingUtils;
import com.obvivik.tablet.billing.CampaignConfigBuilder;
import com.obvivik.tablet.billing.CancelEvent;
import com.obvivik.tablet.billing.DialogViewProvider;
import com.obvivik.tablet.billing.DialogListener;
import com.obvivik.tablet.billing.DialogResultListener;
import com.obvivik.tablet.billing.OffersProvider;
import com.obvivik.tablet.billing.PurchaseScreenFragment;
import com.obvivik.tablet.billing.RestoreLicenseListener;
import com.obvivik.tablet.billing.ScreenConfig;
import com.avast.android.billing.AbstractBillingProviderImpl;
import com.avast.android.billing.BillingController;
import com.avast.android.billing.BillingService;
import com.avast.android.billing.LicenseInfo2;
import com.avast.android.billing.LicenseRestorer;
import com.avast.android.billing.OffersConfig;
import com.avast.android.billing.api.model.menu.IMenuExtensionConfig;
import com.avast.android.billing.api.model.menu.IMenuExtensionItem;
import com.avast.android.billing.api.model.menu.IMenuExtensionOnPrepareController;
import com.avast.android.billing.api.model.menu.MenuItemClickListener;
import com.avast.android.billing.api.model.screen.IScreenColorTheme;
import com.avast.android.billing.api.model.screen.IScreenTheme;
import com.avast.android.billing.api.model.screen.ISkuConfig;
import com.avast.android.billing.tasks.ActivationListener;
import com.avast.android.billing.tasks.AlphaActivateLegacyVoucherAsyncTask;
import com.avast.android.billing.tasks.AlphaActivateVoucherAsyncTask;
import com.avast.android.billing.tasks.AlphaActivateWalletKeyAsyncTask;
import com.avast.android.billing.tasks.AlphaOffersAsyncTask;
import com.avast.android.billing.tasks.OffersSyncListener;
import com.avast.android.billing.tasks.PurchaseTask;
import com.avast.android.billing.tasks.RestoreLicenseTask;
import com.avast.android.billing.ui.helpscreen.ShowUrlFragment;
import com.avast.android.campaigns.Campaigns;
import com.avast.android.campaigns.ContentScrollListener;
import com.avast.android.campaigns.PurchaseEventBuilder;
import com.avast.android.campaigns.PurchaseFlowHandler;
import com.avast.android.campaigns.PurchaseListener;
import com.avast.android.campaigns.SubscriptionOffer;
import com.avast.android.campaigns.fragment.BaseCampaignFragment;
import com.avast.android.campaigns.fragment.PurchaseFragmentController;
import com.avast.android.ui.dialogs.DialogFactory;
import com.avast.android.ui.dialogs.view.EditTextCustomDialogView;

import dagger.Lazy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The generic types are the offers provider, billing service, screen config and theme that
 * subclasses choose. This class is the listener for the dialogs, the billing tasks, the campaign
 * fragments and scroll changes, so nearly every result in the flow comes back to a method below.
 */
public abstract class BasePurchaseActivity<O extends OffersProvider, B extends BillingService, ConfigT extends ScreenConfig<ThemeT>, ThemeT extends IScreenTheme>
        extends AppCompatActivity implements DialogListener, DialogViewProvider,
        DialogResultListener, ActivationListener,
        OffersSyncListener, RestoreLicenseListener, BaseCampaignFragment.CampaignFragmentListener, ContentScrollListener, PurchaseListener, PurchaseFlowHandler {

    /**
     * Each get() asks the provider for a tracker, and every caller sets this activity on it before
     * using it.
     */
    @Inject
    Provider<BillingTrackerImpl> mBillingTrackerProvider;

    /**
     * Lazy, so the billing service is resolved on first use, which is after onCreate has passed
     * its injection and config checks.
     */
    @Inject
    Lazy<B> mBillingProviderLazy;

    /**
     * Used for license state: the schema id in registerPurchaseFragment and hasLicense() when
     * deciding whether the voucher menu item is shown.
     */
    @Inject
    AbstractBillingProviderImpl mBillingProviderImpl;

    @Inject
    LicenseRestorer mRestoreLicenseManager;

    /**
     * Source of the stored subscription offers, read when checking validity, loading the page and
     * pushing fresh offers into the shown fragment.
     */
    @Inject
    Lazy<O> mOffersProviderLazy;

    @Inject
    Lazy<BillingEventDispatcher> mTrackingProxy;

    @Inject
    PurchaseActivityModelFactory mPurchaseActivityModelFactory;

    /**
     * Minimum width set on the voucher input view and the progress view so those dialogs do not
     * come out narrow.
     */
    @Inject
    @Named("MinimumDialogWidth")
    int mMinimumDialogWidth;

    /**
     * Only checked for null in onCreate; if injection leaves it null, the activity finishes before
     * any other setup.
     */
    @Inject
    BillingController mAlphaBilling;

    /**
     * Handles clicks on the extra menu items that come from the screen config.
     */
    @Inject
    Lazy<MenuItemClickListener> mMenuExtensionControllerLazy;

    Toolbar mToolbar;
    /**
     * Set by registerPurchaseFragment; purchase start, success, error and cancel events are passed
     * on to it when it is non-null.
     */
    protected PurchaseListener mCampaignListener;
    /**
     * True between onResume and onPause. Every show method checks it: when false, the request is
     * written to the view model instead of being shown, and onResumeFragments shows it later.
     */
    private boolean mResumed = false;
    /**
     * Built by createConfig in onCreate; the rest of the class assumes it is non-null, which holds
     * because onCreate finishes early when it is null.
     */
    protected ConfigT mConfig;
    /**
     * The voucher input view made in createDialogView for request codes 103 and 104. It is read
     * when the positive button is pressed and set back to null after that or on cancel.
     */
    private EditTextCustomDialogView mEditText;

    /**
     * Survives configuration changes, so running tasks, the pending SKU, the user-activity flag
     * and deferred dialogs outlive a recreated activity.
     */
    protected PurchaseActivityViewModel mViewModel;

    /**
     * Upper limit for the action bar elevation in onScrollChanged; the ramp is spread over twice
     * this many scroll pixels.
     */
    protected int mMaxElevation;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so that views inflated from this activity go
        // through its font handling.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Called by a campaign purchase fragment. It hands this activity to the fragment's controller
     * as the flow handler, passes the current license's schema id (or null when there is no
     * license info), and records the campaign and overlay config for later cancel reporting.
     */
    @Override
    public void registerPurchaseFragment(CampaignConfigBuilder campaignConfig, PurchaseListener purchaseListener, PurchaseFragmentController resultHandler) {
        resultHandler.setPurchaseFlowHandler(this);
        LicenseInfo2 licenseInfo = mBillingProviderImpl.getStateListeners();
        resultHandler.setCurrentSchemaId(licenseInfo != null ? licenseInfo.getTitle() : null);
        mCampaignListener = purchaseListener;

        applyModelUpdate(model -> storeOffers(campaignConfig, model));
    }

    /**
     * The active campaign stored here is what sendCampaignIntent later needs before it will
     * broadcast a cancel.
     */
    private static void storeOffers(CampaignConfigBuilder campaignConfig, PurchaseActivityViewModel model) {
        model.setActiveCampaign(campaignConfig.getCampaign());
        model.setExitOverlayConfig(campaignConfig.getOverlayConfig());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come first, because the null check below and every later step read injected fields.
        injectDependencies();

        if (mAlphaBilling == null) {
            AvastAvgBillingLog.log.warn("%s onCreate aborted", getClass().getSimpleName());
            finish();
            return;
        }

        // The factory builds the model. When the activity is recreated, the same instance comes
        // back with its tasks and deferred dialogs.
        mViewModel = ViewModelProviders.of(this, mPurchaseActivityModelFactory)
                .get(PurchaseActivityViewModel.class);

        mConfig = createConfig();
        if (mConfig == null) {
            AvastAvgBillingLog.log.error("Purchase screen config is missing, exiting!");
            finish();
            return;
        }

        // After recreation, tasks that are still running are handed this new instance as their
        // listener so their results are not lost.
        if (savedInstanceState != null) {
            reattachTasks();
        }

        setRequestedOrientation(mConfig.getIconRes());
        setContentView(getLayoutResId());

        // Looked up after setContentView, so the layout from getLayoutResId is the one searched.
        mToolbar = (Toolbar) findViewById(BillingResources.Ids.toolbar);
        
        // Offers are only loaded on a fresh start; after recreation the fragment and tasks from
        // before are reused. If the stored offers are invalid, a refresh with reason 203 runs.
        // When isRefreshOnStart is true, the page is first built from the stored offers, and
        // onOffersSynced later pushes the new offers into it instead of loading again.
        if (savedInstanceState == null) {
            if (!isStoredOfferSetValid()) {
                if (isRefreshOnStart()) {
                    loadOffers();
                } 
                refreshOffers(203);
            } else {
                loadOffers();
            }
        }

        // Hook for subclasses. It runs only when config creation succeeded and the layout is set.
        onViewsReady();
    }

    /**
     * Sets this activity as listener on whichever retained tasks exist. The voucher task is
     * checked on its own; the others are checked in order and only the first one found is rebound.
     * If none is found, a progress dialog restored by the fragment manager would have no task
     * behind it, so it is dismissed.
     */
    private void reattachTasks() {
        boolean progressDialogNeeded = false;
        if (mViewModel.getActivateVoucherTask() != null) {
            mViewModel.getActivateVoucherTask().setListener(this);
            progressDialogNeeded = true;
        }

        if (mViewModel.getActivateLegacyVoucherTask() != null) {
            mViewModel.getActivateLegacyVoucherTask().setListener(this);
            progressDialogNeeded = true;
        } else if (mViewModel.getActivateWalletKeyTask() != null) {
            mViewModel.getActivateWalletKeyTask().setListener(this);
            progressDialogNeeded = true;
        } else if (mViewModel.getRefreshOffersTask() != null) {
            mViewModel.getRefreshOffersTask().setListener(this);
            progressDialogNeeded = true;
        } else if (mViewModel.getRestoreLicenseTask() != null) {
            mViewModel.getRestoreLicenseTask().setListener(this);
            progressDialogNeeded = true;
        } else if (mViewModel.getPurchaseTask() != null) {
            mViewModel.getPurchaseTask().setListener(this);
            progressDialogNeeded = true;
        }

        if (!progressDialogNeeded) {
            dismissProgressDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the toolbar reference before the framework tears the activity down.
        mToolbar = null;
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(BillingResources.Menus.pa_menu, menu);

        // A licensed user has nothing to redeem, so the voucher item is hidden when the menu is
        // first built.
        if ((mBillingProviderImpl.getStateListeners() != null)) {
            MenuItem voucherItem = menu.findItem(BillingResources.Ids.pa_use_voucher);
            if (voucherItem != null) {
                voucherItem.setVisible(false);
            }
        }

        // Extra items from the config are added with their own ids; onOptionsItemSelected
        // recognises them again through isMenuExtensionItem.
        final List<IMenuExtensionItem> menuExtensionItems = getMenuExtensionItems();
        if (menuExtensionItems != null) {
            for (IMenuExtensionItem item : menuExtensionItems) {
                menu.add(Menu.NONE, item.getId(), Menu.NONE, item.getTitle());
            }
        }

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The license can change while the activity is open (voucher, restore, purchase), so
        // visibility is checked again each time the menu is prepared. It is only changed when it
        // differs from the wanted state.
        final MenuItem menuItem = menu.findItem(BillingResources.Ids.pa_use_voucher);
        if (menuItem != null) {
            final boolean shouldBeVisible = !(mBillingProviderImpl.getStateListeners() != null);
            if (shouldBeVisible != menuItem.isVisible()) {
                menuItem.setVisible(!menuItem.isVisible());
            }
        }

        // Let the configured menu extension update the menu before it is shown.
        final IMenuExtensionOnPrepareController onPrepareMenuController = getMenuExtensionPrepareController();
        if (onPrepareMenuController != null) {
            onPrepareMenuController.onPrepareMenu(this, menu);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Built-in ids are checked before extension ids, so an extension item that reuses a
        // built-in id is handled as the built-in item.
        final int itemId = item.getItemId();
        if (itemId == BillingResources.Ids.pa_use_voucher) {
            showVoucherDialog(false);
            return true;
        } else if (itemId == BillingResources.Ids.pa_restore_license) {
            restoreLicense();
            return true;
        } else if (isMenuExtensionItem(itemId)) {
            // A click on an extension item counts as handled even if the lazy listener turns out
            // to be null.
            final MenuItemClickListener menuExtensionController = mMenuExtensionControllerLazy.get();
            if (menuExtensionController != null) {
                menuExtensionController.onMenuItemClicked(this, itemId);
            }

            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Returns null when the config has no menu extension; callers treat null as having no extra
     * items.
     */
    private List<IMenuExtensionItem> getMenuExtensionItems() {
        final IMenuExtensionConfig menuExtensionConfig = mConfig.getMenuExtension();
        return menuExtensionConfig != null ? menuExtensionConfig.getMenuItems() : null;
    }

    private IMenuExtensionOnPrepareController getMenuExtensionPrepareController() {
        final IMenuExtensionConfig menuExtensionConfig = mConfig.getMenuExtension();
        return menuExtensionConfig != null ? menuExtensionConfig.getOnPrepareController() : null;
    }

    /**
     * Linear search over the configured items; with no extension config, no id matches.
     */
    private boolean isMenuExtensionItem(int itemId) {
        final List<IMenuExtensionItem> menuItems = getMenuExtensionItems();
        if (menuItems == null) {
            return false;
        }

        for (IMenuExtensionItem item : menuItems) {
            if (item.getId() == itemId) {
                return true;
            }
        }

        return false;
    }

    protected void showToast(int stringId) {
        Toast.makeText(this, getResources().getString(stringId), Toast.LENGTH_SHORT).show();
    }

    /**
     * Asks the offers provider whether offers are stored. This is weaker than
     * isStoredOfferSetValid, which also checks the SKUs the theme requires.
     */
    private boolean checkOffersAvailable() {
        return hasOffers();
    }

    /**
     * Overridable so subclasses can change what counts as a usable stored offer set; by default it
     * runs validateStoredOffers.
     */
    protected boolean isStoredOfferSetValid() {
        return validateStoredOffers();
    } 
    
    /**
     * Used when offers were refreshed after the page was already built from stored offers. It
     * finds the page by its tag and only updates it when that fragment is a
     * PurchaseScreenFragment.
     */
    private void refreshPurchaseFragmentOffers() {
        Fragment fragment =
                getSupportFragmentManager().findFragmentByTag("purchasePageRootContainer");
        if (fragment != null && fragment instanceof PurchaseScreenFragment) {
            ((PurchaseScreenFragment) fragment)
                    .setOffersAndNotify(mOffersProviderLazy.get().getSubscriptionOffers());
        }
    }

    /**
     * Stored offers count as valid when there is at least one and every SKU the theme lists is
     * among them. Example: stored SKUs a, b, c with required a, c gives true; required a, d gives
     * false. When more SKUs are required than offers are stored, it returns false early without
     * comparing. Offers with a null SKU are left out of the comparison.
     */
    private boolean validateStoredOffers() {
        ArrayList<SubscriptionOffer> storedOffers =
                mOffersProviderLazy.get().getSubscriptionOffers();
        if (storedOffers == null || storedOffers.isEmpty()) {
            AvastAvgBillingLog.log.info("Stored offers not available!");
            return false;
        }

        // Reads the theme's SKU list; an empty or missing list accepts any non-empty stored set.
        List<ISkuConfig> requiredOffers = mConfig.getTheme().getSkuConfigs();
        // if no SKUs are required in theme, we do not need to check them
        if (requiredOffers == null || requiredOffers.isEmpty()) {
            return true;
        }

        // check numbers (requested num must not be larger than shown offers)
        int requiredOffersNumber = requiredOffers.size();
        int storedSkusNumber = storedOffers.size();
        if (requiredOffersNumber > storedSkusNumber) {
            AvastAvgBillingLog.log.info("Stored offers don't match required SKUs");
            return false;
        }

        // check SKUs, all requested offers must be present
        List<String> providedSkuList = new ArrayList<>(storedSkusNumber);
        for (SubscriptionOffer offer : storedOffers) {
            String sku = offer.getSku();
            if (sku != null) {
                providedSkuList.add(sku);
            }
        }

        for (ISkuConfig requiredSku : requiredOffers) {
            if (!providedSkuList.contains(requiredSku.getSku())) {
                AvastAvgBillingLog.log.info("Stored offers don't match required SKUs!");
                return false;
            }
        }

        return true;
    }

    /**
     * Shows the progress dialog for reason 301, which has no cancel button, then builds the page
     * fragment in the background from the stored offers. showFragment dismisses the dialog when
     * the fragment is ready.
     */
    protected void loadOffers() {
        showProgress(301);

        Bundle arguments = new Bundle();
        putCampaignExtras(arguments);
        FragmentLoadTask task =
                createOffersTask(mOffersProviderLazy.get().getSubscriptionOffers(), arguments);
        task.execute();
    }

    /**
     * Copies campaign data from the config into the fragment arguments: title, subtitle and layout
     * id always, button text only when it is non-empty. startPurchase puts the same config values
     * into OffersConfig.
     */
    void putCampaignExtras(Bundle args) {
        args.putString("com.avast.android.notification.campaign_category", mConfig.getTitle());
        args.putString("com.avast.android.origin", mConfig.getSubtitle());
        args.putInt("com.avast.android.origin_type", mConfig.getLayoutId());
        String buttonText = mConfig.getButtonText();
        if (!TextUtils.isEmpty(buttonText)) {
            args.putString("com.avast.android.campaigns.messaging_id", buttonText);
        }
    }

    @Override
    public void onPurchaseError(PurchaseEventBuilder eventBuilder, String error) {
        dismissProgressDialog();
        clearTasks();
        // the purchase did not go through: the user is told, as when the offers fail before one
        showToast(BillingResources.Strings.pa_error_dialog_default_content);
        if (mCampaignListener != null) {
            mCampaignListener.onPurchaseError(eventBuilder, error);
        }
        mBillingProviderImpl.onStateChanged(error);
    }

    @Override
    public void onPurchaseStarted(String sku) {
        if (mCampaignListener != null) {
            mCampaignListener.onPurchaseStarted(sku);
        }
    }

    @Override
    public void onPurchaseSuccessful(PurchaseEventBuilder eventBuilder) {
        clearTasks();
        if (mCampaignListener != null) {
            mCampaignListener.onPurchaseSuccessful(eventBuilder);
        }
        mBillingProviderImpl.onSuccess();
        mBillingProviderImpl.onLicenseChanged(mViewModel.getAnalytics().getSessionId());
        dismissProgressDialog();
        launchResultIntents();
    }

    @Override
    public void onPurchaseCancelled() {
        if (mCampaignListener != null) {
            mCampaignListener.onPurchaseCancelled();
        }
    }

    public boolean hasOffers() {
        return mOffersProviderLazy.get().hasOffers();
    }

    @Override
    public void purchase(String sku, PurchaseListener listener) {
        boolean offersAvailable = checkOffersAvailable();
        applyModelUpdate(model -> setPendingSku(sku, model));
        if (!offersAvailable) {
            refreshOffers(204);
        } else {
            startPurchase(sku);
        }
    }

    /**
     * Marking the user active stops sendCampaignIntent from reporting a cancel when the screen is
     * later left.
     */
    private static void setPendingSku(String sku, PurchaseActivityViewModel model) {
        model.setUserWasActive(true);
        model.setSku(sku);
    }

    /**
     * Progress reason 206 gives a dialog with no cancel button, and the purchase task goes into
     * the view model so reattachTasks can rebind it after recreation.
     */
    private void startPurchase(String sku) {
        final BillingTrackerImpl trackingProxy = mBillingTrackerProvider.get();
        trackingProxy.setActivity(this);

        showProgress(206);

        OffersConfig offerConfig = OffersConfig.builder()
                .setCampaignCategory(mConfig.getTitle())
                .setOriginType(mConfig.getLayoutId())
                .setOrigin(mConfig.getSubtitle())
                .setSku(sku)
                .build();

        applyModelUpdate(model -> storePurchaseTask(offerConfig, trackingProxy, model));
    }

    /**
     * The final false argument is passed through to the billing service unchanged.
     */
    private void storePurchaseTask(OffersConfig offerConfig, BillingTrackerImpl trackingProxy, PurchaseActivityViewModel model) {
        PurchaseTask purchaseTask =
                mBillingProviderLazy.get().startPurchase(offerConfig, this, trackingProxy, false);
        model.setPurchaseTask(purchaseTask);
    }

    /**
     * The reason is both the progress dialog's request code and the value passed back to
     * onOffersSynced or onOffersSyncFailed. 203 comes from startup and 204 from a purchase
     * that had no offers.
     */
    protected void refreshOffers(int reason) {
        showProgress(reason);
        applyModelUpdate(model -> storeRefreshTask(reason, model));
    }

    private void storeRefreshTask(int reason, PurchaseActivityViewModel model) {
        model.setRefreshOffersTask(mOffersProviderLazy.get().fetchAlphaOffers(this, reason));
    }

    /**
     * When paused, the content and request code go to the view model and the dialog is shown on
     * resume.
     */
    protected void showErrorDialog(int content, int requestCode) {
        if (mResumed) {
            DialogFactory.createBuilder(this, getSupportFragmentManager())
                    .setTitle(BillingResources.Strings.pa_error_dialog_title)
                    .setMessage(content)
                    .setPositiveButtonText(android.R.string.ok)
                    .setRequestCode(requestCode)
                    .show();
        } else {
            applyModelUpdate(model -> storeErrorState(content, requestCode, model));
        }
    }

    private static void storeErrorState(int content, int requestCode, PurchaseActivityViewModel model) {
        model.showErrorDialog(content, requestCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set after super.onResume; dialogs and fragments deferred while paused are replayed in
        // onResumeFragments, which checks this flag.
        mResumed = true;
    }

    /**
     * Replays at most one deferred item per call, in a fixed order: error dialog, progress dialog,
     * confirmation dialog, voucher dialog, page fragment. Each item is cleared from the model
     * before being shown, so a replay that defers again stores it fresh.
     */
    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();

        if (mResumed) {
            if (mViewModel.getErrorDialog() != null) {
                PurchaseActivityViewModel.DialogState state = mViewModel.getErrorDialog();
                applyModelUpdate(PurchaseActivityViewModel::hideErrorDialog);
                showErrorDialog(state.getTitleRes(), state.getMessageRes());
            } else if (mViewModel.getProgressDialog() != null) {
                PurchaseActivityViewModel.DialogState state = mViewModel.getProgressDialog();
                applyModelUpdate(PurchaseActivityViewModel::hideProgressDialog);
                showProgress(state.getMessageRes());
            } else if (mViewModel.getConfirmationDialog() != null) {
                PurchaseActivityViewModel.DialogState state = mViewModel.getConfirmationDialog();
                applyModelUpdate(PurchaseActivityViewModel::hideConfirmationDialog);
                showInfoDialog(state.getTitleRes(), state.getMessageRes());
            } else if (mViewModel.getVoucherDialog() != null) {
                PurchaseActivityViewModel.VoucherDialogState state = mViewModel.getVoucherDialog();
                applyModelUpdate(PurchaseActivityViewModel::hideVoucherDialog);
                showVoucherDialog(state.isError());
            } else if (mViewModel.getPurchaseScreenFragment() != null) {
                Fragment fragment = mViewModel.getPurchaseScreenFragment();
                applyModelUpdate(PurchaseActivityViewModel::clearPurchaseScreenFragment);
                showPageFragment(fragment);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared after super.onPause, so show requests made from here on are stored in the view
        // model.
        mResumed = false;
    }

    /**
     * Shows a cancellable progress dialog with code 201, starts the restore task with a tracker
     * that carries this screen's session id, and stores the task. The result arrives in
     * onSuccess or onError.
     */
    private void restoreLicense() {
        showProgress(201);

        BillingTrackerImpl trackingProxy = createBillingTracker();
        RestoreLicenseTask restoreTask = mRestoreLicenseManager.restoreLicenseTask(
                trackingProxy.getSessionId(), this, trackingProxy);

        applyModelUpdate(model -> storeRestoreTask(restoreTask, model));
    }

    private static void storeRestoreTask(RestoreLicenseTask restoreTask, PurchaseActivityViewModel model) {
        model.setUserWasActive(true);
        model.setRestoreLicenseTask(restoreTask);
    }

    /**
     * Request code 102 is the one the license callbacks use; OK or cancel on that dialog finishes
     * the screen and launches the result intents.
     */
    private void showInfoDialog(int text, int stateCode) {
        if (mResumed) {
            DialogFactory.createBuilder(this, getSupportFragmentManager())
                    .setMessage(text)
                    .setRequestCode(stateCode)
                    .setPositiveButtonText(BillingResources.Strings.pa_dialog_close_button)
                    .show();
        } else {
            applyModelUpdate(model -> storeInfoState(text, stateCode, model));
        }
    }

    private static void storeInfoState(int text, int stateCode, PurchaseActivityViewModel model) {
        model.showConfirmationDialog(text, stateCode);
    }

    /**
     * Request code 104 means a retry after a failed activation and gives the input layout that
     * shows an error message; 103 is the plain entry. The dialog body comes from createDialogView.
     */
    private void showVoucherDialog(boolean shouldRepairLicense) {
        if (mResumed) {
            DialogFactory.createBuilder(this, getSupportFragmentManager())
                    .setPositiveButtonText(BillingResources.Strings.pa_dialog_confirm_button)
                    .setNegativeButtonText(android.R.string.cancel)
                    .setTitle(BillingResources.Strings.pa_voucher_dialog_title)
                    .setRequestCode(shouldRepairLicense ? 104 : 103)
                    .show();
        } else {
            applyModelUpdate(model -> storeVoucherFlag(shouldRepairLicense, model));
        }
    }

    private static void storeVoucherFlag(boolean shouldRepairLicense, PurchaseActivityViewModel model) {
        model.showVoucherDialog(shouldRepairLicense);
    }

    /**
     * All three activation methods follow one pattern: make a tracker with the session id, show a
     * cancellable progress dialog whose request code is also passed to the task, then store the
     * code and the task. The user is marked active and the task can be cancelled with the dialog's
     * button.
     */
    private void activateVoucher(String voucher) {
        BillingTrackerImpl trackingProxy = createBillingTracker();

        showProgress(202);
        AlphaActivateVoucherAsyncTask asyncTask = mBillingProviderLazy.get()
                .activateVoucher(trackingProxy.getSessionId(), voucher, this, 202,
                        trackingProxy);

        applyModelUpdate(model -> storeVoucherTask(voucher, asyncTask, model));
    }

    /**
     * setVoucher keeps the entered code in the view model.
     */
    private static void storeVoucherTask(String voucher, AlphaActivateVoucherAsyncTask asyncTask, PurchaseActivityViewModel model) {
        model.setVoucher(voucher);
        model.setUserWasActive(true);
        model.setActivateVoucherTask(asyncTask);
    }

    private void activateLegacyVoucher(String voucher) {
        BillingTrackerImpl trackingProxy = createBillingTracker();

        showProgress(207);
        AlphaActivateLegacyVoucherAsyncTask asyncTask = mBillingProviderLazy.get()
                .activateLegacyVoucher(trackingProxy.getSessionId(), voucher, this,
                        207, trackingProxy);

        applyModelUpdate(model -> storeLegacyVoucherTask(voucher, asyncTask, model));
    }

    private static void storeLegacyVoucherTask(String voucher, AlphaActivateLegacyVoucherAsyncTask asyncTask, PurchaseActivityViewModel model) {
        model.setVoucher(voucher);
        model.setUserWasActive(true);
        model.setActivateLegacyVoucherTask(asyncTask);
    }

    private void activateWalletKey(String key) {
        BillingTrackerImpl trackingProxy = createBillingTracker();

        showProgress(205);
        AlphaActivateWalletKeyAsyncTask asyncTask = mBillingProviderLazy.get().activateWalletKey(
                trackingProxy.getSessionId(), key, this, 205, trackingProxy
        );

        applyModelUpdate(model -> storeWalletKeyTask(key, asyncTask, model));
    }

    /**
     * The wallet key is stored through setVoucher, the same field used for vouchers.
     */
    private static void storeWalletKeyTask(String key, AlphaActivateWalletKeyAsyncTask asyncTask, PurchaseActivityViewModel model) {
        model.setVoucher(key);
        model.setUserWasActive(true);
        model.setActivateWalletKeyTask(asyncTask);
    }

    /**
     * The tracker gets this activity and, when analytics exist in the view model, their session
     * id, so all tracking events share one session.
     */
    private BillingTrackerImpl createBillingTracker() {
        BillingTrackerImpl trackingProxy = mBillingTrackerProvider.get();
        trackingProxy.setActivity(this);

        if (mViewModel.getAnalytics() != null) {
            trackingProxy.setSessionId(mViewModel.getAnalytics().getSessionId());
        }

        return trackingProxy;
    }

    /**
     * Only reasons 206 (purchase) and 301 (first page load) are shown without a cancel button.
     * Every other reason gets a Cancel button whose click reaches onPositiveButtonClicked with the
     * same code; for example 202 cancels the voucher task.
     */
    private void showProgress(int reason) {
        // purchase page and initial offers loading cannot be cancelled
        if (reason != 206 && reason != 301) {
            showProgressDialog(reason, true);
        } else {
            showProgressDialog(reason, false);
        }
    }

    /**
     * The dialog can never be dismissed by back or by touching outside; the only way out is the
     * optional button. The tag lets dismissProgressDialog find it again, also when the task fails
     * at once (an empty code), as the dialog is added before this returns.
     */
    private void showProgressDialog(int message, boolean cancelable) {
        if (mResumed) {
            DialogFactory.DialogBuilder builder = DialogFactory.createBuilder(this, getSupportFragmentManager())
                    .setCancelable(false)
                    .setCancelableOnTouchOutside(false)
                    .setRequestCode(message)
                    .setTag("ps.billingProgressDialog");

            if (cancelable) {
                builder.setPositiveButtonText(android.R.string.cancel);
            }

            builder.show();
            getSupportFragmentManager().executePendingTransactions();
        } else {
            applyModelUpdate(model -> storeProgressState(message, model));
        }
    }

    private static void storeProgressState(int message, PurchaseActivityViewModel model) {
        model.showProgressDialog(message);
    }

    /**
     * Does nothing when the activity is finishing or when no fragment with the progress tag is an
     * instance of DialogFactory. Allowing state loss lets this run from task callbacks that arrive
     * after state has been saved.
     */
    private void dismissProgressDialog() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("ps.billingProgressDialog");
        if (!isFinishing() && fragment instanceof DialogFactory) {
            ((DialogFactory) fragment).dismissAllowingStateLoss();
        }
    }

    /**
     * With no footer text in the config, an error dialog with code 101 is shown instead, and
     * closing it finishes the screen with failure.
     */
    private void showHelpScreen() {
        if (TextUtils.isEmpty(mConfig.getFooterText())) {
            showErrorDialog(BillingResources.Strings.pa_voucher_dialog_restore_failure, 101);
            return;
        }

        // The fragment gets the footer text, and the transaction below goes on the back stack so
        // Back returns to the purchase page.
        ShowUrlFragment fragment = ShowUrlFragment.newInstance(mConfig.getFooterText());

        getSupportFragmentManager()
                .beginTransaction()
                .replace(BillingResources.Ids.activity_pane_main, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * finish() only marks the activity to close, so the configured intents still start in the same
     * call; with no intents the screen just closes.
     */
    private void launchResultIntents() {
        finish();
        final List<Intent> intents = mConfig.getIntents();
        if (intents != null && !intents.isEmpty()) {
            startActivities(intents.toArray(new Intent[intents.size()]));
        }
    }

    protected void finishWithFailure() {
        AvastAvgBillingLog.log.info(getClass().getSimpleName() + ": Finished with failure.");
        finish();
    }

    @Override
    public void onBackPressed() {
        // After normal back handling, a cancel may be reported to campaigns if the user never
        // acted.
        super.onBackPressed();
        sendCampaignIntent();
    }

    protected void onViewsReady() {}

    protected IScreenColorTheme resolveColorTheme(IScreenTheme screenTheme) {
        return screenTheme.getPrimaryColors();
    }

    /**
     * Elevation rises in a straight line from 0 to mMaxElevation over the first 2 × mMaxElevation
     * scroll pixels. Example: mMaxElevation 8 gives a range of 16; y = 4 gives 4/16 = 0.25, so
     * elevation 2; y of 16 or more gives 8.
     */
    @Override
    public void onScrollChanged(int x, int y) {
        if (getSupportActionBar() != null) {
            int combinedHeight = 2 * mMaxElevation;
            if (y >= combinedHeight) {
                getSupportActionBar().setElevation((float) mMaxElevation);
            } else {
                float tempHeight = (float) y / combinedHeight;
                getSupportActionBar().setElevation(mMaxElevation * tempHeight);
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow goes through onBackPressed, so it also sends the campaign cancel
        // report.
        onBackPressed();
        return true;
    }

    /**
     * Codes 101 and 102 close the screen. Codes 103 and 104 read the voucher input. For progress
     * codes the button is Cancel, so the matching task is cancelled and the stored tasks cleared.
     */
    @Override
    public void onPositiveButtonClicked(int requestCode) {
        if (requestCode == 101) {
            finishWithFailure();
        } else if (requestCode == 102) {
            launchResultIntents();
        } else if (requestCode == 103 || requestCode == 104) {
            String voucher;
            if (mEditText != null) {
                // The text is upper-cased with the default locale before matching; if no input
                // view exists, null goes on to activateVoucher.
                voucher = mEditText.getEditTextString().toString().toUpperCase(Locale.getDefault());
            } else {
                voucher = null;
            }

            // the code format decides whether it is a wallet key, a legacy voucher or a voucher
            if (voucher != null && voucher.matches("^([2-9A-HJ-NP-Z]{6}\\-){2}[2-9A-HJ-NP-Z]{6}$")) {
                activateWalletKey(voucher);
            } else if (voucher != null && voucher.matches("^([a-zA-Z0-9]{5}\\-){5}[a-zA-Z0-9]{5}$")) {
                activateLegacyVoucher(voucher);
            } else {
                activateVoucher(voucher);
            }
            // The input view belongs to the dialog that has just closed, so the reference is
            // dropped.
            mEditText = null;
        } else if (requestCode == 203 || requestCode == 204) {
            // Cancelling a refresh started at launch (203) finishes the screen when the stored
            // offers are still invalid, because the page would have nothing to show. Cancelling
            // one started by a purchase (204) only stops the task.
            AlphaOffersAsyncTask task = mViewModel.getRefreshOffersTask();
            if (task != null) {
                task.cancel(true);
                clearTasks();
            }

            if (requestCode == 203) {
                if (!isStoredOfferSetValid()) {
                    finishWithFailure();
                }
            }
        } else if (requestCode == 201) {
            RestoreLicenseTask task = mViewModel.getRestoreLicenseTask();
            if (task != null) {
                task.cancel(true);
                clearTasks();
            }
        } else if (requestCode == 202) {
            AlphaActivateVoucherAsyncTask task = mViewModel.getActivateVoucherTask();
            if (task != null) {
                task.cancel(true);
                clearTasks();
            }
        } else if (requestCode == 207) {
            AlphaActivateLegacyVoucherAsyncTask task = mViewModel.getActivateLegacyVoucherTask();
            if (task != null) {
                task.cancel(true);
                clearTasks();
            }
        } else if (requestCode == 205) {
            AlphaActivateWalletKeyAsyncTask task = mViewModel.getActivateWalletKeyTask();
            if (task != null) {
                task.cancel(true);
                clearTasks();
            }
        }
    }

    /**
     * Progress dialogs cannot be cancelled, so only codes 101–104 are handled. Dismissing the
     * error dialog or info dialog has the same effect as pressing OK.
     */
    @Override
    public void onDialogCancelled(int requestCode) {
        if (requestCode == 101) {
            finishWithFailure();
        } else if (requestCode == 102) {
            launchResultIntents();
        } else if (requestCode == 103 || requestCode == 104) {
            mEditText = null;
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View createDialogView(int requestCode) {
        if (requestCode == 103 || requestCode == 104) {
            boolean wrongVoucherRetry = requestCode == 104;

            int layout = wrongVoucherRetry
                    ? BillingResources.Layouts.pa_dialog_voucher_edittext_with_error
                    : BillingResources.Layouts.pa_dialog_voucher_edittext;
            mEditText = (EditTextCustomDialogView) LayoutInflater.from(this).inflate(layout, null);
            mEditText.setEditTextHint(BillingResources.Strings.pa_voucher_hint);
            if (wrongVoucherRetry) {
                mEditText.setMessage(BillingResources.Strings.pa_voucher_dialog_error);
            }

            // make sure we do not show the dialog in a small size
            mEditText.setMinimumWidth(mMinimumDialogWidth);

            // make sure the text is entered in caps only
            InputFilter[] filters = mEditText.getEditText().getFilters();

            // Copies the existing filters into an array one slot longer and puts AllCaps last, so
            // filters already on the field keep working.
            InputFilter[] newFilters = new InputFilter[filters.length + 1];
            System.arraycopy(filters, 0, newFilters, 0, filters.length);
            newFilters[filters.length] = new InputFilter.AllCaps();

            mEditText.getEditText().setFilters(newFilters);

            return mEditText;
        } else if (requestCode == 203 || requestCode == 204
                || requestCode == 201 || requestCode == 202
                || requestCode == 207
                || requestCode == 206) {
            // Refresh codes show the sync text, 201 restore, 206 purchase, and 202 and 207 share
            // the validity-check text. Code 205 is not in this branch, so it gets no progress view
            // from here.
            int messageText;
            if (requestCode == 203 || requestCode == 204) {
                messageText = BillingResources.Strings.pa_offers_sync;
            } else if (requestCode == 201) {
                messageText = BillingResources.Strings.pa_voucher_dialog_restore_progress;
            } else if (requestCode == 206) {
                messageText = BillingResources.Strings.pa_purchase_dialog_progress;
            } else {
                messageText = BillingResources.Strings.pa_voucher_dialog_validity_check;
            }

            @SuppressLint("InflateParams") ViewGroup progressDialogLayout =
                    (ViewGroup) LayoutInflater.from(this)
                            .inflate(BillingResources.Layouts.pa_dialog_voucher_progress,
                                    null);
            ((TextView) progressDialogLayout.findViewById(BillingResources.Ids.pa_progress_dialog_message))
                    .setText(messageText);

            // make sure we do not show the dialog in a small size
            progressDialogLayout.setMinimumWidth(mMinimumDialogWidth);

            return progressDialogLayout;
        }

        return null;
    }

    public void onPurchaseCompleted(String skuId) {
    }

    /**
     * Reason 203 comes from the startup refresh. If the page was already built from stored offers,
     * the new offers are pushed into it; otherwise the page is built now. Reason 204 continues the
     * purchase with the SKU saved in purchase().
     */
    @Override
    public void onOffersSynced(int reason) {
        AvastAvgBillingLog.log.info("Offers refreshed successfully.");
        dismissProgressDialog();
        clearTasks();

        if (reason == 203) {
            if (isRefreshOnStart()) {
                refreshPurchaseFragmentOffers();
            } else {
                loadOffers();
            }
        } else if (reason == 204) {
            startPurchase(mViewModel.getSku());
        }
    }

    /**
     * A failed refresh at startup shows an error dialog with code 101, which finishes the screen.
     * A failed refresh before a purchase only shows a toast and leaves the page open.
     */
    @Override
    public void onOffersSyncFailed(String error, int reason) {
        AvastAvgBillingLog.log.info("Offers refresh failed! error: " + error);
        dismissProgressDialog();
        clearTasks();

        if (reason == 203) {
            showErrorDialog(BillingResources.Strings.pa_error_dialog_default_content, 101);
        } else if (reason == 204) {
            showToast(BillingResources.Strings.pa_error_dialog_default_content);
        }
    }

    @Override
    public void onSuccess(int reason) {
        AvastAvgBillingLog.log.info("License synced successfully.");
        dismissProgressDialog();
        clearTasks();

        mBillingProviderImpl.onLicenseChanged(mViewModel.getAnalytics().getSessionId());

        showInfoDialog(BillingResources.Strings.pa_confirmation_dialog_voucher, 102);
    }

    /**
     * Opens the voucher dialog again in its retry form (code 104), so the user can correct the
     * code.
     */
    @Override
    public void onFailure(String error, int reason) {
        AvastAvgBillingLog.log.info("License sync failed! error: " + error);
        dismissProgressDialog();
        clearTasks();
        showVoucherDialog(true);
    }

    @Override
    public void onSuccess() {
        AvastAvgBillingLog.log.info("License restored successfully.");
        dismissProgressDialog();
        clearTasks();
        mBillingProviderImpl.onLicenseChanged(mViewModel.getAnalytics().getSessionId());

        showInfoDialog(BillingResources.Strings.pa_voucher_dialog_restore_success, 102);
    }

    /**
     * When a restore fails, the help page from the config's footer text is shown, or an error
     * dialog when there is none.
     */
    @Override
    public void onError(int error, String errorString) {
        AvastAvgBillingLog.log.info("License restore failed! error: " + errorString);
        dismissProgressDialog();
        clearTasks();
        showHelpScreen();
    }

    /**
     * This is where FragmentLoadTask delivers its result. It dismisses the loading dialog, and a
     * null fragment closes the screen.
     */
    protected void showFragment(Fragment fragment) {
        dismissProgressDialog();

        if (fragment == null) {
            finish();
            return;
        }

        showPageFragment(fragment);
    }

    /**
     * The tag set here is what refreshPurchaseFragmentOffers searches for. While paused, the
     * fragment is stored in the model and onResumeFragments shows it.
     */
    protected void showPageFragment(Fragment fragment) {
        if (mResumed) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(BillingResources.Ids.activity_pane_main, fragment, "purchasePageRootContainer")
                    .commit();
        } else {
            applyModelUpdate(model -> storeFragment(fragment, model));
        }
    }

    private static void storeFragment(Fragment fragment, PurchaseActivityViewModel model) {
        model.setPurchaseScreenFragment(fragment);
    }

    /**
     * Reports a cancel only when a campaign was registered and the user never started a purchase,
     * voucher or restore. The broadcast is limited to this app's package.
     */
    protected void sendCampaignIntent() {
        if (!mViewModel.getUserWasActive() && mViewModel.getActiveCampaign() != null) {
            Campaigns.register(new CancelEvent());
            onPurchaseCancelled();
            Intent intent = BillingUtils.createCancelIntent(
                    mViewModel.getAnalytics(),
                    mViewModel.getActiveCampaign().getCampaignId(),
                    mViewModel.getActiveCampaign().getCategory(),
                    mConfig.getSubtitle(),
                    mConfig.getLayoutId(),
                    mConfig.isFullScreen()
            );
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        }
    }

    /**
     * Empties every task slot, not just the one that finished, so reattachTasks never rebinds a
     * task that has ended.
     */
    private void clearTasks() {
        applyModelUpdate(model -> clearAllTasks(model));
    }

    private static void clearAllTasks(PurchaseActivityViewModel model) {
        model.setRefreshOffersTask((AlphaOffersAsyncTask) null);
        model.setActivateVoucherTask((AlphaActivateVoucherAsyncTask) null);
        model.setActivateLegacyVoucherTask((AlphaActivateLegacyVoucherAsyncTask) null);
        model.setRestoreLicenseTask((RestoreLicenseTask) null);
        model.setActivateWalletKeyTask((AlphaActivateWalletKeyAsyncTask) null);
        model.setPurchaseTask((PurchaseTask) null);
    }

    protected abstract void injectDependencies();

    protected abstract int getLayoutResId();

    /**
     * Gets the stored offers and the campaign extras bundle; the task's fragment is passed to
     * showFragment.
     */
    protected abstract FragmentLoadTask createOffersTask(ArrayList<SubscriptionOffer> requestedOffers, Bundle args);

    /**
     * Returning null makes onCreate log an error and finish.
     */
    abstract ConfigT createConfig();

    /**
     * Overridable switch. When true, an invalid stored offer set is shown right away and updated
     * when the refresh finishes.
     */
    protected boolean isRefreshOnStart() {
        return false;
    }

    /**
     * Every change to the view model goes through here: the update runs at once on the current
     * model, and the model is logged at verbose level afterwards.
     */
    private void applyModelUpdate(PurchaseActivityViewModel.ViewModelObserver listener) {
        listener.update(mViewModel);

        AvastAvgBillingLog.log.verbose("Model updated: " + mViewModel, new Object[0]);
    }

    /**
     * Builds the purchase page fragment off the main thread and hands it to the activity when
     * done. The activity is held by a weak reference, so a task still running does not keep a
     * destroyed activity alive, and a result that arrives after the activity is gone is dropped.
     */
    protected static abstract class FragmentLoadTask
            extends AsyncTask<Void, Void, Fragment> {

        final WeakReference<BasePurchaseActivity> activityRef;
        final ArrayList<SubscriptionOffer> offers;
        final Bundle arguments;


        FragmentLoadTask(BasePurchaseActivity activity, ArrayList<SubscriptionOffer> offers, Bundle arguments) {
            this.activityRef = new WeakReference<>(activity);
            this.offers = offers;
            this.arguments = arguments;
        }

        public ArrayList<SubscriptionOffer> getOffers() {
            return offers;
        }

        public Bundle getArguments() {
            return arguments;
        }

        /**
         * Uses the thread pool executor, so the build can run alongside other AsyncTasks instead
         * of waiting behind them on the serial executor.
         */
        public void execute() {
            executeOnExecutor(THREAD_POOL_EXECUTOR);
        }

        /**
         * Runs on a background thread; subclasses can override buildFragment to change how the
         * fragment is built.
         */
        @Override
        protected Fragment doInBackground(Void... params) {
            return buildFragment(params);
        }

        public abstract Fragment createFragment();

        protected Fragment buildFragment(Void... params) {
            return createFragment();
        }

        /**
         * Runs on the main thread, so the activity's fragment manager can be used safely when the
         * result is delivered.
         */
        @Override
        protected void onPostExecute(Fragment result) {
            deliverFragment(result);
        }

        /**
         * If the activity has been collected, nothing is shown; otherwise showFragment handles
         * both a built fragment and null.
         */
        protected void deliverFragment(Fragment result) {
            BasePurchaseActivity activity = activityRef.get();
            if (activity != null) {
                activity.showFragment(result);
            }
        }
    }
}
