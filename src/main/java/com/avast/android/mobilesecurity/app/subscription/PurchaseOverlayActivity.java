/*
 * Shows a campaign overlay fragment inside a single-pane layout. onCreate finishes at once if the
 * intent has no extras. On recreation it skips loading, because the fragment manager restores the
 * fragment. Otherwise it asks Campaigns for the fragment on the IO scheduler and delivers it on
 * the main thread. Only when a fragment is actually shown is the activity injected and the
 * dashboard cross-promo marked dismissed, so no other popup appears over it.
 */
package com.avast.android.mobilesecurity.app.subscription;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.DashboardPopupManager;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.Optional;
import com.avast.android.campaigns.Campaigns;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.base.BaseActivity;

import dagger.Lazy;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import javax.inject.Inject;

public class PurchaseOverlayActivity extends BaseActivity {

    /**
     * Injected only in showFragment, so this stays null until an overlay is actually shown.
     */
    @Inject
    Lazy<DashboardPopupManager> mPopupController;

    public static Intent createIntent(Context context, Bundle payload) {
        final Intent intent = new Intent(context, PurchaseOverlayActivity.class);
        intent.putExtras(payload);
        return intent;
    }

    @Override
    @SuppressLint("CheckResult")
    @SuppressFBWarnings(value = "RV_RETURN_VALUE_IGNORED", justification = "Returned Disposable is auto-disposed.")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_single_pane);

        // Payload fragment is already created on recreate
        if (savedInstanceState != null) {
            return;
        }

        // The fragment lookup runs off the main thread, and the result comes back on the main
        // thread because fragment transactions must run there.
        io.reactivex.Single.fromCallable(() -> loadOverlay(extras))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(this::showOverlayIfPresent);
    }

    private Optional loadOverlay(Bundle extras) throws Exception {
        return createOverlayFragment(extras);
    }

    /**
     * An absent Optional (a campaign with no overlay) finishes the activity through showFragment(null).
     */
    private void showOverlayIfPresent(Optional fragmentOptional) throws Exception {
        showFragment(fragmentOptional.isPresent() ? (Fragment) fragmentOptional.get() : null);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Turns a null from Campaigns into an absent Optional, so the main-thread callback never
     * receives null.
     */
    private Optional<Fragment> createOverlayFragment(final Bundle extras) {
        final Fragment overlayFragment = Campaigns.getOverlayFragment(extras);
        if (overlayFragment == null) {
            return Optional.absent();
        } else {
            return Optional.of(overlayFragment);
        }
    }

    private void showFragment(final Fragment overlayFragment) {
        if (overlayFragment == null) {
            finish();
            return;
        }

        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.single_pane_content, overlayFragment);
        transaction.commit();

        // Injection happens here instead of in onCreate, and it must precede the mPopupController
        // use below.
        MobileSecurityApplication.get(PurchaseOverlayActivity.this).getComponent().inject(PurchaseOverlayActivity.this);

        FeatureTags.dashboardPopup.log("Showing Purchase campaign overlay. Don't show other popup.");
        mPopupController.get().markCrossPromoDismissed();
    }

    /**
     * No screen name and no burger tracking are reported for this overlay, and it is locked to
     * portrait.
     */
    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    public boolean isBurgerTrackingEnabled() {
        return false;
    }

    @Override
    protected int getScreenOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }
}
