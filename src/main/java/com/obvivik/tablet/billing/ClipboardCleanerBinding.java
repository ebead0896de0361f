/*
 * Data-binding base for the clipboard cleaner screen, inflated from fragment_clipboard_cleaner. It
 * exposes the title, subtitle and summary text views and the progress circle, and holds the
 * ClipboardCleanerViewModel they display. setModel is abstract and left to the concrete binding.
 * Both inflate methods go through DataBindingUtil; the shorter one uses the default component.
 */
package com.obvivik.tablet.billing;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvivik.tablet.R;
import com.avast.android.ui.view.IconProgressCircle;

public abstract class ClipboardCleanerBinding extends ViewDataBinding {
  public final TextView title;

  public final IconProgressCircle progressCircle;

  public final TextView subtitle;

  public final TextView summary;

  /**
   * Protected so that the concrete binding can read it while binding; it stays null until setModel
   * is first called.
   */
  protected com.avast.android.mobilesecurity.app.clipboardcleaner.ClipboardCleanerViewModel model;

  /**
   * The views arrive already located in the inflated layout; the local field count tells the base
   * class how many observables the subclass tracks.
   */
  protected ClipboardCleanerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView title, IconProgressCircle progressCircle, TextView subtitle, TextView summary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.progressCircle = progressCircle;
    this.subtitle = subtitle;
    this.summary = summary;
  }

  public abstract void setModel(
      com.avast.android.mobilesecurity.app.clipboardcleaner.ClipboardCleanerViewModel model);

  public static ClipboardCleanerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ClipboardCleanerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    // attachToRoot is forwarded unchanged; when it is false, the caller must add the returned
    // binding's root view itself.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_clipboard_cleaner, root, attachToRoot, component);
  }
}
