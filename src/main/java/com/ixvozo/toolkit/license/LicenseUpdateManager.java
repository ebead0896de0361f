package com.ixvozo.toolkit.license;

import android.content.Context;
import android.os.Bundle;

import com.ixvozo.toolkit.ToolkitFeature;
import com.ixvozo.toolkit.config.ConfigSource;
import com.ixvozo.toolkit.gcm.GcmRegistrar;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.recurringTasks.RecurringTask;
import com.ixvozo.toolkit.request.BaseTask;
import com.ixvozo.toolkit.services.ModuleManager;
import com.ixvozo.toolkit.uid.UidListener;
import com.ixvozo.toolkit.uid.UidManager;
import com.ixvozo.toolkit.uid.UidUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This class is responsible for updating license data. It keeps the license updated through a daily recurring "ALM" task.
 *
 */
public class LicenseUpdateManager implements ToolkitFeature, ParamCallback, UidListener {
	
	private final Context context;
    private RecurringTask recurringTask;
    private final UidManager uidManager;
    private final LicenseService licenseStore;
    private LicenseChecker checker;
	private List<LicenseParamSource> items;
	private boolean pendingUpdate;
    private Runnable successCallback, failureCallback;
	
	/**
	 * Create a new LicenseUpdateManager
	 * @param context current context
	 * @param gcmRegistrar current instance of GcmRegistrar module
	 * @param uidManager current instance of UidManager module
	 */
	public LicenseUpdateManager(Context context, GcmRegistrar gcmRegistrar, UidManager uidManager) {
        this.context=context;
        items = new ArrayList<LicenseParamSource>();
        gcmRegistrar.addParamCallback(this);
        this.uidManager = uidManager;
        licenseStore = ModuleManager.INSTANCE.getModule(LicenseService.class);
        uidManager.addListener(this);
    }

	/**
	 * get feature ID, 5000.
	 * use Bundle's __SAC2 as the message id to distinguish between messages
	 */
    @Override
    public int getID() {
        return 5000;
    }

    @Override
    public void onStart(boolean firstInstall) {
        // daily task, 24 hours
        recurringTask = new RecurringTask(context, "ALM", 86400000L, true, true, 5000, true);
    }
    
    @Override
    public void onMessage(Bundle data) {
        // A bundle without __SAC2 gives -1 and falls through to the unhandled log.
        int messageId = data.getInt("__SAC2", -1);
        switch (messageId) {
            case 5001:
                licenseStore.setNewLicense(data);
                break;
                
            case 5002:
            	// recurringTask is only assigned in onStart, so this message needs onStart to have
            	// run.
            	recurringTask.reschedule(context);
            	break;
            	
            case 5003:
					licenseStore.revertLicense(data);
				break;
            
            case 5005:
				if (checker == null) checker = new LicenseChecker(context);
				checker.check(context);
				break;
				
			// Any action other than "update", including a missing one, is ignored.
			case 24002: {
				String action = data.getString("action");
            	if ("update".equals(action))
            		recurringTask.reschedule(context);
            	break;
			}
            default:
                Logger.logUnhandled();
        }
    }

    @Override
    public void onAlarm(Bundle data) {
    	//check if the task's cooldown is expired and handle the ALM if it is
    	if (recurringTask.isDue(context, data)) {
            // refreshLicense calls checker.getCheckResult(), so the checker must exist before it
            // runs.
            if (checker == null) checker = new LicenseChecker(context);
    		refreshLicense();
			ModuleManager.INSTANCE.getModule(LicenseService.class).checkAlgorithms();
            
    	}
    }
    
    /**
     * Do nothing. Gets called whenever a new daily reset occurs and license is updated
     */
	@Override
	public void onDailyTask(License license) {}
       
    /**
     * Do nothing.
     */
	@Override
	public void onNewLicense(License license, boolean isSecondaryLicense) {}

	/**
     * {@inheritDoc}
     */
    @Override
    public void onDestroy() {
    	if (uidManager != null) uidManager.removeListener(this);
    	// recurringTask is null if onStart never ran.
    	if (recurringTask != null) recurringTask.cancel(context);
    }

    @Override
    public void setComm(List<Class<? extends BaseTask>> connectionFactories) {
        connectionFactories.add(LicenseCommClient.class);
    }

    @Override
    public void onNewApplicationPrefs(ConfigSource config) {}
    
    /**
     * This method is called by the UidManager every time there is some kind of a change in the
     * device ID. It reschedules the license-fetching task if an update is pending.
     */
	@Override
	public void onUidChanged() {
		// The flag is cleared on every UID change, so at most one reschedule follows each pending
		// update.
		if (pendingUpdate)
			recurringTask.reschedule(context);
		pendingUpdate = false;
	}
	
	/**
	 * Set the runnable handed to the fetcher as its success callback
	 * @param successCallback - Runnable to run on success
	 */
	public void setSuccessCallback(Runnable successCallback) {
		this.successCallback = successCallback;
	}
	
	/**
	 * Set the runnable handed to the fetcher as its failure callback
	 * @param failureCallback - Runnable to run on failure
	 */
	public void setFailureCallback(Runnable failureCallback) {
		this.failureCallback = failureCallback;
	}

	/**
	 * Add a {@link LicenseParamSource} to be used to get license
	 * @param param - the source to add
	 */
	@Override
	synchronized public void onParams(LicenseParamSource param) {
		this.items.add(param);
	}
	
	/**
	 * Get the currently set list of {@link LicenseParamSource} objects to be used to get license
	 * @return - a List of currently set LicenseParamSources
	 */
	synchronized public List<LicenseParamSource> getItems() {
		// This returns a copy, so the fetcher's list does not change when onParams adds a source
		// later. Both methods lock on this instance.
		List<LicenseParamSource> result = new ArrayList<LicenseParamSource>();
		for (LicenseParamSource item : items)
			result.add(item);
		return result;
	}
	
	
	/**
	 * Fetch an updated license and store the result.
	 */
	private void refreshLicense() {
		Context context = this.context;
        // A missing UID does not stop this fetch. The flag only makes onUidChanged reschedule the
        // task once a UID arrives.
        if (UidUtils.getUid(context) == null) {
        	pendingUpdate = true;
        }
    	try {
    		// fetch a license
    		LicenseService ls = ModuleManager.INSTANCE.getModule(LicenseService.class);
    		HashMap keys = ls.loadKeyFiles();
    		// Without key files, the method returns before markCompleted and saveResponseData, so
    		// the task stays due.
    		if (keys == null) return;
            String deviceId = new DeviceIdProvider(context).getDeviceId();
            LicenseFetcher fetcher = new LicenseFetcher(context,deviceId,successCallback,failureCallback,getItems());
            fetcher.setCheckResult(checker.getCheckResult());
            fetcher.fetch(context, ls.getLicense());
            // This is reached only if fetch returns normally. When fetch throws, the task is not
            // marked completed.
            recurringTask.markCompleted(context);
            // handleFetchResult runs only when the fetch produced a license or an exception. The
            // response data is saved either way.
            if (fetcher.newLicense != null || fetcher.exception != null) {
            	Logger.log(context, 26000, "f - ALM: 1 new: " + Logger.describe(fetcher.newLicense) + ". Ex: " + fetcher.exception);
	        	ls.applyLicenseKey(fetcher.newLicense, fetcher.exception, keys);
            }
        	ls.saveResponseData(fetcher.responseData);
    	} catch (LicenseFetcher.LicenseFetchException e) {
    		// Failures flagged as expected are dropped silently. Only unexpected ones are logged.
    		if (!e.expected) {
    			Logger.logException(e);
    		}
    	} catch (Exception e) {
    		Logger.logException(e);
    	}
	}
}
