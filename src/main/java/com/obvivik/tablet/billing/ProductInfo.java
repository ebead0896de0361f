/*
 * Read-only description of a purchasable product: SKU, texts, price as text and in micros,
 * features and display items.
 */
package com.obvivik.tablet.billing;

import java.util.Collection;
import java.util.List;

public interface ProductInfo {
	String getSku();
	String getTitle();
	String getDescription();
	String getPrice();
	long getPriceMicros();
	Collection<String> getFeatures();
	List<ProductItem> getItems();
}
