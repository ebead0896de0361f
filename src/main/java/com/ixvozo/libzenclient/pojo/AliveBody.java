/*
 * Holds a hardware id and an array of app ids as public fields.
 */
package com.ixvozo.libzenclient.pojo;

public class AliveBody {
    public String hw_id;

    public String[] app_ids;
}
