/*
 * Feature-level switches whose setters take a Context for effects beyond storage.
 * QUICK_LAUNCH_MODE names the two quick-launch surfaces.
 */
package app.velroto.avg.com.securedsearch.dao;

import android.content.Context;

public interface IFeatureState {

    boolean isEnabled();

    void setEnabled(boolean enable, Context context);

    QUICK_LAUNCH_MODE getQuickLaunchMode();

    void setQuickLaunchModeEnabled(boolean enabled, Context context);

    boolean isQuickLaunchModeEnabled();

    public enum QUICK_LAUNCH_MODE {
       STICKY_NOTIFICATION,
        FLOATING_WIDGET
    }
}
