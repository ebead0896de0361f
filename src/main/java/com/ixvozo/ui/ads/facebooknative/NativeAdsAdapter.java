/*
 * Wraps a list adapter and adds one ad row after all inner rows once an ad has been set. The row
 * count is the inner count plus one while adShown is true. Earlier positions map unchanged to the
 * inner adapter, and the last position returns the shared NativeAdView. Inner data changes are
 * forwarded so the outer list refreshes. loadAds asks AdCache for ads with the listener given at
 * construction.
 */
package com.ixvozo.ui.ads.facebooknative;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixvozo.ui.ads.facebookcache.AdCache;
import com.facebook.ads.NativeAd;

public class NativeAdsAdapter<T extends BaseAdapter> extends BaseAdapter {

	private NativeAdView adView ;

	private boolean adShown = false ;
	
	private T innerAdapter;
	
	private final AdCache.CacheListener cacheListener;

	public NativeAdsAdapter(T original, Context ctx, AdCache.CacheListener cacheListener, AdsCallback removeAdsListener) {
		innerAdapter = original;

        adView = new NativeAdView(ctx);
		adView.applyPadding();
		this.cacheListener = cacheListener;

		innerAdapter.registerDataSetObserver(new DataSetObserver() {

			@Override
			public void onChanged() {
				super.onChanged();
				NativeAdsAdapter.this.notifyDataSetChanged();
			}
		});
		
		
		if (removeAdsListener!=null){
			adView.setRemoveAdsListener(removeAdsListener);
		}
		
	}

	

	private int toInnerPosition(int position) {
		return position;
	}

	/**
	 * Example: 5 inner rows with an ad shown gives a count of 6, and position 5 is the ad. With no
	 * ad, the count is 5 and no valid position reaches 5.
	 */
	private boolean isAdPosition(int position) {
		return position >= getCount() - adSlotCount();
	}

	private int adSlotCount() {
		return hasAd() ? 1 : 0;
	}

	public T getInnerAdapter() {
		return innerAdapter;
	}

	public void loadAds(Context context, String placementId) {
		// The application context is passed, so the fetch does not hold the caller's activity
		// context.
		AdCache.getInstance().loadAds(context.getApplicationContext(),placementId, cacheListener);
	}

	public void setAd(NativeAd ad) {
		adView.bindAd(ad);
		adShown = true;
		notifyDataSetChanged();
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

    public boolean hasAd() {
        return adShown;
    }

    public void clearAd() {
		if (adView != null) {
			// Removes the inflated children of the ad view and drops the ad row from the count.
			adView.removeAllViews();
			adShown = false;
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return innerAdapter.getCount() + adSlotCount();
	}

	@Override
	public Object getItem(int position) {
		return isAdPosition(position) ? null : innerAdapter.getItem(toInnerPosition(position));
	}

    @Override
    public long getItemId(int position) {
        // The ad row gets one fixed id.
        return isAdPosition(position) ? 3146 : innerAdapter.getItemId(toInnerPosition(position));
    }

    @Override
    public int getItemViewType(int position) {
        // IGNORE_ITEM_VIEW_TYPE keeps the ad view out of recycling, so it is never handed to the
        // inner adapter as a convertView.
        return isAdPosition(position) ? IGNORE_ITEM_VIEW_TYPE : innerAdapter.getItemViewType(toInnerPosition(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isAdPosition(position)) {
            adView.invalidate();
            return adView;
        }
        return innerAdapter.getView(toInnerPosition(position), convertView, parent);
    }

	@Override
    public int getViewTypeCount() {
        return innerAdapter.getViewTypeCount() + 1;
    }

    @Override
    public boolean isEnabled(int position) {
        return !isAdPosition(position);
    }

}
