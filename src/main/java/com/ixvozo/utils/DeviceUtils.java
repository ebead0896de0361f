/*
 * Static facade for device queries, dip-to-pixel conversion, size formatting and opening store or
 * purchase pages. Every public static call forwards to one shared DefaultDeviceUtils instance,
 * which setImplementation can swap, so a subclass can change behaviour for all callers at once.
 * For a purchase, openBuyPage builds a relative path from license and product identifiers, and the
 * private openBrowser prefixes it with the configured server URL and starts a view intent. Store
 * links come from PlayStoreUrls and are launched directly. Size strings take their unit labels
 * from string resources named "units_" plus the unit.
 */
package com.ixvozo.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.UserHandle;
import android.os.UserManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.util.List;

import com.ixvozo.toolkit.product.ProductRegistry;
import com.ixvozo.toolkit.license.LicenseService;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.request.ServerConfig;
import com.ixvozo.toolkit.services.ModuleManager;

public class DeviceUtils {
    /**
     * Shared, mutable delegate read by every static method; replacing it affects all later calls,
     * and nothing synchronizes the swap.
     */
    private static DefaultDeviceUtils impl = new DefaultDeviceUtils();

    public static void setImplementation(DefaultDeviceUtils impl) {
        DeviceUtils.impl = impl;
    }

    public static int getDensityDpi(Display display) {
        return impl.getDensityDpi(display);
    }

    public static int getDensityDpi(Context ctx) {
        return impl.getDensityDpi(ctx);
    }

    public static int toPixels(Context ctx, int dip) {
        return impl.toPixels(ctx, dip);
    }

    public static boolean hasTelephonyFeature(Context ctx) {
    	return impl.hasTelephonyFeature(ctx);
    }

    public static boolean isPhoneDevice(Context ctx) {
    	return impl.isPhoneDevice(ctx);
    }

    public static boolean isLargeScreen(Context ctx) {
    	return impl.isLargeScreen(ctx);
    }
    
    public static String formatSize(Context ctx, long sizeInBytes) {
    	return impl.formatSize( ctx, sizeInBytes );
    }
    
    public static void openPlayStore(Context ctx, String packageName, String from, String content) { 
    	impl.openPlayStore( ctx, packageName, from, content );
    }
    
    public static boolean isSonyDevice() {
    	return impl.isSonyDevice();
    }
    
    public static boolean isPrimaryUser(Context ctx) {
    	return impl.isPrimaryUser(ctx);
    }
    
    public static boolean isApi14OrHigher() {
    	return impl.isApi14OrHigher();
    }
    
    public static void openBuyPage(Context ctx, String sourceAppName, int productId) {
    	impl.openBuyPage(ctx, sourceAppName, productId);
    }
    
	/**
	 * Starts an ACTION_VIEW intent for the server URL followed by actionUrl; a null actionUrl
	 * opens the bare server URL. With choosePackage true, the intent is pinned to the stock
	 * browser package, and the pin is dropped again if no activity resolves it, so any browser can
	 * take it. Only NullPointerException is caught here; other exceptions, such as
	 * ActivityNotFoundException, reach the caller.
	 */
	private static void openBrowser(Context context, String actionUrl, boolean choosePackage) {
		Intent intent;

		try {
			intent = new Intent(Intent.ACTION_VIEW);
			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			if (choosePackage) {
				intent.setPackage("com.android.browser");
				intent.putExtra("com.android.browser.application_id", "com.android.browser");
			}
			// FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity, e.g.
			// an application or service context.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

			ServerConfig serverConfig = new ServerConfig(context);

			if (actionUrl == null) {
				actionUrl = "";
			}

			intent.setData(Uri.parse(serverConfig.getServerUrl() + actionUrl));

			PackageManager packageManager = context.getPackageManager();
			List<ResolveInfo> list = null;
			if (null != packageManager) {
				list = packageManager.queryIntentActivities(intent, 0);
			}
			// When choosePackage was false, clearing the package and the extra changes nothing,
			// because neither was set.
			if (null == list || list.size() == 0) {
				Logger.info("default browser not found. using any browser");
				intent.setPackage(null);
				intent.removeExtra("com.android.browser.application_id");
			} else {
				Logger.info("browsers list size " + list.size());
			}

			context.startActivity(intent);
		} catch (NullPointerException e) {
			Logger.info("Activity was Null");
		}
	}    
    
    
    public static class DefaultDeviceUtils {
    	
        /**
         * Returns -1 when display is null, and callers such as toPixels pass that on unchecked.
         */
        public int getDensityDpi(Display display) {
            int result = -1;
            if (display != null) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                display.getMetrics(displayMetrics);
                result = displayMetrics.densityDpi;
            }
            
            return result;
        }

        public int getDensityDpi(Context ctx) {
            WindowManager windowManager = (WindowManager) ctx.getSystemService( Context.WINDOW_SERVICE );
            Display display = windowManager.getDefaultDisplay();
            return getDensityDpi(display);
        }

        /**
         * Goes through the static facade, so a swapped-in implementation's getDensityDpi is used.
         * Integer math truncates: 10 dip at 240 dpi gives 2400/160 = 15 px, and 3 dip at 200 dpi
         * gives 600/160 = 3 px (3.75 truncated). A density of -1 gives a negative result.
         */
        public int toPixels(Context ctx, int dip) {
            return (DeviceUtils.getDensityDpi(ctx) * dip) / 160;
        }

        public boolean hasTelephonyFeature(Context context) {
            final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            boolean hasFeature;

            // Any known network type counts as telephony without checking the system feature; only
            // an unknown type falls back to PackageManager.
            switch (telephonyManager.getNetworkType()) {
                case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                    // may be a device without a mobile network, such as a tablet
                    hasFeature = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
                    break;
                default:
                    hasFeature = true;
                    break;
            }

            return hasFeature;
        }    
        
        public boolean isPhoneDevice(Context ctx) {
            final TelephonyManager telephonyManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            // True for any radio type other than none, e.g. GSM or CDMA.
            return telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
        }
        
        public boolean isLargeScreen(Context context) {
        	return context.getResources().getBoolean(R.bool.largerThan600);
        }
        
        public String formatSize(Context ctx, long sizeInBytes) {
        	String result;

        	if (sizeInBytes < 1024) {
        		String units = getUnitString(ctx, "B");
        		result = String.format("%d %s", sizeInBytes, units);
        	} else {
        		// exp is the power of 1024 that fits in sizeInBytes. For 1536 the log ratio is
        		// about 1.06, so exp is 1, index 0 picks "K", and the text is "1.5 " plus the
        		// units_KB string. 1023 takes the first branch and gives "1023 " plus units_B.
        		// %.1f uses the default locale's decimal separator.
        		int exp = (int) (Math.log(sizeInBytes) / Math.log(1024));
        		String units = getUnitString(ctx, "KMGTPE".charAt(exp-1)+"B");
        		result = String.format("%.1f %s", 
        				sizeInBytes / Math.pow(1024, exp), units);
        	}

        	return result;
        }

        /*
         * Looks up the localized unit string named "units_<resourceId>"; returns an empty string if it is missing
         */
        private String getUnitString(Context ctx, String resourceId){
        	String result;
        	int id = 0;
        	Resources res = ctx.getResources();
        	String packageName = ctx.getPackageName();
        	// getIdentifier returns 0 when no resource has that name; getString(0) then throws
        	// NotFoundException, which gives the empty unit text.
        	id = res.getIdentifier("units_" + resourceId, "string", packageName);

        	try {
        		result = ctx.getString(id);
        	} catch (Resources.NotFoundException e) {
        		result = "";
        		Logger.error("Resource not found. Id: " + resourceId);
        	}
        	return result;
        }
        
        /**
         * from becomes utm_medium and content the campaign suffix in the referrer. If no activity
         * handles the market URI, the failure is logged and nothing else happens.
         */
        public void openPlayStore(Context ctx, String packageName, String from, String content ) {
            String playStoreUrl = PlayStoreUrls.buildPlayStoreUrl( packageName, from, content );
            
            Logger.info( "OverlayLog Google Play Store with url= " + playStoreUrl );
            
            Intent intent = new Intent( Intent.ACTION_VIEW );
            intent.setData( Uri.parse( playStoreUrl ) );
            intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );

            try {
                ctx.startActivity( intent );
            } catch( ActivityNotFoundException e ) {
                Logger.info("Google Play Store is not installed");
            }
        }
        
        
        public boolean isSonyDevice() {
 			// Exact, case-sensitive comparison of the manufacturer string against a fixed value.
 			return android.os.Build.MANUFACTURER.equals("Sony");
        }
        
        
        /**
         * Returns true below API 17, where this user query is not available, and when the
         * UserManager service is null. Otherwise the current process's user counts as primary only
         * when its serial number is 0.
         */
        public boolean isPrimaryUser(Context context) {
        	boolean ret = true;
        	
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
				UserHandle userHandle = android.os.Process.myUserHandle();
				UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
				
				if (userManager != null){
					long userSerialNumber = userManager.getSerialNumberForUser(userHandle);
					
					Logger.info( "userSerialNumber = " + userSerialNumber );
					
					ret = 0L == userSerialNumber;
				}
			}
			
        	return ret;
        }
        
        public boolean isApi14OrHigher() {
        	return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        }
        

        /**
         * Builds a path like
         * /purchase/cross?scr=<sourceAppName>&pid=<productId>&varCode=<variant>&sid=<uid>, which
         * openBrowser appends to the server URL; the values are appended as they are. Any
         * exception, including one raised while reading the license or UID or when no browser
         * handles the intent, is logged and swallowed, so callers get no signal of failure.
         */
        public void openBuyPage(Context ctx, String sourceAppName, int productId){
        	try {

        		StringBuilder sb = new StringBuilder();

        		LicenseService licenseService = (LicenseService) ModuleManager.INSTANCE.getModule(LicenseService.class);

        		String  variantCode = licenseService.getLicense().variantCode;
        		String  UID = ProductRegistry.getInstance().getUid();


        		sb.append("/purchase/cross?scr=").append(sourceAppName).append("&pid=").append(productId).append("&varCode=").append(variantCode)
        		.append("&sid=").append(UID);

        		Logger.info("Creating buy url: " + sb.toString());

        		// choosePackage false: the intent is not pinned to a particular browser.
        		DeviceUtils.openBrowser(ctx, sb.toString(), false);
        	}
        	catch (Exception e)
        	{
        		Logger.errorException(e);
        	}
        }    	
    	
    }
}
