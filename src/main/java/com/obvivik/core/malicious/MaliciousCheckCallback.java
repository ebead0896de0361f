/*
 * Receives the outcome of re-checking one malicious scan result item.
 */
package com.obvivik.core.malicious;

import com.obvivik.core.scanners.data.MaliciousScanResultItem;

public interface MaliciousCheckCallback {
	void onResult(boolean success, MaliciousScanResultItem item);
}
