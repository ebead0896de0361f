/*
 * Looks up VpnLocationFragment's RecyclerView by id in the inflated view and assigns it, and
 * unbind clears it again. findRequiredViewAsType throws if the id is missing or the view has
 * another type.
 */
package com.avast.android.mobilesecurity.app.vpn;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class VpnLocationFragment_ViewBinding implements Unbinder {
  private VpnLocationFragment target;

  public VpnLocationFragment_ViewBinding(VpnLocationFragment target, View source) {
    this.target = target;

    target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.vpn_recycler, "field 'vRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VpnLocationFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRecyclerView = null;
  }
}
