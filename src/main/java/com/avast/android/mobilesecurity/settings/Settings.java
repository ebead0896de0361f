/*
 * The EULA state and the GUID and AUID identifiers of the installation (PrefsSettings).
 */
package com.avast.android.mobilesecurity.settings;

import com.avast.android.mobilesecurity.settings.migration.MigrationSettings;

public interface Settings extends MigrationSettings {

    String getGuid();

    String getAuid();
}
