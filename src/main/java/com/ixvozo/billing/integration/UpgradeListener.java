/*
 * Callback fired by UpgradeDialog when the user confirms the upgrade while online.
 */
package com.ixvozo.billing.integration;

public interface UpgradeListener {

    void onUpgradeRequested();

}
