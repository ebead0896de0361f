/*
 * Keeps the state of the Wi-Fi speed check for the whole app: the service sets it, and anyone can
 * read the latest value or observe its changes.
 */
package com.avast.android.mobilesecurity.wifispeedcheck.rx;

import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WifiSpeedCheckStateHolder {

    private final BehaviorSubject<WifiSpeedCheckState> state =
            BehaviorSubject.createDefault(new WifiSpeedCheckState(WifiSpeedCheckState.STATE_IDLE));

    @Inject
    public WifiSpeedCheckStateHolder() {
    }

    public BehaviorSubject<WifiSpeedCheckState> getState() {
        return state;
    }

    public void setState(int newState) {
        state.onNext(new WifiSpeedCheckState(newState));
    }
}
