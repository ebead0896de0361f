/*
 * Holds an apkName through BusPackageNameHolder and wraps the holder's own toString in an
 * AppUninstalledEvent{...} tag, so log lines show the event type.
 */
package com.obvivik.tablet.billing;

import com.avast.android.mobilesecurity.bus.BusPackageNameHolder;

public final class AppUninstalledEvent extends BusPackageNameHolder {
    public AppUninstalledEvent(String apkName) {
        super(apkName);
    }

    @Override
    public String toString() {
        return "AppUninstalledEvent{" + super.toString() + "}";
    }
}
