/*
 * Runs the toolkit's background service. initServices builds the uid, config, task, GCM, license
 * and crash modules and a handler thread, and startFeatures later registers the sync, ads,
 * marketing, analytics and performance features. An incoming message carries a Bundle whose __SAC
 * key picks the feature, with 1000 meaning a control command, and whose __SAC2 key names the
 * command. dispatchMessage filters messages by license state before handleStart or onAlarm runs.
 * The licensed flag, the registered features and the daily recurring task are shared across these
 * paths, and initServices must run before startFeatures.
 */
package com.ixvozo.toolkit;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.ixvozo.toolkit.ads.AdsFeature;
import com.ixvozo.toolkit.analytics.AnalyticsModule;
import com.ixvozo.toolkit.config.ConfigReader;
import com.ixvozo.toolkit.config.ConfigSnapshot;
import com.ixvozo.toolkit.config.TaskManager;
import com.ixvozo.toolkit.crash.CrashReporter;
import com.ixvozo.toolkit.gcm.GcmFeature;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.license.LicenseManager;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.logging.PerformanceFeature;
import com.ixvozo.toolkit.marketing.MarketingFeature;
import com.ixvozo.toolkit.recurringTasks.RecurringTask;
import com.ixvozo.toolkit.startup.Bootstrap;
import com.ixvozo.toolkit.sync.SyncFeature;
import com.ixvozo.toolkit.tasks.BrowserUtils;
import com.ixvozo.toolkit.tasks.Module;
import com.ixvozo.toolkit.uid.UidManager;

import java.util.List;

/**
 * the default TK Service class
 */
@SuppressLint("Registered")
public class BaseService extends AnalyticsBridge {
	
	/**
	 * Set only at the end of startFeatures; handleStart checks it so that a repeated 1001 command
	 * does not register the features twice.
	 */
	protected boolean started = false;
	/**
	 * The ConfigReader shared by the task manager, license manager, features and binder; null
	 * until initServices runs.
	 */
	protected ConfigReader licenseTask;
	protected TaskManager taskManager;
	/**
	 * Assigned only in onServiceStarted, so handleRecurringAlarm depends on that having run.
	 */
	protected RecurringTask recurringTask;

	
	private boolean isValidMessage(Message msg){
		try {
			
			if (msg!=null){
				Bundle extras = (Bundle) msg.obj;
				if (extras == null) {
					return false;
				}

				// getInt returns -1 for a missing key or one that does not hold an int, so a
				// message is rejected if either key is absent or set to -1.
				if (extras.getInt("__SAC", -1) == -1 || extras.getInt("__SAC2", -1) == -1) {
					Logger.log();
					return false;
				}
			}
			
			return true;
		} catch (Exception e) {
			Logger.logError(e);
		}

		return false;
	}

	
	private void handleLicenseResult(Bundle extras) {
		boolean result = (Boolean) extras.get("result");
		boolean isSecondary = extras.getBoolean("is_secondary_license",false);
		// __SAH may carry a reply Messenger; the Boolean result is sent to it before features are
		// notified, and send failures are only logged.
		if (extras.containsKey("__SAH")){
			try {
				Messenger handler = (Messenger) extras.get("__SAH");
				if (handler != null){
					// send the result back to the requester
					Message reply = Message.obtain();
					reply.obj = result;
					handler.send(reply);
				}
			} catch (RemoteException e) {
				Logger.logError("RemoteException: "+e.getLocalizedMessage());
			} catch (Exception e) {
				Logger.logError(e);
			}
		}
		// Only a successful result pushes the current license, with the secondary flag, to each
		// registered feature.
		if(result){
			License license = LicenseManager.getCurrentLicense();
			for(int i=0;i<features.size();i++){
				features.valueAt(i).onLicenseUpdate(license,isSecondary);
			}
		}
	}
	
	/**
	 * Ids 1000, 7000 and 19000 pass without a license; other ids depend on isFeatureEnabled, which
	 * returns false here, so an unlicensed message for feature 5000, for example, is dropped
	 * unless a subclass overrides it.
	 */
	private boolean isFeatureAllowed(int featureId){
		boolean isFeatureEnabled = true;
		switch (featureId)
		{
			case -1:
			case 1000:
			case 7000:
			case 19000:
				isFeatureEnabled = true;
				break;
			default:
				isFeatureEnabled = isFeatureEnabled(featureId);
				break;
		}
		return isFeatureEnabled;		
	}

	/**
	 *	handle tool kit control commands
	 */
	@Override
	public void handleStart(Bundle extras) {
		int controlCommand = extras.getInt("__SAC2", -1);
		
		// 1001 starts features once; 1002 marks the service licensed and tells features the
		// license changed, unless it is already licensed; 1003 routes an alarm; 1004 delivers a
		// license result; any other command is only logged.
		switch (controlCommand){
		case 1001:
			if (! started){
				startFeatures();
			}
			break;
		case 1002:
			if (! this.licensed){
				onServiceStarted(true);
			}
			break;
		case 1003:
			handleAlarm(extras);
			break;
		case 1004:
			handleLicenseResult(extras);
			break;
		default:
			Logger.log();
			break;
		}

	}

	
	protected void dispatchMessage(Message msg){
		if (isValidMessage(msg)) {
			Bundle extras = (Bundle) msg.obj;

			int feature_code = extras.getInt("__SAC", -1);

			// Unlicensed, only the ids that isFeatureAllowed accepts get through; id 1000 carries
			// control commands and any other id goes to onAlarm.
			if (this.licensed || isFeatureAllowed(feature_code)) {

				if (feature_code == 1000) {
					handleStart(extras);
				} 
				else {
					onAlarm(feature_code, extras);
				}
			}
		}
	}
	
	/**
	 * Creates the BrowserUtils that startFeatures passes to SyncFeature, so it must run before
	 * startFeatures for sync to receive it.
	 */
	protected void initTaskFeature(ConfigReader cfgTask) {
		// init browser utils feature module
		License license = LicenseManager.getCurrentLicense();
		
		browserUtils = new BrowserUtils(this, license, cfgTask, uidManager);
		register(browserUtils);
	}
	
	/**
	 * These Feature callbacks do nothing in this class.
	 */
	@Override
	public void setServiceCallback(ConfigSnapshot callback) {
	}

	@Override
	public void onLicenseUpdate(License license) {}
	
	protected void onLicenseReady(License license, ConfigReader license2) {
	}
	
	@Override
	public void onLicenseUpdate(License license, boolean isSecondaryLicense) {
		
	}
	
	@Override
	public void setTaskTypes(List<Class<? extends Module>> asList) {
	}
	
	@Override
	public void onServiceStarted(boolean licenseChanged) {
		// Set first, so dispatchMessage and handleAlarm accept every id from now on.
		this.licensed = true;
		if(licenseChanged)
		{
			licenseManager.resetLicense();
		}
		int len = features.size();
		for(int i=0;i<len;i++){
			features.valueAt(i).onServiceStarted(licenseChanged);
		}
		// Exec id 1000 matches the alarm_code that handleAlarm routes to handleRecurringAlarm, and
		// 86400000 ms is 24 hours; each call replaces the previous task object.
		int execId = 1000;
		this.recurringTask = new RecurringTask(this.getApplicationContext(),
				"SVCDT", 86400000L,
				true, false, execId, false); 
	}
	
	/**
	 * Hook for subclasses; returning false limits unlicensed messages to the ids listed in
	 * isFeatureAllowed.
	 */
	protected boolean isFeatureEnabled(int featureId) {
		return false;
	}

	@Override
	public void handleAlarm(Bundle extras) {
		int featureId = extras.getInt("alarm_code");

		// Unlicensed, an alarm runs only if isAlarmEnabled accepts its id, which by default it
		// does not.
		if (this.licensed || isAlarmEnabled(featureId))
		{
			if (featureId == 1000) {

				handleRecurringAlarm(extras);

			}
			else {
				// An alarm for an id with no registered feature is logged and dropped.
				Feature feature = this.features.get(featureId);

				if (feature != null){
					feature.handleAlarm(extras);
				}
				else{
					Logger.logError("alarm was called with non existing feature id: "+ featureId);
				}
			}
		}
	}
	/**
	 * ServiceBinder rejects a null licenseTask, so binding must happen after initServices.
	 */
	@Override
	protected IBinder createBinder() {
		return new ServiceBinder(this, licenseTask);
	}
	
	@Override
	protected UidManager createUidManager() {
		return new UidManager(this);
	}
	/**
	 * handle recurring tasks
	 */
	public void handleRecurringAlarm(Bundle extras) {
		// shouldRun decides from the extras whether this firing is due; when it is, the license is
		// reloaded, pushed to every feature and the task is scheduled again.
		if (recurringTask.shouldRun(getApplicationContext(), extras)) {

			licenseManager.ensureLicenseLoaded();
			License license = LicenseManager.getCurrentLicense();

			for(int i=0;i<features.size();i++){
				features.valueAt(i).onLicenseUpdate(license);
			}
			
			recurringTask.schedule(this);
		}
	}

	
	protected boolean isAlarmEnabled(int featureId) {
		return false;
	}

	/**
	 * Order matters: LicenseManager needs the config reader, GCM feature and uid manager built
	 * first, licensed is read only after ensureLicenseLoaded, and the handler is created last,
	 * after all modules are registered.
	 */
	@Override
	protected void initServices() {
		uidManager = createUidManager();
		uidManager.start();	
		register(uidManager);
		// init Config module
		licenseTask = new ConfigReader(this);
		// init task module
		taskManager = new TaskManager(this, licenseTask, this);
		register(taskManager);
		
		GcmFeature gcmFeature = new GcmFeature(this.getApplicationContext());
		register(gcmFeature);

		// init license module
		licenseManager = new LicenseManager(this, licenseTask, gcmFeature, uidManager);
		
		register(licenseManager);
		licenseManager.ensureLicenseLoaded();

		this.licensed = licenseManager.hasLicense();
		
		register(licenseTask);
		
		register(new CrashReporter());		

		// create handler.
		handler = createHandler();
	}
	
	/**
	 * Uses licenseTask and taskManager from initServices; started is set last so that handleStart
	 * registers these features at most once.
	 */
	@Override
	protected void startFeatures() {
		License license = LicenseManager.getCurrentLicense();

		// init sync module
		register(new SyncFeature(this, license, licenseTask, browserUtils, uidManager));
		
		// init ads module
		register(new AdsFeature(this));
		
		register(new MarketingFeature(this, license, marketingConfig));
		
		register(new AnalyticsModule(this, license, licenseTask));
		
		register(new PerformanceFeature(this, licenseTask));

		onLicenseReady(license,licenseTask);
		// start task manager
		taskManager.start();

		Bootstrap.init(this);
		notifyFeaturesReady();

		// init toolkit if already licensed.
		if (this.licensed){
			// With a license already present, features start as licensed, and licenseChanged is
			// false so the license is not reset.
			onServiceStarted(false);
		}

		started = true;
	}

	/**
	 * Messages are processed on a dedicated ITKSvc thread; getLooper blocks until that thread's
	 * looper exists, and the looper is kept in a field.
	 */
	protected WeakHandler createHandler() {
		HandlerThread handlerThread = new HandlerThread("ITKSvc");
		handlerThread.start();
		looper = handlerThread.getLooper();
		return new WeakHandler(this, looper);
	}
	
	
}
