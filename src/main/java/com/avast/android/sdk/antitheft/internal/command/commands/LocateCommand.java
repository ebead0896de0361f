package com.avast.android.sdk.antitheft.internal.command.commands;

import android.os.Bundle;

import com.avast.android.sdk.antitheft.internal.command.InternalCommand;
import com.obvivik.tablet.billing.AntiTheftTypes;
import com.obvivik.tablet.billing.AntiTheftTypes.OptionKey;
import com.obvivik.tablet.billing.CommandOrigin;
import com.obvivik.tablet.billing.CommandType;
import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.content.ContextCompat;

import com.obvivik.tablet.billing.ResultCodes;

import java.util.Locale;
/**
 * LOCATE: answers with the device's newest known location (latitude, longitude, accuracy in metres
 * and a map link).
 */
public class LocateCommand extends InternalCommand {

    public LocateCommand(CommandOrigin origin, long timestamp, Bundle bundle) {
        super(origin, timestamp, bundle);
    }

    @Override
    public CommandType getType() {
        return CommandType.LOCATE;
    }

    @Override
    public OptionKey getEventType() {
        return AntiTheftTypes.CommandType.LOCATE;
    }

    private Location mLocation;

    @Override
    public int execute() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return ResultCodes.SystemErrors.NO_PERMISSION.getValue();
        }
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return ResultCodes.SystemErrors.UNAVAILABLE.getValue();
        }
        Location newest = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        if (newest == null) {
            return ResultCodes.SystemErrors.UNAVAILABLE.getValue();
        }
        mLocation = newest;
        return RESULT_OK;
    }

    public Location getLocation() {
        return mLocation;
    }

    @Override
    protected String createAnswer(int result) {
        if (result != RESULT_OK || mLocation == null) {
            return super.createAnswer(result);
        }
        return String.format(Locale.US, "LOCATE %.6f,%.6f (%.0f m) https://maps.google.com/?q=%.6f,%.6f",
                mLocation.getLatitude(), mLocation.getLongitude(), mLocation.getAccuracy(),
                mLocation.getLatitude(), mLocation.getLongitude());
    }
}
