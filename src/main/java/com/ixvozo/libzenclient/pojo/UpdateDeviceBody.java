/*
 * Holds an apps array and a keep_apps flag as public fields.
 */
package com.ixvozo.libzenclient.pojo;

public class UpdateDeviceBody {
    public boolean keep_apps;
    public Object[] apps;
}
