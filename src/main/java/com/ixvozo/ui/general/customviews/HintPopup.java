/*
 * Popup with a single text message on a toast-style background, shown below an anchor view and
 * closed again after a delay.
 */
package com.ixvozo.ui.general.customviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvozo.toolkit.logger.Logger;
import com.ixvozo.ui.general.AdsResources;

public class HintPopup extends PopupWindow {

	private TextView messageView;

	public HintPopup(Context context) {
		super(context);
		// Wrap-content in both directions, so the message text sets the popup's size.
		setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		LayoutInflater inflater = LayoutInflater.from(context);

		View contentView = inflater.inflate(AdsResources.Layouts.popup_hint_layout, null);

		messageView = (TextView) contentView.findViewById(AdsResources.Ids.textViewMessage);

		setBackgroundDrawable(context.getResources().getDrawable(AdsResources.Drawables.toast));
		setContentView(contentView);
	}

	/**
	 * Takes a string resource id, not literal text.
	 */
	public void setMessage(int resourceId) {
		messageView.setText(resourceId);
	}

	public void showThenDismissAfter(View anchor, final long dismissDelay) {
		showAsDropDown(anchor);

		// dismissDelay is in milliseconds and the dismiss runs on the anchor's message queue; if
		// dismiss throws IllegalArgumentException, it is logged instead of propagating.
		anchor.postDelayed(new Runnable() {

			@Override
			public void run() {
				try {
					dismiss();
				} catch (IllegalArgumentException e) {
					Logger.error("popup is not attached to view. cannot dismiss");
				}
			}
		}, dismissDelay);
	}

}
