/*
 * Receives a tapped notification's campaign id, action and remaining extras.
 */
package com.ixvozo.salesforcecloud;

import android.os.Bundle;

public interface ISalesForceActionHandler {

    void handleAction(String campaignId, String action, Bundle extras);
}
