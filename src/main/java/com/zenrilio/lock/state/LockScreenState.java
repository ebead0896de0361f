/*
 * Carries the dashboard view and the forgot password setter that CompositeLockView.applyState
 * places on screen.
 */
package com.zenrilio.lock.state;

import com.obvivik.pincode.DeviceLockDashboard;
import com.obvivik.pincode.unlock.ForgotPasswordViewSetter;

/**
 * Hold state that the {@link com.zenrilio.lock.view.LockScreenView} requires to be able to properly operate.
 */
public class LockScreenState
{
	/**
	 * Both fields stay null until set; applyState calls getMessage on the setter, so it must be
	 * set before the state is applied.
	 */
	private ForgotPasswordViewSetter forgotPasswordSetter;
    private DeviceLockDashboard dashboard;

	public ForgotPasswordViewSetter getForgotPasswordSetter() {
		return forgotPasswordSetter;
	}

	public void setForgotPasswordSetter(ForgotPasswordViewSetter forgotPasswordSetter) {
		this.forgotPasswordSetter = forgotPasswordSetter;
	}

    public DeviceLockDashboard getDashboard() {
        return dashboard;
    }

    public void setDashboard(DeviceLockDashboard dashboard) {
        this.dashboard = dashboard;
    }

}
