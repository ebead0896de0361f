/*
 * Locks an activity to portrait when the is_portal preference is true, or when the
 * handset_portrait_only preference (true if absent) holds and the screen is not large. The
 * protected constructor accepts a device-utils implementation and a policy so both can be
 * replaced. The device-utils implementation is installed through a static DeviceUtils call, so it
 * applies beyond this instance. run does nothing when the context is not an Activity.
 */
package com.ixvozo.ui.launch.orientation;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;

import com.ixvozo.ui.configuration.UiConfigPrefs;
import com.ixvozo.ui.launch.ABTestCommand;
import com.ixvozo.utils.DeviceUtils;

public class PortraitOrientationCommand implements ABTestCommand {

    /**
     * Never null after construction, because a null argument is replaced with a default policy.
     */
    protected HandsetPortraitPolicy policy;

    public PortraitOrientationCommand() {
        this( new DeviceUtils.DefaultDeviceUtils(), new HandsetPortraitPolicy() );
    }

    protected PortraitOrientationCommand( DeviceUtils.DefaultDeviceUtils deviceUtils, HandsetPortraitPolicy handsetPortraitPolicy ) {
        if ( deviceUtils != null ) {
            DeviceUtils.setImplementation( deviceUtils );
        }
        if ( handsetPortraitPolicy != null ) {
            this.policy = handsetPortraitPolicy;
        } else {
            this.policy = new HandsetPortraitPolicy();
        }
    }

    @Override public boolean isApplicable( Context context ) {
        // && binds tighter than ||, so is_portal alone is enough. Example: is_portal false,
        // handset_portrait_only absent (true) and a large screen gives false.
        return UiConfigPrefs.getPrefs( context ).getBoolean( "is_portal", false ) || policy.isHandsetPortraitOnly( context ) && !DeviceUtils.isLargeScreen( context );
    }

    @Override public void run( Context context ) {
        if ( context instanceof Activity ) {
            lockPortrait( (Activity) context );
        }
    }

    protected void lockPortrait( Activity activity ) {
        activity.setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
    }

    public static class HandsetPortraitPolicy {

        public boolean isHandsetPortraitOnly( Context context ) {
            return UiConfigPrefs.getPrefs( context ).getBoolean( "handset_portrait_only", true );
        }
    }
}
