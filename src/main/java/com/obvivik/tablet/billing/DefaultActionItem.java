/*
 * Menu item with fixed presentation: the platform OK string as title, an asterisk drawable as icon
 * and the tag "default".
 */
package com.obvivik.tablet.billing;

import com.obvivik.tablet.R;

public class DefaultActionItem extends MenuItem2 {

  public DefaultActionItem(int id) {
    // Every instance passes 0 as the second superclass argument.
    super(id, 0);
  }

  @Override
  public int getTitleRes() {
    return android.R.string.ok;
  }

  @Override
  public int getIconRes() {
    return R.drawable.ui_ic_asterix;
  }

  @Override
  public String getTag() {
    return "default";
  }
}
