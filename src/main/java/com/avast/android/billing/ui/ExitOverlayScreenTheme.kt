/*
 * Holds the look and content of an exit overlay as an immutable AutoValue value implementing
 * IExitOverlayScreenTheme: display mode, layout, colour themes, texts, image and link URLs and SKU
 * configurations. Instances come from newBuilder, whose setters chain and whose build produces the
 * value.
 */
package com.avast.android.billing.ui

import com.avast.android.billing.api.model.screen.IExitOverlayScreenTheme
import com.avast.android.billing.api.model.screen.IScreenColorTheme
import com.avast.android.billing.api.model.screen.ISkuConfig
import com.google.auto.value.AutoValue

@AutoValue
abstract class ExitOverlayScreenTheme : IExitOverlayScreenTheme {

    abstract fun getDisplayMode(): Int

    abstract fun getLayoutId(): Int

    abstract fun getDefaultSku(): String?

    abstract fun getDiscountedSku(): String?

    abstract fun getImageUrl(): String?

    abstract fun getLinkUrl(): String?

    @AutoValue.Builder
    abstract class Builder {

        abstract fun setDisplayMode(layoutId: Int): Builder

        abstract fun setPrimaryColorTheme(primaryColorTheme: IScreenColorTheme): Builder

        abstract fun setTitle(title: String): Builder

        abstract fun setSkuConfigs(skuConfig: List<ISkuConfig>): Builder

        abstract fun build(): ExitOverlayScreenTheme

        /**
         * Set separately from the display mode, even though setDisplayMode names its parameter
         * layoutId.
         */
        abstract fun setLayoutId(layoutId: Int): Builder

        /**
         * NativeExitOverlayActivity.resolveColorTheme prefers this theme over the primary one
         * whenever it is set.
         */
        abstract fun setSecondaryColorTheme(secondaryColorTheme: IScreenColorTheme): Builder

        abstract fun setSubtitle(subtitle: String): Builder

        abstract fun setButtonText(buttonText: String): Builder

        abstract fun setFooterText(footerText: String): Builder

        abstract fun setImageUrl(imageUrl: String): Builder

        abstract fun setLinkUrl(linkUrl: String): Builder

        abstract fun setDescription(description: String): Builder

        abstract fun setSecondaryButtonText(secondaryButtonText: String): Builder

        abstract fun setIconRes(iconRes: Int): Builder

        abstract fun setDefaultSku(defaultSku: String): Builder

        abstract fun setDiscountedSku(discountedSku: String): Builder

    }

    companion object {

        /**
         * Returns a new generated builder with nothing preset, unlike
         * ExitOverlayConfig.defaultBuilder.
         */
        fun newBuilder(): ExitOverlayScreenTheme.Builder {
            return `$AutoValue_ExitOverlayScreenTheme`.Builder()
        }
    }
}
