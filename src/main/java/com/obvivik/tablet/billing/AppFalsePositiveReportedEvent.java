/*
 * Event carrying the package name of an app reported as a false positive, passed to
 * PackagePathHolder; toString wraps the superclass text in this class name.
 */
package com.obvivik.tablet.billing;

import com.avast.android.mobilesecurity.bus.PackagePathHolder;

public class AppFalsePositiveReportedEvent extends PackagePathHolder {

    public AppFalsePositiveReportedEvent(String packageName) {
        super(packageName);
    }

    @Override
    public String toString() {
        return "AppFalsePositiveReportedEvent{" +
                super.toString() +
                '}';
    }
}
