/*
 * Holds one product-status record as a protocol-buffer style message: dozens of optional numeric,
 * string and boolean fields plus two string lists, each read through accessor methods. Whether an
 * optional field is present is recorded as one bit in one of three int words. Each has-method
 * masks out a single bit, and the matching getter returns the stored value whether or not that bit
 * is set. String fields keep either a String or a ByteString in an Object slot. The first getter
 * call encodes a String as UTF-8 and stores the result back, so later calls return that same
 * ByteString.
 */
package com.obvivik.tablet.billing;
import java.util.List;

/**
 * Outer holder class with no state of its own; it only nests the message interface and its
 * implementation.
 */
public final class ProductStatusProto {

    /**
     * Read-side contract that ProductStatus implements; its body declares nothing beyond what it
     * inherits.
     */
    public interface ProductStatusOrBuilder
            extends com.google.protobuf.n {
    }

    /**
     * Message implementation. Apart from the lazy String-to-ByteString swap inside the string
     * getters, its accessors only read fields.
     */
    public static final class ProductStatus
            extends com.google.protobuf.g
            implements ProductStatusOrBuilder {

        /**
         * One shared instance, built during class initialisation through the constructor that
         * takes a boolean; every use of defaultInstance sees this same object.
         */
        private static final ProductStatus defaultInstance = new ProductStatus(true);

        // Presence bits of the optional fields
        private int bitField4_;
        /**
         * Second presence word. All 32 of its bits are read by has-methods, from bit 0 for
         * googleAdvertisingId to bit 31 for gfLastScanTime.
         */
        private int bitField5_;
        /**
         * Third presence word. Has-methods read bits 0 through 20, from retargetingUrl at 0x1 up
         * to 0x100000 for hasFieldAfterGfLicenseId.
         */
        private int bitField6_;

        /**
         * Object slot holding either the String form or the UTF-8 ByteString form of the value;
         * the getter below tells them apart with instanceof.
         */
        private java.lang.Object omnitureSiteCatalystVar53_;

        // String values are converted once and cached as ByteString
        public com.google.protobuf.ByteString getOmnitureSiteCatalystVar53() {
            // Reading the field once into a local makes the instanceof test and the cast act on
            // the same reference, even if the field is replaced between them.
            java.lang.Object ref = omnitureSiteCatalystVar53_;
            // A null slot fails instanceof, so it goes to the else branch, where casting null
            // returns null rather than throwing.
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                // Storing the encoded bytes back means a second call skips copyFromUtf8. For
                // example, a 20-character ASCII value is encoded into 20 bytes on the first call,
                // and those bytes are reused afterwards.
                omnitureSiteCatalystVar53_ = b;
                return b;
            } else {
                // Any non-String value is cast to ByteString; a slot holding some other type would
                // throw ClassCastException here.
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private java.lang.Object omnitureSiteCatalystVar55_;

        public boolean hasOmnitureSiteCatalystVar55() {
            // Bit 14 of bitField4_. Since 0x4000 is 16384, the mask leaves 16384 when the bit is
            // set and 0 when it is clear, so comparing with the mask is the same as testing for
            // non-zero.
            return (bitField4_ & 0x4000) == 16384;
        }

        /**
         * Returns the cached bytes even when hasOmnitureSiteCatalystVar55 is false, so a caller
         * that must tell unset from set checks the bit first.
         */
        public com.google.protobuf.ByteString getOmnitureSiteCatalystVar55() {
            java.lang.Object ref = omnitureSiteCatalystVar55_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                // Same cache-on-first-read swap as getOmnitureSiteCatalystVar53; only the first
                // call pays for UTF-8 encoding.
                omnitureSiteCatalystVar55_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private java.lang.Object omnitureSiteCatalystDlsource_;

        public boolean hasOmnitureSiteCatalystDlsource() {
            // Bit 15 of bitField4_ (0x8000 = 32768).
            return (bitField4_ & 0x8000) == 32768;
        }

        public com.google.protobuf.ByteString getOmnitureSiteCatalystDlsource() {
            java.lang.Object ref = omnitureSiteCatalystDlsource_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                // After this write the slot permanently holds bytes, so the String branch is taken
                // at most once per slot value.
                omnitureSiteCatalystDlsource_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private java.lang.Object omnitureSiteCatalystCampaignID_;

        public boolean hasOmnitureSiteCatalystCampaignID() {
            // Bit 16 of bitField4_ (0x10000 = 65536).
            return (bitField4_ & 0x10000) == 65536;
        }

        public com.google.protobuf.ByteString getOmnitureSiteCatalystCampaignID() {
            java.lang.Object ref = omnitureSiteCatalystCampaignID_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                omnitureSiteCatalystCampaignID_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private java.lang.Object referer_;

        public boolean hasReferer() {
            // Bit 17 of bitField4_ (0x20000 = 131072).
            return (bitField4_ & 0x20000) == 131072;
        }

        public com.google.protobuf.ByteString getReferer() {
            java.lang.Object ref = referer_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                // Referer is converted on first read like the other string slots; a null slot
                // skips this branch and returns null.
                referer_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private long runInDebug_;

        public boolean hasRunInDebug() {
            // Bit 18 of bitField4_ (0x40000 = 262144).
            return (bitField4_ & 0x40000) == 262144;
        }

        /**
         * Returns the raw long without consulting bit 18, so an unset field and a field set to the
         * same value read alike.
         */
        public long getRunInDebug() {
            return runInDebug_;
        }

        private java.lang.Object platform_;

        public boolean hasPlatform() {
            // Bit 19 of bitField4_ (0x80000 = 524288).
            return (bitField4_ & 0x80000) == 524288;
        }

        public com.google.protobuf.ByteString getPlatform() {
            java.lang.Object ref = platform_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                platform_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private long homeNetworkConnected_;

        public boolean hasHomeNetworkConnected() {
            // Bit 20 of bitField4_ (0x100000 = 1048576).
            return (bitField4_ & 0x100000) == 1048576;
        }

        /**
         * Despite being a long, this value is returned exactly as stored, with no range check;
         * negative values pass through unchanged.
         */
        public long getHomeNetworkConnected() {
            return homeNetworkConnected_;
        }

        private java.lang.Object activeFrame_;

        public boolean hasActiveFrame() {
            // Bit 21 of bitField4_ (0x200000 = 2097152).
            return (bitField4_ & 0x200000) == 2097152;
        }

        public com.google.protobuf.ByteString getActiveFrame() {
            java.lang.Object ref = activeFrame_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                activeFrame_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private long firstApplicationRunTimestamp_;

        public boolean hasFirstApplicationRunTimestamp() {
            // Bit 22 of bitField4_ (0x400000 = 4194304).
            return (bitField4_ & 0x400000) == 4194304;
        }

        /**
         * Returns the stored long unchanged; this class does no unit conversion or clamping.
         */
        public long getFirstApplicationRunTimestamp() {
            return firstApplicationRunTimestamp_;
        }

        private long actualTimestamp_;

        public boolean hasActualTimestamp() {
            // Bit 23 of bitField4_ (0x800000 = 8388608).
            return (bitField4_ & 0x800000) == 8388608;
        }

        public long getActualTimestamp() {
            return actualTimestamp_;
        }

        private java.lang.Object preferScreenName_;

        public boolean hasPreferScreenName() {
            // Bit 24 of bitField4_ (0x1000000 = 16777216).
            return (bitField4_ & 0x1000000) == 16777216;
        }

        public com.google.protobuf.ByteString getPreferScreenName() {
            java.lang.Object ref = preferScreenName_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                preferScreenName_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private long secureLineTriggerType_;

        public boolean hasSecureLineTriggerType() {
            // Bit 25 of bitField4_ (0x2000000 = 33554432).
            return (bitField4_ & 0x2000000) == 33554432;
        }

        public long getSecureLineTriggerType() {
            return secureLineTriggerType_;
        }

        private long secureLineUserAction_;

        public boolean hasSecureLineUserAction() {
            // Bit 26 of bitField4_ (0x4000000 = 67108864).
            return (bitField4_ & 0x4000000) == 67108864;
        }

        public long getSecureLineUserAction() {
            return secureLineUserAction_;
        }

        private long showDebugBar_;

        public boolean hasShowDebugBar() {
            // Bit 27 of bitField4_ (0x8000000 = 134217728). The value is a long, not a boolean, so
            // any number may be stored.
            return (bitField4_ & 0x8000000) == 134217728;
        }

        public long getShowDebugBar() {
            return showDebugBar_;
        }

        private long businessConsoleAdministrator_;

        public boolean hasBusinessConsoleAdministrator() {
            // Bit 28 of bitField4_ (0x10000000 = 268435456).
            return (bitField4_ & 0x10000000) == 268435456;
        }

        public long getBusinessConsoleAdministrator() {
            return businessConsoleAdministrator_;
        }

        private long businessConsoleAdministratorLastLogin_;

        public boolean hasBusinessConsoleAdministratorLastLogin() {
            // Bit 29 of bitField4_ (0x20000000 = 536870912).
            return (bitField4_ & 0x20000000) == 536870912;
        }

        public long getBusinessConsoleAdministratorLastLogin() {
            return businessConsoleAdministratorLastLogin_;
        }

        private long secureLineWindowsDefenderStatus_;

        public boolean hasSecureLineWindowsDefenderStatus() {
            // Bit 30 of bitField4_ (0x40000000 = 1073741824), the highest positive single-bit int
            // mask.
            return (bitField4_ & 0x40000000) == 1073741824;
        }

        public long getSecureLineWindowsDefenderStatus() {
            return secureLineWindowsDefenderStatus_;
        }

        private long unprotectedStateDetectionTime_;

        public boolean hasUnprotectedStateDetectionTime() {
            // Bit 31 of bitField4_. As an int, 0x80000000 is negative and equals
            // Integer.MIN_VALUE, so the masked result is either 0 or MIN_VALUE and the equality
            // still tests only that bit. For example, bitField4_ = 0x80004000 masks to 0x80000000,
            // which equals MIN_VALUE.
            return (bitField4_ & 0x80000000) == Integer.MIN_VALUE;
        }

        public long getUnprotectedStateDetectionTime() {
            return unprotectedStateDetectionTime_;
        }

        private java.lang.Object googleAdvertisingId_;

        public boolean hasGoogleAdvertisingId() {
            // Bit 0 of bitField5_. Once bitField4_ reaches bit 31, numbering restarts at 1 in the
            // next word.
            return (bitField5_ & 1) == 1;
        }

        public com.google.protobuf.ByteString getGoogleAdvertisingId() {
            java.lang.Object ref = googleAdvertisingId_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                googleAdvertisingId_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private long deviceType_;

        public boolean hasDeviceType() {
            // Bit 1 of bitField5_ (mask 2).
            return (bitField5_ & 2) == 2;
        }

        public long getDeviceType() {
            return deviceType_;
        }

        private java.lang.Object mobileCarrier_;

        public boolean hasMobileCarrier() {
            // Bit 2 of bitField5_ (mask 4).
            return (bitField5_ & 4) == 4;
        }

        public com.google.protobuf.ByteString getMobileCarrier() {
            java.lang.Object ref = mobileCarrier_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                mobileCarrier_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private java.lang.Object deviceModel_;

        public boolean hasDeviceModel() {
            // Bit 3 of bitField5_ (mask 8).
            return (bitField5_ & 8) == 8;
        }

        public com.google.protobuf.ByteString getDeviceModel() {
            java.lang.Object ref = deviceModel_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                deviceModel_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private java.lang.Object deviceManufacturer_;

        public boolean hasDeviceManufacturer() {
            // Bit 4 of bitField5_ (0x10 = 16).
            return (bitField5_ & 0x10) == 16;
        }

        public com.google.protobuf.ByteString getDeviceManufacturer() {
            java.lang.Object ref = deviceManufacturer_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                deviceManufacturer_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private long screenDpi_;

        public boolean hasScreenDpi() {
            // Bit 5 of bitField5_ (0x20 = 32).
            return (bitField5_ & 0x20) == 32;
        }

        public long getScreenDpi() {
            return screenDpi_;
        }

        private java.lang.Object amsGuid_;

        public boolean hasAmsGuid() {
            // Bit 6 of bitField5_ (0x40 = 64).
            return (bitField5_ & 0x40) == 64;
        }

        public com.google.protobuf.ByteString getAmsGuid() {
            java.lang.Object ref = amsGuid_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                amsGuid_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private long licenseSubscriptionDaysCount_;

        public boolean hasLicenseSubscriptionDaysCount() {
            // Bit 7 of bitField5_ (0x80 = 128).
            return (bitField5_ & 0x80) == 128;
        }

        public long getLicenseSubscriptionDaysCount() {
            return licenseSubscriptionDaysCount_;
        }

        /**
         * Repeated string field with no presence bit, which is why bitField5_ jumps from 0x80 for
         * licenseSubscriptionDaysCount straight to 0x100 for the next optional field.
         */
        private com.google.protobuf.k installedAndroidPackages_;

        public List<String> getInstalledAndroidPackages() {
            // Hands back the stored field object itself, so every call returns the same instance;
            // no copy is made in this method, and there is no has-method to consult.
            return installedAndroidPackages_;
        }

        private boolean googleAdvertisingLimitedTrackingEnabled_;

        public boolean hasGoogleAdvertisingLimitedTrackingEnabled() {
            // Bit 8 of bitField5_ (0x100 = 256).
            return (bitField5_ & 0x100) == 256;
        }

        /**
         * Returns the stored boolean even when bit 8 is clear, so a false here does not by itself
         * mean the field was set.
         */
        public boolean getGoogleAdvertisingLimitedTrackingEnabled() {
            return googleAdvertisingLimitedTrackingEnabled_;
        }

        private java.lang.Object businessConsoleHelpID_;

        public boolean hasBusinessConsoleHelpID() {
            // Bit 9 of bitField5_ (0x200 = 512).
            return (bitField5_ & 0x200) == 512;
        }

        public com.google.protobuf.ByteString getBusinessConsoleHelpID() {
            java.lang.Object ref = businessConsoleHelpID_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                businessConsoleHelpID_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private long secureLineExpiringLincensesCount_;

        public boolean hasSecureLineExpiringLincensesCount() {
            // Bit 10 of bitField5_ (0x400 = 1024).
            return (bitField5_ & 0x400) == 1024;
        }

        public long getSecureLineExpiringLincensesCount() {
            return secureLineExpiringLincensesCount_;
        }

        private boolean disableCookies_;

        public boolean hasDisableCookies() {
            // Bit 11 of bitField5_ (0x800 = 2048).
            return (bitField5_ & 0x800) == 2048;
        }

        public boolean getDisableCookies() {
            return disableCookies_;
        }

        private java.lang.Object activeAV_;

        public boolean hasActiveAV() {
            // Bit 12 of bitField5_ (0x1000 = 4096).
            return (bitField5_ & 0x1000) == 4096;
        }

        public com.google.protobuf.ByteString getActiveAV() {
            java.lang.Object ref = activeAV_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                activeAV_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private long autoregistration_;

        public boolean hasAutoregistration() {
            // Bit 13 of bitField5_ (0x2000 = 8192).
            return (bitField5_ & 0x2000) == 8192;
        }

        public long getAutoregistration() {
            return autoregistration_;
        }

        private java.lang.Object configurationName_;

        public boolean hasConfigurationName() {
            // Bit 14 of bitField5_ (0x4000 = 16384). This is the same mask
            // hasOmnitureSiteCatalystVar55 uses, but on a different word, so the two never
            // interfere.
            return (bitField5_ & 0x4000) == 16384;
        }

        public com.google.protobuf.ByteString getConfigurationName() {
            java.lang.Object ref = configurationName_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                configurationName_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private long configurationVersion_;

        public boolean hasConfigurationVersion() {
            // Bit 15 of bitField5_ (0x8000 = 32768).
            return (bitField5_ & 0x8000) == 32768;
        }

        public long getConfigurationVersion() {
            return configurationVersion_;
        }

        private java.lang.Object updateRepoId_;

        public boolean hasUpdateRepoId() {
            // Bit 16 of bitField5_ (0x10000 = 65536).
            return (bitField5_ & 0x10000) == 65536;
        }

        public com.google.protobuf.ByteString getUpdateRepoId() {
            java.lang.Object ref = updateRepoId_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                updateRepoId_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private java.lang.Object mobileHardwareId_;

        public boolean hasMobileHardwareId() {
            // Bit 17 of bitField5_ (0x20000 = 131072).
            return (bitField5_ & 0x20000) == 131072;
        }

        public com.google.protobuf.ByteString getMobileHardwareId() {
            java.lang.Object ref = mobileHardwareId_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                mobileHardwareId_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private long timeSinceLastSalesMesage_;

        public boolean hasTimeSinceLastSalesMesage() {
            // Bit 18 of bitField5_ (0x40000 = 262144).
            return (bitField5_ & 0x40000) == 262144;
        }

        public long getTimeSinceLastSalesMesage() {
            return timeSinceLastSalesMesage_;
        }

        private long secureLineRiskySitesTrigger_;

        public boolean hasSecureLineRiskySitesTrigger() {
            // Bit 19 of bitField5_ (0x80000 = 524288).
            return (bitField5_ & 0x80000) == 524288;
        }

        public long getSecureLineRiskySitesTrigger() {
            return secureLineRiskySitesTrigger_;
        }

        private long daysSinceSmartScan_;

        public boolean hasDaysSinceSmartScan() {
            // Bit 20 of bitField5_ (0x100000 = 1048576).
            return (bitField5_ & 0x100000) == 1048576;
        }

        public long getDaysSinceSmartScan() {
            return daysSinceSmartScan_;
        }

        private java.lang.Object mobilePartnerID_;

        public boolean hasMobilePartnerID() {
            // Bit 21 of bitField5_ (0x200000 = 2097152).
            return (bitField5_ & 0x200000) == 2097152;
        }

        public com.google.protobuf.ByteString getMobilePartnerID() {
            java.lang.Object ref = mobilePartnerID_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                mobilePartnerID_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private java.lang.Object offerwallVersion_;

        public boolean hasOfferwallVersion() {
            // Bit 22 of bitField5_ (0x400000 = 4194304).
            return (bitField5_ & 0x400000) == 4194304;
        }

        public com.google.protobuf.ByteString getOfferwallVersion() {
            java.lang.Object ref = offerwallVersion_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                offerwallVersion_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private long addonsRemoved_;

        public boolean hasAddonsRemoved() {
            // Bit 23 of bitField5_ (0x800000 = 8388608).
            return (bitField5_ & 0x800000) == 8388608;
        }

        public long getAddonsRemoved() {
            return addonsRemoved_;
        }

        private long addonsIgnored_;

        public boolean hasAddonsIgnored() {
            // Bit 24 of bitField5_ (0x1000000 = 16777216).
            return (bitField5_ & 0x1000000) == 16777216;
        }

        public long getAddonsIgnored() {
            return addonsIgnored_;
        }

        private java.lang.Object marketingVersion_;

        public boolean hasMarketingVersion() {
            // Bit 25 of bitField5_ (0x2000000 = 33554432).
            return (bitField5_ & 0x2000000) == 33554432;
        }

        public com.google.protobuf.ByteString getMarketingVersion() {
            java.lang.Object ref = marketingVersion_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                marketingVersion_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private long internalVersion_;

        public boolean hasInternalVersion() {
            // Bit 26 of bitField5_ (0x4000000 = 67108864).
            return (bitField5_ & 0x4000000) == 67108864;
        }

        public long getInternalVersion() {
            return internalVersion_;
        }

        private java.lang.Object safeZonePartnerId_;

        public boolean hasSafeZonePartnerId() {
            // Bit 27 of bitField5_ (0x8000000 = 134217728).
            return (bitField5_ & 0x8000000) == 134217728;
        }

        public com.google.protobuf.ByteString getSafeZonePartnerId() {
            java.lang.Object ref = safeZonePartnerId_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                safeZonePartnerId_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private java.lang.Object applicationId_;

        public boolean hasApplicationId() {
            // Bit 28 of bitField5_ (0x10000000 = 268435456).
            return (bitField5_ & 0x10000000) == 268435456;
        }

        public com.google.protobuf.ByteString getApplicationId() {
            java.lang.Object ref = applicationId_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                applicationId_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private boolean thumbnailRequested_;

        public boolean hasThumbnailRequested() {
            // Bit 29 of bitField5_ (0x20000000 = 536870912).
            return (bitField5_ & 0x20000000) == 536870912;
        }

        public boolean getThumbnailRequested() {
            return thumbnailRequested_;
        }

        private long gfVersion_;

        public boolean hasGfVersion() {
            // Bit 30 of bitField5_ (0x40000000 = 1073741824).
            return (bitField5_ & 0x40000000) == 1073741824;
        }

        public long getGfVersion() {
            return gfVersion_;
        }

        private long gfLastScanTime_;

        public boolean hasGfLastScanTime() {
            // Bit 31 of bitField5_, compared against Integer.MIN_VALUE for the same sign-bit
            // reason as hasUnprotectedStateDetectionTime; with bitField5_ = -1, the mask yields
            // MIN_VALUE and the result is true.
            return (bitField5_ & 0x80000000) == Integer.MIN_VALUE;
        }

        public long getGfLastScanTime() {
            return gfLastScanTime_;
        }

        private java.lang.Object retargetingUrl_;

        public boolean hasRetargetingUrl() {
            // Bit 0 of bitField6_, where numbering restarts after bitField5_ is full.
            return (bitField6_ & 1) == 1;
        }

        public com.google.protobuf.ByteString getRetargetingUrl() {
            java.lang.Object ref = retargetingUrl_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                retargetingUrl_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private java.lang.Object marketingTestId_;

        public boolean hasMarketingTestId() {
            // Bit 1 of bitField6_ (mask 2).
            return (bitField6_ & 2) == 2;
        }

        public com.google.protobuf.ByteString getMarketingTestId() {
            java.lang.Object ref = marketingTestId_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                marketingTestId_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private long businessConsoleTotalNumberOfDevices_;

        public boolean hasBusinessConsoleTotalNumberOfDevices() {
            // Bit 2 of bitField6_ (mask 4).
            return (bitField6_ & 4) == 4;
        }

        public long getBusinessConsoleTotalNumberOfDevices() {
            return businessConsoleTotalNumberOfDevices_;
        }

        private long businessConsoleTotalUnapprovedDevices_;

        public boolean hasBusinessConsoleTotalUnapprovedDevices() {
            // Bit 3 of bitField6_ (mask 8).
            return (bitField6_ & 8) == 8;
        }

        public long getBusinessConsoleTotalUnapprovedDevices() {
            return businessConsoleTotalUnapprovedDevices_;
        }

        private long businessConsoleFreeApprovedDevices_;

        public boolean hasBusinessConsoleFreeApprovedDevices() {
            // Bit 4 of bitField6_ (0x10 = 16).
            return (bitField6_ & 0x10) == 16;
        }

        public long getBusinessConsoleFreeApprovedDevices() {
            return businessConsoleFreeApprovedDevices_;
        }

        private long businessConsoleServerApprovedDevices_;

        public boolean hasBusinessConsoleServerApprovedDevices() {
            // Bit 5 of bitField6_ (0x20 = 32).
            return (bitField6_ & 0x20) == 32;
        }

        public long getBusinessConsoleServerApprovedDevices() {
            return businessConsoleServerApprovedDevices_;
        }

        private long businessConsoleTrialDevices_;

        public boolean hasBusinessConsoleTrialDevices() {
            // Bit 6 of bitField6_ (0x40 = 64).
            return (bitField6_ & 0x40) == 64;
        }

        public long getBusinessConsoleTrialDevices() {
            return businessConsoleTrialDevices_;
        }

        private long businessConsolePremiumDevices_;

        public boolean hasBusinessConsolePremiumDevices() {
            // Bit 7 of bitField6_ (0x80 = 128).
            return (bitField6_ & 0x80) == 128;
        }

        public long getBusinessConsolePremiumDevices() {
            return businessConsolePremiumDevices_;
        }

        private long businessConsoleTrialAvailable_;

        public boolean hasBusinessConsoleTrialAvailable() {
            // Bit 8 of bitField6_ (0x100 = 256).
            return (bitField6_ & 0x100) == 256;
        }

        public long getBusinessConsoleTrialAvailable() {
            return businessConsoleTrialAvailable_;
        }

        private long businessConsoleSlTrialAvailable_;

        public boolean hasBusinessConsoleSlTrialAvailable() {
            // Bit 9 of bitField6_ (0x200 = 512).
            return (bitField6_ & 0x200) == 512;
        }

        public long getBusinessConsoleSlTrialAvailable() {
            return businessConsoleSlTrialAvailable_;
        }

        private long businessConsoleSlTrialActive_;

        public boolean hasBusinessConsoleSlTrialActive() {
            // Bit 10 of bitField6_ (0x400 = 1024).
            return (bitField6_ & 0x400) == 1024;
        }

        public long getBusinessConsoleSlTrialActive() {
            return businessConsoleSlTrialActive_;
        }

        private long businessConsoleSlSubscriptionActive_;

        public boolean hasBusinessConsoleSlSubscriptionActive() {
            // Bit 11 of bitField6_ (0x800 = 2048).
            return (bitField6_ & 0x800) == 2048;
        }

        public long getBusinessConsoleSlSubscriptionActive() {
            return businessConsoleSlSubscriptionActive_;
        }

        private long businessConsoleMacDevices_;

        public boolean hasBusinessConsoleMacDevices() {
            // Bit 12 of bitField6_ (0x1000 = 4096).
            return (bitField6_ & 0x1000) == 4096;
        }

        public long getBusinessConsoleMacDevices() {
            return businessConsoleMacDevices_;
        }

        /**
         * Second repeated string field. Like installedAndroidPackages_ it takes no presence bit,
         * so bitField6_ goes from 0x1000 to 0x2000 across it.
         */
        private com.google.protobuf.k businessConsoleSubcriptionType_;

        public List<String> getBusinessConsoleSubcriptionType() {
            // Returns the field object directly, so no copy is made here; callers share the same
            // instance across calls.
            return businessConsoleSubcriptionType_;
        }

        private long businessConsoleCreationDateTimestamp_;

        public boolean hasBusinessConsoleCreationDateTimestamp() {
            // Bit 13 of bitField6_ (0x2000 = 8192).
            return (bitField6_ & 0x2000) == 8192;
        }

        public long getBusinessConsoleCreationDateTimestamp() {
            return businessConsoleCreationDateTimestamp_;
        }

        private long businessConsolePremiumSubscriptionTimestamp_;

        public boolean hasBusinessConsolePremiumSubscriptionTimestamp() {
            // Bit 14 of bitField6_ (0x4000 = 16384).
            return (bitField6_ & 0x4000) == 16384;
        }

        public long getBusinessConsolePremiumSubscriptionTimestamp() {
            return businessConsolePremiumSubscriptionTimestamp_;
        }

        private long businessConsoleRemainingDaysUntilExpiration_;

        public boolean hasBusinessConsoleRemainingDaysUntilExpiration() {
            // Bit 15 of bitField6_ (0x8000 = 32768).
            return (bitField6_ & 0x8000) == 32768;
        }

        /**
         * The stored long is returned as is; nothing here keeps it non-negative.
         */
        public long getBusinessConsoleRemainingDaysUntilExpiration() {
            return businessConsoleRemainingDaysUntilExpiration_;
        }

        private long resultsCountJunk_;

        public boolean hasResultsCountJunk() {
            // Bit 16 of bitField6_ (0x10000 = 65536).
            return (bitField6_ & 0x10000) == 65536;
        }

        public long getResultsCountJunk() {
            return resultsCountJunk_;
        }

        private java.lang.Object safeZoneLanguage_;

        public boolean hasSafeZoneLanguage() {
            // Bit 17 of bitField6_ (0x20000 = 131072).
            return (bitField6_ & 0x20000) == 131072;
        }

        public com.google.protobuf.ByteString getSafeZoneLanguage() {
            java.lang.Object ref = safeZoneLanguage_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                safeZoneLanguage_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private long daysSinceSafezoneLaunched_;

        public boolean hasDaysSinceSafezoneLaunched() {
            // Bit 18 of bitField6_ (0x40000 = 262144).
            return (bitField6_ & 0x40000) == 262144;
        }

        public long getDaysSinceSafezoneLaunched() {
            return daysSinceSafezoneLaunched_;
        }

        private java.lang.Object gfLicenseId_;

        public boolean hasGfLicenseId() {
            // Bit 19 of bitField6_ (0x80000 = 524288).
            return (bitField6_ & 0x80000) == 524288;
        }

        public com.google.protobuf.ByteString getGfLicenseId() {
            java.lang.Object ref = gfLicenseId_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                // The last string slot uses the same one-time UTF-8 conversion; after this write
                // every later read takes the else branch.
                gfLicenseId_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        // Presence check of the field that follows GfLicenseId
        public boolean hasFieldAfterGfLicenseId() {
            // Bit 20 of bitField6_ (0x100000 = 1048576), the highest mask any has-method tests in
            // that word.
            return (bitField6_ & 0x100000) == 1048576;
        }

    }
}
