package com.ixvozo.ui.general.loader;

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
 * Turns on clickable links in TextViews only when some installed activity can open a web URI.
 */
public class LinkUtils {

	/**
	 * Enable hyperlinks on a set of given {@link TextView} classes so actual links (e.g. email) can be opened
	 * directly from on-screen texts.<br>
	 * Checking for URI resolvable applications is done to determine linking ability and a {@link TextView}'s
	 * <code>setLinksClickable</code> and <code>setMovementMethod</code> are affected according to this check.
	 * 
	 * @param context
	 *            request context
	 * @param views
	 *            list of {@link TextView}'s that may change their link settings
	 * @return <code>true</code> if hyperlinks are enabled, <code>false</code> if they are disabled due to missing
	 *         browser application
	 */
	public static boolean enableLinks( Context context, ArrayList<TextView> views )
	{
      boolean linkable = false;
      MovementMethod movMethod = null;
      List<ResolveInfo> lst = queryBrowsers( context );
      // With no resolving activity, views get links disabled and no movement method, which removes
      // any link handling they had.
      if( lst != null && lst.size() > 0 )
      {
         linkable = true;
         movMethod = LinkMovementMethod.getInstance();
      }
      // A null list only runs the check. The single-argument overload depends on this.
      if( views != null )
      {
         applyLinkSettings( views, linkable, movMethod );
      }

		return linkable;
	}

   private static List<ResolveInfo> queryBrowsers( Context context )
   {
      // Any http URI serves as the probe. With flags 0, activities without the DEFAULT category
      // are counted too.
      Intent browserIntent = new Intent( Intent.ACTION_VIEW );
      browserIntent.setData( Uri.parse( "http://www.google.com" ) );
      PackageManager packMgr = context.getPackageManager();
      return packMgr.queryIntentActivities( browserIntent, 0 );
   }

	/**
	 * Checks whether hyperlinks can be opened, i.e. whether an application resolves a web URI.<br>
	 * <br>
	 * Same as <code>enableLinks(Context context, ArrayList&lt;TextView&gt; views)</code>, but without a view list, so no
	 * view is changed.
	 * 
	 * @param context
	 *            request context
	 * @return the linkable state <code>true</code> if hyperlinks are enabled, <code>false</code> if they are disabled
	 *         due to missing browser application
	 */
	public static boolean enableLinks( Context context )
	{
		return enableLinks( context, null );
	}

	/**
	 * Enables or disables links for a given list of {@link TextView}'s
	 * 
	 * @param views
	 *            the list to become enabled/disabled
	 * @param linkable
	 *            <code>true</code> to intercept hyperlinks, <code>false</code> otherwise
	 * @param movMethod
	 *            a new {@link MovementMethod}, usually {@link LinkMovementMethod} or <code>null</code>.
	 */
   private static void applyLinkSettings( ArrayList<TextView> views, boolean linkable, MovementMethod movMethod )
   {
      // Every view gets the same setting. A null element in the list throws.
      for( TextView view : views )
      {
         view.setLinksClickable( linkable );
         view.setMovementMethod( movMethod );
      }
   }
}
