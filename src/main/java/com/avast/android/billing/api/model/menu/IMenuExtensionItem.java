/*
 * Parcelable menu item given by its title and icon as int resource ids.
 */
package com.avast.android.billing.api.model.menu;

import android.os.Parcelable;

public interface IMenuExtensionItem extends Parcelable{

  int getTitleRes();

  int getIconRes();

}
