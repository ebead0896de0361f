/*
 * Binding of list_item_data_usage_footer: The data usage list's closing row.
 */
package com.obvivik.tablet.billing;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ListItemDataUsageFooterBinding extends ViewDataBinding {
  protected ListItemDataUsageFooterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
