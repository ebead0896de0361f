/*
 * Portrait command that also sets portrait on a supplied window's layout params. Its constructor
 * does not delegate, so the parent's no-argument constructor first installs its own
 * DeviceHelperImpl and PortraitSetting. This constructor then replaces each of them with the given
 * one when that one is non-null.
 */
package com.ixvozo.ui.abtests.orientation;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.WindowManager;

import com.ixvozo.utils.DeviceHelper;
import com.ixvozo.utils.DeviceHelper.DeviceHelperImpl;

public class WindowPortraitCommand extends PortraitOnlyCommand {

	private final WindowManager.LayoutParams windowParams;

	public WindowPortraitCommand(WindowManager.LayoutParams windowParams) {
		this(new DeviceHelperImpl(), new PortraitSetting(), windowParams);
	}

	protected WindowPortraitCommand(DeviceHelperImpl deciderImpl,
			PortraitSetting launcher, WindowManager.LayoutParams windowParams) {
		this.windowParams = windowParams;
		if (deciderImpl != null) {
			DeviceHelper.setImplementation(deciderImpl);
		}
		if (launcher != null) {
			this.launcher = launcher;
		} else {
			this.launcher = new PortraitSetting();
		}
	}

	@Override
	public void run(Context context) {
		super.run(context);
		// With null params only the activity orientation change from super.run happens.
		if (windowParams != null) {
			windowParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
		}
	}

}
