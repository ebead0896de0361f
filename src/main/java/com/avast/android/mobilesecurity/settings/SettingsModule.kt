/*
 * Dagger bindings for settings: AppSettings is the injected SettingsBackend, and SettingsStore is
 * taken from that AppSettings. The LicenseSettings and Settings interfaces resolve to the
 * DevSettings and PrefsSettings singletons.
 */
package com.avast.android.mobilesecurity.settings

import com.obvivik.tablet.billing.AppSettings
import com.obvivik.tablet.billing.SettingsBackend
import com.obvivik.tablet.billing.SettingsStore
import dagger.Module
import dagger.Provides

@Module
open class SettingsModule {

    @Provides
    open fun provideSettings(settings: SettingsBackend): AppSettings = settings

    @Provides
    fun provideSettingsStore(settings: AppSettings): SettingsStore = settings.getSettingsStore()

    @Provides
    fun provideDevSettings(settingsImpl: DevSettings): LicenseSettings = settingsImpl

    @Provides
    fun provideSettingsInterface(settingsImpl: PrefsSettings): Settings = settingsImpl
}
