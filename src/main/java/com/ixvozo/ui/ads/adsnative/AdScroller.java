/*
 * A RelativeLayout that serves as its own container and stores the listeners the hosting code
 * hands it. Its one behaviour is answering the overflow popup: when the remove-ads item is picked,
 * it tells the remove-ads callback that it finished. The setters only keep references, so they can
 * be called in any order.
 */
package com.ixvozo.ui.ads.adsnative;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixvozo.ui.general.R;
import com.ixvozo.ui.general.popup.OverflowPopup;
import com.facebook.ads.NativeAdsManager;

public class AdScroller extends RelativeLayout implements
		OverflowPopup.ActionListener {

	public interface AdStateListener {
	}

	private ViewGroup container;
	private AdStateListener adStateListener;

	private NativeAdCallback removeAdsListener;

	private NativeAdsManager.Listener nativeAdsListener;
	com.facebook.ads.AdListener adListener;

	public AdScroller(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initContainer();
	}

	public void setNativeAdsListener(
			NativeAdsManager.Listener nativeAdsListener) {
		this.nativeAdsListener = nativeAdsListener;
	}

	public void setRemoveAdsListener(NativeAdCallback removeAdsListener) {
		this.removeAdsListener = removeAdsListener;
	}

	private boolean adReady = false;
	private boolean adLoading = false;

	private void initContainer() {
		// The layout itself is the container, so children are added straight to this view and not
		// to a nested group.
		container = this;

	}

	// ==== interface for external operations

	public void setAdStateChangeListener(AdStateListener adStateListener) {
		this.adStateListener = adStateListener;
	}

	// ==== stuff related to the popup menu for native ads remove ads ====
	@Override
	public void onSelected(String identifier, Object object) {
		// Matches against the localized remove-ads string from the application context, so the
		// popup must pass that same string as the identifier. Any other item is ignored, and
		// nothing happens while no remove-ads listener is set.
		if (identifier.equals(this.getContext().getApplicationContext()
				.getString(R.string.native_ads_remove_ads))) {
			if (removeAdsListener != null) {
				removeAdsListener.onFinished();
			}
		}
	}

	public void setAdListener(com.facebook.ads.AdListener adListener) {
		this.adListener = adListener;
	}
}
