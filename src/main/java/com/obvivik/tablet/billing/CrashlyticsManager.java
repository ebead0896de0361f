/*
 * Turns crash reporting on and off based on the user's consent from ConsentStateProvider.
 * Crashlytics is started through Fabric only when consent is given and no logger exists yet. The
 * CrashlyticsAlfLogger field therefore serves as the "started" marker, and the same logger is
 * added as a TaggedLogger sink. Disabling removes the sink and replaces the default
 * uncaught-exception handler with a chain that skips Firebase and Crashlytics handlers. Enabling
 * restores the saved handler and sends the stored user id again.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.gdpr.ConsentStateProvider;
import com.avast.android.mobilesecurity.util.ReflectionUtils;
import com.avast.android.shepherd2.Shepherd2Config;
import com.avast.android.utils.crashlytics.CrashlyticsAlfLogger;
import com.crashlytics.android.Crashlytics;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * This class manages initialization of Crashlytics.
 */
@Singleton
public class CrashlyticsManager {

    private final Context context;
    private final ConsentStateProvider gdprManager;
    /**
     * Holds the default handler saved when reporting was disabled, so that enabling can restore
     * it. It is null while reporting has never been disabled or has been enabled again.
     */
    private Thread.UncaughtExceptionHandler defaultExceptionHandler;
    /**
     * Set only by initCrashlytics and cleared only when reporting is disabled. Both
     * isCrashlyticsEnabled and initCrashlytics test it for null.
     */
    private CrashlyticsAlfLogger crashlyticsLogger;
    /**
     * Kept even while reporting is off, so that setCrashReportingEnabled(true) can pass it to
     * Crashlytics again.
     */
    private String userId;

    @Inject
    public CrashlyticsManager(
            @Application Context context,
            ConsentStateProvider gdprManager) {
        this.context = context;
        this.gdprManager = gdprManager;
    }

    public void initialize() {
        initCrashlytics(context);
    }

    public void setUserId(String userId) {
        this.userId = userId;
        // The id is always stored first, but it is forwarded only when consent is given and
        // Crashlytics has been started.
        if (isCrashlyticsEnabled()) {
            Crashlytics.setUserIdentifier(this.userId);
            Crashlytics.setString("flavor", "tabletBrandBackendProd");
        }
    }

    private boolean isCrashlyticsEnabled() {
        // if crash reporting is allowed and Crashlytics logger is initialized
        return gdprManager.isCrashReportingAllowed()
                && crashlyticsLogger != null;
    }

    public void logShepherdTests(Shepherd2Config shepherd2Config) {
        if (isCrashlyticsEnabled()) {
            Crashlytics.setString("tests", shepherd2Config.getActiveTests());
        }
    }

    /**
     * Enables or disables reporting of crashes.
     */
    public void setCrashReportingEnabled(boolean enabled) {
        if (enabled) {
            initCrashlytics(context);
            // Sends the remembered id again; it is null if setUserId was never called.
            setUserId(userId);
            // Only a handler saved by an earlier disable is restored. The field is then cleared,
            // so the next disable saves the default handler current at that time.
            if (defaultExceptionHandler != null) {
                Thread.setDefaultUncaughtExceptionHandler(defaultExceptionHandler);
                defaultExceptionHandler = null;
            }
        } else {
            // Saving only when the field is empty means repeated disables keep the first saved
            // handler, rather than saving the wrapper installed by the previous disable.
            if (defaultExceptionHandler == null) {
                defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
            }
            Thread.setDefaultUncaughtExceptionHandler(wrapExceptionHandler(defaultExceptionHandler));
            // Removing the sink and nulling the logger makes isCrashlyticsEnabled return false. It
            // also lets a later initCrashlytics call Fabric.with again.
            TaggedLogger.removeSink(crashlyticsLogger);
            crashlyticsLogger = null;
        }
    }

    /**
     * Removes all handlers injected by Firebase or Crashlytics from the chain of exception handlers.
     *
     * @param originalExceptionHandler the original exception handler
     * @return the chain without those handlers, or the original handler if none was found
     */
    private Thread.UncaughtExceptionHandler wrapExceptionHandler(
            Thread.UncaughtExceptionHandler originalExceptionHandler) {
        if (originalExceptionHandler == null) {
            return null;
        }

        Thread.UncaughtExceptionHandler exceptionHandler = originalExceptionHandler;
        List<Thread.UncaughtExceptionHandler> exceptionHandlers = new ArrayList<>();
        int removedExceptionHandlers = 0;
        // Walks the chain by reading each handler's handler-typed field through
        // ReflectionUtils.getPrivateField, and stops when that yields null. Example: an app
        // handler A wrapping a Crashlytics handler B, which wraps a platform handler C, gives one
        // removal and the list [A, C].
        while (exceptionHandler != null) {
            String packageName = exceptionHandler.getClass().getPackage().getName();
            if (packageName.startsWith("com.google.firebase") || packageName.startsWith("com.crashlytics")) {
                removedExceptionHandlers++;
            } else {
                exceptionHandlers.add(exceptionHandler);
            }

            exceptionHandler = ReflectionUtils.getPrivateField(exceptionHandler
                    , Thread.UncaughtExceptionHandler.class);
        }

        // No handler matched, so the original chain is returned untouched.
        if (removedExceptionHandlers == 0) {
            return originalExceptionHandler;
        }

        switch (exceptionHandlers.size()) {
            case 0:
                // Every handler in the chain was removed, so this replacement logs the throwable
                // through FeatureTags.common and ends the process with status 2.
                return new Thread.UncaughtExceptionHandler() {
                    @SuppressFBWarnings(value = "DM_EXIT", justification = "Prevent application freeze")
                    @Override
                    public void uncaughtException(Thread t, Throwable e) {
                        FeatureTags.common.error(e, "UncaughtException");
                        // prevent application freeze
                        System.exit(2);
                    }
                };
            case 1:
                originalExceptionHandler = exceptionHandlers.get(0);
                break;
            // Relinks the kept handlers in order by writing each one into its predecessor's
            // handler field. For [A, C] this sets A's field to C and returns A, so B is left out
            // of the chain.
            default:
                originalExceptionHandler = exceptionHandlers.get(0);
                Thread.UncaughtExceptionHandler targetExceptionHandler = originalExceptionHandler;
                Thread.UncaughtExceptionHandler sourceExceptionHandler;
                for (int i = 1; i < exceptionHandlers.size(); i++) {
                    sourceExceptionHandler = exceptionHandlers.get(i);
                    ReflectionUtils.setPrivateField(targetExceptionHandler
                            , Thread.UncaughtExceptionHandler.class, sourceExceptionHandler);
                    targetExceptionHandler = sourceExceptionHandler;
                }
                break;
        }
        return originalExceptionHandler;
    }

    @SuppressFBWarnings(value = "RV_RETURN_VALUE_IGNORED_NO_SIDE_EFFECT",
            justification = "FindBugs being overly active about ignoring result of Fabric.with(Fabric) call in debug.")
    private void initCrashlytics(Context context) {
        // Runs only with consent and when no logger exists, so repeated initialize or enable calls
        // never start Fabric twice.
        if (gdprManager.isCrashReportingAllowed()
                && crashlyticsLogger == null) {
            Fabric.with(new Fabric.Builder(context)
                    .kits(new Crashlytics())
                    .logger(new io.fabric.sdk.android.SilentLogger())
                    .build());
            crashlyticsLogger = new CrashlyticsAlfLogger();
            TaggedLogger.addSink(crashlyticsLogger);
        }
    }

}
