/*
 * Callback that receives the context and the id of a clicked menu item.
 */
package com.avast.android.billing.api.model.menu;

import android.content.Context;

public interface MenuItemClickListener {

  void onMenuItemClicked(Context context, int itemId);

}
