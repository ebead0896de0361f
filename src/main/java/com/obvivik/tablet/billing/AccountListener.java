/*
 * Callbacks fired when a UserAccount is added or removed.
 */
package com.obvivik.tablet.billing;

public interface AccountListener {
    void onAccountAdded(UserAccount account);

    void onAccountRemoved(UserAccount account);
}
