/*
 * Shared keys and codes for the billing request flow: JSON field names for request headers and
 * body, Bundle extra keys passed to the service, the two request modes (default configuration and
 * start purchase), and the HTTP-style result codes that travel as Message.what to the response
 * handler.
 */
package com.ixvozo.billing.app;

class BillingReserved {
	
	static final String FIELD_VERSION = "pver";
	static final String FIELD_CAMPAIGN_ID = "campaignId";
	static final String FIELD_DENSITY = "dpi";
	static final String FIELD_TABLET = "tablet";
	static final String FIELD_SMALLEST_WIDTH = "sw";
	static final String FIELD_LOGGED_IN = "login";
	static final String FIELD_CONFIGURATION_VERSION = "cver";

	static final String EXTRA_MESSENGER_CALLBACK = "extra_messanger_callback";
	static final String EXTRA_MODE_FLAG = "extra_mode_flag";
	static final String EXTRA_SKU = "extra_sku";
	static final String EXTRA_CONFIGURATION_CODE = "confKey";
	static final String EXTRA_CAMPAIGN_ID = "campaignId";

	static final int CONFIGURATION_DEFAULT = 2;
	static final int CONFIGURATION_START_PURCHASE = 5;
	
	static final int RESULT_OUTDATED = 304;
	static final int RESULT_OK = 200;
	static final int RESULT_ERROR = 400;
	
}
