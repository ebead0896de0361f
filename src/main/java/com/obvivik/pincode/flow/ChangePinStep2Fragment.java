/*
 * Second step of changing a pin: it reuses the create-pin entry screen, so the typed pin is stored
 * as pending, and it moves on to ChangePinStep3Fragment.
 */
package com.obvivik.pincode.flow;

import com.obvivik.resources.ResourceIds;

/**
 * Implements Change Pin step 2/3, new Security Pin code. 
 *
 */
public class ChangePinStep2Fragment extends CreatePinStep1Fragment {
    
    @Override
    public String getFragmentTag() {
        return "PinCodeChangeStep2Fragment";
    }
    
    @Override
    public int getTitleResId() {
        return ResourceIds.StringRes.change_pin_fragment_title;
    }

    @Override
    protected int getPageTitleResId() {
        return ResourceIds.StringRes.change_pin_step2_page_title;
    }
    
    @Override
    protected void goToNextStep() {
        launchFragment(new ChangePinStep3Fragment());
    }
}
