/*
 * Reads one boolean from the private UI_shared_prefs file; the EULA counts as done only once
 * show_tos_screen has been stored as false.
 */
package com.obvivik.tablet.billing

import android.content.Context
import com.avast.android.dagger.Application
import com.avast.android.mobilesecurity.settings.migration.MigrationSettings
import javax.inject.Inject

/**
 * Tells whether the terms of service screen no longer has to be shown.
 */
class TosScreenMigration @Inject constructor(@Application private val context: Context) : MigrationSettings {

    override fun isEulaDone(): Boolean {
        val prefs = context.getSharedPreferences("UI_shared_prefs", Context.MODE_PRIVATE)

        // A missing key defaults to true, which yields false.
        return !prefs.getBoolean("show_tos_screen", true)
    }

}
