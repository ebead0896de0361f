/*
 * Battery, activity and logging operations the host app supplies, loaded by class name through
 * FastChargingInterfaceHolder.
 */
package app.velroto.avg.com.fastcharging.feature;

import android.content.Context;

public interface FastChargingInterface {
    boolean isActive(Context context);
    int getStatus();
    int getLevel();
    void setActivePackage(Context context, String packageName);
    void logEvent(Context context, String category, String action, String label, Integer state);
    void reset(Context context);
    void setEnabled(boolean enabled);
}
