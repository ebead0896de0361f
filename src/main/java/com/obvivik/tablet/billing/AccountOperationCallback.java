/*
 * Callback for an account operation, reporting an int error code, account detail entries or a text
 * message.
 */
package com.obvivik.tablet.billing;

import java.util.List;

public interface AccountOperationCallback extends AccountCallback {
    void onError(UserAccount account, int i);

    void onAccountInfo(UserAccount account, List<AccountEntry> list);

    void onMessage(String str);
}
