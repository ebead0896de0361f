/*
 * Contract for the open Wi-Fi store, keyed by an Integer id: record a connection per SSID, test
 * whether an SSID was ever seen, and count networks connected after a time. As a NotifyingDao, it
 * also carries whatever change notification that base type defines.
 */
package com.avast.android.mobilesecurity.app.networksecurity.openwifi;

import com.avast.android.mobilesecurity.ormlite.dao.NotifyingDao;

public interface OpenWifiDao extends NotifyingDao<OpenWifiModel, Integer> {

	/**
	 * Save information about WiFi that was just connected.
	 * @param ssid SSID of WiFi AP
	 * @param connectionTime time when was the device connected
	 */
	void saveConnection(String ssid, long connectionTime);
	
	/**
	 * Check if given AP was connected to this device at least once.
	 * @param ssid SSID of WiFi AP
	 * @return <b>true</b> if WiFi has been connected at least once.
	 */
	boolean isKnown(String ssid);
	
	/**
	 * Count number of recently connected WiFi APs.
	 * @param fromTime Time after which the WiFi APs were connected
	 * @return count of WiFi APs
	 */
	int countConnectedSince(long fromTime);
	
}
