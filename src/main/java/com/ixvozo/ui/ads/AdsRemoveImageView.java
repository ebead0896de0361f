/*
 * Shows a "remove ads" image chosen by the default locale's language and starts hidden. As an
 * ads-state listener, it becomes visible only while onAdsStateChanged reports that an ad is shown.
 */
package com.ixvozo.ui.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.ixvozo.toolkit.ads.AdsManager;
import com.ixvozo.ui.general.R;

import java.util.Locale;

public class AdsRemoveImageView extends ImageView implements AdsManager.AdsStateListener {

	public AdsRemoveImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyAdImage();
	}

	public AdsRemoveImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyAdImage();
	}

	public AdsRemoveImageView(Context context) {
		super(context);
		applyAdImage();
	}

	/**
	 * Sets the image for the current language and hides the view
	 */
	private void applyAdImage() {
		// Only the language part of the locale is compared, so en_US and en_GB both get the
		// English image and every other language gets the generic one.
		if (Locale.getDefault().getLanguage().equals("en")) {
			setImageResource(R.drawable.ads_remove_english);
		} else {
			setImageResource(R.drawable.ads_remove_other_languages);
		}
		// Every constructor ends here, so the view stays hidden until the first state change
		// arrives.
		setVisibility(View.GONE);
	}

	@Override
	public void onAdsStateChanged(boolean isAdShown) {
		setVisibility(isAdShown?View.VISIBLE:View.GONE);
	}
}
