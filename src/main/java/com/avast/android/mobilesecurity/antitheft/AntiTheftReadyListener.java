package com.avast.android.mobilesecurity.antitheft;

/**
 * Told once the anti-theft SDK has finished its initialization (AntiTheftSdk's ready callback).
 */
public interface AntiTheftReadyListener {

    void onAntiTheftReady(AntiTheftSdk sdk);
}
