/*
 * Runs PIN recovery through PinLauncher. It reads the recovery e-mail from the PIN storage and the
 * recovery token from its recovery store. It then passes both to PinLauncher.launch, along with a
 * ListenerAdapter around the callback and the fixed tag "APPLOCKER_PW".
 */
package com.obvivik.pincode.verify;

import android.content.Context;

import com.obvivik.pincode.PinStorage;
import com.obvivik.pincode.recovery.ListenerAdapter;
import com.obvivik.pincode.recovery.PinLauncher;
import com.obvivik.pincode.recovery.RecoveryAction;
import com.obvivik.pincode.recovery.RecoveryCallback;

import java.util.Locale;

/**
 * Recovery action that hands the recovery e-mail and the recovery token to {@link PinLauncher}.
 */
public class LauncherPinVerifier implements RecoveryAction {
    @Override
    public void execute(Context context, RecoveryCallback callback) {
        ListenerAdapter listener = new ListenerAdapter(callback);
        String recoveryEmail = PinStorage.getInstance(context).getRecoveryEmail();
        Locale.getDefault().getLanguage();
        String recoveryToken = PinStorage.getRecoveryStore(context).getRecoveryToken();

        PinLauncher.launch(context, listener, recoveryEmail, recoveryToken, "APPLOCKER_PW");
    }
}
