/*
 * Keeps the EULA acceptance flag in the app state that AppSettings exposes, and announces
 * acceptance on the EventBus. Setting the flag and posting the event are separate calls, so
 * callers choose whether and when subscribers are told.
 */
package com.avast.android.mobilesecurity.eula;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EulaAcceptanceManager implements EulaHelper {

    private final AppSettings settingsProvider;
    private final EventBus eventBus;

    @Inject
    public EulaAcceptanceManager(EventBus eventBus, AppSettings settingsProvider) {
        this.eventBus = eventBus;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public boolean isEulaAccepted() {
        // The flag is fetched through getAppState() on every call rather than being held here.
        return settingsProvider.getAppState().isEulaAccepted();
    }

    @Override
    public void setEulaAccepted() {
        settingsProvider.getAppState().setEulaAccepted(true);
    }

    @Override
    public void postEulaAcceptedEvent() {
        // Posts a new, empty event each time, so subscribers can only react to its type.
        eventBus.post(new EulaAcceptedEvent());
    }
}
