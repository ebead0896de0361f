/*
 * Builds a purchase tracking event from a PurchaseSuccessEvent. The base TrackingEvent gets a
 * fixed first argument, a name built from the campaign result and a pipe-separated label from the
 * billing result. The event also carries a payload and a single item. The payload value and the
 * item price are the same number, and the SKU becomes the transaction id.
 */
package com.obvivik.tablet.billing;

final class PurchaseEvent extends TrackingEvent implements TrackableEvent {
	private final EventItem item;
	private final String eventName;
	private final EventPayload payload;

	PurchaseEvent(PurchaseSuccessEvent event) {
		// buildName and buildLabel are static because arguments to super cannot use the instance
		// under construction.
		super("purchase_ok", buildName(event), buildLabel(event));

		com.avast.android.campaigns.PurchaseEventBuilder builder = event.getCampaignResult();
		eventName = builder.getCurrencyCode();

		// Checks for null before unboxing, so a missing value cannot throw. For example, null
		// becomes 0.0 for both the payload value and the item price.
		double value = (builder.getPrice() != null) ? builder.getPrice() : 0.0d;

		payload = new EventPayload("purchase");
		payload.setValue(value);
		payload.setTransactionId(event.getSku());

		item = new EventItem();
		item.setId(builder.getSku());
		item.setCategory(SkuUtils.toCategory(builder.getSku()));
		item.setQuantity(1);
		item.setPrice(value);
	}

	private static String buildName(PurchaseSuccessEvent event) {
		return "noname|" + event.getCampaignResult().getSku();
	}

	private static String buildLabel(PurchaseSuccessEvent event) {
		com.avast.android.billing.OffersConfig config = event.getBillingResult();
		// Produces a label shaped like "<c>|<b>|no_IAB|null".
		return config.getOrigin() + "|" + config.getSku() + "|no_IAB|null";
	}

	@Override
	public EventItem getItem() {
		return item;
	}

	@Override
	public EventPayload getEvent() {
		return payload;
	}

	@Override
	public String getName() {
		return eventName;
	}
}
