package com.ixvozo.billing;

import com.ixvozo.billing.BillingStore.StoreType;

import java.util.Locale;

/**
 * A sellable item with added information like sku and billing period.
 */
public interface Sellable2 {
	enum BillingPeriod {
		ONE_TIME(0), MONTHLY(1), ANNUALLY(2), PERPETUAL(3), QUARTERLY(4);
		
		int code;
		
		/**
		 * Fetch the enum of billing period according to the code represeting it.
		 * 
		 * @param code the define code value for the billing period
		 * @return the found billing period or <code>null</code> otherwise
		 */
		public static BillingPeriod fromCode (int code) {
			BillingPeriod result = null;
			for (int i = 0; i < values().length && result == null; ++ i) {
				if (values()[i].getCode() == code) {
					result = values()[i];
				}
			}
			return result;
		}
		
		public static BillingPeriod fromLetter (String letter) {
			BillingPeriod result = null;
			if (letter != null) {
				switch (letter.toUpperCase(Locale.US)) {
				case "O":
					result = ONE_TIME;
					break;
				case "P":
					result = PERPETUAL;
					break;
				case "Y":
					result = ANNUALLY;
					break;
				case "Q":
					result = QUARTERLY;
					break;
				case "M":
					result = MONTHLY;
					break;
				}
			}
			return result;
		}
		
		BillingPeriod(int code) {
			this.code = code;
		}
		
		public int getCode() {
			return code;
		}
	}
	
	/**
	 * @return the billing period for the item
	 */
	BillingPeriod getPeriod();

	/**
	 * @return The type of store to issue a purchase with this item.
	 */
	StoreType getStore();
	
	/**
	 * @return the title of the item.
	 */
	String getTitle();
	
	/**
	 * @return the complete item description
	 */
	String getDescription();
	
	/**
	 * @return the item's product id.
	 */
	String getSku();
	
	/**
	 * @return The amount of products that will be applied when the product is purchased 
	 */
	Integer getQuantity();
	
	/**
	 * @return the item's price currency.
	 */
	String getCurrency();
	
	/**
	 * @return <code>true</code> if the item is recurring item, <code>false</code> otherwise.
	 */
	boolean isRecurring();
}
