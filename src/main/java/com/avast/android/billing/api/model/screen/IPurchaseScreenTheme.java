/*
 * Theme for a purchase screen, adding title, subtitle, button and footer texts, a list of premium
 * features, the SKUs, an image and the plain and native color themes to the base screen theme.
 */
package com.avast.android.billing.api.model.screen;

import java.util.List;

public interface IPurchaseScreenTheme extends  IScreenTheme{

  String getTitle();

  String getSubtitle();

  String getButtonText();

  List<IPremiumFeature> getPremiumFeatures();

  String getFooterText();

  List<ISkuConfig> getSkus();

  String getImageUrl();

  IScreenColorTheme getColorTheme();

  IScreenColorTheme getNativeColorTheme();

}
