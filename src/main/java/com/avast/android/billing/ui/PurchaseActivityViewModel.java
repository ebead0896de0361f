/*
 * Keeps the purchase activities' state in a ViewModel, so it survives activity recreation on
 * configuration changes. It holds the active campaign, analytics, voucher and SKU, references to
 * background tasks, the configs handed over by the activities' reattachTasks, the current page
 * fragment, and which dialogs are open. Dialog state follows one rule: a show method stores a new
 * value object, a hide method sets the field to null, and a null field means that dialog is
 * hidden.
 */
package com.avast.android.billing.ui;

import android.arch.lifecycle.ViewModel;
import android.support.v4.app.Fragment;

import com.avast.android.billing.tasks.AlphaActivateLegacyVoucherAsyncTask;
import com.avast.android.billing.tasks.AlphaActivateVoucherAsyncTask;
import com.avast.android.billing.tasks.AlphaActivateWalletKeyAsyncTask;
import com.avast.android.billing.tasks.AlphaOffersAsyncTask;
import com.avast.android.billing.tasks.PurchaseTask;
import com.avast.android.billing.tasks.RestoreLicenseTask;
import com.avast.android.campaigns.CampaignKey;
import com.avast.android.campaigns.tracking.Analytics;
import com.google.auto.value.AutoValue;

/**
 * A ViewModel holding the state of purchase activities across configuration changes.
 */
public class PurchaseActivityViewModel extends ViewModel {

    private CampaignKey activeCampaign;
    private Analytics analytics;
    private String voucher;
    private String sku;

    private boolean userWasActive;

    /**
     * Each task reference stays set until its setter is called again, for example with null;
     * nothing in this class clears it.
     */
    private AlphaOffersAsyncTask refreshOffersTask;
    private RestoreLicenseTask restoreLicenseTask;
    private AlphaActivateVoucherAsyncTask activateVoucherTask;
    private AlphaActivateLegacyVoucherAsyncTask activateLegacyVoucherTask;
    private AlphaActivateWalletKeyAsyncTask activateWalletKeyTask;
    private PurchaseTask purchaseTask;

    /**
     * Each dialog field is null while that dialog is hidden; the show and hide methods below are
     * its only writers.
     */
    private DialogState errorDialog;
    private DialogState progressDialog;
    private DialogState confirmationDialog;
    private VoucherDialogState voucherDialog;

    /**
     * The activities' reattachTasks fill these only when mAlphaBilling returns a non-null config.
     */
    private PurchaseScreenConfig purchaseScreenConfig;
    private ExitOverlayConfig exitOverlayConfig;

    /**
     * The page fragment kept across recreation. clearPurchaseScreenFragment drops it by setting
     * the field to null.
     */
    private Fragment purchaseScreenFragment;

    public CampaignKey getActiveCampaign() {
        return activeCampaign;
    }

    public Analytics getAnalytics() {
        return analytics;
    }

    public String getSku() {
        return sku;
    }

    public boolean getUserWasActive() {
        return userWasActive;
    }

    public AlphaOffersAsyncTask getRefreshOffersTask() {
        return refreshOffersTask;
    }

    public RestoreLicenseTask getRestoreLicenseTask() {
        return restoreLicenseTask;
    }

    public AlphaActivateVoucherAsyncTask getActivateVoucherTask() {
        return activateVoucherTask;
    }

    public AlphaActivateLegacyVoucherAsyncTask getActivateLegacyVoucherTask() {
        return activateLegacyVoucherTask;
    }

    public AlphaActivateWalletKeyAsyncTask getActivateWalletKeyTask() {
        return activateWalletKeyTask;
    }

    public PurchaseTask getPurchaseTask() {
        return purchaseTask;
    }

    public DialogState getErrorDialog() {
        return errorDialog;
    }

    public DialogState getProgressDialog() {
        return progressDialog;
    }

    public DialogState getConfirmationDialog() {
        return confirmationDialog;
    }

    public VoucherDialogState getVoucherDialog() {
        return voucherDialog;
    }

    public void setActiveCampaign(CampaignKey activeCampaign) {
        this.activeCampaign = activeCampaign;
    }

    public void setAnalytics(Analytics analytics) {
        this.analytics = analytics;
    }

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setUserWasActive(boolean userWasActive) {
        this.userWasActive = userWasActive;
    }

    public void setRefreshOffersTask(AlphaOffersAsyncTask refreshOffersTask) {
        this.refreshOffersTask = refreshOffersTask;
    }

    public void setRestoreLicenseTask(RestoreLicenseTask restoreLicenseTask) {
        this.restoreLicenseTask = restoreLicenseTask;
    }

    public void setActivateVoucherTask(AlphaActivateVoucherAsyncTask activateVoucherTask) {
        this.activateVoucherTask = activateVoucherTask;
    }

    public void setActivateLegacyVoucherTask(AlphaActivateLegacyVoucherAsyncTask activateLegacyVoucherTask) {
        this.activateLegacyVoucherTask = activateLegacyVoucherTask;
    }

    public void setActivateWalletKeyTask(AlphaActivateWalletKeyAsyncTask activateWalletKeyTask) {
        this.activateWalletKeyTask = activateWalletKeyTask;
    }

    public void setPurchaseTask(PurchaseTask purchaseTask) {
        this.purchaseTask = purchaseTask;
    }

    /**
     * Each call replaces the previous state, so showing twice keeps only the latest title and
     * message.
     */
    public void showErrorDialog(int title, int message) {
        errorDialog = new com.avast.android.billing.ui.DialogState(title, message);
    }

    public void hideErrorDialog() {
        errorDialog = null;
    }

    public void showProgressDialog(int message) {
        // Progress dialogs have no title, so 0 goes into the title slot.
        progressDialog = new com.avast.android.billing.ui.DialogState(0, message);
    }

    public void hideProgressDialog() {
        progressDialog = null;
    }

    public void showConfirmationDialog(int title, int message) {
        // Same replace-on-show rule as the error dialog, kept in its own field so both can be open
        // at once.
        confirmationDialog = new com.avast.android.billing.ui.DialogState(title, message);
    }

    public void hideConfirmationDialog() {
        confirmationDialog = null;
    }

    /**
     * error records whether the voucher dialog shows its error state. A new call replaces the
     * earlier value.
     */
    public void showVoucherDialog(boolean error) {
        voucherDialog = new com.avast.android.billing.ui.VoucherDialogState(error);
    }

    public void hideVoucherDialog() {
        voucherDialog = null;
    }

    public void setPurchaseScreenConfig(PurchaseScreenConfig purchaseScreenConfig) {
        this.purchaseScreenConfig = purchaseScreenConfig;
    }

    public void setExitOverlayConfig(ExitOverlayConfig exitOverlayConfig) {
        this.exitOverlayConfig = exitOverlayConfig;
    }

    public Fragment getPurchaseScreenFragment() {
        return purchaseScreenFragment;
    }

    public void setPurchaseScreenFragment(Fragment purchaseScreenFragment) {
        this.purchaseScreenFragment = purchaseScreenFragment;
    }

    public void clearPurchaseScreenFragment() {
        purchaseScreenFragment = null;
    }

    /**
     * hashCode() is appended so logs can tell apart two view model instances with equal fields.
     */
    @Override
    public String toString() {
        return "PurchaseActivityViewModel{" +
            "activeCampaign=" + activeCampaign +
            ", analytics=" + analytics +
            ", voucher=" + voucher +
            ", sku=" + sku +
            ", userWasActive=" + userWasActive +
            ", refreshOffersTask=" + refreshOffersTask +
            ", restoreLicenseTask=" + restoreLicenseTask +
            ", activateVoucherTask=" + activateVoucherTask +
            ", activateLegacyVoucherTask=" + activateLegacyVoucherTask +
            ", activateWalletKeyTask=" + activateWalletKeyTask +
            ", purchaseTask=" + purchaseTask +
            ", showErrorDialog=" + errorDialog +
            ", showProgressDialog=" + progressDialog +
            ", showConfirmationDialog=" + confirmationDialog +
            ", showVoucherDialog=" + voucherDialog +
            ", purchaseScreenConfig=" + purchaseScreenConfig +
            ", purchaseScreenFragment=" + purchaseScreenFragment +
            ", #" + hashCode() +
            '}';
    }

    /**
     * AutoValue value type, so two states with the same error flag are equal.
     */
    @AutoValue
    public abstract static class VoucherDialogState {
        public abstract boolean isError();
    }

    /**
     * Both values are resource IDs; a title of 0 is what showProgressDialog stores.
     */
    @AutoValue
    public abstract static class DialogState {
        public abstract int getTitleRes();

        public abstract int getMessageRes();
    }

    /**
     * Callback that receives the whole view model, so an observer reads whatever state it needs
     * from one object.
     */
    interface ViewModelObserver {
        void update(PurchaseActivityViewModel viewModel);
    }
}
