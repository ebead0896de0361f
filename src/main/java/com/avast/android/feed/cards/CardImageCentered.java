/*
 * Centered-image card that adds optional left and right corner ribbons on top of
 * AbstractCardGraphic's content. The ribbon colors and texts arrive as JSON strings and are
 * resolved into the transient fields named by their @LoadResource. injectContent() lets the parent
 * fill the common views, then shows or hides each ribbon and pads the title to leave room for the
 * visible ones.
 */
package com.avast.android.feed.cards;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvivik.tablet.billing.CardColor;
import com.avast.android.feed.R;
import com.avast.android.feed.view.RibbonDrawable;
import com.google.gson.annotations.SerializedName;

public class CardImageCentered extends AbstractCardGraphic {

    /**
     * Raw ribbon values. A ribbon is drawn only when both its resolved text and its color exist.
     */
    @LoadResource(field = "mLeftRibbonColor")
    @SerializedName("leftRibbonColor")
    protected String mLeftRibbonColorRes;

    @LoadResource(field = "mLeftRibbonText")
    @SerializedName("leftRibbonText")
    protected String mLeftRibbonTextRes;

    @LoadResource(field = "mRightRibbonColor")
    @SerializedName("rightRibbonColor")
    protected String mRightRibbonColorRes;

    @LoadResource(field = "mRightRibbonText")
    @SerializedName("rightRibbonText")
    protected String mRightRibbonTextRes;

    protected transient CardColor mLeftRibbonColor;
    protected transient CardColor mRightRibbonColor;

    protected transient String mLeftRibbonText;
    protected transient String mRightRibbonText;

    @Override
    public void onDetermineLayout() {
        // Keeps a layout that was already set; only a value of 0 falls back to the centered image
        // layout.
        if (mLayout == 0) {
            mLayout = R.layout.feed_item_card_image_centered;
        }
    }

    @Override
    public void injectContent(FeedItemViewHolder viewHolder, boolean showDetailedContent, Activity activity) {

        super.injectContent(viewHolder, showDetailedContent, activity);

        // Both text and color are needed, so a text with no color hides the ribbon.
        boolean hasLeftRibbon = !TextUtils.isEmpty(mLeftRibbonText) && mLeftRibbonColor != null;
        boolean hasRightRibbon = !TextUtils.isEmpty(mRightRibbonText) && mRightRibbonColor != null;

        // Hidden ribbons use GONE. The cast relies on the holder being the ViewHolder named by
        // getViewHolderClass().
        if (!hasLeftRibbon) {
            ((ViewHolder) viewHolder).vLeftCornerLayout.setVisibility(View.GONE);
        } else {
            ViewHolder vh = (ViewHolder) viewHolder;
            vh.vLeftCornerLayout.setVisibility(View.VISIBLE);
            // The last argument is true for the left ribbon and false for the right one.
            vh.vLeftRibbon.setImageDrawable(new RibbonDrawable(mLeftRibbonColor.getColor(), mContext, true));
            vh.vLeftRibbonText.setText(mLeftRibbonText);
        }

        if (!hasRightRibbon) {
            ((CardImageCentered.ViewHolder) viewHolder).vRightCornerLayout.setVisibility(View.GONE);
        } else {
            ViewHolder vh = (ViewHolder) viewHolder;
            vh.vRightCornerLayout.setVisibility(View.VISIBLE);
            vh.vRightRibbon.setImageDrawable(new RibbonDrawable(mRightRibbonColor.getColor(), mContext, false));
            vh.vRightRibbonText.setText(mRightRibbonText);
        }

        // The title padding the layout set is kept on first bind and restored on every bind.
        ViewHolder holder = (ViewHolder) viewHolder;
        TextView title = holder.vTitleLabel;
        if (holder.mTitlePadding == null) {
            holder.mTitlePadding = new int[] {title.getPaddingLeft(), title.getPaddingTop(),
                    title.getPaddingRight(), title.getPaddingBottom()};
        }
        title.setPadding(holder.mTitlePadding[0], holder.mTitlePadding[1], holder.mTitlePadding[2],
                holder.mTitlePadding[3]);

        // Runs after both ribbons are set and uses the same flags, so the padding matches what is
        // visible.
        applyTitlePadding(((ViewHolder) viewHolder).vTitleLabel, hasLeftRibbon, hasRightRibbon);
    }

    /**
     * Pads the title away from the ribbons. The top is 1.3 times feed_padding, the bottom is
     * feed_padding, and each ribbon side gets half of feed_grid_23. For example, with feed_padding
     * 16 px and feed_grid_23 92 px, two ribbons give left 46, top 20, right 46, bottom 16. With no
     * ribbon, the padding is left as the layout set it.
     */
    private void applyTitlePadding(TextView titleView, boolean hasLeftRibbon, boolean hasRightRibbon) {
        int horizontalPadding = titleView.getResources().getDimensionPixelSize(R.dimen.feed_padding);
        int paddingTop = (int) (horizontalPadding * 1.3);

        int dimensionPixelOffset = titleView.getResources().getDimensionPixelOffset(R.dimen.feed_grid_23);
        int paddingBoth = (int) (0.5 * dimensionPixelOffset);
        if (hasLeftRibbon && hasRightRibbon) {
            titleView.setPadding(paddingBoth, paddingTop, paddingBoth, horizontalPadding);
        } else if (hasLeftRibbon) {
            titleView.setPadding(paddingBoth, paddingTop, 0, horizontalPadding);
        } else if (hasRightRibbon) {
            titleView.setPadding(0, paddingTop, paddingBoth, horizontalPadding);
        }
    }

    @Override
    public Class<? extends FeedItemViewHolder> getViewHolderClass() {
        return CardImageCentered.ViewHolder.class;
    }

    /**
     * Adds the ribbon container, image and text views, looked up once when the holder is built.
     */
    public static class ViewHolder extends AbstractCardGraphic.ViewHolder {

        ViewGroup vLeftCornerLayout;
        ViewGroup vRightCornerLayout;
        ImageView vLeftRibbon;
        ImageView vRightRibbon;
        TextView vLeftRibbonText;
        TextView vRightRibbonText;
        int[] mTitlePadding;

        public ViewHolder(View itemView) {
            super(itemView);
            vLeftCornerLayout = (ViewGroup) itemView.findViewById(R.id.feed_layout_corner_ribbon_left);
            vRightCornerLayout = (ViewGroup) itemView.findViewById(R.id.feed_layout_corner_ribbon_right);
            vLeftRibbon = (ImageView) itemView.findViewById(R.id.feed_img_ribbon_left);
            vRightRibbon = (ImageView) itemView.findViewById(R.id.feed_img_ribbon_right);
            vLeftRibbonText = (TextView) itemView.findViewById(R.id.feed_txt_ribbon_left);
            vRightRibbonText = (TextView) itemView.findViewById(R.id.feed_txt_ribbon_right);
        }
    }
}
