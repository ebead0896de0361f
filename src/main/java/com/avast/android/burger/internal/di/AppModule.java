/*
 * Holds the application Context given at construction and builds the app-level objects: a
 * preferences-backed BurgerStorage and a VersionRuleSet.
 */
package com.avast.android.burger.internal.di;

import android.content.Context;

import com.avast.android.burger.internal.rules.RuleSet;
import com.avast.android.burger.internal.rules.VersionRuleSet;
import com.avast.android.burger.storage.PreferencesStorage;

public class AppModule {

    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Uses the Context passed in, not the stored field, so the caller decides which Context backs
     * storage. Each call creates a new PreferencesStorage.
     */
    public com.avast.android.burger.storage.BurgerStorage provideStorage(Context context) {
        return new PreferencesStorage(context);
    }

    public RuleSet provideRuleSet() {
        return new VersionRuleSet(null);
    }
}
