/*
 * Enumerates screens, each paired with a fixed lowercase label set in its constructor and returned
 * by getLabel; for example, Widget gives "widget".
 */
package com.obvivik.notify;

/**
 * Screens with a string label for each.
 */
public enum ScreenType {
    LandingScreen("main_landing_page"),
    ProtectionScreen("protection"),
    Scheduled("scheduled"),
    ResultsScreen("results_screen"),
    Widget("widget"),
    Remote("remote");

    private final String label;

    ScreenType(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
