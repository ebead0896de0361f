package com.obvivik.ui.main;

import android.content.Context;

import com.ixvozo.ui.general.UiPreferences;

/**
 * The program's main screen: AvApplication registers it at start as the main fragment, the one
 * that the landing activity shows once the terms were accepted and that the
 * "MAIN_FRAGMENT_PLACEHOLDER" navigation targets (notifications, widgets) open.
 */
public final class AntivirusMainScreen {

    public static final String MAIN_FRAGMENT = "com.obvivik.ui.main.MainScreenFragment";

    private AntivirusMainScreen() {
    }

    public static void initialize(Context context) {
        UiPreferences uiPreferences = new UiPreferences(context);
        if (!MAIN_FRAGMENT.equals(uiPreferences.getMainFragment())) {
            uiPreferences.setMainFragment(MAIN_FRAGMENT);
        }
    }
}
