/*
 * Marker type that bounds the SKU type parameter passed to BillingProvider3.onSkuSelected.
 */
package com.obvivik.tablet.billing;

public interface Sku {
}
