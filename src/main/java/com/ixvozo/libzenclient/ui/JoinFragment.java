package com.ixvozo.libzenclient.ui;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvozo.libzenclient.R;
import com.ixvozo.libzenclient.auth.AuthResult;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.ui.general.UiPreferences;
import com.ixvozo.ui.general.activation.BaseFragment;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Joining another user's ZEN network with the invitation code that user sent (an invite SMS
 * stores it in the UI preferences; it is filled in, and sent at once with the
 * "auto_accept_zen_invite_code" extra). The ZEN server's answer to the invitation (the network's
 * ZEN id, its owner's login name, this device's id and token) goes to the host as the joined
 * account, under the user's own account (the system account's ua_* data: joining needs a login).
 */
public class JoinFragment extends BaseFragment {

    /** The host of the join screen: gets the joined account's data. */
    public interface AccountResultListener {
        void handleAccountResult(Bundle data);
    }

    private EditText codeField;
    private TextView errorText;

    @Override
    public String getFragmentName() {
        return "ZenJoinFragment";
    }

    @Override
    public int getTitleResId() {
        return R.string.zen_join_title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zen_join_fragment, container, false);
        codeField = (EditText) view.findViewById(R.id.zenInviteCode);
        errorText = (TextView) view.findViewById(R.id.zenJoinErrorText);
        String storedCode = new UiPreferences(getActivity()).getZenInvCode();
        if (!TextUtils.isEmpty(storedCode)) {
            codeField.setText(storedCode);
        }
        view.findViewById(R.id.zenJoinButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                join();
            }
        });
        Bundle args = getArguments();
        if (args != null && args.getBoolean("auto_accept_zen_invite_code", false) && !TextUtils.isEmpty(storedCode)) {
            join();
        }
        return view;
    }

    private void join() {
        String code = codeField.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showError(R.string.zen_join_error_code);
            return;
        }
        errorText.setVisibility(View.GONE);
        new JoinTask(this, getActivity().getApplicationContext()).execute(code);
    }

    private void showError(int textResId) {
        errorText.setText(textResId);
        errorText.setVisibility(View.VISIBLE);
    }

    void onJoinResult(Bundle account) {
        if (getActivity() == null) {
            return;
        }
        if (account == null) {
            showError(R.string.zen_join_error_failed);
            return;
        }
        new UiPreferences(getActivity()).setZenInvCode("");
        ((AccountResultListener) getActivity()).handleAccountResult(account);
    }

    /** Sends the invitation code to the ZEN server off the main thread. */
    static class JoinTask extends AsyncTask<String, Void, Bundle> {

        private final JoinFragment fragment;
        private final Context context;

        JoinTask(JoinFragment fragment, Context context) {
            this.fragment = fragment;
            this.context = context;
        }

        @Override
        protected Bundle doInBackground(String... codes) {
            AccountManager accountManager = AccountManager.get(context);
            Account[] accounts = accountManager.getAccountsByType("com.ixvozo.avg_account_auth");
            if (accounts.length == 0) {
                Logger.error("Joining a ZEN network needs a logged-in account");
                return null;
            }
            HttpResponse response = AuthResult.joinNetwork(context, codes[0]);
            if (response == null || response.getStatusLine().getStatusCode() != 200) {
                return null;
            }
            try {
                JSONObject answer = new JSONObject(EntityUtils.toString(response.getEntity(), "UTF-8"));
                JSONObject device = answer.getJSONArray("devices").getJSONObject(0);
                Bundle account = new Bundle();
                account.putString("extra_joined", "true");
                account.putString("joined_zen_id", answer.getString("id"));
                account.putString("joined_login_name", answer.getString("loginName"));
                account.putString("joined_device_id", device.getString("id"));
                account.putString("joined_device_token", device.getString("token"));
                account.putString("ua_user_name", accountManager.getUserData(accounts[0], "ua_user_name"));
                account.putString("ua_id", accountManager.getUserData(accounts[0], "ua_id"));
                account.putString("ua_hash", accountManager.getUserData(accounts[0], "ua_hash"));
                return account;
            } catch (Exception e) {
                Logger.error("Error while trying to parse the ZEN join response");
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bundle account) {
            fragment.onJoinResult(account);
        }
    }
}
