/*
 * Parcelable premium feature with a title, a description and an icon resource id.
 */
package com.avast.android.billing.api.model.screen;

import android.os.Parcelable;

public interface IPremiumFeature extends Parcelable {

  String getTitle();

  String getSubtitle();

  int getIconRes();

}
