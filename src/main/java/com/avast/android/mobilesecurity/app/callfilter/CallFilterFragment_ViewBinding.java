/*
 * Looks up the call filter screen's views by id and assigns them to the fragment's fields, then
 * clears them on unbind. The fragment gets its switch bar, tab layout, view pager, floating action
 * menu with its four add buttons, overlay, warnings container and reported-caller view, plus a
 * list of the overlay hint views. All lookups are required, so the layout must contain every id.
 * unbind may be called only once per binding; the holder reference is dropped before the fields
 * are nulled, so a repeated call throws.
 */
package com.avast.android.mobilesecurity.app.callfilter;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;
import com.avast.android.mobilesecurity.callblock.feedback.CallerSuccessfullyReportedView;
import com.avast.android.ui.view.SwitchBar;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public class CallFilterFragment_ViewBinding implements Unbinder {
  private CallFilterFragment holder;

  public CallFilterFragment_ViewBinding(CallFilterFragment holder, View source) {
    this.holder = holder;

    holder.mSwitchBar = Utils.findRequiredViewAsType(source, R.id.callfilter_switch_bar, "field 'mSwitchBar'", SwitchBar.class);
    holder.mTabLayout = Utils.findRequiredViewAsType(source, R.id.callfilter_tabs, "field 'mTabLayout'", TabLayout.class);
    holder.mViewPager = Utils.findRequiredViewAsType(source, R.id.callfilter_viewpager, "field 'mViewPager'", ViewPager.class);
    // The menu and each of its four buttons are bound separately, so each button can be reached
    // through its own field.
    holder.mFloatingActionMenu = Utils.findRequiredViewAsType(source, R.id.callfilter_blacklist_floating_action_menu, "field 'mFloatingActionMenu'", FloatingActionMenu.class);
    holder.mFloatingActionUnknownNumbers = Utils.findRequiredViewAsType(source, R.id.callfilter_blacklist_action_add_unknown, "field 'mFloatingActionUnknownNumbers'", FloatingActionButton.class);
    holder.mFloatingActionHiddenNumbers = Utils.findRequiredViewAsType(source, R.id.callfilter_blacklist_action_add_hidden, "field 'mFloatingActionHiddenNumbers'", FloatingActionButton.class);
    holder.mFloatingActionCustomNumber = Utils.findRequiredViewAsType(source, R.id.callfilter_blacklist_action_add_custom_number, "field 'mFloatingActionCustomNumber'", FloatingActionButton.class);
    holder.mFloatingActionAddContact = Utils.findRequiredViewAsType(source, R.id.callfilter_blacklist_action_add_contact, "field 'mFloatingActionAddContact'", FloatingActionButton.class);
    holder.mOverlay = Utils.findRequiredViewAsType(source, R.id.callfilter_overlay, "field 'mOverlay'", ViewGroup.class);
    holder.mWarnings = Utils.findRequiredViewAsType(source, R.id.callfilter_warnings, "field 'mWarnings'", ViewGroup.class);
    holder.mViewSuccessfullyReported = Utils.findRequiredViewAsType(source, R.id.callfilter_successfully_reported, "field 'mViewSuccessfullyReported'", CallerSuccessfullyReportedView.class);
    // mOverlayContents holds the hint text container first and the arrow second; both views are
    // required, and either lookup reports the same field name if its view is missing.
    holder.mOverlayContents = Utils.listOf(
        Utils.findRequiredView(source, R.id.callfilter_overlay_hint_text_container, "field 'mOverlayContents'"), 
        Utils.findRequiredView(source, R.id.callfilter_overlay_hint_arrow, "field 'mOverlayContents'"));
  }

  @Override
  public void unbind() {
    CallFilterFragment holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mSwitchBar = null;
    holder.mTabLayout = null;
    holder.mViewPager = null;
    holder.mFloatingActionMenu = null;
    holder.mFloatingActionUnknownNumbers = null;
    holder.mFloatingActionHiddenNumbers = null;
    holder.mFloatingActionCustomNumber = null;
    holder.mFloatingActionAddContact = null;
    holder.mOverlay = null;
    holder.mWarnings = null;
    holder.mViewSuccessfullyReported = null;
    // The list is dropped as a whole; the two views it held are not nulled one by one.
    holder.mOverlayContents = null;
  }
}
