package com.avast.android.feed.cards.nativead.mopub;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.avast.android.feed.R;
import com.avast.android.feed.cards.FeedItemViewHolder;
import com.avast.android.feed.cards.nativead.AbstractAdCard;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.nativead.MoPubAd;

/**
 * The card of a loaded MoPub native ad: MoPub renders the ad into the card's views and tracks its
 * impression and clicks on them.
 */
public abstract class AbstractMoPubCard extends AbstractAdCard {

    protected final transient MoPubAd mMoPubAd;

    public AbstractMoPubCard(CardNativeAd parent, MoPubAd moPubAd) {
        super(parent, moPubAd);
        mMoPubAd = moPubAd;
    }

    @Override
    public Class<? extends FeedItemViewHolder> getViewHolderClass() {
        return ViewHolder.class;
    }

    @Override
    public void injectContent(FeedItemViewHolder viewHolder, boolean showDetailedContent, Activity activity) {
        ViewHolder holder = (ViewHolder) viewHolder;
        mMoPubAd.getNativeAd().renderAdView(holder.itemView);
        mMoPubAd.getNativeAd().prepare(holder.itemView);
        if (!isShowMedia()) {
            holder.hidePoster();
        }
    }

    public static class ViewHolder extends FeedItemViewHolder {

        public final ImageView vIcon;
        public final Button vButton;
        public final ImageView vMainImage;

        public ViewHolder(View itemView) {
            super(itemView);
            vIcon = (ImageView) itemView.findViewById(R.id.feed_card_icon);
            vTitle = (TextView) itemView.findViewById(R.id.feed_card_title);
            vText = (TextView) itemView.findViewById(R.id.feed_card_text);
            vButton = (Button) itemView.findViewById(R.id.feed_card_button);
            vPosterContainer = (FrameLayout) itemView.findViewById(R.id.feed_card_poster);
            vMainImage = (ImageView) itemView.findViewById(R.id.feed_card_main_image);
        }

        public void hideIcon() {
            if (vIcon != null) {
                vIcon.setVisibility(View.GONE);
            }
        }
    }
}
