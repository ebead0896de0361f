/*
 * Parcelable setup for a menu extension: the items to add and the controller consulted when the
 * menu is prepared.
 */
package com.avast.android.billing.api.model.menu;

import android.os.Parcelable;

import java.util.List;

public interface IMenuExtensionConfig extends Parcelable {

  List<IMenuExtensionItem> getMenuItems();

  IMenuExtensionOnPrepareController getOnPrepareController();

}
