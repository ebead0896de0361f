/*
 * Parcelable SKU entry with a label and a boxed Double price that can be null.
 */
package com.avast.android.billing.api.model.screen;

import android.os.Parcelable;

public interface ISkuConfig extends Parcelable {

  String getSku();

  String getTitle();

  Double getPrice();

}
