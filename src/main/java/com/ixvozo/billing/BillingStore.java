package com.ixvozo.billing;

import com.ixvozo.billing.app.ProductInfo;
import com.ixvozo.billing.exception.BillingException;

import java.util.List;

/**
 * Represents a source billing store.
 *
 * @param <O> - the store event callback interface
 */
public interface BillingStore<O extends BillingEventListener> {
	
	/**
	 * Purchase a sellable item.
	 * @param sellable - the item to purchase
	 * @param listener - order listener
	 * @throws BillingException 
	 */
	void purchase(Sellable sellable, O listener) throws BillingException;
	
	/**
	 * Disconnect the billing store.
	 */
	void disconnect();
	
	/**
	 * Fetches a list of currently present purchases, synchronously.
	 * @param productInfos - product infos
	 * @return - the purchases list 
	 * @throws BillingException 
	 */
	List<Subscription> fetchPurchases(ProductInfo ... productInfos) throws BillingException;
	
	/**
	 * Fetches details of specific sellable items, synchronously.
	 * @param skus - sku-codes for the items
	 * @return - the sellables details
	 * @throws BillingException 
	 */
	List<Sellable> fetchSellables(String ... skus) throws BillingException;
	
	
	public enum StoreType {
		GOOGLE("GWallet", 8, 1, 'G'), FORTUMO("Fortumo", 10, 2, 'F');

		private String displayName;
		private int minSdkVersion;
		private int storeId;
		private char letter;
		
		private StoreType(String displayName, int minSdkVersion, int id, char letter) {
			this.displayName = displayName;
			this.minSdkVersion = minSdkVersion;
			this.storeId = id;
			this.letter = letter;
		}

		public static StoreType fromLetter(char letterNum) {
			StoreType type = null;
			if (letterNum == GOOGLE.letter) {
				type = GOOGLE;
			} else if (letterNum == FORTUMO.letter) {
				type = FORTUMO;
			}
			return type;
		}
		public static StoreType fromStoreId(int id) {
			StoreType type = null;
			if (GOOGLE.storeId == id) {
				type = GOOGLE;
			} else if (FORTUMO.storeId == id) {
				type = FORTUMO;
			}
			return type;
		}

		public String getDisplayName() {
			return displayName;
		}

		public int getMinSdkVersion() {
			return minSdkVersion;
		}

		public int getStoreId() {
			return storeId;
		}

		public char getLetter() {
			return letter;
		}
		
		@Override
		public String toString() {
			return getDisplayName();
		}
		
	}
}
