/*
 * Binding of list_item_data_usage: One app of the data usage list: icon, name, usage bar and amount.
 */
package com.obvivik.tablet.billing;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ListItemDataUsageBinding extends ViewDataBinding {
  public final android.view.View itemContainer;

  public final android.widget.ImageView appIcon;

  public final android.widget.TextView appName;

  public final android.widget.ProgressBar usageProgress;

  public final android.widget.TextView usageText;

  protected ListItemDataUsageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.view.View itemContainer, android.widget.ImageView appIcon, android.widget.TextView appName, android.widget.ProgressBar usageProgress, android.widget.TextView usageText) {
    super(bindingComponent, root, localFieldCount);
    this.itemContainer = itemContainer;
    this.appIcon = appIcon;
    this.appName = appName;
    this.usageProgress = usageProgress;
    this.usageText = usageText;
  }
}
