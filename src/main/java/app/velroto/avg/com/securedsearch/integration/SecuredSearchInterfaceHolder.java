/*
 * Builds, once per process, the callback object whose class name SecuredSearchFeature stored in
 * preferences, and hands that object to callers. getInterface is synchronized, so concurrent first
 * calls create a single holder. The result is cached even when it is the logging stub, so a class
 * name stored later is not used while the process lives.
 */
package app.velroto.avg.com.securedsearch.integration;

import android.content.Context;

import app.velroto.avg.com.securedsearch.dao.SecuredSearchSharedPref;

import com.ixvozo.toolkit.log2.Logger;

/**
 * Holder class for the main app interface
 */
public class SecuredSearchInterfaceHolder {
    private ISecuredSearchInterface inter;
    private static SecuredSearchInterfaceHolder instance;

    public static synchronized ISecuredSearchInterface getInterface(Context context) {
        if (instance == null) {
            instance = new SecuredSearchInterfaceHolder(context);
        }

        return instance.inter;
    }

    /**
     * A missing class name, or one that fails to load or instantiate, falls back to a logging stub.
     */
    private SecuredSearchInterfaceHolder(Context context) {
        try {
            SecuredSearchSharedPref pref = new SecuredSearchSharedPref(context);
            String className = pref.getInterfaceClassName();
            if (className == null) {
                Logger.warn("No class name for the FastChargingInterfaceHolder!");
                this.inter = getMockInterface();
            } else {
                // Reflection needs an accessible no-argument constructor and a class that
                // implements ISecuredSearchInterface; otherwise the catch below puts the stub in
                // its place.
                this.inter = (ISecuredSearchInterface) Class.forName(className).newInstance();
            }
        } catch (Exception e) {
            Logger.error(e);
            this.inter = getMockInterface();
        }
    }

    private ISecuredSearchInterface getMockInterface() {
        return new ISecuredSearchInterface() {
            @Override
            public void onWidgetStateChange(boolean isEnabled, Context context) {
                Logger.warn("Mocked interface");
            }
        };
    }
}
