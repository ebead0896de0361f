/*
 * Hosts the purchase screen whose page fragment comes from the Campaigns library, on top of the
 * shared BasePurchaseActivity flow. The base class calls back into createConfig, createFragment,
 * onViewsReady and putCampaignExtras. Here these supply the purchase screen config from
 * mAlphaBilling, a fragment task that asks Campaigns for the page, toolbar colors taken from the
 * config's theme, and the Analytics session. The activity also registers itself as the campaign
 * fragment's OverlayListener, so a page error reported through startPurchase closes the screen and
 * shows a single error toast.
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
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.obvivik.tablet.billing.BillingResources;
import com.obvivik.tablet.billing.BillingLog;
import com.obvivik.tablet.billing.CampaignConfigBuilder;
import com.obvivik.tablet.billing.DrawableLoader;
import com.obvivik.tablet.billing.ScreenConfig;
import com.obvivik.tablet.billing.ToolbarUtils;
import com.avast.android.billing.api.model.screen.IScreenColorTheme;
import com.avast.android.billing.dagger.BillingComponent;
import com.avast.android.billing.dagger.ComponentHolder;
import com.avast.android.campaigns.Campaigns;
import com.avast.android.campaigns.OverlayListener;
import com.avast.android.campaigns.PurchaseListener;
import com.avast.android.campaigns.SubscriptionOffer;
import com.avast.android.campaigns.fragment.PurchaseFragmentController;
import com.avast.android.campaigns.internal.web.actions.WebAction;
import com.avast.android.campaigns.tracking.Analytics;

import java.util.ArrayList;

/**
 * Purchase screen implementation that integrates the Campaigns library.
 * <p>
 * Shows the purchase screen fragment provided by the Campaigns library.
 */
public class CampaignsPurchaseActivity extends BasePurchaseActivity<OfferRepository, BillingController, PurchaseScreenConfig, PurchaseScreenTheme> implements OverlayListener {

    /**
     * The flag belongs to one instance: once set, later startPurchase calls on the same activity
     * still finish it but skip the toast.
     */
    protected boolean errorShown; // ensures the page error message is shown only once

    /**
     * Delegates to the protected factory createFragmentProvider, so a subclass can swap the task
     * by overriding that one method.
     */
    @Override
    protected FragmentLoadTask createOffersTask(ArrayList<SubscriptionOffer> arrayList, Bundle bundle) {
        return createFragmentProvider(arrayList, bundle);
    }

    @Override
    PurchaseScreenConfig createConfig() {
        // May return null when mAlphaBilling has no purchase screen config.
        return reattachTasks();
    }

    /**
     * Starts the screen with an empty extras bundle. Android requires FLAG_ACTIVITY_NEW_TASK when
     * starting from a non-Activity context such as an Application or Service.
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing instance in the task to the front and removes the
     * activities above it, instead of stacking a second copy.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, CampaignsPurchaseActivity.class);
        Bundle bundle = new Bundle();
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Copies the current purchase screen config into the view model. A null config still gets
     * returned, and the view model keeps its previous value.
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

        // The defaults are ui_white and ui_dark. Each default is replaced only by a non-null value
        // from the resolved color theme, so a theme that sets just one color keeps the other
        // default.
        PurchaseScreenTheme theme = mConfig.getPurchaseScreenTheme();
        Integer firstColor = ContextCompat.getColor(this, BillingResources.Colors.ui_white);
        Integer secondColor = ContextCompat.getColor(this, BillingResources.Colors.ui_dark);
        String title = null;
        if (theme != null) {
            title = theme.getActionBarTitle();
            // resolveColorTheme can be overridden, so subclasses decide which of the theme's color
            // sets applies here.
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
            // The ARGB ints are compared as signed values. For example, 0xFFEEEEEE (-1118482) >
            // 0xFF222222 (-14540254) gives true. A color with alpha below 0x80 is non-negative, so
            // it compares greater than every opaque color.
            ToolbarUtils.setLightBackground(mToolbar, firstColor > secondColor);
            if (title != null) {
                // The span covers the whole title, from 0 to its length, and colors it with
                // secondColor.
                Spannable span = new SpannableString(title);
                span.setSpan(new ForegroundColorSpan(secondColor), 0, span.length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                getSupportActionBar().setTitle(span);
            }
            // The back arrow and the overflow icon get the same secondColor tint as the title.
            Drawable upArrow = DrawableLoader.getDrawable(this, BillingResources.Drawables.ic_arrow_back_white_24dp);
            DrawableCompat.setTint(upArrow, secondColor);
            Drawable overflow = mToolbar.getOverflowIcon();
            DrawableCompat.setTint(overflow, secondColor);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(firstColor));
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
            mToolbar.setOverflowIcon(overflow);
        }
        // Reads the grid_1 dimension converted to whole pixels.
        mMaxElevation = getResources().getDimensionPixelSize(BillingResources.Dimens.grid_1);
    }

    @Override
    protected void injectDependencies() {
        // Without a component nothing can be injected, so the activity logs the failure and
        // finishes instead of continuing.
        BillingComponent component = ComponentHolder.getComponent();
        if (component == null) {
            BillingLog.log.error(
                "Unable to start activity %s", CampaignsPurchaseActivity.class.getSimpleName());
            finish();
        } else {
            component.inject(this);
        }
    }

    @Override
    protected int getLayoutResId() {
        return BillingResources.Layouts.purchase_activity_main;
    }

    protected CampaignsFragmentProvider createFragmentProvider(ArrayList<SubscriptionOffer> offers, Bundle args) {
        return new CampaignsFragmentProvider(this, offers, args);
    }

    @Override
    void putCampaignExtras(Bundle bundle) {
        super.putCampaignExtras(bundle);
        // The session key is written only when the config carries Analytics, so a null value
        // leaves any entry already in the bundle untouched.
        final Analytics analytics = mConfig.getAnalytics();
        if (analytics != null) {
            bundle.putParcelable("com.avast.android.session", analytics);
        }
    }

    @Override
    public void registerPurchaseFragment(CampaignConfigBuilder campaignConfigBuilder, PurchaseListener purchaseListener, PurchaseFragmentController campaignFragment) {
        super.registerPurchaseFragment(campaignConfigBuilder, purchaseListener, campaignFragment);
        campaignFragment.setOverlayListener(this); // use this activity for campaign callbacks
    }

    @Override
    public void onOverlayError(String s) {
        // Every call finishes the screen, but only the first call shows the toast, because
        // errorShown guards it.
        BillingLog.log.debug("Purchase screen page error. Message = \"%s\".", s);
        finish();
        if (!errorShown) {
            errorShown = true;
            showToast(BillingResources.Strings.pa_error_dialog_default_content);
        }
    }

    // unused campaign callbacks
    @Override
    public void onOverlayAction(WebAction webAction) {}

    @Override
    public void onOverlayShown() {}

    @Override
    public void onOverlayHidden() {}

    private static final class CampaignsFragmentProvider extends FragmentLoadTask {

        CampaignsFragmentProvider(BasePurchaseActivity activity, ArrayList<SubscriptionOffer> offers, Bundle args) {
            super(activity, offers, args);
        }

        @Override
        public Fragment createFragment() {
            // Asks the Campaigns library for its purchase screen fragment, built from the offers
            // and arguments held by this task.
            return Campaigns.getPurchaseScreenFragment(offers, arguments);
        }
    }

}
