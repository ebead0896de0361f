package com.avast.android.feed.cards.nativead.facebook;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.avast.android.feed.R;
import com.avast.android.feed.cards.FeedItemViewHolder;
import com.avast.android.feed.cards.nativead.AbstractAdCard;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.nativead.FacebookAd;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

/**
 * The card of a loaded Audience Network native ad: title, body and call to action; the ad draws
 * its icon and (when the card shows media) its media into the views registered with it, and its
 * ad options (AdChoices) into the options container.
 */
public abstract class AbstractFacebookCard extends AbstractAdCard {

    protected final transient FacebookAd mFacebookAd;

    public AbstractFacebookCard(CardNativeAd parent, FacebookAd facebookAd) {
        super(parent, facebookAd);
        mFacebookAd = facebookAd;
    }

    @Override
    public Class<? extends FeedItemViewHolder> getViewHolderClass() {
        return ViewHolder.class;
    }

    @Override
    public void injectContent(FeedItemViewHolder viewHolder, boolean showDetailedContent, Activity activity) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.vTitle.setText(mFacebookAd.getTitle());
        holder.vText.setText(mFacebookAd.getBody());
        holder.vButton.setText(mFacebookAd.getCallToAction());
        if (!isShowMedia()) {
            holder.hidePoster();
        }
        holder.setupAdOptions();
        if (holder.vAdOptions != null && holder.vNativeAdLayout != null) {
            holder.vAdOptions.removeAllViews();
            holder.vAdOptions.addView(new AdOptionsView(holder.itemView.getContext(), mFacebookAd.getNativeAd(), holder.vNativeAdLayout));
        }
        if (mFacebookAd.getNativeAd() instanceof NativeAd) {
            ((NativeAd) mFacebookAd.getNativeAd()).registerViewForInteraction(holder.itemView,
                    isShowMedia() ? holder.vMedia : null, holder.vIcon);
        }
    }

    public static class ViewHolder extends FeedItemViewHolder {

        public final NativeAdLayout vNativeAdLayout;
        public final ImageView vIcon;
        public final Button vButton;
        public final MediaView vMedia;
        public final LinearLayout vAdOptions;

        public ViewHolder(View itemView) {
            super(itemView);
            vNativeAdLayout = (NativeAdLayout) itemView.findViewById(R.id.feed_ad_native_layout);
            vIcon = (ImageView) itemView.findViewById(R.id.feed_card_icon);
            vTitle = (TextView) itemView.findViewById(R.id.feed_card_title);
            vText = (TextView) itemView.findViewById(R.id.feed_card_text);
            vButton = (Button) itemView.findViewById(R.id.feed_card_button);
            vPosterContainer = (FrameLayout) itemView.findViewById(R.id.feed_card_poster);
            vMedia = (MediaView) itemView.findViewById(R.id.feed_card_fb_media);
            vAdOptions = (LinearLayout) itemView.findViewById(R.id.feed_ad_options);
        }

        /**
         * Shows the ad options container (the ad fills it).
         */
        public void setupAdOptions() {
            if (vAdOptions != null) {
                vAdOptions.setVisibility(View.VISIBLE);
            }
        }

        public void hideIcon() {
            if (vIcon != null) {
                vIcon.setVisibility(View.GONE);
            }
        }
    }
}
