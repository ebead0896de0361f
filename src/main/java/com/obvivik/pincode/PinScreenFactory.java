package com.obvivik.pincode;

import android.content.Context;

import com.obvivik.pincode.flow.CreatePinStep1Fragment;
import com.obvivik.pincode.flow.PinCodeFragment;
import com.obvivik.pincode.flow.PinFlowFragment;
import com.obvivik.pincode.verify.ConditionalPinFragment;
import com.obvivik.pincode.verify.PrimaryPinFragment;
import com.obvivik.pincode.verify.SecondaryPinFragment;

/**
 * Factory class to generate screens according to internal state. 
 *
 */
public class PinScreenFactory {

	private static enum ScreenType {
		APP_LOCKER, ANTI_THEFT, ANY;
	}

	private static PinFlowFragment createScreen(Context context, ScreenType type) {
		PinFlowFragment generatedScreen = createPinScreen(context, type);
		if(generatedScreen == null) {
			generatedScreen = createDefaultScreen();
		}
		return generatedScreen;
	}
	
	/**
	 * Returns anti-theft screen if such may be created, else default screen. 
	 */
	public static PinFlowFragment createAntiTheftScreen(Context context) {
		return createScreen(context, ScreenType.ANTI_THEFT);
	}
	
	private static PinFlowFragment createDefaultScreen() {
		return new CreatePinStep1Fragment();
	}

	private static PinFlowFragment createPinScreen(Context context, ScreenType screenType) {
		if(PinStorage.getInstance(context).hasPin()) {
			return new PinCodeFragment();
		}
		return createScreenForType(context, screenType);
	}

	/**
	 * Returns secondary PIN screen if a recovery token exists, else default screen. 
	 */
	public static PinFlowFragment createAppLockerScreen(Context context) {
		return createScreen(context, ScreenType.APP_LOCKER);
	}
	
	/**
	 * Returns conditional screen if a recovery token or a pending recovery token 
	 * exists, else default.   
	 */
	public static PinFlowFragment createAnyScreen(Context context) {
		return createScreen(context, ScreenType.ANY);
	}
	
	private static PinFlowFragment createScreenForType(Context context,
			ScreenType type) {
		boolean hasToken = PinStorage.getRecoveryStore(context).hasRecoveryToken();
		boolean hasPending = PinStorage.getRecoveryStore(context).hasPendingRecoveryToken();
		switch (type) {
		case APP_LOCKER:
			if(hasToken) {
				return new SecondaryPinFragment();
			}
			break;
		case ANTI_THEFT:
			if(hasPending) {
				return new PrimaryPinFragment();
			}
			break;
		case ANY:
			if(hasToken || hasPending) {
				return new ConditionalPinFragment();
			}
			break;
		default:
			break;
		}
		return null; //unknown screen.
	}
	
}
