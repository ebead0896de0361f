/*
 * Another name for BusPackageNameHolder that some app events extend.
 */
package com.avast.android.mobilesecurity.bus;

public abstract class PackagePathHolder extends BusPackageNameHolder {

    public PackagePathHolder(String packageName) {
        super(packageName);
    }
}
