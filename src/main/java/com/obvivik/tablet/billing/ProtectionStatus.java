/*
 * What the host app tells anti-theft about itself: whether anti-theft is on, whether it is locked,
 * the licence level and the tier each feature, setting and command needs.
 */
package com.obvivik.tablet.billing;

import com.obvivik.tablet.billing.AntiTheftTypes.OptionKey;

import java.util.HashMap;

public interface ProtectionStatus {

    boolean isEnabled();

    boolean isLocked();

    LicenseTier getLevel();

    HashMap<OptionKey, LicenseTier> getPermissions();
}
