/*
 * Binds the task killer's two package-list types for Dagger: PackageExclusions to
 * PackageExclusionsImpl and IgnoredPackageList to IgnoredPackageListImpl, each created once per
 * component because of @Singleton.
 */
package com.avast.android.mobilesecurity.taskkiller;

import com.obvivik.tablet.billing.PackageExclusionsImpl;
import com.obvivik.tablet.billing.IgnoredPackageListImpl;
import com.obvivik.tablet.billing.PackageExclusions;
import com.obvivik.tablet.billing.IgnoredPackageList;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class TaskKillerModule {

    @Provides
    @Singleton
    PackageExclusions provideTaskFilter() {
        return new PackageExclusionsImpl();
    }

    @Provides
    @Singleton
    IgnoredPackageList provideTaskSource() {
        return new IgnoredPackageListImpl();
    }
}
