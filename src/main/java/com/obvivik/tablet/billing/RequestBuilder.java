/*
 * Assembles the ClientInfo message that BackendCommunicator attaches to most backend requests.
 * buildRequest combines configuration from SdkConfigHolder, locale and device hash from
 * DeviceInfoProvider, the store list from StoreResolver, and identities mapped by PurchaseMapper.
 * It then adds details from a cached license when one is given. Only the injected collaborators
 * are kept between calls, so each request reflects the current configuration and locale.
 */
package com.obvivik.tablet.billing;

import com.obvivik.tablet.billing.LicenseProtos3.AndroidInfo;
import com.obvivik.tablet.billing.LicenseProtos3.ClientInfo;
import com.obvivik.tablet.billing.LicenseProtos3.Platform;
import com.obvivik.tablet.billing.ClientProtos.ClientParameters;
import com.avast.android.sdk.billing.model.License;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class RequestBuilder {

    private String packageName;

    private String sdkBuildVersion;

    private com.avast.android.sdk.billing.internal.core.provider.ProviderRegistry clientProvider;

    private PurchaseMapper purchaseMapper;

    private StoreResolver storeResolver;

    private DeviceInfoProvider deviceInfo;

    private SdkConfigHolder billingInfoProvider;

    @Inject
    public RequestBuilder(@Named("package_name") String packageName, @Named("sdk_build_version") String sdkBuildVersion, com.avast.android.sdk.billing.internal.core.provider.ProviderRegistry clientProvider,
                          PurchaseMapper purchaseMapper, StoreResolver storeResolver, DeviceInfoProvider deviceInfo,
                          SdkConfigHolder billingInfoProvider, BackendExceptionMapper mapper) {
        this.packageName = packageName;
        this.sdkBuildVersion = sdkBuildVersion;
        this.clientProvider = clientProvider;
        this.purchaseMapper = purchaseMapper;
        this.storeResolver = storeResolver;
        this.deviceInfo = deviceInfo;
        this.billingInfoProvider = billingInfoProvider;
    }

    /**
     * identities must not be null, because mapAll iterates over it; an empty iterable yields no
     * identities. getConfig() is read separately for each field, both here and in
     * buildApplicationInfo.
     */
    public ClientInfo buildRequest(Iterable<Identity> identities, License cachedLicense) {
        ClientInfo.Builder builder = ClientInfo.newBuilder()
                .setGuid(billingInfoProvider.getConfig().getGuid())
                .setAppVersion(billingInfoProvider.getConfig().getAppVersion())
                .setProductEdition(billingInfoProvider.getConfig().getProductEdition())
                .setProductFamily(billingInfoProvider.getConfig().getProductFamily())
                .setAndroidInfo(buildApplicationInfo())
                .setClientParameters(buildClientInfo())
                .setPlatform(Platform.ANDROID)
                .addAllIdentities(purchaseMapper.mapAll(identities))
                .setUiLocale(deviceInfo.getLocaleTag());

        // When a cached license is given, its license id is always sent as the container id, but
        // the wallet key is sent only if the license has one.
        if (cachedLicense != null) {
            String walletKey = cachedLicense.getWalletKey();
            if (walletKey != null) {
                builder.setUsedWalletKey(walletKey);
            }
            builder.setUsedContainerId(cachedLicense.getLicenseId());
        }

        return builder.build();
    }

    /**
     * Returns a ClientParameters message with no fields set.
     */
    private ClientParameters buildClientInfo() {
        ClientParameters clientParameters = ClientParameters.newBuilder()
                .build();
        return clientParameters;
    }

    /**
     * The store entries come from StoreResolver.getStores, which keeps its list after building it
     * the first time.
     */
    private AndroidInfo buildApplicationInfo() {
        AndroidInfo androidInfo = AndroidInfo.newBuilder()
                .setSdkBuild(sdkBuildVersion)
                .setHwId(deviceInfo.getAppIdentifier())
                .setPackageName(packageName)
                .setCampaign(billingInfoProvider.getConfig().isCampaign())
                .addAllSupportedPaymentProviders(storeResolver.getStores())
                .build();

        return androidInfo;
    }
}
