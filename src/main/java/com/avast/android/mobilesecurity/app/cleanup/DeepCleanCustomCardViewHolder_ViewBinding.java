/*
 * Wires each bound field of the deep-clean card holder to its view in the inflated card, and
 * clears those fields again on unbind. The constructor fills all of them at once, and unbind may
 * be called only a single time.
 */
package com.avast.android.mobilesecurity.app.cleanup;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;
import com.avast.android.ui.view.list.ActionRow;
import com.avast.android.ui.view.list.ActionRowMultiLine;

public class DeepCleanCustomCardViewHolder_ViewBinding implements Unbinder {
  private DeepCleanCustomCardViewHolder target;

  public DeepCleanCustomCardViewHolder_ViewBinding(DeepCleanCustomCardViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from source; the AsType variants also cast the
    // view to the field's declared type.
    target.mGroupView = Utils.findRequiredView(source, R.id.deep_clean_group, "field 'mGroupView'");
    target.mGroupViewActionRow = Utils.findRequiredViewAsType(source, R.id.deep_clean_group_row, "field 'mGroupViewActionRow'", ActionRowMultiLine.class);
    target.mGroupViewIndicator = Utils.findRequiredViewAsType(source, R.id.deep_clean_group_indicator, "field 'mGroupViewIndicator'", ImageView.class);
    target.mItemsContainer = Utils.findRequiredView(source, R.id.deep_clean_options_container, "field 'mItemsContainer'");
    target.mHiddenCachesItem = Utils.findRequiredViewAsType(source, R.id.deep_clean_option_hidden_cache, "field 'mHiddenCachesItem'", ActionRow.class);
    target.mThumbnailsItem = Utils.findRequiredViewAsType(source, R.id.deep_clean_option_thumbnails, "field 'mThumbnailsItem'", ActionRow.class);
    target.mPhotosItem = Utils.findRequiredViewAsType(source, R.id.deep_clean_option_photos, "field 'mPhotosItem'", ActionRow.class);
    target.mCleanButton = Utils.findRequiredViewAsType(source, R.id.deep_clean_action, "field 'mCleanButton'", Button.class);
  }

  @Override
  public void unbind() {
    DeepCleanCustomCardViewHolder target = this.target;
    // A second unbind fails here; clearing target first marks this binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are null, which is why its listeners check mItemView
    // before touching them.
    target.mGroupView = null;
    target.mGroupViewActionRow = null;
    target.mGroupViewIndicator = null;
    target.mItemsContainer = null;
    target.mHiddenCachesItem = null;
    target.mThumbnailsItem = null;
    target.mPhotosItem = null;
    target.mCleanButton = null;
  }
}
