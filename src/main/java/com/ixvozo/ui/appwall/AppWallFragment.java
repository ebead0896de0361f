/*
 * Shows the app wall, a list of up to ten Facebook native ads from the shared AdCache placement
 * app_wall_1. onCreateView asks the cache to load the placement with this fragment as listener.
 * onLoaded polls the ads, writes their call-to-action texts into Buttons of the root layout and
 * waits for a layout pass. The LayoutListener then takes the widest of those buttons, hides them
 * and builds the RecyclerView adapter, which sizes every card's action button to that width. The
 * first card uses the main layout and the rest use the secondary one.
 */
package com.ixvozo.ui.appwall;

import android.content.Intent;
import android.net.Uri;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.ui.ads.facebookcache.AdCache;
import com.ixvozo.ui.ads.facebookcache.AdSource;
import com.ixvozo.ui.general.AdsResources;
import com.ixvozo.ui.general.utils.TextLinkUtil;
import com.ixvozo.ui.general.fragments.NavigableFragment;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;

public class AppWallFragment extends NavigableFragment implements AdCache.CacheListener{
	
	private View rootView;
	private RecyclerView recyclerView;
	private RecyclerView.LayoutManager layoutManager;
	private AppWallAdapter adapter;
	private ArrayList<NativeAd> ads;
	/**
	 * Upper bound on the rows the adapter reports; the parameter and local both named maxAds in
	 * bindAds and onLoaded shadow it.
	 */
	private final int maxAds = 10;

	/*
	 * @see com.ixvozo.ui.general.fragments.ToolkitFragment#getName()
	 */
	@Override
	public String getName() {
		return "AppWallFragment";
	}


	/*
	 * @see com.ixvozo.ui.general.fragments.NavigableFragment#setMenuVisibility(boolean)
	 */
	@Override
	public void setMenuVisibility(boolean menuVisible) {
		// Only asks the cache to prepare ads with no listener, so this call rebuilds no list; it
		// runs whether the fragment becomes visible or hidden.
		loadAppWallAds();
		super.setMenuVisibility(menuVisible);
	}


	/*
	 * @see com.ixvozo.ui.general.fragments.ToolkitFragment#getTitleResId()
	 */
	@Override
	public int getTitleResId() {
		return (AdsResources.string.recommended_for_you);
	}


	/*
	 * (No base declares isDisplayable; nothing calls it.)
	 */
	public boolean isDisplayable() {
		return true;
	}


	/** Ads of the wall asked for and bound since the last (re)load. */
	protected int requestedCount;
	/**
	 * Set in onLoaded to the source count taken before polling, so it can exceed the number of ads
	 * kept after filtering.
	 */
	protected int loadedCount;

	/** Loads the wall's ads (this screen is told when they arrive); align: as the main card first. */
	public void loadAppWall(boolean align, Context context) {
		// Counts every request, whether or not ads later arrive.
		requestedCount++;
		AdCache.getInstance().loadAds(context, "app_wall_1", this);
	}

	/** Asks the cache to fetch the wall's ads again. */
	public void reloadAppWall(boolean align, Context context) {
		requestedCount++;
		AdCache.getInstance().prepareAds(context, "app_wall_1", this);
	}

	/** The wall became visible (or hidden) in its host. */
	public void onVisibilityChanged(boolean visible) {
		if (visible && getActivity() != null) {
			loadAppWall(true, getActivity());
		}
	}

	protected void loadAppWallAds() {
		FragmentActivity activity = getActivity();
		// Without an attached activity there is no context for the cache, so nothing is requested.
		if (getActivity() != null) {
			AdCache cache = AdCache.getInstance();
			cache.prepareAds(activity, "app_wall_1", null);
		}
	}
		
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(AdsResources.layout.app_wall_fragment, container, false);
		// The cache reports back to this fragment through onLoaded or onError.
		AdCache.getInstance().loadAds(getActivity(), "app_wall_1", this);
		return rootView;
	}
	
	
	public class AppWallAdapter extends RecyclerView.Adapter {
		
		private ArrayList<NativeAd> ads;
		public final int viewTypeMain = 0;
		public final int viewTypeSecondary = 1;

		private final int adWidth;
		
		public AppWallAdapter(ArrayList<NativeAd> ads, int adWidth) {
			super();
			this.ads = ads;
			this.adWidth = adWidth;
		}

		public class CardHolder extends RecyclerView.ViewHolder {
            public ImageView adImage;
            public TextView titleView;
            public TextView descriptionView;
            public Button actionButton;
            public ImageView choiceImage;
            public int viewType;

            public CardHolder(View view) {
                super(view);
                adImage = (ImageView)view.findViewById(AdsResources.id.app_wall_ad_image);
                titleView = (TextView)view.findViewById(AdsResources.id.textViewAppWallTitle);
                descriptionView = (TextView)view.findViewById(AdsResources.id.textViewAppWallDescription);
                actionButton = (Button)view.findViewById(AdsResources.id.app_wall_action_button);
                choiceImage = (ImageView)view.findViewById(AdsResources.id.app_wall_app_choice_image);
            }
		}

		
		public CardHolder createHolder(ViewGroup parent, int viewType) {
			int resId;
            if (viewType == viewTypeMain) {
            	resId = AdsResources.layout.app_wall_main_card;
            } else {
            	resId = AdsResources.layout.app_wall_secondary_card;
            }
			View view = LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
			CardHolder holder = new CardHolder(view);
            // Stored because bindHolder chooses the icon view from the holder, not from the
            // position.
            holder.viewType = viewType;
			
            return holder;
		}
		
		
		public void bindHolder(CardHolder holder, int position) {
			
			final NativeAd ad = ads.get(position);
			
            // The SDK shows the icon in the ImageView handed to registerViewForInteraction; the main
            // card's cover has no ImageView form in this SDK (only a MediaView), so adImage keeps its
            // layout drawable there.
            ImageView iconView;
            switch (holder.viewType) {
            case viewTypeMain:
            	iconView = null;
            	break;

            case viewTypeSecondary:
            default:
            	iconView = holder.adImage;
            	break;
            }
            

			
			holder.titleView.setText(ad.getAdvertiserName());
			holder.descriptionView.setText(ad.getAdBodyText());
			holder.actionButton.setText(ad.getAdCallToAction());
			
			ad.registerViewForInteraction(holder.actionButton, null, iconView);
			
            holder.choiceImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                	// Opens the ad's choices link only when TextLinkUtil allows links for this
                	// activity; otherwise a toast says no browser is available.
                	if (TextLinkUtil.enableLinks(getActivity())) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(ad.getAdChoicesLinkUrl()));
                        startActivity(intent);
                  	} else {
                  		Toast.makeText(getActivity().getApplicationContext(), AdsResources.string.browser_is_not_available_toast, Toast.LENGTH_LONG).show();
                  	}
                }
            });					
			
            // 0 means no measuring button had a width, and the layout's own width is kept.
            if (adWidth != 0) {
		        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.actionButton.getLayoutParams();
		        params.width = adWidth;
		        holder.actionButton.setLayoutParams(params);
            }
		}
		
		
		@Override
		public int getItemViewType(int position) {
            // Position 0 gets the main card and every later position gets a secondary card.
            if (position == 0) {
            	return viewTypeMain;
            }
            return viewTypeSecondary;
        }

		
		@Override
		public int getItemCount() {
			// Caps the row count at the field maxAds (10): 14 ads show 10 rows, and 3 ads show 3.
			return ads.size() <= maxAds ? ads.size() : maxAds;
		}


		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			bindHolder((CardHolder) holder, position);
		}


		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return createHolder(parent, viewType);
		}

	}
	
	
	private void bindAds(AdSource adSource, int maxAds) {
		
		ads = new ArrayList<NativeAd>(maxAds);
		// Polls as many times as the source's count. Ads lacking an advertiser name or
		// call-to-action are dropped, so the list can be shorter than the count.
		for (int i = 0; i < maxAds; ++i) {
			NativeAd ad = adSource.pollAd();
        	if ((ad != null)
        			&& (ad.getAdvertiserName() != null)
        			&& (ad.getAdCallToAction() != null)) {
        		ads.add(ad);
        	}
		}
		
		// The root layout's buttons receive the call-to-action texts so their widths can be measured
		for (int i = 0; i < ads.size(); ++i) {
			NativeAd ad = ads.get(i);
			ViewGroup viewGroup = (ViewGroup) rootView;
			// Pairs ad i with root child i, so only children at the first indexes that are Buttons
			// get a text. They stay INVISIBLE, which lets them take up space for measuring without
			// being seen.
			View child = viewGroup.getChildAt(i);
			if (child instanceof Button) {
				Button button = (Button) child;
				button.setText(ad.getAdCallToAction());
				button.setVisibility(View.INVISIBLE);
			}
		}
		
		// Widths are known only after the next layout pass, so the list is built there instead of
		// here.
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener());
		
	}


	// Hides the measuring buttons and builds the list with the widest button width
	private class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{

		@Override
		public void onGlobalLayout() {
			
			int maxWidth = 0;
			for (int i = 0; i < ((ViewGroup) rootView).getChildCount(); ++i) {
				View child = ((ViewGroup) rootView).getChildAt(i);
				if (child instanceof Button) {
					Button button = (Button) child;
					// Any Button child that is not GONE counts, including ones that got no text.
					// Example: widths 120, 180 and 150 give maxWidth 180.
					int currWidth = button.getVisibility() == View.GONE ? 0 : button.getWidth();
					if (maxWidth < currWidth) {
						maxWidth = currWidth;
					}
					// Hiding every measuring button removes it from the layout once the list is
					// shown.
					button.setVisibility(View.GONE);
				}
			}

			recyclerView = (RecyclerView) rootView.findViewById(AdsResources.id.recycler_view);
			layoutManager = new LinearLayoutManager(getContext());
	        recyclerView.setLayoutManager(layoutManager);
			// The adapter keeps a reference to the ads list filled in bindAds.
			adapter = new AppWallAdapter(ads, maxWidth);
			recyclerView.setAdapter(adapter);
			
			// Removing the listener makes this run once per bindAds; otherwise each later layout
			// pass would rebuild the adapter.
			rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			
		}
		
	}


	@Override
	public void onLoaded(String placement, AdSource adSource) {
		Logger.logWithTag("AppWallFragment", "onAdsLoaded");
		int maxAds = adSource.getCount();
		// An empty source leaves the previous list and loadedCount untouched.
		if (maxAds > 0) {
    		bindAds(adSource, maxAds);
    		loadedCount = maxAds;
		}
	}


	@Override
	public void onError(String placement, String error) {
		
	}

}
