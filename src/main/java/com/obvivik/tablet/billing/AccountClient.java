package com.obvivik.tablet.billing;

import android.os.Handler;
import android.os.Looper;

import com.avast.android.account.AvastAccountManager;
import com.avast.android.account.internal.account.ConnectionManager;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The anti-theft's link to the user's online account (the accounts the device is connected to).
 * Sign-in and sign-up go to the account library; its answers reach the registered listeners on
 * the main thread, as a network answer would. The account server cannot be reached from this
 * build: no account is linked and every sign-in is refused.
 */
public class AccountClient {

    private final List<AccountOperationCallback> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Hands the account library's answers on to the listeners, on the main thread. */
    private final AccountOperationCallback relay = new AccountOperationCallback() {
        @Override
        public void onError(final UserAccount account, final int error) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (AccountOperationCallback listener : listeners) {
                        listener.onError(account, error);
                    }
                }
            });
        }

        @Override
        public void onAccountInfo(final UserAccount account, final List<AccountEntry> entries) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (AccountOperationCallback listener : listeners) {
                        listener.onAccountInfo(account, entries);
                    }
                }
            });
        }

        @Override
        public void onMessage(final String message) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (AccountOperationCallback listener : listeners) {
                        listener.onMessage(message);
                    }
                }
            });
        }
    };

    /** The connection to the account server runs. */
    public boolean isConnected() {
        return false;
    }

    /** The e-mail addresses of the linked accounts. */
    public List<String> getAccountEmails() {
        return Collections.emptyList();
    }

    /** The accounts this device is connected to (their e-mail addresses). */
    public List<String> getConnectedAccounts() {
        return getAccountEmails();
    }

    /** Disconnects the device from the account; nothing is connected in this build. */
    public void disconnectAccount(String account) {
    }

    public void registerListener(AccountOperationCallback listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(AccountOperationCallback listener) {
        listeners.remove(listener);
    }

    /**
     * Signs in with e-mail and password.
     *
     * @throws IllegalStateException before the account library is initialized
     */
    public void signInWithEmail(String email, String password) {
        accounts().signIn(email, password);
    }

    /**
     * Signs up with e-mail and password.
     *
     * @throws IllegalStateException before the account library is initialized
     */
    public void signUpWithEmail(String email, String password) {
        accounts().signUp(email, password);
    }

    /** Signs in with the Google account. */
    public void signInWithGoogle() {
        accounts().signInWithGoogle();
    }

    /** Signs in with the Facebook account. */
    public void signInWithFacebook() {
        accounts().signInWithFacebook();
    }

    /**
     * Sends the answer to the captcha the server asked for. The server cannot be reached: the
     * listeners are told the communication failed.
     */
    public void sendCaptchaAnswer(String captchaAnswer) {
        relay.onError(null, ConnectionManager.ERROR_COMMUNICATION);
    }

    private AvastAccountManager accounts() {
        AvastAccountManager accounts = AvastAccountManager.getInstance();
        accounts.addListener(relay);
        return accounts;
    }
}
