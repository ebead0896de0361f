/*
 * Two-step contract: first score a Wi-Fi check state, whose security results may be null, as an
 * integer, then decide blocking from that score alone.
 */
package com.obvivik.tablet.billing

import com.avast.android.mobilesecurity.networksecurity.rx.NetworkSecurityResults
import com.avast.android.mobilesecurity.wifi.rx.WifiCheckState

interface NetworkThreatHandler {

	/**
	 * @return a threat score of the network
	 */
	fun scoreNetwork(wifiCheckState: WifiCheckState, networkSecurityResults: NetworkSecurityResults?): Int

	/**
	 * Given a threat score, should the network be blocked.
	 */
	fun isBlocked(threatScore: Int): Boolean
}
