package com.obvivik.navigationarea;

import android.support.annotation.NonNull;

/**
 * Abstraction of navigation view
 */
public interface NavigationView {
    /**
     * Applies current warning/critical state on the view
     * @param state pillar state
     */
    void update(@NonNull PillarState state);
}
