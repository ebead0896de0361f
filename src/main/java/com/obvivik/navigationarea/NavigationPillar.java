package com.obvivik.navigationarea;

import android.support.annotation.NonNull;

/**
 * Main screen pillar.
 * Provides information about current pillar level.
 * There are 3 levels:
 * - CRITICAL
 * - WARNING
 * - NONE - no information to show
 */
public interface NavigationPillar {

    /**
     * Gets current level status
     * @return pillar level
     */
    Level level();

    /**
     * Applies current warning/critical on state
     * @param state current shared pillar state
     * @param level current warning/critical
     */
    void apply(@NonNull PillarState state, Level level);

    /**
     * The enumeration of available levels.
     */
    enum Level {
        /**
         * NONE means no indicator. PillarManager treats any other level as an indicator and lets
         * only the first such pillar keep it.
         */
        CRITICAL,
        WARNING,
        NONE
    }
}
