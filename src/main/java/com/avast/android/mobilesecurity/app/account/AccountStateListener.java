/*
 * Callback with one method for each change of account state: signing in and signing out.
 */
package com.avast.android.mobilesecurity.app.account;

public interface AccountStateListener {
    void onSignedIn();

    void onSignedOut();

}
