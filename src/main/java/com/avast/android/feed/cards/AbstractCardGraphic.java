package com.avast.android.feed.cards;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.avast.android.feed.R;

/**
 * A feed card with icon, title, text, an optional picture and a button for its action.
 */
public abstract class AbstractCardGraphic extends AbstractJsonCard {

    @Override
    public void injectContent(FeedItemViewHolder viewHolder, boolean showDetailedContent, final Activity activity) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.vTitleLabel.setText(mTitle);
        holder.vText.setText(mText);
        holder.vText.setVisibility(TextUtils.isEmpty(mText) ? View.GONE : View.VISIBLE);
        if (mIcon != null) {
            holder.vIcon.setImageDrawable(mIcon);
            holder.vIcon.setVisibility(View.VISIBLE);
        } else {
            holder.vIcon.setVisibility(View.GONE);
        }
        if (mImage != null) {
            holder.vImage.setImageDrawable(mImage);
            holder.vPosterContainer.setVisibility(View.VISIBLE);
        } else if (mPosterImage != null) {
            mPosterImage.loadInto(holder.vImage);
            holder.vPosterContainer.setVisibility(View.VISIBLE);
        } else {
            holder.vPosterContainer.setVisibility(View.GONE);
        }
        if (hasAction() && !TextUtils.isEmpty(getAction().getLabel())) {
            holder.vButton.setVisibility(View.VISIBLE);
            holder.vButton.setText(getAction().getLabel());
            if (mViewDecorator != null) {
                mViewDecorator.decorateButton(holder.vButton, getStyleColor());
            }
            adjustCTAButton(holder.vButton, activity);
            holder.vButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callAction(activity != null ? activity : v.getContext());
                }
            });
        } else {
            holder.vButton.setVisibility(View.GONE);
        }
    }

    @Override
    public Class<? extends FeedItemViewHolder> getViewHolderClass() {
        return ViewHolder.class;
    }

    public static class ViewHolder extends FeedItemViewHolder {

        public TextView vTitleLabel;
        public ImageView vIcon;
        public ImageView vImage;
        public Button vButton;
        public View vFeatureBadge;

        public ViewHolder(View itemView) {
            super(itemView);
            vTitleLabel = (TextView) itemView.findViewById(R.id.feed_card_title);
            vTitle = vTitleLabel;
            vText = (TextView) itemView.findViewById(R.id.feed_card_text);
            vIcon = (ImageView) itemView.findViewById(R.id.feed_card_icon);
            vImage = (ImageView) itemView.findViewById(R.id.feed_card_image);
            vPosterContainer = (FrameLayout) itemView.findViewById(R.id.feed_card_poster);
            vButton = (Button) itemView.findViewById(R.id.feed_card_button);
        }
    }
}
