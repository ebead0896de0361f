/*
 * Object graph of the account library: injects the account manager and the account-changed
 * receiver.
 */
package com.avast.android.account.internal.dagger;

import com.avast.android.account.AvastAccountManager;
import com.avast.android.account.internal.account.AccountChangedReceiver;

public interface AccountComponent {

    void inject(AvastAccountManager manager);

    void inject(AccountChangedReceiver receiver);
}
