/*
 * Stores and returns a single installation GUID string.
 */
package com.avast.android.networksecurity.internal.installation;

public interface InstallationStore {

    void setGuid(String guid);

    String getGuid();
}
