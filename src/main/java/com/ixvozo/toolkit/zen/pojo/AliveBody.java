/*
 * Public-field holder pairing an hw_id string with an array of app_ids.
 */
package com.ixvozo.toolkit.zen.pojo;

//hw_id, app_ids
public class AliveBody {
    public String hw_id;
    public String[] app_ids;
}
