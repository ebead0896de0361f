/*
 * Switches the "android:get_usage_stats" app-op and later puts it back. enable() reads the current
 * mode into a UsageStatsState and applies it, and disable() restores that state. The enabled flag
 * stops a second enable() from overwriting the saved state.
 */
package com.obvivik.permissions;

import android.content.Context;

public class UsageStatsController
{
	private Context				context;
	
	private boolean				enabled = false;
		
	private UsageStatsState	state;
	
	public UsageStatsController(Context context)
	{
		this.context = context;
	}
	
	public void enable()
	{
		if (enabled == false)
		{
			enabled = true;
			
			AppOpsWrapper appOps = new AppOpsWrapper(context);
			int mode = appOps.getMode("android:get_usage_stats", false);
			state = UsageStatsState.create(context, mode);
			appOps.setMode("android:get_usage_stats", state);
		}
	}

	public void disable()
	{
		if (enabled)
		{
			enabled = false;
			
			if (state != null)
			{
				AppOpsWrapper appOps = new AppOpsWrapper(context);
				appOps.restore(state);
				state = null;
			}
		}
	}
}
