/*
 * Reads the EULA state and the GUID and AUID identifiers from a private SharedPreferences file,
 * through one singleton that serves both Settings and MigrationSettings. Every getter treats a
 * stored value of the wrong type as absent: it logs the ClassCastException at debug level and
 * returns the same default as for a missing key.
 */
package com.avast.android.mobilesecurity.settings

import android.content.Context
import com.obvivik.tablet.billing.FeatureTags
import com.avast.android.dagger.Application
import com.avast.android.mobilesecurity.settings.migration.MigrationSettings
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PrefsSettings @Inject constructor(@Application context: Context) : Settings, MigrationSettings {
    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    override fun isEulaDone(): Boolean {
        try {
            return prefs.getBoolean(PREFS_KEY_EULA_DONE, false)
        } catch (e: ClassCastException) {
            FeatureTags.settings.d(e, "Can't cast the value for key '$PREFS_KEY_EULA_DONE'.")
            return false
        }
    }

    /**
     * Only this getter is synchronized; the other two read without taking the instance lock.
     */
    @Synchronized override fun getGuid(): String? {
        try {
            return prefs.getString(PREFS_KEY_GUID, null)
        } catch (e: ClassCastException) {
            FeatureTags.settings.d(e, "Can't cast the value for key '$PREFS_KEY_GUID'.")
            return null
        }
    }

    override fun getAuid(): String? {
        try {
            return prefs.getString(PREFS_KEY_AUID, null)
        } catch (e: ClassCastException) {
            FeatureTags.settings.d(e, "Can't cast the value for key '$PREFS_KEY_AUID'.")
            return null
        }
    }

    companion object {
        /**
         * All three keys are looked up in this file only; DevSettings reads its own separate file.
         */
        private const val PREFS_NAME = "prefs"

        private const val PREFS_KEY_EULA_DONE = "eulaDone2"
        private const val PREFS_KEY_AUID = "auid"
        private const val PREFS_KEY_GUID = "guid"
    }
}
