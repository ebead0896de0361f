/*
 * Wires the view holder's fields to views found in the row by id, and clears them again on unbind.
 * Each lookup requires the view to exist and, where a type is given, to be of that type, so a
 * layout missing one of these ids fails at construction. unbind drops the target first and throws
 * IllegalStateException on a second call; after the first call all seven fields are null.
 */
package com.avast.android.mobilesecurity.app.results;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class AbstractResultItemViewHolder_ViewBinding implements Unbinder {
  private AbstractResultItemViewHolder target;

  public AbstractResultItemViewHolder_ViewBinding(AbstractResultItemViewHolder target, View source) {
    this.target = target;

    // mTypeIndicator needs only a View, so any view type is accepted for this id.
    target.mTypeIndicator = Utils.findRequiredView(source, R.id.scanner_result_item_type_indicator, "field 'mTypeIndicator'");
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.scanner_result_item_icon, "field 'mIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.scanner_result_item_title, "field 'mTitle'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.scanner_result_item_description, "field 'mDescription'", TextView.class);
    target.mPrimaryAction = Utils.findRequiredViewAsType(source, R.id.scanner_result_item_primary_action, "field 'mPrimaryAction'", Button.class);
    target.mSecondaryAction = Utils.findRequiredViewAsType(source, R.id.scanner_result_item_secondary_action, "field 'mSecondaryAction'", Button.class);
    target.mMoreActions = Utils.findRequiredViewAsType(source, R.id.scanner_result_item_more_actions, "field 'mMoreActions'", ImageView.class);
  }

  @Override
  public void unbind() {
    AbstractResultItemViewHolder target = this.target;
    // The target is cleared before the fields, so any later unbind call fails here instead of
    // touching the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeIndicator = null;
    target.mIcon = null;
    target.mTitle = null;
    target.mDescription = null;
    target.mPrimaryAction = null;
    target.mSecondaryAction = null;
    target.mMoreActions = null;
  }
}
