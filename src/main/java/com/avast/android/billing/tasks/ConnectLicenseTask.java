/*
 * Connects a license ticket to an account through the SDK task it extends, logs the outcome and
 * reports it to a ConnectLicenseListener. Success calls onLicenseConnected. A failure is turned
 * into a numeric code and a message before reaching the listener.
 */
package com.avast.android.billing.tasks;

import com.obvivik.tablet.billing.AvastAvgBillingLog;
import com.obvivik.tablet.billing.ConnectLicenseListener;
import com.avast.android.sdk.billing.exception.BillingConnectLicenseException;
import com.avast.android.sdk.billing.exception.BillingException;
import com.avast.android.sdk.billing.util.ConnectLicenseAsyncTask;

public class ConnectLicenseTask extends ConnectLicenseAsyncTask {

    /**
     * Must be non-null, since both callbacks call it without a check.
     */
    private final ConnectLicenseListener mListener;

    public ConnectLicenseTask(String licenseTicket, String accountId, ConnectLicenseListener listener) {
        super(licenseTicket, accountId);
        mListener = listener;
    }

    @Override
    protected void onPostExecuteSuccess() {
        AvastAvgBillingLog.log.info("ConnectLicense successful.");
        mListener.onLicenseConnected();
    }

    @Override
    protected void onPostExecuteFailed(BillingException exception) {
        AvastAvgBillingLog.log.info("ConnectLicense failed!");
        // Only BillingConnectLicenseException carries an error code; any other exception goes to
        // the else branch with code 0 and its raw message.
        if (exception instanceof BillingConnectLicenseException) {
            BillingConnectLicenseException.ErrorCode errorCode = ((BillingConnectLicenseException) exception).getErrorCode();
            switch (errorCode) {
                case TICKET_EXPIRED:
                    // Code 2 marks an expired ticket; the message tells the listener to try again.
                    mListener.onLicenseConnectFailed(2, "ConnectLicense error: Ticket expired, notifying to try again.");
                    break;
                case ALREADY_CONNECTED_TO_OTHER_ACCOUNT:
                    AvastAvgBillingLog.log.info("Wallet key already assigned to another account.");
                    // Code 3 marks a wallet key already tied to another account.
                    mListener.onLicenseConnectFailed(3,
                            "ConnectLicense error: Wallet key already assigned to another account.");
                    break;
                default:
                    AvastAvgBillingLog.log.info("Failure detected, error code: %s", errorCode);
                    // Every other error code maps to 0, with the code appended to the message.
                    mListener.onLicenseConnectFailed(0, "ConnectLicense error: Failure detected, error code: " + errorCode);
                    break;
            }
        } else {
            AvastAvgBillingLog.log.info("ConnectLicense error: " + exception.getMessage());
            mListener.onLicenseConnectFailed(0, exception.getMessage());
        }
    }
}
