/*
 * Makes the feed's app locking card variables ("applocking_lock_sensitive_app",
 * "applocking_lock_another_app"): each one's value is the name of an installed app that could still
 * be locked, picked anew each time a card is resolved, or null when there is none.
 */
package com.obvivik.tablet.billing;

import com.avast.android.feed.cards.variables.AbstractVariableProvider;
import com.avast.android.mobilesecurity.applocking.AppLockPicker;

import javax.inject.Inject;
import javax.inject.Provider;

public class AppLockingVariableFactory {

    private final Provider<AppLockPicker> appLockPicker;

    @Inject
    public AppLockingVariableFactory(Provider<AppLockPicker> appLockPicker) {
        this.appLockPicker = appLockPicker;
    }

    public AbstractVariableProvider<String> create(String name) {
        return new AbstractVariableProvider<String>(name) {
            @Override
            public String getValue() {
                return appLockPicker.get().getRandomAppToLockName();
            }
        };
    }
}
