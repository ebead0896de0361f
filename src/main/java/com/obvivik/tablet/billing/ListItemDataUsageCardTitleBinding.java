/*
 * Binding of list_item_data_usage_card_title: The data usage list's title row above the apps.
 */
package com.obvivik.tablet.billing;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ListItemDataUsageCardTitleBinding extends ViewDataBinding {
  public final com.avast.android.ui.view.list.HeaderRow cardTitle;

  protected ListItemDataUsageCardTitleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, com.avast.android.ui.view.list.HeaderRow cardTitle) {
    super(bindingComponent, root, localFieldCount);
    this.cardTitle = cardTitle;
  }
}
