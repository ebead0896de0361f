/*
 * Command that locks an activity to portrait when the handset_portrait_only preference is set
 * (default true) and DeviceHelper says the device is not a tablet. Constructing it installs a
 * DeviceHelperImpl as DeviceHelper's implementation. That is a static side effect that later
 * isTablet calls see. PortraitSetting reads the preference and can be replaced through the
 * protected constructor.
 */
package com.ixvozo.ui.abtests.orientation;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;

import com.ixvozo.ui.abtests.Command;
import com.ixvozo.ui.prefs.PrefsHelper;
import com.ixvozo.utils.DeviceHelper;
import com.ixvozo.utils.DeviceHelper.DeviceHelperImpl;

public class PortraitOnlyCommand implements Command {

	protected PortraitSetting launcher;

	public PortraitOnlyCommand() {
		this(new DeviceHelperImpl(), new PortraitSetting());
	}

	protected PortraitOnlyCommand(DeviceHelperImpl deciderImpl,
			PortraitSetting launcher) {
		super();

		if (deciderImpl != null) {
			DeviceHelper.setImplementation(deciderImpl);
		}
		if (launcher != null) {
			this.launcher = launcher;
		} else {
			this.launcher = new PortraitSetting();
		}
	}

	protected void setPortrait(Activity context) {
		context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	@Override
	public boolean canRun(Context context) {
		return launcher.isPortraitOnly(context)
				&& !DeviceHelper.isTablet(context);
	}

	@Override
	public void run(Context context) {
		// A context that is not an activity has no orientation to request, so run does nothing
		// even after canRun passed.
		if (context instanceof Activity) {
			setPortrait((Activity)context);
		}
	}

	public static class PortraitSetting {
		
		public boolean isPortraitOnly(Context context) {
			return PrefsHelper.getPreferences(context).getBoolean(
					"handset_portrait_only", true);
		}
	}

}
