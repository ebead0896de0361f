/*
 * Theme for a purchase screen, adding title, subtitle, button, description and footer texts and a
 * list of premium features to the base screen theme.
 */
package com.avast.android.billing.api.model.screen;

import java.util.List;

public interface IPurchaseScreenTheme extends  IScreenTheme{

  String getTitle();

  String getSubtitle();

  String getButtonText();

  String getDescription();

  List<IPremiumFeature> getPremiumFeatures();

  String getFooterText();

}
