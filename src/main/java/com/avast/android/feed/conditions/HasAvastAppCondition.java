/*
 * Checks whether the subclass's package name appears among the companion apps reported by the
 * provider. The condition passes when that presence matches the "value" field, which defaults to
 * true. The provider is obtained from the params component in the constructor, only when the
 * Dagger holder exists.
 */
package com.avast.android.feed.conditions;

import com.obvivik.tablet.billing.CompanionAppsProvider;
import com.ixvozo.utils.InstalledApp;
import com.avast.android.feed.internal.dagger.DaggerHolder;
import com.avast.android.feed.internal.device.di.ParamsComponentHolder;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import javax.inject.Inject;

public abstract class HasAvastAppCondition implements CardCondition {

    @SerializedName("value")
    protected boolean mExpectedInstalled = true;

    @Inject
    protected ParamsComponentHolder mParamsComponentHolder;

    protected CompanionAppsProvider mAvastAppsProvider;

    protected HasAvastAppCondition() {
        if (DaggerHolder.get() != null) {
            DaggerHolder.get().inject(this);
            mAvastAppsProvider = mParamsComponentHolder.getComponent().getCompanionAppsProvider();
        }
    }

    @Override
    public boolean evaluate(String cardId) {
        final String packageName = getPackage();
        final List<InstalledApp> installedApps = mAvastAppsProvider.getInstalledApps(true);
        if (installedApps != null) {

            for (InstalledApp app : installedApps) {
                if (app.packageName.equals(packageName)) {
                    // A match returns the expected flag itself. For example, with value true,
                    // finding the package passes.
                    return mExpectedInstalled;
                }
            }
        }
        // Reached when no app matches or the list is null. Both count as not installed, so with
        // value false the condition passes.
        return !mExpectedInstalled;
    }

    protected abstract String getPackage();

    @Override
    public boolean isLate() {
        return false;
    }

}
