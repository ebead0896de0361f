package com.obvivik.pincode.verify;

import com.obvivik.pincode.check.DualPinValidator;
import com.obvivik.pincode.check.PinValidator;
import com.obvivik.pincode.recovery.RecoveryAction;

/**
 * Fragment that serves as virtual PIN. Accepts both the original PIN and the pending recovery token.
 */
public class PrimaryPinFragment extends PinVerifyFragment {

    @Override
    protected PinValidator createValidator() {
        // Accepts the original PIN or the pending recovery token.
        return new DualPinValidator(getActivity());
    }

    /**
     * Recovery always goes through the handler-based request here.
     */
    @Override
    protected RecoveryAction createVerifier() {
        return new HandlerPinVerifier();
    }
}
