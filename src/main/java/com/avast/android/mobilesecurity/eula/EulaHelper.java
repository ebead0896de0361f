/*
 * Whether the licence agreement has been accepted, recording the acceptance, and telling the app
 * about it (EulaAcceptedEvent on the bus). EulaAcceptanceManager keeps the flag in AppSettings.
 */
package com.avast.android.mobilesecurity.eula;

public interface EulaHelper {

    boolean isEulaAccepted();

    void setEulaAccepted();

    void postEulaAcceptedEvent();
}
