/*
 * What the app reports to the MyAvast service about its license: the installation's guid, the
 * app id, brand, product mode (free, trial, paid), the partner id, the license itself and the
 * user's consents. Built once with builder(); every field may be left unset.
 */
package com.avast.android.my;

public class LicenseRequest {

    private final String guid;
    private final int appId;
    private final String brand;
    private final String productMode;
    private final String partnerId;
    private final ProductLicense license;
    private final MyAvastConsents consents;

    private LicenseRequest(Builder builder) {
        guid = builder.guid;
        appId = builder.appId;
        brand = builder.brand;
        productMode = builder.productMode;
        partnerId = builder.partnerId;
        license = builder.license;
        consents = builder.consents;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getGuid() {
        return guid;
    }

    public int getAppId() {
        return appId;
    }

    public String getBrand() {
        return brand;
    }

    public String getProductMode() {
        return productMode;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public ProductLicense getLicense() {
        return license;
    }

    public MyAvastConsents getConsents() {
        return consents;
    }

    public static class Builder {
        private String guid;
        private int appId;
        private String brand;
        private String productMode;
        private String partnerId;
        private ProductLicense license;
        private MyAvastConsents consents;

        private Builder() {
        }

        public Builder setGuid(String guid) {
            this.guid = guid;
            return this;
        }

        public Builder setAppId(int appId) {
            this.appId = appId;
            return this;
        }

        public Builder setBrand(String brand) {
            this.brand = brand;
            return this;
        }

        public Builder setProductMode(String productMode) {
            this.productMode = productMode;
            return this;
        }

        public Builder setPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public Builder setLicense(ProductLicense license) {
            this.license = license;
            return this;
        }

        public Builder setConsents(MyAvastConsents consents) {
            this.consents = consents;
            return this;
        }

        public LicenseRequest build() {
            return new LicenseRequest(this);
        }
    }
}
