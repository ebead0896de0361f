/*
 * Turns the current license state into the SubscriptionInfo message that AdcInitializer stores in
 * ADC.
 */
package com.avast.android.mobilesecurity.adc;

import com.obvivik.tablet.billing.DeviceControlProto;
import com.obvivik.tablet.billing.ProductInfo;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;

public class AdcSubscriptionMapper {
    public static DeviceControlProto.SubscriptionInfo buildStatus(LicenseStatus manager) {
        int avastStatus;

        // The trial check comes first, so a manager reporting both trial and licensed yields
        // status 2, not 5. Neither case gives 0.
        if (manager.isInTrial()) {
            avastStatus = 2;
        } else if (manager.isLicensed()) {
            avastStatus = 5;
        } else {
            avastStatus = 0;
        }

        DeviceControlProto.SubscriptionInfo.Builder subscriptionTypeBuilder = DeviceControlProto.SubscriptionInfo.newBuilder();
        subscriptionTypeBuilder.setType(0);
        subscriptionTypeBuilder.setStatus(avastStatus);

        ProductInfo licenseInfo = manager.getLicenseInfo();
        // The SKU field is left unset when there is no license info.
        if (licenseInfo != null) {
            subscriptionTypeBuilder.setSku(licenseInfo.getSku());
        }
        return subscriptionTypeBuilder.build();
    }
}
