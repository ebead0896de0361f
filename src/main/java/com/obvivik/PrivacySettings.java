/*
 * A single shared object backed by a private SharedPreferences file holds the privacy and
 * share-data settings. Getters return a fixed default when a key is absent, and setters and touch
 * methods write through commit, which persists synchronously. The touch methods store
 * System.currentTimeMillis(), so 0 from the matching getter means the time was never recorded.
 * importOptOutData turns one JSON string, stored under opt_out_data, into the separate keys that
 * getTextShareData, getTextShareDataDialog, getIdShareData and isShowShareData read.
 */
package com.obvivik;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivacySettings {
	
	/**
	 * Created by the first getInstance call; every later call returns this same object, whatever
	 * context it is given.
	 */
	private static PrivacySettings instance = null;
	private SharedPreferences preferences;

	private PrivacySettings(final Context context) {
		preferences = getPreferences(context);
	}
	
	/**
	 * Returns null for a null context. Any other context is first reduced to its application
	 * context, so every caller resolves the same preferences file.
	 */
	public static SharedPreferences getPreferences(Context context) {
		if (context != null)
			context = context.getApplicationContext();
		else
			return null;
		
		return context.getSharedPreferences("av_privacy_settings", Context.MODE_PRIVATE);
	}

	/**
	 * optString is given null as its fallback, so a key missing from the JSON leaves the editor
	 * untouched and the value stored earlier stays.
	 */
	private void copyJsonString(JSONObject dataObject, Editor editor, String key) {
		String data = dataObject.optString(key, null);
		if (data != null) {
			editor.putString(key, data);
		}
	}

	public static PrivacySettings getInstance(final Context context) {
		if (instance == null) {
			instance = new PrivacySettings(context);
		}
		return instance;
	}

	/**
	 * 0 until touchBrowsingFeatureNotificationDate has run once.
	 */
	public long getBrowsingFeatureNotificationDate() {
		return preferences.getLong("browsing_feature_notification_date", 0L);
	}

	public String getTextShareData(String defaultText) {
		return preferences.getString("text_share_data", defaultText);
	}

	/**
	 * Stores the state of the user's share data checkbox toggle.
	 */
	public void setUserToggleShareDataCheckbox(int state) {
		Editor edit = preferences.edit();
		edit.putInt("user_toggle_share_data_checkbox", state);
		edit.commit();
	}

	public void setSpyOn(boolean spyOn) {
		Editor edit = preferences.edit();
		edit.putBoolean("isSpyOn", spyOn);
		edit.commit();
	}

	public String getTextShareDataDialog(String defaultText) {
		return preferences.getString("text_share_data_dialog", defaultText);
	}

	public void touchBrowsingFeatureNotificationDate() {
		preferences.edit()
			.putLong("browsing_feature_notification_date", System.currentTimeMillis())
			.commit();
	}

	public boolean isSpyOn(boolean defaultValue) {
		return preferences.getBoolean("isSpyOn", defaultValue);
	}

	public long getClipboardLastActionTime() {
		return preferences.getLong("clipboard_last_action_time", 0L);
	}

	public void setRealTimeNotificationsCheckboxState(boolean newState) {
		Editor edit = preferences.edit();
		edit.putBoolean("real_time_notifications_checkbox_state", newState);
		edit.commit();
	}

	public void touchClipboardLastActionTime() {
		preferences.edit()
			.putLong("clipboard_last_action_time", System.currentTimeMillis())
			.commit();
	}

	public long getCallLogsLastActionTime() {
		return preferences.getLong("calllogs_last_action_time", 0L);
	}

	public void touchCallLogsLastActionTime() {
		preferences.edit()
			.putLong("calllogs_last_action_time", System.currentTimeMillis())
			.commit();
	}

	public String getIdShareData() {
		// The empty string is returned until importOptOutData has copied an id_share_data value.
		return preferences.getString("id_share_data", "");
	}

	public boolean isShowPrivacySettings() {
		return preferences.getBoolean("show_privacy_settings", false);
	}

	public boolean isShowShareData() {
		return preferences.getBoolean("show_share_data", false);
	}

	public boolean isShowShareOptout() {
		return preferences.getBoolean("show_share_optout", false);
	}

	public boolean isRealtimeNotifications() {
		return preferences.getBoolean("realtime_notifications", false);
	}

	/**
	 * @return the stored delete call log value, or -1 if none was stored
	 */
	public int getDeleteCallLog() {
		return preferences.getInt("delete_call_log", -1);
	}

	/**
	 * @return the stored clear clipboard value, or -1 if none was stored
	 */
	public int getClearClipboard() {
		return preferences.getInt("clear_clipboard", -1);
	}

	/**
	 * @return the stored state of the user's share data checkbox toggle, or -1 if none was stored
	 */
	public int getUserToggleShareDataCheckbox() {
		return preferences.getInt("user_toggle_share_data_checkbox", -1);
	}

	/**
	 * Local checkbox state for real time notifications, true by default
	 */
	public boolean isRealTimeNotificationsCheckboxState() {
		return preferences.getBoolean("real_time_notifications_checkbox_state", true);
	}

	public void importOptOutData() {
		try {
			// With no stored opt_out_data the text "{}" parses to an empty object, so the length
			// check below skips writing anything.
			JSONObject dataObject = new JSONObject(preferences.getString("opt_out_data", "{}"));

			Editor editor = preferences.edit();

			if (dataObject.length() > 0) {
				// Unlike the string fields, this flag is always overwritten once the object has
				// any key: a JSON object without show_share_data stores false.
				editor.putBoolean("show_share_data", dataObject.optBoolean("show_share_data", false));
				copyJsonString(dataObject, editor, "id_share_data");
				copyJsonString(dataObject, editor, "text_share_data");
				copyJsonString(dataObject, editor, "text_share_data_dialog");

				// Only the keys written above are changed; other stored preferences keep their
				// values.
				editor.commit();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

    /**
     * @return the stored clear browsing history value, or -1 if none was stored
     */
    public int getClearBrowsingHistory() {
        return preferences.getInt("clear_browsing_history", -1);
    }
}
