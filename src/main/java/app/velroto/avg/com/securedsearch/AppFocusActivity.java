package app.velroto.avg.com.securedsearch;

import android.support.v7.app.AppCompatActivity;

import app.velroto.avg.com.securedsearch.dao.IConfigSharedPref;
import app.velroto.avg.com.securedsearch.dao.IFeatureState;
import app.velroto.avg.com.securedsearch.dao.SecuredSearchSharedPref;
import app.velroto.avg.com.securedsearch.floating.FloatingWidgetService;

/**
 * Common base activity of the secured search app for the App Focus effect:
 * <p>
 * while any of these activities is started the floating widget service is disabled,
 * and it is enabled again once all of them are stopped.
 */
public abstract class AppFocusActivity extends AppCompatActivity {

    /**
     * A single count shared by all subclasses in the process, tracking how many of these
     * activities are started.
     */
    private static int counter = 0;

    @Override
    protected void onStart() {
        super.onStart();
        counter++;
        IConfigSharedPref sharedPref = new SecuredSearchSharedPref(this);
        // The mode is read again on each call, so if it changes between a start and a stop,
        // disable and enable may not pair up.
        boolean isFloatingWidgetMode = sharedPref.isQuickLaunchModeEnabled() && (sharedPref.getQuickLaunchMode() == IFeatureState.QUICK_LAUNCH_MODE.FLOATING_WIDGET) ;

        // Only the first start disables the service. When one of these activities opens another,
        // the new one starts before the old one stops, so the count goes 1, 2, 1 and the service
        // stays off.
        if(isFloatingWidgetMode && counter == 1) {
          FloatingWidgetService.disableService(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        counter--;
        IConfigSharedPref sharedPref = new SecuredSearchSharedPref(this);
        boolean isFloatingWidgetMode = sharedPref.isQuickLaunchModeEnabled() && (sharedPref.getQuickLaunchMode() == IFeatureState.QUICK_LAUNCH_MODE.FLOATING_WIDGET);
        // The service comes back only when the last started activity stops.
        if(isFloatingWidgetMode && counter == 0) {
            FloatingWidgetService.enableService(this);
        }
    }
}
