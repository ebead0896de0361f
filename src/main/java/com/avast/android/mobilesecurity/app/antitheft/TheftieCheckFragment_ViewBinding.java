/*
 * Binds TheftieCheckFragment to its layout. The image and description views are looked up and
 * type-checked. Each of the three buttons is looked up, cast to Button, stored on the fragment and
 * given a debouncing listener that calls its click handler. unbind clears those five fragment
 * fields, detaches all three listeners, and can run only once per binding.
 */
package com.avast.android.mobilesecurity.app.antitheft;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class TheftieCheckFragment_ViewBinding implements Unbinder {
  private TheftieCheckFragment target;

  /**
   * The button views are kept here, apart from the fragment's fields, so unbind can still detach
   * the listeners after those fields are nulled.
   */
  private View freeUpgradeView;

  private View freeNotNowView;

  private View premiumAckView;

  public TheftieCheckFragment_ViewBinding(final TheftieCheckFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing or the view is not an ImageView; the quoted text
    // names the field in that message.
    target.vTheftie = Utils.findRequiredViewAsType(source, R.id.theftie, "field 'vTheftie'", ImageView.class);
    target.vDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'vDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.antitheft_theftie_free_upgrade, "field 'vFreeUpgrade' and method 'onFreeUpgradeClicked'");
    // The cast is checked against Button, and the listener goes on the same view, so the stored
    // field and the clickable view are one object.
    target.vFreeUpgrade = Utils.castView(view, R.id.antitheft_theftie_free_upgrade, "field 'vFreeUpgrade'", Button.class);
    freeUpgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFreeUpgradeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.antitheft_theftie_free_not_now, "field 'vFreeNotNow' and method 'onFreeNotNowClicked'");
    target.vFreeNotNow = Utils.castView(view, R.id.antitheft_theftie_free_not_now, "field 'vFreeNotNow'", Button.class);
    freeNotNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFreeNotNowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.antitheft_theftie_premium_ack, "field 'vPremiumAck' and method 'onPremiumAckClicked'");
    target.vPremiumAck = Utils.castView(view, R.id.antitheft_theftie_premium_ack, "field 'vPremiumAck'", Button.class);
    premiumAckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPremiumAckClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TheftieCheckFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of clearing a second time.
    this.target = null;

    target.vTheftie = null;
    target.vDescription = null;
    target.vFreeUpgrade = null;
    target.vFreeNotNow = null;
    target.vPremiumAck = null;

    // Listeners are detached last, after the fragment has lost its view references.
    freeUpgradeView.setOnClickListener(null);
    freeUpgradeView = null;
    freeNotNowView.setOnClickListener(null);
    freeNotNowView = null;
    premiumAckView.setOnClickListener(null);
    premiumAckView = null;
  }
}
