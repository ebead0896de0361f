/*
 * Turns stored feature switches into platform effects. setEnabled stores the master flag and
 * enables or disables the SearchUrlViewActivity component through PackageManager; turning it off
 * also turns quick launch off. setQuickLaunchModeEnabled stores its flag, sends funnel reports,
 * and then starts onboarding, the sticky-notification service or the floating-widget service, or
 * stops both services. It ends by notifying the integration interface. All state lives in a
 * SecuredSearchSharedPref built from the constructor's context.
 */
package app.velroto.avg.com.securedsearch.dao;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import app.velroto.avg.com.securedsearch.SearchUrlViewActivity;
import app.velroto.avg.com.securedsearch.analytics.AvgAnalyticsSender;
import app.velroto.avg.com.securedsearch.floating.FloatingWidgetService;
import app.velroto.avg.com.securedsearch.integration.SecuredSearchInterfaceHolder;
import app.velroto.avg.com.securedsearch.onboarding.OnboardingActivity;
import app.velroto.avg.com.securedsearch.sticky.StickyNotificationService;

public class FeatureState implements IFeatureState {

    private final SecuredSearchSharedPref pref;

    public FeatureState(Context context) {
        pref = new SecuredSearchSharedPref(context);
    }

    @Override
    public boolean isEnabled() {
        return pref.isEnabled();
    }

    @Override
    public void setEnabled(boolean enable, Context context) {
        pref.setEnabled(enable);
        if (enable) {
            // Enabling turns the component back on but leaves quick launch unchanged.
            setPickerState(true, context);
        } else {
            setPickerState(false, context);
            // Disabling cascades to quick launch, which stops both services and sends a "Disable"
            // report.
            setQuickLaunchModeEnabled(false, context);
        }
    }

    private void setPickerState(boolean isEnabled, Context context) {
        PackageManager pm = context.getPackageManager();
        ComponentName cn = new ComponentName(context, SearchUrlViewActivity.class);
        int disableEnableFlag = isEnabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED :
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        // DONT_KILL_APP keeps the app process running while the component state changes.
        pm.setComponentEnabledSetting(cn, disableEnableFlag, PackageManager.DONT_KILL_APP);
    }

    @Override
    public QUICK_LAUNCH_MODE getQuickLaunchMode() {
        return pref.getQuickLaunchMode();
    }

    @Override
    public void setQuickLaunchModeEnabled(boolean enabled, Context context) {
       setQuickLaunchModeEnabled(enabled, context, true);
    }

    /**
     * showWidget only matters in floating-widget mode: the sticky-notification service is started
     * regardless of it.
     */
    public void setQuickLaunchModeEnabled(boolean enabled, Context context, boolean showWidget) {
        // The flag is stored before any side effect, so it stays set even if the interface call
        // below throws.
        pref.setQuickLaunchModeEnabled(enabled);
        AvgAnalyticsSender sender = AvgAnalyticsSender.getInstance(context);
        if (enabled) {
            sender.sendFunnelReport("Enable");
            if (!pref.isFirstEnableSent()) {
                sender.sendFunnelReport("FirstEnable");
                pref.setFirstEnableSent();
            }
            // Until onboarding has been shown, enabling opens OnboardingActivity instead of
            // starting either service.
            if (!pref.wasOnboardingShown()){
                context.startActivity(new Intent(context, OnboardingActivity.class));
            } else {
                if (pref.getQuickLaunchMode() == QUICK_LAUNCH_MODE.STICKY_NOTIFICATION){
                    StickyNotificationService.enableService(context);
                } else if (showWidget) {
                    FloatingWidgetService.enableService(context);
                }
            }

        } else {
            sender.sendFunnelReport("Disable");
            // Both services are stopped whatever the stored mode is.
            StickyNotificationService.disableService(context);
            FloatingWidgetService.disableService(context);
        }
        // Any exception from the integration interface is caught, logged and reported. The stored
        // flag and the service changes above stay as they are.
        try {
            SecuredSearchInterfaceHolder.getInterface(context).onWidgetStateChange(enabled, context);
        } catch (Exception e) {
            sender.sendFunnelReport("crash_report_Secured_Search");
            Log.e("FeatureState", "SecuredSearchInterfaceHolder: " + e.toString());
        }
    }

    @Override
    public boolean isQuickLaunchModeEnabled() {
        return pref.isQuickLaunchModeEnabled();
    }
}
