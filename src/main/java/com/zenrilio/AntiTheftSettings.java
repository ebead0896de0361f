package com.zenrilio;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.obvivik.NamedPreferences;
import com.obvivik.licensing.LicenseManager;
import com.obvivik.pincode.PasscodeManager;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.ui.general.PrefsBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Anti-theft state kept in one preferences file. The key strings are what is stored, so renaming a
 * key loses the value already saved under it.
 */
public class AntiTheftSettings extends PrefsBase
{
    /**
     * The type of lock to apply
     */
    public enum LockState
    {
        none,
        simChange,
        remote;

        /**
         * Any text that is not an exact, case-sensitive constant name falls back to none. This
         * includes null, for which valueOf throws. For example, "remote" parses to remote but
         * "Remote" parses to none.
         */
        public static LockState parse(String value)
        {
            LockState result;
            try
            {
                result = LockState.valueOf(value);
            }
            catch (Exception e)
            {
                result = LockState.none;
            }
            return result;
        }
    }

    /**
     * Creates a new instance. opens shared preferences
     * @param context
     */
    public AntiTheftSettings(Context context)
    {
        // Only the application context is passed on, so callers may pass any context.
        prefs = openPreferences(context.getApplicationContext());
    }

    public SharedPreferences openPreferences(Context appContext)
    {
        // Every key in this class lives in the file named "av". Changing the name would leave
        // values already stored behind in the old file.
        return new NamedPreferences(appContext)
        {
            @Override
            protected String getPreferencesName() {
                return "av";
            }
        };
    }

    /**
     * Set the last line 1 number.
     * @param line1Number - the new line1number
     */
    public void setLine1Number(String line1Number)
    {
        putString(KEY_LINE_1_NUMBER, line1Number);
    }

    private static final String KEY_LINE_1_NUMBER = "line1number";

    /**
     * Checks whether or not the device is registered to Anti Theft
     *
     * @return true if the device is marked as registered
     */
    public boolean isRegistered()
    {
        return getBoolean(KEY_IS_REGISTERED);
    }

    /**
     * Only marks that we have already registered to av
     * @param regStatus - true if registered
     */
    public void setRegistered(boolean regStatus)
    {
        Logger.debug("setRegisteredToAntiTheft to " + regStatus);

        putBoolean(KEY_IS_REGISTERED, regStatus);
    }

    /**
     * Check if screen is locked to use our pin
     * @return boolean
     */
    public boolean isScreenLocked()
    {
        return getBoolean(KEY_LOCKED_SCREEN);
    }

    public void setScreenLocked(boolean b)
    {
        putBoolean(KEY_LOCKED_SCREEN, b);
    }

    /**
     * Check if the one who sent the command requested us to send the gps result into the device.
     */
    public boolean isGpsInDevice()
    {
        boolean result = false;

        // Any exception from the read is treated as false.
        try
        {
            result = getBoolean(KEY_GPS_IN_DEVICE_SP);
        }
        catch (Exception ex) {}

        return result;
    }

    /**
     * Sets whether the gps result should be sent into the device.
     * @param gpsInDevice - the new status
     */
    public void setGpsInDevice(boolean gpsInDevice)
    {
        putBoolean(KEY_GPS_IN_DEVICE_SP, gpsInDevice);
    }


    /**
     * Reset all relevant anti theft settings.
     */
    public void resetAll(Context context)
    {
        // Clears registration, the pin, camera trap, SIM change lock and the approved SIM list.
        // Screen lock, lock state and messaging settings are not touched. The literal passed to
        // removePref must stay equal to KEY_APPROVED_SIM_ID_LIST.
        setRegistered(false);
        PasscodeManager.getDefault(context).setPin("");
        setCameraTrap(false);
        setSimChangeLock(false);
        removePref("approved_sim_id_list");
    }

    private static final String KEY_IS_REGISTERED = "xx66";
    public static final String KEY_LOCKED_SCREEN = "KEY_LOCKED_SCREEN";
    private static final String KEY_GPS_IN_DEVICE_SP = "gps_in_device_sp";

    /**
     * Set whether or not to add SIM data to outgoing messages
     *
     * @param sendSim - true to add SIM data to all outgoing messages
     */
    public void setSendSim(boolean sendSim)
    {
        putBoolean(KEY_SEND_SIM, sendSim);
    }

    /**
     * check if SIM card data should be added to outgoing messages
     *
     * @return
     */
    public boolean isSendSim()
    {
        return getBoolean(KEY_SEND_SIM);
    }

    private static final String KEY_SEND_SIM = "send_sim";

    /**
     * Set the lost message that will be displayed on the
     * lock screen
     *
     * @param message - the lost message
     */
    public void setUpdatedLostMsg(String message)
    {
        putString(KEY_UPDATED_LOST_MESSAGE, message);
    }

    /**
     * Get the current lost message that should be displayed on the lock screen
     *
     * @return the current lost message
     */
    public String getUpdatedLostMsg()
    {
        return getString(KEY_UPDATED_LOST_MESSAGE);
    }

    private static final String KEY_UPDATED_LOST_MESSAGE = "updated_lost_msg";

    /**
     * @return whether or not camera trap is enabled
     */
    public boolean isCameraTrapEnabled()
    {
        boolean enabled = false;

        // making sure that the license is active
        if (isLicenseActive())
        {
            enabled = getBoolean(KEY_CAME_RA_TRAP);
        }

        return enabled;
    }

    /**
     * @return the last time a picture was taken by CameraTrap
     */
    public long getLastPictureTime()
    {
        return getLong(LAST_TIME_PICTURE_WAS_TAKEN);
    }

    /**
     * updates the time a picture was last taken
     */
    public void setLastPictureTime(long time)
    {
        putLong(LAST_TIME_PICTURE_WAS_TAKEN, time);
    }

    private static final String LAST_TIME_PICTURE_WAS_TAKEN = "last_time_picture_was_taken";

    /**
     * checks if the license is active
     *
     * @return false if the license is premium or trial and not active, true otherwise
     */
    public boolean isLicenseActive()
    {
        // Defaults to true, so any exception during the check counts as active. Licenses that are
        // neither premium nor trial always pass. For example, a trial whose state is not Active
        // gives false.
        boolean result = true;
        try
        {
            License l = LicenseManager.getLicense();
            result = !(l.isPaidOrTrial() && (l.state != License.LicenseState.Active));
        }
        catch (Exception ex)
        {
        }
        return result;

    }

    /**
     * checks if the license is active, logging any failure
     *
     * @return false if the license is premium or trial and not active, true otherwise
     */
    public boolean isLicenseValid()
    {
        // Same rule as isLicenseActive, but a failure is logged.
        boolean result = true;
        try
        {
            License l = LicenseManager.getLicense();
            result = !(l.isPaidOrTrial() && (l.state != License.LicenseState.Active));
        }
        catch (Exception ex)
        {
            Logger.error(ex);
        }
        return result;

    }

    /**
     * Set camera trap enable/disable
     * @param enabled - indicate if to turn on or off
     */
    public void setCameraTrap(boolean enabled)
    {
        putBoolean(KEY_CAME_RA_TRAP, enabled);
    }

    private static final String KEY_CAME_RA_TRAP = "camera_trap";

    /**
     * @return whether or not sim change lock is enabled
     */
    public boolean isSimChangeLocked()
    {
        // The stored flag is read only when the license passes.
        return isLicenseValid() && getBoolean(KEY_SIM_CHANGE_LOCK);
    }

    /**
     * @param simChangeLock whether or not to enable sim change lock feature
     */
    public void setSimChangeLock(boolean simChangeLock)
    {
        putBoolean(KEY_SIM_CHANGE_LOCK, simChangeLock);
    }

    private static final String KEY_SIM_CHANGE_LOCK = "sim_change_lock";


    /**
     * Get the current fails unlocking passcode.
     * @return number of fails.
     */
    public int getFailCount()
    {
        return getInt(NUMBER_OF_FAILS);
    }

    /**
     * Sets the current number of fails unlocking the passcode.
     * @param fails - new number of fails.
     */
    public void setFailCount(int fails)
    {
        putInt(NUMBER_OF_FAILS, fails);
    }


    private static final String NUMBER_OF_FAILS = "number_of_fails";


    /**
     * Get the current noted URL pointing to last picture taken.
     * @return URL.
     */
    public String getPictureUrl()
    {
        return getString(KEY_PICTURE_URL);
    }

    /**
     * Sets the current URL pointing to last picture taken.
     * @param pictureUrl - new URL.
     */
    public void setPictureUrl(String pictureUrl)
    {
        putString(KEY_PICTURE_URL, pictureUrl);
    }


    private static final String KEY_PICTURE_URL = "picture_url";

    /**
     * Whether registration to AV server should be using GCM or regular message.
     *
     * @return true if GCM should be used.
     */
    public boolean isGcmEnabled()
    {
        return getBoolean(KEY_SEND_GCM);
    }

    /**
     * Stores the current Google Cloud Messaging registration id.
     *
     * @param gcmRegId
     */
    public void setGcmRegId(String gcmRegId)
    {
        putString(KEY_GCM_REG_ID, gcmRegId);
    }

    /**
     * Returns the currently stored GCM registration ID.
     *
     * @return the currently stored GCM registration ID.
     */
    public String getGcmRegId()
    {
        return getString(KEY_GCM_REG_ID);
    }


    /**
     * Clears the currently stored GCM registration ID.
     */
    public void clearGcmRegId()
    {
        // Removes the key instead of storing an empty value.
        prefs.edit().remove(KEY_GCM_REG_ID).commit();
    }


    /**
     * Sets whether or not GCM is enabled.
     *
     * @param gcm true if GCM is enabled false otherwise.
     */
    public void setGcmEnabled(boolean gcm)
    {
        putBoolean(KEY_SEND_GCM, gcm);
    }

    private static final String KEY_GCM_REG_ID = "gcm_reg_id";
    private static final String KEY_SEND_GCM = "send_gcm";

    /**
     * Add an approved sim number
     * @param approvedSimId  the approved sim number
     */
    public void addApprovedSim(String approvedSimId)
    {
        // Null, empty or "unknown"-containing ids are never stored. An id already in the list is
        // not added twice. The list is logged in every case.
        if (!TextUtils.isEmpty(approvedSimId) && !approvedSimId.contains("unknown"))
        {
            appendToList(KEY_APPROVED_SIM_ID_LIST, approvedSimId, false);
        }

        logApprovedSims();
    }

    /**
     * Should we allow the AT operations ?
     * @param currentSimID the device SIM number
     * @return true if device SIM number is in the list
     */
    public boolean isApprovedSim(String currentSimID)
    {
        logApprovedSims();

        // loading the approved sims
        ArrayList<String> approvedSims = getApprovedSims();
        // A null or empty id is never approved.
        return !TextUtils.isEmpty(currentSimID) && approvedSims.contains(currentSimID);
    }

    /**
     * Returns an array contains all the approved sim numbers
     * @return ArrayList of approved sims
     */
    public ArrayList<String> getApprovedSims()
    {
        return loadStringList(KEY_APPROVED_SIM_ID_LIST);
    }

    /**
     * Saves list of parameterized type to preferences.
     *
     * @param key the key under which to store the list
     * @param stringList the list to be stored
     */
    protected void saveStringList(String key, ArrayList<String> stringList)
    {
        // Stored as JSON array text, for example ["a","b"], and committed synchronously.
        JSONArray value = new JSONArray(stringList);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value.toString());
        editor.commit();
    }

    /**
     * Loads list of parameterized type from preferences.
     *
     * @param key prefs key
     * @return ArrayList<String> arrayList
     */
    protected ArrayList<String> loadStringList(String key)
    {
        // Malformed stored text yields an empty list, and the failure is only logged.
        ArrayList<String> result = new ArrayList<String>();
        String source = getString(key);
        try
        {
            JSONArray list = new JSONArray(source);
            for (int i = 0; i < list.length(); i++)
            {
                // Elements come back as strings, so a stored [123] loads as "123".
                result.add(list.get(i).toString());
            }
        }
        catch (JSONException e)
        {
            Logger.debug("Could not get ArrayList of approved SIMs");
        }

        return result;
    }


    /**
     * Add one more string into previously stored set of string
     *
     * @param key the key under which the set is stored
     * @param value the value to store
     */
    public void appendToList(String key, String value, boolean allowsDuplicate)
    {
        // Read, change, write: the whole list is loaded and saved again on every append.
        ArrayList<String> stringList =  loadStringList(key);

        // adding to preferences if duplicates are allowed or the value doesn't exist already
        boolean needsToAppend = (allowsDuplicate || !stringList.contains(value));

        if (needsToAppend)
        {
            stringList.add(value);
            saveStringList(key, stringList);
        }
    }

    /**
     * Logging the SIMs
     */
    private void logApprovedSims()
    {
        Logger.debug("Approved SIMs list: " + getString(KEY_APPROVED_SIM_ID_LIST));
    }

    private static final String KEY_APPROVED_SIM_ID_LIST = "approved_sim_id_list";

    /**
     * Retrieve the AT Flow token
     *
     * @return - token value
     */
    public String getAtFlow()
    {
        String atFlow = getString("at_flow");
        // An unset or empty value reads as "ATF02".
        return TextUtils.isEmpty(atFlow) ? "ATF02" : atFlow;
    }

    /**
     * Save the sent AT Flow token
     *
     * @param atFlow - token value
     */
    public void setAtFlow(String atFlow)
    {
        putString("at_flow", atFlow);
    }

    /**
     * Retrieve the AT Flow version
     *
     * @return - flow version
     */
    public int getAtFlowVersion()
    {
        return getInt("at_flow_ver");
    }

    /**
     * Save the AT Flow version
     *
     * @param atFlowVersion - flow version to save
     */
    public void setAtFlowVersion(int atFlowVersion)
    {
        putInt("at_flow_ver", atFlowVersion);
    }

    /**
     * Save the lock state
     *
     * @param lockState - state to save
     */
    public void setLockState(LockState lockState)
    {
        // Stored under the enum name so getLockState can parse it back. lockState must not be
        // null.
        putString("lock_state", lockState.toString());
    }

    /**
     * Retrieve the lock state
     *
     * @return - the state of our lock
     */
    public LockState getLockState()
    {
        // Unset or unrecognised values read as none.
        return LockState.parse(getString("lock_state"));
    }

    /**
     * The operator name and IMSI are to be reported to the anti-theft server (after a SIM change
     * or a registration); OperatorReport clears it once the server took the report.
     */
    public boolean isOperatorReportNeeded()
    {
        return getBoolean(KEY_OPERATOR_REPORT_NEEDED);
    }

    public void setOperatorReportNeeded(boolean needed)
    {
        putBoolean(KEY_OPERATOR_REPORT_NEEDED, needed);
    }

    /**
     * A new push token waits to be sent to the anti-theft server.
     */
    public boolean isGcmUpdateNeeded()
    {
        return getBoolean(KEY_GCM_UPDATE_NEEDED);
    }

    public void setGcmUpdateNeeded(boolean needed)
    {
        putBoolean(KEY_GCM_UPDATE_NEEDED, needed);
    }

    public String getGcmToken()
    {
        return getString(KEY_GCM_TOKEN);
    }

    public void setGcmToken(String token)
    {
        putString(KEY_GCM_TOKEN, token);
    }

    /**
     * The server took the pending push token: it is the one the device is registered with.
     */
    public void onGcmTokenUpdated()
    {
        setGcmRegId(getGcmToken());
    }

    /**
     * The server's configuration version and group (same keys as AntiTheftPrefs, file "av").
     */
    public int getConfigVersion()
    {
        return getInt(KEY_CONFIG_VERSION);
    }

    public void setConfigVersion(int configVersion)
    {
        putInt(KEY_CONFIG_VERSION, configVersion);
    }

    public void setGroup(String group)
    {
        putString(KEY_GROUP, group);
    }

    private static final String KEY_OPERATOR_REPORT_NEEDED = "operator_report_needed";
    private static final String KEY_GCM_UPDATE_NEEDED = "gcm_update_needed";
    private static final String KEY_GCM_TOKEN = "gcm_token";
    private static final String KEY_CONFIG_VERSION = "config_version";
    private static final String KEY_GROUP = "group";
}
