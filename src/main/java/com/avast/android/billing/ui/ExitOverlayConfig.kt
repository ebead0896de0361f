/*
 * Describes an exit-overlay purchase screen as an immutable AutoValue value that is also
 * Parcelable, so it can travel inside a Bundle. Callers get a Builder either from defaultBuilder,
 * which presets the type, turns forced native mode off and names the pro exit overlay screen as the UI
 * provider class, or from fromBundle, which adds values read from launch extras on top of those
 * defaults. The non-null screen theme has no default, so it has to be set before build, where
 * AutoValue checks required properties.
 */
package com.avast.android.billing.ui

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.obvivik.tablet.billing.ExitOverlayScreen
import com.obvivik.tablet.billing.ScreenConfig
import com.avast.android.billing.api.model.menu.IMenuExtensionConfig
import com.avast.android.campaigns.tracking.Analytics
import com.google.auto.value.AutoValue

@AutoValue
abstract class ExitOverlayConfig : ScreenConfig<ExitOverlayScreenTheme>, Parcelable {

    abstract val screenTheme: ExitOverlayScreenTheme

    /**
     * Fully qualified class name of the UI to show; NativeExitOverlayActivity copies it into the
     * fragment arguments under config.nativeUiProvider.
     */
    abstract val nativeUiProvider: String

    abstract val analytics: Analytics

    abstract val originType: Int

    abstract val origin: String?

    abstract val campaignCategory: String?

    /**
     * True when the launch asked for the native overlay (extra force_native); BillingController then
     * opens NativeExitOverlayActivity without looking for a campaign overlay.
     */
    abstract fun isNativeUiForced(): Boolean

    @AutoValue.Builder
    abstract class Builder {

        abstract fun setOriginType(originType: Int): Builder
        abstract fun setMenuExtensionConfig(iMenuExtensionConfig: IMenuExtensionConfig): Builder
        abstract fun setScreenTheme(theme: ExitOverlayScreenTheme): Builder
        abstract fun setAnalytics(analytics: Analytics): Builder
        abstract fun setOrigin(origin: String): Builder
        abstract fun setIntents(intents: List<Intent>): Builder
        abstract fun setForceNative(forceNative: Boolean): Builder

        abstract fun build(): ExitOverlayConfig

        abstract fun setType(dialog: Int): Builder
        abstract fun setCampaignCategory(campaignCategory: String): Builder
        abstract fun setNativeUiProvider(nativeUiProvider: String): Builder

    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): Builder {
            // Missing keys fall back to a new Analytics session, empty strings for campaign
            // category and origin, false for forceNative and 0 for origin type; type and
            // nativeUiProvider come from defaultBuilder.
            return defaultBuilder()
                    .setAnalytics(bundle.getParcelable<Analytics>("com.avast.android.session") ?: Analytics.create())
                    .setCampaignCategory(bundle.getString("com.avast.android.notification.campaign_category", ""))
                    .setForceNative(bundle.getBoolean("force_native", false))
                    .setOrigin(bundle.getString("com.avast.android.origin", ""))
                    .setOriginType(bundle.getInt("com.avast.android.origin_type", 0))
        }

        fun defaultBuilder(): Builder {
            // Uses the AutoValue-generated builder, so each call starts from a fresh builder.
            return `$AutoValue_ExitOverlayConfig`.Builder()
                    .setType(4)
                    .setForceNative(false)
                    .setNativeUiProvider(ExitOverlayScreen.Pro::class.java.name)
        }
    }
}
