/*
 * Another name for BusPackageNameHolder that some app events extend.
 */
package com.avast.android.mobilesecurity.bus;

public abstract class PackageEvent extends BusPackageNameHolder {

    public PackageEvent(String packageName) {
        super(packageName);
    }
}
