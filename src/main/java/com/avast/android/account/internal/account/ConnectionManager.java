/*
 * Connection of this device to the account server: the signed-in accounts, sign-in with e-mail or
 * a social identity, linking and removing accounts, and the listeners told of each result. The
 * account server is reached through the setting account.server.url (this machine unless it says
 * otherwise): an e-mail sign-in it accepts signs the account in (kept with the saved accounts, the
 * operation listeners get onAccountInfo); a refused one, and every social sign-in, link and connect
 * attempt, gives the operation listeners onError with the code of a failed communication, and
 * session listeners hear the session end (onFinish). Removing a known account signs it out and
 * tells the result listeners.
 */
package com.avast.android.account.internal.account;

import android.os.Handler;
import android.os.Looper;

import com.obvivik.tablet.billing.AccountBrand;
import com.obvivik.tablet.billing.AccountCallback;
import com.obvivik.tablet.billing.AccountEntry;
import com.obvivik.tablet.billing.AccountOperationCallback;
import com.obvivik.tablet.billing.AccountPrefs;
import com.obvivik.tablet.billing.AccountResultCallback;
import com.obvivik.tablet.billing.AccountSessionCallback;
import com.obvivik.tablet.billing.IdentityType;
import com.obvivik.tablet.billing.UserAccount;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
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
    /** The server refused the e-mail and password. */
    public static final int ERROR_INVALID_CREDENTIALS = 300;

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

    public synchronized boolean isSignedIn() {
        return !accounts.isEmpty();
    }

    public boolean isConnected() {
        return isSignedIn();
    }

    public void disconnect() {
    }

    public void signInWithIdentity(IdentityType identityType) {
        notifyError(null, identityType == IdentityType.FACEBOOK ? ERROR_FACEBOOK : ERROR_GOOGLE);
    }

    /**
     * Asks the account server off the main thread; on the main thread the operation listeners then
     * get onAccountInfo for the signed-in account, or onError with the refused attempt's account
     * (the e-mail, an own brand identity).
     */
    public void signInWithEmail(final String email, final String password, final boolean signUp) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final int[] error = {signUp ? ERROR_SIGN_UP : ERROR_SIGN_IN};
                final UserAccount account = askServer(email, password, error);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (account == null) {
                            notifyError(new UserAccount(null, null, email, null, IdentityType.AVAST), error[0]);
                            return;
                        }
                        synchronized (ConnectionManager.this) {
                            accounts.add(account);
                            prefs.saveAccounts(new ArrayList<>(accounts));
                        }
                        for (AccountCallback listener : listeners) {
                            if (listener instanceof AccountOperationCallback) {
                                ((AccountOperationCallback) listener).onAccountInfo(account, new ArrayList<AccountEntry>());
                            }
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * The signed-in account the server answers for the e-mail and password, or null when it can't be reached or
     * refuses them (then error[0] is ERROR_INVALID_CREDENTIALS).
     */
    private static UserAccount askServer(String email, String password, int[] error) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(
                    System.getProperty("account.server.url", "http://localhost:8099/account") + "/signin").openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            OutputStream out = connection.getOutputStream();
            out.write(new JSONObject().put("email", email).put("password", password).toString().getBytes("UTF-8"));
            out.close();
            if (connection.getResponseCode() != 200) {
                if (connection.getResponseCode() == 401) {
                    error[0] = ERROR_INVALID_CREDENTIALS;
                }
                return null;
            }
            Scanner in = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
            JSONObject answer = new JSONObject(in.hasNext() ? in.next() : "{}");
            return new UserAccount(AccountBrand.AVAST, null, answer.getString("email"), answer.getString("uuid"), IdentityType.AVAST);
        } catch (IOException | JSONException e) {
            return null;
        }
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
