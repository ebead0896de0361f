/*
 * Exposes read-only access to one ProductStatus record. Each optional value has a has-method that
 * tests a single presence bit, and a getter that returns the stored value. For the values shown,
 * the presence bits run in a fixed order: from the top bit of bitField8_, through all of
 * bitField9_ and bitField10_, and into the low twelve bits of bitField11_. Getters never look at
 * these bits, so a caller learns whether a value was set only by calling the matching has-method
 * first. String-typed values sit in Object fields holding either a String or a c, and the Bytes
 * accessors settle each such field on a c.
 */
package com.obvivik.tablet.billing;

import com.google.protobuf.c;
import com.google.protobuf.g;
import com.google.protobuf.n;

// Accessors of the nested ProductStatus message that read its Zen, AAV, TU, BAV,
// WTU, VPN, SLVPN and business console values. String fields are converted to
// bytes on first access and cached in place.
public final class ProductStatusProto {

    /**
     * Declares no members of its own; it joins n to ProductStatus, which implements it, so code
     * can refer to either through one type.
     */
    public interface ProductStatusOrBuilder extends n {
    }

    /**
     * Every accessor reads fields of this instance only. The four int words bitField8_ to
     * bitField11_ hold one presence bit per optional value, and each has-method masks exactly one
     * of them. Nothing here writes a presence bit, so calling these methods never changes what a
     * has-method reports.
     */
    public static final class ProductStatus extends g implements ProductStatusOrBuilder {

        /**
         * Traced: if safeZoneVersionTo_ holds a String, c.a is called on it once, and the result
         * replaces the String in the field and is returned. A second call finds a c, skips the
         * conversion and returns the identical object. No has-method for this value appears
         * alongside it.
         */
        public c getSafeZoneVersionToBytes() {
            Object obj = safeZoneVersionTo_;
            // A null field fails the instanceof test, so the else branch runs, and casting null
            // yields null rather than throwing.
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                // Writing the result back is what lets later calls skip c.a; without it every call
                // would repeat the conversion. After this line the field no longer holds a String,
                // so any reader of the field must accept either type.
                safeZoneVersionTo_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        /**
         * 0x80000000 is bit 31, the int sign bit, equal to -2147483648. The mask and the compared
         * constant are the same negative int, so the equality test is correct, whereas a test such
         * as greater than zero would be false for a set bit.
         */
        public boolean hasPasswordsInBrowsersNumber() {
            return (bitField8_ & 0x80000000) == 0x80000000;
        }

        /**
         * Returns the stored long without consulting bit 31 of bitField8_, so this value alone
         * does not show whether it was ever set; check hasPasswordsInBrowsersNumber first.
         */
        public long getPasswordsInBrowsersNumber() {
            return passwordsInBrowsersNumber_;
        }

        /**
         * Presence bits continue in bitField9_ from its lowest bit, mask 1, immediately after the
         * top bit of bitField8_.
         */
        public boolean hasAvgUpgrade() {
            return (bitField9_ & 1) == 1;
        }

        public long getAvgUpgrade() {
            return avgUpgrade_;
        }

        /**
         * Tests only presence bit 1 of bitField9_. It says nothing about whether
         * zenNetworkConnectionStatus_ currently holds a String or an already converted c, and
         * calling the Bytes accessor below does not change the answer.
         */
        public boolean hasZenNetworkConnectionStatus() {
            return (bitField9_ & 2) == 2;
        }

        public c getZenNetworkConnectionStatusBytes() {
            Object obj = zenNetworkConnectionStatus_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                zenNetworkConnectionStatus_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasZenSourceID() {
            return (bitField9_ & 4) == 4;
        }

        public long getZenSourceID() {
            return zenSourceID_;
        }

        public boolean hasZenDeviceCountWin() {
            return (bitField9_ & 8) == 8;
        }

        public long getZenDeviceCountWin() {
            return zenDeviceCountWin_;
        }

        public boolean hasZenDeviceCountMac() {
            // 0x10 and 16 are the same value written two ways. Worked example: with bitField9_
            // equal to 0x18, hasZenDeviceCountWin (mask 8) and this method return true, while
            // hasZenDeviceCountAnd (mask 0x20) returns false.
            return (bitField9_ & 0x10) == 16;
        }

        public long getZenDeviceCountMac() {
            return zenDeviceCountMac_;
        }

        public boolean hasZenDeviceCountAnd() {
            return (bitField9_ & 0x20) == 32;
        }

        public long getZenDeviceCountAnd() {
            return zenDeviceCountAnd_;
        }

        public boolean hasZenProductsRegistredToZenCount() {
            return (bitField9_ & 0x40) == 64;
        }

        public long getZenProductsRegistredToZenCount() {
            return zenProductsRegistredToZenCount_;
        }

        public boolean hasZenIdentifierZenId() {
            return (bitField9_ & 0x80) == 128;
        }

        /**
         * Same convert-once pattern as the other Bytes accessors. The field is converted on the
         * first call, and all later callers on this instance get that same object back.
         */
        public c getZenIdentifierZenIdBytes() {
            Object obj = zenIdentifierZenId_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                zenIdentifierZenId_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasZenIdentifierUserId() {
            return (bitField9_ & 0x100) == 256;
        }

        public c getZenIdentifierUserIdBytes() {
            Object obj = zenIdentifierUserId_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                zenIdentifierUserId_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasZenIdentifierMachineId() {
            return (bitField9_ & 0x200) == 512;
        }

        public c getZenIdentifierMachineIdBytes() {
            Object obj = zenIdentifierMachineId_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                zenIdentifierMachineId_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasZenOperatingSystem() {
            // Mask 0x400 is bit 10, value 1024. Each mask in this run doubles the previous one, so
            // a mask that skipped or reused a power of two would make two has-methods answer for
            // the same bit.
            return (bitField9_ & 0x400) == 1024;
        }

        public c getZenOperatingSystemBytes() {
            Object obj = zenOperatingSystem_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                zenOperatingSystem_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasZenLanguage() {
            return (bitField9_ & 0x800) == 2048;
        }

        public c getZenLanguageBytes() {
            Object obj = zenLanguage_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                zenLanguage_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasZenVersion() {
            return (bitField9_ & 0x1000) == 4096;
        }

        public c getZenVersionBytes() {
            Object obj = zenVersion_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                zenVersion_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasZenDaysAfterInstallation() {
            return (bitField9_ & 0x2000) == 8192;
        }

        /**
         * The presence bit is separate from the value. When hasZenDaysAfterInstallation returns
         * false, this getter still returns whatever zenDaysAfterInstallation_ holds.
         */
        public long getZenDaysAfterInstallation() {
            return zenDaysAfterInstallation_;
        }

        public boolean hasZenFrequencyLimit() {
            return (bitField9_ & 0x4000) == 16384;
        }

        public long getZenFrequencyLimit() {
            return zenFrequencyLimit_;
        }

        public boolean hasZenId() {
            // Bit 15. zenId_ is a separate field from zenIdentifierZenId_, which uses bit 7, so
            // the two values are tracked and converted independently.
            return (bitField9_ & 0x8000) == 32768;
        }

        public c getZenIdBytes() {
            Object obj = zenId_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                zenId_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasZenDeviceID() {
            return (bitField9_ & 0x10000) == 65536;
        }

        public c getZenDeviceIDBytes() {
            Object obj = zenDeviceID_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                zenDeviceID_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasBavAppState() {
            // From bit 17 onward the masks are written in hex on both sides of the comparison; it
            // is the same single-bit check as before.
            return (bitField9_ & 0x20000) == 0x20000;
        }

        /**
         * Returns the boolean field directly. A false result does not by itself show that the
         * value was set, so check hasBavAppState to tell the two cases apart.
         */
        public boolean getBavAppState() {
            return bavAppState_;
        }

        public boolean hasBavLicState() {
            return (bitField9_ & 0x40000) == 0x40000;
        }

        public c getBavLicStateBytes() {
            Object obj = bavLicState_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                bavLicState_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasBavLicType() {
            return (bitField9_ & 0x80000) == 0x80000;
        }

        public c getBavLicTypeBytes() {
            Object obj = bavLicType_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                bavLicType_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasBavDaysLicToExpire() {
            return (bitField9_ & 0x100000) == 0x100000;
        }

        public long getBavDaysLicToExpire() {
            return bavDaysLicToExpire_;
        }

        public boolean hasBavProductType() {
            return (bitField9_ & 0x200000) == 0x200000;
        }

        public c getBavProductTypeBytes() {
            Object obj = bavProductType_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                bavProductType_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasBavVersionPrimary() {
            return (bitField9_ & 0x400000) == 0x400000;
        }

        public long getBavVersionPrimary() {
            return bavVersionPrimary_;
        }

        public boolean hasBavVersionSecondary() {
            return (bitField9_ & 0x800000) == 0x800000;
        }

        public long getBavVersionSecondary() {
            return bavVersionSecondary_;
        }

        public boolean hasBavBuildNumber() {
            return (bitField9_ & 0x1000000) == 0x1000000;
        }

        public long getBavBuildNumber() {
            return bavBuildNumber_;
        }

        public boolean hasBavId() {
            return (bitField9_ & 0x2000000) == 0x2000000;
        }

        public long getBavId() {
            return bavId_;
        }

        public boolean hasAavAppState() {
            return (bitField9_ & 0x4000000) == 0x4000000;
        }

        public boolean getAavAppState() {
            return aavAppState_;
        }

        public boolean hasAavLicState() {
            return (bitField9_ & 0x8000000) == 0x8000000;
        }

        public c getAavLicStateBytes() {
            Object obj = aavLicState_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                aavLicState_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasAavLicType() {
            return (bitField9_ & 0x10000000) == 0x10000000;
        }

        public c getAavLicTypeBytes() {
            Object obj = aavLicType_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                aavLicType_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasAavProductType() {
            return (bitField9_ & 0x20000000) == 0x20000000;
        }

        public c getAavProductTypeBytes() {
            Object obj = aavProductType_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                aavProductType_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasAavInstalldDate() {
            return (bitField9_ & 0x40000000) == 0x40000000;
        }

        public long getAavInstalldDate() {
            return aavInstalldDate_;
        }

        public boolean hasAavExpirationDate() {
            // Bit 31 of bitField9_ is its sign bit, so the same negative-constant comparison as in
            // hasPasswordsInBrowsersNumber applies. This is the last bit of the word.
            return (bitField9_ & 0x80000000) == 0x80000000;
        }

        public long getAavExpirationDate() {
            return aavExpirationDate_;
        }

        public boolean hasAavDaysAfterInstallation() {
            // bitField10_ starts again at mask 1 for the next value in order. Which word holds a
            // value's bit depends on its position, not its name prefix: the AAV values span both
            // bitField9_ and bitField10_.
            return (bitField10_ & 1) == 1;
        }

        public long getAavDaysAfterInstallation() {
            return aavDaysAfterInstallation_;
        }

        public boolean hasAavDaysLicToExpire() {
            return (bitField10_ & 2) == 2;
        }

        public long getAavDaysLicToExpire() {
            return aavDaysLicToExpire_;
        }

        public boolean hasAavDaysLicToDeath() {
            return (bitField10_ & 4) == 4;
        }

        public long getAavDaysLicToDeath() {
            return aavDaysLicToDeath_;
        }

        public boolean hasAavSourceID() {
            return (bitField10_ & 8) == 8;
        }

        public long getAavSourceID() {
            return aavSourceID_;
        }

        public boolean hasAavVersion() {
            // Bit 4 of bitField10_. The Bytes accessor below converts aavVersion_ on its first
            // call only.
            return (bitField10_ & 0x10) == 16;
        }

        public c getAavVersionBytes() {
            Object obj = aavVersion_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                aavVersion_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasTuAppState() {
            // The TU values take bits 5 to 14 of bitField10_, in the same order as their accessors
            // appear.
            return (bitField10_ & 0x20) == 32;
        }

        public boolean getTuAppState() {
            return tuAppState_;
        }

        public boolean hasTuLicState() {
            return (bitField10_ & 0x40) == 64;
        }

        public c getTuLicStateBytes() {
            Object obj = tuLicState_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                tuLicState_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasTuLicType() {
            return (bitField10_ & 0x80) == 128;
        }

        public c getTuLicTypeBytes() {
            Object obj = tuLicType_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                tuLicType_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasTuProductType() {
            return (bitField10_ & 0x100) == 256;
        }

        public c getTuProductTypeBytes() {
            Object obj = tuProductType_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                tuProductType_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasTuInstallDate() {
            return (bitField10_ & 0x200) == 512;
        }

        /**
         * Install and expiration values are plain longs returned as stored. Nothing here converts
         * them or checks them against tuDaysAfterInstallation_ or tuDaysLicToExpire_.
         */
        public long getTuInstallDate() {
            return tuInstallDate_;
        }

        public boolean hasTuExpirationDate() {
            return (bitField10_ & 0x400) == 1024;
        }

        public long getTuExpirationDate() {
            return tuExpirationDate_;
        }

        public boolean hasTuDaysAfterInstallation() {
            return (bitField10_ & 0x800) == 2048;
        }

        public long getTuDaysAfterInstallation() {
            return tuDaysAfterInstallation_;
        }

        public boolean hasTuDaysLicToExpire() {
            return (bitField10_ & 0x1000) == 4096;
        }

        public long getTuDaysLicToExpire() {
            return tuDaysLicToExpire_;
        }

        public boolean hasTuSourceId() {
            return (bitField10_ & 0x2000) == 8192;
        }

        public long getTuSourceId() {
            return tuSourceId_;
        }

        public boolean hasTuVersion() {
            return (bitField10_ & 0x4000) == 16384;
        }

        public c getTuVersionBytes() {
            Object obj = tuVersion_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                tuVersion_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasWtuAppState() {
            // The six WTU flags use consecutive bits 15 to 20 of bitField10_. Each has-method
            // pairs with its boolean getter only by name; no flag's bit depends on another's.
            return (bitField10_ & 0x8000) == 32768;
        }

        public boolean getWtuAppState() {
            return wtuAppState_;
        }

        public boolean hasWtuGlobal() {
            return (bitField10_ & 0x10000) == 65536;
        }

        public boolean getWtuGlobal() {
            return wtuGlobal_;
        }

        public boolean hasWtuSiteSafety() {
            return (bitField10_ & 0x20000) == 131072;
        }

        public boolean getWtuSiteSafety() {
            return wtuSiteSafety_;
        }

        public boolean hasWtuDoNotTrack() {
            return (bitField10_ & 0x40000) == 262144;
        }

        public boolean getWtuDoNotTrack() {
            return wtuDoNotTrack_;
        }

        public boolean hasWtuBrowserCleaner() {
            return (bitField10_ & 0x80000) == 524288;
        }

        public boolean getWtuBrowserCleaner() {
            return wtuBrowserCleaner_;
        }

        public boolean hasWtuSecureSearch() {
            return (bitField10_ & 0x100000) == 1048576;
        }

        public boolean getWtuSecureSearch() {
            return wtuSecureSearch_;
        }

        public boolean hasVpnAppState() {
            // Bits 21 and 22 keep the VPN and SLVPN app states apart. Both getters return plain
            // booleans, with the same caveat as the other boolean getters: a false result alone
            // does not show the value was set.
            return (bitField10_ & 0x200000) == 2097152;
        }

        public boolean getVpnAppState() {
            return vpnAppState_;
        }

        public boolean hasSlvpnAppState() {
            return (bitField10_ & 0x400000) == 4194304;
        }

        public boolean getSlvpnAppState() {
            return slvpnAppState_;
        }

        public boolean hasAvgAccountId() {
            return (bitField10_ & 0x800000) == 8388608;
        }

        /**
         * avgAccountId_ follows the same one-time conversion. Its presence bit, bit 23, is
         * untouched by this call.
         */
        public c getAvgAccountIdBytes() {
            Object obj = avgAccountId_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                avgAccountId_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasIsItunesInstalled() {
            return (bitField10_ & 0x1000000) == 16777216;
        }

        public boolean getIsItunesInstalled() {
            return isItunesInstalled_;
        }

        public boolean hasSlvpnLicState() {
            // Bit 25. The SLVPN values are interleaved with other values in bit order, so their
            // bits (22 and 25 to 28) are not one contiguous run.
            return (bitField10_ & 0x2000000) == 33554432;
        }

        public c getSlvpnLicStateBytes() {
            Object obj = slvpnLicState_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                slvpnLicState_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasSlvpnIsConnected() {
            return (bitField10_ & 0x4000000) == 67108864;
        }

        public boolean getSlvpnIsConnected() {
            return slvpnIsConnected_;
        }

        public boolean hasSlvpnDaysLicToExpire() {
            return (bitField10_ & 0x8000000) == 134217728;
        }

        public long getSlvpnDaysLicToExpire() {
            return slvpnDaysLicToExpire_;
        }

        public boolean hasSlvpnLicRenewal() {
            return (bitField10_ & 0x10000000) == 268435456;
        }

        public boolean getSlvpnLicRenewal() {
            return slvpnLicRenewal_;
        }

        public boolean hasSecureLineInstalled() {
            return (bitField10_ & 0x20000000) == 536870912;
        }

        /**
         * Unlike the boolean getters around it, this returns the long stored in
         * secureLineInstalled_, unchanged.
         */
        public long getSecureLineInstalled() {
            return secureLineInstalled_;
        }

        public boolean hasBrowserExtensionStatus() {
            return (bitField10_ & 0x40000000) == 1073741824;
        }

        public c getBrowserExtensionStatusBytes() {
            Object obj = browserExtensionStatus_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                browserExtensionStatus_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasZenMarketingId() {
            // Bit 31 of bitField10_ is again the sign bit, compared as a negative int. The next
            // value moves to bitField11_.
            return (bitField10_ & 0x80000000) == 0x80000000;
        }

        public c getZenMarketingIdBytes() {
            Object obj = zenMarketingId_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                zenMarketingId_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasMessagingId() {
            // bitField11_ holds the last run of bits, starting at mask 1 with messagingId_.
            return (bitField11_ & 1) == 1;
        }

        public c getMessagingIdBytes() {
            Object obj = messagingId_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                messagingId_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasAvRiskySitesTrigger() {
            return (bitField11_ & 2) == 2;
        }

        public long getAvRiskySitesTrigger() {
            return avRiskySitesTrigger_;
        }

        public boolean hasWebCameraInstalled() {
            // The three web camera values use bits 2 to 4 of bitField11_ and are returned as
            // stored longs; no unit is converted in this code.
            return (bitField11_ & 4) == 4;
        }

        public long getWebCameraInstalled() {
            return webCameraInstalled_;
        }

        public boolean hasWebCameraStarted() {
            return (bitField11_ & 8) == 8;
        }

        public long getWebCameraStarted() {
            return webCameraStarted_;
        }

        public boolean hasWebCameraUsedMinutes() {
            return (bitField11_ & 0x10) == 16;
        }

        public long getWebCameraUsedMinutes() {
            return webCameraUsedMinutes_;
        }

        public boolean hasHijackedDNS() {
            return (bitField11_ & 0x20) == 32;
        }

        public long getHijackedDNS() {
            return hijackedDNS_;
        }

        public boolean hasRecommendationId() {
            return (bitField11_ & 0x40) == 64;
        }

        public c getRecommendationIdBytes() {
            Object obj = recommendationId_;
            if ((obj instanceof String)) {
                c c1 = c.a((String)obj);
                recommendationId_ = c1;
                return c1;
            } else {
                return (c)obj;
            }
        }

        public boolean hasNumberOfLaunchedSmartScans() {
            // The three scan counters use bits 7 to 9. Each getter returns its long unchanged, so
            // no count is derived or capped here.
            return (bitField11_ & 0x80) == 128;
        }

        public long getNumberOfLaunchedSmartScans() {
            return numberOfLaunchedSmartScans_;
        }

        public boolean hasNumberOfDisplayedPerformanceScans() {
            return (bitField11_ & 0x100) == 256;
        }

        public long getNumberOfDisplayedPerformanceScans() {
            return numberOfDisplayedPerformanceScans_;
        }

        public boolean hasNumberOfDisplayedDataSensitiveScans() {
            return (bitField11_ & 0x200) == 512;
        }

        public long getNumberOfDisplayedDataSensitiveScans() {
            return numberOfDisplayedDataSensitiveScans_;
        }

        public boolean hasBusinessConsoleType() {
            // The two business console values use bits 10 and 11, the highest masks tested on
            // bitField11_ by these accessors. The word's higher bits are not read here.
            return (bitField11_ & 0x400) == 1024;
        }

        public long getBusinessConsoleType() {
            return businessConsoleType_;
        }

        public boolean hasBusinessConsoleReseller() {
            return (bitField11_ & 0x800) == 2048;
        }

        public long getBusinessConsoleReseller() {
            return businessConsoleReseller_;
        }

        /**
         * One shared instance is built when the class is initialised, through the constructor
         * taking a boolean. As a static final field it is created once and never reassigned.
         */
        private static final ProductStatus defaultInstance = new ProductStatus(true);
        /**
         * bitField10_ and bitField11_ are read only through the has-methods; each set bit marks
         * one value as present.
         */
        private int bitField10_;
        private int bitField11_;
        private long businessConsoleReseller_;
        private long passwordsInBrowsersNumber_;
        private boolean wtuDoNotTrack_;
        private boolean slvpnLicRenewal_;
        private long avRiskySitesTrigger_;
        private long zenFrequencyLimit_;
        private long zenDaysAfterInstallation_;
        private long bavDaysLicToExpire_;
        private long aavSourceID_;
        private long webCameraStarted_;
        private long secureLineInstalled_;
        /**
         * Object-typed fields hold either a String or a c. The Bytes accessors replace a String
         * with a c on first use, so a field's runtime type can change over the life of an
         * instance.
         */
        private Object aavVersion_;
        private Object zenIdentifierMachineId_;
        private long zenSourceID_;
        private boolean bavAppState_;
        private long webCameraUsedMinutes_;
        private long bavBuildNumber_;
        private long aavDaysAfterInstallation_;
        private long zenProductsRegistredToZenCount_;
        private Object tuProductType_;
        private boolean isItunesInstalled_;
        private long zenDeviceCountMac_;
        private Object browserExtensionStatus_;
        private Object aavProductType_;
        private Object zenLanguage_;
        private Object avgAccountId_;
        private boolean vpnAppState_;
        private long businessConsoleType_;
        private long avgUpgrade_;
        private long aavDaysLicToDeath_;
        private Object messagingId_;
        private Object bavProductType_;
        private boolean aavAppState_;
        private long bavId_;
        private long tuSourceId_;
        private Object tuLicState_;
        private Object tuLicType_;
        private long hijackedDNS_;
        private Object zenIdentifierZenId_;
        private long aavInstalldDate_;
        private long aavExpirationDate_;
        private long zenDeviceCountAnd_;
        private long tuDaysAfterInstallation_;
        private long numberOfDisplayedDataSensitiveScans_;
        private Object zenIdentifierUserId_;
        private boolean wtuAppState_;
        private long slvpnDaysLicToExpire_;
        private Object recommendationId_;
        private boolean wtuGlobal_;
        private boolean wtuSiteSafety_;
        private long aavDaysLicToExpire_;
        private Object zenVersion_;
        private Object slvpnLicState_;
        /**
         * Of bitField8_, only the top bit is read by the accessors shown; bitField9_ is used in
         * full, bits 0 to 31.
         */
        private int bitField8_;
        private int bitField9_;
        private long tuInstallDate_;
        private boolean wtuSecureSearch_;
        private Object zenNetworkConnectionStatus_;
        private long tuDaysLicToExpire_;
        private Object aavLicState_;
        private long zenDeviceCountWin_;
        /**
         * Converted on first use like the other Object fields, but no has-method reads a presence
         * bit for it.
         */
        private Object safeZoneVersionTo_;
        private long bavVersionPrimary_;
        private long numberOfDisplayedPerformanceScans_;
        private Object zenId_;
        private Object aavLicType_;
        private long tuExpirationDate_;
        private Object zenOperatingSystem_;
        private Object tuVersion_;
        private boolean tuAppState_;
        private long bavVersionSecondary_;
        private Object zenDeviceID_;
        private boolean slvpnIsConnected_;
        private boolean wtuBrowserCleaner_;
        private Object bavLicState_;
        private boolean slvpnAppState_;
        private Object zenMarketingId_;
        private long numberOfLaunchedSmartScans_;
        private Object bavLicType_;
        private long webCameraInstalled_;
    }
}
