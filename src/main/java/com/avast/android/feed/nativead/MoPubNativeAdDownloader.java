package com.avast.android.feed.nativead;

import android.content.Context;

import com.avast.android.feed.AdUnit;
import com.avast.android.feed.R;
import com.avast.android.feed.events.NativeAdLoadedEvent;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.ViewBinder;

import org.greenrobot.eventbus.EventBus;

/**
 * Loads a MoPub static native ad of the unit's ad unit id; MoPub renders it into the views of the
 * MoPub ad cards (their layouts share these view ids).
 */
public class MoPubNativeAdDownloader extends AbstractAdDownloader {

    public MoPubNativeAdDownloader(Context context, EventBus bus, AdUnit adUnit) {
        super(context, bus, adUnit);
    }

    @Override
    protected void load(NativeAdNetworkConfig config) {
        MoPubNative moPubNative = new MoPubNative(mContext, config.getAdUnitId(), new MoPubNative.MoPubNativeNetworkListener() {
            @Override
            public void onNativeLoad(NativeAd nativeAd) {
                String cacheKey = mAdUnit.getCacheKey();
                postEvent(new NativeAdLoadedEvent(mAnalytics, cacheKey, new MoPubAd(nativeAd)));
                reportAdLoaded(mAnalytics, cacheKey, true);
                finish();
            }

            @Override
            public void onNativeFail(NativeErrorCode errorCode) {
                mErrorMessage = String.valueOf(errorCode);
                reportAdFailed(mErrorMessage, mAdUnit.getCacheKey(), mAnalytics);
                trackFailure(mAnalytics);
                finish();
            }
        });
        moPubNative.registerAdRenderer(new MoPubStaticNativeAdRenderer(new ViewBinder.Builder(R.layout.feed_view_ad_center_banner_mopub)
                .titleId(R.id.feed_card_title)
                .textId(R.id.feed_card_text)
                .callToActionId(R.id.feed_card_button)
                .iconImageId(R.id.feed_card_icon)
                .mainImageId(R.id.feed_card_main_image)
                .build()));
        moPubNative.makeRequest();
    }
}
