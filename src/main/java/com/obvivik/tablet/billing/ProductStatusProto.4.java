/*
 * Holds one protocol-buffer message, ProductStatus, that carries many optional status values:
 * counters and states stored as long, text stored as String or UTF-8 ByteString, and five repeated
 * string lists. Each optional field is paired with a presence bit spread across three int words,
 * bitField6_, bitField7_ and bitField8_. A has method tests that one bit, while the matching get
 * method returns the stored value without looking at it. Text fields sit in plain Object fields,
 * and the first ByteString read replaces a String with its encoded bytes, so reading changes the
 * object's internal state. Repeated fields have no presence bit and are returned as the stored
 * list.
 */
package com.obvivik.tablet.billing;
import java.util.List;

/**
 * Outer holder class with no state of its own; in the shown code it only nests the message type
 * and its read interface.
 */
public final class ProductStatusProto {

    /**
     * Read-side interface that the message implements; it declares no members of its own, so
     * everything it offers comes from the type it extends.
     */
    public interface ProductStatusOrBuilder extends com.google.protobuf.n {}

    /**
     * Message type whose accessors read from the fields declared below. Apart from the one-time
     * String-to-ByteString swap in its text getters, none of the shown accessors writes a presence
     * bit or a stored value.
     */
    public static final class ProductStatus extends com.google.protobuf.g
            implements ProductStatusProto.ProductStatusOrBuilder {

        /**
         * Single shared instance, built once through the boolean constructor when the class is
         * initialised; every reader of this field gets the same object.
         */
        private static final ProductStatus defaultInstance = new ProductStatus(true);
        /**
         * Presence bits for the last group of fields. The has methods below test bits 0 through
         * 30, from chromeExtensionPamStatus at bit 0 (0x00000001) up to bit 30 (0x40000000). No
         * method here tests bit 31, so it is the next unused slot in this word.
         */
        private int bitField8_;
        /**
         * Text fields declared as Object hold either a String or a ByteString, and the getters
         * rely on that. Any other type would fail the cast with ClassCastException. A null ref
         * fails the instanceof test and is returned as null.
         */
        private Object safeZoneVersionFrom_;
        private Object cleanupRiskySitesTrigger_;
        private Object vpsTriggeredURL_;
        /**
         * Repeated string field. Unlike the scalar fields it has no presence bit, and its list
         * getter returns this stored object itself; the getter makes no copy.
         */
        private com.google.protobuf.k activeProducts_;
        private Object visitedDomain_;
        /**
         * Numeric fields are all 64-bit longs. A getter returns the stored value even when its
         * presence bit is clear, so only the matching has method tells an unset field from one
         * that was set to the same number.
         */
        private long productVersionUpdate_;
        private long expiringFeatureCount_;
        private long businessConsoleVersionSecondary_;
        private long businessConsoleVersionPrimary_;
        private long passiveAvMode_;
        private com.google.protobuf.k licensingSchema_;
        private Object rewakeningAvailable_;
        private Object defaultSearchProviders_;
        private com.google.protobuf.k availableTrials_;
        private long nitroUI_ ;
        private long passwordsRiskySitesTrigger_;
        private long cleanupLicensingStatus_;
        private long daysSinceOpenMainWindow_;
        private Object cleanupUninstalledProgramName_;
        private long cleanupUninstalledFilesLeft_;
        private long onlinePrivacyStatus_;
        private long alphaLicensingStatus_;
        private long passwordsDaysSinceLastAutofill_;
        private long passwordsVaultAge_;
        private long passwordsInVault_;
        private long passwordsInBrowsers_;
        private long chromeStatus_;
        private long operaExtensionSpStatus_;
        private long chromeExtensionSpStatus_;
        private long firefoxExtensionSpStatus_;
        private long iexplorerExtensionSpStatus_;
        private long operaExtensionPamStatus_;
        private long chromeExtensionPamStatus_;
        /**
         * Middle presence word, with all 32 bits in use: bit 0 (0x00000001) for
         * cleanupExpirationDaysRemaining through bit 31 (0x80000000) for
         * firefoxExtensionPamStatus.
         */
        private int bitField7_;
        private long firefoxExtensionPamStatus_;
        private long iexplorerExtensionPamStatus_;
        private long operaExtensionAosStatus_;
        private long chromeExtensionAosStatus_;
        private long firefoxExtensionAosStatus_;
        private long iexplorerExtensionAosStatus_;
        private Object safezoneInstalled_;
        private Object serviceName_;
        private Object mobileOSVersion_;
        private Object passwordsKeyBackup_;
        private long passwordsSafeZoneBrowserIsActive_;
        private long passwordsPromt_;
        private long firefoxStatus_;
        private long myAvastLoginStatus_;
        private long questionUsageLenght_;
        private long questionUninstall_;
        private long questionReinstall_;
        private long questionProcess_;
        private long androidBuildApiLevel_;
        private Object androidBuildBrand_;
        private Object androidBuildNumber_;
        private Object sdkApiKey_;
        private Object mobileReferer_;
        private Object rootClientId_;
        private Object profileId_;
        private com.google.protobuf.k usedSdks_;
        private com.google.protobuf.k tags_;
        private long passwordsOnetouchLoginState_;
        private long passwordsVaultStatus_;
        private Object uSBDeviceName_;
        private Object bTDeviceName_;
        private long passwordsBrowser_;
        private long passwordsActivationStatus_;
        private long cleanupExpirationDaysRemaining_;
        /**
         * First presence word used here. This class tests only bits 21 through 31, starting with
         * asuProductCount at 0x00200000 and ending with passwordsLicenseType at 0x80000000. After
         * that, numbering carries on at bit 0 of bitField7_.
         */
        private int bitField6_;
        private long passwordsLicenseType_;
        private long passwordsSubscriptionLength_;
        private long passwordsExpiringLincensesCount_;
        private long passwordsLicenseStatus_;
        private Object passwordsLicenseId_;
        private long passwordsExpirationDaysRemaining_;
        private long shepherdConfigName_;
        private Object secureLineVpnName_;
        private Object configName_;
        private Object secureLineInstallationSource_;
        private long asuProductCount_;
        private Object bclPartnerDownload_;

        // String fields are converted to UTF-8 bytes on first access and cached.
        public com.google.protobuf.ByteString getBclPartnerDownload() {
            // Reading the field once into a local means the instanceof test and the cast look at
            // the same object, even if the field is replaced between them.
            final Object ref = bclPartnerDownload_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                // Overwriting the field makes every later call take the else branch and return
                // this same ByteString instance, so the encoding cost is paid once. For example, a
                // String "ab" becomes a two-byte ByteString on the first call, and the second call
                // returns that same object.
                bclPartnerDownload_ = b;
                return b;
            } else {
                // The field already held bytes, either from an earlier call or as originally
                // stored; a null value also reaches this branch and comes back as null.
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Tests bit 21 of bitField6_ (0x00200000 is 1 << 21). Masking keeps only that bit: with
         * bitField6_ = 0x00600000 the result is 0x00200000 and the method returns true, while
         * 0x00400000 masks to 0 and gives false.
         */
        public boolean hasAsuProductCount() {
            return ((bitField6_ & 0x00200000) == 0x00200000);
        }

        /**
         * Returns the stored count with no presence check; call hasAsuProductCount first when an
         * unset field must be told apart from a stored value.
         */
        public long getAsuProductCount() {
            return asuProductCount_;
        }

        /**
         * Tests bit 22 of bitField6_, the next bit after asuProductCount.
         */
        public boolean hasSecureLineInstallationSource() {
            return ((bitField6_ & 0x00400000) == 0x00400000);
        }

        /**
         * Same lazy String-to-ByteString swap as getBclPartnerDownload, applied to
         * secureLineInstallationSource_. Each text getter swaps only its own field, so converting
         * one leaves the others as they were.
         */
        public com.google.protobuf.ByteString getSecureLineInstallationSource() {
            final Object ref = secureLineInstallationSource_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                secureLineInstallationSource_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Tests bit 23 of bitField6_.
         */
        public boolean hasConfigName() {
            return ((bitField6_ & 0x00800000) == 0x00800000);
        }

        public com.google.protobuf.ByteString getConfigName() {
            final Object ref = configName_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                configName_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Tests bit 24 of bitField6_.
         */
        public boolean hasSecureLineVpnName() {
            return ((bitField6_ & 0x01000000) == 0x01000000);
        }

        public com.google.protobuf.ByteString getSecureLineVpnName() {
            final Object ref = secureLineVpnName_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                secureLineVpnName_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Tests bit 25 of bitField6_.
         */
        public boolean hasShepherdConfigName() {
            return ((bitField6_ & 0x02000000) == 0x02000000);
        }

        /**
         * Returned as a stored long, unlike the neighbouring text-valued name fields, which go
         * through the ByteString swap.
         */
        public long getShepherdConfigName() {
            return shepherdConfigName_;
        }

        /**
         * Tests bit 26 of bitField6_.
         */
        public boolean hasPasswordsExpirationDaysRemaining() {
            return ((bitField6_ & 0x04000000) == 0x04000000);
        }

        public long getPasswordsExpirationDaysRemaining() {
            return passwordsExpirationDaysRemaining_;
        }

        /**
         * Tests bit 27 of bitField6_; its value is text, so getPasswordsLicenseId performs the
         * lazy swap on first read.
         */
        public boolean hasPasswordsLicenseId() {
            return ((bitField6_ & 0x08000000) == 0x08000000);
        }

        public com.google.protobuf.ByteString getPasswordsLicenseId() {
            final Object ref = passwordsLicenseId_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                passwordsLicenseId_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Tests bit 28 of bitField6_.
         */
        public boolean hasPasswordsLicenseStatus() {
            return ((bitField6_ & 0x10000000) == 0x10000000);
        }

        public long getPasswordsLicenseStatus() {
            return passwordsLicenseStatus_;
        }

        /**
         * Tests bit 29 of bitField6_.
         */
        public boolean hasPasswordsExpiringLincensesCount() {
            return ((bitField6_ & 0x20000000) == 0x20000000);
        }

        public long getPasswordsExpiringLincensesCount() {
            return passwordsExpiringLincensesCount_;
        }

        /**
         * Tests bit 30 of bitField6_.
         */
        public boolean hasPasswordsSubscriptionLength() {
            return ((bitField6_ & 0x40000000) == 0x40000000);
        }

        public long getPasswordsSubscriptionLength() {
            return passwordsSubscriptionLength_;
        }

        /**
         * Tests bit 31 of bitField6_, the last bit of that word. The literal 0x80000000 is a
         * negative int (Integer.MIN_VALUE), but both sides of the comparison are int, so the test
         * still works: bitField6_ = 0x80000001 masks to 0x80000000 and returns true.
         */
        public boolean hasPasswordsLicenseType() {
            return ((bitField6_ & 0x80000000) == 0x80000000);
        }

        public long getPasswordsLicenseType() {
            return passwordsLicenseType_;
        }

        /**
         * Numbering wraps to the next word here, at bit 0 of bitField7_, because bitField6_ has no
         * bits left after passwordsLicenseType took bit 31.
         */
        public boolean hasCleanupExpirationDaysRemaining() {
            return ((bitField7_ & 0x00000001) == 0x00000001);
        }

        public long getCleanupExpirationDaysRemaining() {
            return cleanupExpirationDaysRemaining_;
        }

        /**
         * Tests bit 1 of bitField7_.
         */
        public boolean hasPasswordsActivationStatus() {
            return ((bitField7_ & 0x00000002) == 0x00000002);
        }

        public long getPasswordsActivationStatus() {
            return passwordsActivationStatus_;
        }

        /**
         * Tests bit 2 of bitField7_.
         */
        public boolean hasPasswordsBrowser() {
            return ((bitField7_ & 0x00000004) == 0x00000004);
        }

        public long getPasswordsBrowser() {
            return passwordsBrowser_;
        }

        /**
         * Tests bit 3 of bitField7_.
         */
        public boolean hasBTDeviceName() {
            return ((bitField7_ & 0x00000008) == 0x00000008);
        }

        public com.google.protobuf.ByteString getBTDeviceName() {
            final Object ref = bTDeviceName_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                bTDeviceName_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Tests bit 4 of bitField7_.
         */
        public boolean hasUSBDeviceName() {
            return ((bitField7_ & 0x00000010) == 0x00000010);
        }

        public com.google.protobuf.ByteString getUSBDeviceName() {
            final Object ref = uSBDeviceName_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                uSBDeviceName_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Tests bit 5 of bitField7_.
         */
        public boolean hasPasswordsVaultStatus() {
            return ((bitField7_ & 0x00000020) == 0x00000020);
        }

        public long getPasswordsVaultStatus() {
            return passwordsVaultStatus_;
        }

        /**
         * Tests bit 6 of bitField7_.
         */
        public boolean hasPasswordsOnetouchLoginState() {
            return ((bitField7_ & 0x00000040) == 0x00000040);
        }

        public long getPasswordsOnetouchLoginState() {
            return passwordsOnetouchLoginState_;
        }

        /**
         * Repeated field with no has method and no presence bit, so an unset field and an empty
         * list look alike to callers. The stored list object is returned directly, so a change
         * made through it, where the list type permits one, changes what this message holds.
         */
        public List<String> getTagsList() {
            return tags_;
        }

        /**
         * Same direct return as getTagsList. These two repeated fields take no bits, which is why
         * profileId below sits at bit 7, right after passwordsOnetouchLoginState at bit 6.
         */
        public List<String> getUsedSdksList() {
            return usedSdks_;
        }

        /**
         * Tests bit 7 of bitField7_.
         */
        public boolean hasProfileId() {
            return ((bitField7_ & 0x00000080) == 0x00000080);
        }

        public com.google.protobuf.ByteString getProfileId() {
            final Object ref = profileId_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                profileId_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Tests bit 8 of bitField7_.
         */
        public boolean hasRootClientId() {
            return ((bitField7_ & 0x00000100) == 0x00000100);
        }

        public com.google.protobuf.ByteString getRootClientId() {
            final Object ref = rootClientId_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                rootClientId_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Tests bit 9 of bitField7_.
         */
        public boolean hasMobileReferer() {
            return ((bitField7_ & 0x00000200) == 0x00000200);
        }

        public com.google.protobuf.ByteString getMobileReferer() {
            final Object ref = mobileReferer_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                mobileReferer_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Tests bit 10 of bitField7_.
         */
        public boolean hasSdkApiKey() {
            return ((bitField7_ & 0x00000400) == 0x00000400);
        }

        public com.google.protobuf.ByteString getSdkApiKey() {
            final Object ref = sdkApiKey_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                sdkApiKey_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Tests bit 11 of bitField7_.
         */
        public boolean hasAndroidBuildNumber() {
            return ((bitField7_ & 0x00000800) == 0x00000800);
        }

        public com.google.protobuf.ByteString getAndroidBuildNumber() {
            final Object ref = androidBuildNumber_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                androidBuildNumber_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Tests bit 12 of bitField7_.
         */
        public boolean hasAndroidBuildBrand() {
            return ((bitField7_ & 0x00001000) == 0x00001000);
        }

        public com.google.protobuf.ByteString getAndroidBuildBrand() {
            final Object ref = androidBuildBrand_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                androidBuildBrand_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Tests bit 13 of bitField7_; the level itself is stored as a long.
         */
        public boolean hasAndroidBuildApiLevel() {
            return ((bitField7_ & 0x00002000) == 0x00002000);
        }

        public long getAndroidBuildApiLevel() {
            return androidBuildApiLevel_;
        }

        /**
         * Tests bit 14 of bitField7_, the first of four consecutive question fields at bits 14 to
         * 17.
         */
        public boolean hasQuestionProcess() {
            return ((bitField7_ & 0x00004000) == 0x00004000);
        }

        public long getQuestionProcess() {
            return questionProcess_;
        }

        public boolean hasQuestionReinstall() {
            return ((bitField7_ & 0x00008000) == 0x00008000);
        }

        public long getQuestionReinstall() {
            return questionReinstall_;
        }

        public boolean hasQuestionUninstall() {
            return ((bitField7_ & 0x00010000) == 0x00010000);
        }

        public long getQuestionUninstall() {
            return questionUninstall_;
        }

        /**
         * Tests bit 17 of bitField7_, the last of the four question fields.
         */
        public boolean hasQuestionUsageLenght() {
            return ((bitField7_ & 0x00020000) == 0x00020000);
        }

        public long getQuestionUsageLenght() {
            return questionUsageLenght_;
        }

        /**
         * Tests bit 18 of bitField7_.
         */
        public boolean hasMyAvastLoginStatus() {
            return ((bitField7_ & 0x00040000) == 0x00040000);
        }

        public long getMyAvastLoginStatus() {
            return myAvastLoginStatus_;
        }

        /**
         * Tests bit 19 of bitField7_.
         */
        public boolean hasFirefoxStatus() {
            return ((bitField7_ & 0x00080000) == 0x00080000);
        }

        public long getFirefoxStatus() {
            return firefoxStatus_;
        }

        public boolean hasPasswordsPromt() {
            return ((bitField7_ & 0x00100000) == 0x00100000);
        }

        public long getPasswordsPromt() {
            return passwordsPromt_;
        }

        public boolean hasPasswordsSafeZoneBrowserIsActive() {
            return ((bitField7_ & 0x00200000) == 0x00200000);
        }

        public long getPasswordsSafeZoneBrowserIsActive() {
            return passwordsSafeZoneBrowserIsActive_;
        }

        /**
         * Tests bit 22 of bitField7_; the value is text and is converted on its first ByteString
         * read.
         */
        public boolean hasPasswordsKeyBackup() {
            return ((bitField7_ & 0x00400000) == 0x00400000);
        }

        public com.google.protobuf.ByteString getPasswordsKeyBackup() {
            final Object ref = passwordsKeyBackup_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                passwordsKeyBackup_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public boolean hasMobileOSVersion() {
            return ((bitField7_ & 0x00800000) == 0x00800000);
        }

        public com.google.protobuf.ByteString getMobileOSVersion() {
            final Object ref = mobileOSVersion_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                mobileOSVersion_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Tests bit 24 of bitField7_.
         */
        public boolean hasServiceName() {
            return ((bitField7_ & 0x01000000) == 0x01000000);
        }

        public com.google.protobuf.ByteString getServiceName() {
            final Object ref = serviceName_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                serviceName_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Tests bit 25 of bitField7_. The value is read as a ByteString through the lazy swap, not
         * as a number or a boolean.
         */
        public boolean hasSafezoneInstalled() {
            return ((bitField7_ & 0x02000000) == 0x02000000);
        }

        public com.google.protobuf.ByteString getSafezoneInstalled() {
            final Object ref = safezoneInstalled_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                safezoneInstalled_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Tests bit 26 of bitField7_. The browser-extension status fields run from here through
         * bit 31 and then continue at bits 0 to 5 of bitField8_.
         */
        public boolean hasIexplorerExtensionAosStatus() {
            return ((bitField7_ & 0x04000000) == 0x04000000);
        }

        public long getIexplorerExtensionAosStatus() {
            return iexplorerExtensionAosStatus_;
        }

        public boolean hasFirefoxExtensionAosStatus() {
            return ((bitField7_ & 0x08000000) == 0x08000000);
        }

        public long getFirefoxExtensionAosStatus() {
            return firefoxExtensionAosStatus_;
        }

        public boolean hasChromeExtensionAosStatus() {
            return ((bitField7_ & 0x10000000) == 0x10000000);
        }

        public long getChromeExtensionAosStatus() {
            return chromeExtensionAosStatus_;
        }

        public boolean hasOperaExtensionAosStatus() {
            return ((bitField7_ & 0x20000000) == 0x20000000);
        }

        public long getOperaExtensionAosStatus() {
            return operaExtensionAosStatus_;
        }

        /**
         * Tests bit 30 of bitField7_.
         */
        public boolean hasIexplorerExtensionPamStatus() {
            return ((bitField7_ & 0x40000000) == 0x40000000);
        }

        public long getIexplorerExtensionPamStatus() {
            return iexplorerExtensionPamStatus_;
        }

        /**
         * Tests bit 31 of bitField7_; as with passwordsLicenseType, the negative int literal still
         * compares correctly because both operands are int.
         */
        public boolean hasFirefoxExtensionPamStatus() {
            return ((bitField7_ & 0x80000000) == 0x80000000);
        }

        public long getFirefoxExtensionPamStatus() {
            return firefoxExtensionPamStatus_;
        }

        /**
         * Numbering wraps again, to bit 0 of bitField8_, because bitField7_ is full after
         * firefoxExtensionPamStatus.
         */
        public boolean hasChromeExtensionPamStatus() {
            return ((bitField8_ & 0x00000001) == 0x00000001);
        }

        public long getChromeExtensionPamStatus() {
            return chromeExtensionPamStatus_;
        }

        public boolean hasOperaExtensionPamStatus() {
            return ((bitField8_ & 0x00000002) == 0x00000002);
        }

        public long getOperaExtensionPamStatus() {
            return operaExtensionPamStatus_;
        }

        /**
         * Tests bit 2 of bitField8_, which starts the Sp group of three browser extension fields
         * whose bits end at 5.
         */
        public boolean hasIexplorerExtensionSpStatus() {
            return ((bitField8_ & 0x00000004) == 0x00000004);
        }

        public long getIexplorerExtensionSpStatus() {
            return iexplorerExtensionSpStatus_;
        }

        public boolean hasFirefoxExtensionSpStatus() {
            return ((bitField8_ & 0x00000008) == 0x00000008);
        }

        public long getFirefoxExtensionSpStatus() {
            return firefoxExtensionSpStatus_;
        }

        public boolean hasChromeExtensionSpStatus() {
            return ((bitField8_ & 0x00000010) == 0x00000010);
        }

        public long getChromeExtensionSpStatus() {
            return chromeExtensionSpStatus_;
        }

        public boolean hasOperaExtensionSpStatus() {
            return ((bitField8_ & 0x00000020) == 0x00000020);
        }

        public long getOperaExtensionSpStatus() {
            return operaExtensionSpStatus_;
        }

        /**
         * Tests bit 6 of bitField8_, the first bit after the extension-status group.
         */
        public boolean hasChromeStatus() {
            return ((bitField8_ & 0x00000040) == 0x00000040);
        }

        public long getChromeStatus() {
            return chromeStatus_;
        }

        public boolean hasPasswordsInBrowsers() {
            return ((bitField8_ & 0x00000080) == 0x00000080);
        }

        public long getPasswordsInBrowsers() {
            return passwordsInBrowsers_;
        }

        /**
         * Tests bit 8 of bitField8_.
         */
        public boolean hasPasswordsInVault() {
            return ((bitField8_ & 0x00000100) == 0x00000100);
        }

        public long getPasswordsInVault() {
            return passwordsInVault_;
        }

        public boolean hasPasswordsVaultAge() {
            return ((bitField8_ & 0x00000200) == 0x00000200);
        }

        public long getPasswordsVaultAge() {
            return passwordsVaultAge_;
        }

        public boolean hasPasswordsDaysSinceLastAutofill() {
            return ((bitField8_ & 0x00000400) == 0x00000400);
        }

        public long getPasswordsDaysSinceLastAutofill() {
            return passwordsDaysSinceLastAutofill_;
        }

        /**
         * Tests bit 11 of bitField8_.
         */
        public boolean hasAlphaLicensingStatus() {
            return ((bitField8_ & 0x00000800) == 0x00000800);
        }

        public long getAlphaLicensingStatus() {
            return alphaLicensingStatus_;
        }

        public boolean hasOnlinePrivacyStatus() {
            return ((bitField8_ & 0x00001000) == 0x00001000);
        }

        public long getOnlinePrivacyStatus() {
            return onlinePrivacyStatus_;
        }

        public boolean hasCleanupUninstalledFilesLeft() {
            return ((bitField8_ & 0x00002000) == 0x00002000);
        }

        public long getCleanupUninstalledFilesLeft() {
            return cleanupUninstalledFilesLeft_;
        }

        /**
         * Tests bit 14 of bitField8_; the program name is text and uses the lazy swap.
         */
        public boolean hasCleanupUninstalledProgramName() {
            return ((bitField8_ & 0x00004000) == 0x00004000);
        }

        public com.google.protobuf.ByteString getCleanupUninstalledProgramName() {
            final Object ref = cleanupUninstalledProgramName_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                cleanupUninstalledProgramName_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Tests bit 15 of bitField8_.
         */
        public boolean hasDaysSinceOpenMainWindow() {
            return ((bitField8_ & 0x00008000) == 0x00008000);
        }

        public long getDaysSinceOpenMainWindow() {
            return daysSinceOpenMainWindow_;
        }

        public boolean hasCleanupLicensingStatus() {
            return ((bitField8_ & 0x00010000) == 0x00010000);
        }

        public long getCleanupLicensingStatus() {
            return cleanupLicensingStatus_;
        }

        public boolean hasPasswordsRiskySitesTrigger() {
            return ((bitField8_ & 0x00020000) == 0x00020000);
        }

        public long getPasswordsRiskySitesTrigger() {
            return passwordsRiskySitesTrigger_;
        }

        /**
         * Tests bit 18 of bitField8_.
         */
        public boolean hasNitroUI() {
            return ((bitField8_ & 0x00040000) == 0x00040000);
        }

        public long getNitroUI() {
            return nitroUI_;
        }

        /**
         * Repeated field with no presence bit, so defaultSearchProviders below takes bit 19, right
         * after nitroUI at bit 18.
         */
        public List<String> getAvailableTrialsList() {
            return availableTrials_;
        }

        public boolean hasDefaultSearchProviders() {
            return ((bitField8_ & 0x00080000) == 0x00080000);
        }

        public com.google.protobuf.ByteString getDefaultSearchProviders() {
            final Object ref = defaultSearchProviders_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                defaultSearchProviders_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Tests bit 20 of bitField8_.
         */
        public boolean hasRewakeningAvailable() {
            return ((bitField8_ & 0x00100000) == 0x00100000);
        }

        public com.google.protobuf.ByteString getRewakeningAvailable() {
            final Object ref = rewakeningAvailable_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                rewakeningAvailable_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Another repeated field returned as stored; it takes no bit, so passiveAvMode follows
         * rewakeningAvailable directly at bit 21.
         */
        public List<String> getLicensingSchemaList() {
            return licensingSchema_;
        }

        public boolean hasPassiveAvMode() {
            return ((bitField8_ & 0x00200000) == 0x00200000);
        }

        public long getPassiveAvMode() {
            return passiveAvMode_;
        }

        /**
         * Tests bit 22 of bitField8_; the primary and secondary console values have separate bits,
         * so either can be present without the other.
         */
        public boolean hasBusinessConsoleVersionPrimary() {
            return ((bitField8_ & 0x00400000) == 0x00400000);
        }

        public long getBusinessConsoleVersionPrimary() {
            return businessConsoleVersionPrimary_;
        }

        public boolean hasBusinessConsoleVersionSecondary() {
            return ((bitField8_ & 0x00800000) == 0x00800000);
        }

        public long getBusinessConsoleVersionSecondary() {
            return businessConsoleVersionSecondary_;
        }

        /**
         * Tests bit 24 of bitField8_.
         */
        public boolean hasExpiringFeatureCount() {
            return ((bitField8_ & 0x01000000) == 0x01000000);
        }

        public long getExpiringFeatureCount() {
            return expiringFeatureCount_;
        }

        /**
         * Tests bit 25 of bitField8_.
         */
        public boolean hasProductVersionUpdate() {
            return ((bitField8_ & 0x02000000) == 0x02000000);
        }

        public long getProductVersionUpdate() {
            return productVersionUpdate_;
        }

        /**
         * Tests bit 26 of bitField8_.
         */
        public boolean hasVisitedDomain() {
            return ((bitField8_ & 0x04000000) == 0x04000000);
        }

        public com.google.protobuf.ByteString getVisitedDomain() {
            final Object ref = visitedDomain_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                visitedDomain_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Repeated field with no presence bit; vpsTriggeredURL below takes bit 27, right after
         * visitedDomain at bit 26.
         */
        public List<String> getActiveProductsList() {
            return activeProducts_;
        }

        public boolean hasVpsTriggeredURL() {
            return ((bitField8_ & 0x08000000) == 0x08000000);
        }

        public com.google.protobuf.ByteString getVpsTriggeredURL() {
            final Object ref = vpsTriggeredURL_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                vpsTriggeredURL_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Tests bit 28 of bitField8_.
         */
        public boolean hasCleanupRiskySitesTrigger() {
            return ((bitField8_ & 0x10000000) == 0x10000000);
        }

        public com.google.protobuf.ByteString getCleanupRiskySitesTrigger() {
            final Object ref = cleanupRiskySitesTrigger_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                cleanupRiskySitesTrigger_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Tests bit 29 of bitField8_.
         */
        public boolean hasSafeZoneVersionFrom() {
            return ((bitField8_ & 0x20000000) == 0x20000000);
        }

        public com.google.protobuf.ByteString getSafeZoneVersionFrom() {
            final Object ref = safeZoneVersionFrom_;
            if (ref instanceof String) {
                final com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                safeZoneVersionFrom_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Tests bit 30 of bitField8_, the highest bit this class tests in that word. Like the
         * other has methods, it only reads the mask and reports whether that bit is set.
         */
        public boolean hasSafeZoneFlagBit30() {
            return ((bitField8_ & 0x40000000) == 0x40000000);
        }
    }
}
