/*
 * Runs one fingerprint authentication session through the platform FingerprintManager and
 * translates its callbacks for a FingerprintListener. startListening consults the availability
 * checker, creates a fresh CancellationSignal and registers this object as the callback;
 * stopListening cancels that signal. The two share mCancelled, so a lockout error that arrives
 * after a cancel is not passed on. A success reaches onSuccess, while lockout, help and
 * not-recognized cases all become onMessage calls with localized text.
 */
package com.avast.android.mobilesecurity.applocking.fingerprint;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.text.TextUtils;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.dagger.Application;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;

@TargetApi(23)
@AutoFactory
public class FingerprintAuthenticator extends FingerprintManager.AuthenticationCallback {

    private final Context mContext;

    private final FingerprintManager mFingerprintManager;

    private final EventBus mEventBus;

    private final FingerprintAvailabilityChecker mFingerprintAvailabilityChecker;

    private final FingerprintListener mListener;

    /**
     * Assigned by startListening before authenticate is called and cleared by stopListening; while
     * it is null, stopListening does nothing.
     */
    private CancellationSignal mCancellationSignal;

    /**
     * Set just before cancelling and reset on every start, so only errors from the live session
     * reach onAuthenticationError's reporting branch.
     */
    private boolean mCancelled;

    public FingerprintAuthenticator(@Application @Provided Context context, @Provided FingerprintManager fingerprintManager, @Provided EventBus eventBus, @Provided FingerprintAvailabilityChecker fingerprintAvailabilityChecker, FingerprintListener listener) {
        mEventBus = eventBus;
        mContext = context;
        mFingerprintAvailabilityChecker = fingerprintAvailabilityChecker;
        mListener = listener;
        mFingerprintManager = fingerprintManager;
    }

    public void startListening() {
        // Both checks return false below API 23 or on a SecurityException, so on such devices
        // nothing starts and no event is posted.
        if (mFingerprintAvailabilityChecker.isHardwareAvailable() && mFingerprintAvailabilityChecker.hasEnrolledFingerprints()) {
            FeatureTags.appLock.debug("Start listening to fingerprint touch.");

            try {
                mCancellationSignal = new CancellationSignal();
                mCancelled = false;
                // Passes no CryptoObject, flags 0 and a null Handler, and registers this object as
                // the callback for every result of the session.
                mFingerprintManager.authenticate(null, mCancellationSignal, 0, this, null);
            } catch (SecurityException e) {
                // A missing fingerprint permission surfaces as a SecurityException; it is posted
                // straight to the bus as FingerprintRejectedEvent rather than going through the
                // listener.
                FeatureTags.appLock.debug("Fingerprint permission rejected.");
                mEventBus.post(new FingerprintRejectedEvent());
            }
        } else {
            FeatureTags.appLock.debug("Fingerprint not available.");
        }

    }

    public void stopListening() {
        if (mCancellationSignal != null) {
            FeatureTags.appLock.debug("Stop listening for fingerprint touch.");
            // The flag is raised before cancel() so that an error callback triggered by the
            // cancellation is already filtered out.
            mCancelled = true;
            mCancellationSignal.cancel();
            mCancellationSignal = null;
        }
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        FeatureTags.appLock.debug("On authentication error " + errMsgId + " " + errString);
        // only the lockout after too many failures is reported
        if (!mCancelled && errMsgId == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
            // isLocked is true only here, telling the listener the sensor is temporarily unusable;
            // the platform's own error text is forwarded unchanged.
            mListener.onMessage(true, errString);
        }
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        FeatureTags.appLock.debug("On authentication help " + helpMsgId + " " + helpString);
        String helpMessage = null;
        switch (helpMsgId) {
            case FingerprintManager.FINGERPRINT_ACQUIRED_IMAGER_DIRTY:
                // dirty fingerprint touch
                helpMessage = mContext.getResources().getString(R.string.fingerprint_acquired_dirty);
                break;
            case FingerprintManager.FINGERPRINT_ACQUIRED_INSUFFICIENT:
                // too few contact
                helpMessage = mContext.getResources().getString(R.string.fingerprint_acquired_insufficient);
                break;
            case FingerprintManager.FINGERPRINT_ACQUIRED_PARTIAL:
                // only part of the finger was detected
                helpMessage = mContext.getResources().getString(R.string.fingerprint_touch_only_part);
                break;
            case FingerprintManager.FINGERPRINT_ACQUIRED_TOO_FAST:
                // too fast scan
                helpMessage = mContext.getResources().getString(R.string.fingerprint_touch_too_fast);
                break;
            case FingerprintManager.FINGERPRINT_ACQUIRED_TOO_SLOW:
                // too slow scan
                helpMessage = mContext.getResources().getString(R.string.fingerprint_touch_too_slow);
                break;
            default:
                // fall back to the system message
                helpMessage = (String) helpString;
                break;

        }
        // Nothing is forwarded when the chosen text is null or empty, for example an unlisted help
        // code that comes with no system message.
        if (!TextUtils.isEmpty(helpMessage)) {
            mListener.onMessage(false, helpMessage);
        }
    }

    @Override
    public void onAuthenticationFailed() {
        // A finger was read but not matched; it is reported as a non-lockout message so that the
        // user can try again.
        mListener.onMessage(false, mContext.getResources().getString(R.string.fingerprint_not_recognized));
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        // The AuthenticationResult is ignored; only the fact of success reaches the listener.
        mListener.onSuccess();
    }

    /**
     * Receives the translated results. onMessage may fire many times during one session, for help
     * and failed reads, before onSuccess or a lockout arrives.
     */
    public interface FingerprintListener {

        void onSuccess();

        void onMessage(boolean isLocked, CharSequence message);

    }

}
