package com.obvivik.applocker;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * The fragment of an app locker tab: the app list, all apps or only the locked ones, with the
 * host's arguments and the package to promote.
 */
public final class AppLockerTabFactory {

    private AppLockerTabFactory() {
    }

    public static Fragment create(AppLockerTab tab, String promotedPackage, Bundle fragmentArguments) {
        AppLockerFragment fragment = AppLockerFragment.newInstance(tab, promotedPackage);
        if (fragmentArguments != null) {
            Bundle args = new Bundle(fragmentArguments);
            args.putAll(fragment.getArguments());
            fragment.setArguments(args);
        }
        return fragment;
    }
}
