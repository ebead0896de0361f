/*
 * Parcelable base for screen themes, holding primary and secondary color sets and the SKU entries
 * offered on the screen.
 */
package com.avast.android.billing.api.model.screen;

import android.os.Parcelable;

import java.util.List;

public interface IScreenTheme extends Parcelable {

  IScreenColorTheme getPrimaryColors();

  IScreenColorTheme getSecondaryColors();

  List<ISkuConfig> getSkuConfigs();

}
