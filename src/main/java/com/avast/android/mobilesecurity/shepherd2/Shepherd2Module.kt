/*
 * Dagger module that builds the shepherd2 singletons: BurgerSettings, ConfigBundleMapper, and
 * CampaignConfigBundler, the last seeded with campaigns JSON read from an app asset. Each of the
 * three providers calls Shepherd2Manager.initialize() before building its object. Whichever one
 * Dagger resolves first therefore runs initialization, and no consumer receives any of these
 * objects before it has run. The empty Shepherd2InternalModule is pulled in through includes.
 */
package com.avast.android.mobilesecurity.shepherd2

import android.content.Context
import com.obvivik.tablet.billing.AppSettings
import com.obvivik.tablet.billing.ConfigBundleMapper
import com.obvivik.tablet.billing.EventBus
import com.obvivik.tablet.billing.FeatureTags
import com.avast.android.dagger.Application
import com.avast.android.mobilesecurity.burger.BurgerSettings
import com.avast.android.mobilesecurity.burger.BurgerShepherdConfig
import dagger.Module
import dagger.Provides
import java.io.IOException
import javax.inject.Named
import javax.inject.Singleton

@Module(includes = [Shepherd2Module.Shepherd2InternalModule::class])
class Shepherd2Module {

    /**
     * Provides BurgerSettings
     */
    @Provides
    @Singleton
    fun provideBurger(initializer: Shepherd2Manager, bus: EventBus, settings: AppSettings): BurgerSettings {
        // make sure the Shepherd is initialized
        initializer.initialize()

        return BurgerShepherdConfig(bus, settings)
    }

    /**
     * Provides ConfigBundleMapper
     */
    @Provides
    @Singleton
    fun provideConfigBundleMapper(initializer: Shepherd2Manager): ConfigBundleMapper {
        // make sure the Shepherd is initialized
        initializer.initialize()

        return ConfigBundleMapper()
    }

    /**
     * Provides CampaignConfigBundler - manages campaign config bundles
     */
    @Provides
    @Singleton
    fun provideCampaignConfig(
        initializer: Shepherd2Manager,
        @Named("default_campaigns") defaultCampaigns: String
    ): CampaignConfigBundler {
        // make sure the Shepherd is initialized
        initializer.initialize()

        return CampaignConfigBundler(defaultCampaigns)
    }

    /**
     * Provides the content of the embedded default campaigns file
     */
    @Provides
    @Named("default_campaigns")
    @Singleton
    fun readDefaultCampaigns(@Application context: Context): String {
        // The asset is read whole, closed by use even when reading fails, and trimmed. Only
        // IOException is caught, logged and turned into an empty string, so any other exception
        // propagates into the Dagger graph.
        return try {
            context.resources.assets.open("default_campaigns.json")
                    .bufferedReader()
                    .use { it.readText() }
                    .trim() // Trim whitespace from the beginning and the end.
        } catch (e: IOException) {
            // The message names DEFAULT_CAMPAIGNS_FILE, which holds the same name as the literal
            // asset path opened above.
            FeatureTags.trial.e(e, "Can't parse default campaigns from file:${DEFAULT_CAMPAIGNS_FILE}")
            ""
        }
    }

    /**
     * Internal shepherd module
     */
    @Module
    interface Shepherd2InternalModule

    companion object {
        private const val DEFAULT_CAMPAIGNS_FILE = "default_campaigns.json"
    }
}
