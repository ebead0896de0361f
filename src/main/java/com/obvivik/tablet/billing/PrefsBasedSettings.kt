/*
 * Subclasses name their SharedPreferences file and react to pairs of old and new settings. The
 * base opens that file in private mode on first use of prefs, so prefsName only has to be ready by
 * then.
 */
package com.obvivik.tablet.billing

import android.content.Context
import android.content.SharedPreferences

/**
 * This is a base class for components that handle settings kept in SharedPreferences.
 */
abstract class PrefsBasedSettings(private val context: Context) {

    // Lazy init because we want to read the value of prefsName, which has not been initialised yet in constructor
    internal val prefs: SharedPreferences by lazy { context.getSharedPreferences(prefsName, Context.MODE_PRIVATE) }

    /**
     * Returns the name of SharedPreferences that the child class needs to use.
     *
     * @return the SharedPreferences name.
     */
    abstract val prefsName: String

    /**
     * Handles a settings change event for the class.
     *
     * @param oldSettings original settings.
     * @param newSettings new settings.
     */
    abstract fun handleEvent(oldSettings: PreviousSettings, newSettings: CurrentSettings)

    companion object {

        // Reads the system wall clock on every access; nothing is cached.
        val currentTime: Long
            get() = System.currentTimeMillis()
    }
}
