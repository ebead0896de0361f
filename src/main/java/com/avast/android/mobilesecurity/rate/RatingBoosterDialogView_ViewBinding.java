/*
 * Fills the dialog view's bound fields from an inflated layout and clears them again. The
 * constructor looks up each view by id and assigns it to the target. unbind drops the target and
 * nulls the fields so the views can be released, and it may be called only once.
 */
package com.avast.android.mobilesecurity.rate;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class RatingBoosterDialogView_ViewBinding implements Unbinder {
  private RatingBoosterDialogView target;

  public RatingBoosterDialogView_ViewBinding(RatingBoosterDialogView target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and have the given type, otherwise ButterKnife
    // throws. The quoted field name is used in that error message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.rating_booster_title, "field 'mTitle'", TextView.class);
    target.mCloseButton = Utils.findRequiredViewAsType(source, R.id.rating_booster_close_button, "field 'mCloseButton'", ImageView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.rating_booster_description, "field 'mDescription'", TextView.class);
    target.mNegativeButton = Utils.findRequiredViewAsType(source, R.id.rating_booster_negative_button, "field 'mNegativeButton'", Button.class);
    target.mPositiveButton = Utils.findRequiredViewAsType(source, R.id.rating_booster_positive_button, "field 'mPositiveButton'", Button.class);
    target.mStarsLayout = Utils.findRequiredViewAsType(source, R.id.rating_booster_stars_layout, "field 'mStarsLayout'", LinearLayout.class);
    // The array order star1 to star5 is the order in which the view's animation fills the stars.
    target.mStars = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.rating_booster_star1, "field 'mStars'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.rating_booster_star2, "field 'mStars'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.rating_booster_star3, "field 'mStars'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.rating_booster_star4, "field 'mStars'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.rating_booster_star5, "field 'mStars'", ImageView.class));
  }

  @Override
  public void unbind() {
    RatingBoosterDialogView target = this.target;
    // The target is cleared first, so a second unbind throws here instead of touching fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the view without references to the inflated child views.
    target.mTitle = null;
    target.mCloseButton = null;
    target.mDescription = null;
    target.mNegativeButton = null;
    target.mPositiveButton = null;
    target.mStarsLayout = null;
    target.mStars = null;
  }
}
