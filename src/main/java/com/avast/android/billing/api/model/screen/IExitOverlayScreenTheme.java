/*
 * Theme for an exit overlay screen, adding title, subtitle, description, button and footer texts
 * and an icon resource id to the base screen theme.
 */
package com.avast.android.billing.api.model.screen;

public interface IExitOverlayScreenTheme extends IScreenTheme{

  String getTitle();

  String getSubtitle();

  String getDescription();

  String getButtonText();

  int getIconRes();

  String getSecondaryButtonText();

  String getFooterText();
}
