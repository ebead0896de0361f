/*
 * Contract for the persisted settings: the master flag, the quick-launch flag and mode, whether
 * onboarding was shown, the floating widget position, an interface class name, an AAID check time
 * and a limit-ad-tracking flag.
 */
package app.velroto.avg.com.securedsearch.dao;

import android.graphics.Point;

public interface IConfigSharedPref {
    void setEnabled(boolean isEnabled);

    boolean isEnabled();

    void setQuickLaunchModeEnabled(boolean isEnabled);

    boolean isQuickLaunchModeEnabled();

    void setQuickLaunchMode(IFeatureState.QUICK_LAUNCH_MODE widgetMode);

    IFeatureState.QUICK_LAUNCH_MODE getQuickLaunchMode();

    void setOnboardingShown();

    boolean wasOnboardingShown();

    void setFloatingWidgetPosition(Point position);

    /**
     * SecuredSearchSharedPref returns null when no position is stored.
     */
    Point getFloatingWidgetPosition();

    void setInterfaceClassName(String className);

    String getInterfaceClassName();

    void setLastTimeCheckedForAaid(long time);

    long getLastTimeCheckedForAaid();

    void setIsLimitAdTrackingEnabled(boolean isEnabled);

    boolean getIsLimitAdTrackingEnabled();
}
