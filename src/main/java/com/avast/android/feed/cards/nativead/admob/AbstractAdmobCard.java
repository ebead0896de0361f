package com.avast.android.feed.cards.nativead.admob;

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
import com.avast.android.feed.nativead.AdMobAd;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * The card of a loaded AdMob native ad: title, body, icon, call to action and, when the card
 * shows media, the ad's media view, all registered with AdMob's native ad view.
 */
public abstract class AbstractAdmobCard extends AbstractAdCard {

    protected final transient AdMobAd mAdMobAd;

    public AbstractAdmobCard(CardNativeAd parent, AdMobAd adMobAd) {
        super(parent, adMobAd);
        mAdMobAd = adMobAd;
    }

    @Override
    public Class<? extends FeedItemViewHolder> getViewHolderClass() {
        return ViewHolder.class;
    }

    @Override
    public void injectContent(FeedItemViewHolder viewHolder, boolean showDetailedContent, Activity activity) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.vTitle.setText(mAdMobAd.getTitle());
        holder.vText.setText(mAdMobAd.getBody());
        holder.vButton.setText(mAdMobAd.getCallToAction());
        if (mAdMobAd.getIcon() != null && mAdMobAd.getIcon().getDrawable() != null) {
            holder.vIcon.setImageDrawable(mAdMobAd.getIcon().getDrawable());
        } else {
            holder.hideIcon();
        }
        if (!isShowMedia()) {
            holder.hidePoster();
        }
        mAdMobAd.bindViews(holder.vNativeView, holder.vButton, holder.vTitle, holder.vText, holder.vIcon,
                isShowMedia() ? holder.vMedia : null);
        holder.vNativeView.setNativeAd(mAdMobAd.getUnifiedNativeAd());
    }

    public static class ViewHolder extends FeedItemViewHolder {

        public final UnifiedNativeAdView vNativeView;
        public final ImageView vIcon;
        public final Button vButton;
        public final MediaView vMedia;

        public ViewHolder(View itemView) {
            super(itemView);
            vNativeView = (UnifiedNativeAdView) itemView.findViewById(R.id.feed_ad_native_view);
            vIcon = (ImageView) itemView.findViewById(R.id.feed_card_icon);
            vTitle = (TextView) itemView.findViewById(R.id.feed_card_title);
            vText = (TextView) itemView.findViewById(R.id.feed_card_text);
            vButton = (Button) itemView.findViewById(R.id.feed_card_button);
            vPosterContainer = (FrameLayout) itemView.findViewById(R.id.feed_card_poster);
            vMedia = (MediaView) itemView.findViewById(R.id.feed_card_media);
        }

        public void hideIcon() {
            if (vIcon != null) {
                vIcon.setVisibility(View.GONE);
            }
        }
    }
}
