/*
 * Graphic card that uses the content layout unless one is already set, and shifts the title right
 * when a feature badge view exists.
 */
package com.avast.android.feed.cards;

import android.app.Activity;

import com.avast.android.feed.R;

public class CardImageContent extends AbstractCardGraphic {

    @Override
    public void onDetermineLayout() {
        if (mLayout == 0) {
            mLayout = R.layout.feed_item_card_content;
        }
    }

    @Override
    public void injectContent(FeedItemViewHolder viewHolder, boolean showDetailedContent, Activity activity) {
        super.injectContent(viewHolder, showDetailedContent, activity);
        AbstractCardGraphic.ViewHolder holder = (AbstractCardGraphic.ViewHolder) viewHolder;
        if (holder.vFeatureBadge != null) {
            int marginLeft = holder.vTitleLabel.getResources().getDimensionPixelSize(R.dimen.feed_grid_2);
            // setPadding sets all four sides, so the title's top, right and bottom padding become
            // 0.
            holder.vTitleLabel.setPadding(marginLeft, 0, 0, 0);
        }
    }

}
