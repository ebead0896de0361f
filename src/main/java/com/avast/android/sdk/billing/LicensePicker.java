package com.avast.android.sdk.billing;

import com.avast.android.sdk.billing.model.License;

import java.util.Collection;

/**
 * Lets the app choose which licence to use when the backend finds more than one.
 */
public interface LicensePicker {

    License pickLicense(Collection<License> licenses);
}
