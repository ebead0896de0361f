/*
 * AccountComponent as Dagger builds it: every object comes from the one AvastAccountModule given
 * to the builder.
 */
package com.avast.android.account.internal.dagger;

import com.avast.android.account.AvastAccountManager;
import com.avast.android.account.AvastAccountManager_MembersInjector;
import com.avast.android.account.internal.account.AccountChangedReceiver;

public final class DaggerAccountComponent implements AccountComponent {

    private final AvastAccountModule module;

    private DaggerAccountComponent(Builder builder) {
        this.module = builder.module;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(AvastAccountManager manager) {
        AvastAccountManager_MembersInjector.setConnectionManager(manager, module.provideConnectionManager());
        AvastAccountManager_MembersInjector.setContext(manager, module.provideContext());
        AvastAccountManager_MembersInjector.setState(manager, module.providePrefs());
        AvastAccountManager_MembersInjector.setGoogleIdentityProvider(manager, module.provideGoogleIdentityProvider());
    }

    @Override
    public void inject(AccountChangedReceiver receiver) {
        receiver.connectionManager = module.provideConnectionManager();
        receiver.prefs = module.providePrefs();
        receiver.config = module.provideConfig();
    }

    public static final class Builder {
        private AvastAccountModule module;

        private Builder() {
        }

        public Builder avastAccountModule(AvastAccountModule module) {
            if (module == null) {
                throw new NullPointerException("avastAccountModule");
            }
            this.module = module;
            return this;
        }

        public AccountComponent build() {
            if (module == null) {
                throw new IllegalStateException(AvastAccountModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAccountComponent(this);
        }
    }
}
