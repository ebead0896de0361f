package com.ixvozo.tuneup.traffic;

import java.util.Calendar;

/**
 * The data plan settings screen as its dialogs see it (their owner fragment): each dialog hands
 * the entered value back through one of these calls.
 */
public interface TrafficSettings {

    void setBillingDate(Calendar billingDate);

    /** unit: position in traffic_cycle_units */
    void setPackageCycle(int billingDay, int unit);

    /** unit: position in traffic_quota_units */
    void setQuota(float size, int unit);

    void setRefreshRate(int value);

    void setUsageWarning(int percent, boolean enabled);

    void showIllegalUsageValue();

    void resetSettings();

    void keepSettings();
}
