/*
 * A layout-backed view that shows a reported phone number and calls a DismissCallback when its OK
 * button is tapped. All three constructors inflate the layout, so the setters can be used right
 * after construction.
 */
package com.avast.android.mobilesecurity.callblock.feedback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvivik.tablet.R;

public class CallerSuccessfullyReportedView extends LinearLayout {

	private TextView okButton;
	private TextView phoneNumberView;

	public CallerSuccessfullyReportedView(Context context) {
		super(context);
		init(context);
	}

	public CallerSuccessfullyReportedView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CallerSuccessfullyReportedView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		// The layout is inflated into this LinearLayout first, because the button and number
		// lookups below search its children.
		inflate(context, R.layout.view_caller_successfully_reported, this);
		okButton = (TextView) findViewById(R.id.caller_reported_popup_button_ok);
		phoneNumberView = (TextView) findViewById(R.id.caller_reported_text_view_phone_number);
	}

	public void setDismissCallback(final DismissCallback callback) {
		// Passing null removes the current listener, so tapping OK does nothing afterwards.
		if (callback == null) {
			okButton.setOnClickListener(null);
		}
		else {
			okButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					callback.onDismissed();
				}
			});
		}
	}

	public void setPhoneNumber(String phoneNumber) {
		phoneNumberView.setText(phoneNumber);
	}

	public interface DismissCallback {
		void onDismissed();
	}
}
