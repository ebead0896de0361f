package com.ixvozo.ui.general.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * A screen that shows one fragment at a time in its content container; the landing activity of
 * the program is one (UiPreferences.getLandingActivityClass).
 */
public abstract class FragmentHostActivity extends BaseNavigationActivity {

    /**
     * True while a login started from a hosted fragment is running in another screen.
     */
    public static boolean loginInProgress = false;

    /**
     * Id of the container view the fragments are shown in.
     */
    public abstract int getContainerId();

    /**
     * Shows the fragment in the container, replacing the one there. A fragment already shown under
     * the tag is kept and returned instead.
     */
    public Fragment showFragment(Fragment fragment, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment shown = fm.findFragmentByTag(tag);
        if (shown != null) {
            return shown;
        }
        fm.beginTransaction().replace(getContainerId(), fragment, tag).commit();
        return fragment;
    }

    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(getContainerId());
    }
}
