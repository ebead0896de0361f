/*
 * Immutable, Parcelable AutoValue configuration of a purchase screen. It holds the texts, layout,
 * icon, intents, menu extension, theme, analytics session and the class name of the native UI
 * provider. It is created with builder() or copied for editing with toBuilder(). As a
 * ScreenConfig, its getTheme() returns the purchase screen theme. The activities read
 * getPurchaseScreenTheme, getAnalytics and getNativeUiProvider to style the toolbar and fill the
 * fragment arguments.
 */
package com.avast.android.billing.ui;

import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;

import com.obvivik.tablet.billing.NativeBillingScreen;
import com.obvivik.tablet.billing.ScreenConfig;
import com.avast.android.billing.api.model.menu.IMenuExtensionConfig;
import com.avast.android.billing.api.model.screen.IScreenTheme;
import com.avast.android.campaigns.tracking.Analytics;
import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class PurchaseScreenConfig implements Parcelable, ScreenConfig<PurchaseScreenTheme> {

    /**
     * Returns the same object as getPurchaseScreenTheme, typed as the general IScreenTheme, and
     * null when no theme is set.
     */
    @Override
    @Nullable
    public PurchaseScreenTheme getTheme() {
        return getPurchaseScreenTheme();
    }

    /**
     * No purchase screen config asks for the native screen only, so BillingController always asks
     * the campaigns library whether a campaign screen is ready before it falls back to the native one.
     */
    public boolean isNativeUiForced() {
        return false;
    }

    /**
     * Presets layout ID 4, full screen off, NativeBillingScreen's class name as the native UI
     * provider, no icon, a new Analytics session, origin type 0 and a screen that is not sticky;
     * any later setter call replaces these.
     */
    public static PurchaseScreenConfigBuilder builder() {
        return new $AutoValue_PurchaseScreenConfig.Builder()
            .setLayoutId(4)
            .setFullScreen(false)
            .setNativeUiProvider(NativeBillingScreen.class.getName())
            .setIconRes(0)
            .setAnalytics(Analytics.create())
            .setOriginType(0)
            .setStickyScreen(false);
    }

    /**
     * Same as config.toBuilder(). The original config stays unchanged, since AutoValue objects are
     * immutable.
     */
    @Deprecated
    public static PurchaseScreenConfigBuilder builderOf(PurchaseScreenConfig config) {
        return config.toBuilder();
    }

    @Override
    @Nullable
    public abstract String getTitle();

    @Override
    @Nullable
    public abstract String getSubtitle();

    @Override
    @Nullable
    public abstract String getButtonText();

    @Override
    public abstract int getLayoutId();

    @Override
    @Nullable
    public abstract List<Intent> getIntents();

    @Nullable
    @Override
    public abstract IMenuExtensionConfig getMenuExtension();

    @Override
    @DrawableRes
    public abstract int getIconRes();

    /**
     * Can be null. The activities then keep their default toolbar colors and set no title.
     */
    @Nullable
    public abstract PurchaseScreenTheme getPurchaseScreenTheme();

    @Override
    @Nullable
    public abstract String getFooterText();

    public abstract Analytics getAnalytics();

    /**
     * builder() fills in a default. NativePurchaseActivity copies the value into the fragment
     * arguments under config.nativeUiProvider.
     */
    public abstract String getNativeUiProvider();

    @Override
    public abstract boolean isFullScreen();

    /**
     * Where the purchase was started (origin and its type), the campaign it belongs to, the screen
     * variant and class the app chose, whether the screen stays up, the help page for restoring a
     * license and the intents started after a successful purchase.
     */
    @Nullable
    public abstract String getOrigin();

    public abstract int getOriginType();

    @Nullable
    public abstract String getCampaignCategory();

    @Nullable
    public abstract String getCampaignId();

    @Nullable
    public abstract String getScreenVariant();

    @Nullable
    public abstract String getPurchaseScreenClassName();

    public abstract boolean isStickyScreen();

    @Nullable
    public abstract String getRestoreLicenseHelpUrl();

    @Nullable
    public abstract List<Intent> getSuccessIntents();

    /**
     * Returns a builder pre-filled with every property of this config. For example,
     * config.toBuilder().setTitle(t).build() yields a copy that differs only in the title.
     */
    public abstract PurchaseScreenConfigBuilder toBuilder();

    @AutoValue.Builder
    public abstract static class PurchaseScreenConfigBuilder {

        /**
         * Sets the icon to be shown on the purchase screen.
         *
         * @param resId drawable resource to be used as an icon
         * @return PurchaseScreenConfigBuilder with icon set
         */
        public abstract PurchaseScreenConfigBuilder setIconRes(@DrawableRes int resId);

        /**
         * Sets the menu extension.
         *
         * @param menuExtension object containing the menu items
         * @return PurchaseScreenConfigBuilder with menu extension set
         */
        public abstract PurchaseScreenConfigBuilder setMenuExtension(IMenuExtensionConfig menuExtension);

        /**
         * Sets the purchase screen theme.
         *
         * @param theme the purchase screen theme
         * @return PurchaseScreenConfigBuilder with {@link PurchaseScreenTheme} set
         */
        public abstract PurchaseScreenConfigBuilder setPurchaseScreenTheme(PurchaseScreenTheme theme);

        /**
         * Sets the Analytics object passed to the Campaigns library.
         *
         * @param analytics A custom Analytics object.
         * @return PurchaseScreenConfigBuilder with Analytics set
         */
        public abstract PurchaseScreenConfigBuilder setAnalytics(Analytics analytics);

        /**
         * Sets the title text.
         *
         * @param title A title to be used.
         * @return PurchaseScreenConfigBuilder with title set
         */
        public abstract PurchaseScreenConfigBuilder setTitle(String title);

        /**
         * Sets the list of intents of the purchase screen.
         *
         * @param intents A list of intents
         * @return PurchaseScreenConfigBuilder with list of intents set
         */
        public abstract PurchaseScreenConfigBuilder setIntents(List<Intent> intents);

        /**
         * Sets whether the purchase screen is shown in full screen. Defaults to false.
         *
         * @param isFullScreen the full screen flag
         * @return PurchaseScreenConfigBuilder with full screen flag set.
         */
        public abstract PurchaseScreenConfigBuilder setFullScreen(boolean isFullScreen);

        /**
         * Sets the layout ID. Defaults to 4.
         *
         * @param layoutRes the layout ID to be used.
         * @return PurchaseScreenConfigBuilder with layout ID set.
         */
        public abstract PurchaseScreenConfigBuilder setLayoutId(int layoutRes);

        /**
         * Sets the subtitle text.
         *
         * @param subtitle A subtitle to be used.
         * @return PurchaseScreenConfigBuilder with subtitle set.
         */
        public abstract PurchaseScreenConfigBuilder setSubtitle(String subtitle);

        /**
         * Sets the text of the action button.
         *
         * @param text A text used on the action button.
         * @return PurchaseScreenConfigBuilder with button text set.
         */
        public abstract PurchaseScreenConfigBuilder setButtonText(String text);

        /**
         * Sets the class name of the native UI provider.
         *
         * @param nativeUiProviderName Class name of the native UI provider.
         * @return PurchaseScreenConfigBuilder with native UI provider set.
         */
        public abstract PurchaseScreenConfigBuilder setNativeUiProvider(String nativeUiProviderName);

        public abstract PurchaseScreenConfigBuilder setOrigin(String origin);

        public abstract PurchaseScreenConfigBuilder setOriginType(int originType);

        public abstract PurchaseScreenConfigBuilder setCampaignCategory(String campaignCategory);

        public abstract PurchaseScreenConfigBuilder setCampaignId(String campaignId);

        public abstract PurchaseScreenConfigBuilder setScreenVariant(String screenVariant);

        public abstract PurchaseScreenConfigBuilder setPurchaseScreenClassName(String purchaseScreenClassName);

        public abstract PurchaseScreenConfigBuilder setStickyScreen(boolean stickyScreen);

        public abstract PurchaseScreenConfigBuilder setRestoreLicenseHelpUrl(String restoreLicenseHelpUrl);

        public abstract PurchaseScreenConfigBuilder setSuccessIntents(List<Intent> successIntents);

        /**
         * Throws IllegalStateException if the icon resource or Analytics is missing. Nullable
         * properties left unset stay null.
         */
        public abstract PurchaseScreenConfig build();

    }

}
