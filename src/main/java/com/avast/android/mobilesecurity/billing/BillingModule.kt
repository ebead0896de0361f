/*
 * Supplies the billing layer to the Dagger graph. It builds one shared initializer from the
 * application context, settings, tracking and a menu action controller, plus a screen API that
 * unwraps the provider the initializer exposes. The purchase screen and exit overlay themes are
 * assembled once from string, color and drawable resources and the SKU lists of SkuProviderFacade.
 * The overflow menu starts with one login item whose clicks go to LoginMenuHandler, and that
 * handler's toggleLoginMenuItem later adds or removes the same item. Because the API provider
 * takes the initializer as a parameter, Dagger always builds the initializer first.
 */
package com.avast.android.mobilesecurity.billing

import android.content.Context
import android.support.v4.content.ContextCompat
import com.obvivik.tablet.R
import com.obvivik.tablet.billing.AppSettings
import com.obvivik.tablet.billing.LicenseInfoListener
import com.obvivik.tablet.billing.Tracker
import com.avast.android.billing.api.model.menu.IMenuExtensionConfig
import com.avast.android.billing.api.model.menu.IMenuExtensionItem
import com.avast.android.billing.api.model.screen.IPremiumFeature
import com.avast.android.billing.ui.ExitOverlayScreenTheme
import com.avast.android.billing.ui.MenuExtensionConfig
import com.avast.android.billing.ui.MenuExtensionItem
import com.avast.android.billing.ui.PremiumFeature
import com.avast.android.billing.ui.PurchaseScreenTheme
import com.avast.android.billing.ui.ScreenColorTheme
import com.avast.android.billing.BillingProviderImpl
import com.avast.android.mobilesecurity.burger.BurgerEventSink
import com.avast.android.dagger.Application
import com.avast.android.mobilesecurity.util.BuildFlavor
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Lazy
import dagger.Module
import dagger.Provides
import java.util.ArrayList
import java.util.Arrays
import javax.inject.Named
import javax.inject.Singleton

@Module
class BillingModule {

    @Provides
    @Singleton
    fun provideBillingInitializer(@Application context: Context, burgerInterface: BurgerEventSink, settings: AppSettings, tracker: Tracker, firebaseAnalytics: Lazy<FirebaseAnalytics>,
            shepherdBurgerConfigProvider: LicenseInfoListener, overflowMenuActionController: com.avast.android.billing.api.model.menu.MenuItemClickListener): BillingInitializer {

        // FirebaseAnalytics is passed on as a dagger Lazy, so this method never creates the
        // analytics instance itself; only a later get() on it does.
        return BillingInitializerImpl(context, burgerInterface, settings, tracker, firebaseAnalytics, shepherdBurgerConfigProvider, overflowMenuActionController)
    }

    @Provides
    @Singleton
    fun provideBillingCore(initializer: BillingInitializer): BillingScreenApi {
        // The cast requires the initializer's provider to be the app's BillingProvider; any other
        // type throws ClassCastException when the graph first asks for BillingScreenApi.
        val billingProvider: BillingProviderImpl = initializer.billingProvider
        return BillingScreenApiImpl(billingProvider)
    }

    @Provides
    @Singleton
    fun providePurchaseScreenTheme(@Application context: Context, @Named("vpn_enabled_flag") vpnEnabled: Boolean): PurchaseScreenTheme {
        val redColor = ContextCompat.getColor(context, R.color.ui_dark)
        val whiteColor = ContextCompat.getColor(context, R.color.ui_white)

        // The vpn flag is passed as the ultimate argument. With the flag set, the screen lists
        // four configs, pro and ultimate in both annual and monthly. Without it, the screen lists
        // only the two pro configs.
        val skuConfigs = SkuProviderFacade.getSkuConfigs(context, vpnEnabled)

        // With the vpn flag set, the third colour is redColor and the fourth whiteColor; with it
        // clear the two swap, while the first (the toolbar) always gets redColor and the second (its title) whiteColor. The seven features keep the given order, and only the theft
        // entry's description varies, taking the no-audio text when BuildFlavor.isAvg() is true.
        return PurchaseScreenTheme.builder()
            .setSkus(skuConfigs)
            .setActionBarTitle(context.getString(R.string.upgrade))
            .setButtonText(context.getString(R.string.avast_native_iab_screen_action_button))
            .setTitle(context.getString(R.string.avast_native_iab_screen_pro_features_title))
            .setFooterText(context.getString(R.string.avast_native_iab_screen_footer))
            .setColorTheme(ScreenColorTheme.builder().setThirdColor(if (vpnEnabled) redColor else whiteColor).setFourthColor(if (vpnEnabled) whiteColor else redColor)
                .setFirstColor(redColor).setSecondColor(whiteColor).build())
            .setPremiumFeatures(Arrays.asList<IPremiumFeature>(PremiumFeature.create(context, R.string.avast_native_iab_screen_no_ads_feature_title,
                R.string.avast_native_iab_screen_no_ads_feature_description, R.drawable.ic_noads_pro_48_px),
                PremiumFeature.create(context, R.string.avast_native_iab_screen_app_lock_feature_title,
                    R.string.avast_native_iab_screen_app_lock_feature_description, R.drawable.ic_applock_pro_48_px),
                PremiumFeature.create(context, R.string.avast_native_iab_screen_theftie_feature_title,
                    if (BuildFlavor.isAvg()) R.string.avast_native_iab_screen_theftie_feature_description_no_audio else R.string.avast_native_iab_screen_theftie_feature_description,
                    R.drawable.ic_theftie_pro_48_px),
                PremiumFeature.create(context, R.string.avast_native_iab_screen_anti_theft_feature_title,
                    R.string.avast_native_iab_screen_anti_theft_feature_description, R.drawable.ic_lock_phone_pro_48_px),
                    PremiumFeature.create(context, R.string.avast_native_iab_screen_direct_support_feature_title,
                            R.string.avast_native_iab_screen_direct_support_feature_description, R.drawable.ic_support_pro_48_px),
                    PremiumFeature.create(context, R.string.avast_native_iab_screen_vault_feature_title,
                        R.string.avast_native_iab_screen_vault_feature_description, R.drawable.ic_vault_pro_48_px),
                            PremiumFeature.create(context, R.string.avast_native_iab_screen_last_known_location_feature_title,
                                    R.string.avast_native_iab_screen_last_known_location_feature_description, R.drawable.ic_device_location_pro_48_px)
            )).build()
    }

    @Provides
    @Singleton
    fun provideExitOverlayScreenTheme(@Application context: Context): ExitOverlayScreenTheme {
        val redColor = ContextCompat.getColor(context, R.color.ui_dark)
        val whiteColor = ContextCompat.getColor(context, R.color.ui_white)

        // Every facade call here passes false, so the list holds only pro annual and pro monthly,
        // the default is pro annual and the discounted SKU is the discounted pro annual one;
        // toMutableList hands the builder a new mutable list.
        val skuConfigs = SkuProviderFacade.getSkuConfigs(context, false).toMutableList()

        return ExitOverlayScreenTheme.newBuilder().setSkuConfigs(skuConfigs)
                .setDefaultSku(SkuProviderFacade.getDefaultAnnualSku(context, false))
                .setDiscountedSku(SkuProviderFacade.getDiscountedAnnualSku(context, false))
                .setDisplayMode(10)
                .setSecondaryColorTheme(ScreenColorTheme.builder().setFirstColor(whiteColor).setThirdColor(whiteColor).setFourthColor(redColor)
                        .setSecondColor(com.avast.android.ui.utils.ThemeColors.resolveColor(context, R.attr.colorAccent, R.color.ui_orange)).build())
                .setPrimaryColorTheme(ScreenColorTheme.builder().setThirdColor(whiteColor).setFourthColor(redColor).setFirstColor(whiteColor).build())
                .setTitle(context.getString(R.string.exit_overlay_free_users_title))
                .setSubtitle(context.getString(R.string.exit_overlay_free_users_wait_text))
                .setDescription(context.getString(R.string.exit_overlay_free_users_explanation_text))
                .setButtonText(context.getString(R.string.exit_overlay_free_users_button_text))
                .setIconRes(R.drawable.img_exit_overlay_wide)
                .build()
    }

    @Provides
    fun provideOverflowMenuActionController(): com.avast.android.billing.api.model.menu.MenuItemClickListener {
        // Not scoped as a singleton, so each injection point gets a new LoginMenuHandler; the
        // handler has no fields, so the instances behave alike.
        return LoginMenuHandler()
    }

    @Provides
    @Singleton
    fun provideMenuExtensionConfig(): IMenuExtensionConfig {

        // This id and string must match those in LoginMenuHandler, whose click check and toggle
        // both build the item from R.id.billing_menu_item_login and
        // R.string.billing_menu_item_login.
        val loginItem = MenuExtensionItem.create(R.id.billing_menu_item_login, R.string.billing_menu_item_login)

        // The config starts with only the login item, wrapped in a mutable ArrayList.
        return MenuExtensionConfig.builder().setMenuItems(ArrayList<IMenuExtensionItem>(listOf(loginItem))).build()
    }

    companion object
}
