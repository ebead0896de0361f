/*
 * Loads the licences of one wallet key from the licensing service (LQS) and turns each licence
 * container it answers into the SDK's License.
 */
package com.obvivik.tablet.billing;

import com.avast.android.sdk.billing.internal.model.Feature;
import com.avast.android.sdk.billing.internal.server.exception.BackendException;
import com.avast.android.sdk.billing.model.License;
import com.avast.android.sdk.billing.model.LicenseFactory;
import com.avast.android.sdk.billing.tracking.BillingTracker;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LicenseLoader {

    private final AlphaCommunicator communicator;
    private final LicenseFactory licenseFactory;

    @Inject
    public LicenseLoader(AlphaCommunicator communicator, LicenseFactory licenseFactory) {
        this.communicator = communicator;
        this.licenseFactory = licenseFactory;
    }

    public List<License> loadLicenses(String walletKey, BillingTracker tracker) throws BackendException {
        LicensingMessages.LicensingInfo info = communicator.requestLicense(walletKey, new LqsTrackingContext(tracker, walletKey));
        List<License> licenses = new ArrayList<License>();
        if (!info.hasLicensingSubscription()) {
            return licenses;
        }
        for (LicenseProtos2.LicenseContainer container : info.getLicensingSubscription().getLicensesList()) {
            List<Feature> features = new ArrayList<Feature>(container.getFeaturesCount());
            for (LicenseProtos2.Feature2 feature : container.getFeaturesList()) {
                features.add(new Feature(feature.getFeatureKey(), feature.getExpires()));
            }
            licenses.add(licenseFactory.getLicense(container.getId(), container.getSchemaId(), walletKey,
                    container.getCreated(), features));
        }
        return licenses;
    }
}
