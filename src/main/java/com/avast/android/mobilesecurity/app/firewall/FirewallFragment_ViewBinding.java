/*
 * Fills the firewall screen's switch bar, overlay, rule list and progress bar from an inflated
 * layout, and nulls them again in unbind(). Construction must come before unbind(), and unbind()
 * may run only once.
 */
package com.avast.android.mobilesecurity.app.firewall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;
import com.avast.android.ui.view.SwitchBar;

public class FirewallFragment_ViewBinding implements Unbinder {
  private FirewallFragment target;

  public FirewallFragment_ViewBinding(FirewallFragment target, View source) {
    this.target = target;

    target.mSwitchBar = Utils.findRequiredViewAsType(source, R.id.firewall_switch_bar, "field 'mSwitchBar'", SwitchBar.class);
    // The overlay is looked up without a type, since its field is a plain View.
    target.mFirewallOverlay = Utils.findRequiredView(source, R.id.firewall_overlay, "field 'mFirewallOverlay'");
    target.mFirewallRulesListView = Utils.findRequiredViewAsType(source, R.id.firewall_rules_list, "field 'mFirewallRulesListView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.firewall_progress, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FirewallFragment target = this.target;
    // A repeated unbind() throws here and does not null the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitchBar = null;
    target.mFirewallOverlay = null;
    target.mFirewallRulesListView = null;
    target.mProgressBar = null;
  }
}
