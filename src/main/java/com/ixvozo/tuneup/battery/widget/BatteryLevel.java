/*
 * Maps a battery percentage and a charging flag to one of ten icon states: five discharging and
 * five charging, each covering an inclusive percentage band. The bands are contiguous over 0 to
 * 100, and each state exposes its drawable through getIconResId.
 */
package com.ixvozo.tuneup.battery.widget;

import com.ixvozo.resources3.Drawables;
import com.ixvozo.widget.model.plugin.IconProvider;

public enum BatteryLevel implements IconProvider {

	FULL(Drawables.widget_battery_100_discharging, 76, 100),

	PARTIAL(Drawables.widget_battery_70_discharging, 51, 75),

	HALF(Drawables.widget_battery_50_discharging, 36, 50),

	LOW(Drawables.widget_battery_30_discharging, 16, 35),

	CRITICAL(Drawables.widget_battery_15_discharging, 0, 15),

	FULL_CHARGING(Drawables.widget_battery_100_charging, 76, 100),

	PARTIAL_CHARGING(Drawables.widget_battery_70_charging, 51, 75),

	HALF_CHARGING(Drawables.widget_battery_50_charging, 36, 50),

	LOW_CHARGING(Drawables.widget_battery_30_charging, 16, 35),

	CRITICAL_CHARGING(Drawables.widget_battery_15_charging, 0, 15);

	private int minPercent;
	private int maxPercent;
	private int iconRes;

	private BatteryLevel(int res, int min, int max) {
		this.iconRes = res;
		this.minPercent = min;
		this.maxPercent = max;
	}

	@Override
	public int getIconResId() {
		return iconRes;
	}

	/**
	 * Scans the five states for the given charging flag, lowest band first, and returns the first
	 * whose inclusive band holds level; for example, 50 while not charging gives HALF (36 to 50).
	 * A level outside 0 to 100, such as 120 or -5, matches no band and returns FULL_CHARGING
	 * whatever the flag.
	 */
	static public BatteryLevel fromLevel(int level, boolean charging) {

		for (BatteryLevel state : valuesFor(charging)) {
			if (level <= state.maxPercent && level >= state.minPercent) {
				return state;
			}
		}
		return FULL_CHARGING;
	}

	private static BatteryLevel[] valuesFor(boolean charging) {
		if (charging) {
			return new BatteryLevel[] { CRITICAL_CHARGING, LOW_CHARGING, HALF_CHARGING, PARTIAL_CHARGING, FULL_CHARGING };
		} else {
			return new BatteryLevel[] { CRITICAL, LOW, HALF, PARTIAL, FULL };
		}
	}
}
