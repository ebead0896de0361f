package com.obvivik;

import com.ixvozo.ui.badge.BadgeTrigger;

import java.util.Arrays;
import java.util.List;

/**
 * Produces the list of {@link BadgeTrigger} objects.
 */
public class BadgeItemsProvider {
    /**
     * Fixed-size list in this order; the cast sets the element type to BadgeTrigger.
     */
    public List<BadgeTrigger> getBadgeItems() {
        return Arrays.asList((BadgeTrigger) new UnhandledScanResultsBadgeTrigger(), new FirstScanBadgeTrigger());
    }
}
