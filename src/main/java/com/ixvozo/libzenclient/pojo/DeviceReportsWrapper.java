/*
 * Groups vendor, hardware id, shared data and apps, with platform preset to "android".
 */
package com.ixvozo.libzenclient.pojo;

public class DeviceReportsWrapper {
    private static final String PLATFORM = "android";
    public String vendor;
    public String platform = PLATFORM;
    public String hw_id;
    public SharedData shared_data;
    public Object[] apps;
}
