/*
 * Binds the interfaces whose implementation depends on the product flavor to this flavor's
 * classes.
 */
package com.avast.android.mobilesecurity.flavored;

import com.avast.android.mobilesecurity.app.eula.UrlSpanApplier;
import com.avast.android.mobilesecurity.app.help.FaqInputStreamSource;
import com.avast.android.mobilesecurity.app.main.ApplicationContextHolder;
import com.avast.android.mobilesecurity.app.settings.ChargingScreenChecker;
import com.avast.android.mobilesecurity.base.AppStartupGate;
import com.obvivik.tablet.billing.AppLockingUpgradeHandler;
import com.obvivik.tablet.billing.LinkClickHandler;
import com.obvivik.tablet.billing.PostEulaController;
import com.obvivik.tablet.billing.MatrixCardResolver;
import com.obvivik.tablet.billing.NetworkThreatHandler;
import com.obvivik.tablet.billing.ReadyChecker;
import com.obvivik.tablet.billing.SettingsRowsBinder;
import com.obvivik.tablet.billing.StateChangeListener;
import com.obvivik.tablet.billing.StreamSource;
import com.obvivik.tablet.billing.ToggleableState;
import com.obvivik.tablet.billing.ViewActionListener;

import dagger.Module;
import dagger.Provides;

@Module
public class FlavoredModule {

    @Provides
    public LinkClickHandler provideLinkClickHandler(UrlSpanApplier applier) {
        return applier;
    }

    @Provides
    public PostEulaController providePostEulaController(ApplicationContextHolder holder) {
        return holder;
    }

    @Provides
    public StreamSource provideStreamSource(FaqInputStreamSource source) {
        return source;
    }

    @Provides
    public ToggleableState provideToggleableState(AppStartupGate gate) {
        return gate;
    }

    @Provides
    public ReadyChecker provideReadyChecker(ChargingScreenChecker checker) {
        return checker;
    }

    @Provides
    public NetworkThreatHandler provideNetworkThreatHandler(MatrixCardResolver resolver) {
        return resolver;
    }

    @Provides
    public StateChangeListener provideStateChangeListener(AppLockingUpgradeHandler handler) {
        return handler;
    }

    @Provides
    public ViewActionListener provideViewActionListener(SettingsRowsBinder binder) {
        return binder;
    }
}
