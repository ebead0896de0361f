package com.obvivik.pincode.verify;

import com.obvivik.pincode.check.PinValidator;
import com.obvivik.pincode.check.PrimaryPinValidator;
import com.obvivik.pincode.recovery.RecoveryAction;

/**
 * Fragment that verifies the original PIN or the recovery token. It uses the launcher recovery
 * action.
 */
public class SecondaryPinFragment extends PinVerifyFragment {

    @Override
    protected PinValidator createValidator() {
        // The pending recovery token is not accepted here.
        return new PrimaryPinValidator(getActivity());
    }

    @Override
    protected RecoveryAction createVerifier() {
        // Always the launcher action, whether or not a token is stored.
        return new LauncherPinVerifier();
    }
}
