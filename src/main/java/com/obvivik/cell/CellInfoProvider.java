package com.obvivik.cell;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;

import java.util.List;

/**
 * The cell tower the phone is registered with, as one text for the anti-theft location report:
 * "<type>:<mcc>:<mnc>:<area code>:<cell id>", or "" when it is not known (no permission, no radio).
 */
public class CellInfoProvider {

    public static String getCellInfo(Context context) {
        if (context.checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null) {
            return "";
        }
        try {
            List<CellInfo> cells = manager.getAllCellInfo();
            if (cells == null) {
                return "";
            }
            for (CellInfo cell : cells) {
                if (!cell.isRegistered()) {
                    continue;
                }
                if (cell instanceof CellInfoGsm) {
                    CellIdentityGsm id = ((CellInfoGsm) cell).getCellIdentity();
                    return "gsm:" + id.getMcc() + ":" + id.getMnc() + ":" + id.getLac() + ":" + id.getCid();
                } else if (cell instanceof CellInfoWcdma) {
                    CellIdentityWcdma id = ((CellInfoWcdma) cell).getCellIdentity();
                    return "wcdma:" + id.getMcc() + ":" + id.getMnc() + ":" + id.getLac() + ":" + id.getCid();
                } else if (cell instanceof CellInfoLte) {
                    CellIdentityLte id = ((CellInfoLte) cell).getCellIdentity();
                    return "lte:" + id.getMcc() + ":" + id.getMnc() + ":" + id.getTac() + ":" + id.getCi();
                } else if (cell instanceof CellInfoCdma) {
                    CellIdentityCdma id = ((CellInfoCdma) cell).getCellIdentity();
                    return "cdma:" + id.getSystemId() + ":" + id.getNetworkId() + ":" + id.getBasestationId();
                }
            }
        } catch (SecurityException e) {
            return "";
        }
        return "";
    }
}
