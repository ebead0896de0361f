package com.obvivik.scenario;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ixvozo.utils.SettingsFileReader;

/**
 * 
 * Template class for selecting a scenario (one implementation of multiple).<br>
 * If the scenario is not persisted, the default scenario is used. Otherwise the flow is:
 * <ul>
 * <li>Attempt to get the index from the settings file</li>
 * <li>If there is no valid value, attempt to get what scenario was selected before</li>
 * <li>If there is still no valid value, do the selection according to the testing logic</li>
 * <li>Persist the selected index</li>
 * </ul>
 * 
 */
public abstract class ScenarioSelector<Scenario> {

	private Scenario selectedScenario;
	protected Context context;
	
	/**
	 * Keeps the application context so the selector does not hold on to an activity. The scenario
	 * is fixed here, and getScenario never selects again.
	 */
	public ScenarioSelector(Context context) {
		this.context = context.getApplicationContext();
		if (isScenarioPersisted()) {
			selectedScenario = pickScenario();
		} else {
			selectedScenario = getDefaultScenario();
		}
	}

	/**
	 * @param index index in the scenario array
	 * @return true if the index is not valid
	 */
	private boolean isInvalidIndex(int index) {
		// The valid range is 0 to length - 1, so the -1 marker used in pickScenario always counts
		// as invalid.
		return index < 0 || index >= getScenarios().length;
	}

	/**
	 * @return true if you want to make sure the strategy remains consistent, even if the app is restarted
	 */
	private boolean isScenarioPersisted() {
		return false;
	}

	/**
	 * @return selected scenario
	 */
	private Scenario pickScenario() {
		// -1 means "no choice yet". Each later source is asked only while the index is still
		// invalid: settings file, then stored preference, then the picker. The result is always
		// written back.
		int selectedIndex = -1;

		// Load configuration
		if (!TextUtils.isEmpty(getGroupKey()) && SettingsFileReader.isSettingsAvailable(context)) {
			selectedIndex = SettingsFileReader.getInt(getGroupKey(), -1);
		}
		
		SharedPreferences prefs = context.getSharedPreferences("testindexespref", 0);

		// Load from persistance
		if (isInvalidIndex(selectedIndex)) {
			selectedIndex = prefs.getInt(getPreferenceKey(), -1);
		}

		if (isInvalidIndex(selectedIndex)) {
			selectedIndex = ScenarioPicker.pickIndex(getScenarios().length, context);
		}

		// Persist the value
		prefs.edit().putInt(getPreferenceKey(), selectedIndex).apply();

		return getScenarios()[selectedIndex];
	}

	/**
	 * @return key for preference entry
	 */
	protected abstract String getPreferenceKey();

	/**
	 * @return key in the settings file from which to get the test scenario
	 */
	protected String getGroupKey() {
		// An empty key skips the settings file lookup.
		return "";
	}

	/**
	 * @return all scenarios to be selected
	 */
	protected abstract Scenario[] getScenarios();

	/**
	 * @return scenario to use if none can be selected
	 */
	protected abstract Scenario getDefaultScenario();

	/**
	 * @return selected scenario
	 */
	public Scenario getScenario() {
		return selectedScenario;
	}
}
