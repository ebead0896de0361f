package com.obvivik.applocker;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.obvivik.LockSettings;
import com.ixvozo.toolkit.log2.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/**
 * Lock Manager
 * a class for the business of managing the compliance with the lock state
 * this class is in charge of :
 * - locking / unlocking the application
 * - getting the list of locked applications
 * - getting the foreground application
 * - check if the foreground application should be locked or not
 */
public class LockManager
{
	// time of the last foreground change
	private static long lastUnlockTime = 0;
	// the current package on foreground
	private String currentPackage = null;
	// the last package used
	private String lastPackage = null;
	// the package that is pending unlock
	private String pendingPackage = null;
	// if the lock is active
	private boolean enabled = true;
	// the view for the block
	private AppBlockView lockNotifier = null;
	// the time of each recorded unlock, by key
	private HashMap unlockTimes = new HashMap();


		// lock the application if needed
	private void lockIfNeeded(Context context, String packageName,
			String className)
	{
		// Any exception is logged and swallowed, so a failure here leaves the app unlocked rather
		// than stopping the foreground check.
		try
		{
			boolean isLocked = isLocked(context, packageName);
			long now = System.currentTimeMillis();
			// shouldRelock runs even when the package isn't locked, because it also updates
			// lastPackage and lastUnlockTime.
			boolean shouldRelock = shouldRelock(packageName, now);

			if (shouldRelock && isLocked)
			{
				// check the timer first
				SharedPreferences prefs = context.getSharedPreferences(
						"timer", Context.MODE_PRIVATE);
				long lastTimer = prefs.getLong("timer", 0);

				long timeSinceLastSet = now - lastTimer;

				// Within 5 minutes (300000 ms) of the timer being set, no lock view is shown and
				// an unlock time is recorded instead.
				if (LockSettings.isGraceTimerEnabled() &&
					timeSinceLastSet <= (5 * 60 * 1000))
				{
					//Timer is on and time is short, make it transparent for the user
					recordUnlock(packageName); 
					return;
				}

				// The block view is created on first need and reused for later packages.
				if (lockNotifier == null)
				{
					lockNotifier = new AppBlockView(context);
				}

				// and show the lock
				lockNotifier.showForPackage(packageName);
			}
		} catch (Exception e)
		{
			Logger.logException(e);
		}
	}

	// check if we should relock or not
	private boolean shouldRelock(String packageName, long now)
	{
		if (!enabled)
		{
			return false;
		}

		// The first foreground window always relocks and starts the return-window clock.
		if (currentPackage == null)
		{
			// first foreground window
			lastPackage = packageName;
			lastUnlockTime = now;
			return true;
		} else
		{
			boolean shouldRelock = true;

			if (lastPackage != null && packageName.equals(lastPackage))
			{
				// if we came back to the same activity
				// we should not lock again if the last
				// unlock time wasn't too far in the past
				long unlockDeltaMs = now - lastUnlockTime;

				// Returning to the same package within 10 minutes (600000 ms) skips the relock;
				// back after 4 minutes stays open, after 11 minutes it locks.
				if (unlockDeltaMs <= (10 * 60 * 1000))
				{
					shouldRelock = false;
				}
			} else
			{
				// we visited this activity for the first time after unlock
				lastPackage = packageName;
			}

			// The clock resets on every call, so the 10-minute window counts from the last check,
			// not from the first unlock.
			lastUnlockTime = now;
			return shouldRelock;
		}
	}

	// check if we should lock the application or not
	private boolean isLocked(Context context, String packageName)
	{
		boolean isInList = false;

		if (!enabled || TextUtils.isEmpty(packageName))
		{
			// if the feature is disabled
			// or empty package name
			return false;
		}

		// Lock state is one boolean per package name in the "lock" file; a missing key means not
		// locked.
		SharedPreferences preferences = getLockPrefs(context);
		if (!TextUtils.isEmpty(packageName))
		{
			isInList = preferences.getBoolean(packageName, false);
		}
		return isInList;
	}

	/**
	 * Note: the Manager will NOT check or modify whether the user is allowed to access anything in this function.<br/>
	 * It will only say which fragment should the user start at, and the user has to do the permitted check or set <br/>
	 * the permitted status based on this result.
	 * @param context
	 * @return pair containing the Fragment to which the user should go, and the Action String of the Fragment <br/>
	 * 			offer the editing of what is permitted 
	 */
	public static Pair getLockStatus(Context context)
	{
		Object startFragment;
		String startFragmentPermitedAction = null;

		// An empty password sends the user to create one first, with "change_password" as the
		// permitted action.
		if (LockSettings.getPassword(context).length() == 0)
		{
			// no password yet set
			startFragment = new CreatePasswordFragment();
			startFragmentPermitedAction = "change_password";
		} else
		{

			LockManager lockManager = new LockManager();

			// Without a running grace timer the user must log in, and the permitted action stays
			// null.
			if (!lockManager.isWithinGracePeriod(context))
			{
				startFragment = new LoginFragment();
			} else
			{
				startFragment = new AppListFragment();
				startFragmentPermitedAction = "permitted";
			}
		}
		return new Pair(startFragment, startFragmentPermitedAction);
	}

	// get the current foreground application
	private ForegroundApp getForegroundApp(Context context)
	{
		ForegroundApp foregroundApp = null;
		// Before Lollipop the top task gives the exact activity; from Lollipop on, the first
		// running process name fills both package and class.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
		{
			foregroundApp = getForegroundAppFromTasks(context);
		} else
		{
			foregroundApp = getForegroundAppFromProcesses(context);
		}
		return foregroundApp;
	}

	// get the current foreground application
	// using the running tasks API
	private ForegroundApp getForegroundAppFromTasks(Context context)
	{
		// Never returns null; fields stay null when the list is empty or the query throws, which
		// checkForeground treats as "nothing to do".
		ForegroundApp foregroundApp = new ForegroundApp();
		try
		{
			ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			List tasks = am.getRunningTasks(1);

			if (null != tasks && !tasks.isEmpty())
			{
				foregroundApp.packageName = ((ActivityManager.RunningTaskInfo) tasks.get(0)).topActivity.getPackageName();
				foregroundApp.className = ((ActivityManager.RunningTaskInfo) tasks.get(0)).topActivity.getClassName();
			}
		} catch (Exception e)
		{
			Logger.logException(e);
		}
		return foregroundApp;
	}

	// get the current foreground application
	// using the running processes API
	private ForegroundApp getForegroundAppFromProcesses(Context context)
	{
		ForegroundApp foregroundApp = new ForegroundApp();
		try
		{
			ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			List procInfos = mActivityManager.getRunningAppProcesses();

			if (null != procInfos && !procInfos.isEmpty())
			{
				foregroundApp.packageName = ((ActivityManager.RunningAppProcessInfo) procInfos.get(0)).processName;
				foregroundApp.className = ((ActivityManager.RunningAppProcessInfo) procInfos.get(0)).processName;
			}
		} catch (Exception e)
		{
			Logger.logException(e);
		}
		return foregroundApp;
	}
	
	// return an accessor to lock prefs
	private SharedPreferences getLockPrefs(Context context)
	{
		return context.getSharedPreferences("lock", Context.MODE_PRIVATE);
	}

	// get a map of locked app
	// key will be the package
	// value will be boolean if
	// the package is locked
	public Map getLockedApps(Context context)
	{
		SharedPreferences prefs = getLockPrefs(context);

		// Values are expected to be Booleans; anyAppLocked and countUnlockedLauncherApps cast
		// them.
		return prefs.getAll();
	}

	// unlock an app
	public void unlockApp(Context context, String packageName)
	{
		SharedPreferences prefs = getLockPrefs(context);
		SharedPreferences.Editor editor = prefs.edit();
		// Unlocking removes the key rather than storing false.
		editor.remove(packageName).commit();
	}

	// update the locked app list
	public void lockApps(Context context, String[] lockedApps)
	{
		SharedPreferences prefs = getLockPrefs(context);
		SharedPreferences.Editor editor = prefs.edit();

		// Replaces the whole list: old keys are removed and new ones put in the same editor, so a
		// package kept locked still ends up true after commit.
		Map<String, ?> currentLockState = prefs.getAll();
		Set<String> allPackages = currentLockState.keySet();
		boolean editorModified = false;

			// clear previous entries
		for (String packageName : allPackages)
		{

			if (packageName != null)
			{
				editor.remove(packageName);
				editorModified = true;
			}
		}

		// put current locked state apps
		if (null != lockedApps)
		{
			for (String packageName: lockedApps)
			{
				if (null != packageName)
				{
					editor.putBoolean(packageName, true);
					editorModified = true;
				}
			}
		}

		// Nothing is written when both the old and the new list are empty.
		if (editorModified)
		{
			editor.commit();
		}

		// notify the foreground service 
		Intent intent = new Intent (context, AppBlockService.class);
		intent.putExtra("__SAC", 121);
		context.startService(intent);
	}

	// record an unlock action
	public void recordUnlock(String key)
	{
		// checkForeground skips the pending package once, then clears it.
		this.pendingPackage = key;

		try
		{
			// Unlock times live only in this instance's memory and are lost with it.
			unlockTimes.put(key, System.currentTimeMillis());
		} catch (Exception e)
		{
			Logger.logException(e);
			// we won't fail just because of
			// the logging of the time
		}
	}

	// set the enable status of the lock
	public void setEnabled(boolean flag)
	{
		enabled = flag;
	}

	// check if any app is locked
	public boolean anyAppLocked(Context ctx)
	{
		Map map = getLockedApps(ctx);

		if (!enabled)
		{
			// if the feature is disabled
			// we'll consider all apps as "allowed / not locked"
			return false;
		}

		if (map == null)
		{
			// something wrong happened, we'll
			// assume all apps are not locked
			return false;
		} else
		{
			for (Object value : map.values())
			{
				// A value that is not a Boolean would throw ClassCastException here.
				if (((Boolean) value).booleanValue())
				{
					return true;
				}
			}
			return false;
		}
	}

	// check the current foregorund and lock it
	// if needed
	public void checkForeground(Context ctx)
	{
		if (enabled)
		{
			ForegroundApp foregroundApp = getForegroundApp(ctx);

			// Empty names mean the foreground query failed or found nothing.
			if (!TextUtils.isEmpty(foregroundApp.className) && !TextUtils.isEmpty(
					foregroundApp.packageName)) // do nothing if the package is not valid
			{
				// Our own app is never locked; storing it as last makes the next switch to another
				// app count as a new package.
				if (foregroundApp.packageName.equals(ctx.getPackageName())) // if its our app
				{
					lastPackage = ctx.getPackageName();
				} else
				{
					// Only a change of foreground package triggers a check; the same package
					// staying on top is ignored.
					if (!foregroundApp.packageName.equals(lastPackage) && !foregroundApp.packageName.equals(pendingPackage)
						) // a new foreground package
					{
						if (null != lockNotifier)
						{
							lockNotifier.hide();
						}

						lockIfNeeded(ctx, foregroundApp.packageName, foregroundApp.className);
						// A pending unlock covers one package switch only.
						pendingPackage = null;
					}
				}
			}
		}

	}
	
	
	public boolean isWithinGracePeriod(Context context)
	{
        // Needs both the grace setting and a timer set less than 5 minutes ago.
        return LockSettings.isGraceTimerEnabled() &&
                           this.isTimerRunning(context);
	}
	
	
	public boolean isTimerRunning(Context context)
	{
		SharedPreferences timerPrefs = context.getSharedPreferences("timer", Context.MODE_PRIVATE);
		long lastTimer = timerPrefs.getLong("timer", 0);
		long now = System.currentTimeMillis();
		long timeSinceLastSet = now - lastTimer;
		// A timer of 0 (never set, or cleared) gives a huge elapsed time, so it reads as not
		// running.
		return (5 * 60 * 1000) > timeSinceLastSet; //the timer runs for 5 minutes after it was last set
				
	}
	
	public void clearTimer (Context context)
	{
		// the timer can only be cleared while the grace timer is enabled
		if (LockSettings.isGraceTimerEnabled())
		{
			SharedPreferences timerPrefs = context.getSharedPreferences("timer", Context.MODE_PRIVATE);
			SharedPreferences.Editor edit = timerPrefs.edit();
			edit.putLong("timer", 0).commit();
		}
	}
	
	public void startTimer (Context context)
	{
		SharedPreferences timerPrefs = context.getSharedPreferences("timer", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = timerPrefs.edit();
		// Starts a 5-minute window from now; it is kept in the "timer" file, so it outlasts this
		// instance.
		edit.putLong("timer", System.currentTimeMillis()).commit();
	}

	/**
	 * Count the launcher activities whose package is locked, skipping the device settings packages,
	 * plus one if the settings app is locked.
	 * @return the number of locked activities<br/>
	 * or<br/>
	 * the count reached so far if any of the packages can't be resolved.
	 */
	@SuppressWarnings("unchecked")
	public int countUnlockedLauncherApps(Context context)
	{
		int lockedLauncherApps = 0;

		Map lockedApps = getLockedApps(context);
		String[] mPackagesBlackList = {"com.android.settings"};
		try
		{
			Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
			mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

			PackageManager packageManager = context.getPackageManager();
			ListIterator iterator = packageManager.queryIntentActivities(mainIntent, 0).listIterator();

			Intent settingsIntent = new Intent("android.settings.SETTINGS");
			List settingsApp = packageManager.queryIntentActivities(settingsIntent, 0);
			// The first activity for the settings action stands for the settings app, which counts
			// once if locked.
			if (settingsApp.size() >= 1)
			{
				String settingsPackageName = ((ResolveInfo) settingsApp.get(0)).activityInfo.packageName;

				if (lockedApps != null && lockedApps.keySet().contains(settingsPackageName) && ((Boolean) lockedApps.get(
					settingsPackageName)).booleanValue())
				{
					// the settings application is locked
					lockedLauncherApps = 1;
				} else
				{
					lockedLauncherApps = 0;
				}
			} else
			{
				lockedLauncherApps = 0;
			}

			while (iterator.hasNext())
			{
				ResolveInfo ri = (ResolveInfo) iterator.next();
				String packagename = ri.activityInfo.packageName;
				String activityname = ri.activityInfo.name;

				boolean blacklisted = false;
				for (String blacklistedPackagename : mPackagesBlackList)
				{
					// contains, not equals, so any package whose name includes
					// "com.android.settings" is skipped, and the settings app isn't counted twice.
					if (packagename.contains(blacklistedPackagename))
					{
						blacklisted = true;
						break;
					}
				}
				if (!blacklisted)
				{
					if (lockedApps != null && lockedApps.keySet().contains(packagename) && ((Boolean) lockedApps.get(packagename)).booleanValue())
					{
						// the application is locked
						lockedLauncherApps++;
					}
				}

			}
		} catch (Exception e)
		{
			// On an exception, the count reached so far is returned.
			Logger.logException(e);
		}
		return lockedLauncherApps;
	}

}
