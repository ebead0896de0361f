/*
 * Binds the views of the safe-clean card layout to fields of its view holder, and later releases
 * them. The constructor looks up each view by id inside the given source view and writes it into
 * the target. A required view that is missing makes the lookup fail, and the field name in the
 * description string identifies which one. unbind nulls the same fields and can succeed only once
 * per binding.
 */
package com.avast.android.mobilesecurity.app.cleanup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;
import com.avast.android.ui.view.list.ActionRowMultiLine;
import com.avast.android.ui.view.list.CheckBoxRow;

public class SafeCleanCustomCardViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder from construction until unbind. It is null afterwards, which is how a second
   * unbind call is detected.
   */
  private SafeCleanCustomCardViewHolder target;

  public SafeCleanCustomCardViewHolder_ViewBinding(SafeCleanCustomCardViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView fails if the id is absent from source, and the AsType variants also cast
    // the view to the given class. Every field assigned here must therefore exist in the inflated
    // layout.
    target.mGroupView = Utils.findRequiredView(source, R.id.safe_clean_group, "field 'mGroupView'");
    target.mGroupViewActionRow = Utils.findRequiredViewAsType(source, R.id.safe_clean_group_row, "field 'mGroupViewActionRow'", ActionRowMultiLine.class);
    target.mGroupViewIndicator = Utils.findRequiredViewAsType(source, R.id.safe_clean_group_indicator, "field 'mGroupViewIndicator'", ImageView.class);
    target.mTempDataItem = Utils.findRequiredViewAsType(source, R.id.safe_clean_option_temp_data, "field 'mTempDataItem'", CheckBoxRow.class);
    target.mSharedDataItem = Utils.findRequiredViewAsType(source, R.id.safe_clean_option_shared_data, "field 'mSharedDataItem'", CheckBoxRow.class);
    target.mInstalledApksItem = Utils.findRequiredViewAsType(source, R.id.safe_clean_option_used_install_files, "field 'mInstalledApksItem'", CheckBoxRow.class);
    target.mCleanButton = Utils.findRequiredViewAsType(source, R.id.safe_clean_action, "field 'mCleanButton'", Button.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.safe_clean_container, "field 'mContainer'", ViewGroup.class);
    target.mOptionsContainer = Utils.findRequiredView(source, R.id.safe_clean_options_container, "field 'mOptionsContainer'");
    target.mCleaningContainer = Utils.findRequiredViewAsType(source, R.id.safe_clean_cleaning_container, "field 'mCleaningContainer'", ViewGroup.class);
    // Reuses the same three option ids as the single fields above, so the array holds the same
    // view objects: index 0 is temp data, 1 is shared data and 2 is used install files. Reordering
    // these arguments changes what each index means to code that reads mItemViews.
    target.mItemViews = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.safe_clean_option_temp_data, "field 'mItemViews'", CheckBoxRow.class), Utils.findRequiredViewAsType(source, R.id.safe_clean_option_shared_data, "field 'mItemViews'", CheckBoxRow.class), Utils.findRequiredViewAsType(source, R.id.safe_clean_option_used_install_files, "field 'mItemViews'", CheckBoxRow.class));
  }

  @Override
  public void unbind() {
    SafeCleanCustomCardViewHolder target = this.target;
    // The target was cleared on the first call, so calling unbind twice throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor so the holder no longer references the views once
    // unbound.
    target.mGroupView = null;
    target.mGroupViewActionRow = null;
    target.mGroupViewIndicator = null;
    target.mTempDataItem = null;
    target.mSharedDataItem = null;
    target.mInstalledApksItem = null;
    target.mCleanButton = null;
    target.mContainer = null;
    target.mOptionsContainer = null;
    target.mCleaningContainer = null;
    target.mItemViews = null;
  }
}
