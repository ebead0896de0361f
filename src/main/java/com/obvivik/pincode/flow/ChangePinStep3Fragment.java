/*
 * Confirmation step of changing a pin, reusing the create-pin re-entry check with change-pin
 * titles and tag.
 */
package com.obvivik.pincode.flow;

import android.os.Bundle;

import com.obvivik.resources.ResourceIds;

/**
 * Implements Change Pin step 3/3, re-enter new Security Pin code. 
 *
 */
public class ChangePinStep3Fragment extends CreatePinStep2Fragment {
    @Override
    public String getFragmentTag() {
        return "PinCodeChangeStep3Fragment";
    }
    
    @Override
    public int getTitleResId() {
        return ResourceIds.StringRes.change_pin_fragment_title;
    }

    @Override
    protected int getPageTitleResId() {
    	return ResourceIds.StringRes.change_pin_step3_page_title;
    }
    
    @Override
    protected boolean shouldCompleteFlow() {
    	// With false, CreatePinStep2Fragment finishes the flow instead of showing the pin-created
    	// screen once the recovery email matches.
    	return false;
    }
    
    @Override
    protected Bundle getResultBundle() {
    	Bundle data = new Bundle();
    	// Status 1 lets the result's receiver tell a changed pin from a newly created one, which
    	// reports 0.
    	data.putInt("KEY_PIN_RESULT_STATUS", 1);
    	return data;
    }
}
