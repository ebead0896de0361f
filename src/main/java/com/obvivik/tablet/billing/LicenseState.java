/*
 * Gives the validity and expiry time of a license; the two shared constants always report valid
 * with an expiry time of zero.
 */
package com.obvivik.tablet.billing;

public interface LicenseState {
	boolean isValid();

	long getExpiryTime();

	LicenseState PRO_LICENSE = new LicenseState() {
		@Override
		public boolean isValid() {
			return true;
		}

		@Override
		public long getExpiryTime() {
			return 0l;
		}
	};

	LicenseState TRIAL_LICENSE = new LicenseState() {
		@Override
		public boolean isValid() {
			return true;
		}

		@Override
		public long getExpiryTime() {
			return 0l;
		}
	};
}
