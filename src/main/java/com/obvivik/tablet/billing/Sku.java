/*
 * Marker type that bounds the SKU type parameter passed to AbstractBillingProvider.onSkuSelected.
 */
package com.obvivik.tablet.billing;

public interface Sku {
}
