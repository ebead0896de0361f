package com.ixvozo.billing;

import java.util.Locale;

/**
 * Represents a sellable item - it can be either one-time purchase (internal) or a subscription (external)
 */
public interface Sellable {
	
	/** @return - the sellable id */
	public String getProductId();
	
	public String getTitle();
	
	public String getDescription();

	public String getPriceText();
	
	/** @return - true if item is a subscription */
	public boolean isSubscription();
	
	/** @return the source billing store */
	public BillingStore.StoreType getStore();
	
	/** @return the subscription billing period */
	public BillingPeriod getPeriod();
	
	/** @return the trial days or null, if not specified. */
	public Integer getTrialDays();
	
	public enum BillingPeriod {

		ONE_TIME(0), MONTHLY(1), ANNUALLY(2), PERPETUAL(3), QUARTERLY(4), SEMI_ANNUAL(5), WEEKLY(6);

		int code;

		public int getCode() {
			return code;
		}

		private BillingPeriod(int code) {
			this.code = code;
		}

		public static BillingPeriod fromCode(int code) {
			BillingPeriod result = null;
			for (int i = 0; i < BillingPeriod.values().length && result == null;) {
				if (BillingPeriod.values()[i].getCode() == code) {
					result = BillingPeriod.values()[i]; // exit loop if found
														// value
				}
				i++;
			}
			return result;
		}

		public static BillingPeriod fromSymbol(String symbol) {
			BillingPeriod period = null;
			if (symbol != null) {
				switch (symbol.toUpperCase(Locale.US)) {
					case "O":
						period = ONE_TIME;
						break;
					case "P":
						period = PERPETUAL;
						break;
					case "Q":
						period = QUARTERLY;
						break;
					case "M":
						period = MONTHLY;
						break;
					case "Y":
						period = ANNUALLY;
						break;
					case "S":
						period = SEMI_ANNUAL;
						break;
					case "W":
						period = WEEKLY;
						break;
				}
			}
			return period;
		}
		
	} 

}
