/*
 * Turns campaign overlay events into app actions and decides whether a campaign overlay may still
 * be shown. isOverlayValid looks up the campaign for a trigger id in the inherited campaigns map.
 * It checks each of the campaign's event names against the current device and app state and
 * reports the first failing check to analytics. performAction maps an action name to a screen;
 * most branches go through startChain or startActivityChain, which pass an ordered list of
 * fragment class names to the landing activity as its navigation history. getTriggerId and
 * getOverlayName translate between overlay names and numeric ids, and tickDisplayCountdown stores
 * a loaded billing configuration under a key built from the campaign id.
 */
package com.obvivik.overlay;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.zenrilio.AntiTheftPrefs;
import com.zenrilio.ui.AntiTheftFragment;
import com.zenrilio.ui.AntiTheftUtils;
import com.obvivik.core.cmb.lists.CmbMode;
import com.obvivik.core.scanners.DatabaseStatusChecker;
import com.obvivik.resources.ResourceIds;
import com.obvivik.tuneup.TuneUpManager;
import com.obvivik.tuneup.battery.BatteryStateTabFragment;
import com.obvivik.tuneup.taskkiller.TaskKillerFragment;
import com.obvivik.tuneup.traffic.TrafficFragment;
import com.obvivik.tuneup.ui.TuneUpFragment;
import com.obvivik.ui.AntivirusLandingActivity;
import com.obvivik.ui.backup.apps.AppBackupFragment;
import com.obvivik.ui.blocker.calls.CallBlockerFragment;
import com.obvivik.ui.blocker.calls.LegacyCallBlockerFragment;
import com.obvivik.ui.main.MainScreenFragment;
import com.obvivik.ui.privacy.PrivacyFragment;
import com.obvivik.ui.protection.FileScannerFragment;
import com.obvivik.ui.protection.ProtectionFragment;
import com.obvivik.pincode.PinStorage;
import com.ixvozo.billing.app.AvgBillingConfig;
import com.ixvozo.billing.app.BillingConfigRequest;
import com.ixvozo.billing.app.ConfigLoadHandler;
import com.ixvozo.billing.app.DefaultStoreFactory;
import com.ixvozo.billing.integration.BillingConfiguration;
import com.ixvozo.billing.integration.BillingConfigurationCache;
import com.ixvozo.billing.integration.BillingConfigurationManager;
import com.ixvozo.toolkit.ads.ocm.OcmAnalytics.AnalyticsErrorCode;
import com.ixvozo.toolkit.ads.ocm.OcmManager.OverlayLoadType;
import com.ixvozo.toolkit.config.ConfigSnapshot;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.license.LicenseManager;
import com.ixvozo.toolkit.license.OcmCampaign;
import com.ixvozo.toolkit.zen.AccountUtils;
import com.ixvozo.ui.general.base.BaseNavigationActivity;
import com.ixvozo.libzenclient.ui.ZENLoginActivity;
import com.ixvozo.ui.notification.BaseCampaignNotification;
import com.ixvozo.utils.DeviceHelper;

import java.util.ArrayList;
import java.util.Arrays;

public class OverlayActionHandler extends BaseCampaignNotification {
	
	/**
	 * The context is kept in the inherited context field, which every launch, preference lookup
	 * and state check below reads.
	 */
	public OverlayActionHandler(Context context, LicenseManager license) {
		super(context, license);
		this.context= context;
	}
	

	
	/**
	 * Launches the landing activity with the given fragment class names, in order, as its
	 * navigation history; for example, a chain of MainScreenFragment then TuneUpFragment opens the
	 * tune-up screen with the main screen behind it. A bundle passed in by the caller is written
	 * into, so the chain key is added to that same object.
	 */
	private void startActivityChain(Bundle extras, String ... chain) {
		
		// A null bundle is allowed, so startChain callers need not build one.
		if (extras == null) {
			extras = new Bundle();
		}
		
		// Add the intent which defines the navigation history
		extras.putStringArrayList("CHAIN_NAVIGATION_KEY", new ArrayList<>(Arrays.asList(chain)));
		
		
		Intent i = new Intent(context, AntivirusLandingActivity.class);
		
		// The caller's extras and the chain travel in one bundle, so the landing activity reads
		// both from the same intent.
		i.putExtras(extras);
		
		// Make sure the exit of the activity exits the app and sets flag to support navigation
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
					Intent.FLAG_ACTIVITY_CLEAR_TOP);

		context.startActivity(i);
	}
	
	/**
	 * Shorthand for a chain with no extra arguments; startActivityChain creates the empty bundle.
	 */
	private void startChain(String ... chain) {
		startActivityChain(null, chain);
	}

	
	/**
	 * Requests the billing configuration and saves it once it arrives, under a key built from the
	 * campaign id; a null id requests nothing. The method returns before the configuration loads,
	 * and the save happens later in the callback.
	 */
	private void tickDisplayCountdown(final Integer id) {	
		      if ( id != null){ 
		        //ticks only if campaign id is not null
				BillingConfigurationCache cache = new BillingConfigurationCache(context);
				BillingConfigurationManager configurationManager = new BillingConfigurationManager(
						context.getApplicationContext(), new DefaultStoreFactory());

				ConfigLoadHandler.Callback cb = new  ConfigLoadHandler.Callback(){

					@Override
					public void onConfigLoaded(BillingConfiguration billingConfiguration) {
						// The prefix keeps R_NOTIFICATION campaigns apart from other campaigns
						// with the same id: id 42 saves under "r_notif_OverlayID_42" for an R
						// notification and under "OverlayID_42" otherwise.
						String shared_preference = "";
						if(getTargetType(id).equals(OcmCampaign.TargetType.R_NOTIFICATION)){
							
							shared_preference = "r_notif_";
						}
						
	                    AvgBillingConfig config = new AvgBillingConfig(context,shared_preference + "OverlayID_" + id.toString());
	                    config.save(billingConfiguration);
	                    
					}				
				};
				ConfigLoadHandler retriever = new ConfigLoadHandler(configurationManager, cache);
				retriever.setListener(cb);
				
				// The callback is passed straight to the request, and the save in onConfigLoaded
				// runs when the request invokes it.
				BillingConfigRequest.requestConfig(context.getApplicationContext(), cb);
				  
				
		      }
	}
	
	
	

	/**
	 * Returns false when no campaign is stored for the trigger id, and true when the campaign has
	 * no event list. Otherwise it checks each event name in order, and the first event whose state
	 * no longer holds makes the result false. Names that match no branch pass, so an empty list or
	 * a list of only unknown names returns true.
	 */
	@Override
	protected boolean isOverlayValid(Integer triggerId, OverlayLoadType loadType) {
		
			OcmCampaign camp = campaigns.get(triggerId);

			if (null == camp) {
				return false;
			}

			if (null != camp.ovl_evt) {

				// In case the triggerId has an id and
				// also camp exists
				boolean removeOverlay = true;
				AnalyticsErrorCode error_type = null;
				AntiTheftPrefs prefs = new AntiTheftPrefs(context);
									
				
				
				for (String evt : camp.ovl_evt) {
					// Reset for each event so that a failure can only come from the event being
					// checked; true here means the overlay stays valid.
					removeOverlay = true;
					if (evt.equals("at_reg")) {
						
						
						
						// The registration event stays valid only while Anti-Theft is not
						// activated; once it is activated the overlay is invalid.
						removeOverlay = !prefs.isActivated();
						
						if(!removeOverlay){
							Logger.log("OverlayLog EVT is: " + evt + " and AntiTheft is not activated");
							error_type = AnalyticsErrorCode.REGISTERED_TO_ANTITHEFT;	

						}						
					} 
					else if (evt.equals("at_cam")){
						
						
						boolean cameraTrapStatus = prefs.isCameraTrapOn(); 					
						// Valid only when Anti-Theft is activated and the camera trap is off;
						// either the trap being on or Anti-Theft being off makes it invalid.
						if (cameraTrapStatus || !prefs.isActivated()){
							
							
							//Camera Trap should be off and Anti Theft should be turned on
							Logger.log("OverlayLog EVT is: " + evt + " and AntiTheft is activated= " + prefs.isActivated() + " Camera trap state is = " + cameraTrapStatus);
							error_type = AnalyticsErrorCode.CAMERA_TRAP_ON;
							removeOverlay = false;	
						}
						
					}
					else if (evt.equals("at_adv_sim")){
						
						
						boolean simStatus = prefs.isSimLockOn();						
						// The same rule as the camera trap, applied to the SIM lock: valid only
						// with Anti-Theft on and the SIM lock off.
						if (simStatus || !prefs.isActivated()){
							Logger.log("OverlayLog EVT is: " + evt + " and AntiTheft is activated= " + prefs.isActivated() + " SIM lock is state is = " + simStatus);
							//SIM lock should be off and Anti Theft should be turned on
							error_type = AnalyticsErrorCode.SIM_LOCK_ON;
							removeOverlay = false;	
						}						
					}
					
					else if (evt.equals("al_pswrd")){						
						
						// Invalid as soon as the recovery store holds a PIN of any non-zero
						// length.
						if (PinStorage.getRecoveryStore(context.getApplicationContext()).getPin().length() != 0){
							Logger.log("OverlayLog EVT is: " + evt + " and App Locker password is set");
							error_type = AnalyticsErrorCode.APP_LOCKER_PWD_SET;
							removeOverlay = false;	
						}
						
											
					}
					else if (evt.equals("du_scn")){						
						
						TuneUpManager tuneUpManager = new TuneUpManager(context);
											
						// Invalid once the traffic counter is running.
						if (tuneUpManager.isTrafficCounterOn()){
							Logger.log("OverlayLog EVT is: " + evt + " and Traffic counter is ON");
							removeOverlay = false;	
							error_type = AnalyticsErrorCode.DATA_USAGE_COUNT_ON;
						}
						
											
					}
					else if (evt.equals("cmb_scn")){
						boolean phoneDevice = DeviceHelper.isPhoneDevice(context);
						
						// Invalid on a device that is not a phone, or when the black/white list
						// has any entries; both cases share one error code and differ only in the
						// log line.
						if (!phoneDevice || CmbMode.getInstance(context).getBlackWhiteList().size() != 0){
							
							
							if (!phoneDevice){
								Logger.log("OverlayLog EVT is: " + evt + " and device doesn't support CMB.");
							}else{
								Logger.log("OverlayLog EVT is: " + evt + " and Black/White list is set");
							}
	
							removeOverlay = false;	
							error_type = AnalyticsErrorCode.NO_CMB_SUPPORT_OR_BW_LIST_NOT_EMPTY;
						}						
					}
					else if (evt.startsWith("goog_play_url")){
						// Invalid only when the package named in the URL is another app that is
						// already installed; a URL naming this app itself never fails this check.
						String packageName = getPackageNameFromUrl(evt);											
						if (!packageName.equals(context.getPackageName()) &&
								isPackageInstalled(packageName)){
							Logger.log("OverlayLog EVT is: " + evt + " and already Package " + packageName + " already exists");
							removeOverlay = false;	
							error_type = AnalyticsErrorCode.APP_ALREADY_INSTALLED;
						}						
					}
					else if (evt.startsWith("login")){												
						// Valid only while there is neither a Zen nor a non-Zen account.
						if (!isZenAccountAbsent()){
							Logger.log("OverlayLog EVT is: " + evt + " and is logged in");
							removeOverlay = false;	
							error_type = AnalyticsErrorCode.OPEN_ZEN_LOGIN;
						}												
					}
					else if (evt.startsWith("backup")){												
						// Invalid without a license, which matches performAction opening the
						// backup screen only when a license is present.
						if (!LicenseManager.getCurrentLicense().hasLicense()) {
							Logger.log("OverlayLog EVT is: " + evt + " app backup is not active");
							removeOverlay = false;	
							error_type = AnalyticsErrorCode.APP_BACKUP_NOT_ACTIVE;
						}												
					}
					
					else if (evt.startsWith("file_scanner")){												
						DatabaseStatusChecker dbStatus = new DatabaseStatusChecker(context);
						// Invalid while a database update or a scan is running; these are the same
						// conditions under which performAction skips the file scanner screen.
						if (dbStatus.isDatabaseUpdateInProgress() || dbStatus.isScanInProgress() ) {
							Logger.log("OverlayLog EVT is: " + evt + " and db or long scan is in progress");
							removeOverlay = false;	
							error_type = AnalyticsErrorCode.FILE_SCANNER_SCAN_IN_PROGRESS;
						}												
					}
					

					
					// The first failing event sends an impression analytics event with its error
					// code and ends the loop, so later events are neither checked nor reported.
					if (!removeOverlay) {
						sendAnalyticsImpClk(
								context,
								camp,
								getLoadTypeLabel(loadType),
								error_type);
						return false;
					}
					
				
				}
				
				return true;								
				
			}
			return true;
	}
	
	

	@Override
	protected void refresh() {
	}
	
	
	@Override
	protected int getSmallIconResource() {
		return ResourceIds.DrawableRes.notification_avg_symbol;
	}



	@Override
	protected Integer getBackgroundResource() {
		return null;
	}



	@Override
	protected Integer getLargeIconResource() {
		return ResourceIds.DrawableRes.avg_icon;
	}
	
	


	/**
	 * Maps only six names: the three ending in _notif_top go to 19, 20 and 21, and the three
	 * ending in _upgrd_notif go to 110, 111 and 112. Any other name gives -1, including most names
	 * that getOverlayName returns.
	 */
	@Override
	protected int getTriggerId(String ovlName) {
		int triggerId= -1;
		switch (ovlName) {
		case "cal_dt_notif_top":
			triggerId= 19;
			break;
		case "bf_exp_notif_top":
			triggerId=  20;
			break;
		case "aft_inst_notif_top":
			triggerId=  21;
			break;
		case "cal_dt_upgrd_notif":
			triggerId=  110;
			break;
		case "bf_exp_upgrd_notif":
			triggerId=  111;
			break;
		case "aft_inst_upgrd_notif":
			triggerId=  112;
			break;
		default:
			break;
		}
		
		
		return triggerId;
	}

	/**
	 * Covers more ids than getTriggerId does; an unlisted id such as 0, 11 or 12 returns an empty
	 * string after a trace log. In a round trip, getTriggerId(getOverlayName(20)) is 20, but
	 * getTriggerId(getOverlayName(1)) is -1.
	 */
	@Override
	public String getOverlayName(int id) {

		String ovlName = "";
		switch (id) {
		case 1:
			ovlName = "sch_scn_fns_notif_top";
			break;
		case 2:
			ovlName = "sch_scn_fns_notif_aftr";
			break;
		case 3:
			ovlName = "frst_scn_fns_top";
			break;
		case 4:
			ovlName = "frst_scn_fns_aftr";
			break;
		case 5:
			ovlName = "reg_scn_fns_top";
			break;
		case 6:
			ovlName = "reg_scn_fns_aftr";
			break;
		case 7:
			ovlName = "thrsd_bt_notif_top";
			break;
		case 8:
			ovlName = "thrsd_bt_notif_aftr";
			break;
		case 9:
			ovlName = "auto_pwr_sv_notif_top";
			break;
		case 10:
			ovlName = "auto_pwr_sv_notif_aftr";
			break;
		case 13:
			ovlName = "thrsd_data_notif_top";
			break;
		case 14:
			ovlName = "thrsd_data_notif_aftr";
			break;
		case 15:
			ovlName = "thrsd_data_pckg_notif_top";
			break;
		case 16:
			ovlName = "thrsd_data_pckg_notif_aftr";
			break;
		case 17:
			ovlName = "db_upd_notif_top";
			break;
		case 18:
			ovlName = "db_upd_notif_aftr";
			break;
		case 19:
			ovlName = "cal_dt_notif_top";
			break;
		case 20:
			ovlName = "bf_exp_notif_top";
			break;
		case 21:
			ovlName = "aft_inst_notif_top";
			break;
		case 100:
			ovlName = "new_lcs_notif";
			break;
		case 110:
			ovlName = "cal_dt_upgrd_notif";
			break;
		case 111:
			ovlName = "bf_exp_upgrd_notif";
			break;
		case 112:
			ovlName = "aft_inst_upgrd_notif";
			break;
		default:
			
			Logger.trace();
			break;
		}
		
		return ovlName;
	}
	

	@Override
	protected String[] getDefaultChain() {
		return new String[] { MainScreenFragment.class.getName()};
	}
	

	@Override
	protected Class<? extends BaseNavigationActivity> getLandingActivityClass() {
		return AntivirusLandingActivity.class;
	}

	
	
	
	
	/***** HANDLE USER ACTION !!!!!! ******/
	
	@Override
	public void performAction(String ovlName, Integer id) {
		// Exact matches handle fixed names and prefix matches handle names that carry extra text
		// such as a URL. The first matching branch wins, and an unmatched name does nothing.
		// Several branches re-check the same state as isOverlayValid, so if that state has changed
		// since display, the click opens nothing.
		Logger.log("OverlayLog preformAction ="+ ovlName);
		
		if (ovlName.equals("iab_subscribe")){
			tickDisplayCountdown(id);
		}
		
		else if (ovlName.equals("at_reg")) {
				// The Anti-Theft flow screen's own argument bundle becomes the landing extras, so
				// the chain key is written into it; if it is null, startActivityChain uses a new
				// bundle.
				startActivityChain(AntiTheftUtils.getFlowScreen(context).getArguments(),
						MainScreenFragment.class.getName(), 
						AntiTheftFragment.class.getName());
		
		}
		
		else if (ovlName.equals("at_cam")){
			startChain(MainScreenFragment.class.getName(),
					AntiTheftFragment.class.getName());
		}
		
		else if (ovlName.equals("at_adv_sim")){
			startChain(MainScreenFragment.class.getName(),
					AntiTheftFragment.class.getName());
		}
		
		else if (ovlName.equals("al_pswrd")){
			startChain( MainScreenFragment.class.getName(),
					PrivacyFragment.class.getName(),
					PrivacyFragment.getAppLockerFragmentName(context));
		}
		
		else if (ovlName.equals("du_scn")){
			startChain(MainScreenFragment.class.getName(),
					TuneUpFragment.class.getName(),
					TrafficFragment.class.getName());
		}
		
		else if (ovlName.equals("cmb_scn")){
			
			boolean phoneDevice = DeviceHelper.isPhoneDevice(context);
			// A non-phone device opens nothing. Below KitKat the chain ends at the legacy call
			// blocker screen instead of the current one.
			if (phoneDevice){
				startChain(
						MainScreenFragment.class.getName(),
						PrivacyFragment.class.getName(),
						(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) ?
							LegacyCallBlockerFragment.class.getName() : CallBlockerFragment.class.getName());
			}

			
		}else if (ovlName.startsWith("goog_play_url")){
			// The whole name, URL included, is passed on, and the helper takes the target from it.
			openGooglePlay(ovlName);
		}
		else if (ovlName.startsWith("link")){
			openLink(ovlName);
		}	
		else if (ovlName.startsWith("cls_btn")){
			// Close button: nothing to open
		}				

		else if (ovlName.startsWith("protection")){				
			
			startChain(MainScreenFragment.class.getName(),
					ProtectionFragment.class.getName());
		}		
		else if (ovlName.startsWith("performance")){		
			startChain(MainScreenFragment.class.getName(),
					TuneUpFragment.class.getName());
		}
		else if (ovlName.startsWith("privacy")){					
			startChain(MainScreenFragment.class.getName(),
					PrivacyFragment.class.getName());
		}		
		else if (ovlName.startsWith("backup")){					
			if (LicenseManager.getCurrentLicense()
					.hasLicense()) {
				startChain(MainScreenFragment.class.getName(),
						PrivacyFragment.class.getName(),
						AppBackupFragment.class.getName());
			}
		}	
		else if (ovlName.startsWith("login")){	
			
			if (isZenAccountAbsent()){
				// The login screen is opened directly rather than through a landing chain, with
				// the same flags so it can start outside an activity.
				Intent i = ZENLoginActivity.createIntent(context, true, "");
				
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
									Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(i);
			}
		}
			
		else if (ovlName.startsWith("file_scanner")){	
			DatabaseStatusChecker dbStatus = new DatabaseStatusChecker(context);
			if (!dbStatus.isDatabaseUpdateInProgress() &&
					!dbStatus.isScanInProgress()){
				startChain(MainScreenFragment.class.getName(),
						ProtectionFragment.class.getName(),
						FileScannerFragment.class.getName());
			}
		
		}
			
			
		else if (ovlName.startsWith("task_killer")){	
			startChain(MainScreenFragment.class.getName(),
					TuneUpFragment.class.getName(),
					TaskKillerFragment.class.getName());
		}
		
		else if (ovlName.startsWith("battery_consumption")){	
			startChain(MainScreenFragment.class.getName(), 
						TuneUpFragment.class.getName(),
						BatteryStateTabFragment.class.getName());
		}
		//Starts the direct billing activity
		else if (ovlName.equals("direct_billing")){	
			// The campaign id is unboxed for putInt, so a null id throws here. The landing
			// activity receives the id and target type together with a chain that holds only the
			// main screen.
			Bundle bundle = new Bundle();
			bundle.putInt("dir_bil_camp_id", id);
			bundle.putString("TARGET_TYPE", getTargetType(id).getValue());
			startActivityChain(bundle, MainScreenFragment.class.getName());
		}
 	}


	@Override
	public void applyConfiguration(ConfigSnapshot configuration) {
	}
	
	/**
	 * Returns true in case there is no zen account
	 */
	private boolean isZenAccountAbsent() {

		// The account counts as absent only when both checks are false; either a valid Zen account
		// or a non-Zen account counts as present.
		boolean isValidZenAccount = AccountUtils.isValidZenAccount(context);
		boolean isNonZenAccount = AccountUtils.isNonZenAccount(context);

		return !isValidZenAccount && !isNonZenAccount;
	}
	

}
