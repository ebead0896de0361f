package com.obvivik;

import android.content.Context;

import app.velroto.avg.com.fastcharging.feature.FastChargingInterface;

import com.ixvozo.toolkit.log2.Logger;

/**
 * Program B's answer to the charging screen's questions (ChargingFeature stores this class's name;
 * FastChargingInterfaceHolder makes one through its no-argument constructor). The screen is on
 * until the user turns it off; program B shows no brand image or text (status and level 0).
 */
public class ChargingConfigActivity implements FastChargingInterface {

    private static volatile boolean enabled = true;

    @Override
    public boolean isActive(Context context) {
        return enabled;
    }

    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public void setActivePackage(Context context, String packageName) {
        Logger.log("charging screen active package: " + packageName);
    }

    @Override
    public void logEvent(Context context, String category, String action, String label, Integer state) {
        Logger.log("charging screen event " + category + "/" + action + "/" + label + (state != null ? "/" + state : ""));
    }

    @Override
    public void reset(Context context) {
        enabled = true;
    }

    @Override
    public void setEnabled(boolean enabled) {
        ChargingConfigActivity.enabled = enabled;
    }
}
