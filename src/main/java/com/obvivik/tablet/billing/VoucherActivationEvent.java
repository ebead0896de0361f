/*
 * Tracking events for the stages of a voucher activation, built by three factories. EventTracker
 * records the incoming "successful" status as "success".
 */
package com.obvivik.tablet.billing;

public class VoucherActivationEvent extends TrackingEvent {
	protected VoucherActivationEvent(String action) {
		super("voucher_activation", action);
	}

	public static VoucherActivationEvent createStarted() {
		return new VoucherActivationEvent("started");
	}

	public static VoucherActivationEvent createSuccessful() {
		return new VoucherActivationEvent("success");
	}

	public static VoucherActivationEvent createFailed() {
		return new VoucherActivationEvent("failed");
	}
}
