/*
 * Supplies the fixed list of badge alarm triggers, periodic first and then landing, that
 * LandingBadgeTracker passes to its BadgeManager.
 */
package com.obvivik;

import java.util.Arrays;
import java.util.List;

import com.ixvozo.ui.badge.BadgeAlarmTrigger;

public class BadgeItemProvider {

	public List<BadgeAlarmTrigger> getBadgeItems() {
		return Arrays.asList(new BadgeAlarmTrigger[] { 
				                                        new PeriodicBadgeTrigger(), 
				                                        new LandingBadgeTrigger() 
				                                        }
				             );
	}

}
