/*
 * A result whose state is a RejectionMode; the constructor passes every argument unchanged to
 * ResultBase.
 */
package com.obvivik.ui.results.threat;

import com.obvivik.ui.results.ResultBase;

import java.util.Date;

public class ThreatResult extends ResultBase<RejectionMode> {

	public ThreatResult(String id, String message, String details, RejectionMode state, long timestamp, String category, Date location) {
		super(id, message, details, state, timestamp, category, location);
	}
}
