package com.obvivik.cell;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import com.ixvozo.toolkit.log2.Logger;

/**
 * Container class for base station info.
 */
public class CellInfo {
	// Current Base Station the device is connected to
	private String cellKey;

	// Cell info
	private int cellId;
	private String locationAreaCode;
	private String mobileCountryCode;
	private String mobileNetworkCode;

	/**
	 * Get cell info data using the Telephony services.
	 * 
	 * @param context
	 *            The context used to reach the telephony service.
	 */
	public CellInfo(Context context) {

		TelephonyManager telephonyManager;

		try {
			// If the service cannot be reached, the constructor returns early and getCellKey
			// returns null.
			telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
		} catch (Exception e) {
			Logger.logException(e);
			return;
		}

		try {
			// A non-GSM location makes this cast throw; the catch then leaves cellKey unset, so
			// the fallback below runs.
			GsmCellLocation cellLocation = (GsmCellLocation) telephonyManager
					.getCellLocation();

			// With no location, cell id -1 and area "-1" still produce a key, so the fallback is
			// skipped.
			if (cellLocation == null) {
				cellId = -1;
				locationAreaCode = "-1";
			} else {
				cellId = cellLocation.getCid();
				locationAreaCode = cellLocation.getLac() + "";
			}

			mobileCountryCode = "0";
			mobileNetworkCode = "0";

			// Example: an operator of "310260" gives mobileNetworkCode "310" and mobileCountryCode
			// "260", so the key starts "260:310:". A null or shorter string keeps both at "0".
			String networkOperator = telephonyManager.getNetworkOperator();
			if (networkOperator != null && networkOperator.length() >= 3) {
				mobileNetworkCode = networkOperator.substring(0, 3);
				if (networkOperator.length() > 3) {
					mobileCountryCode = networkOperator.substring(3);
				}
			}

			this.cellKey = mobileCountryCode + ":" + mobileNetworkCode + ":"
					+ locationAreaCode + ":" + cellId + ":gsm";
		} catch (Exception e) {
			Logger.logException(e);
		}

		// Fall back to the generic cell location when the GSM one gave no key
		if (TextUtils.isEmpty(cellKey)) {
			try {
				GenericCellLocation cellLocation = (GenericCellLocation) telephonyManager
						.getCellLocation();

				if (cellLocation == null) {
					cellId = -1;
					locationAreaCode = "";
				} else {
					cellId = cellLocation.getCellId();
					locationAreaCode = cellLocation.getLocationAreaPrefix() + "-" + cellLocation.getLocationAreaSuffix();
				}

				mobileCountryCode = "0";
				mobileNetworkCode = "0";

				String networkOperator = telephonyManager.getNetworkOperator();
				if (networkOperator != null && networkOperator.length() >= 3) {
					mobileNetworkCode = networkOperator.substring(0, 3);
					if (networkOperator.length() > 3) {
						mobileCountryCode = networkOperator.substring(3);
					}
				}

				this.cellKey = mobileCountryCode + ":" + mobileNetworkCode + ":"
						+ locationAreaCode + ":" + cellId + ":gsm";
			} catch (Exception e) {
				Logger.logException(e);
			}
		}
	}

	/**
	 * Get the base station identifier.
	 * 
	 * @return The base station identifier (Country:Network:LocationArea:Cell:Type).
	 */
	public String getCellKey() {
		return cellKey;
	}
	
}
