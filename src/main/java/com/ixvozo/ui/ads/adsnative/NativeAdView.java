/*
 * A FrameLayout that renders one native ad from any of four ad networks by acting as a visitor.
 * Each visit pulls the network's ad object and reports a null ad through the listener. It
 * re-inflates the layout for the ad's display type only when that type differs from the one held
 * in adType, then fills the title, subtitle, call-to-action, icon and background. It also sets up
 * the remove-ads control, shows either the attribution label or the AdChoices icon, and registers
 * the click area with the network SDK. Remove-ads taps come back through the popup or the X button
 * as onError calls on the remove-ads callback. Background height follows the image's aspect ratio
 * on the next pre-draw.
 */
package com.ixvozo.ui.ads.adsnative;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.services.ModuleManager;
import com.ixvozo.toolkit.config.ConfigManager;
import com.ixvozo.ui.ads.FacebookNativeAd;
import com.ixvozo.ui.ads.FlurryNativeAd;
import com.ixvozo.ui.ads.GoogleAppInstallNativeAd;
import com.ixvozo.ui.ads.GoogleContentNativeAd;
import com.ixvozo.ui.ads.NativeAdVisitor;
import com.ixvozo.ui.ads.image.GlideImageLoader;
import com.ixvozo.ui.ads.image.ImageLoadCallback;
import com.ixvozo.ui.general.R;
import com.ixvozo.ui.general.loader.LinkUtils;
import com.ixvozo.ui.general.popup.OverflowPopup;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeAsset;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.ArrayList;

public class NativeAdView extends FrameLayout implements
		NativeAdVisitor,
		OverflowPopup.ActionListener {

	/**
	 * Starts at -1, so the first visit re-inflates unless the ad's display type is also -1. Any
	 * value with no case in getLayoutResource falls back to the default list layout.
	 */
	private int adType = -1;
	/**
	 * Zero, the value left by the one-argument constructor, means no override. A positive value is
	 * a layout resource that replaces the type's layout for every ad type.
	 */
	private int layoutOverride;

	/**
	 * Receives null-ad errors and the ready signal that the Facebook and Google visits send after
	 * binding.
	 */
	private NativeAdsListener nativeAdsListener;
	/**
	 * Recreated on each configureMenuButton call when the popup style is chosen.
	 */
	private RemoveAdsMenuListener menuListener;
	/**
	 * Gets remove-ads requests as onError calls tagged REMOVE_ADS_BUTTON or X_BUTTON, not as real
	 * errors.
	 */
	private NativeAdCallback removeAdsListener;

	// ui elements
	private ImageView backgroundImage;
	/**
	 * These view fields are reassigned on every inflate. If the new layout lacks an id, the
	 * matching field becomes null.
	 */
	private ImageView iconView;

	private TextView titleView;
	private TextView subtitleView;
	private TextView attributionView;
	private TextView appOfTheDayTitle;

	private ImageView menuButton;
	private ImageView xButton;

	private Button ctaButton;
	private MediaView mediaView;
	private ImageView choiceImage;
	private LinearLayout choiceContainer;

	private View mainView;
	/**
	 * The main click target: Facebook registers it for interaction, and the Google ad views use it
	 * as their call-to-action view.
	 */
	private View dataContainer;

	/**
	 * Only the Facebook path forwards clicks here.
	 */
	private AdClickListener adClickListener;


	public NativeAdView(Context context) {
		super(context);
	}

	public NativeAdView(Context context, int layoutOverride) {
		super(context);
		this.layoutOverride = layoutOverride;
	}

	/**
	 * Replaces this view's children with the chosen layout and looks up every view by id. Each
	 * layout must contain nativeAdsMenu, because it is shown right away; configureMenuButton may
	 * hide it again later.
	 */
	private void inflateViews(Context context, int currentType) {

		// With an override, the app-of-the-day check below compares the override and not the
		// type's layout.
		if (layoutOverride > 0) {
			currentType = layoutOverride;
		}

		inflate(context, currentType, this);

		backgroundImage = (ImageView) findViewById(R.id.ad_bg);
		choiceImage = (ImageView) findViewById(R.id.app_wall_app_choice_image);// app
																				// choices
		choiceContainer = (LinearLayout) findViewById(R.id.adChoiceContainer);
		iconView = (ImageView) findViewById(R.id.icon);

		menuButton = (ImageView) findViewById(R.id.nativeAdsMenu);
		menuButton.setVisibility(View.VISIBLE);

		titleView = (TextView) findViewById(R.id.title);
		subtitleView = (TextView) findViewById(R.id.subtitle);

		ctaButton = (Button) findViewById(R.id.button_call_to_action);
		mediaView = (MediaView) findViewById(R.id.ad_media_view);
		mainView = findViewById(R.id.ad_main_view);
		attributionView = (TextView) findViewById(R.id.google_ad_attribution);

		dataContainer = findViewById(R.id.ad_data_container);

		if (currentType == R.layout.app_of_the_day_ad_item) {
			appOfTheDayTitle = (TextView) findViewById(R.id.app_of_the_day_title);
		}
	}

	/**
	 * True shows the Google attribution label and hides the AdChoices container; false does the
	 * reverse. Either view may be missing from the layout.
	 */
	private void setAddIconsAsGoogle(boolean value) {
		if (choiceContainer != null) {
			choiceContainer.setVisibility(value ? View.GONE : View.VISIBLE);
		}

		if (attributionView != null) {
			attributionView.setVisibility(value ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Converts 20dp to pixels for the side padding; for example, density 2.0 gives 40px left and
	 * right and no top or bottom padding.
	 */
	public void applyPadding() {
		float density = getResources().getDisplayMetrics().density;
		int padding = Math.round(20 * density);
		setPadding(padding, 0, padding, 0);
	}

	public void setRemoveAdsListener(NativeAdCallback removeAdsListener) {
		this.removeAdsListener = removeAdsListener;
	}

	public void setAdClickListener(AdClickListener adClickListener) {
		this.adClickListener = adClickListener;
	}

	// ====== menu related stuff =====
	private void reportError(String msg) {
		Logger.logError(msg);
		if (nativeAdsListener != null) {
			nativeAdsListener.onAdError(msg);
		}
	}

	/**
	 * Only the remove-ads item counts. It goes to the callback's onError with a tag, which lets
	 * the host tell a popup request from an X-button tap.
	 */
	@Override
	public void onSelected(String identifier, Object object) {
		if (identifier.equals(this.getContext().getApplicationContext()
				.getString(R.string.native_ads_remove_ads))) {
			if (removeAdsListener != null) {
				removeAdsListener.onError("REMOVE_ADS_BUTTON");
			} else {
				Logger.logError("Remove ads listener is null");
			}
		}
	}

	public void setNativeAdsListener(NativeAdsListener nativeAdsListener) {
		this.nativeAdsListener = nativeAdsListener;
	}

	// === interfaces for display ==
	public interface NativeAdsListener {
		void onAdError(final String errorCause);

		void onAdReady();
	}


	// === visitor pattern impl ===

	@Override
	public void visit(FacebookNativeAd facebookNativeAd) {
		final com.facebook.ads.NativeAd nativeAd = facebookNativeAd
				.getNativeAd();
		if (nativeAd == null) {
			reportError("Cannot initiate view with null ad");
			return;
		}

		// The display type decides which layout is used. Two ads of the same type reuse the views
		// already inflated and only rebind content.
		int currentType = facebookNativeAd.getDisplayType();
		Logger.log("AvgNativeAdsCache - Starting Display facebook ad, currentType=" + adType ,
                ", the wanted type is: " + currentType);
		if (adType != currentType) {
			adType = currentType;
			Logger.log("AvgAdView", "currentType = " + adType);
			removeAllViews();
			inflateViews(getContext(), getLayoutResource());
		}

		updateAppOfTheDayTitle();

		ctaButton.setText(nativeAd.getAdCallToAction());
		titleView.setText(nativeAd.getAdvertiserName());
		subtitleView.setText(nativeAd.getAdLinkDescription());

		// Audience Network 5 draws the icon and the cover (image or video) itself, into the icon
		// view and the media view handed to registerViewForInteraction below; the static
		// background is not used for its ads.
		NativeAdBase.Image coverImage = nativeAd.getAdCoverImage();
		mediaView.setVisibility(VISIBLE);
		backgroundImage.setVisibility(GONE);

		// The pre-draw listener runs once and sizes the background to the cover image's reported
		// width and height.
		final ViewTreeObserver.OnPreDrawListener preDrawListener = createPreDrawListener(
				coverImage.getWidth(), coverImage.getHeight());
		getViewTreeObserver().addOnPreDrawListener(preDrawListener);

		// register for ad click
		nativeAd.registerViewForInteraction(dataContainer, mediaView, iconView);

		configureMenuButton();
		setAddIconsAsGoogle(false);

		// Runs after the AdChoices container was made visible above, so it can hide it again when
		// the ad has no AdChoices link.
		setAddchoiceIcon(nativeAd);

		// Replaces any listener set on this ad before. Only clicks are acted on, by passing them
		// to adClickListener.
		nativeAd.setAdListener(new NativeAdListener() {
			@Override
			public void onError(Ad ad, AdError error) {
				// Ad error callback
			}

			@Override
			public void onAdLoaded(Ad ad) {
				// Ad loaded callback
			}

			@Override
			public void onAdClicked(Ad ad) {
				if (adClickListener != null) {
					adClickListener.onAdClicked2(ad);
				}
			}

			@Override
			public void onLoggingImpression(Ad ad) {
			}

			@Override
			public void onMediaDownloaded(Ad ad) {
			}
		});

		// Fires right after binding, before any media has finished loading.
		if (nativeAdsListener != null) {
			nativeAdsListener.onAdReady();
		}

	}

	private void updateAppOfTheDayTitle() {
		if (appOfTheDayTitle != null) {
			String eventName = getResources().getString(R.string.app_of_the_day_text);
			appOfTheDayTitle.setText(eventName);
		}
	}

	/**
	 * With no AdChoices URL, only the container is hidden. Otherwise the container's visibility is
	 * left as it was, and the icon opens the URL in a browser. A null ad takes the else branch,
	 * and the click handler checks for null again.
	 */
	private void setAddchoiceIcon(final com.facebook.ads.NativeAd nativeAd) {

		boolean value = nativeAd != null && TextUtils.isEmpty(nativeAd.getAdChoicesLinkUrl());
		if (value) {
			if (choiceContainer != null) {
				choiceContainer.setVisibility(View.GONE);
			}
		} else {

			choiceImage.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Links may be switched off; in that case a toast is shown instead of a
					// browser. The new-task flag is required because the view's context may not be
					// an Activity.
					if (LinkUtils.enableLinks(getContext())) {
						if ((nativeAd != null)
								&& !(TextUtils.isEmpty(nativeAd.getAdChoicesLinkUrl()))) {
							Intent httpIntent = new Intent(
									Intent.ACTION_VIEW);
							httpIntent.setData(Uri.parse(nativeAd.getAdChoicesLinkUrl()));
							httpIntent
									.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							getContext().startActivity(httpIntent);
						}
					} else {
						Toast.makeText(getContext().getApplicationContext(),
								R.string.browser_is_not_available_toast,
								Toast.LENGTH_LONG).show();
					}
				}
			});
		}
	}

	@Override
	public void visit(GoogleContentNativeAd googleContentNativeAd) {

		com.google.android.gms.ads.formats.NativeContentAd ad = (com.google.android.gms.ads.formats.NativeContentAd) googleContentNativeAd
				.getAd();
		if (ad == null) {
			reportError("Cannot initiate view with null ad");
			return;
		}

		Logger.log("AvgNativeAdsCache - Starting Display Google ad content, currentType=" + adType);

		// Re-inflates whenever the ad's display type differs from the current one.
		if (adType != googleContentNativeAd.getDisplayType()) {
			adType = googleContentNativeAd.getDisplayType();
			Logger.log("AvgAdView", "currentType = " + adType);

			removeAllViews();
			inflateViews(getContext(), getLayoutResource());
		}

		// set button text
		ctaButton.setText(ad.getCallToAction());

		// The headline may carry HTML, which Html.fromHtml turns into styled text. On any
		// exception the raw headline is used instead.
		try {
			Spanned headlineFixed = Html.fromHtml(ad.getHeadline().toString());
			titleView.setText(headlineFixed);
		} catch (Exception e1) {
			e1.printStackTrace();
			titleView.setText(ad.getHeadline());
		}
		subtitleView.setText(ad.getBody());

		// An empty or null body falls back to a subtitle string in the ad's extras, if there is
		// one.
		if (TextUtils.isEmpty(ad.getBody())) {
			Bundle extras = ad.getExtras();
			setSubtitleFromExtras(extras);
		}

		setGoogleContentNativeAdIcon(ad);

		// Shows the image drawable the SDK has already loaded, at once. The Glide download below
		// then replaces it and triggers the height adjustment.
		displayBackground(backgroundImage, ad);

		configureMenuButton();
		setAddIconsAsGoogle(true);

		if (ad.getImages() != null && ad.getImages().get(0) != null) {
			Uri backgroundImageUrl = ad.getImages().get(0).getUri();
			Logger.log("AvgAdView", " backgroundImageUrl = " + backgroundImageUrl);
			GlideImageLoader.downloadAndDisplay(getContext(),
					backgroundImageUrl, backgroundImage, getImageLoadedListener());

		}

		// The layout must contain a NativeContentAdView. Taps on the data container count as
		// call-to-action clicks, and the button itself is made non-clickable so taps go through
		// the container.
		NativeContentAdView addView = (NativeContentAdView) findViewById(R.id.nativeContentAdView);
		if (addView != null) {
			addView.setNativeAd(ad);
			addView.setClickable(true);
			addView.setCallToActionView(dataContainer);// main view for the data
			ctaButton.setClickable(false);

			addView.setNativeAd(ad);
		} else {
			Logger.logError("error, invalid layout");
		}

		if (nativeAdsListener != null) {
			nativeAdsListener.onAdReady();
		}
	}

	/**
	 * App-install ads supply an icon, while content ads supply a logo; both go through
	 * setGoogleAdIcon.
	 */
	private void setGoogleInstallAdIcon(NativeAppInstallAd googleNativeAd) {
		setGoogleAdIcon(googleNativeAd.getIcon());
	}

	private void setGoogleContentNativeAdIcon(NativeContentAd googleNativeAd) {
		setGoogleAdIcon(googleNativeAd.getLogo());
	}

	/**
	 * Types 5 and 6 map to the charge-screen Google layouts, which hide the icon. So does a
	 * missing image. Otherwise the icon is loaded with no callback, so no resizing follows.
	 */
	private void setGoogleAdIcon(NativeAd.Image iconImage) {
		// the google charge screen layouts show no icon
		if (adType == 6
				|| adType == 5
				|| iconImage == null) {
			Logger.log("AvgAdView", "null icon, hiding view");
			iconView.setVisibility(View.GONE);
			return;
		}

		Logger.log("AvgAdView",
				"googleAd.getLogo = " + iconImage.getUri());

		GlideImageLoader.downloadAndDisplay(getContext(),
				iconImage.getUri(), iconView, null);
		iconView.setVisibility(View.VISIBLE);
	}

	/**
	 * Types 5, 6 and 7 are the charge-screen layouts, which get no remove-ads control at all. For
	 * the others, the removeAdsButton config value picks the style: x_button gives the X button,
	 * and any other value, including the default menu, gives the popup menu.
	 */
	private void configureMenuButton() {

		//dont support menu for charge screen ads
		if (adType == 6
				|| adType == 5
                || adType == 7) {
			Logger.log("AvgAdView",
					"hiding menu button for Google charging screen ads");
			menuButton.setVisibility(View.GONE);
			return;
		}

		ConfigManager configManager = ModuleManager.INSTANCE
				.getModule(ConfigManager.class);
		String btn = configManager.getConfigStore().getStringOr(
                86000, "removeAdsButton",
                "menu");
		boolean isXButton = btn
				.equals("x_button");

		if (isXButton) {
			setupXButton();
		} else {
			menuListener = new RemoveAdsMenuListener();
			menuButton.setOnClickListener(menuListener);
		}
	}

	/**
	 * If the layout has no menu_x_button, the menu button stays as it was inflated and gets no new
	 * listener here.
	 */
	private void setupXButton() {
		xButton = (ImageView) findViewById(R.id.menu_x_button);
		if (xButton != null) {
			menuButton.setVisibility(View.GONE);

			xButton.setVisibility(View.VISIBLE);
			xButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					if (removeAdsListener != null) {
						removeAdsListener
								.onError("X_BUTTON");
					}
				}
			});
		}
	}

	/**
	 * Logs and returns on a null view or ad, or when the first image has no drawable. Otherwise
	 * the drawable is shown right away.
	 */
	private void displayBackground(ImageView imageView,
			NativeContentAd contentAd) {
		Logger.log("AvgAdView", "displayGoogleNativeAdBackground() called with: " +
                "imageView = [" + imageView + "], contentAd = [" + contentAd + "] "
                + "ad Headline = " + contentAd.getHeadline());

		if (imageView == null || contentAd == null) {
			Logger.log("AvgAdView", "null view or ad, aborting display");

			return;
		}

		NativeAd.Image image = contentAd.getImages().get(0);
		Logger.log("AvgAdView",
				"googleAd.getImages = " + contentAd.getImages());
		if (image == null || image.getDrawable() == null) {
			Logger.log("AvgAdView", "no image for ad, aborting display");
			return;
		} else {
			imageView.setImageDrawable(image.getDrawable());
		}
	}

	// listens for the background image load event and adjusts the views size
	// when the image has loaded.
	private ImageLoadCallback getImageLoadedListener() {
		return new ImageLoadCallback() {
			@Override
			public void onImageReady(Drawable drawable) {
				getViewTreeObserver().addOnPreDrawListener(
						createPreDrawListener(drawable.getIntrinsicWidth(),
								drawable.getIntrinsicHeight()));
			}
		};
	}

	/**
	 * The listener removes itself on the first pre-draw, so it adjusts the height only once.
	 * Height is the measured width divided by width over height; for a 1200x628 image and a
	 * 1080px-wide view, the ratio is about 1.911 and the height becomes 565. Returning false
	 * cancels that drawing pass. That happens when a size is not positive or there is no
	 * background view.
	 */
	private ViewTreeObserver.OnPreDrawListener createPreDrawListener(final int imageWidth,
			final int imageHeight) {
		return new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				getViewTreeObserver().removeOnPreDrawListener(this);

				// scale the background height to the image's aspect ratio
				if (imageWidth > 0 && imageHeight > 0) {
					float aspectRatio = (float) imageWidth / imageHeight;
					if (aspectRatio > 0 && backgroundImage != null) {
						ViewGroup.LayoutParams params = backgroundImage
								.getLayoutParams();

						params.height = (int) (backgroundImage
								.getMeasuredWidth() / aspectRatio);

						backgroundImage.setLayoutParams(params);
						return true;
					}
				}
				return false;
			}
		};
	}

	@Override
	public void visit(GoogleAppInstallNativeAd googleAppInstallNativeAd) {

		com.google.android.gms.ads.formats.NativeAppInstallAd ad = (com.google.android.gms.ads.formats.NativeAppInstallAd) googleAppInstallNativeAd
				.getAd();
		if (ad == null) {
			reportError("Cannot initiate view with null ad");
			return;
		}

		Logger.log("AvgNativeAdsCache - Starting Display google app install ad, currentType=" + adType);

		// Re-inflates whenever the ad's display type differs from the current one.
		if (adType != googleAppInstallNativeAd.getDisplayType()) {
			adType = googleAppInstallNativeAd.getDisplayType();
			Logger.log("AvgAdView", "currentType = " + adType);

			removeAllViews();
			inflateViews(getContext(), getLayoutResource());
		}

		// set button text
		ctaButton.setText(ad.getCallToAction());

		titleView.setText(ad.getHeadline());
		subtitleView.setText(ad.getBody());

		if (TextUtils.isEmpty(ad.getBody())) {
			Bundle extras = ad.getExtras();
			setSubtitleFromExtras(extras);
		}

		setGoogleInstallAdIcon(ad);

		if (ad.getImages() != null && ad.getImages().get(0) != null) {
			Uri backgroundImageUrl = ad.getImages().get(0).getUri();
			Logger.log("AvgAdView", " backgroundImageUrl = " + backgroundImageUrl);
			GlideImageLoader.downloadAndDisplay(getContext(),
					backgroundImageUrl, backgroundImage, getImageLoadedListener());

		}

		configureMenuButton();
		setAddIconsAsGoogle(true);

		// The layout must contain a NativeAppInstallAdView, wired the same way as the content
		// view.
		NativeAppInstallAdView addView = (NativeAppInstallAdView) findViewById(R.id.nativeAppInstallAdView);
		if (addView != null) {
			addView.setClickable(true);
			addView.setCallToActionView(dataContainer);// main view for the data
			ctaButton.setClickable(false);

			addView.setNativeAd(ad);
		} else {
			Logger.logError("error, invalid layout");
		}

		if (nativeAdsListener != null) {
			nativeAdsListener.onAdReady();
		}

	}

	/**
	 * The subtitle extra must be a String, or the cast throws. A missing key leaves the subtitle
	 * as it was.
	 */
	private void setSubtitleFromExtras(Bundle extras) {
		if (extras != null && extras.containsKey("subtitle")) {
			String subtitle = (String) extras.get("subtitle");
			subtitleView.setText(subtitle);
		}
	}

	@Override
	public void visit(FlurryNativeAd flurryNativeAd) {
		FlurryAdNative flurryAd = flurryNativeAd
				.getFlurryAd();
		if (flurryAd == null) {
			reportError("Cannot initiate view with null ad");
			return;
		}

		int currentType = flurryNativeAd.getDisplayType();
		Logger.log("AvgNativeAdsCache - Starting Display Yahoo ad, currentType=" + adType ,
                ", the wanted type is: " + currentType);
		if (adType != currentType) {
			adType = currentType;
			Logger.log("AvgAdView", "currentType = " + adType);
			removeAllViews();
			inflateViews(getContext(), getLayoutResource());
		}

		updateAppOfTheDayTitle();

		FlurryAdNativeAsset cta = flurryAd.getAsset("callToAction");
		String buttonText = cta.getValue();
		ctaButton.setText(buttonText);

		// A missing or empty headline or source is shown as empty text, not left over from an
		// earlier ad.
		FlurryAdNativeAsset heading = flurryAd.getAsset("headline");
		if (heading == null || TextUtils.isEmpty(heading.getValue())) {
			titleView.setText("");
		} else {
			titleView.setText(heading.getValue());
		}

		FlurryAdNativeAsset sourceField = flurryAd
				.getAsset("source");
		if (sourceField == null || TextUtils.isEmpty(sourceField.getValue())) {
			subtitleView.setText("");
		} else {
			subtitleView.setText(sourceField.getValue());
		}

		// Fetch required assets and render them to views.
		FlurryAdNativeAsset hqBannerAsset = flurryAd
				.getAsset("secHqImage");

		// The high-quality image is required. Without it, the view removes all its children and
		// returns without telling the listener.
		if (hqBannerAsset != null) {
			hqBannerAsset.loadAssetIntoView(backgroundImage);

			FlurryAdNativeAsset secondaryIcon = flurryAd
					.getAsset("secBrandingLogo");
			if (secondaryIcon != null) {
				iconView.setVisibility(VISIBLE);
				secondaryIcon.loadAssetIntoView(iconView);
			} else {
				iconView.setVisibility(View.GONE);
			}

			// register the flurry ad tracking view
			flurryAd.removeTrackingView();
			flurryAd.setTrackingView(NativeAdView.this);

			configureMenuButton();
			setAddIconsAsGoogle(false);

			// link the choice icon to the yahoo privacy policy
			choiceImage.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					String urlToLoad = "https://policies.yahoo.com/us/en/yahoo/privacy/index.htm";
					if (LinkUtils.enableLinks(getContext())) {

						Intent httpIntent = new Intent(Intent.ACTION_VIEW);
						httpIntent.setData(Uri.parse(urlToLoad));
						httpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						getContext().startActivity(httpIntent);

					} else {
						Toast.makeText(getContext().getApplicationContext(),
								R.string.browser_is_not_available_toast,
								Toast.LENGTH_LONG).show();
					}
				}
			});

		} else {
			removeAllViews();
		}
	}

	// maps the current display type to its layout
	private int getLayoutResource() {
		Logger.log("AvgAdView", "getLayoutResource() currentType: " + adType);
		switch (adType) {

		case 1:
			return R.layout.view_google_ad_app_install_content;
		case 2:
			return R.layout.view_google_ad_content;

		case 3:
			return R.layout.app_of_the_day_ad_item;
		case 4: {
			return R.layout.old_listview_ad_item;
		}
		case 5: {
			return R.layout.charge_screen_google_native_ad_app_install_layout;
		}
		case 6: {
			return R.layout.charge_screen_google_native_ad_content_layout;
		}
        case 7: {
            return R.layout.charge_screen_fb_yahoo_native_ad_layout;
        }
		default:
			return R.layout.listview_ad_item;

		}

	};

	/**
	 * Opens a popup anchored on the tapped button, with one remove-ads item sized from dimension
	 * resources. This view is passed as the popup's action listener, so a selection comes back
	 * through onSelected.
	 */
	private class RemoveAdsMenuListener implements OnClickListener {

		@Override
		public void onClick(View v) {

			Context applicationContext = getContext()
					.getApplicationContext();
			int width = (int) applicationContext.getResources().getDimension(
					R.dimen.menu_text_2x_width);
			int height = (int) applicationContext.getResources().getDimension(
					R.dimen.menu_text_height);
			int paddingLeft = (int) applicationContext.getResources()
					.getDimension(R.dimen.menu_text_padding_left);

			ArrayList<Integer> items = new ArrayList<>();
			items.add(R.string.native_ads_remove_ads);

			OverflowPopup remove_ads_popup = new OverflowPopup(
					applicationContext, NativeAdView.this, v, width, height,
					paddingLeft, items);
			remove_ads_popup.show();

		}

	}

	/**
	 * Called with the Facebook ad when that ad reports a click.
	 */
	public interface AdClickListener {
		void onAdClicked2(Ad ad);
	}
}
