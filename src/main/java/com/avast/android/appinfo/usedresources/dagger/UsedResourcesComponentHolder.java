/*
 * The used-resources component, once UsedResources has built it; the component's services and
 * receivers take their objects from here.
 */
package com.avast.android.appinfo.usedresources.dagger;

public final class UsedResourcesComponentHolder {

    private static volatile UsedResourcesComponent component;

    private UsedResourcesComponentHolder() {
    }

    public static void setComponent(UsedResourcesComponent value) {
        component = value;
    }

    /** Null until UsedResources started. */
    public static UsedResourcesComponent getComponent() {
        return component;
    }
}
