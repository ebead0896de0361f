package com.obvivik.tablet.billing;

/**
 * Told whether a licence was connected to the user's account.
 */
public interface ConnectLicenseListener {

    void onLicenseConnected();

    /**
     * @param errorCode 2 when the account ticket expired, 3 when the wallet key belongs to another
     *                  account, 0 otherwise
     */
    void onLicenseConnectFailed(int errorCode, String message);
}
