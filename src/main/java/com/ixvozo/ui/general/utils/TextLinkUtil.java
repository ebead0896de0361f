package com.ixvozo.ui.general.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Text links related utilities.
 */

public class TextLinkUtil {
	/**
	 * Determines if the device has an app that can open web links and will
	 * accordingly enable links support if you have given one or more TextView objects.
	 * 
	 * @param views the given TextViews. Views can contain one TextView or more.
	 * 
	 * @return true or false, depending on whether links support is enabled or not.
	 */
	public static boolean enableLinks(Context context, ArrayList<TextView> views) {
		// Links are enabled only if at least one activity can open an http URL. Otherwise a null
		// movement method is applied to the views.
		boolean enable = true;
		MovementMethod method = null;
		List<ResolveInfo> browsers = queryBrowsers(context);
		if (browsers == null || browsers.size() <= 0) {
			enable = false;
		} else {
			method = LinkMovementMethod.getInstance();
		}	
		if (views != null) {
			applyLinkSettings(views, enable, method);
		}
		return enable;
	}
	
	/**
	 * Only checks for a browser. No views are changed.
	 */
	public static boolean enableLinks(Context context) {
		return enableLinks(context, null);
	}

	private static void applyLinkSettings(ArrayList<TextView> views, boolean enable, MovementMethod method) {
		for (TextView view : views) {
			view.setLinksClickable(enable);
			view.setMovementMethod(method);
		}

	}

	private static List<ResolveInfo> queryBrowsers(Context context) {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW);
		// Any http address serves here; it is used only to match activities that handle web links.
		browserIntent.setData(Uri.parse("http://www.google.com")); // random url to make sure, some App supports web browsing

		PackageManager pm = context.getPackageManager();
		List<ResolveInfo> browsers = pm.queryIntentActivities(browserIntent, 0);
		return browsers;
	}
}
