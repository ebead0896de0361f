/*
 * Answers whether fingerprint unlock can be used, returning false below API 23 or whenever the
 * FingerprintManager throws a SecurityException. The manager is injected lazily, so it is obtained
 * only on first use, and the version checks keep that first use from happening on older platforms.
 */
package com.avast.android.mobilesecurity.applocking.fingerprint;

import android.annotation.TargetApi;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FingerprintAvailabilityChecker {

    private final Lazy<FingerprintManager> fingerprintManager;

    @Inject
    public FingerprintAvailabilityChecker(Lazy<FingerprintManager> fingerprintManager) {
        this.fingerprintManager = fingerprintManager;
    }

    @TargetApi(23)
    public boolean isHardwareAvailable() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        try {
            final FingerprintManager fingerprintManagerInstance = fingerprintManager.get();
            // A null manager from the Lazy counts as no hardware.
            return fingerprintManagerInstance != null && fingerprintManagerInstance.isHardwareDetected();
        } catch (SecurityException e) {
            // consider fingerprint unusable in such a case
            return false;
        }
    }

    @TargetApi(23)
    public boolean hasEnrolledFingerprints() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        try {
            // There is no null check here; startListening calls isHardwareAvailable first, and
            // that call short-circuits this one when the manager is null.
            return fingerprintManager.get().hasEnrolledFingerprints();
        } catch (SecurityException e) {
            return false;
        }
    }


}
