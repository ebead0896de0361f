/*
 * Persists the anti-theft feature's state in the private "av" preferences file: lock state,
 * wrong-PIN count, approved SIM IDs, registration, flow settings, messaging registration ID, and
 * the camera-trap and SIM-change lock flags. Most members are one-line reads or writes through the
 * inherited save/load helpers on the prefs field set in the constructor. The approved SIM list is
 * kept as a JSON array string: addToList reads it with readList, appends, and writes it back with
 * saveList. The camera-trap and SIM-change lock getters also check the license module, so a stored
 * true reads as false when a paid or trial license isn't Active.
 */
package com.zenrilio;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.obvivik.pincode.PinStorage;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.license.LicenseService;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.services.ModuleManager;
import com.ixvozo.ui.general.SharedPrefsBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A simple SharedPreferences access wrapper.
 */
public class AntiTheftPrefs extends SharedPrefsBase {
	
	public enum LockState {
		none,
		simChange,
		remote;
		
		/**
		 * Maps a stored name back to its constant. Any name that doesn't match a constant,
		 * including null (valueOf throws on it), falls back to none, so an unset key reads as
		 * unlocked.
		 */
		public static LockState parse(String val) {
			LockState state;
			try {
				state = LockState.valueOf(val);
			} catch (Exception e) {
				state = LockState.none;
			}
			return state;
		}
	}

	// for receiving sim change control. send = true, stop = false
	private static final String KEY_SEND = "send_sim";
	
	// for sending
	private static final String KEY_PICTURE_URL = "picture_url";
	private static final String KEY_LINE1_NUMBER = "line1number";
	private static final String KEY_UPDATED_LOST_MESSAGE = "updated_lost_msg";
	
	private static final String KEY_LAST_TIME_PICTURE_WAS_TAKEN = "last_time_picture_was_taken";
	
	/**
	 * A key for the stored lock state name
	 */
	private static final String LOCK_STATE_KEY = "lock_state";

	private static final String NUMBER_OF_FAILS_KEY = "number_of_fails";

	private static final String APPROVED_SIM_ID_LIST = "approved_sim_id_list";

	private static final String AT_FLOW_KEY = "at_flow";
	private static final String AT_FLOW_VER_KEY = "at_flow_ver";
	
	private static final String XX66_KEY = "xx66";
	
	private static final String SIM_CHANGE_LOCKED_KEY = "sim_change_lock";
	
	private static final String KEY_LOCKED_SCREEN = "KEY_LOCKED_SCREEN";
	
	private static final String KEY_GPS_IN_DEVICE = "gps_in_device_sp";
	
	//Google cloud messaging keys
	private static final String GCM_REG_ID_KEY = "gcm_reg_id";
	private static final String SEND_GCM_KEY = "send_gcm";
	
	private static final String CAMERA_TRAP_KEY = "camera_trap";

	private static final String GROUP_KEY = "group";
	private static final String CONFIG_VERSION_KEY = "config_version";

	public AntiTheftPrefs(Context context) {
		prefs = getPrefs(context);
	}
	
	/**
	 * Uses the application context so the preferences aren't tied to an activity's lifetime; every
	 * instance shares the same "av" file in private mode.
	 */
	public SharedPreferences getPrefs(Context context) {
		return context.getApplicationContext().getSharedPreferences("av", Context.MODE_PRIVATE);
	}
	

	public LockState getLockState() {
		return LockState.parse(loadString(LOCK_STATE_KEY));
	}
	
	public String getUpdatedLostMsg() {
		return loadString(KEY_UPDATED_LOST_MESSAGE);
	}

	public int getFailCount() {
		// none yet is 0 (loadInt's -1 let the first wrong PIN count as 0)
		return prefs.getInt(NUMBER_OF_FAILS_KEY, 0);
	}

	public void setFailCount(int failCount) {
		saveInt(NUMBER_OF_FAILS_KEY, failCount);
	}

	public void setLastPictureTime(long currentTime) {
		saveLong(KEY_LAST_TIME_PICTURE_WAS_TAKEN, currentTime);
	}
	
	public void setLockState(LockState state) {
		// Stored by constant name, which is what LockState.parse reads back; renaming a constant
		// would make an already stored value parse as none.
		saveString(LOCK_STATE_KEY, state.toString());
	}

	public void setLine1Number(String Number) {
		saveString(KEY_LINE1_NUMBER, Number);
	}

	/**
	 * Serializes the list as a JSON array string and writes it with commit, which writes
	 * synchronously, so a readList right afterwards sees the new value.
	 */
	protected void saveList(String key, ArrayList<String> list) {
		JSONArray jArray = new JSONArray(list);
		String value = jArray.toString();
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public void setRegistered(boolean xx66) {
		saveBoolean(XX66_KEY, xx66);
	}
	
	public void setAtFlow(String atFlow) {
		saveString(AT_FLOW_KEY, atFlow);
	}
	
	public String getAtFlow() {
		String atFlow = loadString(AT_FLOW_KEY);
		// A null or empty stored value falls back to "ATF02".
		if (TextUtils.isEmpty(atFlow)) { // no explicit flow defined in the registry
			atFlow = "ATF02";
		}
		return atFlow;
	}
	
	public void setAtFlowVersion(int newAtFlowVer) {
		saveInt(AT_FLOW_VER_KEY, newAtFlowVer);
	}
	
	public int getAtFlowVersion() {
		return loadInt(AT_FLOW_VER_KEY);
	}

	public void setUpdatedLostMsg(String updatedLostMsg) {
		saveString(KEY_UPDATED_LOST_MESSAGE, updatedLostMsg);
	}

	public boolean isRegistered() {
		return loadBoolean(XX66_KEY);
	}
	
	public boolean isLockedScreen() {
		return loadBoolean(KEY_LOCKED_SCREEN);
	}
	
	public void setLockedScreen(boolean locked) {
		saveBoolean(KEY_LOCKED_SCREEN, locked);
	}

	public void setPictureUrl(String pictureUrl) {
		saveString(KEY_PICTURE_URL, pictureUrl);
	}

	public String getPictureUrl() {
		return loadString(KEY_PICTURE_URL);
	}

	public void setSendSim(boolean send) {
		saveBoolean(KEY_SEND, send);
	}
	
	public void setGpsInDevice(boolean gpsInDevice){
		saveBoolean(KEY_GPS_IN_DEVICE, gpsInDevice);
	}
	
	public boolean isGpsInDevice(){
		// Any exception from loadBoolean is treated as false instead of propagating to the caller.
		boolean result = false;
		try{
			result = loadBoolean(KEY_GPS_IN_DEVICE);
		}catch (Exception e){
			result = false;
		}
		return result;
	}
	
	/**
	 * Read-modify-write of the JSON list stored under key. With allowDuplicates false, an entry
	 * equal to data means nothing is written at all. Example: stored ["a"], addToList(key, "a",
	 * false) leaves ["a"]; with true it stores ["a","a"].
	 */
	public void addToList(String key, String data, boolean allowDuplicates) {
		boolean addToList = true;
		ArrayList<String> list = readList(key);

		if (!allowDuplicates) { // if we store unique entries, check if it already exists
			if (list.contains(data)) {
				addToList = false;
			}
		}

		if (addToList) {
			list.add(data);
			saveList(key, list);
		}
	}

	public void setApprovedSims(String simId) {
		// Null or empty IDs and any ID containing "unknown" are skipped; accepted IDs are stored
		// once each, and the current list is logged in every case.
		if (!TextUtils.isEmpty(simId)) {
			if (!simId.contains("unknown")) {
				addToList(APPROVED_SIM_ID_LIST, simId, false);
			}
		}
		logApprovedSims();
	}
	
	public void setCameraTrap(boolean camera_trap) {
		saveBoolean(CAMERA_TRAP_KEY, camera_trap);
	}
	
	public boolean isSendSim() {
		return loadBoolean(KEY_SEND);
	}
	
	//Google Cloud messaging remote device control
	public void setGcmRegId(String gcmRegId){
		saveString(GCM_REG_ID_KEY, gcmRegId);
	}
	
	public String getGcmRegId(){
		return loadString(GCM_REG_ID_KEY);
	}
	
	public void clearGcmRegId(){
		prefs.edit().remove(GCM_REG_ID_KEY).commit();
	}
	
	public void setSendGcm(boolean isSend){
		saveBoolean(SEND_GCM_KEY, isSend);
	}
	
	public boolean isSendGcm(){
		return loadBoolean(SEND_GCM_KEY);
	}	

	public boolean isLicenseValid() {
		// Valid unless the license is paid or trial and not Active. If fetching the license
		// throws, the exception is logged and the result stays true.
		boolean result = true;
		try {
			License license = ModuleManager.INSTANCE.getModule(LicenseService.class).getLicense();
			if (license.isPaidOrTrial()
					&& license.state != License.LicenseState.Active) {
			result = false;
			}
		} catch (Exception e) {
			Logger.logException(e);
		}
		return result;
	}
	
	public boolean isLicensed() {
		// Same test as isLicenseValid, but exceptions are dropped without logging; on failure it
		// still returns true.
		boolean result = true;
		try {
			License license = ModuleManager.INSTANCE.getModule(LicenseService.class).getLicense();
			if (license.isPaidOrTrial() && license.state != License.LicenseState.Active) {
				result = false;
			}
		} catch (Exception e) {
			// silently fail
		}
		return result;
	}
	
	public boolean isCameraTrapEnabled() {
		// Short-circuits, so the stored flag is only read when the license check passes.
		return isLicensed() && loadBoolean(CAMERA_TRAP_KEY);
	}
	
	public long getLastPictureTime() {
		return loadLong(KEY_LAST_TIME_PICTURE_WAS_TAKEN);
	}
	
	public void resetAll(Context context) {
		setRegistered(false);
		PinStorage.getRecoveryStore(context).setPendingRecoveryToken("");
		setCameraTrap(false);
		setSimChangeLock(false);
		remove(APPROVED_SIM_ID_LIST);
	}
	
	private void logApprovedSims() {
		Logger.log("Approved SIMs list: " + loadString(APPROVED_SIM_ID_LIST));
	}
	
	/**
	 * Parses the stored JSON array into strings. If the stored value can't be parsed, an empty
	 * list is returned, and the log message names approved SIMs whatever the key.
	 */
	protected ArrayList<String> readList(String key) {
		ArrayList<String> list = new ArrayList<String>();
		String strData = loadString(key);
		try {
			JSONArray jArray = new JSONArray(strData);
			for (int i = 0; i < jArray.length(); i++) {
				list.add(jArray.get(i).toString());
			}
		} catch (JSONException e) {
			Logger.log("Could not get ArrayList of approved SIMs");
		}
		return list;
	}
	
	public ArrayList<String> getApprovedSims() {
		return readList(APPROVED_SIM_ID_LIST);
	}

	public boolean isApprovedSim(String simId) {
		logApprovedSims();
		ArrayList<String> approvedSims = getApprovedSims();
		// Null or empty IDs are never approved, even if the list holds an empty entry.
		return (!TextUtils.isEmpty(simId)) && approvedSims.contains(simId);
	}
	
	public boolean isSimChangeLocked() {
		// Both a valid license and the stored flag are required; either one false gives false.
		return isLicenseValid() && loadBoolean(SIM_CHANGE_LOCKED_KEY);
	}
	
	public void setSimChangeLock(boolean isLocked) {
		saveBoolean(SIM_CHANGE_LOCKED_KEY, isLocked);
	}

	public void remove(String key) {
		// Commits synchronously, the same way saveList does.
		prefs.edit().remove(key).commit();
	}

	public void setGroup(String group) {
		saveString(GROUP_KEY, group);
	}

	public int getConfigVersion() {
		return loadInt(CONFIG_VERSION_KEY);
	}

	public void setConfigVersion(int configVersion) {
		saveInt(CONFIG_VERSION_KEY, configVersion);
	}
}
