/*
 * Serves as the LicenseSettings binding and reads developer overrides from a private
 * SharedPreferences file kept apart from the main one. Nothing here writes these keys, so each
 * getter returns its default until some other code stores a value.
 */
package com.avast.android.mobilesecurity.settings

import android.content.Context
import com.obvivik.tablet.R
import com.avast.android.dagger.Application
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DevSettings @Inject constructor(@Application context: Context) : LicenseSettings {
    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    /**
     * If resources is null, the bus-logging default falls back to false; otherwise the resource
     * boolean applies until a stored value overrides it.
     */
    private val busLoggingDefault = context.resources?.getBoolean(R.bool.bus_logging_enabled) ?: false

    override fun isBusLoggingEnabled(): Boolean = prefs.getBoolean(PREFS_KEY_BUS_LOGGING, busLoggingDefault)

    override fun isViewServerEnabled(): Boolean = prefs.getBoolean(PREFS_KEY_VIEWSERVER, false)

    /**
     * Returns -1 when no product type is stored.
     */
    override fun getMockProLicenceProductType(): Int = prefs.getInt(PREFS_KEY_MOCK_PRO_LICENCE_PRODUCT_TYPE, -1)

    override fun getMockTrialDaysLeft(): Int = prefs.getInt(PREFS_KEY_MOCK_TRIAL_DAYS_LEFT, DEFAULT_MOCK_TRIAL_DAYS_LEFT)

    companion object {
        private const val PREFS_NAME = "preferences-dev"
        private const val PREFS_KEY_BUS_LOGGING = "bus_logging_enabled"
        private const val PREFS_KEY_VIEWSERVER = "viewserver_enabled"
        private const val PREFS_KEY_MOCK_PRO_LICENCE_PRODUCT_TYPE = "mock_pro_licence_product_type"
        private const val PREFS_KEY_MOCK_TRIAL_DAYS_LEFT = "mock_trial_days_left"
        private const val DEFAULT_MOCK_TRIAL_DAYS_LEFT = 14
    }
}
