/*
 * Finds the four navigation buttons under a root view. On each update it shows an orange or red
 * indicator, or hides it, on the anti-theft, performance and privacy buttons, according to the
 * levels in the shared PillarState. A null root leaves every button null, and each update then
 * does nothing.
 */
package com.obvivik.navigationarea;

import android.support.annotation.NonNull;
import android.view.View;

import com.obvivik.resources.ResourceIds.DrawableRes;
import com.obvivik.resources.ResourceIds.IdRes;

/**
 * The class represents the group of navigation quad-buttons.
 * It manages states and indicators
 */
public class NavigationButtonsView implements NavigationView {

    private MainScreenNavigationButton protectionButton;
    private MainScreenNavigationButton performanceButton;
    private MainScreenNavigationButton antiTheftButton;
    private MainScreenNavigationButton privacyButton;

    public NavigationButtonsView(View root) {
        // A button stays null when root is null or its id is not found; applyIndicator skips null
        // buttons instead of failing.
        if (root != null) {
            protectionButton = (MainScreenNavigationButton) root.findViewById(IdRes.navigationButtonProtection);
            performanceButton = (MainScreenNavigationButton) root.findViewById(IdRes.navigationButtonPerformance);
            antiTheftButton = (MainScreenNavigationButton) root.findViewById(IdRes.navigationButtonAntitheft);
            privacyButton = (MainScreenNavigationButton) root.findViewById(IdRes.navigationButtonPrivacy);
        }
    }

    @Override
    public void update(@NonNull PillarState state) {
        applyIndicator(state.getAntiTheftLevel(), antiTheftButton);
        applyIndicator(state.getPerformanceLevel(), performanceButton);
        applyIndicator(state.getPrivacyLevel(), privacyButton);
    }

    /**
     * Updates appearance of button according to warning level
     * @param level warning level
     * @param button button to be updated
     */
    private void applyIndicator(NavigationPillar.Level level, MainScreenNavigationButton button) {
        // WARNING maps to the orange drawable and CRITICAL to the red one, while NONE hides the
        // indicator, so a level that drops back to NONE clears an earlier dot.
        if (button != null) {
            switch (level) {
                case WARNING:
                    button.showIndicator(DrawableRes.main_indicator_orange);
                    break;
                case CRITICAL:
                    button.showIndicator(DrawableRes.main_indicator_red);
                    break;
                case NONE:
                    button.hideIndicator();
                    break;
            }
        }
    }
}
