/*
 * Reports a privacy WARNING when neither a recovery token nor a PIN exists and the stored privacy
 * show flag is set. It records in the pillar preferences whether the applied level is displayed.
 * Its collaborators are passed in, so PillarManager supplies the PIN storage instances and
 * preferences.
 */
package com.obvivik.navigationarea;

import android.content.Context;
import android.support.annotation.NonNull;

import com.obvivik.pincode.PinStorage;

/**
 * Privacy pillar
 * Displays Warning level, when PIN Code is not set.
 * Dependencies - PIN Code manager
 */
public class PinCodePillar implements NavigationPillar {

    PinStorage pinCodeManager;
    private final PillarPreferences preferences;
    private Context appContext;
    private PinStorage.RecoveryStore pinCodeState;

    public PinCodePillar(Context context,
                         PinStorage.RecoveryStore recoveryStore,
                         PinStorage pinStorage,
                         PillarPreferences pillarPreferences) {
        appContext = context;
        preferences = pillarPreferences;
        pinCodeState = recoveryStore;
        pinCodeManager = pinStorage;
    }

    @Override
    public void apply(@NonNull PillarState state, Level level) {
        state.setPrivacyLevel(level);
        // As with anti-theft, the displayed flag tracks the applied level, so a WARNING replaced
        // by NONE from the manager resets it to false.
        if (!level.equals(Level.NONE)) {
            preferences.setPrivacyDisplayed(true);
        } else {
            preferences.setPrivacyDisplayed(false);
        }
    }

    public boolean isToShow() {
        return preferences.isPrivacyToShow();
    }

    @Override
    public Level level() {
        // Either a recovery token or a PIN counts as set, so a token alone, with no PIN, already
        // hides the warning.
        boolean pinCodeSet = pinCodeState.hasRecoveryToken() || pinCodeManager.hasPin();
        return !pinCodeSet && isToShow() ? Level.WARNING : Level.NONE;
    }
}
