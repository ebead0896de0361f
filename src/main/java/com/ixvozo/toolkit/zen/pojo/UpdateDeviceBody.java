/*
 * Holds a keep_apps flag next to an untyped array of apps.
 */
package com.ixvozo.toolkit.zen.pojo;

public class UpdateDeviceBody {
    //keep_apps, apps
    public boolean keep_apps;
    public Object[] apps;
}
