/*
 * Immutable AutoValue theme for a purchase screen. It holds texts, premium features, SKUs, an
 * image URL, two color themes and an action bar title. Every property is @Nullable, so an empty
 * builder still builds a valid theme. The activities read the action bar title and the color
 * themes, and NativePurchaseActivity picks the native color theme before the plain one.
 */
package com.avast.android.billing.ui;

import android.support.annotation.Nullable;

import com.avast.android.billing.api.model.screen.IPremiumFeature;
import com.avast.android.billing.api.model.screen.IPurchaseScreenTheme;
import com.avast.android.billing.api.model.screen.IScreenColorTheme;
import com.avast.android.billing.api.model.screen.ISkuConfig;
import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class PurchaseScreenTheme implements IPurchaseScreenTheme {

    public static PurchaseScreenThemeBuilder builder() {
        return new $AutoValue_PurchaseScreenTheme.Builder();
    }

    @Nullable
    @Override
    public abstract String getTitle();

    @Nullable
    @Override
    public abstract String getSubtitle();

    @Nullable
    @Override
    public abstract String getButtonText();

    @Nullable
    @Override
    public abstract String getFooterText();

    @Nullable
    @Override
    public abstract List<IPremiumFeature> getPremiumFeatures();

    @Nullable
    @Override
    public abstract List<ISkuConfig> getSkus();

    @Nullable
    @Override
    public abstract String getImageUrl();

    /**
     * NativePurchaseActivity uses this one only when getNativeColorTheme returns null.
     */
    @Nullable
    @Override
    public abstract IScreenColorTheme getColorTheme();

    /**
     * NativePurchaseActivity prefers this one over getColorTheme whenever it is non-null.
     */
    @Nullable
    @Override
    public abstract IScreenColorTheme getNativeColorTheme();

    /**
     * The activities show this as the toolbar title, colored with the second color. When it is
     * null they skip building the colored title.
     */
    @Nullable
    public abstract String getActionBarTitle();

    /**
     * The base theme's SKU entries and color sets are this theme's SKUs and its plain and native
     * color themes.
     */
    @Override
    public List<ISkuConfig> getSkuConfigs() {
        return getSkus();
    }

    @Override
    public IScreenColorTheme getPrimaryColors() {
        return getColorTheme();
    }

    @Override
    public IScreenColorTheme getSecondaryColors() {
        return getNativeColorTheme();
    }

    /**
     * Returns a pre-filled builder for making an edited copy; the original stays unchanged.
     */
    public abstract PurchaseScreenThemeBuilder toBuilder();

    @AutoValue.Builder
    public abstract static class PurchaseScreenThemeBuilder {

        /**
         * Sets the title text of the Purchase screen.
         *
         * @param title A title to be used
         * @return PurchaseScreenThemeBuilder with title set
         */
        public abstract PurchaseScreenThemeBuilder setTitle(String title);

        /**
         * Sets the text that the purchase activities color with the theme's second color in the
         * action bar. A null value skips that step.
         */
        public abstract PurchaseScreenThemeBuilder setActionBarTitle(String title);

        /**
         * Sets the subtitle text.
         *
         * @param subtitle A subtitle to be used
         * @return PurchaseScreenThemeBuilder with subtitle set
         */
        public abstract PurchaseScreenThemeBuilder setSubtitle(String subtitle);

        /**
         * Sets the text of the purchase action button.
         *
         * @param text A text used on the button that triggers purchase flow.
         * @return PurchaseScreenThemeBuilder with button text set
         */
        public abstract PurchaseScreenThemeBuilder setButtonText(String text);

        /**
         * Sets the colour theme to be used.
         *
         * @param colorTheme A theme containing the colours of the Purchase screen
         * @return PurchaseScreenThemeBuilder with colour theme set
         */
        public abstract PurchaseScreenThemeBuilder setColorTheme(IScreenColorTheme colorTheme);

        /**
         * Sets the footer text.
         *
         * @param footer A footnote to be used
         * @return PurchaseScreenThemeBuilder with footer set
         */
        public abstract PurchaseScreenThemeBuilder setFooterText(String footer);

        /**
         * Sets the list of premium features to be displayed on the Purchase screen.
         *
         * @param premiumFeatures A list of {@link PremiumFeature} to be shown
         * @return PurchaseScreenThemeBuilder with premium feature list set
         */
        public abstract PurchaseScreenThemeBuilder setPremiumFeatures(List<IPremiumFeature> premiumFeatures);

        /**
         * Sets the list of SKUs displayed on the Purchase screen.
         *
         * @param skus A list of {@link ISkuConfig} to be shown
         * @return PurchaseScreenThemeBuilder with sku list set
         */
        public abstract PurchaseScreenThemeBuilder setSkus(List<ISkuConfig> skus);

        public abstract PurchaseScreenTheme build();

    }

}
