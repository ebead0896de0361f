/*
 * Data-binding base for the connected account screen, inflated from fragment_account_connected. It
 * exposes the email and title text views, the disconnect and web buttons, the account image and
 * the progress bar as public final fields. No model variable is declared, so nothing is bound from
 * data, and content and click handling must be set on these views directly.
 */
package com.obvivik.tablet.billing;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obvivik.tablet.R;

public abstract class AccountConnectedBinding extends ViewDataBinding {
  public final TextView email;

  public final TextView title;

  public final Button disconnectButton;

  public final ImageView accountImage;

  public final ProgressBar progressBar;

  public final Button webButton;

  /**
   * Receives the views already located in the inflated layout; each field is assigned once here
   * and never changes.
   */
  protected AccountConnectedBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView email, TextView title, Button disconnectButton, ImageView accountImage,
      ProgressBar progressBar, Button webButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.title = title;
    this.disconnectButton = disconnectButton;
    this.accountImage = accountImage;
    this.progressBar = progressBar;
    this.webButton = webButton;
  }

  public static AccountConnectedBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the four-argument overload lets a caller supply
    // its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AccountConnectedBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_account_connected, root, attachToRoot, component);
  }
}
