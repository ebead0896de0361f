/*
 * Creates once per process the FastChargingInterface named in the preferences, and returns it to
 * every caller. When no name is stored, or loading, creating or casting fails, a fallback is used
 * whose methods only log a warning. That fallback stays for the rest of the process, even if a
 * name is stored later.
 */
package app.velroto.avg.com.fastcharging.feature;

import android.content.Context;

import app.velroto.avg.com.fastcharging.prefs.FastChargingPrefs;

import com.ixvozo.toolkit.log2.Logger;

public class FastChargingInterfaceHolder {
    private static FastChargingInterfaceHolder instance;
    private FastChargingInterface featureInterface;

    /**
     * Synchronized so concurrent first calls build one holder. The first caller's context decides,
     * and later contexts are ignored.
     */
    public synchronized static FastChargingInterface getInterface(Context context){
        if(instance == null){
            instance = new FastChargingInterfaceHolder(context);
        }
        return instance.featureInterface;
    }

    private FastChargingInterfaceHolder(Context context){
        try {
            String className = new FastChargingPrefs(context).getInterfaceClassName();
            if(className == null){
                Logger.warn("No class name for the FastChargingInterfaceHolder!");
                featureInterface = createMockInterface();
            } else {
                // Needs a public no-argument constructor. Any failure, including a wrong type,
                // falls to the catch.
                featureInterface = (FastChargingInterface) Class.forName(className).newInstance();
            }
        } catch(Exception e){
            Logger.logException(e);
            featureInterface = createMockInterface();
        }
    }

    private FastChargingInterface createMockInterface(){
        return new FastChargingInterface(){
            @Override
            public void logEvent(Context context, String category, String action, String label, Integer stateInt) {
                Logger.warn("Mocked interface");
            }

            @Override
            public void setActivePackage(Context context, String packageName) {
                Logger.warn("Mocked interface");
            }

            @Override
            public boolean isActive(Context context) {
                Logger.warn("Mocked interface");
                // Reporting active makes AnimationScreen skip ad prefetch. Status and level read
                // as 0.
                return true;
            }

            @Override
            public int getStatus() {
                Logger.warn("Mocked interface");
                return 0;
            }

            @Override
            public int getLevel() {
                Logger.warn("Mocked interface");
                return 0;
            }

            @Override
            public void reset(Context context) {
                Logger.warn("Mocked interface");
            }

            @Override
            public void setEnabled(boolean enabled) {
                Logger.warn("Mocked interface");
            }
        };
    }
}
