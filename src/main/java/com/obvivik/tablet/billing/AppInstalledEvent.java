/*
 * Package event for a newly installed app; it passes the package name to PackageEvent and wraps
 * the parent's toString in "AppInstalledEvent{...}".
 */
package com.obvivik.tablet.billing;

import com.avast.android.mobilesecurity.bus.PackageEvent;

public final class AppInstalledEvent extends PackageEvent {

    public AppInstalledEvent(String packageName) {
        super(packageName);
    }

    @Override
    public String toString() {
        return "AppInstalledEvent{" + super.toString() + "}";
    }
}
