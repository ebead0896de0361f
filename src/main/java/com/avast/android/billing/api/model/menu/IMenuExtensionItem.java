/*
 * Parcelable menu item given by its id and its title as an int resource id.
 */
package com.avast.android.billing.api.model.menu;

import android.os.Parcelable;

public interface IMenuExtensionItem extends Parcelable{

  int getId();

  int getTitle();

}
