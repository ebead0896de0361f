/*
 * Event carrying the package name of an ignored app through PackagePathHolder; toString wraps the
 * superclass text in this class name.
 */
package com.obvivik.tablet.billing;

import com.avast.android.mobilesecurity.bus.PackagePathHolder;

public class AppIgnoredEvent extends PackagePathHolder {

    public AppIgnoredEvent(String packageName) {
        super(packageName);
    }

    @Override
    public String toString() {
        return "AppIgnoredEvent{" +
                super.toString() +
                '}';
    }
}
