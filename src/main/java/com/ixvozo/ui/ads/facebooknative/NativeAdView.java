/*
 * Shows one Facebook native ad as a list row: texts, a call-to-action button, an icon, an overflow
 * menu and an ad-choices link. bindAd fills the texts, registers the view with the SDK, wires the
 * menu and ad-choices buttons, resizes the cover on the first pre-draw and reports readiness. The
 * view listens to the ad itself, passing clicks to AdClickListener. It also listens to its own
 * overflow menu, passing "remove ads" to AdsCallback. Errors go to the log and to AdViewCallback.
 */
package com.ixvozo.ui.ads.facebooknative;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.ui.general.AdsResources;
import com.ixvozo.ui.general.utils.TextLinkUtil;
import com.ixvozo.ui.general.popup.ListPopupMenu;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;

public class NativeAdView extends LinearLayout implements ListPopupMenu.ItemSelectListener, NativeAdListener {

	  private Handler handler;
	    private NativeAd ad;
	    private View rootView;
		private Button ctaButton;
		private TextView titleView;
		private TextView subtitleView;
    private ImageView backgroundImage;
    private ImageView iconImage;
    private ImageView menuButton;
    private ImageView appChoiceImage;
    /**
     * A new popup is built on every menu button click and stored here.
     */
    private ListPopupMenu overflowMenu;
    private AdViewCallback callback;
    private OverflowMenuListener menuListener;
    private AdClickListener adClickListener;
	private AdsCallback removeAdsListener;
    /**
     * Receives the ad clicks the SDK reports through onAdClicked.
     */
    public interface AdClickListener{
    	public void onAdClick(Ad clickedAd);
    }
    /**
     * onAdReady runs at the end of a successful bindAd; onAdError receives every message passed to
     * logError, including a null ad and cache errors from AdLoadListener.
     */
    public interface AdViewCallback {
        public void onAdReady();
        public void onAdError(String errMsg);
    }


    public NativeAdView(Context context) {
        super(context);
        initViews(context);
    }
    
	/**
	 * inflate with attachToRoot true adds the layout as children of this LinearLayout and returns
	 * this view, so rootView is the NativeAdView itself. The menu button is made visible whatever
	 * the layout sets.
	 */
	private void initViews(Context context) {
		  rootView = LayoutInflater.from(context).inflate(AdsResources.layout.listview_ad_item, this,true);
	        backgroundImage = (ImageView) findViewById(AdsResources.id.ad_bg);
	        appChoiceImage = (ImageView) findViewById(AdsResources.id.app_wall_app_choice_image);
	        iconImage = (ImageView) findViewById(AdsResources.id.icon);
	        menuButton = (ImageView) findViewById(AdsResources.id.nativeAdsMenu);
	        menuButton.setVisibility(View.VISIBLE);

	        titleView = (TextView) findViewById(AdsResources.id.title);
	        subtitleView = (TextView) findViewById(AdsResources.id.subtitle);
	        ctaButton = (Button) findViewById(AdsResources.id.button_call_to_action);


	        handler = new Handler(Looper.getMainLooper());
	}


    /**
     * The callback is optional; messages always reach the log.
     */
    void logError(String msg) {
        Logger.error(msg);
        if (callback != null) {
            callback.onAdError(msg);
        }
    }

    /**
     * Converts 20dp to pixels for left and right padding. Example: density 2.0 gives 40 px;
     * density 1.5 gives 30 px.
     */
    public void applyPadding() {
        float dp20 = 20;
        float density = getResources().getDisplayMetrics().density;
        int padding = Math.round(dp20 * density);
        setPadding(padding, 0, padding, 0);
    }

    /**
     * A null ad only reports an error and leaves any earlier ad in place; the remaining steps
     * touch views, so this is called on the UI thread.
     */
    public void bindAd(final NativeAd ad) {
        if (ad == null) {
            logError("Cannot initiate view with null ad");

        } else {
            this.ad = ad;
            ctaButton.setText(ad.getAdCallToAction());
            titleView.setText(ad.getAdvertiserName());
            subtitleView.setText(ad.getAdLinkDescription());
            final NativeAdBase.Image cover = ad.getAdCoverImage();
			// The SDK shows the icon in the ImageView handed to it; the cover has no ImageView form
			// in this SDK (only a MediaView), so backgroundImage keeps its layout drawable.
			ad.registerViewForInteraction(this, null, iconImage);
			// Each bind installs a new menu listener, replacing the previous one.
			menuListener = new OverflowMenuListener();
            menuButton.setOnClickListener(menuListener);
			appChoiceImage.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					
					// When TextLinkUtil.enableLinks returns false, a toast is shown instead of
					// opening the ad-choices URL.
					if(TextLinkUtil.enableLinks( getContext())) {
	                    Intent intent = new Intent(Intent.ACTION_VIEW,
	                                Uri.parse(ad.getAdChoicesLinkUrl()));
	                    getContext().startActivity(intent);
	                } else {
	                    Toast.makeText(NativeAdView.this.getContext().getApplicationContext(),AdsResources.string.browser_is_not_available_toast , Toast.LENGTH_LONG).show();
	                }
					
				}
			});

        // Runs once. The listener removes itself on the first pre-draw after an ad is set, then
        // sizes the cover to the image's measured width. For example, cover width 1200 and height
        // 628 give a ratio of 1.91; at width 1000 px the height becomes 523 px.
        rootView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

			@Override
			public boolean onPreDraw() {
                    if (rootView != null && ad!=null) {
                        rootView.getViewTreeObserver().removeOnPreDrawListener(this);
                        float coverRatio = 0;
                        if (cover != null) {
                            coverRatio = (float) cover.getWidth() / (float) cover.getHeight();
                        }
                        if (coverRatio != 0) {
                            if (backgroundImage != null) {
                                // The cast requires backgroundImage's layout parent to be a
                                // RelativeLayout.
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backgroundImage.getLayoutParams();
                                layoutParams.height = (int) (backgroundImage.getWidth() / coverRatio);
                                backgroundImage.setLayoutParams(layoutParams);
                            }
                        }
                    }

                    // Returning true lets this frame draw; the new height takes effect on the
                    // following layout pass.
                    return true;
                }
            });

            // From here the SDK's ad events, such as clicks, reach this view's NativeAdListener
            // methods.
            ad.setAdListener(this);
			
			if (callback != null) {
                callback.onAdReady();
            }
        }
    }





    @Override
    public void onItemSelected(String title, Object object) {
    	// Matches by the displayed title against the string resource, so the overflow menu array
    	// must contain exactly that text for the action to fire.
    	if (title.equals(getContext().getApplicationContext().getString(AdsResources.string.native_ads_remove_ads))){
    		//Remove Ads was selected 
            if (removeAdsListener!=null){
    			removeAdsListener.onFinished();
    		}else{
    			Logger.error("Remove ads listener is null");
    		}
    	}
    }




	@Override
	public void onAdClicked(Ad ad) {
		if (adClickListener!=null){
			adClickListener.onAdClick(ad);
		}
	}

	@Override
	public void onAdLoaded(Ad ad) {
		if (ad != this.ad){
		}
		
	}

	@Override
	public void onError(Ad arg0, AdError arg1) {
		
	}

	@Override
	public void onLoggingImpression(Ad ad) {
	}

	@Override
	public void onMediaDownloaded(Ad ad) {
	}

	public void setAdClickListener(AdClickListener adClickListener) {
		this.adClickListener = adClickListener;
	}
	
    /**
     * Builds the popup from dimension resources converted to pixels, anchored at the clicked view,
     * with this NativeAdView receiving the selected item.
     */
    private class OverflowMenuListener implements OnClickListener{

		@Override
		public void onClick(View v) {
	        Context appContext = getContext().getApplicationContext();
			int width = (int)appContext.getResources().getDimension(AdsResources.dimen.menu_text_2x_width);
			int itemHeight = (int)appContext.getResources().getDimension(AdsResources.dimen.menu_text_height);
			int horizontalPadding = (int)appContext.getResources().getDimension(AdsResources.dimen.menu_text_padding_left);
			String [] menuItems = appContext.getResources().getStringArray(AdsResources.array.native_ads_overflow_menu_items);
			
			overflowMenu = new ListPopupMenu(appContext,NativeAdView.this, v, width, itemHeight, horizontalPadding, menuItems);
			overflowMenu.show();
		}     	
    };

	/**
	 * Colors only the inner ad_data_container rather than this LinearLayout; it does nothing if
	 * that view id is missing.
	 */
	@Override
	public void setBackgroundColor(int color) {
		if (rootView!=null){
			RelativeLayout outline = (RelativeLayout) rootView.findViewById(AdsResources.id.ad_data_container);
			if (outline!=null){
				outline.setBackgroundColor(color);
			}
		}
		
	}


    public void setNativeAdsListener(AdViewCallback callback){
        this.callback = callback;

    }

    
    public void setRemoveAdsListener (AdsCallback removeAdsListener){
    	this.removeAdsListener = removeAdsListener;
    }
}
