/*
 * Exposes only the EULA-done flag, which PrefsSettings implements.
 */
package com.avast.android.mobilesecurity.settings.migration

interface MigrationSettings {
    /**
     * @return `true` if the EULA step is done or `false` otherwise.
     */
    fun isEulaDone(): Boolean
}
