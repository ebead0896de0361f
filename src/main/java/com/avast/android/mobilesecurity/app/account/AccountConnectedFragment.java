/*
 * Shows the signed-in account and lets the user open the web portal or sign out. onViewCreated
 * reads the account list. If the list is empty, it asks the activity to switch to the disconnected
 * screen; otherwise it fills the title and email from the first account. Sign-out goes through a
 * confirmation dialog with request 1, whose positive click starts it, and the signed-out callback
 * then tells the activity to switch screens. A restore-license progress dialog with request 2 is
 * shown while the license status is listening.
 */
package com.avast.android.mobilesecurity.app.account;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AccountConnectedBinding;
import com.obvivik.tablet.billing.AccountResultCallback;
import com.obvivik.tablet.billing.BrowserLauncher;
import com.obvivik.tablet.billing.DialogResultListener;
import com.obvivik.tablet.billing.DialogViewProvider;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.UserAccount;
import com.avast.android.account.AvastAccountManager;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.base.ToolbarFragment;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.util.BuildFlavor;
import com.avast.android.mobilesecurity.util.ViewAnimations;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

/**
 * Fragment for managing account settings.
 */
public class AccountConnectedFragment extends ToolbarFragment implements DialogViewProvider, DialogResultListener, AccountResultCallback {

    private AccountConnectedBinding binding;

    @Inject Lazy<LicenseStatus> mLicenseCheckHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AccountConnectedBinding.inflate(inflater, container, false);
        // Paired with removeListener(this) in onDestroyView, so the two calls bracket
        // the view's lifetime.
        AvastAccountManager.getInstance().addListener(this);
        return binding.getRoot();
    }

    @Override
    protected void injectDependencies() {
        MobileSecurityApplication.from(getContext()).getComponent().inject(this);
    }

    @Override
    protected String getScreenName() {
        return "account_connected";
    }

    @Override
    public void onDestroyView() {
        AvastAccountManager.getInstance().removeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        List<UserAccount> accounts = AvastAccountManager.getInstance().getAccounts();
        // With no account, the activity is told onSignedIn, which AccountActivity handles by
        // showing AccountDisconnectedFragment. The early return leaves the buttons without
        // listeners. The host activity must implement AccountStateListener, or the cast throws
        // ClassCastException.
        if (accounts.size() == 0) {
            FeatureTags.ui.debug("No Acme Account found!");
            ((AccountStateListener) getActivity()).onSignedIn();
            return;
        }

        binding.title.setText(getConnectedAsTitle());
        binding.email.setText(accounts.get(0).getEmail());

        binding.disconnectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDisconnectDialog();
            }
        });

        binding.webButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The portal address depends only on the build's brand flag.
                String webUrl = BuildFlavor.isSecondaryBrand() ? "https://account-portal-b.example" : "https://account-portal-a.example";
                BrowserLauncher.openUrl(getActivity(), webUrl);
            }
        });

        // A pending license check gets the progress dialog; AccountActivity later dismisses it
        // through the shared tag.
        if (mLicenseCheckHelper.get().isListening()) {
            showRestoreLicenseProgress();
        }
    }

    @Override
    protected String getTitle() {
        return getString(R.string.settings_account);
    }

    private String getConnectedAsTitle() {
        String replacement = getString(R.string.account_connected_as_title_replacement);
        // The replacement string is inserted as the format argument of the title string.
        return getString(R.string.account_connected_as_title, replacement);
    }

    private void showDisconnectDialog() {
        com.avast.android.ui.dialogs.DialogFactory.createBuilder(getContext(), getFragmentManager())
                .setTitle(R.string.account_disconnect_dialog_title)
                .setMessage(R.string.account_disconnect_dialog_message)
                .setPositiveButtonText(R.string.account_disconnect_dialog_positive_button)
                .setNegativeButtonText(R.string.cancel)
                .setTargetFragment(this, 1)
                .show();
    }

    /**
     * Signed-out callback of AccountResultCallback; it sends the activity onSignedIn, which shows
     * the disconnected screen.
     */
    @Override
    public void onResult(UserAccount account) {
        ((AccountStateListener) getActivity()).onSignedIn();
    }

    @SuppressLint("InflateParams")
    @Override
    public View createDialogView(int what) {
        // Only request 2, the restore-license dialog, gets a custom view; the disconnect dialog
        // with request 1 gets null and uses its text resources.
        if (what == 2) {
            return LayoutInflater.from(getContext()).inflate(R.layout.dialog_progress_license, null);
        } else {
            return null;
        }
    }

    @Override
    public void onPositiveButtonClicked(int what) {
        // The UI is switched to its signing-out look, with the disconnect button disabled, before
        // the first account is passed to the manager.
        if (what == 1) {
            showSigningOutState();
            AvastAccountManager.getInstance().removeAccount(AvastAccountManager.getInstance().getAccounts().get(0).getUuid());
        }
    }

    private void showSigningOutState() {
        ViewAnimations.fadeIn(binding.progressBar);
        ViewAnimations.fadeOut(binding.accountImage, View.INVISIBLE);
        binding.disconnectButton.setEnabled(false);
    }

    private void showRestoreLicenseProgress() {
        com.avast.android.ui.dialogs.DialogFactory.createBuilder(getContext(), getFragmentManager())
                .setCancelable(false)
                .setCancelableOnTouchOutside(false)
                .setTargetFragment(this, 2)
                .setTag("restore_license_progress_dialog")
                .show();
    }
}
