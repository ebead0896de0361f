/*
 * Turns billing events into TrackingEvent objects and sends them to a Tracker sink, choosing the
 * mapping by the event's runtime class. If the sink is null, every call does nothing. License
 * changes also flush the sink and set an attribute under sourceId.
 */
package com.obvivik.tablet.billing;

public class EventTracker {
	private final Tracker sink;
	private final int sourceId;

	public EventTracker(Tracker sink, int sourceId) {
		this.sink = sink;
		this.sourceId = sourceId;
	}

	/**
	 * The instanceof checks run in order and only the first match is tracked. Events of any other
	 * class are ignored.
	 */
	public void track(BaseEvent event) {
		if(sink == null) {
			return;
		}

		if(event instanceof VoucherActivationStatusEvent) {
			trackVoucherStatus((VoucherActivationStatusEvent) event);
		} else if(event instanceof ProgressEvent) {
			trackLicenseRestore((ProgressEvent) event);
		} else if(event instanceof LicenseChangeBillingEvent) {
			trackLicenseChange((LicenseChangeBillingEvent) event);
		} else if(event instanceof SimpleEvent) {
			trackLicenseRemoved();
		} else if(event instanceof PurchaseSuccessEvent) {
			trackPurchase((PurchaseSuccessEvent) event);
		}
	}

	private void trackPurchase(PurchaseSuccessEvent event) {
		sink.track(new PurchaseEvent(event));
	}

	/**
	 * Tracks the license id first, then flushes the sink, then sets the sourceId
	 * attribute to that same id.
	 */
	private void trackLicenseChange(LicenseChangeBillingEvent event) {
		String license = getLicenseId(event.getNewLicense());
		sink.track(LicenseChangeEvent.create(license));
		sink.flush();
		sink.setCustomDimension(sourceId, license);
	}

	/**
	 * Only the three listed status strings produce an event, and any other string is ignored. The
	 * incoming "successful" is recorded as "success".
	 */
	private void trackVoucherStatus(VoucherActivationStatusEvent event) {
		String status = event.getStatus();
		switch(status) {
			case "started":
				sink.track(VoucherActivationEvent.createStarted());
				break;
			case "successful":
				sink.track(VoucherActivationEvent.createSuccessful());
				break;
			case "failed":
				sink.track(VoucherActivationEvent.createFailed());
				break;
		}
	}

	private void trackLicenseRemoved() {
		sink.track(new LicenseRemovedEvent());
	}

	/**
	 * Maps the status the same way as trackVoucherStatus, but produces license restore events.
	 */
	private void trackLicenseRestore(ProgressEvent event) {
		String status = event.getStatus();
		switch(status) {
			case "started":
				sink.track(LicenseRestoreEvent.createStarted());
				break;
			case "successful":
				sink.track(LicenseRestoreEvent.createSuccessful());
				break;
			case "failed":
				sink.track(LicenseRestoreEvent.createFailed());
				break;
		}
	}

	/**
	 * Returns the info's wallet key when info and that value are both non-null, and "nolicense" otherwise. For
	 * example, a null info tracks a change to "nolicense".
	 */
	private String getLicenseId(com.avast.android.billing.LicenseInfo2 info) {
		if(info == null) {
			return "nolicense";
		}

		String title = info.getDescription();
		return (title != null) ? title : "nolicense";
	}
}
