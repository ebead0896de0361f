/*
 * Hosts a purchase screen drawn by the app's own PurchaseScreenFragment instead of a Campaigns
 * page. loadOffers reads offers from mOffersProviderLazy and passes them to the fragment along
 * with arguments holding the screen theme and the native UI provider. When no offers exist yet,
 * the fragment is still shown and one refresh with reason 203 waits until onResumeFragments. All
 * other refreshes are filtered, so only reason 204 reaches the base class. Toolbar colors come
 * from the native color theme when the config's theme has one.
 */
package com.avast.android.billing.ui;

import com.obvivik.tablet.billing.OfferRepository;
import com.avast.android.billing.BillingController;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.obvivik.tablet.billing.BillingResources;
import com.obvivik.tablet.billing.BillingLog;
import com.obvivik.tablet.billing.DrawableLoader;
import com.obvivik.tablet.billing.PurchaseScreenFragment;
import com.obvivik.tablet.billing.ScreenConfig;
import com.obvivik.tablet.billing.ToolbarUtils;
import com.avast.android.billing.api.model.screen.IScreenColorTheme;
import com.avast.android.billing.api.model.screen.IScreenTheme;
import com.avast.android.billing.dagger.BillingComponent;
import com.avast.android.billing.dagger.ComponentHolder;
import com.avast.android.campaigns.SubscriptionOffer;

import java.util.ArrayList;

/**
 * Purchase screen implementation with a native UI.
 * <p>
 * Shows PurchaseScreenFragment which displays the Purchase screen.
 */
public class NativePurchaseActivity extends BasePurchaseActivity<OfferRepository, BillingController, PurchaseScreenConfig, PurchaseScreenTheme> {

    /**
     * loadOffers sets this when it showed an empty offer list; the next onResumeFragments consumes
     * and clears it.
     */
    private boolean pendingDeferredSwitch;

    @Override
    protected FragmentLoadTask createOffersTask(ArrayList<SubscriptionOffer> arrayList, Bundle bundle) {
        return createFragmentProvider(arrayList, bundle);
    }

    @Override
    PurchaseScreenConfig createConfig() {
        return reattachTasks();
    }

    /**
     * Starts the screen with an empty bundle. NEW_TASK is added only for non-Activity contexts, as
     * Android requires, and no CLEAR_TOP flag is set.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, NativePurchaseActivity.class);
        Bundle bundle = new Bundle();
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void injectDependencies() {
        BillingComponent component = ComponentHolder.getComponent();
        if (component == null) {
            BillingLog.log.error("Unable to start activity %s", NativePurchaseActivity.class.getSimpleName());
            finish();
        } else {
            component.inject(this);
        }
    }

    /**
     * A null config is returned without touching the view model.
     */
    PurchaseScreenConfig reattachTasks() {
        PurchaseScreenConfig config = mAlphaBilling.getPurchaseScreenConfig();
        if (config != null) {
            mViewModel.setPurchaseScreenConfig(config);
        }
        return config;
    }

    @Override
    protected void onViewsReady() {
        ToolbarUtils.setTranslucentStatusBar(getWindow());
        // content drawn behind the status bar needs the toolbar to make room for it
        if (ToolbarUtils.isStatusBarTranslucent(getWindow()) || ToolbarUtils.isLayoutBehindStatusBar(getWindow())) {
            ToolbarUtils.addStatusBarPadding(mToolbar);
        }

        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Uses the same color logic as the Campaigns screen, except that resolveColorTheme here
        // prefers the native color theme.
        PurchaseScreenTheme theme = mConfig.getPurchaseScreenTheme();
        Integer firstColor = ContextCompat.getColor(this, BillingResources.Colors.ui_white);
        Integer secondColor = ContextCompat.getColor(this, BillingResources.Colors.ui_dark);
        String title = null;
        if (theme != null) {
            title = theme.getActionBarTitle();
            IScreenColorTheme colorTheme = resolveColorTheme(theme);
            if (colorTheme != null) {
                final Integer customFc = colorTheme.getFirstColor();
                final Integer customSc = colorTheme.getSecondColor();
                if (customFc != null) {
                    firstColor = customFc;
                }
                if (customSc != null) {
                    secondColor = customSc;
                }
            }
        }
        if (getSupportActionBar() != null) {
            ToolbarUtils.setLightBackground(mToolbar, firstColor > secondColor);
            if (title != null) {
                Spannable span = new SpannableString(title);
                span.setSpan(new ForegroundColorSpan(secondColor), 0, span.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                getSupportActionBar().setTitle(span); // color ActionBar title
            }
            Drawable upArrow = DrawableLoader.getDrawable(this, BillingResources.Drawables.ic_arrow_back_white_24dp);
            DrawableCompat.setTint(upArrow, secondColor);
            Drawable overflow = mToolbar.getOverflowIcon();
            DrawableCompat.setTint(overflow, secondColor);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(firstColor));
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
            mToolbar.setOverflowIcon(overflow);
        }
        mMaxElevation = getResources().getDimensionPixelSize(BillingResources.Dimens.grid_1);
    }

    @Override
    protected int getLayoutResId() {
        return BillingResources.Layouts.purchase_activity_main;
    }

    @Override
    void putCampaignExtras(Bundle bundle) {
        super.putCampaignExtras(bundle);
        // The theme may be null and is stored as is. These keys reach PurchaseScreenFragment
        // through the args bundle built in loadOffers.
        bundle.putParcelable("ARG_BILLING_NATIVE_IAB_SCREEN", mConfig.getPurchaseScreenTheme());
        bundle.putString("config.nativeUiProvider", mConfig.getNativeUiProvider());
    }

    @Override
    protected void loadOffers() {
        // Offers are read synchronously. The list must not be null, since isEmpty() is called on
        // it below.
        final ArrayList<SubscriptionOffer> offers = mOffersProviderLazy.get().getSubscriptionOffers();
        Bundle args = new Bundle();
        // Extras go into a fresh bundle before the fragment is created, so the fragment receives
        // the theme and provider keys.
        putCampaignExtras(args);
        // The fragment is shown even for an empty list; the missing offers are handled by the
        // deferred refresh.
        showPageFragment(PurchaseScreenFragment.newInstance(offers, args));
        if (offers.isEmpty()) {
            // no offers yet, refresh them once the fragments are resumed
            pendingDeferredSwitch = true;
        }
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // The flag is cleared before refreshing, so a later resume does not repeat the refresh.
        // Calling super.refreshOffers directly skips this class's own filter, which would drop
        // reason 203.
        if (pendingDeferredSwitch) {
            pendingDeferredSwitch = false;
            super.refreshOffers(203);
        }
    }

    @Override
    protected void refreshOffers(int reason) {
        // other refresh reasons are ignored
        if (reason == 204) {
            super.refreshOffers(reason);
        }
    }

    protected NativeFragmentProvider createFragmentProvider(ArrayList<SubscriptionOffer> offers, Bundle args) {
        return new NativeFragmentProvider(this, offers, args);
    }

    @Nullable
    @Override
    protected IScreenColorTheme resolveColorTheme(IScreenTheme theme) {
        // theme must not be null. The method falls back to the shared color theme when no native
        // one is set. It returns null when both are null, and onViewsReady then keeps its default
        // colors.
        return (theme.getSecondaryColors() != null)
            ? theme.getSecondaryColors()
            : theme.getPrimaryColors();
    }

    @Override
    protected boolean isRefreshOnStart() {
        return true;
    }

    private static class NativeFragmentProvider extends FragmentLoadTask {

        NativeFragmentProvider(BasePurchaseActivity activity, ArrayList<SubscriptionOffer> offers, Bundle args) {
            super(activity, offers, args);
        }

        @Override
        public Fragment createFragment() {
            // Builds the same fragment that loadOffers shows directly, from the offers and
            // arguments held by this task.
            return PurchaseScreenFragment.newInstance(offers, arguments);
        }
    }

}
