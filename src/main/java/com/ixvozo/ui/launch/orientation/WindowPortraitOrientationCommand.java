/*
 * Portrait command that locks an Activity context like its parent and also writes portrait into
 * the given window layout params, which covers contexts that are not activities.
 */
package com.ixvozo.ui.launch.orientation;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.WindowManager;

import com.ixvozo.utils.DeviceUtils;

public class WindowPortraitOrientationCommand extends PortraitOrientationCommand {

    private final WindowManager.LayoutParams layoutParams;

    public WindowPortraitOrientationCommand( WindowManager.LayoutParams layoutParams ) {
        this( new DeviceUtils.DefaultDeviceUtils(), new HandsetPortraitPolicy(), layoutParams );
    }

    /**
     * With no explicit super call, the parent's no-arg constructor runs first and installs the
     * default device utils and policy; the lines below then replace them with any non-null
     * arguments.
     */
    protected WindowPortraitOrientationCommand( DeviceUtils.DefaultDeviceUtils deviceUtils, HandsetPortraitPolicy handsetPortraitPolicy, WindowManager.LayoutParams params ) {
        this.layoutParams = params;
        if ( deviceUtils != null ) {
            DeviceUtils.setImplementation( deviceUtils );
        }
        if ( handsetPortraitPolicy != null ) {
            this.policy = handsetPortraitPolicy;
        } else {
            this.policy = new HandsetPortraitPolicy();
        }
    }

    @Override public void run( Context context ) {
        super.run( context );
        // Set on every run, even when the context is not an Activity; the change takes effect only
        // once these params are applied to a window.
        if ( layoutParams != null ) {
            layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
    }

}
