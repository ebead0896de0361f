/*
 * Supplies the main menu's share content through the ShareLinkProvider methods, picking each
 * string or image by device type and license. getProductName returns the share subject and
 * getProductId the share body with the built link in it. getSkus returns a headline and two
 * feature bullets, and getVersionCode returns a splash logo drawable id. Tablet checks and license
 * lookups run again on every call.
 */
package com.obvivik.zen;

import android.content.Context;

import com.obvivik.resources.AppResources.DrawableRes;
import com.obvivik.resources.AppResources.StringRes;
import com.ixvozo.toolkit.license.LicenseService;
import com.ixvozo.toolkit.services.ModuleManager;
import com.ixvozo.toolkit.zen.ShareLinkProvider;
import com.ixvozo.utils.DeviceHelper;

public class MainMenuShareProvider extends ShareLinkProvider {

	@Override
	public String getProductName(Context context) {
		return context.getString((DeviceHelper.isTablet(context)) ? 
				StringRes.main_menu_share_subject_tablet : 
				StringRes.main_menu_share_subject);
	}

	@Override
	public String getProductId(Context context) {
		String shareLink = buildShareLink(context);
		
		// The share link from buildShareLink fills the format argument of the body string.
		String msg = context.getString(
				(DeviceHelper.isTablet(context)) ? 
				StringRes.main_menu_share_body_tablet : 
				StringRes.main_menu_share_body,
				shareLink);
		
		return msg;
	}

	/**
	 * Returns the headline and the feature bullets, chosen by the current license (pro or free)
	 */
	@Override
	public String[] getSkus(Context context) {
		// Looked up from the LicenseService module on each call; a pro license picks the _pro
		// bullets, any other the _free ones.
		boolean paidApp = ModuleManager.INSTANCE.getModule(LicenseService.class).getLicense().isPro();

		return new String[] 
				{ context.getString(StringRes.get_the_most),
		    	context.getString((paidApp) ? 
		    			StringRes.login_bullet1_pro : 
		    			StringRes.login_bullet1_free),
		    	context.getString((paidApp) ? 
		    			StringRes.login_bullet2_pro : 
		    			StringRes.login_bullet2_free),
				};
	}

	/**
	 *	For displaying icon
	 */
	@Override
	public int getVersionCode(Context context) {
		if(!ModuleManager.INSTANCE.getModule(LicenseService.class).getLicense().isPro()) {
			return (DeviceHelper.isTablet(context))?
					DrawableRes.splash_logo_free_tablet : 
					DrawableRes.splash_logo_free;
		}
		else {
			return (DeviceHelper.isTablet(context))?
					DrawableRes.splash_logo_pro_tablet : 
					DrawableRes.splash_logo_pro;
		}
	}

}
