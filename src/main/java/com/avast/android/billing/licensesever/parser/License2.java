/*
 * Turns raw license fields into a read-only license record whose flags are all worked out once, in
 * the constructor. Error codes decide blocking, retry, pending-activation and free-upgrade state.
 * The product type and days left decide how activation is shown.
 */
package com.avast.android.billing.licensesever.parser;

public class License2 {
	public enum ProductType {FREE, TRIAL, PRO;
		/**
		 * Codes other than 0, 1 and 2 fall back to TRIAL, so 7 maps to TRIAL, not FREE.
		 */
		public static ProductType toProductType(int type) {
			switch (type) {
				case 0: return FREE;
				case 1: return TRIAL;
				case 2: return PRO;
			}
			return TRIAL;
		}
	}

	public enum ActivationState {
		Hidden,
		Disabled,
		Active
	}

	public final ProductType productType;
	public final int daysLeft;
	public final int errorCode;
	@Deprecated
	public final int statusCode;
	public final boolean isOffline;
	public final long expiresAt;
	public final boolean isRetryable;
	public final boolean isPendingActivation;
	public final ActivationState activationState;
	public final int subType;
	public final boolean isFreeUpgrade;
	public final boolean isBlocked;
	public final String licenseKey;
	public final String ownerName;
	public final String ownerEmail;

	public License2(int statusCode, int subType, boolean activationDisabled, int daysLeft, int errorCode, ProductType productType, boolean isOffline, long expires, String licenseKey, String ownerName, String ownerEmail) {
		// Only these seven error codes block the license; every other code, including 0, leaves
		// isBlocked false.
		this.isBlocked = errorCode == 301 ||
				errorCode == 403 ||
				errorCode == 323 ||
				errorCode == 423 ||
				errorCode == 422 ||
				errorCode == 426 ||
				errorCode == 328;
		this.productType = productType;
		this.daysLeft = daysLeft;
		this.errorCode = errorCode;
		this.statusCode = statusCode;
		this.subType = subType;
		ActivationState state = activationDisabled ? ActivationState.Disabled : ActivationState.Hidden;
		// Active needs both daysLeft >= 0 and a PRO or TRIAL product; a FREE license with 10 days
		// left still gets Disabled or Hidden, depending on activationDisabled.
		this.activationState = this.daysLeft >= 0 && (this.productType == ProductType.PRO || this.productType == ProductType.TRIAL)
				? ActivationState.Active
				: state;

		this.isOffline = isOffline;
		// Any nonzero code except 300, 301 and 332 counts as retryable, so 403 is both blocked and
		// retryable.
		this.isRetryable = errorCode != 0 && errorCode != 301 && errorCode != 300 && errorCode != 332;
		this.isPendingActivation = errorCode == 301;
		// Needs both FREE and code 332; TRIAL with 332 is not a free upgrade.
		this.isFreeUpgrade = this.productType == ProductType.FREE &&
				errorCode == 332;
		this.expiresAt = expires;
		this.licenseKey = licenseKey;
		this.ownerName = ownerName;
		this.ownerEmail = ownerEmail;
	}

}
