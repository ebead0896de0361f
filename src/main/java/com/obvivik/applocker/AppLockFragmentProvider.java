/*
 * Builds the app-locker tab host screen that follows PIN entry. The constructor copies the
 * promoted package and analytics origin out of a caller's bundle. createFragment writes them into
 * a fresh bundle for a new AppLockerTabHostFragment, flags it as reached from the lock flow, and
 * records an unlock with AppLocker unless isWithinGracePeriod reports true.
 */
package com.obvivik.applocker;

import android.content.Context;
import android.os.Bundle;

import com.obvivik.pincode.FragmentFactory;
import com.ixvozo.ui.general.fragments.ToolkitFragment;

public class AppLockFragmentProvider extends FragmentFactory {

    private String promotedPackage;

    private String analyticsOrigin;

    public AppLockFragmentProvider(Bundle arguments) {

        // A null bundle, or one missing a key, leaves that field null; createFragment then omits
        // the package and falls back to "other" for the origin.
        if (arguments != null) {
            if (arguments.containsKey("senitive_app_to_promote_pgk")) {
                promotedPackage = arguments.getString("senitive_app_to_promote_pgk");
            }
            if (arguments.containsKey("ANALYTICS_ORIGIN")) {
                analyticsOrigin = arguments.getString("ANALYTICS_ORIGIN");
            }
        }
    }

    @Override
    public ToolkitFragment createFragment(Context context) {
        AppLockerTabHostFragment frag = new AppLockerTabHostFragment();
        Bundle args = new Bundle();
        if (promotedPackage != null) {
            args.putString("senitive_app_to_promote_pgk", promotedPackage);
        }
        // The origin key is always written, so the tab host's getAnalyticsOrigin finds a value on
        // its first call.
        if (analyticsOrigin != null) {
            args.putString("ANALYTICS_ORIGIN", analyticsOrigin);
        } else {
            args.putString("ANALYTICS_ORIGIN", "other");
        }
        // AppLockerTabHostFragment.onResume reads this flag once and removes it. On that pass it
        // sends the code to the permission branch instead of opening the password fragment.
        args.putBoolean("IS_FROM_LOCK_FRAGMENT_EXTRA", true);
        frag.setArguments(args);
        AppLocker lockManager = AppLocker.getInstance();
        // Unlike checkPassword and onPinConfirmed, this check is not gated on
        // AppLockTimer.isActive(). Here markUnlocked runs whenever the grace period is not
        // running.
        if (!lockManager.isWithinGracePeriod(context)) {
            lockManager.markUnlocked(context);
        }
        return frag;
    }

}
