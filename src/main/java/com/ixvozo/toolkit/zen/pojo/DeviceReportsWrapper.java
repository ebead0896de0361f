/*
 * Public-field device report holder; the instance initializer presets platform to "android" on
 * every construction.
 */
package com.ixvozo.toolkit.zen.pojo;

public class DeviceReportsWrapper {

	private static final String PLATFORM="android";
	
	public String vendor;
	public String hw_id;
	public String platform;
	{
		platform=PLATFORM;
	}
	
	public Object[] apps;
	public SharedData shared_data;	
}
