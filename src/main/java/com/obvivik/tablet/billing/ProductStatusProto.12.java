/*
 * Builds one flat record of several hundred optional product, license, device, scan and cleanup
 * values, plus a nested Builder that stages each value in a field ending in Builder.
 * Builder.buildPartial copies every staged value into a new ProductStatus and packs the presence
 * bits from the builder's fifteen int words into the message's fourteen words. build adds the
 * isInitialized check, and clone goes back through buildPartial. Each list field uses a builder
 * bit as its not-yet-wrapped flag but gets no message bit. So every list field passed pushes the
 * message bit positions of later fields one place below their builder positions.
 */
package com.obvivik.tablet.billing;

import java.util.Collections;

/**
 * Only holds the nested read interface and the message class; all state lives in ProductStatus and
 * its Builder.
 */
public final class ProductStatusProto {

    /**
     * Shared type for both the finished message and its Builder, so code that only reads values
     * can accept either one; the body adds nothing to what com.google.protobuf.n declares.
     */
    public interface ProductStatusOrBuilder extends com.google.protobuf.n {
    }

    /**
     * Message whose private fields are filled by Builder.buildPartial through direct field access
     * from the nested class, not through setters. Every scalar field gets the builder's value even
     * when its presence bit stays clear. A reader must therefore check the matching bit in the
     * bitField words to tell an explicitly set zero, false or empty value from an unset one. List
     * fields have no presence bit at all, so for them only the list contents carry information.
     */
    public static final class ProductStatus extends
            com.google.protobuf.g implements
            ProductStatusOrBuilder {
        /**
         * Created once during class initialization through the boolean-argument constructor rather
         * than through Builder, so buildPartial never runs for this object and none of its
         * presence words are packed by that method.
         */
        private static final ProductStatus defaultInstance = new ProductStatus(
                true);

        /**
         * Last message presence word, packed from builder bitField13_ and bitField14_ with a fixed
         * offset of 13 bits: cleanupTrackingCookies_ sits at 0x1 and numberOfGeekApps_ at
         * 0x10000000. buildPartial never sets the three bits above 0x10000000, because the message
         * has 445 presence bits in all and 445 minus 13 × 32 leaves 29 for this word.
         */
        private int bitField13_;
        /**
         * Copied last in buildPartial. Builder bitField14_ 0x200 is overall bit 14 × 32 + 9 = 457.
         * Subtracting the 13 list flags skipped before it gives message bit 444, which is
         * 0x10000000 in bitField13_.
         */
        private long numberOfGeekApps_;
        /**
         * Presence is bitField13_ 0x08000000, taken from builder bitField14_ 0x100. Like every
         * long here it is copied with no range check, so a negative staged value passes through
         * unchanged.
         */
        private long timeSinceLastCrossOfferMesage_;
        /**
         * Declared as Object, so buildPartial copies whatever the builder holds with no conversion
         * and no null check; a null staged in cleanupAppNameBuilder arrives here as null, with
         * presence decided only by builder bitField14_ 0x80.
         */
        private Object cleanupAppName_;
        /**
         * The sixty-day and one-year counters are independent fields with independent bits, not
         * derived from each other. This one uses message bitField13_ 0x02000000, and
         * highlySlowingDownAppsInLastSixtyDays_ uses 0x01000000, taken from builder bitField14_
         * 0x40 and 0x20.
         */
        private long highlySlowingDownAppsInLastYear_;
        private long highlySlowingDownAppsInLastSixtyDays_;
        /**
         * The one-year group, from browsingHistoryInLastYear_ through systemJunkInLastYear_, is
         * read from builder bits that straddle bitField13_ and bitField14_. All of them land in
         * message bitField13_, between 0x10000 and 0x00800000, because the offset of 13 does not
         * change across the word boundary.
         */
        private long systemJunkInLastYear_;
        private long brokenRegistryInLastYear_;
        private long pCHealthProblemsInLastYear_;
        private long slowingDownAppsInLastYear_;
        private long removedCacheInLastYear_;
        private long downloadHistoryInLastYear_;
        private long trackingCookiesInLastYear_;
        private long browsingHistoryInLastYear_;
        /**
         * The sixty-day group occupies message bitField13_ 0x100 through 0x8000. This field is
         * builder bitField13_ 0x10000000 (bit 444 of the builder range counted from zero in that
         * word, overall 412) moved down 13 to overall 399.
         */
        private long systemJunkInLastSixtyDays_;
        private long brokenRegistryInLastSixtyDays_;
        private long pCHealthProblemsInLastSixtyDays_;
        private long slowingDownAppsInLastSixtyDays_;
        private long removedCacheInLastSixtyDays_;
        private long downloadHistoryInLastSixtyDays_;
        private long trackingCookiesInLastSixtyDays_;
        private long browsingHistoryInLastSixtyDays_;
        /**
         * Object-typed like the other string-like values, copied by reference. Its presence bit is
         * message bitField13_ 0x80, from builder bitField13_ 0x100000.
         */
        private Object activeFireWall_;
        /**
         * Typed long rather than boolean despite the is-prefix, so code reading it compares
         * numbers. Presence is bitField13_ 0x40 from builder 0x80000; its neighbour
         * isThirdPartyOfferEnabled_ uses 0x20 from builder 0x40000.
         */
        private long isProductDevelopmentResearchEnabled_;
        private long isThirdPartyOfferEnabled_;
        /**
         * cleanupSlowDownSeverity_ and the cleanup counters after it fill message bitField13_ 0x1
         * through 0x10. Their builder sources are bitField13_ 0x2000 through 0x20000, each exactly
         * 13 positions higher.
         */
        private long cleanupSlowDownSeverity_;
        private long cleanupBrowserCache_;
        private long cleanupOtherCookies_;
        private long cleanupDownloadHistory_;
        private long cleanupTrackingCookies_;
        /**
         * Message presence word with all 32 bits in use: numberOfSensitiveDataScanFiles_ at 0x1
         * through cleanupBrowserHistory_ at 0x80000000. Its sources straddle builder bitField12_
         * and bitField13_. The offset grows from 11 to 13 inside this word because activeFeatures
         * and antivirusIDRecordsValues are list flags that take no message bit.
         */
        private int bitField12_;
        /**
         * Holds the top bit of bitField12_, 0x80000000, from builder bitField13_ 0x1000. As an int
         * that constant is negative, but the |= in buildPartial sets the bit pattern all the same.
         */
        private long cleanupBrowserHistory_;
        private Object cleanupBrowserName_;
        private long installationTimestamp_;
        private Object extensionGuid_;
        private Object activeSegments_;
        private long installedProductsId_;
        private Object lastTipName_;
        private long operatingSystemType_;
        /**
         * A single Object value with its own presence bit, bitField12_ 0x00800000, unlike
         * antivirusIDRecordsValues_ just below it, which is a list with no presence bit.
         */
        private Object vpnIDRecordsValues_;
        private Object antivirusIDRecords_;
        /**
         * List field with no presence bit. buildPartial assigns the builder's list after wrapping
         * it in a new com.google.protobuf.r, and the builder field is reassigned to that same
         * wrapper, so message and builder end up referencing one object.
         */
        private com.google.protobuf.k antivirusIDRecordsValues_;
        private Object windowsSecurityCenterAvCategoryValues_;
        private Object windowsSecurityCenterAvCategory_;
        private Object windowsSecurityCenterInformation_;
        private long daysFromLastOffer_;
        /**
         * Second list in this stretch, handled like antivirusIDRecordsValues_. Its builder flag is
         * bitField12_ 0x20000000, and buildPartial clears it with the mask 0xdfffffff, which
         * equals ~0x20000000.
         */
        private com.google.protobuf.k activeFeatures_;
        private Object gaCustomerId_;
        private long leakedBrowserPasswords_;
        private long trackOffStatus_;
        private long activePasswordsUser_;
        private long cleanupScanOnlyMode_;
        private Object campaignCategory_;
        private Object applicationGuid_;
        private long configurationId_;
        /**
         * The only boolean in this block. A staged false with bitField12_ 0x200 set (from builder
         * bitField12_ 0x100000) is an explicit false; false with the bit clear is just the unset
         * value.
         */
        private boolean allowCaching_;
        private Object activeTests_;
        private Object avgHardwareId_;
        private Object activeCampaigns_;
        /**
         * Object-typed identifier copied by reference; presence is bitField12_ 0x20, from builder
         * bitField12_ 0x10000.
         */
        private Object uUID_;
        private long secureBrowserUninstallTime_;
        private long secureBrowserInstallTime_;
        private long triggeredByComponent_;
        private long freeDiskSpace_;
        private long numberOfSensitiveDataScanFiles_;
        /**
         * Message presence word for messagingId_ at 0x1 through windowsSecurityCenterActive_ at
         * 0x80000000. Bits up to 0x800 use offset 10. From driverUpdaterStatus_ at 0x1000 the
         * offset is 11, because the businessConsoleTrialProducts list flag, builder bitField11_
         * 0x400000, sits in between.
         */
        private int bitField11_;
        private Object windowsSecurityCenterActive_;
        private Object windowsSecurityCenterStatus_;
        private long applicationType_;
        private long programsSlowingDown_;
        private long pCHealthProblems_;
        private long junkPrograms_;
        private long secureBrowserInstalled_;
        private long ptsRiskySitesTrigger_;
        private Object monitorName_;
        private long cleanupStatus_;
        private long driverUpdaterLicenseStatus_;
        private long macCleanupExternalDriveJunk_;
        private long macCleanupXcodeTemporaries_;
        private long macCleanupTrash_;
        private long macCleanupDownloads_;
        private long macCleanupLogFiles_;
        private long macCleanupApplicationCaches_;
        private long macCleanupDuplicateScanResults_;
        private long macCleanupLastDuplicateScan_;
        private Object driverUpdaterStatus_;
        /**
         * List field with no presence bit, filled from businessConsoleTrialProductsBuilder after
         * buildPartial wraps it and clears builder bitField11_ 0x400000.
         */
        private com.google.protobuf.k businessConsoleTrialProducts_;
        private long businessConsoleReseller_;
        private long businessConsoleType_;
        private long numberOfDisplayedDataSensitiveScans_;
        private long numberOfDisplayedPerformanceScans_;
        private long numberOfLaunchedSmartScans_;
        private Object recommendationId_;
        private long hijackedDNS_;
        private long webCameraUsedMinutes_;
        private long webCameraStarted_;
        private long webCameraInstalled_;
        private long avRiskySitesTrigger_;
        private Object messagingId_;
        /**
         * Message presence word for aavDaysAfterInstallation_ at 0x1 through zenMarketingId_ at
         * 0x80000000. No list flag falls inside its range, so every bit is its builder bit minus
         * 10. For example, zenMarketingId is builder bitField11_ 0x200, overall 361, and lands on
         * overall 351.
         */
        private int bitField10_;
        private Object zenMarketingId_;
        private Object browserExtensionStatus_;
        private long secureLineInstalled_;
        /**
         * Booleans here are stored as values with separate presence bits. This one is bitField10_
         * 0x10000000, from builder bitField11_ 0x40, so a false that was explicitly set can still
         * be told apart from an unset one.
         */
        private boolean slvpnLicRenewal_;
        /**
         * Long with presence bit bitField10_ 0x08000000, from builder bitField11_ 0x20. No
         * clamping is done, so a negative day count is stored as given.
         */
        private long slvpnDaysLicToExpire_;
        private boolean slvpnIsConnected_;
        private Object slvpnLicState_;
        private boolean isItunesInstalled_;
        private Object avgAccountId_;
        private boolean slvpnAppState_;
        private boolean vpnAppState_;
        private boolean wtuSecureSearch_;
        private boolean wtuBrowserCleaner_;
        private boolean wtuDoNotTrack_;
        private boolean wtuSiteSafety_;
        private boolean wtuGlobal_;
        private boolean wtuAppState_;
        /**
         * Object-typed, copied by reference. Presence is bitField10_ 0x4000, from builder
         * bitField10_ 0x01000000: overall 344 minus 10 gives 334.
         */
        private Object tuVersion_;
        /**
         * Presence is bitField10_ 0x2000, from builder bitField10_ 0x00800000, one position below
         * tuVersion_ in both words.
         */
        private long tuSourceId_;

        /**
         * Staging area for a ProductStatus. buildPartial reads builder words bitField0_ through
         * bitField14_, one more word than the message has, because the builder also spends 13 bits
         * on list flags. Any field added or inserted shifts every later constant pair in
         * buildPartial, so the builder mask and the message mask after it have to be renumbered
         * together.
         */
        public static final class Builder extends
                com.google.protobuf.g.a implements
                ProductStatusOrBuilder {
            /**
             * Staged value for screenResolutionWidth_. Its presence is builder bitField0_ 0x1000
             * (bit 12) and message bitField0_ 0x400 (bit 10), two lower because buildName and
             * oSVersion come first and take no message bit.
             */
            private long screenResolutionWidthBuilder;
            /**
             * Builder word for overall bits 32 to 63. Bit 0x4 here is the flashVersion list flag,
             * not a presence bit, so the offset to the message is 2 below it and 3 from 0x8
             * upward.
             */
            private int bitField1_;
            /**
             * Builder word for overall bits 96 to 127. No list flag falls in it, so every bit maps
             * to the message with offset 3; for example 0x1 (bit 96) becomes message bitField2_
             * 0x20000000 (bit 93).
             */
            private int bitField3_;
            /**
             * Builder word for overall bits 128 to 159, also with a uniform offset of 3; for
             * example 0x8 (bit 131) becomes message bitField4_ 0x1 (bit 128).
             */
            private int bitField4_;
            /**
             * Builder word for overall bits 192 to 223. Bit 0x20000 is the
             * businessConsoleSubcriptionType list flag, so the offset is 4 below that bit and 5
             * above it.
             */
            private int bitField6_;
            /**
             * Builder word for overall bits 224 to 255. Bits 0x1000 and 0x2000 are the tags and
             * usedSdks list flags, so the offset jumps from 5 to 7 across them.
             */
            private int bitField7_;

            /**
             * Copies by running buildPartial, so cloning has the same side effect on this builder
             * as building: every list still flagged gets wrapped and its flag cleared, and this
             * builder's list fields then reference the same wrapped lists as the intermediate
             * message. No isInitialized check runs, so a builder that is missing required values
             * can still be cloned.
             */
            @Override
            public ProductStatus.Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            /**
             * buildPartial followed by the isInitialized check on the result. The check runs after
             * the copy, so even a failing build has already wrapped this builder's lists and
             * cleared their flags.
             */
            public ProductStatus build() {
                ProductStatus result = buildPartial();
                if (!result.isInitialized()) {
                    // Nothing is rolled back before throwing. The builder keeps its staged values
                    // and cleared list flags, so setting the missing values and calling build
                    // again continues from that same state.
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            // Copies the builder's values into a new message; presence bits are
            // repacked, list fields are frozen and their flags cleared here.
            public ProductStatus buildPartial() {
                // Builder is nested inside ProductStatus, so the long run of assignments below can
                // write the message's private fields directly. Each step either copies one value
                // and maybe sets one packed bit, or wraps one list.
                ProductStatus result = new ProductStatus(this);
                // Presence words are read into locals once, before any copying. The list branches
                // below test and clear the live builder words instead, so these snapshots are what
                // every scalar presence check sees, even after a list flag has been cleared
                // partway through.
                int from_bitField0_ = bitField0_;
                int from_bitField1_ = bitField1_;
                int from_bitField2_ = bitField2_;
                int from_bitField3_ = bitField3_;
                int from_bitField4_ = bitField4_;
                int from_bitField5_ = bitField5_;
                int from_bitField6_ = bitField6_;
                int from_bitField7_ = bitField7_;
                int from_bitField8_ = bitField8_;
                int from_bitField9_ = bitField9_;
                int from_bitField10_ = bitField10_;
                int from_bitField11_ = bitField11_;
                int from_bitField12_ = bitField12_;
                int from_bitField13_ = bitField13_;
                int from_bitField14_ = bitField14_;
                // Output words start at zero and gain a bit only when the snapshot shows the
                // builder bit set. Fourteen words suffice: the builder uses 458 bits, 13 of them
                // list flags, leaving 445 presence bits, which fit in 13 full words plus 29 bits
                // of the fourteenth.
                int to_bitField0_ = 0;
                int to_bitField1_ = 0;
                int to_bitField2_ = 0;
                int to_bitField3_ = 0;
                int to_bitField4_ = 0;
                int to_bitField5_ = 0;
                int to_bitField6_ = 0;
                int to_bitField7_ = 0;
                int to_bitField8_ = 0;
                int to_bitField9_ = 0;
                int to_bitField10_ = 0;
                int to_bitField11_ = 0;
                int to_bitField12_ = 0;
                int to_bitField13_ = 0;
                // Pattern for every scalar field: the bit test only decides the presence bit,
                // while the value on the next line is copied unconditionally. An unset field
                // therefore still carries whatever its Builder field holds, usually its initial
                // value.
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.product_ = productBuilder;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.productVersionPrimary_ = productVersionPrimaryBuilder;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.productVersionSecondary_ = productVersionSecondaryBuilder;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.productBuildNumber_ = productBuildNumberBuilder;
                // First list field. A set builder bit 0x10 means the list has not yet been wrapped
                // for sharing, so it is wrapped in a new com.google.protobuf.r and the bit is
                // cleared. No message bit is reserved for it, which is why licensesCount below
                // reads builder 0x20 but writes message 0x10.
                if (((bitField0_ & 0x00000010) == 0x00000010)) {
                    buildNameBuilder = new com.google.protobuf.r(
                            buildNameBuilder);
                    // Clearing the live word rather than the snapshot is what stops a second
                    // buildPartial from wrapping the already wrapped list again. from_bitField0_
                    // still has 0x10 set, but no output bit is derived from it.
                    bitField0_ = (bitField0_ & ~0x00000010);
                }
                // After the wrap, buildNameBuilder and result.buildName_ reference the same
                // object, so it must not be altered in place through the builder field from here
                // on, or the built message would see the change.
                result.buildName_ = buildNameBuilder;
                // Offset 1 from here until oSVersion: builder bit 5 (0x20) becomes message bit 4
                // (0x10), builder bit 6 (0x40) becomes bit 5 (0x20), and so on up to
                // remainingDaysUntilExpiration and the others through builder 0x400.
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.licensesCount_ = licensesCountBuilder;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.licenseSubscriptionLength_ = licenseSubscriptionLengthBuilder;
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.licensingStage_ = licensingStageBuilder;
                if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.remainingDaysUntilExpiration_ = remainingDaysUntilExpirationBuilder;
                if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
                    to_bitField0_ |= 0x00000100;
                }
                result.programLanguageIsoCode_ = programLanguageIsoCodeBuilder;
                if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
                    to_bitField0_ |= 0x00000200;
                }
                result.oSRegionalSettings_ = oSRegionalSettingsBuilder;
                // Second list field, and unlike buildName it is frozen with
                // Collections.unmodifiableList, a read-only view over the list the builder held
                // rather than a copy. Once the flag is cleared, a repeat buildPartial skips this
                // branch and gives the next message the same view.
                if (((bitField0_ & 0x00000800) == 0x00000800)) {
                    oSVersionBuilder = Collections
                            .unmodifiableList(oSVersionBuilder);
                    bitField0_ = (bitField0_ & ~0x00000800);
                }
                result.oSVersion_ = oSVersionBuilder;
                // Offset is now 2: builder bit 12 (0x1000) becomes message bit 10 (0x400). It
                // stays at 2 until the flashVersion flag in builder bitField1_.
                if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
                    to_bitField0_ |= 0x00000400;
                }
                result.screenResolutionWidth_ = screenResolutionWidthBuilder;
                // Same offset of 2: builder bit 13 (0x2000) becomes message bit 11 (0x800), and
                // the run continues through the rest of bitField0_.
                if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
                    to_bitField0_ |= 0x00000800;
                }
                result.screenResolutionHeight_ = screenResolutionHeightBuilder;
                if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
                    to_bitField0_ |= 0x00001000;
                }
                result.element_ = elementBuilder;
                if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
                    to_bitField0_ |= 0x00002000;
                }
                result.isChromeInstalledByAvast_ = isChromeInstalledByAvastBuilder;
                if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
                    to_bitField0_ |= 0x00004000;
                }
                result.installationAge_ = installationAgeBuilder;
                if (((from_bitField0_ & 0x00020000) == 0x00020000)) {
                    to_bitField0_ |= 0x00008000;
                }
                result.virusesCount_ = virusesCountBuilder;
                if (((from_bitField0_ & 0x00040000) == 0x00040000)) {
                    to_bitField0_ |= 0x00010000;
                }
                result.webshieldVirusesCount_ = webshieldVirusesCountBuilder;
                if (((from_bitField0_ & 0x00080000) == 0x00080000)) {
                    to_bitField0_ |= 0x00020000;
                }
                result.onDemandScansCount_ = onDemandScansCountBuilder;
                if (((from_bitField0_ & 0x00100000) == 0x00100000)) {
                    to_bitField0_ |= 0x00040000;
                }
                result.trialPeriodLength_ = trialPeriodLengthBuilder;
                if (((from_bitField0_ & 0x00200000) == 0x00200000)) {
                    to_bitField0_ |= 0x00080000;
                }
                result.programLanguage_ = programLanguageBuilder;
                if (((from_bitField0_ & 0x00400000) == 0x00400000)) {
                    to_bitField0_ |= 0x00100000;
                }
                result.licenseNumber_ = licenseNumberBuilder;
                if (((from_bitField0_ & 0x00800000) == 0x00800000)) {
                    to_bitField0_ |= 0x00200000;
                }
                result.creditAlertId_ = creditAlertIdBuilder;
                if (((from_bitField0_ & 0x01000000) == 0x01000000)) {
                    to_bitField0_ |= 0x00400000;
                }
                result.creditMonitor_ = creditMonitorBuilder;
                if (((from_bitField0_ & 0x02000000) == 0x02000000)) {
                    to_bitField0_ |= 0x00800000;
                }
                result.userEmail_ = userEmailBuilder;
                if (((from_bitField0_ & 0x04000000) == 0x04000000)) {
                    to_bitField0_ |= 0x01000000;
                }
                result.isConnectedToManagedConsole_ = isConnectedToManagedConsoleBuilder;
                if (((from_bitField0_ & 0x08000000) == 0x08000000)) {
                    to_bitField0_ |= 0x02000000;
                }
                result.expiringLincensesCount_ = expiringLincensesCountBuilder;
                if (((from_bitField0_ & 0x10000000) == 0x10000000)) {
                    to_bitField0_ |= 0x04000000;
                }
                result.virusName_ = virusNameBuilder;
                if (((from_bitField0_ & 0x20000000) == 0x20000000)) {
                    to_bitField0_ |= 0x08000000;
                }
                result.processName_ = processNameBuilder;
                if (((from_bitField0_ & 0x40000000) == 0x40000000)) {
                    to_bitField0_ |= 0x10000000;
                }
                result.blockedObject_ = blockedObjectBuilder;
                // Builder bit 31 test. 0x80000000 is negative as an int, but & and == compare raw
                // bit patterns, so the test behaves like the others. licenseType goes from builder
                // bit 31 to message bit 29 (0x20000000).
                if (((from_bitField0_ & 0x80000000) == 0x80000000)) {
                    to_bitField0_ |= 0x20000000;
                }
                result.licenseType_ = licenseTypeBuilder;
                // The source switches to bitField1_ while the destination is still message
                // bitField0_. wifiNetworkName is builder bit 32 and message bit 30 (0x40000000),
                // and actionType just below fills the last message bit, 0x80000000.
                if (((from_bitField1_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x40000000;
                }
                result.wifiNetworkName_ = wifiNetworkNameBuilder;
                if (((from_bitField1_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x80000000;
                }
                result.actionType_ = actionTypeBuilder;
                // Third list field, again wrapped with Collections.unmodifiableList rather than
                // com.google.protobuf.r. Its flag is builder bitField1_ 0x4, overall bit 34.
                if (((bitField1_ & 0x00000004) == 0x00000004)) {
                    flashVersionBuilder = Collections
                            .unmodifiableList(flashVersionBuilder);
                    bitField1_ = (bitField1_ & ~0x00000004);
                }
                result.flashVersion_ = flashVersionBuilder;
                // The offset becomes 3 here. creditAlertStatus is builder bitField1_ 0x8, overall
                // bit 35, and lands on message bitField1_ 0x1, overall bit 32, the first bit of
                // the second message word.
                if (((from_bitField1_ & 0x00000008) == 0x00000008)) {
                    to_bitField1_ |= 0x00000001;
                }
                result.creditAlertStatus_ = creditAlertStatusBuilder;
                if (((from_bitField1_ & 0x00000010) == 0x00000010)) {
                    to_bitField1_ |= 0x00000002;
                }
                result.buildId_ = buildIdBuilder;
                if (((from_bitField1_ & 0x00000020) == 0x00000020)) {
                    to_bitField1_ |= 0x00000004;
                }
                result.scannedFilesCount_ = scannedFilesCountBuilder;
                if (((from_bitField1_ & 0x00000040) == 0x00000040)) {
                    to_bitField1_ |= 0x00000008;
                }
                result.infectedFilesCount_ = infectedFilesCountBuilder;
                if (((from_bitField1_ & 0x00000080) == 0x00000080)) {
                    to_bitField1_ |= 0x00000010;
                }
                result.scannedMailsCount_ = scannedMailsCountBuilder;
                if (((from_bitField1_ & 0x00000100) == 0x00000100)) {
                    to_bitField1_ |= 0x00000020;
                }
                result.infectedMailsCount_ = infectedMailsCountBuilder;
                if (((from_bitField1_ & 0x00000200) == 0x00000200)) {
                    to_bitField1_ |= 0x00000040;
                }
                result.scannedWebsitesCount_ = scannedWebsitesCountBuilder;
                if (((from_bitField1_ & 0x00000400) == 0x00000400)) {
                    to_bitField1_ |= 0x00000080;
                }
                result.infectedWebsitesCount_ = infectedWebsitesCountBuilder;
                if (((from_bitField1_ & 0x00000800) == 0x00000800)) {
                    to_bitField1_ |= 0x00000100;
                }
                result.isMonthlyReportActive_ = isMonthlyReportActiveBuilder;
                if (((from_bitField1_ & 0x00001000) == 0x00001000)) {
                    to_bitField1_ |= 0x00000200;
                }
                result.onDemandScannedFilesCount_ = onDemandScannedFilesCountBuilder;
                if (((from_bitField1_ & 0x00002000) == 0x00002000)) {
                    to_bitField1_ |= 0x00000400;
                }
                result.onDemandInfectedFilesCount_ = onDemandInfectedFilesCountBuilder;
                if (((from_bitField1_ & 0x00004000) == 0x00004000)) {
                    to_bitField1_ |= 0x00000800;
                }
                result.sizeOfScannedFiles_ = sizeOfScannedFilesBuilder;
                if (((from_bitField1_ & 0x00008000) == 0x00008000)) {
                    to_bitField1_ |= 0x00001000;
                }
                result.userGroupId_ = userGroupIdBuilder;
                if (((from_bitField1_ & 0x00010000) == 0x00010000)) {
                    to_bitField1_ |= 0x00002000;
                }
                result.redirectUrl_ = redirectUrlBuilder;
                if (((from_bitField1_ & 0x00020000) == 0x00020000)) {
                    to_bitField1_ |= 0x00004000;
                }
                result.softTrialExpirationDate_ = softTrialExpirationDateBuilder;
                if (((from_bitField1_ & 0x00040000) == 0x00040000)) {
                    to_bitField1_ |= 0x00008000;
                }
                result.softTrialSwitchDate_ = softTrialSwitchDateBuilder;
                if (((from_bitField1_ & 0x00080000) == 0x00080000)) {
                    to_bitField1_ |= 0x00010000;
                }
                result.avastAccountStatus_ = avastAccountStatusBuilder;
                if (((from_bitField1_ & 0x00100000) == 0x00100000)) {
                    to_bitField1_ |= 0x00020000;
                }
                result.avastAccountEmail_ = avastAccountEmailBuilder;
                if (((from_bitField1_ & 0x00200000) == 0x00200000)) {
                    to_bitField1_ |= 0x00040000;
                }
                result.avastAccountMachineId_ = avastAccountMachineIdBuilder;
                if (((from_bitField1_ & 0x00400000) == 0x00400000)) {
                    to_bitField1_ |= 0x00080000;
                }
                result.computerName_ = computerNameBuilder;
                if (((from_bitField1_ & 0x00800000) == 0x00800000)) {
                    to_bitField1_ |= 0x00100000;
                }
                result.resellerId_ = resellerIdBuilder;
                if (((from_bitField1_ & 0x01000000) == 0x01000000)) {
                    to_bitField1_ |= 0x00200000;
                }
                result.hardwareGuid_ = hardwareGuidBuilder;
                if (((from_bitField1_ & 0x02000000) == 0x02000000)) {
                    to_bitField1_ |= 0x00400000;
                }
                result.registrationGuid_ = registrationGuidBuilder;
                if (((from_bitField1_ & 0x04000000) == 0x04000000)) {
                    to_bitField1_ |= 0x00800000;
                }
                result.affinityBrandingId_ = affinityBrandingIdBuilder;
                if (((from_bitField1_ & 0x08000000) == 0x08000000)) {
                    to_bitField1_ |= 0x01000000;
                }
                result.otherAvastProducts_ = otherAvastProductsBuilder;
                if (((from_bitField1_ & 0x10000000) == 0x10000000)) {
                    to_bitField1_ |= 0x02000000;
                }
                result.sessionId_ = sessionIdBuilder;
                if (((from_bitField1_ & 0x20000000) == 0x20000000)) {
                    to_bitField1_ |= 0x04000000;
                }
                result.rAMSize_ = rAMSizeBuilder;
                if (((from_bitField1_ & 0x40000000) == 0x40000000)) {
                    to_bitField1_ |= 0x08000000;
                }
                result.cPURating_ = cPURatingBuilder;
                if (((from_bitField1_ & 0x80000000) == 0x80000000)) {
                    to_bitField1_ |= 0x10000000;
                }
                result.windowsExperienceIndex_ = windowsExperienceIndexBuilder;
                // Builder bitField2_ begins while the output is still message bitField1_. Builder
                // bit 64 (0x1) minus 3 gives message bit 61, which is 0x20000000 in bitField1_.
                if (((from_bitField2_ & 0x00000001) == 0x00000001)) {
                    to_bitField1_ |= 0x20000000;
                }
                result.activeDirectoryPCsCount_ = activeDirectoryPCsCountBuilder;
                if (((from_bitField2_ & 0x00000002) == 0x00000002)) {
                    to_bitField1_ |= 0x40000000;
                }
                result.franceBussinessRegistrationType_ = franceBussinessRegistrationTypeBuilder;
                if (((from_bitField2_ & 0x00000004) == 0x00000004)) {
                    to_bitField1_ |= 0x80000000;
                }
                result.softTrialInstallationSource_ = softTrialInstallationSourceBuilder;
                // Message bitField2_ begins with installationDiscId: builder bitField2_ 0x8 (bit
                // 67) minus 3 gives bit 64, which is 0x1 in the third message word.
                if (((from_bitField2_ & 0x00000008) == 0x00000008)) {
                    to_bitField2_ |= 0x00000001;
                }
                result.installationDiscId_ = installationDiscIdBuilder;
                if (((from_bitField2_ & 0x00000010) == 0x00000010)) {
                    to_bitField2_ |= 0x00000002;
                }
                result.secureLineLicenseId_ = secureLineLicenseIdBuilder;
                if (((from_bitField2_ & 0x00000020) == 0x00000020)) {
                    to_bitField2_ |= 0x00000004;
                }
                result.secureLineLicenseStatus_ = secureLineLicenseStatusBuilder;
                if (((from_bitField2_ & 0x00000040) == 0x00000040)) {
                    to_bitField2_ |= 0x00000008;
                }
                result.secureLineExpirationDaysRemaining_ = secureLineExpirationDaysRemainingBuilder;
                if (((from_bitField2_ & 0x00000080) == 0x00000080)) {
                    to_bitField2_ |= 0x00000010;
                }
                result.secureLineLicenseType_ = secureLineLicenseTypeBuilder;
                if (((from_bitField2_ & 0x00000100) == 0x00000100)) {
                    to_bitField2_ |= 0x00000020;
                }
                result.secureLineConnectionStatus_ = secureLineConnectionStatusBuilder;
                if (((from_bitField2_ & 0x00000200) == 0x00000200)) {
                    to_bitField2_ |= 0x00000040;
                }
                result.interstitialId_ = interstitialIdBuilder;
                if (((from_bitField2_ & 0x00000400) == 0x00000400)) {
                    to_bitField2_ |= 0x00000080;
                }
                result.activationCodeStatus_ = activationCodeStatusBuilder;
                if (((from_bitField2_ & 0x00000800) == 0x00000800)) {
                    to_bitField2_ |= 0x00000100;
                }
                result.redirectRefreshCode_ = redirectRefreshCodeBuilder;
                if (((from_bitField2_ & 0x00001000) == 0x00001000)) {
                    to_bitField2_ |= 0x00000200;
                }
                result.geoIp_ = geoIpBuilder;
                if (((from_bitField2_ & 0x00002000) == 0x00002000)) {
                    to_bitField2_ |= 0x00000400;
                }
                result.timezone_ = timezoneBuilder;
                if (((from_bitField2_ & 0x00004000) == 0x00004000)) {
                    to_bitField2_ |= 0x00000800;
                }
                result.isChromeInstalled_ = isChromeInstalledBuilder;
                if (((from_bitField2_ & 0x00008000) == 0x00008000)) {
                    to_bitField2_ |= 0x00001000;
                }
                result.gfBloatwareCount_ = gfBloatwareCountBuilder;
                if (((from_bitField2_ & 0x00010000) == 0x00010000)) {
                    to_bitField2_ |= 0x00002000;
                }
                result.gfServicesToDisableCount_ = gfServicesToDisableCountBuilder;
                if (((from_bitField2_ & 0x00020000) == 0x00020000)) {
                    to_bitField2_ |= 0x00004000;
                }
                result.gfToolbarsToRemoveCount_ = gfToolbarsToRemoveCountBuilder;
                if (((from_bitField2_ & 0x00040000) == 0x00040000)) {
                    to_bitField2_ |= 0x00008000;
                }
                result.gfPerformanceTweaksCount_ = gfPerformanceTweaksCountBuilder;
                if (((from_bitField2_ & 0x00080000) == 0x00080000)) {
                    to_bitField2_ |= 0x00010000;
                }
                result.gfSpaceToBeFreed_ = gfSpaceToBeFreedBuilder;
                if (((from_bitField2_ & 0x00100000) == 0x00100000)) {
                    to_bitField2_ |= 0x00020000;
                }
                result.gfPerformanceKarmaGained_ = gfPerformanceKarmaGainedBuilder;
                if (((from_bitField2_ & 0x00200000) == 0x00200000)) {
                    to_bitField2_ |= 0x00040000;
                }
                result.gfExpirationDate_ = gfExpirationDateBuilder;
                if (((from_bitField2_ & 0x00400000) == 0x00400000)) {
                    to_bitField2_ |= 0x00080000;
                }
                result.grimeFighterId_ = grimeFighterIdBuilder;
                if (((from_bitField2_ & 0x00800000) == 0x00800000)) {
                    to_bitField2_ |= 0x00100000;
                }
                result.gfPurchasedScansCount_ = gfPurchasedScansCountBuilder;
                if (((from_bitField2_ & 0x01000000) == 0x01000000)) {
                    to_bitField2_ |= 0x00200000;
                }
                result.gfLicenseType_ = gfLicenseTypeBuilder;
                if (((from_bitField2_ & 0x02000000) == 0x02000000)) {
                    to_bitField2_ |= 0x00400000;
                }
                result.isGfFreeScanAvailable_ = isGfFreeScanAvailableBuilder;
                if (((from_bitField2_ & 0x04000000) == 0x04000000)) {
                    to_bitField2_ |= 0x00800000;
                }
                result.gfToken_ = gfTokenBuilder;
                if (((from_bitField2_ & 0x08000000) == 0x08000000)) {
                    to_bitField2_ |= 0x01000000;
                }
                result.gfRemainingScans_ = gfRemainingScansBuilder;
                if (((from_bitField2_ & 0x10000000) == 0x10000000)) {
                    to_bitField2_ |= 0x02000000;
                }
                result.isGfCleanSuccessfull_ = isGfCleanSuccessfullBuilder;
                if (((from_bitField2_ & 0x20000000) == 0x20000000)) {
                    to_bitField2_ |= 0x04000000;
                }
                result.gfErrorCode_ = gfErrorCodeBuilder;
                if (((from_bitField2_ & 0x40000000) == 0x40000000)) {
                    to_bitField2_ |= 0x08000000;
                }
                result.gfAutoRenewalType_ = gfAutoRenewalTypeBuilder;
                if (((from_bitField2_ & 0x80000000) == 0x80000000)) {
                    to_bitField2_ |= 0x10000000;
                }
                result.gfTutorialPageId_ = gfTutorialPageIdBuilder;
                // Builder bitField3_ begins. bclSearchProviders is builder bit 96 and goes to
                // message bit 93, 0x20000000 in bitField2_, because the offset is still 3.
                if (((from_bitField3_ & 0x00000001) == 0x00000001)) {
                    to_bitField2_ |= 0x20000000;
                }
                result.bclSearchProviders_ = bclSearchProvidersBuilder;
                if (((from_bitField3_ & 0x00000002) == 0x00000002)) {
                    to_bitField2_ |= 0x40000000;
                }
                result.softonicProductId_ = softonicProductIdBuilder;
                if (((from_bitField3_ & 0x00000004) == 0x00000004)) {
                    to_bitField2_ |= 0x80000000;
                }
                result.secureLineSubscriptionLength_ = secureLineSubscriptionLengthBuilder;
                // Message bitField3_ begins with wscString: builder bitField3_ 0x8 (bit 99) lands
                // on message bit 96.
                if (((from_bitField3_ & 0x00000008) == 0x00000008)) {
                    to_bitField3_ |= 0x00000001;
                }
                result.wscString_ = wscStringBuilder;
                if (((from_bitField3_ & 0x00000010) == 0x00000010)) {
                    to_bitField3_ |= 0x00000002;
                }
                result.bclTemplateId_ = bclTemplateIdBuilder;
                if (((from_bitField3_ & 0x00000020) == 0x00000020)) {
                    to_bitField3_ |= 0x00000004;
                }
                result.bclWhitelabelingPartnerId_ = bclWhitelabelingPartnerIdBuilder;
                if (((from_bitField3_ & 0x00000040) == 0x00000040)) {
                    to_bitField3_ |= 0x00000008;
                }
                result.customerId_ = customerIdBuilder;
                if (((from_bitField3_ & 0x00000080) == 0x00000080)) {
                    to_bitField3_ |= 0x00000010;
                }
                result.myAvastElementId_ = myAvastElementIdBuilder;
                if (((from_bitField3_ & 0x00000100) == 0x00000100)) {
                    to_bitField3_ |= 0x00000020;
                }
                result.purchasedProduct_ = purchasedProductBuilder;
                if (((from_bitField3_ & 0x00000200) == 0x00000200)) {
                    to_bitField3_ |= 0x00000040;
                }
                result.bclExitCode_ = bclExitCodeBuilder;
                if (((from_bitField3_ & 0x00000400) == 0x00000400)) {
                    to_bitField3_ |= 0x00000080;
                }
                result.bclToolbarsData_ = bclToolbarsDataBuilder;
                if (((from_bitField3_ & 0x00000800) == 0x00000800)) {
                    to_bitField3_ |= 0x00000100;
                }
                result.pushPinStatus_ = pushPinStatusBuilder;
                if (((from_bitField3_ & 0x00001000) == 0x00001000)) {
                    to_bitField3_ |= 0x00000200;
                }
                result.iEVersion_ = iEVersionBuilder;
                if (((from_bitField3_ & 0x00002000) == 0x00002000)) {
                    to_bitField3_ |= 0x00000400;
                }
                result.googleAccount_ = googleAccountBuilder;
                if (((from_bitField3_ & 0x00004000) == 0x00004000)) {
                    to_bitField3_ |= 0x00000800;
                }
                result.purchaseProbability_ = purchaseProbabilityBuilder;
                if (((from_bitField3_ & 0x00008000) == 0x00008000)) {
                    to_bitField3_ |= 0x00001000;
                }
                result.aSUProductIdsToUpdate_ = aSUProductIdsToUpdateBuilder;
                if (((from_bitField3_ & 0x00010000) == 0x00010000)) {
                    to_bitField3_ |= 0x00002000;
                }
                result.domain_ = domainBuilder;
                if (((from_bitField3_ & 0x00020000) == 0x00020000)) {
                    to_bitField3_ |= 0x00004000;
                }
                result.secureLineFUPLimit_ = secureLineFUPLimitBuilder;
                if (((from_bitField3_ & 0x00040000) == 0x00040000)) {
                    to_bitField3_ |= 0x00008000;
                }
                result.secureLineFUPLeft_ = secureLineFUPLeftBuilder;
                if (((from_bitField3_ & 0x00080000) == 0x00080000)) {
                    to_bitField3_ |= 0x00010000;
                }
                result.isSalesOnlineContentEnabled_ = isSalesOnlineContentEnabledBuilder;
                if (((from_bitField3_ & 0x00100000) == 0x00100000)) {
                    to_bitField3_ |= 0x00020000;
                }
                result.vpsVersion_ = vpsVersionBuilder;
                if (((from_bitField3_ & 0x00200000) == 0x00200000)) {
                    to_bitField3_ |= 0x00040000;
                }
                result.productVersionInternal_ = productVersionInternalBuilder;
                if (((from_bitField3_ & 0x00400000) == 0x00400000)) {
                    to_bitField3_ |= 0x00080000;
                }
                result.localeUserDefault_ = localeUserDefaultBuilder;
                if (((from_bitField3_ & 0x00800000) == 0x00800000)) {
                    to_bitField3_ |= 0x00100000;
                }
                result.isAvastInCompatibleMode_ = isAvastInCompatibleModeBuilder;
                if (((from_bitField3_ & 0x01000000) == 0x01000000)) {
                    to_bitField3_ |= 0x00200000;
                }
                result.windowsDevicesInNetworkCount_ = windowsDevicesInNetworkCountBuilder;
                if (((from_bitField3_ & 0x02000000) == 0x02000000)) {
                    to_bitField3_ |= 0x00400000;
                }
                result.macDevicesInNetworkCount_ = macDevicesInNetworkCountBuilder;
                if (((from_bitField3_ & 0x04000000) == 0x04000000)) {
                    to_bitField3_ |= 0x00800000;
                }
                result.androidDevicesInNetwork_ = androidDevicesInNetworkBuilder;
                if (((from_bitField3_ & 0x08000000) == 0x08000000)) {
                    to_bitField3_ |= 0x01000000;
                }
                result.blacklisted_ = blacklistedBuilder;
                if (((from_bitField3_ & 0x10000000) == 0x10000000)) {
                    to_bitField3_ |= 0x02000000;
                }
                result.timeSinceLastUserAction_ = timeSinceLastUserActionBuilder;
                if (((from_bitField3_ & 0x20000000) == 0x20000000)) {
                    to_bitField3_ |= 0x04000000;
                }
                result.dropBoxStatus_ = dropBoxStatusBuilder;
                if (((from_bitField3_ & 0x40000000) == 0x40000000)) {
                    to_bitField3_ |= 0x08000000;
                }
                result.traficSource_ = traficSourceBuilder;
                if (((from_bitField3_ & 0x80000000) == 0x80000000)) {
                    to_bitField3_ |= 0x10000000;
                }
                result.campaign_ = campaignBuilder;
                // Builder bitField4_ begins. lineOfBusiness is builder bit 128 and goes to message
                // bit 125 (bitField3_ 0x20000000); builder bits 129 and 130 fill message bits 126
                // and 127.
                if (((from_bitField4_ & 0x00000001) == 0x00000001)) {
                    to_bitField3_ |= 0x20000000;
                }
                result.lineOfBusiness_ = lineOfBusinessBuilder;
                if (((from_bitField4_ & 0x00000002) == 0x00000002)) {
                    to_bitField3_ |= 0x40000000;
                }
                result.downloadName_ = downloadNameBuilder;
                if (((from_bitField4_ & 0x00000004) == 0x00000004)) {
                    to_bitField3_ |= 0x80000000;
                }
                result.downloadServer_ = downloadServerBuilder;
                // Message bitField4_ begins with programSource: builder bitField4_ 0x8 (bit 131)
                // lands on bit 128, still with offset 3.
                if (((from_bitField4_ & 0x00000008) == 0x00000008)) {
                    to_bitField4_ |= 0x00000001;
                }
                result.programSource_ = programSourceBuilder;
                if (((from_bitField4_ & 0x00000010) == 0x00000010)) {
                    to_bitField4_ |= 0x00000002;
                }
                result.downloadSource_ = downloadSourceBuilder;
                if (((from_bitField4_ & 0x00000020) == 0x00000020)) {
                    to_bitField4_ |= 0x00000004;
                }
                result.setGeoIpRegion_ = setGeoIpRegionBuilder;
                if (((from_bitField4_ & 0x00000040) == 0x00000040)) {
                    to_bitField4_ |= 0x00000008;
                }
                result.turnOffGeoFilter_ = turnOffGeoFilterBuilder;
                if (((from_bitField4_ & 0x00000080) == 0x00000080)) {
                    to_bitField4_ |= 0x00000010;
                }
                result.midex_ = midexBuilder;
                if (((from_bitField4_ & 0x00000100) == 0x00000100)) {
                    to_bitField4_ |= 0x00000020;
                }
                result.windowsBootTime_ = windowsBootTimeBuilder;
                if (((from_bitField4_ & 0x00000200) == 0x00000200)) {
                    to_bitField4_ |= 0x00000040;
                }
                result.gfScoring_ = gfScoringBuilder;
                if (((from_bitField4_ & 0x00000400) == 0x00000400)) {
                    to_bitField4_ |= 0x00000080;
                }
                result.setClientIp_ = setClientIpBuilder;
                if (((from_bitField4_ & 0x00000800) == 0x00000800)) {
                    to_bitField4_ |= 0x00000100;
                }
                result.secureLineResetFupDaysRemaining_ = secureLineResetFupDaysRemainingBuilder;
                if (((from_bitField4_ & 0x00001000) == 0x00001000)) {
                    to_bitField4_ |= 0x00000200;
                }
                result.omnitureSiteCatalystVar6_ = omnitureSiteCatalystVar6Builder;
                if (((from_bitField4_ & 0x00002000) == 0x00002000)) {
                    to_bitField4_ |= 0x00000400;
                }
                result.omnitureSiteCatalystVar24_ = omnitureSiteCatalystVar24Builder;
                if (((from_bitField4_ & 0x00004000) == 0x00004000)) {
                    to_bitField4_ |= 0x00000800;
                }
                result.omnitureSiteCatalystVar25_ = omnitureSiteCatalystVar25Builder;
                if (((from_bitField4_ & 0x00008000) == 0x00008000)) {
                    to_bitField4_ |= 0x00001000;
                }
                result.omnitureSiteCatalystVar42_ = omnitureSiteCatalystVar42Builder;
                if (((from_bitField4_ & 0x00010000) == 0x00010000)) {
                    to_bitField4_ |= 0x00002000;
                }
                result.omnitureSiteCatalystVar53_ = omnitureSiteCatalystVar53Builder;
                if (((from_bitField4_ & 0x00020000) == 0x00020000)) {
                    to_bitField4_ |= 0x00004000;
                }
                result.omnitureSiteCatalystVar55_ = omnitureSiteCatalystVar55Builder;
                if (((from_bitField4_ & 0x00040000) == 0x00040000)) {
                    to_bitField4_ |= 0x00008000;
                }
                result.omnitureSiteCatalystDlsource_ = omnitureSiteCatalystDlsourceBuilder;
                if (((from_bitField4_ & 0x00080000) == 0x00080000)) {
                    to_bitField4_ |= 0x00010000;
                }
                result.omnitureSiteCatalystCampaignID_ = omnitureSiteCatalystCampaignIDBuilder;
                if (((from_bitField4_ & 0x00100000) == 0x00100000)) {
                    to_bitField4_ |= 0x00020000;
                }
                result.referer_ = refererBuilder;
                if (((from_bitField4_ & 0x00200000) == 0x00200000)) {
                    to_bitField4_ |= 0x00040000;
                }
                result.runInDebug_ = runInDebugBuilder;
                if (((from_bitField4_ & 0x00400000) == 0x00400000)) {
                    to_bitField4_ |= 0x00080000;
                }
                result.platform_ = platformBuilder;
                if (((from_bitField4_ & 0x00800000) == 0x00800000)) {
                    to_bitField4_ |= 0x00100000;
                }
                result.homeNetworkConnected_ = homeNetworkConnectedBuilder;
                if (((from_bitField4_ & 0x01000000) == 0x01000000)) {
                    to_bitField4_ |= 0x00200000;
                }
                result.activeFrame_ = activeFrameBuilder;
                if (((from_bitField4_ & 0x02000000) == 0x02000000)) {
                    to_bitField4_ |= 0x00400000;
                }
                result.firstApplicationRunTimestamp_ = firstApplicationRunTimestampBuilder;
                if (((from_bitField4_ & 0x04000000) == 0x04000000)) {
                    to_bitField4_ |= 0x00800000;
                }
                result.actualTimestamp_ = actualTimestampBuilder;
                if (((from_bitField4_ & 0x08000000) == 0x08000000)) {
                    to_bitField4_ |= 0x01000000;
                }
                result.preferScreenName_ = preferScreenNameBuilder;
                if (((from_bitField4_ & 0x10000000) == 0x10000000)) {
                    to_bitField4_ |= 0x02000000;
                }
                result.secureLineTriggerType_ = secureLineTriggerTypeBuilder;
                if (((from_bitField4_ & 0x20000000) == 0x20000000)) {
                    to_bitField4_ |= 0x04000000;
                }
                result.secureLineUserAction_ = secureLineUserActionBuilder;
                if (((from_bitField4_ & 0x40000000) == 0x40000000)) {
                    to_bitField4_ |= 0x08000000;
                }
                result.showDebugBar_ = showDebugBarBuilder;
                if (((from_bitField4_ & 0x80000000) == 0x80000000)) {
                    to_bitField4_ |= 0x10000000;
                }
                result.businessConsoleAdministrator_ = businessConsoleAdministratorBuilder;
                // Builder bitField5_ begins. businessConsoleAdministratorLastLogin is builder bit
                // 160 and goes to message bit 157 (bitField4_ 0x20000000).
                if (((from_bitField5_ & 0x00000001) == 0x00000001)) {
                    to_bitField4_ |= 0x20000000;
                }
                result.businessConsoleAdministratorLastLogin_ = businessConsoleAdministratorLastLoginBuilder;
                if (((from_bitField5_ & 0x00000002) == 0x00000002)) {
                    to_bitField4_ |= 0x40000000;
                }
                result.secureLineWindowsDefenderStatus_ = secureLineWindowsDefenderStatusBuilder;
                if (((from_bitField5_ & 0x00000004) == 0x00000004)) {
                    to_bitField4_ |= 0x80000000;
                }
                result.unprotectedStateDetectionTime_ = unprotectedStateDetectionTimeBuilder;
                // Message bitField5_ begins with googleAdvertisingId: builder bitField5_ 0x8 (bit
                // 163) lands on bit 160.
                if (((from_bitField5_ & 0x00000008) == 0x00000008)) {
                    to_bitField5_ |= 0x00000001;
                }
                result.googleAdvertisingId_ = googleAdvertisingIdBuilder;
                if (((from_bitField5_ & 0x00000010) == 0x00000010)) {
                    to_bitField5_ |= 0x00000002;
                }
                result.deviceType_ = deviceTypeBuilder;
                if (((from_bitField5_ & 0x00000020) == 0x00000020)) {
                    to_bitField5_ |= 0x00000004;
                }
                result.mobileCarrier_ = mobileCarrierBuilder;
                if (((from_bitField5_ & 0x00000040) == 0x00000040)) {
                    to_bitField5_ |= 0x00000008;
                }
                result.deviceModel_ = deviceModelBuilder;
                if (((from_bitField5_ & 0x00000080) == 0x00000080)) {
                    to_bitField5_ |= 0x00000010;
                }
                result.deviceManufacturer_ = deviceManufacturerBuilder;
                if (((from_bitField5_ & 0x00000100) == 0x00000100)) {
                    to_bitField5_ |= 0x00000020;
                }
                result.screenDpi_ = screenDpiBuilder;
                if (((from_bitField5_ & 0x00000200) == 0x00000200)) {
                    to_bitField5_ |= 0x00000040;
                }
                result.amsGuid_ = amsGuidBuilder;
                if (((from_bitField5_ & 0x00000400) == 0x00000400)) {
                    to_bitField5_ |= 0x00000080;
                }
                result.licenseSubscriptionDaysCount_ = licenseSubscriptionDaysCountBuilder;
                // Fourth list field, flag at builder bitField5_ 0x800, overall bit 171. It is
                // wrapped in a new com.google.protobuf.r and the flag is cleared, so the message
                // and the builder share the wrapper afterwards.
                if (((bitField5_ & 0x00000800) == 0x00000800)) {
                    installedAndroidPackagesBuilder = new com.google.protobuf.r(
                            installedAndroidPackagesBuilder);
                    bitField5_ = (bitField5_ & ~0x00000800);
                }
                result.installedAndroidPackages_ = installedAndroidPackagesBuilder;
                // The offset becomes 4. googleAdvertisingLimitedTrackingEnabled is builder
                // bitField5_ 0x1000 (bit 172) and lands on message bitField5_ 0x100 (bit 168).
                if (((from_bitField5_ & 0x00001000) == 0x00001000)) {
                    to_bitField5_ |= 0x00000100;
                }
                result.googleAdvertisingLimitedTrackingEnabled_ = googleAdvertisingLimitedTrackingEnabledBuilder;
                if (((from_bitField5_ & 0x00002000) == 0x00002000)) {
                    to_bitField5_ |= 0x00000200;
                }
                result.businessConsoleHelpID_ = businessConsoleHelpIDBuilder;
                if (((from_bitField5_ & 0x00004000) == 0x00004000)) {
                    to_bitField5_ |= 0x00000400;
                }
                result.secureLineExpiringLincensesCount_ = secureLineExpiringLincensesCountBuilder;
                if (((from_bitField5_ & 0x00008000) == 0x00008000)) {
                    to_bitField5_ |= 0x00000800;
                }
                result.disableCookies_ = disableCookiesBuilder;
                if (((from_bitField5_ & 0x00010000) == 0x00010000)) {
                    to_bitField5_ |= 0x00001000;
                }
                result.activeAV_ = activeAVBuilder;
                if (((from_bitField5_ & 0x00020000) == 0x00020000)) {
                    to_bitField5_ |= 0x00002000;
                }
                result.autoregistration_ = autoregistrationBuilder;
                if (((from_bitField5_ & 0x00040000) == 0x00040000)) {
                    to_bitField5_ |= 0x00004000;
                }
                result.configurationName_ = configurationNameBuilder;
                if (((from_bitField5_ & 0x00080000) == 0x00080000)) {
                    to_bitField5_ |= 0x00008000;
                }
                result.configurationVersion_ = configurationVersionBuilder;
                if (((from_bitField5_ & 0x00100000) == 0x00100000)) {
                    to_bitField5_ |= 0x00010000;
                }
                result.updateRepoId_ = updateRepoIdBuilder;
                if (((from_bitField5_ & 0x00200000) == 0x00200000)) {
                    to_bitField5_ |= 0x00020000;
                }
                result.mobileHardwareId_ = mobileHardwareIdBuilder;
                if (((from_bitField5_ & 0x00400000) == 0x00400000)) {
                    to_bitField5_ |= 0x00040000;
                }
                result.timeSinceLastSalesMesage_ = timeSinceLastSalesMesageBuilder;
                if (((from_bitField5_ & 0x00800000) == 0x00800000)) {
                    to_bitField5_ |= 0x00080000;
                }
                result.secureLineRiskySitesTrigger_ = secureLineRiskySitesTriggerBuilder;
                if (((from_bitField5_ & 0x01000000) == 0x01000000)) {
                    to_bitField5_ |= 0x00100000;
                }
                result.daysSinceSmartScan_ = daysSinceSmartScanBuilder;
                if (((from_bitField5_ & 0x02000000) == 0x02000000)) {
                    to_bitField5_ |= 0x00200000;
                }
                result.mobilePartnerID_ = mobilePartnerIDBuilder;
                if (((from_bitField5_ & 0x04000000) == 0x04000000)) {
                    to_bitField5_ |= 0x00400000;
                }
                result.offerwallVersion_ = offerwallVersionBuilder;
                if (((from_bitField5_ & 0x08000000) == 0x08000000)) {
                    to_bitField5_ |= 0x00800000;
                }
                result.addonsRemoved_ = addonsRemovedBuilder;
                if (((from_bitField5_ & 0x10000000) == 0x10000000)) {
                    to_bitField5_ |= 0x01000000;
                }
                result.addonsIgnored_ = addonsIgnoredBuilder;
                if (((from_bitField5_ & 0x20000000) == 0x20000000)) {
                    to_bitField5_ |= 0x02000000;
                }
                result.marketingVersion_ = marketingVersionBuilder;
                if (((from_bitField5_ & 0x40000000) == 0x40000000)) {
                    to_bitField5_ |= 0x04000000;
                }
                result.internalVersion_ = internalVersionBuilder;
                if (((from_bitField5_ & 0x80000000) == 0x80000000)) {
                    to_bitField5_ |= 0x08000000;
                }
                result.safeZonePartnerId_ = safeZonePartnerIdBuilder;
                // Builder bitField6_ begins. applicationId is builder bit 192 and goes to message
                // bit 188, 0x10000000 in bitField5_, with offset 4.
                if (((from_bitField6_ & 0x00000001) == 0x00000001)) {
                    to_bitField5_ |= 0x10000000;
                }
                result.applicationId_ = applicationIdBuilder;
                if (((from_bitField6_ & 0x00000002) == 0x00000002)) {
                    to_bitField5_ |= 0x20000000;
                }
                result.thumbnailRequested_ = thumbnailRequestedBuilder;
                if (((from_bitField6_ & 0x00000004) == 0x00000004)) {
                    to_bitField5_ |= 0x40000000;
                }
                result.gfVersion_ = gfVersionBuilder;
                if (((from_bitField6_ & 0x00000008) == 0x00000008)) {
                    to_bitField5_ |= 0x80000000;
                }
                result.gfLastScanTime_ = gfLastScanTimeBuilder;
                // Message bitField6_ begins with retargetingUrl: builder bitField6_ 0x10 (bit 196)
                // minus 4 gives bit 192.
                if (((from_bitField6_ & 0x00000010) == 0x00000010)) {
                    to_bitField6_ |= 0x00000001;
                }
                result.retargetingUrl_ = retargetingUrlBuilder;
                if (((from_bitField6_ & 0x00000020) == 0x00000020)) {
                    to_bitField6_ |= 0x00000002;
                }
                result.marketingTestId_ = marketingTestIdBuilder;
                if (((from_bitField6_ & 0x00000040) == 0x00000040)) {
                    to_bitField6_ |= 0x00000004;
                }
                result.businessConsoleTotalNumberOfDevices_ = businessConsoleTotalNumberOfDevicesBuilder;
                if (((from_bitField6_ & 0x00000080) == 0x00000080)) {
                    to_bitField6_ |= 0x00000008;
                }
                result.businessConsoleTotalUnapprovedDevices_ = businessConsoleTotalUnapprovedDevicesBuilder;
                if (((from_bitField6_ & 0x00000100) == 0x00000100)) {
                    to_bitField6_ |= 0x00000010;
                }
                result.businessConsoleFreeApprovedDevices_ = businessConsoleFreeApprovedDevicesBuilder;
                if (((from_bitField6_ & 0x00000200) == 0x00000200)) {
                    to_bitField6_ |= 0x00000020;
                }
                result.businessConsoleServerApprovedDevices_ = businessConsoleServerApprovedDevicesBuilder;
                if (((from_bitField6_ & 0x00000400) == 0x00000400)) {
                    to_bitField6_ |= 0x00000040;
                }
                result.businessConsoleTrialDevices_ = businessConsoleTrialDevicesBuilder;
                if (((from_bitField6_ & 0x00000800) == 0x00000800)) {
                    to_bitField6_ |= 0x00000080;
                }
                result.businessConsolePremiumDevices_ = businessConsolePremiumDevicesBuilder;
                if (((from_bitField6_ & 0x00001000) == 0x00001000)) {
                    to_bitField6_ |= 0x00000100;
                }
                result.businessConsoleTrialAvailable_ = businessConsoleTrialAvailableBuilder;
                if (((from_bitField6_ & 0x00002000) == 0x00002000)) {
                    to_bitField6_ |= 0x00000200;
                }
                result.businessConsoleSlTrialAvailable_ = businessConsoleSlTrialAvailableBuilder;
                if (((from_bitField6_ & 0x00004000) == 0x00004000)) {
                    to_bitField6_ |= 0x00000400;
                }
                result.businessConsoleSlTrialActive_ = businessConsoleSlTrialActiveBuilder;
                if (((from_bitField6_ & 0x00008000) == 0x00008000)) {
                    to_bitField6_ |= 0x00000800;
                }
                result.businessConsoleSlSubscriptionActive_ = businessConsoleSlSubscriptionActiveBuilder;
                if (((from_bitField6_ & 0x00010000) == 0x00010000)) {
                    to_bitField6_ |= 0x00001000;
                }
                result.businessConsoleMacDevices_ = businessConsoleMacDevicesBuilder;
                // Fifth list field, flag at builder bitField6_ 0x20000, overall bit 209. It is
                // wrapped and cleared the same way as installedAndroidPackages, and it also has no
                // message bit.
                if (((bitField6_ & 0x00020000) == 0x00020000)) {
                    businessConsoleSubcriptionTypeBuilder = new com.google.protobuf.r(
                            businessConsoleSubcriptionTypeBuilder);
                    bitField6_ = (bitField6_ & ~0x00020000);
                }
                result.businessConsoleSubcriptionType_ = businessConsoleSubcriptionTypeBuilder;
                // The offset becomes 5. businessConsoleCreationDateTimestamp is builder bitField6_
                // 0x40000 (bit 210) and lands on message bitField6_ 0x2000 (bit 205).
                if (((from_bitField6_ & 0x00040000) == 0x00040000)) {
                    to_bitField6_ |= 0x00002000;
                }
                result.businessConsoleCreationDateTimestamp_ = businessConsoleCreationDateTimestampBuilder;
                if (((from_bitField6_ & 0x00080000) == 0x00080000)) {
                    to_bitField6_ |= 0x00004000;
                }
                result.businessConsolePremiumSubscriptionTimestamp_ = businessConsolePremiumSubscriptionTimestampBuilder;
                if (((from_bitField6_ & 0x00100000) == 0x00100000)) {
                    to_bitField6_ |= 0x00008000;
                }
                result.businessConsoleRemainingDaysUntilExpiration_ = businessConsoleRemainingDaysUntilExpirationBuilder;
                if (((from_bitField6_ & 0x00200000) == 0x00200000)) {
                    to_bitField6_ |= 0x00010000;
                }
                result.resultsCountJunk_ = resultsCountJunkBuilder;
                if (((from_bitField6_ & 0x00400000) == 0x00400000)) {
                    to_bitField6_ |= 0x00020000;
                }
                result.safeZoneLanguage_ = safeZoneLanguageBuilder;
                if (((from_bitField6_ & 0x00800000) == 0x00800000)) {
                    to_bitField6_ |= 0x00040000;
                }
                result.daysSinceSafezoneLaunched_ = daysSinceSafezoneLaunchedBuilder;
                if (((from_bitField6_ & 0x01000000) == 0x01000000)) {
                    to_bitField6_ |= 0x00080000;
                }
                result.gfLicenseId_ = gfLicenseIdBuilder;
                if (((from_bitField6_ & 0x02000000) == 0x02000000)) {
                    to_bitField6_ |= 0x00100000;
                }
                result.bclPartnerDownload_ = bclPartnerDownloadBuilder;
                if (((from_bitField6_ & 0x04000000) == 0x04000000)) {
                    to_bitField6_ |= 0x00200000;
                }
                result.asuProductCount_ = asuProductCountBuilder;
                if (((from_bitField6_ & 0x08000000) == 0x08000000)) {
                    to_bitField6_ |= 0x00400000;
                }
                result.secureLineInstallationSource_ = secureLineInstallationSourceBuilder;
                if (((from_bitField6_ & 0x10000000) == 0x10000000)) {
                    to_bitField6_ |= 0x00800000;
                }
                result.configName_ = configNameBuilder;
                if (((from_bitField6_ & 0x20000000) == 0x20000000)) {
                    to_bitField6_ |= 0x01000000;
                }
                result.secureLineVpnName_ = secureLineVpnNameBuilder;
                if (((from_bitField6_ & 0x40000000) == 0x40000000)) {
                    to_bitField6_ |= 0x02000000;
                }
                result.shepherdConfigName_ = shepherdConfigNameBuilder;
                if (((from_bitField6_ & 0x80000000) == 0x80000000)) {
                    to_bitField6_ |= 0x04000000;
                }
                result.passwordsExpirationDaysRemaining_ = passwordsExpirationDaysRemainingBuilder;
                // Builder bitField7_ begins. passwordsLicenseId is builder bit 224 and goes to
                // message bit 219, which is 0x08000000 in bitField6_.
                if (((from_bitField7_ & 0x00000001) == 0x00000001)) {
                    to_bitField6_ |= 0x08000000;
                }
                result.passwordsLicenseId_ = passwordsLicenseIdBuilder;
                if (((from_bitField7_ & 0x00000002) == 0x00000002)) {
                    to_bitField6_ |= 0x10000000;
                }
                result.passwordsLicenseStatus_ = passwordsLicenseStatusBuilder;
                if (((from_bitField7_ & 0x00000004) == 0x00000004)) {
                    to_bitField6_ |= 0x20000000;
                }
                result.passwordsExpiringLincensesCount_ =
                        passwordsExpiringLincensesCountBuilder;
                if (((from_bitField7_ & 0x00000008) == 0x00000008)) {
                    to_bitField6_ |= 0x40000000;
                }
                result.passwordsSubscriptionLength_ = passwordsSubscriptionLengthBuilder;
                if (((from_bitField7_ & 0x00000010) == 0x00000010)) {
                    to_bitField6_ |= 0x80000000;
                }
                result.passwordsLicenseType_ = passwordsLicenseTypeBuilder;
                // Message bitField7_ begins with cleanupExpirationDaysRemaining: builder
                // bitField7_ 0x20 (bit 229) minus 5 gives bit 224.
                if (((from_bitField7_ & 0x00000020) == 0x00000020)) {
                    to_bitField7_ |= 0x00000001;
                }
                result.cleanupExpirationDaysRemaining_ = cleanupExpirationDaysRemainingBuilder;
                if (((from_bitField7_ & 0x00000040) == 0x00000040)) {
                    to_bitField7_ |= 0x00000002;
                }
                result.passwordsActivationStatus_ = passwordsActivationStatusBuilder;
                if (((from_bitField7_ & 0x00000080) == 0x00000080)) {
                    to_bitField7_ |= 0x00000004;
                }
                result.passwordsBrowser_ = passwordsBrowserBuilder;
                if (((from_bitField7_ & 0x00000100) == 0x00000100)) {
                    to_bitField7_ |= 0x00000008;
                }
                result.bTDeviceName_ = bTDeviceNameBuilder;
                if (((from_bitField7_ & 0x00000200) == 0x00000200)) {
                    to_bitField7_ |= 0x00000010;
                }
                result.uSBDeviceName_ = uSBDeviceNameBuilder;
                if (((from_bitField7_ & 0x00000400) == 0x00000400)) {
                    to_bitField7_ |= 0x00000020;
                }
                result.passwordsVaultStatus_ = passwordsVaultStatusBuilder;
                if (((from_bitField7_ & 0x00000800) == 0x00000800)) {
                    to_bitField7_ |= 0x00000040;
                }
                result.passwordsOnetouchLoginState_ = passwordsOnetouchLoginStateBuilder;
                // Sixth list field, builder bitField7_ 0x1000 (bit 236). The next line is a
                // seventh list at bit 237, so two consecutive builder bits produce no output bits
                // at all.
                if (((bitField7_ & 0x00001000) == 0x00001000)) {
                    tagsBuilder = new com.google.protobuf.r(
                            tagsBuilder);
                    bitField7_ = (bitField7_ & ~0x00001000);
                }
                result.tags_ = tagsBuilder;
                // Seventh list field, usedSdks. It is handled like tags, and its wrapper is
                // likewise shared between builder and message once the flag is cleared.
                if (((bitField7_ & 0x00002000) == 0x00002000)) {
                    usedSdksBuilder = new com.google.protobuf.r(
                            usedSdksBuilder);
                    bitField7_ = (bitField7_ & ~0x00002000);
                }
                result.usedSdks_ = usedSdksBuilder;
                // The offset jumps from 5 to 7 after the two lists. profileId is builder
                // bitField7_ 0x4000 (bit 238) and lands on message bitField7_ 0x80 (bit 231).
                if (((from_bitField7_ & 0x00004000) == 0x00004000)) {
                    to_bitField7_ |= 0x00000080;
                }
                result.profileId_ = profileIdBuilder;
                if (((from_bitField7_ & 0x00008000) == 0x00008000)) {
                    to_bitField7_ |= 0x00000100;
                }
                result.rootClientId_ = rootClientIdBuilder;
                if (((from_bitField7_ & 0x00010000) == 0x00010000)) {
                    to_bitField7_ |= 0x00000200;
                }
                result.mobileReferer_ = mobileRefererBuilder;
                if (((from_bitField7_ & 0x00020000) == 0x00020000)) {
                    to_bitField7_ |= 0x00000400;
                }
                result.sdkApiKey_ = sdkApiKeyBuilder;
                if (((from_bitField7_ & 0x00040000) == 0x00040000)) {
                    to_bitField7_ |= 0x00000800;
                }
                result.androidBuildNumber_ = androidBuildNumberBuilder;
                if (((from_bitField7_ & 0x00080000) == 0x00080000)) {
                    to_bitField7_ |= 0x00001000;
                }
                result.androidBuildBrand_ = androidBuildBrandBuilder;
                if (((from_bitField7_ & 0x00100000) == 0x00100000)) {
                    to_bitField7_ |= 0x00002000;
                }
                result.androidBuildApiLevel_ = androidBuildApiLevelBuilder;
                if (((from_bitField7_ & 0x00200000) == 0x00200000)) {
                    to_bitField7_ |= 0x00004000;
                }
                result.questionProcess_ = questionProcessBuilder;
                if (((from_bitField7_ & 0x00400000) == 0x00400000)) {
                    to_bitField7_ |= 0x00008000;
                }
                result.questionReinstall_ = questionReinstallBuilder;
                if (((from_bitField7_ & 0x00800000) == 0x00800000)) {
                    to_bitField7_ |= 0x00010000;
                }
                result.questionUninstall_ = questionUninstallBuilder;
                if (((from_bitField7_ & 0x01000000) == 0x01000000)) {
                    to_bitField7_ |= 0x00020000;
                }
                result.questionUsageLenght_ = questionUsageLenghtBuilder;
                if (((from_bitField7_ & 0x02000000) == 0x02000000)) {
                    to_bitField7_ |= 0x00040000;
                }
                result.myAvastLoginStatus_ = myAvastLoginStatusBuilder;
                if (((from_bitField7_ & 0x04000000) == 0x04000000)) {
                    to_bitField7_ |= 0x00080000;
                }
                result.firefoxStatus_ = firefoxStatusBuilder;
                if (((from_bitField7_ & 0x08000000) == 0x08000000)) {
                    to_bitField7_ |= 0x00100000;
                }
                result.passwordsPromt_ = passwordsPromtBuilder;
                if (((from_bitField7_ & 0x10000000) == 0x10000000)) {
                    to_bitField7_ |= 0x00200000;
                }
                result.passwordsSafeZoneBrowserIsActive_ = passwordsSafeZoneBrowserIsActiveBuilder;
                if (((from_bitField7_ & 0x20000000) == 0x20000000)) {
                    to_bitField7_ |= 0x00400000;
                }
                result.passwordsKeyBackup_ = passwordsKeyBackupBuilder;
                if (((from_bitField7_ & 0x40000000) == 0x40000000)) {
                    to_bitField7_ |= 0x00800000;
                }
                result.mobileOSVersion_ = mobileOSVersionBuilder;
                if (((from_bitField7_ & 0x80000000) == 0x80000000)) {
                    to_bitField7_ |= 0x01000000;
                }
                result.serviceName_ = serviceNameBuilder;
                // Builder bitField8_ begins. safezoneInstalled is builder bit 256 and goes to
                // message bit 249, which is 0x02000000 in bitField7_.
                if (((from_bitField8_ & 0x00000001) == 0x00000001)) {
                    to_bitField7_ |= 0x02000000;
                }
                result.safezoneInstalled_ = safezoneInstalledBuilder;
                if (((from_bitField8_ & 0x00000002) == 0x00000002)) {
                    to_bitField7_ |= 0x04000000;
                }
                result.iexplorerExtensionAosStatus_ = iexplorerExtensionAosStatusBuilder;
                if (((from_bitField8_ & 0x00000004) == 0x00000004)) {
                    to_bitField7_ |= 0x08000000;
                }
                result.firefoxExtensionAosStatus_ = firefoxExtensionAosStatusBuilder;
                if (((from_bitField8_ & 0x00000008) == 0x00000008)) {
                    to_bitField7_ |= 0x10000000;
                }
                result.chromeExtensionAosStatus_ = chromeExtensionAosStatusBuilder;
                if (((from_bitField8_ & 0x00000010) == 0x00000010)) {
                    to_bitField7_ |= 0x20000000;
                }
                result.operaExtensionAosStatus_ = operaExtensionAosStatusBuilder;
                if (((from_bitField8_ & 0x00000020) == 0x00000020)) {
                    to_bitField7_ |= 0x40000000;
                }
                result.iexplorerExtensionPamStatus_ = iexplorerExtensionPamStatusBuilder;
                if (((from_bitField8_ & 0x00000040) == 0x00000040)) {
                    to_bitField7_ |= 0x80000000;
                }
                result.firefoxExtensionPamStatus_ = firefoxExtensionPamStatusBuilder;
                // Message bitField8_ begins with chromeExtensionPamStatus: builder bitField8_ 0x80
                // (bit 263) minus 7 gives bit 256.
                if (((from_bitField8_ & 0x00000080) == 0x00000080)) {
                    to_bitField8_ |= 0x00000001;
                }
                result.chromeExtensionPamStatus_ = chromeExtensionPamStatusBuilder;
                if (((from_bitField8_ & 0x00000100) == 0x00000100)) {
                    to_bitField8_ |= 0x00000002;
                }
                result.operaExtensionPamStatus_ = operaExtensionPamStatusBuilder;
                if (((from_bitField8_ & 0x00000200) == 0x00000200)) {
                    to_bitField8_ |= 0x00000004;
                }
                result.iexplorerExtensionSpStatus_ = iexplorerExtensionSpStatusBuilder;
                if (((from_bitField8_ & 0x00000400) == 0x00000400)) {
                    to_bitField8_ |= 0x00000008;
                }
                result.firefoxExtensionSpStatus_ = firefoxExtensionSpStatusBuilder;
                if (((from_bitField8_ & 0x00000800) == 0x00000800)) {
                    to_bitField8_ |= 0x00000010;
                }
                result.chromeExtensionSpStatus_ = chromeExtensionSpStatusBuilder;
                if (((from_bitField8_ & 0x00001000) == 0x00001000)) {
                    to_bitField8_ |= 0x00000020;
                }
                result.operaExtensionSpStatus_ = operaExtensionSpStatusBuilder;
                if (((from_bitField8_ & 0x00002000) == 0x00002000)) {
                    to_bitField8_ |= 0x00000040;
                }
                result.chromeStatus_ = chromeStatusBuilder;
                if (((from_bitField8_ & 0x00004000) == 0x00004000)) {
                    to_bitField8_ |= 0x00000080;
                }
                result.passwordsInBrowsers_ = passwordsInBrowsersBuilder;
                if (((from_bitField8_ & 0x00008000) == 0x00008000)) {
                    to_bitField8_ |= 0x00000100;
                }
                result.passwordsInVault_ = passwordsInVaultBuilder;
                if (((from_bitField8_ & 0x00010000) == 0x00010000)) {
                    to_bitField8_ |= 0x00000200;
                }
                result.passwordsVaultAge_ = passwordsVaultAgeBuilder;
                if (((from_bitField8_ & 0x00020000) == 0x00020000)) {
                    to_bitField8_ |= 0x00000400;
                }
                result.passwordsDaysSinceLastAutofill_ = passwordsDaysSinceLastAutofillBuilder;
                if (((from_bitField8_ & 0x00040000) == 0x00040000)) {
                    to_bitField8_ |= 0x00000800;
                }
                result.alphaLicensingStatus_ = alphaLicensingStatusBuilder;
                if (((from_bitField8_ & 0x00080000) == 0x00080000)) {
                    to_bitField8_ |= 0x00001000;
                }
                result.onlinePrivacyStatus_ = onlinePrivacyStatusBuilder;
                if (((from_bitField8_ & 0x00100000) == 0x00100000)) {
                    to_bitField8_ |= 0x00002000;
                }
                result.cleanupUninstalledFilesLeft_ = cleanupUninstalledFilesLeftBuilder;
                if (((from_bitField8_ & 0x00200000) == 0x00200000)) {
                    to_bitField8_ |= 0x00004000;
                }
                result.cleanupUninstalledProgramName_ = cleanupUninstalledProgramNameBuilder;
                if (((from_bitField8_ & 0x00400000) == 0x00400000)) {
                    to_bitField8_ |= 0x00008000;
                }
                result.daysSinceOpenMainWindow_ = daysSinceOpenMainWindowBuilder;
                if (((from_bitField8_ & 0x00800000) == 0x00800000)) {
                    to_bitField8_ |= 0x00010000;
                }
                result.cleanupLicensingStatus_ = cleanupLicensingStatusBuilder;
                if (((from_bitField8_ & 0x01000000) == 0x01000000)) {
                    to_bitField8_ |= 0x00020000;
                }
                result.passwordsRiskySitesTrigger_ = passwordsRiskySitesTriggerBuilder;
                if (((from_bitField8_ & 0x02000000) == 0x02000000)) {
                    to_bitField8_ |= 0x00040000;
                }
                result.nitroUI_ = nitroUIBuilder;
                // Eighth list field, flag at builder bitField8_ 0x04000000 (bit 282). It is
                // wrapped in a new com.google.protobuf.r before being shared with the result.
                if (((bitField8_ & 0x04000000) == 0x04000000)) {
                    availableTrialsBuilder = new com.google.protobuf.r(
                            availableTrialsBuilder);
                    // The literal 0xfbffffff is the same mask as ~0x04000000, so only the
                    // availableTrials flag is cleared and the other 31 bits of the live word are
                    // kept.
                    bitField8_ = (bitField8_ & 0xfbffffff);
                }
                result.availableTrials_ = availableTrialsBuilder;
                // The offset becomes 8. defaultSearchProviders is builder bitField8_ 0x08000000
                // (bit 283) and lands on message bitField8_ 0x80000 (bit 275).
                if (((from_bitField8_ & 0x08000000) == 0x08000000)) {
                    to_bitField8_ |= 0x00080000;
                }
                result.defaultSearchProviders_ = defaultSearchProvidersBuilder;
                if (((from_bitField8_ & 0x10000000) == 0x10000000)) {
                    to_bitField8_ |= 0x00100000;
                }
                result.rewakeningAvailable_ = rewakeningAvailableBuilder;
                // Ninth list field, flag at builder bitField8_ 0x20000000 (bit 285), with
                // rewakeningAvailable at bit 284 mapping to message bit 276 just before it.
                if (((bitField8_ & 0x20000000) == 0x20000000)) {
                    licensingSchemaBuilder = new com.google.protobuf.r(
                            licensingSchemaBuilder);
                    // 0xdfffffff equals ~0x20000000, so this clears only the licensingSchema flag
                    // in the live builder word.
                    bitField8_ = (bitField8_ & 0xdfffffff);
                }
                result.licensingSchema_ = licensingSchemaBuilder;
                // The offset becomes 9. passiveAvMode is builder bitField8_ 0x40000000 (bit 286)
                // and lands on message bitField8_ 0x200000 (bit 277).
                if (((from_bitField8_ & 0x40000000) == 0x40000000)) {
                    to_bitField8_ |= 0x00200000;
                }
                result.passiveAvMode_ = passiveAvModeBuilder;
                if (((from_bitField8_ & 0x80000000) == 0x80000000)) {
                    to_bitField8_ |= 0x00400000;
                }
                result.businessConsoleVersionPrimary_ = businessConsoleVersionPrimaryBuilder;
                // Builder bitField9_ begins. businessConsoleVersionSecondary is builder bit 288
                // and goes to message bit 279 (bitField8_ 0x00800000).
                if (((from_bitField9_ & 0x00000001) == 0x00000001)) {
                    to_bitField8_ |= 0x00800000;
                }
                result.businessConsoleVersionSecondary_ = businessConsoleVersionSecondaryBuilder;
                if (((from_bitField9_ & 0x00000002) == 0x00000002)) {
                    to_bitField8_ |= 0x01000000;
                }
                result.expiringFeatureCount_ = expiringFeatureCountBuilder;
                if (((from_bitField9_ & 0x00000004) == 0x00000004)) {
                    to_bitField8_ |= 0x02000000;
                }
                result.productVersionUpdate_ = productVersionUpdateBuilder;
                if (((from_bitField9_ & 0x00000008) == 0x00000008)) {
                    to_bitField8_ |= 0x04000000;
                }
                result.visitedDomain_ = visitedDomainBuilder;
                // Tenth list field, flag at builder bitField9_ 0x10 (bit 292); visitedDomain at
                // builder bit 291 is the last field mapped with offset 9, to message bit 282.
                if (((bitField9_ & 0x00000010) == 0x00000010)) {
                    activeProductsBuilder = new com.google.protobuf.r(
                            activeProductsBuilder);
                    bitField9_ = (bitField9_ & ~0x00000010);
                }
                result.activeProducts_ = activeProductsBuilder;
                // The offset becomes 10. vpsTriggeredURL is builder bitField9_ 0x20 (bit 293) and
                // lands on message bitField8_ 0x08000000 (bit 283).
                if (((from_bitField9_ & 0x00000020) == 0x00000020)) {
                    to_bitField8_ |= 0x08000000;
                }
                result.vpsTriggeredURL_ = vpsTriggeredURLBuilder;
                if (((from_bitField9_ & 0x00000040) == 0x00000040)) {
                    to_bitField8_ |= 0x10000000;
                }
                result.cleanupRiskySitesTrigger_ = cleanupRiskySitesTriggerBuilder;
                if (((from_bitField9_ & 0x00000080) == 0x00000080)) {
                    to_bitField8_ |= 0x20000000;
                }
                result.safeZoneVersionFrom_ = safeZoneVersionFromBuilder;
                if (((from_bitField9_ & 0x00000100) == 0x00000100)) {
                    to_bitField8_ |= 0x40000000;
                }
                result.safeZoneVersionTo_ = safeZoneVersionToBuilder;
                if (((from_bitField9_ & 0x00000200) == 0x00000200)) {
                    to_bitField8_ |= 0x80000000;
                }
                result.passwordsInBrowsersNumber_ = passwordsInBrowsersNumberBuilder;
                // Message bitField9_ begins with avgUpgrade: builder bitField9_ 0x400 (bit 298)
                // minus 10 gives bit 288.
                if (((from_bitField9_ & 0x00000400) == 0x00000400)) {
                    to_bitField9_ |= 0x00000001;
                }
                result.avgUpgrade_ = avgUpgradeBuilder;
                if (((from_bitField9_ & 0x00000800) == 0x00000800)) {
                    to_bitField9_ |= 0x00000002;
                }
                result.zenNetworkConnectionStatus_ = zenNetworkConnectionStatusBuilder;
                if (((from_bitField9_ & 0x00001000) == 0x00001000)) {
                    to_bitField9_ |= 0x00000004;
                }
                result.zenSourceID_ = zenSourceIDBuilder;
                if (((from_bitField9_ & 0x00002000) == 0x00002000)) {
                    to_bitField9_ |= 0x00000008;
                }
                result.zenDeviceCountWin_ = zenDeviceCountWinBuilder;
                if (((from_bitField9_ & 0x00004000) == 0x00004000)) {
                    to_bitField9_ |= 0x00000010;
                }
                result.zenDeviceCountMac_ = zenDeviceCountMacBuilder;
                if (((from_bitField9_ & 0x00008000) == 0x00008000)) {
                    to_bitField9_ |= 0x00000020;
                }
                result.zenDeviceCountAnd_ = zenDeviceCountAndBuilder;
                if (((from_bitField9_ & 0x00010000) == 0x00010000)) {
                    to_bitField9_ |= 0x00000040;
                }
                result.zenProductsRegistredToZenCount_ = zenProductsRegistredToZenCountBuilder;
                if (((from_bitField9_ & 0x00020000) == 0x00020000)) {
                    to_bitField9_ |= 0x00000080;
                }
                result.zenIdentifierZenId_ = zenIdentifierZenIdBuilder;
                if (((from_bitField9_ & 0x00040000) == 0x00040000)) {
                    to_bitField9_ |= 0x00000100;
                }
                result.zenIdentifierUserId_ = zenIdentifierUserIdBuilder;
                if (((from_bitField9_ & 0x00080000) == 0x00080000)) {
                    to_bitField9_ |= 0x00000200;
                }
                result.zenIdentifierMachineId_ = zenIdentifierMachineIdBuilder;
                if (((from_bitField9_ & 0x00100000) == 0x00100000)) {
                    to_bitField9_ |= 0x00000400;
                }
                result.zenOperatingSystem_ = zenOperatingSystemBuilder;
                if (((from_bitField9_ & 0x00200000) == 0x00200000)) {
                    to_bitField9_ |= 0x00000800;
                }
                result.zenLanguage_ = zenLanguageBuilder;
                if (((from_bitField9_ & 0x00400000) == 0x00400000)) {
                    to_bitField9_ |= 0x00001000;
                }
                result.zenVersion_ = zenVersionBuilder;
                if (((from_bitField9_ & 0x00800000) == 0x00800000)) {
                    to_bitField9_ |= 0x00002000;
                }
                result.zenDaysAfterInstallation_ = zenDaysAfterInstallationBuilder;
                if (((from_bitField9_ & 0x01000000) == 0x01000000)) {
                    to_bitField9_ |= 0x00004000;
                }
                result.zenFrequencyLimit_ = zenFrequencyLimitBuilder;
                if (((from_bitField9_ & 0x02000000) == 0x02000000)) {
                    to_bitField9_ |= 0x00008000;
                }
                result.zenId_ = zenIdBuilder;
                if (((from_bitField9_ & 0x04000000) == 0x04000000)) {
                    to_bitField9_ |= 0x00010000;
                }
                result.zenDeviceID_ = zenDeviceIDBuilder;
                if (((from_bitField9_ & 0x08000000) == 0x08000000)) {
                    to_bitField9_ |= 0x00020000;
                }
                result.bavAppState_ = bavAppStateBuilder;
                if (((from_bitField9_ & 0x10000000) == 0x10000000)) {
                    to_bitField9_ |= 0x00040000;
                }
                result.bavLicState_ = bavLicStateBuilder;
                if (((from_bitField9_ & 0x20000000) == 0x20000000)) {
                    to_bitField9_ |= 0x00080000;
                }
                result.bavLicType_ = bavLicTypeBuilder;
                if (((from_bitField9_ & 0x40000000) == 0x40000000)) {
                    to_bitField9_ |= 0x00100000;
                }
                result.bavDaysLicToExpire_ = bavDaysLicToExpireBuilder;
                if (((from_bitField9_ & 0x80000000) == 0x80000000)) {
                    to_bitField9_ |= 0x00200000;
                }
                result.bavProductType_ = bavProductTypeBuilder;
                // Builder bitField10_ begins. bavVersionPrimary is builder bit 320 and goes to
                // message bit 310 (bitField9_ 0x00400000).
                if (((from_bitField10_ & 0x00000001) == 0x00000001)) {
                    to_bitField9_ |= 0x00400000;
                }
                result.bavVersionPrimary_ = bavVersionPrimaryBuilder;
                if (((from_bitField10_ & 0x00000002) == 0x00000002)) {
                    to_bitField9_ |= 0x00800000;
                }
                result.bavVersionSecondary_ = bavVersionSecondaryBuilder;
                if (((from_bitField10_ & 0x00000004) == 0x00000004)) {
                    to_bitField9_ |= 0x01000000;
                }
                result.bavBuildNumber_ = bavBuildNumberBuilder;
                if (((from_bitField10_ & 0x00000008) == 0x00000008)) {
                    to_bitField9_ |= 0x02000000;
                }
                result.bavId_ = bavIdBuilder;
                if (((from_bitField10_ & 0x00000010) == 0x00000010)) {
                    to_bitField9_ |= 0x04000000;
                }
                result.aavAppState_ = aavAppStateBuilder;
                if (((from_bitField10_ & 0x00000020) == 0x00000020)) {
                    to_bitField9_ |= 0x08000000;
                }
                result.aavLicState_ = aavLicStateBuilder;
                if (((from_bitField10_ & 0x00000040) == 0x00000040)) {
                    to_bitField9_ |= 0x10000000;
                }
                result.aavLicType_ = aavLicTypeBuilder;
                if (((from_bitField10_ & 0x00000080) == 0x00000080)) {
                    to_bitField9_ |= 0x20000000;
                }
                result.aavProductType_ = aavProductTypeBuilder;
                if (((from_bitField10_ & 0x00000100) == 0x00000100)) {
                    to_bitField9_ |= 0x40000000;
                }
                result.aavInstalldDate_ = aavInstalldDateBuilder;
                if (((from_bitField10_ & 0x00000200) == 0x00000200)) {
                    to_bitField9_ |= 0x80000000;
                }
                result.aavExpirationDate_ = aavExpirationDateBuilder;
                // Message bitField10_ begins with aavDaysAfterInstallation: builder bitField10_
                // 0x400 (bit 330) minus 10 gives bit 320.
                if (((from_bitField10_ & 0x00000400) == 0x00000400)) {
                    to_bitField10_ |= 0x00000001;
                }
                result.aavDaysAfterInstallation_ = aavDaysAfterInstallationBuilder;
                if (((from_bitField10_ & 0x00000800) == 0x00000800)) {
                    to_bitField10_ |= 0x00000002;
                }
                result.aavDaysLicToExpire_ = aavDaysLicToExpireBuilder;
                if (((from_bitField10_ & 0x00001000) == 0x00001000)) {
                    to_bitField10_ |= 0x00000004;
                }
                result.aavDaysLicToDeath_ = aavDaysLicToDeathBuilder;
                if (((from_bitField10_ & 0x00002000) == 0x00002000)) {
                    to_bitField10_ |= 0x00000008;
                }
                result.aavSourceID_ = aavSourceIDBuilder;
                if (((from_bitField10_ & 0x00004000) == 0x00004000)) {
                    to_bitField10_ |= 0x00000010;
                }
                result.aavVersion_ = aavVersionBuilder;
                if (((from_bitField10_ & 0x00008000) == 0x00008000)) {
                    to_bitField10_ |= 0x00000020;
                }
                result.tuAppState_ = tuAppStateBuilder;
                if (((from_bitField10_ & 0x00010000) == 0x00010000)) {
                    to_bitField10_ |= 0x00000040;
                }
                result.tuLicState_ = tuLicStateBuilder;
                if (((from_bitField10_ & 0x00020000) == 0x00020000)) {
                    to_bitField10_ |= 0x00000080;
                }
                result.tuLicType_ = tuLicTypeBuilder;
                if (((from_bitField10_ & 0x00040000) == 0x00040000)) {
                    to_bitField10_ |= 0x00000100;
                }
                result.tuProductType_ = tuProductTypeBuilder;
                if (((from_bitField10_ & 0x00080000) == 0x00080000)) {
                    to_bitField10_ |= 0x00000200;
                }
                result.tuInstallDate_ = tuInstallDateBuilder;
                if (((from_bitField10_ & 0x00100000) == 0x00100000)) {
                    to_bitField10_ |= 0x00000400;
                }
                result.tuExpirationDate_ = tuExpirationDateBuilder;
                if (((from_bitField10_ & 0x00200000) == 0x00200000)) {
                    to_bitField10_ |= 0x00000800;
                }
                result.tuDaysAfterInstallation_ = tuDaysAfterInstallationBuilder;
                if (((from_bitField10_ & 0x00400000) == 0x00400000)) {
                    to_bitField10_ |= 0x00001000;
                }
                result.tuDaysLicToExpire_ = tuDaysLicToExpireBuilder;
                if (((from_bitField10_ & 0x00800000) == 0x00800000)) {
                    to_bitField10_ |= 0x00002000;
                }
                result.tuSourceId_ = tuSourceIdBuilder;
                if (((from_bitField10_ & 0x01000000) == 0x01000000)) {
                    to_bitField10_ |= 0x00004000;
                }
                result.tuVersion_ = tuVersionBuilder;
                if (((from_bitField10_ & 0x02000000) == 0x02000000)) {
                    to_bitField10_ |= 0x00008000;
                }
                result.wtuAppState_ = wtuAppStateBuilder;
                if (((from_bitField10_ & 0x04000000) == 0x04000000)) {
                    to_bitField10_ |= 0x00010000;
                }
                result.wtuGlobal_ = wtuGlobalBuilder;
                if (((from_bitField10_ & 0x08000000) == 0x08000000)) {
                    to_bitField10_ |= 0x00020000;
                }
                result.wtuSiteSafety_ = wtuSiteSafetyBuilder;
                if (((from_bitField10_ & 0x10000000) == 0x10000000)) {
                    to_bitField10_ |= 0x00040000;
                }
                result.wtuDoNotTrack_ = wtuDoNotTrackBuilder;
                if (((from_bitField10_ & 0x20000000) == 0x20000000)) {
                    to_bitField10_ |= 0x00080000;
                }
                result.wtuBrowserCleaner_ = wtuBrowserCleanerBuilder;
                if (((from_bitField10_ & 0x40000000) == 0x40000000)) {
                    to_bitField10_ |= 0x00100000;
                }
                result.wtuSecureSearch_ = wtuSecureSearchBuilder;
                if (((from_bitField10_ & 0x80000000) == 0x80000000)) {
                    to_bitField10_ |= 0x00200000;
                }
                result.vpnAppState_ = vpnAppStateBuilder;
                // Builder bitField11_ begins. slvpnAppState is builder bit 352 and goes to message
                // bit 342 (bitField10_ 0x00400000). Like the other booleans, its value is copied
                // whether or not the bit is set.
                if (((from_bitField11_ & 0x00000001) == 0x00000001)) {
                    to_bitField10_ |= 0x00400000;
                }
                result.slvpnAppState_ = slvpnAppStateBuilder;
                if (((from_bitField11_ & 0x00000002) == 0x00000002)) {
                    to_bitField10_ |= 0x00800000;
                }
                result.avgAccountId_ = avgAccountIdBuilder;
                if (((from_bitField11_ & 0x00000004) == 0x00000004)) {
                    to_bitField10_ |= 0x01000000;
                }
                result.isItunesInstalled_ = isItunesInstalledBuilder;
                if (((from_bitField11_ & 0x00000008) == 0x00000008)) {
                    to_bitField10_ |= 0x02000000;
                }
                result.slvpnLicState_ = slvpnLicStateBuilder;
                if (((from_bitField11_ & 0x00000010) == 0x00000010)) {
                    to_bitField10_ |= 0x04000000;
                }
                result.slvpnIsConnected_ = slvpnIsConnectedBuilder;
                if (((from_bitField11_ & 0x00000020) == 0x00000020)) {
                    to_bitField10_ |= 0x08000000;
                }
                result.slvpnDaysLicToExpire_ = slvpnDaysLicToExpireBuilder;
                if (((from_bitField11_ & 0x00000040) == 0x00000040)) {
                    to_bitField10_ |= 0x10000000;
                }
                result.slvpnLicRenewal_ = slvpnLicRenewalBuilder;
                if (((from_bitField11_ & 0x00000080) == 0x00000080)) {
                    to_bitField10_ |= 0x20000000;
                }
                result.secureLineInstalled_ = secureLineInstalledBuilder;
                if (((from_bitField11_ & 0x00000100) == 0x00000100)) {
                    to_bitField10_ |= 0x40000000;
                }
                result.browserExtensionStatus_ = browserExtensionStatusBuilder;
                if (((from_bitField11_ & 0x00000200) == 0x00000200)) {
                    to_bitField10_ |= 0x80000000;
                }
                result.zenMarketingId_ = zenMarketingIdBuilder;
                // Message bitField11_ begins with messagingId: builder bitField11_ 0x400 (bit 362)
                // minus 10 gives bit 352.
                if (((from_bitField11_ & 0x00000400) == 0x00000400)) {
                    to_bitField11_ |= 0x00000001;
                }
                result.messagingId_ = messagingIdBuilder;
                if (((from_bitField11_ & 0x00000800) == 0x00000800)) {
                    to_bitField11_ |= 0x00000002;
                }
                result.avRiskySitesTrigger_ = avRiskySitesTriggerBuilder;
                if (((from_bitField11_ & 0x00001000) == 0x00001000)) {
                    to_bitField11_ |= 0x00000004;
                }
                result.webCameraInstalled_ = webCameraInstalledBuilder;
                if (((from_bitField11_ & 0x00002000) == 0x00002000)) {
                    to_bitField11_ |= 0x00000008;
                }
                result.webCameraStarted_ = webCameraStartedBuilder;
                if (((from_bitField11_ & 0x00004000) == 0x00004000)) {
                    to_bitField11_ |= 0x00000010;
                }
                result.webCameraUsedMinutes_ = webCameraUsedMinutesBuilder;
                if (((from_bitField11_ & 0x00008000) == 0x00008000)) {
                    to_bitField11_ |= 0x00000020;
                }
                result.hijackedDNS_ = hijackedDNSBuilder;
                if (((from_bitField11_ & 0x00010000) == 0x00010000)) {
                    to_bitField11_ |= 0x00000040;
                }
                result.recommendationId_ = recommendationIdBuilder;
                if (((from_bitField11_ & 0x00020000) == 0x00020000)) {
                    to_bitField11_ |= 0x00000080;
                }
                result.numberOfLaunchedSmartScans_ = numberOfLaunchedSmartScansBuilder;
                if (((from_bitField11_ & 0x00040000) == 0x00040000)) {
                    to_bitField11_ |= 0x00000100;
                }
                result.numberOfDisplayedPerformanceScans_ = numberOfDisplayedPerformanceScansBuilder;
                if (((from_bitField11_ & 0x00080000) == 0x00080000)) {
                    to_bitField11_ |= 0x00000200;
                }
                result.numberOfDisplayedDataSensitiveScans_ = numberOfDisplayedDataSensitiveScansBuilder;
                if (((from_bitField11_ & 0x00100000) == 0x00100000)) {
                    to_bitField11_ |= 0x00000400;
                }
                result.businessConsoleType_ = businessConsoleTypeBuilder;
                if (((from_bitField11_ & 0x00200000) == 0x00200000)) {
                    to_bitField11_ |= 0x00000800;
                }
                result.businessConsoleReseller_ = businessConsoleResellerBuilder;
                // Eleventh list field, flag at builder bitField11_ 0x400000 (bit 374).
                // businessConsoleReseller just before it, builder bit 373, is the last field on
                // offset 10 and lands on message bit 363.
                if (((bitField11_ & 0x00400000) == 0x00400000)) {
                    businessConsoleTrialProductsBuilder = new com.google.protobuf.r(
                            businessConsoleTrialProductsBuilder);
                    bitField11_ = (bitField11_ & ~0x00400000);
                }
                result.businessConsoleTrialProducts_ = businessConsoleTrialProductsBuilder;
                // The offset becomes 11. driverUpdaterStatus is builder bitField11_ 0x800000 (bit
                // 375) and lands on message bitField11_ 0x1000 (bit 364).
                if (((from_bitField11_ & 0x00800000) == 0x00800000)) {
                    to_bitField11_ |= 0x00001000;
                }
                result.driverUpdaterStatus_ = driverUpdaterStatusBuilder;
                if (((from_bitField11_ & 0x01000000) == 0x01000000)) {
                    to_bitField11_ |= 0x00002000;
                }
                result.macCleanupLastDuplicateScan_ = macCleanupLastDuplicateScanBuilder;
                if (((from_bitField11_ & 0x02000000) == 0x02000000)) {
                    to_bitField11_ |= 0x00004000;
                }
                result.macCleanupDuplicateScanResults_ = macCleanupDuplicateScanResultsBuilder;
                if (((from_bitField11_ & 0x04000000) == 0x04000000)) {
                    to_bitField11_ |= 0x00008000;
                }
                result.macCleanupApplicationCaches_ = macCleanupApplicationCachesBuilder;
                if (((from_bitField11_ & 0x08000000) == 0x08000000)) {
                    to_bitField11_ |= 0x00010000;
                }
                result.macCleanupLogFiles_ = macCleanupLogFilesBuilder;
                if (((from_bitField11_ & 0x10000000) == 0x10000000)) {
                    to_bitField11_ |= 0x00020000;
                }
                result.macCleanupDownloads_ = macCleanupDownloadsBuilder;
                if (((from_bitField11_ & 0x20000000) == 0x20000000)) {
                    to_bitField11_ |= 0x00040000;
                }
                result.macCleanupTrash_ = macCleanupTrashBuilder;
                if (((from_bitField11_ & 0x40000000) == 0x40000000)) {
                    to_bitField11_ |= 0x00080000;
                }
                result.macCleanupXcodeTemporaries_ = macCleanupXcodeTemporariesBuilder;
                if (((from_bitField11_ & 0x80000000) == 0x80000000)) {
                    to_bitField11_ |= 0x00100000;
                }
                result.macCleanupExternalDriveJunk_ = macCleanupExternalDriveJunkBuilder;
                // Builder bitField12_ begins. driverUpdaterLicenseStatus is builder bit 384 and
                // goes to message bit 373 (bitField11_ 0x00200000).
                if (((from_bitField12_ & 0x00000001) == 0x00000001)) {
                    to_bitField11_ |= 0x00200000;
                }
                result.driverUpdaterLicenseStatus_ = driverUpdaterLicenseStatusBuilder;
                if (((from_bitField12_ & 0x00000002) == 0x00000002)) {
                    to_bitField11_ |= 0x00400000;
                }
                result.cleanupStatus_ = cleanupStatusBuilder;
                if (((from_bitField12_ & 0x00000004) == 0x00000004)) {
                    to_bitField11_ |= 0x00800000;
                }
                result.monitorName_ = monitorNameBuilder;
                if (((from_bitField12_ & 0x00000008) == 0x00000008)) {
                    to_bitField11_ |= 0x01000000;
                }
                result.ptsRiskySitesTrigger_ = ptsRiskySitesTriggerBuilder;
                if (((from_bitField12_ & 0x00000010) == 0x00000010)) {
                    to_bitField11_ |= 0x02000000;
                }
                result.secureBrowserInstalled_ = secureBrowserInstalledBuilder;
                if (((from_bitField12_ & 0x00000020) == 0x00000020)) {
                    to_bitField11_ |= 0x04000000;
                }
                result.junkPrograms_ = junkProgramsBuilder;
                if (((from_bitField12_ & 0x00000040) == 0x00000040)) {
                    to_bitField11_ |= 0x08000000;
                }
                result.pCHealthProblems_ = pCHealthProblemsBuilder;
                if (((from_bitField12_ & 0x00000080) == 0x00000080)) {
                    to_bitField11_ |= 0x10000000;
                }
                result.programsSlowingDown_ = programsSlowingDownBuilder;
                if (((from_bitField12_ & 0x00000100) == 0x00000100)) {
                    to_bitField11_ |= 0x20000000;
                }
                result.applicationType_ = applicationTypeBuilder;
                if (((from_bitField12_ & 0x00000200) == 0x00000200)) {
                    to_bitField11_ |= 0x40000000;
                }
                result.windowsSecurityCenterStatus_ = windowsSecurityCenterStatusBuilder;
                if (((from_bitField12_ & 0x00000400) == 0x00000400)) {
                    to_bitField11_ |= 0x80000000;
                }
                result.windowsSecurityCenterActive_ = windowsSecurityCenterActiveBuilder;
                // Message bitField12_ begins with numberOfSensitiveDataScanFiles: builder
                // bitField12_ 0x800 (bit 395) minus 11 gives bit 384.
                if (((from_bitField12_ & 0x00000800) == 0x00000800)) {
                    to_bitField12_ |= 0x00000001;
                }
                result.numberOfSensitiveDataScanFiles_ = numberOfSensitiveDataScanFilesBuilder;
                if (((from_bitField12_ & 0x00001000) == 0x00001000)) {
                    to_bitField12_ |= 0x00000002;
                }
                result.freeDiskSpace_ = freeDiskSpaceBuilder;
                if (((from_bitField12_ & 0x00002000) == 0x00002000)) {
                    to_bitField12_ |= 0x00000004;
                }
                result.triggeredByComponent_ = triggeredByComponentBuilder;
                if (((from_bitField12_ & 0x00004000) == 0x00004000)) {
                    to_bitField12_ |= 0x00000008;
                }
                result.secureBrowserInstallTime_ = secureBrowserInstallTimeBuilder;
                if (((from_bitField12_ & 0x00008000) == 0x00008000)) {
                    to_bitField12_ |= 0x00000010;
                }
                result.secureBrowserUninstallTime_ = secureBrowserUninstallTimeBuilder;
                if (((from_bitField12_ & 0x00010000) == 0x00010000)) {
                    to_bitField12_ |= 0x00000020;
                }
                result.uUID_ = uUIDBuilder;
                if (((from_bitField12_ & 0x00020000) == 0x00020000)) {
                    to_bitField12_ |= 0x00000040;
                }
                result.activeCampaigns_ = activeCampaignsBuilder;
                if (((from_bitField12_ & 0x00040000) == 0x00040000)) {
                    to_bitField12_ |= 0x00000080;
                }
                result.avgHardwareId_ = avgHardwareIdBuilder;
                if (((from_bitField12_ & 0x00080000) == 0x00080000)) {
                    to_bitField12_ |= 0x00000100;
                }
                result.activeTests_ = activeTestsBuilder;
                if (((from_bitField12_ & 0x00100000) == 0x00100000)) {
                    to_bitField12_ |= 0x00000200;
                }
                result.allowCaching_ = allowCachingBuilder;
                if (((from_bitField12_ & 0x00200000) == 0x00200000)) {
                    to_bitField12_ |= 0x00000400;
                }
                result.configurationId_ = configurationIdBuilder;
                if (((from_bitField12_ & 0x00400000) == 0x00400000)) {
                    to_bitField12_ |= 0x00000800;
                }
                result.applicationGuid_ = applicationGuidBuilder;
                if (((from_bitField12_ & 0x00800000) == 0x00800000)) {
                    to_bitField12_ |= 0x00001000;
                }
                result.campaignCategory_ = campaignCategoryBuilder;
                if (((from_bitField12_ & 0x01000000) == 0x01000000)) {
                    to_bitField12_ |= 0x00002000;
                }
                result.cleanupScanOnlyMode_ = cleanupScanOnlyModeBuilder;
                if (((from_bitField12_ & 0x02000000) == 0x02000000)) {
                    to_bitField12_ |= 0x00004000;
                }
                result.activePasswordsUser_ = activePasswordsUserBuilder;
                if (((from_bitField12_ & 0x04000000) == 0x04000000)) {
                    to_bitField12_ |= 0x00008000;
                }
                result.trackOffStatus_ = trackOffStatusBuilder;
                if (((from_bitField12_ & 0x08000000) == 0x08000000)) {
                    to_bitField12_ |= 0x00010000;
                }
                result.leakedBrowserPasswords_ = leakedBrowserPasswordsBuilder;
                if (((from_bitField12_ & 0x10000000) == 0x10000000)) {
                    to_bitField12_ |= 0x00020000;
                }
                result.gaCustomerId_ = gaCustomerIdBuilder;
                // Twelfth list field, flag at builder bitField12_ 0x20000000 (bit 413).
                // gaCustomerId at builder bit 412 is the last field on offset 11 and maps to
                // message bit 401.
                if (((bitField12_ & 0x20000000) == 0x20000000)) {
                    activeFeaturesBuilder = new com.google.protobuf.r(
                            activeFeaturesBuilder);
                    // As with licensingSchema, 0xdfffffff is ~0x20000000, so only this list's flag
                    // is cleared in the live word.
                    bitField12_ = (bitField12_ & 0xdfffffff);
                }
                result.activeFeatures_ = activeFeaturesBuilder;
                // The offset becomes 12. daysFromLastOffer is builder bitField12_ 0x40000000 (bit
                // 414) and lands on message bitField12_ 0x40000 (bit 402).
                if (((from_bitField12_ & 0x40000000) == 0x40000000)) {
                    to_bitField12_ |= 0x00040000;
                }
                result.daysFromLastOffer_ = daysFromLastOfferBuilder;
                if (((from_bitField12_ & 0x80000000) == 0x80000000)) {
                    to_bitField12_ |= 0x00080000;
                }
                result.windowsSecurityCenterInformation_ = windowsSecurityCenterInformationBuilder;
                // Builder bitField13_ begins. windowsSecurityCenterAvCategory is builder bit 416
                // and goes to message bit 404 (bitField12_ 0x100000).
                if (((from_bitField13_ & 0x00000001) == 0x00000001)) {
                    to_bitField12_ |= 0x00100000;
                }
                result.windowsSecurityCenterAvCategory_ = windowsSecurityCenterAvCategoryBuilder;
                if (((from_bitField13_ & 0x00000002) == 0x00000002)) {
                    to_bitField12_ |= 0x00200000;
                }
                result.windowsSecurityCenterAvCategoryValues_ = windowsSecurityCenterAvCategoryValuesBuilder;
                // Thirteenth and last list field, flag at builder bitField13_ 0x4 (bit 418). Every
                // scalar copied after it uses the final offset of 13.
                if (((bitField13_ & 0x00000004) == 0x00000004)) {
                    antivirusIDRecordsValuesBuilder = new com.google.protobuf.r(
                            antivirusIDRecordsValuesBuilder);
                    bitField13_ = (bitField13_ & ~0x00000004);
                }
                result.antivirusIDRecordsValues_ = antivirusIDRecordsValuesBuilder;
                // The offset becomes 13. antivirusIDRecords is builder bitField13_ 0x8 (bit 419)
                // and lands on message bitField12_ 0x400000 (bit 406).
                if (((from_bitField13_ & 0x00000008) == 0x00000008)) {
                    to_bitField12_ |= 0x00400000;
                }
                result.antivirusIDRecords_ = antivirusIDRecordsBuilder;
                if (((from_bitField13_ & 0x00000010) == 0x00000010)) {
                    to_bitField12_ |= 0x00800000;
                }
                result.vpnIDRecordsValues_ = vpnIDRecordsValuesBuilder;
                if (((from_bitField13_ & 0x00000020) == 0x00000020)) {
                    to_bitField12_ |= 0x01000000;
                }
                result.operatingSystemType_ = operatingSystemTypeBuilder;
                if (((from_bitField13_ & 0x00000040) == 0x00000040)) {
                    to_bitField12_ |= 0x02000000;
                }
                result.lastTipName_ = lastTipNameBuilder;
                if (((from_bitField13_ & 0x00000080) == 0x00000080)) {
                    to_bitField12_ |= 0x04000000;
                }
                result.installedProductsId_ = installedProductsIdBuilder;
                if (((from_bitField13_ & 0x00000100) == 0x00000100)) {
                    to_bitField12_ |= 0x08000000;
                }
                result.activeSegments_ = activeSegmentsBuilder;
                if (((from_bitField13_ & 0x00000200) == 0x00000200)) {
                    to_bitField12_ |= 0x10000000;
                }
                result.extensionGuid_ = extensionGuidBuilder;
                if (((from_bitField13_ & 0x00000400) == 0x00000400)) {
                    to_bitField12_ |= 0x20000000;
                }
                result.installationTimestamp_ = installationTimestampBuilder;
                if (((from_bitField13_ & 0x00000800) == 0x00000800)) {
                    to_bitField12_ |= 0x40000000;
                }
                result.cleanupBrowserName_ = cleanupBrowserNameBuilder;
                if (((from_bitField13_ & 0x00001000) == 0x00001000)) {
                    to_bitField12_ |= 0x80000000;
                }
                result.cleanupBrowserHistory_ = cleanupBrowserHistoryBuilder;
                // Message bitField13_ begins with cleanupTrackingCookies: builder bitField13_
                // 0x2000 (bit 429) minus 13 gives bit 416.
                if (((from_bitField13_ & 0x00002000) == 0x00002000)) {
                    to_bitField13_ |= 0x00000001;
                }
                result.cleanupTrackingCookies_ = cleanupTrackingCookiesBuilder;
                if (((from_bitField13_ & 0x00004000) == 0x00004000)) {
                    to_bitField13_ |= 0x00000002;
                }
                result.cleanupDownloadHistory_ = cleanupDownloadHistoryBuilder;
                if (((from_bitField13_ & 0x00008000) == 0x00008000)) {
                    to_bitField13_ |= 0x00000004;
                }
                result.cleanupOtherCookies_ = cleanupOtherCookiesBuilder;
                if (((from_bitField13_ & 0x00010000) == 0x00010000)) {
                    to_bitField13_ |= 0x00000008;
                }
                result.cleanupBrowserCache_ = cleanupBrowserCacheBuilder;
                if (((from_bitField13_ & 0x00020000) == 0x00020000)) {
                    to_bitField13_ |= 0x00000010;
                }
                result.cleanupSlowDownSeverity_ = cleanupSlowDownSeverityBuilder;
                if (((from_bitField13_ & 0x00040000) == 0x00040000)) {
                    to_bitField13_ |= 0x00000020;
                }
                // Although the name starts with is, this value is copied as whatever the builder
                // field holds (a long on the message side), and its presence bit bitField13_ 0x20
                // is set independently of that value.
                result.isThirdPartyOfferEnabled_ =
                        isThirdPartyOfferEnabledBuilder;
                if (((from_bitField13_ & 0x00080000) == 0x00080000)) {
                    to_bitField13_ |= 0x00000040;
                }
                result.isProductDevelopmentResearchEnabled_ =
                        isProductDevelopmentResearchEnabledBuilder;
                if (((from_bitField13_ & 0x00100000) == 0x00100000)) {
                    to_bitField13_ |= 0x00000080;
                }
                result.activeFireWall_ = activeFireWallBuilder;
                if (((from_bitField13_ & 0x00200000) == 0x00200000)) {
                    to_bitField13_ |= 0x00000100;
                }
                result.browsingHistoryInLastSixtyDays_ =
                        browsingHistoryInLastSixtyDaysBuilder;
                if (((from_bitField13_ & 0x00400000) == 0x00400000)) {
                    to_bitField13_ |= 0x00000200;
                }
                result.trackingCookiesInLastSixtyDays_ =
                        trackingCookiesInLastSixtyDaysBuilder;
                if (((from_bitField13_ & 0x00800000) == 0x00800000)) {
                    to_bitField13_ |= 0x00000400;
                }
                result.downloadHistoryInLastSixtyDays_ =
                        downloadHistoryInLastSixtyDaysBuilder;
                if (((from_bitField13_ & 0x01000000) == 0x01000000)) {
                    to_bitField13_ |= 0x00000800;
                }
                result.removedCacheInLastSixtyDays_ = removedCacheInLastSixtyDaysBuilder;
                if (((from_bitField13_ & 0x02000000) == 0x02000000)) {
                    to_bitField13_ |= 0x00001000;
                }
                result.slowingDownAppsInLastSixtyDays_ =
                        slowingDownAppsInLastSixtyDaysBuilder;
                if (((from_bitField13_ & 0x04000000) == 0x04000000)) {
                    to_bitField13_ |= 0x00002000;
                }
                result.pCHealthProblemsInLastSixtyDays_ =
                        pCHealthProblemsInLastSixtyDaysBuilder;
                if (((from_bitField13_ & 0x08000000) == 0x08000000)) {
                    to_bitField13_ |= 0x00004000;
                }
                result.brokenRegistryInLastSixtyDays_ =
                        brokenRegistryInLastSixtyDaysBuilder;
                if (((from_bitField13_ & 0x10000000) == 0x10000000)) {
                    to_bitField13_ |= 0x00008000;
                }
                result.systemJunkInLastSixtyDays_ = systemJunkInLastSixtyDaysBuilder;
                if (((from_bitField13_ & 0x20000000) == 0x20000000)) {
                    to_bitField13_ |= 0x00010000;
                }
                result.browsingHistoryInLastYear_ = browsingHistoryInLastYearBuilder;
                if (((from_bitField13_ & 0x40000000) == 0x40000000)) {
                    to_bitField13_ |= 0x00020000;
                }
                result.trackingCookiesInLastYear_ = trackingCookiesInLastYearBuilder;
                if (((from_bitField13_ & 0x80000000) == 0x80000000)) {
                    to_bitField13_ |= 0x00040000;
                }
                result.downloadHistoryInLastYear_ = downloadHistoryInLastYearBuilder;
                // Builder bitField14_ begins, the only builder word with no message word of the
                // same number. removedCacheInLastYear is builder bit 448 and goes to message bit
                // 435 (bitField13_ 0x80000).
                if (((from_bitField14_ & 0x00000001) == 0x00000001)) {
                    to_bitField13_ |= 0x00080000;
                }
                result.removedCacheInLastYear_ = removedCacheInLastYearBuilder;
                if (((from_bitField14_ & 0x00000002) == 0x00000002)) {
                    to_bitField13_ |= 0x00100000;
                }
                result.slowingDownAppsInLastYear_ = slowingDownAppsInLastYearBuilder;
                if (((from_bitField14_ & 0x00000004) == 0x00000004)) {
                    to_bitField13_ |= 0x00200000;
                }
                result.pCHealthProblemsInLastYear_ = pCHealthProblemsInLastYearBuilder;
                if (((from_bitField14_ & 0x00000008) == 0x00000008)) {
                    to_bitField13_ |= 0x00400000;
                }
                result.brokenRegistryInLastYear_ = brokenRegistryInLastYearBuilder;
                if (((from_bitField14_ & 0x00000010) == 0x00000010)) {
                    to_bitField13_ |= 0x00800000;
                }
                result.systemJunkInLastYear_ = systemJunkInLastYearBuilder;
                if (((from_bitField14_ & 0x00000020) == 0x00000020)) {
                    to_bitField13_ |= 0x01000000;
                }
                result.highlySlowingDownAppsInLastSixtyDays_ =
                        highlySlowingDownAppsInLastSixtyDaysBuilder;
                if (((from_bitField14_ & 0x00000040) == 0x00000040)) {
                    to_bitField13_ |= 0x02000000;
                }
                result.highlySlowingDownAppsInLastYear_ =
                        highlySlowingDownAppsInLastYearBuilder;
                if (((from_bitField14_ & 0x00000080) == 0x00000080)) {
                    to_bitField13_ |= 0x04000000;
                }
                result.cleanupAppName_ = cleanupAppNameBuilder;
                if (((from_bitField14_ & 0x00000100) == 0x00000100)) {
                    to_bitField13_ |= 0x08000000;
                }
                result.timeSinceLastCrossOfferMesage_ =
                        timeSinceLastCrossOfferMesageBuilder;
                // Last presence test: builder bitField14_ 0x200 (bit 457) gives message
                // bitField13_ 0x10000000 (bit 444). Builder bitField14_ bits above 0x200 are never
                // read here.
                if (((from_bitField14_ & 0x00000200) == 0x00000200)) {
                    to_bitField13_ |= 0x10000000;
                }
                // Final value copy; like all the others it happens even when the presence bit
                // above was left clear.
                result.numberOfGeekApps_ = numberOfGeekAppsBuilder;
                // Packed words are stored only after every value has been copied, replacing
                // whatever the builder-taking constructor left in them. Any message bit whose
                // builder bit was clear in the snapshot ends up zero.
                result.bitField0_ = to_bitField0_;
                result.bitField1_ = to_bitField1_;
                result.bitField2_ = to_bitField2_;
                result.bitField3_ = to_bitField3_;
                result.bitField4_ = to_bitField4_;
                result.bitField5_ = to_bitField5_;
                result.bitField6_ = to_bitField6_;
                result.bitField7_ = to_bitField7_;
                result.bitField8_ = to_bitField8_;
                result.bitField9_ = to_bitField9_;
                result.bitField10_ = to_bitField10_;
                result.bitField11_ = to_bitField11_;
                result.bitField12_ = to_bitField12_;
                result.bitField13_ = to_bitField13_;
                // The result is returned without any isInitialized check; only build adds that
                // check. The caller now shares every wrapped list with this builder.
                return result;
            }

            /**
             * Reports the shared default message through ProductStatus.getDefaultInstance,
             * independent of anything staged in this builder.
             */
            @Override
            public ProductStatus getDefaultInstanceForType() {
                return ProductStatus.getDefaultInstance();
            }
        }
    }
}
