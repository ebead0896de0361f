package com.obvivik.pincode.verify;

import com.obvivik.pincode.PinStorage;
import com.obvivik.pincode.check.MultiPinValidator;
import com.obvivik.pincode.check.PinValidator;
import com.obvivik.pincode.recovery.RecoveryAction;

/**
 * Fragment that accepts the original PIN and the recovery tokens. It uses the launcher recovery
 * action when a recovery token is stored, otherwise the handler one.
 */
public class ConditionalPinFragment extends PinVerifyFragment {

    @Override
    protected PinValidator createValidator() {
        // Accepts the PIN, the stored token or the pending token.
        return new MultiPinValidator(getActivity());
    }

    @Override
    protected RecoveryAction createVerifier() {
        // Chosen each time a verifier is created: a stored recovery token selects the launcher
        // action, otherwise the handler request is used.
        return PinStorage.getRecoveryStore(getActivity()).hasRecoveryToken() ?
                new LauncherPinVerifier() : new HandlerPinVerifier();
    }

}
