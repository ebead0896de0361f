/*
 * Lists the protection states a widget can show, with each constant bound to its own drawable
 * resource id, which getId returns as its identity.
 */
package com.obvivik.widget.protection;

import com.obvivik.libWidget.model.plugin.Identifiable;
import com.obvivik.resources.ResourceIds.DrawableRes;

public enum ProtectionStatus implements Identifiable {
  PROTECTED(DrawableRes.widget_protection_status_protected),
  NOT_PROTECTED(DrawableRes.widget_protection_status_threats),
  IN_PROGRESS(DrawableRes.widget_protection_status_running_scan),
  BEFORE_FIRST_SCAN(DrawableRes.widget_protection_status_1st_scan),
  RISK_FOUND(DrawableRes.widget_protection_status_risk);

  /**
   * Set once by the constructor to the drawable id of the constant and returned unchanged by
   * getId.
   */
  private final int stringResId;


  private ProtectionStatus(int stringResId) {
    this.stringResId = stringResId;
  }


  @Override
  public int getId() {
    return stringResId;
  }
}
