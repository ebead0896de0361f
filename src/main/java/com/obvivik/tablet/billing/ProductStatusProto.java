/*
 * Holds a wide record of optional numeric and text values, plus a few integer lists, as one
 * message type, ProductStatus, nested in a holder class alongside the read-side interface it
 * implements. Each scalar or text field is paired with a presence bit in one of three int masks,
 * bitField0_, bitField1_ and bitField2_. The has methods read only those bits, and the get methods
 * read only the fields. Text fields are typed Object so they can hold either a String or a c; the
 * first get swaps a String for the result of c.a, and later gets return that stored object. List
 * fields carry no presence bit and are returned as stored.
 */
package com.obvivik.tablet.billing;
import java.util.List;

/**
 * Only nested types are declared inside; the outer class keeps no fields of its own, so all state
 * lives in ProductStatus instances.
 */
public final class ProductStatusProto {

    /**
     * Declares nothing beyond what it inherits from n, so ProductStatus satisfies it by providing
     * n's members, and callers can depend on this interface instead of the concrete class.
     */
    public interface ProductStatusOrBuilder
            extends com.google.protobuf.n {
    }

    /**
     * Each value sits in its own private field, exposed through a has/get pair or, for list
     * fields, a single get. Has and get methods never call one another: a has method reads one bit
     * and a get method reads one field. Callers that need to know whether a value was supplied
     * must ask has first.
     */
    public static final class ProductStatus extends
            com.google.protobuf.g
            implements
            ProductStatusOrBuilder {

        /**
         * Static final, so it is created once during class initialisation, never reassigned, and
         * the same reference is shared by every user.
         */
        private static final ProductStatus defaultInstance = new ProductStatus(true);

        /**
         * Returns the shared static PARSER on every call rather than building one, so all
         * instances hand out the same parser object.
         */
        @Override
        public com.google.protobuf.o<ProductStatus>
                getParserForType() {
            return PARSER;
        }

        // Presence of the optional fields is tracked in bitField0_, bitField1_ and bitField2_.
        private int bitField0_;
        private long product_;

        /**
         * Masks out one bit and compares it with the mask, so other bits never affect the answer.
         * Example: with bitField0_ = 0x0000000D (binary 1101), 0x0D & 0x01 = 0x01 gives true,
         * while hasProductVersionPrimary gives 0x0D & 0x02 = 0, so false.
         */
        public boolean hasProduct() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Returns the field without checking bit 0x00000001, so when hasProduct is false the
         * result is whatever the field holds, 0 if never assigned. A 0 here cannot be told apart
         * from a real 0 without calling hasProduct.
         */
        public long getProduct() {
            return product_;
        }

        private long productVersionPrimary_;

        public boolean hasProductVersionPrimary() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public long getProductVersionPrimary() {
            return productVersionPrimary_;
        }

        private long productVersionSecondary_;

        public boolean hasProductVersionSecondary() {
            // With bitField0_ = 0x0000000D, 0x0D & 0x04 = 0x04 gives true even though the bit just
            // below is clear; bits are independent and need not be set in any order.
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public long getProductVersionSecondary() {
            return productVersionSecondary_;
        }

        private long productBuildNumber_;

        public boolean hasProductBuildNumber() {
            // 0x08 is the fourth bit; bitField0_ = 0x0000000D also reads as set here, since 0x0D &
            // 0x08 = 0x08.
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        public long getProductBuildNumber() {
            return productBuildNumber_;
        }

        /**
         * No presence bit exists for this field and no has method reads one; licensesCount_ takes
         * 0x00000010 right after productBuildNumber_'s 0x00000008.
         */
        private com.google.protobuf.k buildName_;

        public List<String> getBuildName() {
            return buildName_;
        }

        private long licensesCount_;

        /**
         * Example: bitField0_ = 0x00000018 sets this bit together with hasProductBuildNumber's
         * 0x00000008.
         */
        public boolean hasLicensesCount() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        public long getLicensesCount() {
            return licensesCount_;
        }

        private long licenseSubscriptionLength_;

        public boolean hasLicenseSubscriptionLength() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        public long getLicenseSubscriptionLength() {
            return licenseSubscriptionLength_;
        }

        private long licensingStage_;

        public boolean hasLicensingStage() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        public long getLicensingStage() {
            return licensingStage_;
        }

        private long remainingDaysUntilExpiration_;

        /**
         * 0x00000080 closes the lowest byte of bitField0_, so bitField0_ & 0xFF shows at once the
         * eight presence bits from product through this field.
         */
        public boolean hasRemainingDaysUntilExpiration() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }

        public long getRemainingDaysUntilExpiration() {
            return remainingDaysUntilExpiration_;
        }

        /**
         * Typed Object because it holds either a String or a c, and which one changes after the
         * first getProgramLanguageIsoCode call, so code reading the field directly must handle
         * both types.
         */
        private Object programLanguageIsoCode_;

        /**
         * Presence is tracked only by bit 0x00000100, not by whether the field is null or a
         * String; the getter below ignores the bit.
         */
        public boolean hasProgramLanguageIsoCode() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }

        // String fields are converted to bytes on first access and the bytes are cached in the field.
        public com.google.protobuf.c getProgramLanguageIsoCode() {
            // Reads the field once into a local so that the type test and the cast or conversion
            // below act on the same reference.
            Object ref = programLanguageIsoCode_;
            // A null field fails instanceof and falls to the else branch, where casting null
            // returns null, so an unfilled text field yields null rather than an exception.
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                // Writing the converted value back means later calls find a c and return it
                // directly. The write is unsynchronised, so two threads that both still see the
                // String may each call c.a, and the field keeps whichever result was written last.
                programLanguageIsoCode_ = b;
                return b;
            } else {
                // Any non-String value is cast unchecked; a field holding some other type would
                // throw ClassCastException here.
                return (com.google.protobuf.c) ref;
            }
        }

        /**
         * Same two-type shape and convert-once getter as programLanguageIsoCode_, with bit
         * 0x00000200. The field name begins with oS while its accessors use Os, so a rename must
         * touch all three.
         */
        private Object oSRegionalSettings_;

        public boolean hasOsRegionalSettings() {
            return ((bitField0_ & 0x00000200) == 0x00000200);
        }

        public com.google.protobuf.c getOsRegionalSettings() {
            Object ref = oSRegionalSettings_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                oSRegionalSettings_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        /**
         * Repeated values kept as a list with no presence bit, so null or emptiness, not a has
         * method, shows whether any were supplied; screenResolutionWidth_ after it takes
         * 0x00000400, the bit right after 0x00000200.
         */
        private List<Integer> oSVersion_;

        /**
         * Returns the field's own list reference with no copy made here, so whatever the caller
         * does acts on the list this message holds; a null field returns null.
         */
        public List<Integer> getOsVersionList() {
            return oSVersion_;
        }

        private long screenResolutionWidth_;

        public boolean hasScreenResolutionWidth() {
            // Example: bitField0_ = 0x00000C00 sets both this bit and height's 0x00000800, but
            // nothing in the class requires width and height to be present together.
            return ((bitField0_ & 0x00000400) == 0x00000400);
        }

        public long getScreenResolutionWidth() {
            return screenResolutionWidth_;
        }

        private long screenResolutionHeight_;

        public boolean hasScreenResolutionHeight() {
            return ((bitField0_ & 0x00000800) == 0x00000800);
        }

        /**
         * Returns the raw height even when hasScreenResolutionHeight is false.
         */
        public long getScreenResolutionHeight() {
            return screenResolutionHeight_;
        }

        private long element_;

        public boolean hasElement() {
            return ((bitField0_ & 0x00001000) == 0x00001000);
        }

        public long getElement() {
            // Like every scalar getter, returns the raw long with no range check, so negative
            // values pass through unchanged.
            return element_;
        }

        private Object isChromeInstalledByAvast_;

        public boolean hasIsChromeInstalledByAvast() {
            return ((bitField0_ & 0x00002000) == 0x00002000);
        }

        public com.google.protobuf.c getIsChromeInstalledByAvast() {
            Object ref = isChromeInstalledByAvast_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                isChromeInstalledByAvast_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        private long installationAge_;

        public boolean hasInstallationAge() {
            // 0x00004000 is bit 14 counting from zero; bitField0_ = 0x00006000 sets this bit and
            // the one just below it.
            return ((bitField0_ & 0x00004000) == 0x00004000);
        }

        public long getInstallationAge() {
            return installationAge_;
        }

        private long virusesCount_;

        public boolean hasVirusesCount() {
            return ((bitField0_ & 0x00008000) == 0x00008000);
        }

        public long getVirusesCount() {
            return virusesCount_;
        }

        private long webshieldVirusesCount_;

        public boolean hasWebshieldVirusesCount() {
            return ((bitField0_ & 0x00010000) == 0x00010000);
        }

        public long getWebshieldVirusesCount() {
            return webshieldVirusesCount_;
        }

        private long onDemandScansCount_;

        public boolean hasOnDemandScansCount() {
            return ((bitField0_ & 0x00020000) == 0x00020000);
        }

        public long getOnDemandScansCount() {
            return onDemandScansCount_;
        }

        private long trialPeriodLength_;

        public boolean hasTrialPeriodLength() {
            return ((bitField0_ & 0x00040000) == 0x00040000);
        }

        public long getTrialPeriodLength() {
            return trialPeriodLength_;
        }

        private long programLanguage_;

        public boolean hasProgramLanguage() {
            return ((bitField0_ & 0x00080000) == 0x00080000);
        }

        public long getProgramLanguage() {
            return programLanguage_;
        }

        private Object licenseNumber_;

        public boolean hasLicenseNumber() {
            // Bit 0x00100000, bit 20 of bitField0_. getLicenseNumber may return null when the
            // field was never filled, so this has method is how presence is decided.
            return ((bitField0_ & 0x00100000) == 0x00100000);
        }

        /**
         * Same convert-once logic as getProgramLanguageIsoCode, so after the first call the
         * field's runtime type is c rather than String.
         */
        public com.google.protobuf.c getLicenseNumber() {
            Object ref = licenseNumber_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                licenseNumber_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        private long creditAlertId_;

        public boolean hasCreditAlertId() {
            // Bit 0x00200000 of bitField0_; creditAlertStatus_ is flagged in bitField1_, so the
            // two credit-alert values are present or absent independently.
            return ((bitField0_ & 0x00200000) == 0x00200000);
        }

        public long getCreditAlertId() {
            return creditAlertId_;
        }

        private Object creditMonitor_;

        public boolean hasCreditMonitor() {
            return ((bitField0_ & 0x00400000) == 0x00400000);
        }

        public com.google.protobuf.c getCreditMonitor() {
            Object ref = creditMonitor_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                creditMonitor_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        private Object userEmail_;

        public boolean hasUserEmail() {
            return ((bitField0_ & 0x00800000) == 0x00800000);
        }

        public com.google.protobuf.c getUserEmail() {
            Object ref = userEmail_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                userEmail_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        /**
         * Stored as a long, not a boolean, so the getter returns whatever number is held, not only
         * 0 or 1, and readers compare numerically.
         */
        private long isConnectedToManagedConsole_;

        public boolean hasIsConnectedToManagedConsole() {
            return ((bitField0_ & 0x01000000) == 0x01000000);
        }

        public long getIsConnectedToManagedConsole() {
            return isConnectedToManagedConsole_;
        }

        /**
         * The field is spelled expiringLincensesCount_ while its accessors say
         * ExpiringLicensesCount; the pairing is by code, not by name, so hasExpiringLicensesCount
         * reads bit 0x02000000 and getExpiringLicensesCount returns this field.
         */
        private long expiringLincensesCount_;

        public boolean hasExpiringLicensesCount() {
            return ((bitField0_ & 0x02000000) == 0x02000000);
        }

        public long getExpiringLicensesCount() {
            return expiringLincensesCount_;
        }

        private Object virusName_;

        public boolean hasVirusName() {
            return ((bitField0_ & 0x04000000) == 0x04000000);
        }

        public com.google.protobuf.c getVirusName() {
            Object ref = virusName_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                virusName_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        private Object processName_;

        public boolean hasProcessName() {
            return ((bitField0_ & 0x08000000) == 0x08000000);
        }

        public com.google.protobuf.c getProcessName() {
            Object ref = processName_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                processName_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        private Object blockedObject_;

        public boolean hasBlockedObject() {
            // 0x10000000 is bit 28, the fourth-highest bit of bitField0_.
            return ((bitField0_ & 0x10000000) == 0x10000000);
        }

        public com.google.protobuf.c getBlockedObject() {
            Object ref = blockedObject_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                blockedObject_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        /**
         * A type held as a raw long; the getter passes the stored number through with no mapping
         * to named values.
         */
        private long licenseType_;

        public boolean hasLicenseType() {
            return ((bitField0_ & 0x20000000) == 0x20000000);
        }

        public long getLicenseType() {
            return licenseType_;
        }

        private Object wifiNetworkName_;

        public boolean hasWifiNetworkName() {
            return ((bitField0_ & 0x40000000) == 0x40000000);
        }

        public com.google.protobuf.c getWifiNetworkName() {
            Object ref = wifiNetworkName_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                wifiNetworkName_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        private long actionType_;

        public boolean hasActionType() {
            // 0x80000000 is the int sign bit, so as an int the constant is -2147483648; the test
            // still works because both sides are that same int. Example: bitField0_ = -1 gives -1
            // & 0x80000000 = 0x80000000, so true, while 0x7FFFFFFF gives 0, so false.
            return ((bitField0_ & 0x80000000) == 0x80000000);
        }

        public long getActionType() {
            return actionType_;
        }

        /**
         * Like oSVersion_, no presence bit. Because bitField0_'s 32 bits are all used by this
         * point, creditAlertStatus_ after it opens a new mask.
         */
        private List<Integer> flashVersion_;

        /**
         * Returns the stored list reference directly, so null or empty comes straight from the
         * field.
         */
        public List<Integer> getFlashVersionList() {
            return flashVersion_;
        }

        /**
         * Second mask: bits restart at 0x00000001 and run from creditAlertStatus_ to
         * softTrialInstallationSource_. A has method must pair its field with the right mask as
         * well as the right bit, since 0x00000001 means product in bitField0_ but
         * creditAlertStatus in bitField1_.
         */
        private int bitField1_;
        private long creditAlertStatus_;

        public boolean hasCreditAlertStatus() {
            // Example: bitField1_ = 0x00000003 makes this and hasBuildId true even when bitField0_
            // is 0, since the masks never affect one another.
            return ((bitField1_ & 0x00000001) == 0x00000001);
        }

        public long getCreditAlertStatus() {
            return creditAlertStatus_;
        }

        private Object buildId_;

        public boolean hasBuildId() {
            return ((bitField1_ & 0x00000002) == 0x00000002);
        }

        /**
         * Follows the same convert-once path; a null buildId_ returns null.
         */
        public com.google.protobuf.c getBuildId() {
            Object ref = buildId_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                buildId_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        private long scannedFilesCount_;

        public boolean hasScannedFilesCount() {
            return ((bitField1_ & 0x00000004) == 0x00000004);
        }

        public long getScannedFilesCount() {
            return scannedFilesCount_;
        }

        private long infectedFilesCount_;

        public boolean hasInfectedFilesCount() {
            return ((bitField1_ & 0x00000008) == 0x00000008);
        }

        public long getInfectedFilesCount() {
            return infectedFilesCount_;
        }

        private long scannedMailsCount_;

        public boolean hasScannedMailsCount() {
            return ((bitField1_ & 0x00000010) == 0x00000010);
        }

        public long getScannedMailsCount() {
            return scannedMailsCount_;
        }

        private long infectedMailsCount_;

        public boolean hasInfectedMailsCount() {
            return ((bitField1_ & 0x00000020) == 0x00000020);
        }

        public long getInfectedMailsCount() {
            return infectedMailsCount_;
        }

        private long scannedWebsitesCount_;

        public boolean hasScannedWebsitesCount() {
            return ((bitField1_ & 0x00000040) == 0x00000040);
        }

        public long getScannedWebsitesCount() {
            return scannedWebsitesCount_;
        }

        private long infectedWebsitesCount_;

        public boolean hasInfectedWebsitesCount() {
            return ((bitField1_ & 0x00000080) == 0x00000080);
        }

        public long getInfectedWebsitesCount() {
            return infectedWebsitesCount_;
        }

        /**
         * Another on/off value held as a long; the getter does not restrict it to 0 or 1.
         */
        private long isMonthlyReportActive_;

        public boolean hasIsMonthlyReportActive() {
            return ((bitField1_ & 0x00000100) == 0x00000100);
        }

        public long getIsMonthlyReportActive() {
            return isMonthlyReportActive_;
        }

        private long onDemandScannedFilesCount_;

        public boolean hasOnDemandScannedFilesCount() {
            return ((bitField1_ & 0x00000200) == 0x00000200);
        }

        public long getOnDemandScannedFilesCount() {
            return onDemandScannedFilesCount_;
        }

        private long onDemandInfectedFilesCount_;

        public boolean hasOnDemandInfectedFilesCount() {
            return ((bitField1_ & 0x00000400) == 0x00000400);
        }

        public long getOnDemandInfectedFilesCount() {
            return onDemandInfectedFilesCount_;
        }

        /**
         * A size kept as a long and returned exactly as stored, with no unit conversion applied
         * here.
         */
        private long sizeOfScannedFiles_;

        public boolean hasSizeOfScannedFiles() {
            return ((bitField1_ & 0x00000800) == 0x00000800);
        }

        public long getSizeOfScannedFiles() {
            return sizeOfScannedFiles_;
        }

        private Object userGroupId_;

        public boolean hasUserGroupId() {
            return ((bitField1_ & 0x00001000) == 0x00001000);
        }

        public com.google.protobuf.c getUserGroupId() {
            Object ref = userGroupId_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                userGroupId_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        private Object redirectUrl_;

        public boolean hasRedirectUrl() {
            return ((bitField1_ & 0x00002000) == 0x00002000);
        }

        public com.google.protobuf.c getRedirectUrl() {
            Object ref = redirectUrl_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                redirectUrl_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        /**
         * A date kept as a plain long; no conversion is applied here, so its meaning comes from
         * whatever stored it.
         */
        private long softTrialExpirationDate_;

        public boolean hasSoftTrialExpirationDate() {
            return ((bitField1_ & 0x00004000) == 0x00004000);
        }

        public long getSoftTrialExpirationDate() {
            return softTrialExpirationDate_;
        }

        private long softTrialSwitchDate_;

        public boolean hasSoftTrialSwitchDate() {
            return ((bitField1_ & 0x00008000) == 0x00008000);
        }

        public long getSoftTrialSwitchDate() {
            return softTrialSwitchDate_;
        }

        private long avastAccountStatus_;

        public boolean hasAvastAccountStatus() {
            return ((bitField1_ & 0x00010000) == 0x00010000);
        }

        public long getAvastAccountStatus() {
            return avastAccountStatus_;
        }

        private Object avastAccountEmail_;

        public boolean hasAvastAccountEmail() {
            return ((bitField1_ & 0x00020000) == 0x00020000);
        }

        public com.google.protobuf.c getAvastAccountEmail() {
            Object ref = avastAccountEmail_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                avastAccountEmail_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        private Object avastAccountMachineId_;

        public boolean hasAvastAccountMachineId() {
            return ((bitField1_ & 0x00040000) == 0x00040000);
        }

        public com.google.protobuf.c getAvastAccountMachineId() {
            Object ref = avastAccountMachineId_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                avastAccountMachineId_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        private Object computerName_;

        public boolean hasComputerName() {
            return ((bitField1_ & 0x00080000) == 0x00080000);
        }

        public com.google.protobuf.c getComputerName() {
            Object ref = computerName_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                computerName_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        private long resellerId_;

        public boolean hasResellerId() {
            // Bit 0x00100000 of bitField1_, the same numeric mask hasLicenseNumber tests on
            // bitField0_; mixing the masks up would report the wrong field's presence.
            return ((bitField1_ & 0x00100000) == 0x00100000);
        }

        public long getResellerId() {
            return resellerId_;
        }

        /**
         * Held as text and returned as a c like the other identifier fields, not parsed into any
         * structured form.
         */
        private Object hardwareGuid_;

        public boolean hasHardwareGuid() {
            return ((bitField1_ & 0x00200000) == 0x00200000);
        }

        public com.google.protobuf.c getHardwareGuid() {
            Object ref = hardwareGuid_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                hardwareGuid_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        private Object registrationGuid_;

        public boolean hasRegistrationGuid() {
            return ((bitField1_ & 0x00400000) == 0x00400000);
        }

        public com.google.protobuf.c getRegistrationGuid() {
            Object ref = registrationGuid_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                registrationGuid_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        private long affinityBrandingId_;

        public boolean hasAffinityBrandingId() {
            return ((bitField1_ & 0x00800000) == 0x00800000);
        }

        public long getAffinityBrandingId() {
            return affinityBrandingId_;
        }

        private Object otherAvastProducts_;

        public boolean hasOtherAvastProducts() {
            return ((bitField1_ & 0x01000000) == 0x01000000);
        }

        public com.google.protobuf.c getOtherAvastProducts() {
            Object ref = otherAvastProducts_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                otherAvastProducts_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        private Object sessionId_;

        public boolean hasSessionId() {
            return ((bitField1_ & 0x02000000) == 0x02000000);
        }

        public com.google.protobuf.c getSessionId() {
            Object ref = sessionId_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                sessionId_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        /**
         * Held as text, not as a number, so getRamSize returns a c and any numeric reading must
         * happen in the caller. The field begins with rAM while its accessors say Ram.
         */
        private Object rAMSize_;

        public boolean hasRamSize() {
            return ((bitField1_ & 0x04000000) == 0x04000000);
        }

        public com.google.protobuf.c getRamSize() {
            Object ref = rAMSize_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                rAMSize_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        /**
         * Same text storage as rAMSize_, with accessors named Cpu while the field begins with cPU.
         */
        private Object cPURating_;

        public boolean hasCpuRating() {
            return ((bitField1_ & 0x08000000) == 0x08000000);
        }

        public com.google.protobuf.c getCpuRating() {
            Object ref = cPURating_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                cPURating_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        private Object windowsExperienceIndex_;

        public boolean hasWindowsExperienceIndex() {
            return ((bitField1_ & 0x10000000) == 0x10000000);
        }

        public com.google.protobuf.c getWindowsExperienceIndex() {
            Object ref = windowsExperienceIndex_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                windowsExperienceIndex_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        /**
         * A count kept as text rather than a long, so it goes through the convert-once getter and
         * yields a c.
         */
        private Object activeDirectoryPCsCount_;

        public boolean hasActiveDirectoryPCsCount() {
            return ((bitField1_ & 0x20000000) == 0x20000000);
        }

        public com.google.protobuf.c getActiveDirectoryPCsCount() {
            Object ref = activeDirectoryPCsCount_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                activeDirectoryPCsCount_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        private Object franceBussinessRegistrationType_;

        public boolean hasFranceBussinessRegistrationType() {
            return ((bitField1_ & 0x40000000) == 0x40000000);
        }

        public com.google.protobuf.c getFranceBussinessRegistrationType() {
            Object ref = franceBussinessRegistrationType_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                franceBussinessRegistrationType_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        private long softTrialInstallationSource_;

        public boolean hasSoftTrialInstallationSource() {
            // The sign bit of bitField1_, tested exactly like hasActionType on bitField0_;
            // bitField1_ = Integer.MIN_VALUE makes only this has method true among those reading
            // bitField1_.
            return ((bitField1_ & 0x80000000) == 0x80000000);
        }

        public long getSoftTrialInstallationSource() {
            return softTrialInstallationSource_;
        }

        /**
         * Third mask, again starting at 0x00000001 with installationDiscId_; its has methods read
         * bits 0x00000001 through 0x00000200.
         */
        private int bitField2_;
        private long installationDiscId_;

        public boolean hasInstallationDiscId() {
            // Example: bitField2_ = 0x00000005 makes this test and the 0x00000004 test true and
            // the 0x00000002 test false.
            return ((bitField2_ & 0x00000001) == 0x00000001);
        }

        public long getInstallationDiscId() {
            return installationDiscId_;
        }

        private Object secureLineLicenseId_;

        public boolean hasSecureLineLicenseId() {
            return ((bitField2_ & 0x00000002) == 0x00000002);
        }

        /**
         * Reads only its own field; the state of bitField2_ has no effect on what it returns.
         */
        public com.google.protobuf.c getSecureLineLicenseId() {
            Object ref = secureLineLicenseId_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                secureLineLicenseId_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        private long secureLineLicenseStatus_;

        public boolean hasSecureLineLicenseStatus() {
            // A status held as a long and flagged by bit 0x00000004 of bitField2_.
            return ((bitField2_ & 0x00000004) == 0x00000004);
        }

        public long getSecureLineLicenseStatus() {
            return secureLineLicenseStatus_;
        }

        private long secureLineExpirationDaysRemaining_;

        public boolean hasSecureLineExpirationDaysRemaining() {
            return ((bitField2_ & 0x00000008) == 0x00000008);
        }

        public long getSecureLineExpirationDaysRemaining() {
            return secureLineExpirationDaysRemaining_;
        }

        private long secureLineLicenseType_;

        public boolean hasSecureLineLicenseType() {
            return ((bitField2_ & 0x00000010) == 0x00000010);
        }

        public long getSecureLineLicenseType() {
            return secureLineLicenseType_;
        }

        private long secureLineConnectionStatus_;

        public boolean hasSecureLineConnectionStatus() {
            return ((bitField2_ & 0x00000020) == 0x00000020);
        }

        public long getSecureLineConnectionStatus() {
            return secureLineConnectionStatus_;
        }

        private Object interstitialId_;

        public boolean hasInterstitialId() {
            return ((bitField2_ & 0x00000040) == 0x00000040);
        }

        public com.google.protobuf.c getInterstitialId() {
            Object ref = interstitialId_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                interstitialId_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        private Object activationCodeStatus_;

        public boolean hasActivationCodeStatus() {
            return ((bitField2_ & 0x00000080) == 0x00000080);
        }

        public com.google.protobuf.c getActivationCodeStatus() {
            Object ref = activationCodeStatus_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                activationCodeStatus_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        private Object redirectRefreshCode_;

        public boolean hasRedirectRefreshCode() {
            return ((bitField2_ & 0x00000100) == 0x00000100);
        }

        /**
         * Last text field; the first call that finds a String stored replaces it with the c
         * returned by c.a.
         */
        public com.google.protobuf.c getRedirectRefreshCode() {
            Object ref = redirectRefreshCode_;
            if (ref instanceof String) {
                com.google.protobuf.c b = com.google.protobuf.c
                        .a((String) ref);
                redirectRefreshCode_ = b;
                return b;
            } else {
                return (com.google.protobuf.c) ref;
            }
        }

        /**
         * Tests 0x00000200, bit index 9 counting from zero, the next bit after
         * hasRedirectRefreshCode's 0x00000100. Example: bitField2_ = 0x00000300 makes both methods
         * true.
         */
        public boolean hasBitField2Bit9() {
            return ((bitField2_ & 0x00000200) == 0x00000200);
        }

    }
}
