/*
 * Dagger module binding one singleton BatteryUsageProvider. It picks PackageBatteryUsage on API 19
 * (KitKat) and later and UnsupportedBatteryUsage below it, chosen once from Build.VERSION.SDK_INT.
 */
package com.avast.android.mobilesecurity.battery

import android.content.Context
import android.os.Build
import com.obvivik.tablet.billing.AppSettings
import com.obvivik.tablet.billing.NetworkUsageReader
import com.avast.android.dagger.Application
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class BatteryUsageModule {

    @Provides
    @Singleton
    fun provideBatteryUsageProvider(@Application context: Context,
                                    dataUsageProvider: NetworkUsageReader,
                                    settings: AppSettings): BatteryUsageProvider {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 23 and up, it reads billing-cycle traffic through these dependencies.
            PackageBatteryUsage(context, dataUsageProvider, settings)
        } else {
            UnsupportedBatteryUsage()
        }
    }
}
