/*
 * Holds a name and a device_type; DeviceReportsWrapper carries it as shared_data.
 */
package com.ixvozo.toolkit.zen.pojo;

public class SharedData {
	public String name;
	public String device_type;
}
