/*
 * Account authenticator for the com.ixvozo.avg_account_auth account type that the account
 * framework calls to add accounts, fetch tokens and approve removal. addAccount and getAuthToken
 * answer with a Bundle holding either a result or an intent to launch. Both build their login
 * intent through newLoginIntent, which targets ZENLoginActivity and carries the framework's
 * response so that activity can reply. Approving removal also logs out through AccountRegistrar.
 * The methods that return null leave those operations unhandled.
 */
package com.ixvozo.ui.accountmanager;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixvozo.ui.general.UiPreferences;
import com.ixvozo.libzenclient.accountmanager.AccountRegistrar;
import com.ixvozo.libzenclient.ui.ZENLoginActivity;

public class AccountAuthenticator extends AbstractAccountAuthenticator
{

    /**
     * Context used for preferences, the package manager and AccountManager lookups; when created
     * by AccountAuthService it is that service.
     */
    private Context context;

    public AccountAuthenticator(Context context)
    {
        super(context);
        this.context = context;
    }


    // Editing properties is not supported
    @Override
    public Bundle editProperties(AccountAuthenticatorResponse r, String s)
    {
        return null;
    }


    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options)
    {
        Bundle result = new Bundle();

        // While TOS and activation are pending, send the user to the app's launch intent first
        boolean showLaunchIntent = false;
        UiPreferences uiPreferences =  new UiPreferences(context);
        // The activation check runs only while the TOS screen flag is set; otherwise
        // showLaunchIntent stays false and the account flow goes ahead.
        if (uiPreferences.isShowTosScreen()) {

            showLaunchIntent = uiPreferences.shouldShowActivationScreen(context);
        }
        if (showLaunchIntent) {

            // An intent under KEY_INTENT asks the caller to open the app's launch activity instead
            // of the login screen.
            result.putParcelable(AccountManager.KEY_INTENT,
                    context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        } else {
            AccountManager accountManagerService = AccountManager.get(context);
            // Any existing account of this type blocks a second one: the bundle then carries error
            // code 400 and a message instead of an intent.
            Account[] listOfAccounts = accountManagerService.getAccountsByType("com.ixvozo.avg_account_auth");
            if (listOfAccounts.length > 0) {
                result.putInt(android.accounts.AccountManager.KEY_ERROR_CODE
                        , 400);
                result.putString(android.accounts.AccountManager.KEY_ERROR_MESSAGE
                        , "Only one account is allowed");
            } else {
                // Otherwise launch the activity to create new a new account
                result.putParcelable(AccountManager.KEY_INTENT,
                        newLoginIntent(response, accountType, authTokenType));
            }
        }

        return result;
    }


    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options)
    {
        return null;
    }


    @Override
    public Bundle getAccountRemovalAllowed(AccountAuthenticatorResponse response, Account account)
            throws NetworkErrorException
    {
        // The base implementation decides whether removal is allowed; this override only adds the
        // logout side effect and returns the base result unchanged.
        Bundle result = super.getAccountRemovalAllowed(response, account);
        // A result that carries an intent still needs the user, so logout happens only for a plain
        // boolean answer with no intent.
        if (result != null && result.containsKey(AccountManager.KEY_BOOLEAN_RESULT) &&
                !result.containsKey(AccountManager.KEY_INTENT)) {
            final boolean removalAllowed = result.getBoolean(AccountManager.KEY_BOOLEAN_RESULT);

            // clear the stored session once removal is allowed
            if (removalAllowed) {
                AccountRegistrar reg = new AccountRegistrar(context);
                reg.logout();
            }
        }

        return result;
    }

    /**
     * Puts the framework's response under KEY_ACCOUNT_AUTHENTICATOR_RESPONSE so the login activity
     * can report its outcome back to the caller.
     */
    private Intent newLoginIntent(AccountAuthenticatorResponse response, String accountType, String authTokenType) {
        Intent i = new Intent(context, ZENLoginActivity.class);
        i.putExtra("accountType", accountType);
        i.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
        return i;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType)
    {
        return null;
    }


    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options)
    {
        Bundle data = null;
        AccountManager am = AccountManager.get(context);

        // peekAuthToken only reads the cached token; a null or empty token falls through to
        // returning the login intent.
        String authToken = am.peekAuthToken(account, authTokenType);
        if (!TextUtils.isEmpty(authToken)) {
            data = new Bundle();
            data.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
            data.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
            data.putString(AccountManager.KEY_AUTHTOKEN, authToken);
        } else {
            // Passes the account's own type so the login screen works on the same account type.
            final Intent intent = newLoginIntent(response, account.type, authTokenType);
            data = new Bundle();
            data.putParcelable(AccountManager.KEY_INTENT, intent);
        }

        return data;
    }


    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features)
    {
        return null;
    }


    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options)
    {
        return null;
    }

}
