/*
 * Builds, once and inside its constructor, a map from provider name to BillingProvider instance.
 * It takes class names from MetaDataHelper and instantiates each one by reflection, through a
 * public no-argument constructor or a public constructor whose only parameter is a Context. A
 * class that cannot be loaded, cast or constructed is logged and left out. Lookups afterwards only
 * read that map, so the set of providers is fixed for the life of the registry.
 */
package com.avast.android.sdk.billing.internal.core.provider;

import android.content.Context;

import com.obvivik.tablet.billing.BillingLog;
import com.avast.android.sdk.billing.interfaces.BillingProvider;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds links to provider modules.
 */
@Singleton
public class ProviderRegistry {

    private final Context context;
    private final MetaDataHelper metaDataHelper;
    /**
     * Keyed by each provider's getName(), not by its class name. If two providers report the same
     * name, only the one put last remains.
     */
    private final Map<String, BillingProvider> providers;

    /**
     * Holds links to provider modules of SDK.
     *
     * @param context {@link Context} of SDK
     * @param metaDataHelper helps to read application meta data
     */
    @Inject
    public ProviderRegistry(Context context, MetaDataHelper metaDataHelper) {
        this.context = context;
        this.metaDataHelper = metaDataHelper;
        this.providers = new HashMap<String, BillingProvider>();

        // Runs last in the constructor, after context and metaDataHelper are assigned, so the
        // registry is already populated when it is handed to StoreResolver or anyone else.
        loadProviders();
    }

    /**
     * @param key Name of provider
     * @return Provider instance
     */
    public BillingProvider getProvider(String key) {
        // Returns null for a name that no loaded provider reported.
        return this.providers.get(key);
    }

    /**
     * @return All provider instances.
     */
    public Collection<BillingProvider> getProviders() {
        // A view backed by the map, not a copy.
        return this.providers.values();
    }

    /**
     * Reads provider class names from android manifest meta data and creates provider instances.
     */
    private void loadProviders() {
        final Collection<String> providerNames = metaDataHelper.getProviderClassNames();
        for (String providerName : providerNames) {
            BillingLog.log.debug("Providers:loadProviders: Loading provider: " + providerName);
            BillingProvider provider = instantiateProvider(providerName);
            // Null means loading failed or no usable constructor was found; that provider is
            // skipped and loading goes on with the next name.
            if (provider != null) {
                providers.put(provider.getName(), provider);
                BillingLog.log.debug(
                        "Providers:loadProviders: Provider added: " + provider.getName() + ", version: " + provider
                                .getVersion() + ".");
            }
        }
    }

    /**
     * Create instance of provider class. Tries to instantiate provider even with constructors with one params as {@link Context}.
     *
     * @param classname Name of provider class.
     * @return Provider instance
     */
    private BillingProvider instantiateProvider(final String classname) {
        try {
            BillingProvider provider = null;

            // getConstructors lists only public constructors, in no guaranteed order, and the
            // first with no parameters or exactly one Context parameter wins. For example, a class
            // with constructors (Context) and (String) is built with the application Context, and
            // a class with only (String) yields null.
            for (final Constructor constructor : Class.forName(classname).getConstructors()) {
                final Class[] paramClasses = constructor.getParameterTypes();

                if (paramClasses.length == 0) {
                    // Instantiate with no-param constructor
                    provider = (BillingProvider) Class.forName(classname).newInstance();
                    break;
                } else if (paramClasses.length == 1 && paramClasses[0] == Context.class) {
                    // Instantiate with Context param constructor
                    provider =
                            (BillingProvider) Class.forName(classname).getConstructor(Context.class).newInstance(context);
                    break;
                }
            }

            // Still null when no public constructor matched.
            return provider;

        } catch (InstantiationException e) {
            // Each reflective failure ends in a log line and a null return so that one bad entry
            // does not stop the other providers from loading. The failures covered are a missing
            // class, a missing constructor, a constructor that threw (InvocationTargetException),
            // or a class that is not a BillingProvider (ClassCastException).
            logLoadFailure(classname, e);
        } catch (IllegalAccessException e) {
            logLoadFailure(classname, e);
        } catch (ClassNotFoundException e) {
            logLoadFailure(classname, e);
        } catch (NoSuchMethodException e) {
            logLoadFailure(classname, e);
        } catch (InvocationTargetException e) {
            logLoadFailure(classname, e);
        } catch (ClassCastException e) {
            logLoadFailure(classname, e);
        }
        return null;
    }

    /**
     * Logs a provider loading failure.
     */
    private void logLoadFailure(String classname, Exception e) {
        // Only the exception message is logged, not the stack trace.
        BillingLog.log.error("Failed to load provider " + classname + ": " + e.getMessage());
    }

}
