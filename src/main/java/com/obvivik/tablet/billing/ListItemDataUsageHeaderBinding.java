/*
 * Binding of list_item_data_usage_header: The data usage list's summary row: the cycle header, used and remaining data and the usage bar.
 */
package com.obvivik.tablet.billing;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ListItemDataUsageHeaderBinding extends ViewDataBinding {
  public final com.avast.android.ui.view.list.HeaderRow categoryHeader;

  public final android.widget.TextView usedValueText;

  public final android.widget.TextView usedDetailText;

  public final android.widget.TextView remainingValueText;

  public final android.widget.TextView remainingDetailText;

  public final com.avast.android.mobilesecurity.view.SpacedHorizontalProgressBar usageProgress;

  public final android.view.View headerButton;

  protected ListItemDataUsageHeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, com.avast.android.ui.view.list.HeaderRow categoryHeader, android.widget.TextView usedValueText, android.widget.TextView usedDetailText, android.widget.TextView remainingValueText, android.widget.TextView remainingDetailText, com.avast.android.mobilesecurity.view.SpacedHorizontalProgressBar usageProgress, android.view.View headerButton) {
    super(bindingComponent, root, localFieldCount);
    this.categoryHeader = categoryHeader;
    this.usedValueText = usedValueText;
    this.usedDetailText = usedDetailText;
    this.remainingValueText = remainingValueText;
    this.remainingDetailText = remainingDetailText;
    this.usageProgress = usageProgress;
    this.headerButton = headerButton;
  }

  /** The colour of the used amount: green below the alert threshold, red from it. */
  public abstract void setUsageColor(int usageColor);
}
