/*
 * Re-entry step of creating a pin. A submitted pin is checked against the pending one and, on a
 * match, saved as the real pin. After a short delay a result bundle is sent, and the flow then
 * offers recovery setup, shows the pin-created screen, or finishes. getResultBundle and
 * shouldCompleteFlow are hooks that subclasses override for other flows.
 */
package com.obvivik.pincode.flow;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.obvivik.pincode.PinStorage;
import com.obvivik.resources.ResourceIds;
import com.ixvozo.toolkit.zen.AccountUtils;

/**
 * Implements re-enter Pin screen of Create Pin. 
 *
 */
public class CreatePinStep2Fragment extends PinVerifyFragment {
	
    @Override
    public void onPinSubmitted(String pin) {
        if(pinValidator.verifyPin(pin)) {
            // Runs 100 ms later on the calling thread's looper; the result is sent before
            // completeOrAdvance navigates, so the target receives it first.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    sendResult(617201588, getResultBundle());
                    completeOrAdvance();
                }
            }, 100);
        }
        else {
        	showPinMismatch();
        }
    }
	
	protected Bundle getResultBundle() {
		Bundle data = new Bundle();
		data.putInt("KEY_PIN_RESULT_STATUS", 0);
		return data;
	}

	protected boolean shouldCompleteFlow() {
		return true;
	}
    
    /** 
     * Saves the recovery email when logged in with a matching email and then
     * completes the flow or finishes it, otherwise shows the recovery offer screen.
     */
    protected void completeOrAdvance() {
        PinFlowFragment nextFragment = null;
        Context context = this.context;
        // The recovery offer appears when the user is not logged in or the emails differ; for
        // example, logged in with system email a and cached email b goes to the offer, while
        // logged in with nothing cached continues.
        if (!AccountUtils.isLoggedIn(context) || !recoveryEmailMatches()) {
    
    		nextFragment = RecoveryOfferFragment.newInstance(shouldCompleteFlow());
        } else {
    		// Stores the current system email as the recovery email before either finishing path.
    		saveRecoveryEmail(context);
        	if (shouldCompleteFlow()) {
                nextFragment = new PinCreatedFragment();
            } else {
	        	finishFlow();
	        }
        }
        if (nextFragment != null) {
            launchFragment(nextFragment);
        }
    }

	private void saveRecoveryEmail(Context context) {
		String email = AccountUtils.getSystemEmail(context);
		PinStorage.getInstance(context).setRecoveryEmail(email);
	}

	/**
	 * @return true if the system email matches the cached recovery email or either is empty.
	 */
	private boolean recoveryEmailMatches() {
		Context context = this.context;
		String systemEmail = AccountUtils.getSystemEmail(context);
		String cachedEmail = PinStorage.getInstance(context).getRecoveryEmail();
		// Since getRecoveryEmail falls back to the system email, an unset stored email compares
		// equal here as well.
		boolean matchingEmails = 
				TextUtils.isEmpty(systemEmail) || 
				TextUtils.isEmpty(cachedEmail) || 
				systemEmail.equals(cachedEmail) ;
		return matchingEmails;
	}

    @Override
    public String getFragmentTag() {
        return "PinCodeCreateStep2Fragment";
    }
    
    @Override
    public int getTitleResId() {
        return ResourceIds.StringRes.create_pin_fragment_title;
    }

    @Override
    protected int getPageTitleResId() {
    	return ResourceIds.StringRes.create_pin_step2_page_title;
    }
}
