/*
 * Forwards events to the AppMeasurement class through reflection when that class can be loaded.
 * create loads the class, gets its instance through getInstance and looks up logEventInternal. If
 * any step fails, create returns null instead of a logger, so callers must check the result. Each
 * logEvent call then invokes the stored method on the stored instance.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.os.Bundle;

import java.lang.reflect.Method;

public class AppMeasurementEventLogger implements EventLogger {

    private final Object appMeasurement;
    private final Method logEventMethod;

    public static EventLogger create(Context context) {
        Class<?> appMeasurementClass = loadAppMeasurementClass(context);
        if (appMeasurementClass == null) {
            return null;
        }
        Object appMeasurementInstance = getAppMeasurementInstance(context, appMeasurementClass);
        if (appMeasurementInstance == null) {
            return null;
        }
        Method logEventMethod = findLogEventInternal(context, appMeasurementClass);
        if (logEventMethod == null) {
            return null;
        }
        return new AppMeasurementEventLogger(appMeasurementInstance, logEventMethod);
    }

    private static Class<?> loadAppMeasurementClass(Context context) {
        try {
            ClassLoader classLoader = context.getClassLoader();
            return classLoader.loadClass("com.google.android.gms.measurement.AppMeasurement");
        } catch (Exception e) {
            return null;
        }
    }

    private static Object getAppMeasurementInstance(Context context, Class<?> appMeasurementClass) {
        try {
            Method getInstance = appMeasurementClass.getDeclaredMethod("getInstance", new Class[]{Context.class});
            // Called as a static method: for a static target, invoke ignores the receiver, here
            // the Class object, and passes only the context.
            return getInstance.invoke(appMeasurementClass, new Object[]{context});
        } catch (Exception e) {
            return null;
        }
    }

    private static Method findLogEventInternal(Context context, Class<?> appMeasurementClass) {
        try {
            return appMeasurementClass.getDeclaredMethod("logEventInternal", new Class[]{String.class, String.class, Bundle.class});
        } catch (Exception e) {
            return null;
        }
    }

    public AppMeasurementEventLogger(Object appMeasurement, Method logEventMethod) {
        this.appMeasurement = appMeasurement;
        this.logEventMethod = logEventMethod;
    }

    @Override
    public void logEvent(String name, Bundle params) {
        // The two-argument form fills in "fab" as the origin.
        this.logEvent("fab", name, params);
    }

    @Override
    public void logEvent(String origin, String name, Bundle params) {
        try {
            // Any exception from the reflective call is discarded, so a failed log is not reported
            // and does not reach the caller.
            this.logEventMethod.invoke(this.appMeasurement, new Object[]{origin, name, params});
        } catch (Exception e) {
        }
    }
}
