/*
 * Registers this secured search feature with the toolkit, copies the activation option from
 * incoming configuration into shared preferences, and on start enables or disables the search
 * activity and picks which quick-launch service runs. The constructor stores the callback class
 * name so SecuredSearchInterfaceHolder can later load it by reflection. onNewApplicationPrefs
 * writes a mode only while none is enabled, so a mode already set is not replaced by later
 * configuration. onDestroy clears the context, so methods that use it must not be called
 * afterwards.
 */
package app.velroto.avg.com.securedsearch.integration;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.velroto.avg.com.securedsearch.SearchUrlViewActivity;
import app.velroto.avg.com.securedsearch.dao.FeatureState;
import app.velroto.avg.com.securedsearch.dao.IConfigSharedPref;
import app.velroto.avg.com.securedsearch.dao.IFeatureState;
import app.velroto.avg.com.securedsearch.dao.SecuredSearchSharedPref;
import app.velroto.avg.com.securedsearch.floating.FloatingWidgetService;
import app.velroto.avg.com.securedsearch.sticky.StickyNotificationService;

import com.ixvozo.toolkit.config.ConfigSource;
import com.ixvozo.toolkit.ToolkitFeature;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.request.BaseTask;

import java.util.List;

/**
 * Secured Search main feature class.
 */
public class SecuredSearchFeature implements ToolkitFeature {

    /**
     * Returned by getID, and used as the configuration namespace when ACTIVATION_OPTION_KEY is
     * read.
     */
    public static final int FEATURE_ID = 84000;
    public static final String ACTIVATION_OPTION_KEY = "activation_option";
    private Context context;

    /**
     * Only the application context is kept, so the feature holds no activity alive. The canonical
     * name of inter is stored for SecuredSearchInterfaceHolder, which creates the class through
     * its no-argument constructor.
     */
    public SecuredSearchFeature(Context context, Class<? extends ISecuredSearchInterface> inter) {
        this.context = context.getApplicationContext();
        final SecuredSearchSharedPref configSharedPref = new SecuredSearchSharedPref(context);
        configSharedPref.setInterfaceClassName(inter.getCanonicalName());

    }

    @Override
    public void setComm(List<Class<? extends BaseTask>> commClients) {

    }

    @Override
    public void onNewApplicationPrefs(ConfigSource newConfig) {
        Logger.trace();

        // Getting the activation option from the new config:
        String activationNewValue = newConfig.getStringOr(FEATURE_ID, ACTIVATION_OPTION_KEY, null);
        Logger.debug("Activation: " + activationNewValue);
        //get the config via an object call - IConfigSharedPref
        final IConfigSharedPref configSharedPref = new SecuredSearchSharedPref(context);

        // A missing key (null) leaves preferences untouched, and a mode that is already enabled is
        // never overwritten here.
        if (activationNewValue != null && !configSharedPref.isQuickLaunchModeEnabled()) {
            try {
                // valueOf needs the exact enum constant name, such as "STICKY_NOTIFICATION"; any
                // other text, including a different letter case, throws and is only logged.
                configSharedPref.setQuickLaunchMode(IFeatureState.QUICK_LAUNCH_MODE.valueOf(activationNewValue));
            } catch (IllegalArgumentException e) {
                Logger.debug("Unknown activation option ignored: " + activationNewValue);
            }
        }

    }

    @Override
    public int getID() {
        return FEATURE_ID;
    }

    @Override
    public void onStart(boolean isOpenedManually) {
        // SearchUrlViewActivity is enabled in the package manager while the feature is on and
        // disabled otherwise; DONT_KILL_APP keeps the running process alive through the change.
        final FeatureState state = new FeatureState(context);
        if (state.isEnabled()) {
            context.getPackageManager().setComponentEnabledSetting(
                    new ComponentName(context, SearchUrlViewActivity.class),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        } else {
            context.getPackageManager().setComponentEnabledSetting(
                    new ComponentName(context, SearchUrlViewActivity.class),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        }
         // At most one quick-launch service is left running. Sticky notification mode starts that
         // service and stops the widget, any other stored mode starts the widget and stops the
         // notification, and no mode stops both.
         if (state.isQuickLaunchModeEnabled()) {
            if (state.getQuickLaunchMode() == IFeatureState.QUICK_LAUNCH_MODE.STICKY_NOTIFICATION) {
                StickyNotificationService.enableService(context);
                FloatingWidgetService.disableService(context);
            } else {
                FloatingWidgetService.enableService(context);
                StickyNotificationService.disableService(context);
            }
        } else {
            StickyNotificationService.disableService(context);
            FloatingWidgetService.disableService(context);
        }

    }

    @Override
    public void onMessage(Bundle arguments) {

    }

    @Override
    public void onAlarm(Bundle arguments) {

    }

    @Override
    public void onDailyTask(License license) {

    }

    @Override
    public void onNewLicense(License license, boolean isSecondaryLicense) {

    }

    @Override
    public void onDestroy() {
        context = null;
    }


}
