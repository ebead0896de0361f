package com.ixvozo.toolkit.license;

import com.ixvozo.toolkit.license.keycheck.LicenseEnums;

/**
 * Represents a user license.
 */

public class License {
	public enum LicenseType {
		FREE, TRIAL, PRO
	}

	public enum LicenseState {
		Hidden, Disabled, Active
	}

	public final boolean retryable;
    public final LicenseType licenseType;
    public final int daysLeft;
	public final int statusCode;
	
	@Deprecated
	public final int legacyCode;
    public final int productId;
    public final LicenseState state;
    public final boolean fromCache;
    public final boolean hasError;
    public final boolean isPending;
    public final boolean isUnsupported;
    public final long expiryTime;
    public final String token;
    public final String message;
    public final int daysToExpiration;
    /** The licence type as the varCode of the purchase links: FREE 1, PRO 2, TRIAL 3. */
    public final String variantCode;
    /** Set for a licence read from a licence key (LicenseService). */
    public int vendorId;
    public String vendorName;
    public String deviceId;

	public License(int legacyCode, int prepareId, boolean appEnabled, int daysLeft, int errorCode, LicenseType licenseType, boolean fromCache, long expiryTime, String token, String message) {
		// Codes 301 and 403 count as retryable even though 301 also marks the license pending and
		// 403 marks it forbidden.
		this.retryable = errorCode == 301 || errorCode == 403 || errorCode == 323 || errorCode == 423 || errorCode == 422 || errorCode == 426 || errorCode == 328;
		this.licenseType = licenseType;
		this.daysLeft = daysLeft;
		this.statusCode = errorCode;
		this.legacyCode = legacyCode;
		this.productId = prepareId;
		// Used only when the license does not qualify as Active below.
		LicenseState tempState = appEnabled ? LicenseState.Disabled : LicenseState.Hidden;
		// Only PRO or TRIAL with daysLeft of zero or more is Active, so FREE always falls back to
		// Disabled or Hidden by appEnabled.
		this.state = this.daysLeft >= 0 && (this.licenseType == LicenseType.PRO || this.licenseType == LicenseType.TRIAL) ? LicenseState.Active : tempState;
		this.fromCache = fromCache;
		// Statuses 0, 300, 301 and 332 are not errors, so a pending or unsupported license has
		// hasError false.
		this.hasError = this.statusCode != 0 && this.statusCode != 301 && this.statusCode != 300 && this.statusCode != 332;
		this.isPending = this.statusCode == 301;
		// Status 332 on a PRO or TRIAL license leaves this false.
		this.isUnsupported = this.licenseType == LicenseType.FREE && errorCode == 332;
		this.expiryTime = expiryTime;
		this.token = token;
		this.message = message;
		this.daysToExpiration = daysLeft;
		this.variantCode = licenseType == LicenseType.PRO ? "2" : licenseType == LicenseType.TRIAL ? "3" : "1";
	}

	/**
	 * A licence read from a licence key: valid (status 0), active from activationTime for
	 * daysLeft days (Integer.MAX_VALUE: no end).
	 */
	public License(int legacyCode, int prepareId, String deviceId, int daysLeft, int vendorId, LicenseType licenseType,
			String vendorName, long activationTime, String token, String message) {
		this(legacyCode, prepareId, true, daysLeft, 0, licenseType, false,
				daysLeft == Integer.MAX_VALUE ? Long.MAX_VALUE : activationTime + daysLeft * 86400000L, token, message);
		this.deviceId = deviceId;
		this.vendorId = vendorId;
		this.vendorName = vendorName;
	}

    /**
     * Returns true if the license is free, or is trial, or is paid with at most 30 days left.
     */
    public boolean isUsable() {
        return licenseType == LicenseType.FREE || licenseType == LicenseType.TRIAL || (licenseType == LicenseType.PRO && daysLeft <= 30);
    }

    /**
     * With days set to 30 this matches isUsable.
     */
    public boolean isUsableFor(int days) {
        return licenseType == LicenseType.FREE || licenseType == LicenseType.TRIAL || (licenseType == LicenseType.PRO && daysLeft <= days);
    }

    /** Returns true if the license is paid or a trial */
    public boolean isPaidOrTrial() {
        return licenseType == LicenseType.PRO || licenseType == LicenseType.TRIAL;
    }

    /** Returns true if ads may be shown: only to users without a paid or trial license */
    public boolean allowsAds() {
        return !isPaidOrTrial();
    }

    /** Returns true if buying is worth it for this product: the license is not a paid one for it */
    public boolean isUpgradeable(int productType) {
        return !isPro() || productId != productType;
    }

    /** Returns true if the license is paid */
    public boolean isPro() {
        return licenseType == LicenseType.PRO;
    }

    /** Returns true if the license is a trial or free */
    public boolean isFreeOrTrial() {
        return licenseType == LicenseType.TRIAL || licenseType == LicenseType.FREE;
    }

    /** Returns true if this license is inactive */
    public boolean isDisabled() {
        return state == LicenseState.Disabled;
    }

    /** Returns true if this license is active */
    public boolean isActive() {
        return state == LicenseState.Active;
    }

    /** Returns true if this license is a paid, and has finite cycle */
    public boolean hasFiniteExpiry() {
        // A daysLeft of Integer.MAX_VALUE marks a PRO license that never expires.
        return isPro() && daysLeft < Integer.MAX_VALUE;
    }

    /** Returns true if this license is not pending */
    public boolean isNotPending() {
        return statusCode != 301;
    }

	/**
	 * Returns true if this license has forbidden error
	 */
	public boolean isForbidden() {
		return statusCode == 403;
	}

	/**
	 * Returns true if the license status is payment required
	 */
	public boolean isPaymentRequired() {
		return statusCode == 402;
	}
	
	public boolean isGmsProduct() {
		return ((LicenseEnums.PrepareType.LIC_PREP_GMS_PROTECTION.getValue() == productId) || (LicenseEnums.PrepareType.LIC_PREP_GMS_PERFORMANCE.getValue() == productId));
	}

	/** Returns true if this is a paid or trial license whose days have run out */
	public boolean isExpired() {
		return licenseType != LicenseType.FREE && daysLeft < 0;
	}
}
