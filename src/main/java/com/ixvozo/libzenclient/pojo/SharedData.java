/*
 * Holds a device type and a name as two public string fields.
 */
package com.ixvozo.libzenclient.pojo;

public class SharedData {
    public String device_type;
    public String name;
}
