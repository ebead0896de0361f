/*
 * First step of creating a pin: the submitted pin goes to pinValidator.acceptNewPin, and only if
 * it is accepted does goToNextStep launch the re-entry screen. Subclasses override goToNextStep to
 * continue a different flow.
 */
package com.obvivik.pincode.flow;

import com.obvivik.resources.ResourceIds;

/**
 * Implements step 1 of Create Pin, entering the new pin. 
 *
 */
public class CreatePinStep1Fragment extends PinVerifyFragment {

    @Override
    public void onPinSubmitted(String pin) {
    	// A rejected pin leaves this screen in place without any message from this method.
    	if(pinValidator.acceptNewPin(pin)) {
    		goToNextStep();
    	}
    }
    
    @Override
    public String getFragmentTag() {
        return "PinCodeCreateStep1Fragment";
    }
    
    @Override
    public int getTitleResId() {
        return ResourceIds.StringRes.create_pin_fragment_title;
    }

    @Override
    protected int getPageTitleResId() {
    	return ResourceIds.StringRes.create_pin_step1_page_title;
    }

	protected void goToNextStep() {
		launchFragment(new CreatePinStep2Fragment());
	}
}
