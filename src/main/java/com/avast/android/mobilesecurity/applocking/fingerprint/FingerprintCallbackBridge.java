/*
 * Turns the authenticator's listener callbacks into FingerprintAuthenticatedEvent posts on the
 * EventBus. A success becomes a successful, not-locked event carrying the localized success text.
 * Every other message becomes a failed event that keeps the locked flag and the text it was given.
 */
package com.avast.android.mobilesecurity.applocking.fingerprint;

import android.content.Context;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.EventBus;

public class FingerprintCallbackBridge implements FingerprintAuthenticator.FingerprintListener {

    private Context mContext;
    private EventBus mEventBus;

    public FingerprintCallbackBridge(Context context, EventBus eventBus) {
        mContext = context;
        mEventBus = eventBus;
    }

    @Override
    public void onSuccess() {
        mEventBus.post(new FingerprintAuthenticatedEvent(true, false, mContext.getString(R.string.fingerprint_success)));
    }

    @Override
    public void onMessage(boolean isLocked, CharSequence message) {
        mEventBus.post(new FingerprintAuthenticatedEvent(false, isLocked, message));
    }
}
