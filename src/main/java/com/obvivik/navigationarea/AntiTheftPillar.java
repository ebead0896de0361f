/*
 * Turns anti-theft registration and a stored show flag into a pillar level. It also records in the
 * pillar preferences whether that level is displayed.
 */
package com.obvivik.navigationarea;

import android.content.Context;
import android.support.annotation.NonNull;

import com.zenrilio.AntiTheftPrefs;

/**
 * Anti-theft pillar
 * Shows a warning while anti-theft is not active and the pillar is still to be shown.
 */
public class AntiTheftPillar implements NavigationPillar {

    private final AntiTheftPrefs antiTheftDetector;
    private final PillarPreferences preferences;

    public AntiTheftPillar (Context context) {
        this.antiTheftDetector = new AntiTheftPrefs(context);
        this.preferences = new PillarPreferences(context);
    }

    @Override
    public void apply(@NonNull PillarState state, Level level) {
        state.setAntiTheftLevel(level);
        // The displayed flag follows the level actually applied, so a WARNING that PillarManager
        // suppresses to NONE, because an earlier pillar holds an indicator, clears the flag.
        if (!level.equals(Level.NONE)) {
            preferences.setAntiTheftDisplayed(true);
        } else {
            preferences.setAntiTheftDisplayed(false);
        }
    }

    public boolean isToShow() {
        return preferences.isAntiTheftToShow();
    }

    @Override
    public Level level() {
        // WARNING only while anti-theft is unregistered and the show flag, true by default, is
        // still set; otherwise NONE.
        return (!antiTheftDetector.isRegistered() && isToShow()) ? Level.WARNING : Level.NONE;
    }
}
