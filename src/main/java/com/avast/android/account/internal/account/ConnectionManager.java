/*
 * Connection of this device to the account server: the signed-in accounts, sign-in with e-mail or
 * a social identity, linking and removing accounts, and the listeners told of each result. The
 * account server is outside this app and cannot be reached, so every sign-in, link and connect
 * attempt is refused: the operation listeners get onError with the code of a failed
 * communication, session listeners hear the session end (onFinish), and no account is ever signed
 * in. Removing an account that is known here still works and tells the result listeners.
 */
package com.avast.android.account.internal.account;

import com.obvivik.tablet.billing.AccountCallback;
import com.obvivik.tablet.billing.AccountOperationCallback;
import com.obvivik.tablet.billing.AccountPrefs;
import com.obvivik.tablet.billing.AccountResultCallback;
import com.obvivik.tablet.billing.AccountSessionCallback;
import com.obvivik.tablet.billing.IdentityType;
import com.obvivik.tablet.billing.UserAccount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConnectionManager {

    /** Communication with the account server failed. */
    public static final int ERROR_COMMUNICATION = 101;
    /** Communication failed while attempting to sign in. */
    public static final int ERROR_SIGN_IN = 12;
    /** Communication failed while attempting to sign up. */
    public static final int ERROR_SIGN_UP = 13;
    /** Google sign-in failed. */
    public static final int ERROR_GOOGLE = 20;
    /** Facebook sign-in failed. */
    public static final int ERROR_FACEBOOK = 31;

    private final AccountPrefs prefs;

    private final List<UserAccount> accounts = new ArrayList<>();

    private final List<AccountCallback> listeners = new CopyOnWriteArrayList<>();

    private final Map<String, String> userData = new HashMap<>();

    public ConnectionManager(AccountPrefs prefs) {
        this.prefs = prefs;
    }

    public synchronized List<UserAccount> getAccounts() {
        return new ArrayList<>(accounts);
    }

    /**
     * Reads the accounts saved on this device. The server that would confirm them with the API key
     * is not reachable, so only the saved ones are known.
     */
    public synchronized void syncInitialAccounts(String apiKey) {
        accounts.clear();
        accounts.addAll(prefs.getSavedAccounts());
    }

    public boolean isSignedIn() {
        return false;
    }

    public boolean isConnected() {
        return false;
    }

    public void disconnect() {
    }

    public void signInWithIdentity(IdentityType identityType) {
        notifyError(null, identityType == IdentityType.FACEBOOK ? ERROR_FACEBOOK : ERROR_GOOGLE);
    }

    /**
     * The listeners hear of the refused attempt with the account it was for (the e-mail, an own
     * brand identity).
     */
    public void signInWithEmail(String email, String password, boolean signUp) {
        notifyError(new UserAccount(null, null, email, null, IdentityType.AVAST), signUp ? ERROR_SIGN_UP : ERROR_SIGN_IN);
    }

    public void linkAccount(String existingTokens, String identityType) {
        notifyError(null, ERROR_COMMUNICATION);
    }

    public void connectAccount(UserAccount account) {
        notifyError(account, ERROR_COMMUNICATION);
    }

    public void connectGoogleAccount(String authCode, String accountName) {
        notifyError(null, ERROR_GOOGLE);
    }

    public void removeAccount(String idToRemove) {
        UserAccount removed = null;
        synchronized (this) {
            for (UserAccount account : accounts) {
                if (idToRemove != null && idToRemove.equals(account.getUuid())) {
                    removed = account;
                    break;
                }
            }
            if (removed == null) {
                return;
            }
            accounts.remove(removed);
            prefs.saveAccounts(new ArrayList<>(accounts));
        }
        for (AccountCallback listener : listeners) {
            if (listener instanceof AccountResultCallback) {
                ((AccountResultCallback) listener).onResult(removed);
            }
        }
    }

    public synchronized void setUserData(String key, String value) {
        userData.put(key, value);
    }

    public void addListener(AccountCallback listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(AccountCallback listener) {
        listeners.remove(listener);
    }

    private void notifyError(UserAccount account, int errorCode) {
        for (AccountCallback listener : listeners) {
            if (listener instanceof AccountOperationCallback) {
                ((AccountOperationCallback) listener).onError(account, errorCode);
            } else if (listener instanceof AccountSessionCallback) {
                // a session that ends without having started
                ((AccountSessionCallback) listener).onFinish();
            }
        }
    }
}
