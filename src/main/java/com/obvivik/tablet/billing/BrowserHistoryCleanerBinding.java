/*
 * Data-binding base for the browser history cleaner screen, inflated from
 * fragment_browser_history_cleaner. It exposes the progress circle, icon, title and subtitle
 * views, plus the CleanerViewModel they display. The concrete binding fills these fields and
 * implements setModel. Both inflate methods go through DataBindingUtil; the shorter one uses the
 * default binding component.
 */
package com.obvivik.tablet.billing;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvivik.tablet.R;
import com.avast.android.ui.view.IconProgressCircle;

public abstract class BrowserHistoryCleanerBinding extends ViewDataBinding {
  public final IconProgressCircle progressCircle;

  public final ImageView icon;

  public final TextView title;

  public final TextView subtitle;

  /**
   * The last model passed to setModel. When it is null, the implementation binds null texts, zero
   * progress, a hidden icon and null colors.
   */
  protected CleanerViewModel model;

  /**
   * Receives the views already located in the inflated layout; the local field count tells the
   * base class how many observables the subclass tracks.
   */
  protected BrowserHistoryCleanerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      IconProgressCircle progressCircle, ImageView icon, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressCircle = progressCircle;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
  }

  public abstract void setModel(CleanerViewModel model);

  public static BrowserHistoryCleanerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static BrowserHistoryCleanerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_browser_history_cleaner, root, attachToRoot, component);
  }
}
