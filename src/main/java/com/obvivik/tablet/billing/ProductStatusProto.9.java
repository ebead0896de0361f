/*
 * Computes the serialized size of the ProductStatus message once and caches it. getSerializedSize
 * walks fourteen int presence words, bitField0_ through bitField13_, bit by bit in a fixed order.
 * For every set bit it adds the result of a CodedOutputStream call that takes a number, rising
 * from 1 to 679, together with the matching value. Repeated lists carry no presence bit: loops
 * placed between the checks add their element sums whenever a list is non-empty, and two of them
 * also record a sub-total in a memo field of their own. All values and presence bits must be final
 * before the first call, because nothing here resets the cached total.
 */
package com.obvivik.tablet.billing;

import com.google.protobuf.CodedOutputStream;

// Serialized-size calculation of the nested ProductStatus message. The remaining members of
// these classes (bit fields 0 to 8, most field values and their getters) are declared in other parts.
public final class ProductStatusProto {
    public static final class ProductStatus extends com.google.protobuf.g implements ProductStatusOrBuilder {
        /**
         * A single shared instance, built once when the class is initialized and never reassigned
         * because the field is static final. Every reader gets the same object, so the sizes
         * cached in its memo fields are shared by all of them.
         */
        private static final ProductStatus defaultInstance = new ProductStatus(true);
        /**
         * Starts at -1 and is written only by getSerializedSize, on the call that computes the
         * total. It receives the oSVersion element sum alone, without the extra 1 and the f term
         * on that sum that the total also gains. With three elements whose f results are 1, 1 and
         * 2, this field holds 4 while the total grows by 4, 1 and f(4).
         */
        private int oSVersionMemoizedSerializedSize = -1;
        /**
         * Plays the same role as the oSVersion memo, for the flashVersion_ list. It keeps only the
         * element sum, while the total also receives a fixed 2 and the f term on that sum when the
         * list is non-empty. An empty list stores 0 here.
         */
        private int flashVersionMemoizedSerializedSize = -1;
        /**
         * Cache of the whole total, where -1 means not yet computed. Any other value is returned
         * as is, including 0 for an instance with no bits set and no list entries. For that reason
         * the fields feeding the sum must not change after the first call.
         */
        private int memoizedSerializedSize = -1;
        /**
         * Tenth presence word. Each bit, counted from the low end, gates one value in order: bit 0
         * gates avgUpgrade_ with 474, and bit 31 gates aavExpirationDate_ with 510. A value whose
         * bit is clear adds nothing, even when it holds non-zero data.
         */
        private int bitField9_;
        /**
         * Eleventh presence word, gating the entries numbered 511 through 546. Its bit 0 continues
         * the aav group that begins in bitField9_, so that group straddles the word boundary.
         */
        private int bitField10_;
        /**
         * Twelfth presence word, covering 547 through 593. Its checks are interrupted by the
         * businessConsoleTrialProducts_ list, which has no bit of its own.
         */
        private int bitField11_;
        /**
         * Thirteenth presence word, covering 595 through 645. The activeFeatures_ and
         * antivirusIDRecordsValues_ lists are summed between its checks.
         */
        private int bitField12_;
        /**
         * Last presence word. Only bits 0 through 28 are tested, ending with numberOfGeekApps_
         * under mask 268435456, so bits 29, 30 and 31 never affect the size here.
         */
        private int bitField13_;
        /**
         * Included under bit 3 of bitField3_ (mask 8) with 106. The checks just before it use 102,
         * 103 and 104, so 105 appears nowhere in the sum.
         */
        private long customerId_;
        /**
         * zenDeviceCountMac_ through zenProductsRegistredToZenCount_ sit in bitField9_ bits 4, 5
         * and 6 (masks 16, 32 and 64) with 483, 484 and 485. Like the other longs, they are passed
         * to the e call.
         */
        private long zenDeviceCountMac_;
        private long zenDeviceCountAnd_;
        private long zenProductsRegistredToZenCount_;
        /**
         * The zen day and limit counts are gated by bitField9_ masks 8192 and 16384 with 492 and
         * 493. They come right after the run of zen getter terms handled by the b call.
         */
        private long zenDaysAfterInstallation_;
        private long zenFrequencyLimit_;
        /**
         * Booleans such as this one are passed straight to the b call, while the long fields go
         * through the e call. bavAppState_ is gated by bitField9_ mask 131072 with 496.
         */
        private boolean bavAppState_;
        /**
         * bavDaysLicToExpire_ is gated by mask 1048576 with 499. The bav version, build and id
         * longs follow under masks 4194304 through 33554432 with 501 to 504, and a getter term at
         * 500 sits between them.
         */
        private long bavDaysLicToExpire_;
        private long bavVersionPrimary_;
        private long bavVersionSecondary_;
        private long bavBuildNumber_;
        private long bavId_;
        /**
         * aavAppState_ uses bitField9_ mask 67108864 with 505 and, like the other booleans, goes
         * through the b call.
         */
        private boolean aavAppState_;
        /**
         * aavInstalldDate_ and aavExpirationDate_ take the last two bits of bitField9_: masks
         * 1073741824 and Integer.MIN_VALUE, for 509 and 510. The next four aav longs continue at
         * bits 0 to 3 of bitField10_ with 511 to 514, so a bit set in the wrong word would count a
         * different value.
         */
        private long aavInstalldDate_;
        private long aavExpirationDate_;
        private long aavDaysAfterInstallation_;
        private long aavDaysLicToExpire_;
        private long aavDaysLicToDeath_;
        private long aavSourceID_;
        /**
         * tuAppState_ and the tu longs that follow are gated by bitField10_. The boolean uses mask
         * 32 with 516, and the dates and counts use masks 512 through 8192 with 520 to 524.
         */
        private boolean tuAppState_;
        private long tuInstallDate_;
        private long tuExpirationDate_;
        private long tuDaysAfterInstallation_;
        private long tuDaysLicToExpire_;
        private long tuSourceId_;
        /**
         * The six wtu booleans occupy consecutive bitField10_ bits 15 to 20 (masks 32768 to
         * 1048576) with 526 to 531. Each one is passed to the b call.
         */
        private boolean wtuAppState_;
        private boolean wtuGlobal_;
        private boolean wtuSiteSafety_;
        private boolean wtuDoNotTrack_;
        private boolean wtuBrowserCleaner_;
        private boolean wtuSecureSearch_;
        /**
         * vpnAppState_ and slvpnAppState_ follow at masks 2097152 and 4194304 with 532 and 533.
         * The numbers 534 and 535 appear in no check.
         */
        private boolean vpnAppState_;
        private boolean slvpnAppState_;
        /**
         * The boolean here is gated by bitField10_ mask 16777216 with 538. slvpnIsConnected_,
         * slvpnDaysLicToExpire_ and slvpnLicRenewal_ sit at masks 67108864, 134217728 and
         * 268435456 with 541 to 543.
         */
        private boolean isItunesInstalled_;
        private boolean slvpnIsConnected_;
        private long slvpnDaysLicToExpire_;
        private boolean slvpnLicRenewal_;
        /**
         * secureLineInstalled_ is a long, gated by bitField10_ mask 536870912 with 544. It
         * therefore goes through the e call, even though the neighbouring slvpn flags are
         * booleans.
         */
        private long secureLineInstalled_;
        /**
         * avRiskySitesTrigger_ through hijackedDNS_ use bitField11_ masks 2 to 32 with 554 to 558.
         * The numbers 548 to 553 are not used.
         */
        private long avRiskySitesTrigger_;
        private long webCameraInstalled_;
        private long webCameraStarted_;
        private long webCameraUsedMinutes_;
        private long hijackedDNS_;
        /**
         * The three scan counters sit at bitField11_ masks 128, 256 and 512 with 560 to 562. They
         * follow a getter term at 559.
         */
        private long numberOfLaunchedSmartScans_;
        private long numberOfDisplayedPerformanceScans_;
        private long numberOfDisplayedDataSensitiveScans_;
        /**
         * The two businessConsole longs use masks 1024 and 2048 with 563 and 564. The
         * businessConsoleTrialProducts_ list is summed right after them.
         */
        private long businessConsoleType_;
        private long businessConsoleReseller_;
        /**
         * A list with no presence bit. getSerializedSize walks it by index with size() and c, then
         * adds each b result plus 2 per entry. An empty list adds nothing, and five entries add
         * their sum plus 10.
         */
        private com.google.protobuf.k businessConsoleTrialProducts_;
        /**
         * The eight macCleanup longs take bitField11_ masks 8192 through 1048576 with 569 to 576.
         * They come after the getDriverUpdaterStatus check at 568.
         */
        private long macCleanupLastDuplicateScan_;
        private long macCleanupDuplicateScanResults_;
        private long macCleanupApplicationCaches_;
        private long macCleanupLogFiles_;
        private long macCleanupDownloads_;
        private long macCleanupTrash_;
        private long macCleanupXcodeTemporaries_;
        private long macCleanupExternalDriveJunk_;
        /**
         * driverUpdaterLicenseStatus_ and cleanupStatus_ use masks 2097152 and 4194304 with 577
         * and 578.
         */
        private long driverUpdaterLicenseStatus_;
        private long cleanupStatus_;
        /**
         * ptsRiskySitesTrigger_ and secureBrowserInstalled_ use masks 16777216 and 33554432 with
         * 580 and 581. The next value, junkPrograms_, jumps to 587.
         */
        private long ptsRiskySitesTrigger_;
        private long secureBrowserInstalled_;
        /**
         * junkPrograms_, pCHealthProblems_ and programsSlowingDown_ use masks 67108864 to
         * 268435456 with 587 to 589. applicationType_ follows at mask 536870912 with 591, skipping
         * 590.
         */
        private long junkPrograms_;
        private long pCHealthProblems_;
        private long programsSlowingDown_;
        private long applicationType_;
        /**
         * The first five longs of bitField12_, from numberOfSensitiveDataScanFiles_ to
         * secureBrowserUninstallTime_, take bits 0 to 4 with 595 to 597, 599 and 600. The number
         * 598 is skipped.
         */
        private long numberOfSensitiveDataScanFiles_;
        private long freeDiskSpace_;
        private long triggeredByComponent_;
        private long secureBrowserInstallTime_;
        private long secureBrowserUninstallTime_;
        /**
         * allowCaching_ is a boolean gated by bitField12_ mask 512 with 606 and passed to the b
         * call.
         */
        private boolean allowCaching_;
        /**
         * configurationId_ uses mask 1024 with 607, and cleanupScanOnlyMode_ uses mask 8192 with
         * 610. activePasswordsUser_, trackOffStatus_ and leakedBrowserPasswords_ follow at masks
         * 16384 to 65536 with 621 to 623.
         */
        private long configurationId_;
        private long cleanupScanOnlyMode_;
        private long activePasswordsUser_;
        private long trackOffStatus_;
        private long leakedBrowserPasswords_;
        /**
         * A list with no bit of its own, summed between the getGaCustomerId check and
         * daysFromLastOffer_. Each entry adds its b result plus 2.
         */
        private com.google.protobuf.k activeFeatures_;
        /**
         * daysFromLastOffer_ uses bitField12_ mask 262144 with 629.
         */
        private long daysFromLastOffer_;
        /**
         * A list summed just before the getAntivirusIDRecords check, where each entry adds its b
         * result plus 2. It is counted by length, not by a bit, so clearing presence bits never
         * removes it from the size.
         */
        private com.google.protobuf.k antivirusIDRecordsValues_;
        /**
         * operatingSystemType_, installedProductsId_ and installationTimestamp_ use bitField12_
         * masks 16777216, 67108864 and 536870912 with 636, 638 and 643.
         */
        private long operatingSystemType_;
        private long installedProductsId_;
        private long installationTimestamp_;
        /**
         * cleanupBrowserHistory_ takes the sign bit of bitField12_ (Integer.MIN_VALUE) with 645.
         * The next four cleanup longs continue at bits 0 to 3 of bitField13_ with 646 to 649, so
         * the group crosses a word boundary.
         */
        private long cleanupBrowserHistory_;
        private long cleanupTrackingCookies_;
        private long cleanupDownloadHistory_;
        private long cleanupOtherCookies_;
        private long cleanupBrowserCache_;
        /**
         * cleanupSlowDownSeverity_ and the two enabled-flag longs use bitField13_ masks 16, 32 and
         * 64 with 650 to 652.
         */
        private long cleanupSlowDownSeverity_;
        private long isThirdPartyOfferEnabled_;
        private long isProductDevelopmentResearchEnabled_;
        /**
         * The eight sixty-day counters take bitField13_ bits 8 to 15 (masks 256 to 32768) with 654
         * to 661. They come after getActiveFireWall at 653.
         */
        private long browsingHistoryInLastSixtyDays_;
        private long trackingCookiesInLastSixtyDays_;
        private long downloadHistoryInLastSixtyDays_;
        private long removedCacheInLastSixtyDays_;
        private long slowingDownAppsInLastSixtyDays_;
        private long pCHealthProblemsInLastSixtyDays_;
        private long brokenRegistryInLastSixtyDays_;
        private long systemJunkInLastSixtyDays_;
        /**
         * The eight last-year counters take bits 16 to 23 (masks 65536 to 8388608) with 662 to
         * 669. They run in the same order as the sixty-day group.
         */
        private long browsingHistoryInLastYear_;
        private long trackingCookiesInLastYear_;
        private long downloadHistoryInLastYear_;
        private long removedCacheInLastYear_;
        private long slowingDownAppsInLastYear_;
        private long pCHealthProblemsInLastYear_;
        private long brokenRegistryInLastYear_;
        private long systemJunkInLastYear_;
        /**
         * The two highly-slowing counters use bits 24 and 25 with 670 and 671.
         */
        private long highlySlowingDownAppsInLastSixtyDays_;
        private long highlySlowingDownAppsInLastYear_;
        /**
         * timeSinceLastCrossOfferMesage_ and numberOfGeekApps_ use masks 134217728 and 268435456
         * with 675 and 679. The value 679 is the highest number passed anywhere in the sum.
         */
        private long timeSinceLastCrossOfferMesage_;
        private long numberOfGeekApps_;

        /**
         * Returns the cached total when one exists. Otherwise it sums, in a fixed order, one
         * CodedOutputStream term per set presence bit and one block per repeated list, then caches
         * and returns the result. Bit n of a word is tested with mask 2^n, and bit 31 with
         * Integer.MIN_VALUE. Values read directly go mostly through e, while getter results and
         * booleans go through b. Example: with only bitField0_ bit 0 set and every list empty, the
         * result is the e term for 1 and product_, and later calls return it at once.
         */
        @Override
        public int getSerializedSize() {
            // Reads the cache once into i, which is then reused as the running total for the sum
            // below.
            int i = this.memoizedSerializedSize;
            // -1 is the only sentinel. A cached 0 from an empty instance still returns early, so
            // repeated calls never walk the checks again.
            if (i != -1) {
                return i;
            }
            // Resets i from -1. Without this the sum would start one short.
            i = 0;
            // Bit 0 of bitField0_. This first term is assigned as 0 plus the call rather than
            // added, which matches += only because i was just zeroed. Any term inserted above it
            // would be overwritten.
            if ((this.bitField0_ & 1) == 1) {
                i = 0 + CodedOutputStream.e(1, this.product_);
            }
            // Each later check doubles the mask: bit 1 is 2, bit 2 is 4 and bit 3 is 8. The number
            // passed first rises with each check but is not tied to the bit, so each must stay
            // paired with its own value.
            if ((this.bitField0_ & 2) == 2) {
                i += CodedOutputStream.e(2, this.productVersionPrimary_);
            }
            if ((this.bitField0_ & 4) == 4) {
                i += CodedOutputStream.e(3, this.productVersionSecondary_);
            }
            if ((this.bitField0_ & 8) == 8) {
                i += CodedOutputStream.e(4, this.productBuildNumber_);
            }
            // i2 is a scratch sum, reused for every list below and reset before each one. This
            // loop reads buildName_ through size() and the indexed c call.
            int i2 = 0;
            for (int i3 = 0; i3 < this.buildName_.size(); i3++) {
                i2 += CodedOutputStream.b(this.buildName_.c(i3));
            }
            // Adds the element sum plus 1 per entry, with the count taken from getBuildName()
            // rather than buildName_, so both must report the same size. Three entries whose b
            // results are 4, 5 and 6 add 15 + 3 = 18, and an empty list adds 0. Every later list
            // uses 2 per entry, not 1.
            i = (i + i2) + (getBuildName().size() * 1);
            // Bit 4 (mask 16) pairs with 6. No presence check uses 5, and the buildName loop sits
            // between 4 and 6 in the order.
            if ((this.bitField0_ & 16) == 16) {
                i += CodedOutputStream.e(6, this.licensesCount_);
            }
            if ((this.bitField0_ & 32) == 32) {
                i += CodedOutputStream.e(7, this.licenseSubscriptionLength_);
            }
            if ((this.bitField0_ & 64) == 64) {
                i += CodedOutputStream.e(8, this.licensingStage_);
            }
            if ((this.bitField0_ & 128) == 128) {
                i += CodedOutputStream.e(9, this.remainingDaysUntilExpiration_);
            }
            // From bit 8 on, some entries pass a getter result to the b call instead of a field to
            // the e call. The choice is fixed per entry and must match the kind of value.
            if ((this.bitField0_ & 256) == 256) {
                i += CodedOutputStream.b(10, getProgramLanguageIsoCode());
            }
            if ((this.bitField0_ & 512) == 512) {
                i += CodedOutputStream.b(11, getOsRegionalSettings());
            }
            // This reset is needed because i2 still holds the buildName sum, which was already
            // added; carrying it over would count it twice.
            i2 = 0;
            // Each element is unboxed with intValue(), so a null element would throw
            // NullPointerException here. The list must therefore hold only non-null values.
            for (int i4 = 0; i4 < this.oSVersion_.size(); i4++) {
                i2 += CodedOutputStream.f(this.oSVersion_.get(i4).intValue());
            }
            // The element sum is added unconditionally; for an empty list it is 0.
            i += i2;
            // Only a non-empty list adds the fixed 1 and the f term on the element sum. With
            // elements summing to 4 the total grows by 4 + 1 + f(4), while an empty list costs
            // nothing beyond its zero sum.
            if (!getOsVersion().isEmpty()) {
                i += 1;
                i += CodedOutputStream.f(i2);
            }
            // Stores the element sum alone, excluding the extra 1 and f term just added to i. It
            // is written only on the computing path, so it stays -1 if the total was never
            // computed.
            this.oSVersionMemoizedSerializedSize = i2;
            // Bit 10 (mask 1024) pairs with 13. The number 12 is absent from the presence checks,
            // and the oSVersion block sits between 11 and 13.
            if ((this.bitField0_ & 1024) == 1024) {
                i += CodedOutputStream.e(13, this.screenResolutionWidth_);
            }
            if ((this.bitField0_ & 2048) == 2048) {
                i += CodedOutputStream.e(14, this.screenResolutionHeight_);
            }
            if ((this.bitField0_ & 4096) == 4096) {
                i += CodedOutputStream.e(15, this.element_);
            }
            if ((this.bitField0_ & 8192) == 8192) {
                // Bit 13 (mask 8192) pairs with 16 and a getter result. Like every getter term, it
                // depends on what the getter returns when the total is first computed.
                i += CodedOutputStream.b(16, getIsChromeInstalledByProduct());
            }
            if ((this.bitField0_ & 16384) == 16384) {
                i += CodedOutputStream.e(17, this.installationAge_);
            }
            if ((this.bitField0_ & 32768) == 32768) {
                i += CodedOutputStream.e(18, this.virusesCount_);
            }
            if ((this.bitField0_ & 65536) == 65536) {
                i += CodedOutputStream.e(19, this.webshieldVirusesCount_);
            }
            if ((this.bitField0_ & 131072) == 131072) {
                i += CodedOutputStream.e(20, this.onDemandScansCount_);
            }
            if ((this.bitField0_ & 262144) == 262144) {
                i += CodedOutputStream.e(21, this.trialPeriodLength_);
            }
            if ((this.bitField0_ & 524288) == 524288) {
                i += CodedOutputStream.e(22, this.programLanguage_);
            }
            if ((this.bitField0_ & 1048576) == 1048576) {
                // Bits 20 to 31 of bitField0_ mix getter b terms (23, 25, 26, 29 to 31 and 33)
                // with field e terms. Their order follows the rising number, not the kind of term.
                i += CodedOutputStream.b(23, getLicenseNumber());
            }
            if ((this.bitField0_ & 2097152) == 2097152) {
                i += CodedOutputStream.e(24, this.creditAlertId_);
            }
            if ((this.bitField0_ & 4194304) == 4194304) {
                i += CodedOutputStream.b(25, getCreditMonitor());
            }
            if ((this.bitField0_ & 8388608) == 8388608) {
                i += CodedOutputStream.b(26, getUserEmail());
            }
            if ((this.bitField0_ & 16777216) == 16777216) {
                i += CodedOutputStream.e(27, this.isConnectedToManagedConsole_);
            }
            if ((this.bitField0_ & 33554432) == 33554432) {
                i += CodedOutputStream.e(28, this.expiringLincensesCount_);
            }
            if ((this.bitField0_ & 67108864) == 67108864) {
                i += CodedOutputStream.b(29, getVirusName());
            }
            if ((this.bitField0_ & 134217728) == 134217728) {
                i += CodedOutputStream.b(30, getProcessName());
            }
            if ((this.bitField0_ & 268435456) == 268435456) {
                i += CodedOutputStream.b(31, getBlockedObject());
            }
            if ((this.bitField0_ & 536870912) == 536870912) {
                i += CodedOutputStream.e(32, this.licenseType_);
            }
            if ((this.bitField0_ & 1073741824) == 1073741824) {
                i += CodedOutputStream.b(33, getWifiNetworkName());
            }
            // Bit 31 uses Integer.MIN_VALUE because 2^31 = 2147483648 exceeds the int range, so
            // the mask is the sign bit. A word equal to -2147483648 passes only this check within
            // bitField0_.
            if ((this.bitField0_ & Integer.MIN_VALUE) == Integer.MIN_VALUE) {
                i += CodedOutputStream.e(34, this.actionType_);
            }
            // Reset before the flashVersion_ loop, so the oSVersion sum, already added and stored,
            // is not counted again.
            i2 = 0;
            // The same unboxing loop as for oSVersion: every element must be non-null, and the f
            // results are summed in list order.
            for (int i5 = 0; i5 < this.flashVersion_.size(); i5++) {
                i2 += CodedOutputStream.f(this.flashVersion_.get(i5).intValue());
            }
            i += i2;
            // Like the oSVersion block, but with a fixed 2 instead of 1 when the list is
            // non-empty. Elements summing to 7 add 7 + 2 + f(7).
            if (!getFlashVersion().isEmpty()) {
                i += 2;
                i += CodedOutputStream.f(i2);
            }
            // Written after the extras have been added to i, yet it receives only the element sum;
            // it is 0 when the list is empty.
            this.flashVersionMemoizedSerializedSize = i2;
            // First check of bitField1_: bit 0 pairs with 36, after the flashVersion block that
            // sits between 34 and 36.
            if ((this.bitField1_ & 1) == 1) {
                i += CodedOutputStream.e(36, this.creditAlertStatus_);
            }
            if ((this.bitField1_ & 2) == 2) {
                i += CodedOutputStream.b(37, getBuildId());
            }
            if ((this.bitField1_ & 4) == 4) {
                i += CodedOutputStream.e(38, this.scannedFilesCount_);
            }
            if ((this.bitField1_ & 8) == 8) {
                i += CodedOutputStream.e(39, this.infectedFilesCount_);
            }
            if ((this.bitField1_ & 16) == 16) {
                i += CodedOutputStream.e(40, this.scannedMailsCount_);
            }
            if ((this.bitField1_ & 32) == 32) {
                i += CodedOutputStream.e(41, this.infectedMailsCount_);
            }
            if ((this.bitField1_ & 64) == 64) {
                i += CodedOutputStream.e(42, this.scannedWebsitesCount_);
            }
            if ((this.bitField1_ & 128) == 128) {
                i += CodedOutputStream.e(43, this.infectedWebsitesCount_);
            }
            // Bits 0 to 15 of bitField1_ are mostly values passed to the e call, running without a
            // gap from 36 to 51.
            if ((this.bitField1_ & 256) == 256) {
                i += CodedOutputStream.e(44, this.isMonthlyReportActive_);
            }
            if ((this.bitField1_ & 512) == 512) {
                i += CodedOutputStream.e(45, this.onDemandScannedFilesCount_);
            }
            if ((this.bitField1_ & 1024) == 1024) {
                i += CodedOutputStream.e(46, this.onDemandInfectedFilesCount_);
            }
            if ((this.bitField1_ & 2048) == 2048) {
                i += CodedOutputStream.e(47, this.sizeOfScannedFiles_);
            }
            if ((this.bitField1_ & 4096) == 4096) {
                i += CodedOutputStream.b(48, getUserGroupId());
            }
            if ((this.bitField1_ & 8192) == 8192) {
                i += CodedOutputStream.b(49, getRedirectUrl());
            }
            if ((this.bitField1_ & 16384) == 16384) {
                i += CodedOutputStream.e(50, this.softTrialExpirationDate_);
            }
            if ((this.bitField1_ & 32768) == 32768) {
                i += CodedOutputStream.e(51, this.softTrialSwitchDate_);
            }
            // Bit 16 (mask 65536) pairs with 52. From bit 17 on, getter terms for the b call
            // become common.
            if ((this.bitField1_ & 65536) == 65536) {
                i += CodedOutputStream.e(52, this.avastAccountStatus_);
            }
            if ((this.bitField1_ & 131072) == 131072) {
                i += CodedOutputStream.b(53, getAccountEmail());
            }
            if ((this.bitField1_ & 262144) == 262144) {
                i += CodedOutputStream.b(54, getAccountMachineId());
            }
            if ((this.bitField1_ & 524288) == 524288) {
                i += CodedOutputStream.b(55, getComputerName());
            }
            if ((this.bitField1_ & 1048576) == 1048576) {
                i += CodedOutputStream.e(56, this.resellerId_);
            }
            if ((this.bitField1_ & 2097152) == 2097152) {
                i += CodedOutputStream.b(57, getHardwareGuid());
            }
            if ((this.bitField1_ & 4194304) == 4194304) {
                i += CodedOutputStream.b(58, getRegistrationGuid());
            }
            if ((this.bitField1_ & 8388608) == 8388608) {
                i += CodedOutputStream.e(59, this.affinityBrandingId_);
            }
            if ((this.bitField1_ & 16777216) == 16777216) {
                i += CodedOutputStream.b(60, getOtherProducts());
            }
            if ((this.bitField1_ & 33554432) == 33554432) {
                i += CodedOutputStream.b(61, getSessionId());
            }
            if ((this.bitField1_ & 67108864) == 67108864) {
                i += CodedOutputStream.b(62, getRamSize());
            }
            if ((this.bitField1_ & 134217728) == 134217728) {
                i += CodedOutputStream.b(63, getCpuRating());
            }
            if ((this.bitField1_ & 268435456) == 268435456) {
                i += CodedOutputStream.b(64, getWindowsExperienceIndex());
            }
            if ((this.bitField1_ & 536870912) == 536870912) {
                i += CodedOutputStream.b(65, getActiveDirectoryPCsCount());
            }
            if ((this.bitField1_ & 1073741824) == 1073741824) {
                i += CodedOutputStream.b(66, getFranceBussinessRegistrationType());
            }
            // Sign bit of bitField1_, with 67. A full word holds 32 entries, and the next entry
            // begins at bit 0 of the following word.
            if ((this.bitField1_ & Integer.MIN_VALUE) == Integer.MIN_VALUE) {
                i += CodedOutputStream.e(67, this.softTrialInstallationSource_);
            }
            // bitField2_ bit 0 pairs with 68.
            if ((this.bitField2_ & 1) == 1) {
                i += CodedOutputStream.e(68, this.installationDiscId_);
            }
            if ((this.bitField2_ & 2) == 2) {
                i += CodedOutputStream.b(69, getSecureLineLicenseId());
            }
            if ((this.bitField2_ & 4) == 4) {
                i += CodedOutputStream.e(70, this.secureLineLicenseStatus_);
            }
            if ((this.bitField2_ & 8) == 8) {
                i += CodedOutputStream.e(71, this.secureLineExpirationDaysRemaining_);
            }
            if ((this.bitField2_ & 16) == 16) {
                i += CodedOutputStream.e(72, this.secureLineLicenseType_);
            }
            if ((this.bitField2_ & 32) == 32) {
                i += CodedOutputStream.e(73, this.secureLineConnectionStatus_);
            }
            // Bit 6 (mask 64) pairs with 75, skipping 74. From here the number drifts further from
            // the bit position, so neither can be derived from the other.
            if ((this.bitField2_ & 64) == 64) {
                i += CodedOutputStream.b(75, getInterstitialId());
            }
            if ((this.bitField2_ & 128) == 128) {
                i += CodedOutputStream.b(76, getActivationCodeStatus());
            }
            if ((this.bitField2_ & 256) == 256) {
                i += CodedOutputStream.b(77, getRedirectRefreshCode());
            }
            if ((this.bitField2_ & 512) == 512) {
                i += CodedOutputStream.b(78, getGeoIp());
            }
            if ((this.bitField2_ & 1024) == 1024) {
                i += CodedOutputStream.b(79, getTimezone());
            }
            if ((this.bitField2_ & 2048) == 2048) {
                i += CodedOutputStream.e(80, this.isChromeInstalled_);
            }
            if ((this.bitField2_ & 4096) == 4096) {
                i += CodedOutputStream.e(81, this.gfBloatwareCount_);
            }
            if ((this.bitField2_ & 8192) == 8192) {
                i += CodedOutputStream.e(82, this.gfServicesToDisableCount_);
            }
            if ((this.bitField2_ & 16384) == 16384) {
                i += CodedOutputStream.e(83, this.gfToolbarsToRemoveCount_);
            }
            if ((this.bitField2_ & 32768) == 32768) {
                i += CodedOutputStream.e(84, this.gfPerformanceTweaksCount_);
            }
            if ((this.bitField2_ & 65536) == 65536) {
                i += CodedOutputStream.e(85, this.gfSpaceToBeFreed_);
            }
            if ((this.bitField2_ & 131072) == 131072) {
                i += CodedOutputStream.e(86, this.gfPerformanceKarmaGained_);
            }
            // Bit 18 (mask 262144) pairs with 88; the number 87 does not appear.
            if ((this.bitField2_ & 262144) == 262144) {
                i += CodedOutputStream.e(88, this.gfExpirationDate_);
            }
            if ((this.bitField2_ & 524288) == 524288) {
                i += CodedOutputStream.b(89, getGrimeFighterId());
            }
            if ((this.bitField2_ & 1048576) == 1048576) {
                i += CodedOutputStream.e(90, this.gfPurchasedScansCount_);
            }
            if ((this.bitField2_ & 2097152) == 2097152) {
                i += CodedOutputStream.b(91, getGfLicenseType());
            }
            if ((this.bitField2_ & 4194304) == 4194304) {
                i += CodedOutputStream.e(92, this.isGfFreeScanAvailable_);
            }
            if ((this.bitField2_ & 8388608) == 8388608) {
                i += CodedOutputStream.b(93, getGfToken());
            }
            if ((this.bitField2_ & 16777216) == 16777216) {
                i += CodedOutputStream.e(94, this.gfRemainingScans_);
            }
            if ((this.bitField2_ & 33554432) == 33554432) {
                i += CodedOutputStream.e(95, this.isGfCleanSuccessfull_);
            }
            if ((this.bitField2_ & 67108864) == 67108864) {
                i += CodedOutputStream.e(96, this.gfErrorCode_);
            }
            if ((this.bitField2_ & 134217728) == 134217728) {
                i += CodedOutputStream.e(97, this.gfAutoRenewalType_);
            }
            if ((this.bitField2_ & 268435456) == 268435456) {
                i += CodedOutputStream.e(98, this.gfTutorialPageId_);
            }
            if ((this.bitField2_ & 536870912) == 536870912) {
                i += CodedOutputStream.b(99, getBclSearchProviders());
            }
            // Bits 30 and 31 of bitField2_ pair with 100 and 101.
            if ((this.bitField2_ & 1073741824) == 1073741824) {
                i += CodedOutputStream.e(100, this.softonicProductId_);
            }
            if ((this.bitField2_ & Integer.MIN_VALUE) == Integer.MIN_VALUE) {
                i += CodedOutputStream.e(101, this.secureLineSubscriptionLength_);
            }
            // bitField3_ starts with three getter terms for the b call, 102 to 104.
            if ((this.bitField3_ & 1) == 1) {
                i += CodedOutputStream.b(102, getWscString());
            }
            if ((this.bitField3_ & 2) == 2) {
                i += CodedOutputStream.b(103, getBclTemplateId());
            }
            if ((this.bitField3_ & 4) == 4) {
                i += CodedOutputStream.b(104, getBclWhitelabelingPartnerId());
            }
            if ((this.bitField3_ & 8) == 8) {
                i += CodedOutputStream.e(106, this.customerId_);
            }
            if ((this.bitField3_ & 16) == 16) {
                i += CodedOutputStream.e(107, this.myAvastElementId_);
            }
            if ((this.bitField3_ & 32) == 32) {
                i += CodedOutputStream.b(108, getPurchasedProduct());
            }
            // Bit 6 of bitField3_ pairs with 109. Bits 3 to 12 mix field e terms and getter b
            // terms.
            if ((this.bitField3_ & 64) == 64) {
                i += CodedOutputStream.e(109, this.bclExitCode_);
            }
            if ((this.bitField3_ & 128) == 128) {
                i += CodedOutputStream.b(110, getBclToolbarsData());
            }
            if ((this.bitField3_ & 256) == 256) {
                i += CodedOutputStream.e(111, this.pushPinStatus_);
            }
            if ((this.bitField3_ & 512) == 512) {
                i += CodedOutputStream.e(112, this.iEVersion_);
            }
            if ((this.bitField3_ & 1024) == 1024) {
                i += CodedOutputStream.b(113, getGoogleAccount());
            }
            if ((this.bitField3_ & 2048) == 2048) {
                i += CodedOutputStream.e(114, this.purchaseProbability_);
            }
            if ((this.bitField3_ & 4096) == 4096) {
                i += CodedOutputStream.b(115, getASUProductIdsToUpdate());
            }
            if ((this.bitField3_ & 8192) == 8192) {
                i += CodedOutputStream.b(116, getDomain());
            }
            if ((this.bitField3_ & 16384) == 16384) {
                i += CodedOutputStream.e(117, this.secureLineFUPLimit_);
            }
            if ((this.bitField3_ & 32768) == 32768) {
                i += CodedOutputStream.e(118, this.secureLineFUPLeft_);
            }
            // Bit 16 (mask 65536) pairs with 120 and bit 17 with 125, so 119 and 121 to 124 are
            // not used.
            if ((this.bitField3_ & 65536) == 65536) {
                i += CodedOutputStream.e(120, this.isSalesOnlineContentEnabled_);
            }
            if ((this.bitField3_ & 131072) == 131072) {
                i += CodedOutputStream.b(125, getVpsVersion());
            }
            if ((this.bitField3_ & 262144) == 262144) {
                i += CodedOutputStream.e(126, this.productVersionInternal_);
            }
            if ((this.bitField3_ & 524288) == 524288) {
                i += CodedOutputStream.e(127, this.localeUserDefault_);
            }
            // Masks 1048576 through 4194304 pair with 128, 129 and 130 in order, with no gap.
            if ((this.bitField3_ & 1048576) == 1048576) {
                i += CodedOutputStream.e(128, this.isAvastInCompatibleMode_);
            }
            if ((this.bitField3_ & 2097152) == 2097152) {
                i += CodedOutputStream.e(129, this.windowsDevicesInNetworkCount_);
            }
            if ((this.bitField3_ & 4194304) == 4194304) {
                i += CodedOutputStream.e(130, this.macDevicesInNetworkCount_);
            }
            if ((this.bitField3_ & 8388608) == 8388608) {
                i += CodedOutputStream.b(131, getAndroidDevicesInNetwork());
            }
            if ((this.bitField3_ & 16777216) == 16777216) {
                i += CodedOutputStream.e(132, this.blacklisted_);
            }
            if ((this.bitField3_ & 33554432) == 33554432) {
                i += CodedOutputStream.e(133, this.timeSinceLastUserAction_);
            }
            if ((this.bitField3_ & 67108864) == 67108864) {
                i += CodedOutputStream.b(134, getDropBoxStatus());
            }
            if ((this.bitField3_ & 134217728) == 134217728) {
                i += CodedOutputStream.b(135, getTraficSource());
            }
            if ((this.bitField3_ & 268435456) == 268435456) {
                i += CodedOutputStream.b(136, getCampaign());
            }
            if ((this.bitField3_ & 536870912) == 536870912) {
                i += CodedOutputStream.b(137, getLineOfBusiness());
            }
            if ((this.bitField3_ & 1073741824) == 1073741824) {
                i += CodedOutputStream.b(138, getDownloadName());
            }
            // Sign bit of bitField3_, with 139. The getter terms 134 to 139 run without a gap.
            if ((this.bitField3_ & Integer.MIN_VALUE) == Integer.MIN_VALUE) {
                i += CodedOutputStream.b(139, getDownloadServer());
            }
            // bitField4_ begins with five getter terms, 140 to 144.
            if ((this.bitField4_ & 1) == 1) {
                i += CodedOutputStream.b(140, getProgramSource());
            }
            if ((this.bitField4_ & 2) == 2) {
                i += CodedOutputStream.b(141, getDownloadSource());
            }
            if ((this.bitField4_ & 4) == 4) {
                i += CodedOutputStream.b(142, getSetGeoIpRegion());
            }
            if ((this.bitField4_ & 8) == 8) {
                i += CodedOutputStream.b(143, getTurnOffGeoFilter());
            }
            if ((this.bitField4_ & 16) == 16) {
                i += CodedOutputStream.b(144, getMidex());
            }
            // Bit 5 (mask 32) pairs with 159. The numbers 145 to 158 appear in no check, the
            // largest gap so far.
            if ((this.bitField4_ & 32) == 32) {
                i += CodedOutputStream.e(159, this.windowsBootTime_);
            }
            if ((this.bitField4_ & 64) == 64) {
                i += CodedOutputStream.e(161, this.gfScoring_);
            }
            if ((this.bitField4_ & 128) == 128) {
                i += CodedOutputStream.b(163, getSetClientIp());
            }
            if ((this.bitField4_ & 256) == 256) {
                i += CodedOutputStream.e(169, this.secureLineResetFupDaysRemaining_);
            }
            if ((this.bitField4_ & 512) == 512) {
                i += CodedOutputStream.b(170, getOmnitureSiteCatalystVar6());
            }
            if ((this.bitField4_ & 1024) == 1024) {
                i += CodedOutputStream.b(171, getOmnitureSiteCatalystVar24());
            }
            if ((this.bitField4_ & 2048) == 2048) {
                i += CodedOutputStream.b(172, getOmnitureSiteCatalystVar25());
            }
            if ((this.bitField4_ & 4096) == 4096) {
                i += CodedOutputStream.b(173, getOmnitureSiteCatalystVar42());
            }
            if ((this.bitField4_ & 8192) == 8192) {
                i += CodedOutputStream.b(174, getOmnitureSiteCatalystVar53());
            }
            if ((this.bitField4_ & 16384) == 16384) {
                i += CodedOutputStream.b(175, getOmnitureSiteCatalystVar55());
            }
            if ((this.bitField4_ & 32768) == 32768) {
                i += CodedOutputStream.b(176, getOmnitureSiteCatalystDlsource());
            }
            if ((this.bitField4_ & 65536) == 65536) {
                i += CodedOutputStream.b(177, getOmnitureSiteCatalystCampaignID());
            }
            // Bits 17 to 31 of bitField4_ jump in larger steps: 187, 202, 211, 232 and on up to
            // 290. When adding an entry, keep the bit order rather than any step in the numbers.
            if ((this.bitField4_ & 131072) == 131072) {
                i += CodedOutputStream.b(187, getReferer());
            }
            if ((this.bitField4_ & 262144) == 262144) {
                i += CodedOutputStream.e(202, this.runInDebug_);
            }
            if ((this.bitField4_ & 524288) == 524288) {
                i += CodedOutputStream.b(211, getPlatform());
            }
            if ((this.bitField4_ & 1048576) == 1048576) {
                i += CodedOutputStream.e(232, this.homeNetworkConnected_);
            }
            if ((this.bitField4_ & 2097152) == 2097152) {
                i += CodedOutputStream.b(233, getActiveFrame());
            }
            if ((this.bitField4_ & 4194304) == 4194304) {
                i += CodedOutputStream.e(237, this.firstApplicationRunTimestamp_);
            }
            if ((this.bitField4_ & 8388608) == 8388608) {
                i += CodedOutputStream.e(238, this.actualTimestamp_);
            }
            if ((this.bitField4_ & 16777216) == 16777216) {
                i += CodedOutputStream.b(240, getPreferScreenName());
            }
            if ((this.bitField4_ & 33554432) == 33554432) {
                i += CodedOutputStream.e(281, this.secureLineTriggerType_);
            }
            if ((this.bitField4_ & 67108864) == 67108864) {
                i += CodedOutputStream.e(282, this.secureLineUserAction_);
            }
            if ((this.bitField4_ & 134217728) == 134217728) {
                i += CodedOutputStream.e(284, this.showDebugBar_);
            }
            if ((this.bitField4_ & 268435456) == 268435456) {
                i += CodedOutputStream.e(286, this.businessConsoleAdministrator_);
            }
            if ((this.bitField4_ & 536870912) == 536870912) {
                i += CodedOutputStream.e(287, this.businessConsoleAdministratorLastLogin_);
            }
            if ((this.bitField4_ & 1073741824) == 1073741824) {
                i += CodedOutputStream.e(289, this.secureLineWindowsDefenderStatus_);
            }
            if ((this.bitField4_ & Integer.MIN_VALUE) == Integer.MIN_VALUE) {
                i += CodedOutputStream.e(290, this.unprotectedStateDetectionTime_);
            }
            // bitField5_ begins at 293 with a getter term.
            if ((this.bitField5_ & 1) == 1) {
                i += CodedOutputStream.b(293, getGoogleAdvertisingId());
            }
            if ((this.bitField5_ & 2) == 2) {
                i += CodedOutputStream.e(294, this.deviceType_);
            }
            if ((this.bitField5_ & 4) == 4) {
                i += CodedOutputStream.b(295, getMobileCarrier());
            }
            if ((this.bitField5_ & 8) == 8) {
                i += CodedOutputStream.b(296, getDeviceModel());
            }
            if ((this.bitField5_ & 16) == 16) {
                i += CodedOutputStream.b(297, getDeviceManufacturer());
            }
            if ((this.bitField5_ & 32) == 32) {
                i += CodedOutputStream.e(298, this.screenDpi_);
            }
            if ((this.bitField5_ & 64) == 64) {
                i += CodedOutputStream.b(299, getAmsGuid());
            }
            if ((this.bitField5_ & 128) == 128) {
                i += CodedOutputStream.e(300, this.licenseSubscriptionDaysCount_);
            }
            // Reset i2, then walk installedAndroidPackages_ by index with size() and c.
            i2 = 0;
            for (int i6 = 0; i6 < this.installedAndroidPackages_.size(); i6++) {
                i2 += CodedOutputStream.b(this.installedAndroidPackages_.c(i6));
            }
            // Adds the sum plus 2 per entry, with the count taken from
            // getInstalledAndroidPackages(). Four entries whose b results are 10 each add 40 + 8 =
            // 48.
            i = (i + i2) + (getInstalledAndroidPackages().size() * 2);
            if ((this.bitField5_ & 256) == 256) {
                // This entry passes the field itself, not a getter result, to the b call. The same
                // happens for disableCookies_ and thumbnailRequested_ below.
                i += CodedOutputStream.b(302, this.googleAdvertisingLimitedTrackingEnabled_);
            }
            if ((this.bitField5_ & 512) == 512) {
                i += CodedOutputStream.b(303, getBusinessConsoleHelpID());
            }
            if ((this.bitField5_ & 1024) == 1024) {
                i += CodedOutputStream.e(306, this.secureLineExpiringLincensesCount_);
            }
            if ((this.bitField5_ & 2048) == 2048) {
                i += CodedOutputStream.b(307, this.disableCookies_);
            }
            if ((this.bitField5_ & 4096) == 4096) {
                i += CodedOutputStream.b(308, getActiveAV());
            }
            if ((this.bitField5_ & 8192) == 8192) {
                i += CodedOutputStream.e(312, this.autoregistration_);
            }
            if ((this.bitField5_ & 16384) == 16384) {
                i += CodedOutputStream.b(313, getConfigurationName());
            }
            if ((this.bitField5_ & 32768) == 32768) {
                i += CodedOutputStream.e(314, this.configurationVersion_);
            }
            if ((this.bitField5_ & 65536) == 65536) {
                i += CodedOutputStream.b(315, getUpdateRepoId());
            }
            if ((this.bitField5_ & 131072) == 131072) {
                i += CodedOutputStream.b(316, getMobileHardwareId());
            }
            if ((this.bitField5_ & 262144) == 262144) {
                i += CodedOutputStream.e(317, this.timeSinceLastSalesMesage_);
            }
            if ((this.bitField5_ & 524288) == 524288) {
                i += CodedOutputStream.e(318, this.secureLineRiskySitesTrigger_);
            }
            if ((this.bitField5_ & 1048576) == 1048576) {
                i += CodedOutputStream.e(320, this.daysSinceSmartScan_);
            }
            if ((this.bitField5_ & 2097152) == 2097152) {
                i += CodedOutputStream.b(322, getMobilePartnerID());
            }
            if ((this.bitField5_ & 4194304) == 4194304) {
                i += CodedOutputStream.b(323, getOfferwallVersion());
            }
            if ((this.bitField5_ & 8388608) == 8388608) {
                i += CodedOutputStream.e(324, this.addonsRemoved_);
            }
            if ((this.bitField5_ & 16777216) == 16777216) {
                i += CodedOutputStream.e(325, this.addonsIgnored_);
            }
            if ((this.bitField5_ & 33554432) == 33554432) {
                i += CodedOutputStream.b(326, getMarketingVersion());
            }
            if ((this.bitField5_ & 67108864) == 67108864) {
                i += CodedOutputStream.e(327, this.internalVersion_);
            }
            if ((this.bitField5_ & 134217728) == 134217728) {
                i += CodedOutputStream.b(328, getSafeZonePartnerId());
            }
            if ((this.bitField5_ & 268435456) == 268435456) {
                i += CodedOutputStream.b(329, getApplicationId());
            }
            if ((this.bitField5_ & 536870912) == 536870912) {
                i += CodedOutputStream.b(330, this.thumbnailRequested_);
            }
            if ((this.bitField5_ & 1073741824) == 1073741824) {
                i += CodedOutputStream.e(331, this.gfVersion_);
            }
            // Sign bit of bitField5_, with 332. The installedAndroidPackages_ walk sat between
            // bits 7 and 8 of this word.
            if ((this.bitField5_ & Integer.MIN_VALUE) == Integer.MIN_VALUE) {
                i += CodedOutputStream.e(332, this.gfLastScanTime_);
            }
            // bitField6_ starts at 334; the number 333 is not used.
            if ((this.bitField6_ & 1) == 1) {
                i += CodedOutputStream.b(334, getRetargetingUrl());
            }
            if ((this.bitField6_ & 2) == 2) {
                i += CodedOutputStream.b(335, getMarketingTestId());
            }
            // Bits 2 to 12 of bitField6_ are eleven businessConsole e terms, 336 to 346, with no
            // gaps.
            if ((this.bitField6_ & 4) == 4) {
                i += CodedOutputStream.e(336, this.businessConsoleTotalNumberOfDevices_);
            }
            if ((this.bitField6_ & 8) == 8) {
                i += CodedOutputStream.e(337, this.businessConsoleTotalUnapprovedDevices_);
            }
            if ((this.bitField6_ & 16) == 16) {
                i += CodedOutputStream.e(338, this.businessConsoleFreeApprovedDevices_);
            }
            if ((this.bitField6_ & 32) == 32) {
                i += CodedOutputStream.e(339, this.businessConsoleServerApprovedDevices_);
            }
            if ((this.bitField6_ & 64) == 64) {
                i += CodedOutputStream.e(340, this.businessConsoleTrialDevices_);
            }
            if ((this.bitField6_ & 128) == 128) {
                i += CodedOutputStream.e(341, this.businessConsolePremiumDevices_);
            }
            if ((this.bitField6_ & 256) == 256) {
                i += CodedOutputStream.e(342, this.businessConsoleTrialAvailable_);
            }
            if ((this.bitField6_ & 512) == 512) {
                i += CodedOutputStream.e(343, this.businessConsoleSlTrialAvailable_);
            }
            if ((this.bitField6_ & 1024) == 1024) {
                i += CodedOutputStream.e(344, this.businessConsoleSlTrialActive_);
            }
            if ((this.bitField6_ & 2048) == 2048) {
                i += CodedOutputStream.e(345, this.businessConsoleSlSubscriptionActive_);
            }
            if ((this.bitField6_ & 4096) == 4096) {
                i += CodedOutputStream.e(346, this.businessConsoleMacDevices_);
            }
            // Another list summed between presence checks, this time between bits 12 and 13 of
            // bitField6_. Resetting i2 keeps the earlier list sum out.
            i2 = 0;
            for (int i7 = 0; i7 < this.businessConsoleSubcriptionType_.size(); i7++) {
                i2 += CodedOutputStream.b(this.businessConsoleSubcriptionType_.c(i7));
            }
            // Adds the sum plus 2 per entry, with the count taken from
            // getBusinessConsoleSubcriptionType(); an empty list adds 0.
            i = (i + i2) + (getBusinessConsoleSubcriptionType().size() * 2);
            if ((this.bitField6_ & 8192) == 8192) {
                i += CodedOutputStream.e(348, this.businessConsoleCreationDateTimestamp_);
            }
            if ((this.bitField6_ & 16384) == 16384) {
                i += CodedOutputStream.e(349, this.businessConsolePremiumSubscriptionTimestamp_);
            }
            if ((this.bitField6_ & 32768) == 32768) {
                i += CodedOutputStream.e(350, this.businessConsoleRemainingDaysUntilExpiration_);
            }
            if ((this.bitField6_ & 65536) == 65536) {
                i += CodedOutputStream.e(351, this.resultsCountJunk_);
            }
            if ((this.bitField6_ & 131072) == 131072) {
                i += CodedOutputStream.b(352, getSafeZoneLanguage());
            }
            if ((this.bitField6_ & 262144) == 262144) {
                i += CodedOutputStream.e(353, this.daysSinceSafezoneLaunched_);
            }
            if ((this.bitField6_ & 524288) == 524288) {
                i += CodedOutputStream.b(354, getGfLicenseId());
            }
            if ((this.bitField6_ & 1048576) == 1048576) {
                i += CodedOutputStream.b(355, getBclPartnerDownload());
            }
            if ((this.bitField6_ & 2097152) == 2097152) {
                i += CodedOutputStream.e(356, this.asuProductCount_);
            }
            if ((this.bitField6_ & 4194304) == 4194304) {
                i += CodedOutputStream.b(357, getSecureLineInstallationSource());
            }
            // From bit 23 the numbers jump: 363, 380 and 383, then 384 to 389 without a gap up to
            // the sign bit.
            if ((this.bitField6_ & 8388608) == 8388608) {
                i += CodedOutputStream.b(363, getConfigName());
            }
            if ((this.bitField6_ & 16777216) == 16777216) {
                i += CodedOutputStream.b(380, getSecureLineVpnName());
            }
            if ((this.bitField6_ & 33554432) == 33554432) {
                i += CodedOutputStream.e(383, this.shepherdConfigName_);
            }
            if ((this.bitField6_ & 67108864) == 67108864) {
                i += CodedOutputStream.e(384, this.passwordsExpirationDaysRemaining_);
            }
            if ((this.bitField6_ & 134217728) == 134217728) {
                i += CodedOutputStream.b(385, getPasswordsLicenseId());
            }
            if ((this.bitField6_ & 268435456) == 268435456) {
                i += CodedOutputStream.e(386, this.passwordsLicenseStatus_);
            }
            if ((this.bitField6_ & 536870912) == 536870912) {
                i += CodedOutputStream.e(387, this.passwordsExpiringLincensesCount_);
            }
            if ((this.bitField6_ & 1073741824) == 1073741824) {
                i += CodedOutputStream.e(388, this.passwordsSubscriptionLength_);
            }
            if ((this.bitField6_ & Integer.MIN_VALUE) == Integer.MIN_VALUE) {
                i += CodedOutputStream.e(389, this.passwordsLicenseType_);
            }
            // bitField7_ starts at 390, with bits 0 to 6 pairing with 390 to 396.
            if ((this.bitField7_ & 1) == 1) {
                i += CodedOutputStream.e(390, this.cleanupExpirationDaysRemaining_);
            }
            if ((this.bitField7_ & 2) == 2) {
                i += CodedOutputStream.e(391, this.passwordsActivationStatus_);
            }
            if ((this.bitField7_ & 4) == 4) {
                i += CodedOutputStream.e(392, this.passwordsBrowser_);
            }
            if ((this.bitField7_ & 8) == 8) {
                i += CodedOutputStream.b(393, getBTDeviceName());
            }
            if ((this.bitField7_ & 16) == 16) {
                i += CodedOutputStream.b(394, getUSBDeviceName());
            }
            if ((this.bitField7_ & 32) == 32) {
                i += CodedOutputStream.e(395, this.passwordsVaultStatus_);
            }
            if ((this.bitField7_ & 64) == 64) {
                i += CodedOutputStream.e(396, this.passwordsOnetouchLoginState_);
            }
            // tags_ and usedSdks_ are summed back to back, each with its own reset. Each adds its
            // sum plus 2 per entry, counted through getTagsList() and getUsedSdksList().
            i2 = 0;
            for (int i8 = 0; i8 < this.tags_.size(); i8++) {
                i2 += CodedOutputStream.b(this.tags_.c(i8));
            }
            i = (i + i2) + (getTagsList().size() * 2);
            // This reset is required even though no presence check sits between the two loops,
            // because i2 still holds the tags_ sum.
            i2 = 0;
            for (int i9 = 0; i9 < this.usedSdks_.size(); i9++) {
                i2 += CodedOutputStream.b(this.usedSdks_.c(i9));
            }
            i = (i + i2) + (getUsedSdksList().size() * 2);
            // Presence checks resume at bit 7 of bitField7_, with 400.
            if ((this.bitField7_ & 128) == 128) {
                i += CodedOutputStream.b(400, getProfileId());
            }
            if ((this.bitField7_ & 256) == 256) {
                i += CodedOutputStream.b(401, getRootClientId());
            }
            if ((this.bitField7_ & 512) == 512) {
                i += CodedOutputStream.b(402, getMobileReferer());
            }
            if ((this.bitField7_ & 1024) == 1024) {
                i += CodedOutputStream.b(403, getSdkApiKey());
            }
            if ((this.bitField7_ & 2048) == 2048) {
                i += CodedOutputStream.b(404, getAndroidBuildNumber());
            }
            if ((this.bitField7_ & 4096) == 4096) {
                i += CodedOutputStream.b(405, getAndroidBuildBrand());
            }
            if ((this.bitField7_ & 8192) == 8192) {
                i += CodedOutputStream.e(406, this.androidBuildApiLevel_);
            }
            if ((this.bitField7_ & 16384) == 16384) {
                // Bits 14 to 21 pair with 407 to 414 in order.
                i += CodedOutputStream.e(407, this.questionProcess_);
            }
            if ((this.bitField7_ & 32768) == 32768) {
                i += CodedOutputStream.e(408, this.questionReinstall_);
            }
            if ((this.bitField7_ & 65536) == 65536) {
                i += CodedOutputStream.e(409, this.questionUninstall_);
            }
            if ((this.bitField7_ & 131072) == 131072) {
                i += CodedOutputStream.e(410, this.questionUsageLenght_);
            }
            if ((this.bitField7_ & 262144) == 262144) {
                i += CodedOutputStream.e(411, this.myAvastLoginStatus_);
            }
            if ((this.bitField7_ & 524288) == 524288) {
                i += CodedOutputStream.e(412, this.firefoxStatus_);
            }
            if ((this.bitField7_ & 1048576) == 1048576) {
                i += CodedOutputStream.e(413, this.passwordsPromt_);
            }
            if ((this.bitField7_ & 2097152) == 2097152) {
                i += CodedOutputStream.e(414, this.passwordsSafeZoneBrowserIsActive_);
            }
            if ((this.bitField7_ & 4194304) == 4194304) {
                i += CodedOutputStream.b(415, getPasswordsKeyBackup());
            }
            if ((this.bitField7_ & 8388608) == 8388608) {
                i += CodedOutputStream.b(416, getMobileOSVersion());
            }
            // Bit 24 pairs with 418 and bit 25 with 420; the numbers 417 and 419 are not used.
            if ((this.bitField7_ & 16777216) == 16777216) {
                i += CodedOutputStream.b(418, getServiceName());
            }
            if ((this.bitField7_ & 33554432) == 33554432) {
                i += CodedOutputStream.b(420, getSafezoneInstalled());
            }
            if ((this.bitField7_ & 67108864) == 67108864) {
                // Bits 26 to 31 of bitField7_ and bits 0 to 5 of bitField8_ hold twelve extension
                // status terms, 421 to 432, split across the word boundary.
                i += CodedOutputStream.e(421, this.iexplorerExtensionAosStatus_);
            }
            if ((this.bitField7_ & 134217728) == 134217728) {
                i += CodedOutputStream.e(422, this.firefoxExtensionAosStatus_);
            }
            if ((this.bitField7_ & 268435456) == 268435456) {
                i += CodedOutputStream.e(423, this.chromeExtensionAosStatus_);
            }
            if ((this.bitField7_ & 536870912) == 536870912) {
                i += CodedOutputStream.e(424, this.operaExtensionAosStatus_);
            }
            if ((this.bitField7_ & 1073741824) == 1073741824) {
                i += CodedOutputStream.e(425, this.iexplorerExtensionPamStatus_);
            }
            if ((this.bitField7_ & Integer.MIN_VALUE) == Integer.MIN_VALUE) {
                i += CodedOutputStream.e(426, this.firefoxExtensionPamStatus_);
            }
            // bitField8_ continues the extension group at 427.
            if ((this.bitField8_ & 1) == 1) {
                i += CodedOutputStream.e(427, this.chromeExtensionPamStatus_);
            }
            if ((this.bitField8_ & 2) == 2) {
                i += CodedOutputStream.e(428, this.operaExtensionPamStatus_);
            }
            if ((this.bitField8_ & 4) == 4) {
                i += CodedOutputStream.e(429, this.iexplorerExtensionSpStatus_);
            }
            if ((this.bitField8_ & 8) == 8) {
                i += CodedOutputStream.e(430, this.firefoxExtensionSpStatus_);
            }
            if ((this.bitField8_ & 16) == 16) {
                i += CodedOutputStream.e(431, this.chromeExtensionSpStatus_);
            }
            if ((this.bitField8_ & 32) == 32) {
                i += CodedOutputStream.e(432, this.operaExtensionSpStatus_);
            }
            if ((this.bitField8_ & 64) == 64) {
                i += CodedOutputStream.e(433, this.chromeStatus_);
            }
            if ((this.bitField8_ & 128) == 128) {
                i += CodedOutputStream.e(434, this.passwordsInBrowsers_);
            }
            if ((this.bitField8_ & 256) == 256) {
                i += CodedOutputStream.e(435, this.passwordsInVault_);
            }
            if ((this.bitField8_ & 512) == 512) {
                i += CodedOutputStream.e(436, this.passwordsVaultAge_);
            }
            if ((this.bitField8_ & 1024) == 1024) {
                i += CodedOutputStream.e(437, this.passwordsDaysSinceLastAutofill_);
            }
            // Bits 11 to 18 of bitField8_ pair with 442, 444, 446 to 449, 451 and 452.
            if ((this.bitField8_ & 2048) == 2048) {
                i += CodedOutputStream.e(442, this.alphaLicensingStatus_);
            }
            if ((this.bitField8_ & 4096) == 4096) {
                i += CodedOutputStream.e(444, this.onlinePrivacyStatus_);
            }
            if ((this.bitField8_ & 8192) == 8192) {
                i += CodedOutputStream.e(446, this.cleanupUninstalledFilesLeft_);
            }
            if ((this.bitField8_ & 16384) == 16384) {
                i += CodedOutputStream.b(447, getCleanupUninstalledProgramName());
            }
            if ((this.bitField8_ & 32768) == 32768) {
                i += CodedOutputStream.e(448, this.daysSinceOpenMainWindow_);
            }
            if ((this.bitField8_ & 65536) == 65536) {
                i += CodedOutputStream.e(449, this.cleanupLicensingStatus_);
            }
            if ((this.bitField8_ & 131072) == 131072) {
                i += CodedOutputStream.e(451, this.passwordsRiskySitesTrigger_);
            }
            if ((this.bitField8_ & 262144) == 262144) {
                i += CodedOutputStream.e(452, this.nitroUI_);
            }
            // The availableTrials_ list sits between bits 18 and 19 of bitField8_.
            i2 = 0;
            for (int i10 = 0; i10 < this.availableTrials_.size(); i10++) {
                i2 += CodedOutputStream.b(this.availableTrials_.c(i10));
            }
            // Adds the sum plus 2 per entry, counted through getAvailableTrialsList().
            i = (i + i2) + (getAvailableTrialsList().size() * 2);
            if ((this.bitField8_ & 524288) == 524288) {
                i += CodedOutputStream.b(455, getDefaultSearchProviders());
            }
            if ((this.bitField8_ & 1048576) == 1048576) {
                i += CodedOutputStream.b(456, getRewakeningAvailable());
            }
            // The licensingSchema_ list gets its own reset so that the availableTrials_ sum is not
            // counted twice.
            i2 = 0;
            for (int i11 = 0; i11 < this.licensingSchema_.size(); i11++) {
                i2 += CodedOutputStream.b(this.licensingSchema_.c(i11));
            }
            // Adds the sum plus 2 per entry, counted through getLicensingSchemaList(). Two entries
            // with b results 3 and 5 add 8 + 4 = 12.
            i = (i + i2) + (getLicensingSchemaList().size() * 2);
            if ((this.bitField8_ & 2097152) == 2097152) {
                i += CodedOutputStream.e(460, this.passiveAvMode_);
            }
            if ((this.bitField8_ & 4194304) == 4194304) {
                i += CodedOutputStream.e(461, this.businessConsoleVersionPrimary_);
            }
            if ((this.bitField8_ & 8388608) == 8388608) {
                i += CodedOutputStream.e(462, this.businessConsoleVersionSecondary_);
            }
            if ((this.bitField8_ & 16777216) == 16777216) {
                i += CodedOutputStream.e(463, this.expiringFeatureCount_);
            }
            if ((this.bitField8_ & 33554432) == 33554432) {
                i += CodedOutputStream.e(464, this.productVersionUpdate_);
            }
            if ((this.bitField8_ & 67108864) == 67108864) {
                i += CodedOutputStream.b(467, getVisitedDomain());
            }
            // The activeProducts_ list, summed between bits 26 and 27 of bitField8_.
            i2 = 0;
            for (int i12 = 0; i12 < this.activeProducts_.size(); i12++) {
                i2 += CodedOutputStream.b(this.activeProducts_.c(i12));
            }
            i = (i + i2) + (getActiveProductsList().size() * 2);
            if ((this.bitField8_ & 134217728) == 134217728) {
                i += CodedOutputStream.b(469, getVpsTriggeredURL());
            }
            if ((this.bitField8_ & 268435456) == 268435456) {
                i += CodedOutputStream.b(470, getCleanupRiskySitesTrigger());
            }
            if ((this.bitField8_ & 536870912) == 536870912) {
                i += CodedOutputStream.b(471, getSafeZoneVersionFrom());
            }
            // This entry uses getSafeZoneVersionToBytes, while the one before uses
            // getSafeZoneVersionFrom; both feed the b call.
            if ((this.bitField8_ & 1073741824) == 1073741824) {
                i += CodedOutputStream.b(472, getSafeZoneVersionToBytes());
            }
            // Sign bit of bitField8_, with 473; this is the last entry before bitField9_.
            if ((this.bitField8_ & Integer.MIN_VALUE) == Integer.MIN_VALUE) {
                i += CodedOutputStream.e(473, this.passwordsInBrowsersNumber_);
            }
            // First check of bitField9_, the first presence word among the fields listed above,
            // with 474. The numbers 475 to 479 are skipped.
            if ((this.bitField9_ & 1) == 1) {
                i += CodedOutputStream.e(474, this.avgUpgrade_);
            }
            if ((this.bitField9_ & 2) == 2) {
                // From here, most getter terms use getters ending in Bytes, each passed to the b
                // call.
                i += CodedOutputStream.b(480, getZenNetworkConnectionStatusBytes());
            }
            if ((this.bitField9_ & 4) == 4) {
                i += CodedOutputStream.e(481, this.zenSourceID_);
            }
            if ((this.bitField9_ & 8) == 8) {
                i += CodedOutputStream.e(482, this.zenDeviceCountWin_);
            }
            if ((this.bitField9_ & 16) == 16) {
                i += CodedOutputStream.e(483, this.zenDeviceCountMac_);
            }
            if ((this.bitField9_ & 32) == 32) {
                i += CodedOutputStream.e(484, this.zenDeviceCountAnd_);
            }
            if ((this.bitField9_ & 64) == 64) {
                i += CodedOutputStream.e(485, this.zenProductsRegistredToZenCount_);
            }
            if ((this.bitField9_ & 128) == 128) {
                i += CodedOutputStream.b(486, getZenIdentifierZenIdBytes());
            }
            if ((this.bitField9_ & 256) == 256) {
                i += CodedOutputStream.b(487, getZenIdentifierUserIdBytes());
            }
            if ((this.bitField9_ & 512) == 512) {
                i += CodedOutputStream.b(488, getZenIdentifierMachineIdBytes());
            }
            if ((this.bitField9_ & 1024) == 1024) {
                i += CodedOutputStream.b(489, getZenOperatingSystemBytes());
            }
            if ((this.bitField9_ & 2048) == 2048) {
                i += CodedOutputStream.b(490, getZenLanguageBytes());
            }
            if ((this.bitField9_ & 4096) == 4096) {
                i += CodedOutputStream.b(491, getZenVersionBytes());
            }
            if ((this.bitField9_ & 8192) == 8192) {
                i += CodedOutputStream.e(492, this.zenDaysAfterInstallation_);
            }
            if ((this.bitField9_ & 16384) == 16384) {
                i += CodedOutputStream.e(493, this.zenFrequencyLimit_);
            }
            if ((this.bitField9_ & 32768) == 32768) {
                i += CodedOutputStream.b(494, getZenIdBytes());
            }
            if ((this.bitField9_ & 65536) == 65536) {
                i += CodedOutputStream.b(495, getZenDeviceIDBytes());
            }
            // First of the boolean fields declared above that is passed directly to the b call.
            if ((this.bitField9_ & 131072) == 131072) {
                i += CodedOutputStream.b(496, this.bavAppState_);
            }
            if ((this.bitField9_ & 262144) == 262144) {
                i += CodedOutputStream.b(497, getBavLicStateBytes());
            }
            if ((this.bitField9_ & 524288) == 524288) {
                i += CodedOutputStream.b(498, getBavLicTypeBytes());
            }
            if ((this.bitField9_ & 1048576) == 1048576) {
                i += CodedOutputStream.e(499, this.bavDaysLicToExpire_);
            }
            if ((this.bitField9_ & 2097152) == 2097152) {
                i += CodedOutputStream.b(500, getBavProductTypeBytes());
            }
            if ((this.bitField9_ & 4194304) == 4194304) {
                i += CodedOutputStream.e(501, this.bavVersionPrimary_);
            }
            if ((this.bitField9_ & 8388608) == 8388608) {
                i += CodedOutputStream.e(502, this.bavVersionSecondary_);
            }
            if ((this.bitField9_ & 16777216) == 16777216) {
                i += CodedOutputStream.e(503, this.bavBuildNumber_);
            }
            if ((this.bitField9_ & 33554432) == 33554432) {
                i += CodedOutputStream.e(504, this.bavId_);
            }
            if ((this.bitField9_ & 67108864) == 67108864) {
                i += CodedOutputStream.b(505, this.aavAppState_);
            }
            if ((this.bitField9_ & 134217728) == 134217728) {
                i += CodedOutputStream.b(506, getAavLicStateBytes());
            }
            if ((this.bitField9_ & 268435456) == 268435456) {
                i += CodedOutputStream.b(507, getAavLicTypeBytes());
            }
            if ((this.bitField9_ & 536870912) == 536870912) {
                i += CodedOutputStream.b(508, getAavProductTypeBytes());
            }
            if ((this.bitField9_ & 1073741824) == 1073741824) {
                i += CodedOutputStream.e(509, this.aavInstalldDate_);
            }
            // Sign-bit test for bitField9_. The aav group continues at bit 0 of bitField10_ on the
            // next check.
            if ((this.bitField9_ & Integer.MIN_VALUE) == Integer.MIN_VALUE) {
                i += CodedOutputStream.e(510, this.aavExpirationDate_);
            }
            // bitField10_ starts with aavDaysAfterInstallation_ at 511.
            if ((this.bitField10_ & 1) == 1) {
                i += CodedOutputStream.e(511, this.aavDaysAfterInstallation_);
            }
            if ((this.bitField10_ & 2) == 2) {
                i += CodedOutputStream.e(512, this.aavDaysLicToExpire_);
            }
            if ((this.bitField10_ & 4) == 4) {
                i += CodedOutputStream.e(513, this.aavDaysLicToDeath_);
            }
            if ((this.bitField10_ & 8) == 8) {
                i += CodedOutputStream.e(514, this.aavSourceID_);
            }
            if ((this.bitField10_ & 16) == 16) {
                i += CodedOutputStream.b(515, getAavVersionBytes());
            }
            if ((this.bitField10_ & 32) == 32) {
                i += CodedOutputStream.b(516, this.tuAppState_);
            }
            if ((this.bitField10_ & 64) == 64) {
                i += CodedOutputStream.b(517, getTuLicStateBytes());
            }
            if ((this.bitField10_ & 128) == 128) {
                i += CodedOutputStream.b(518, getTuLicTypeBytes());
            }
            if ((this.bitField10_ & 256) == 256) {
                i += CodedOutputStream.b(519, getTuProductTypeBytes());
            }
            if ((this.bitField10_ & 512) == 512) {
                i += CodedOutputStream.e(520, this.tuInstallDate_);
            }
            if ((this.bitField10_ & 1024) == 1024) {
                i += CodedOutputStream.e(521, this.tuExpirationDate_);
            }
            if ((this.bitField10_ & 2048) == 2048) {
                i += CodedOutputStream.e(522, this.tuDaysAfterInstallation_);
            }
            if ((this.bitField10_ & 4096) == 4096) {
                i += CodedOutputStream.e(523, this.tuDaysLicToExpire_);
            }
            if ((this.bitField10_ & 8192) == 8192) {
                i += CodedOutputStream.e(524, this.tuSourceId_);
            }
            if ((this.bitField10_ & 16384) == 16384) {
                i += CodedOutputStream.b(525, getTuVersionBytes());
            }
            if ((this.bitField10_ & 32768) == 32768) {
                i += CodedOutputStream.b(526, this.wtuAppState_);
            }
            if ((this.bitField10_ & 65536) == 65536) {
                i += CodedOutputStream.b(527, this.wtuGlobal_);
            }
            if ((this.bitField10_ & 131072) == 131072) {
                i += CodedOutputStream.b(528, this.wtuSiteSafety_);
            }
            if ((this.bitField10_ & 262144) == 262144) {
                i += CodedOutputStream.b(529, this.wtuDoNotTrack_);
            }
            if ((this.bitField10_ & 524288) == 524288) {
                i += CodedOutputStream.b(530, this.wtuBrowserCleaner_);
            }
            if ((this.bitField10_ & 1048576) == 1048576) {
                i += CodedOutputStream.b(531, this.wtuSecureSearch_);
            }
            if ((this.bitField10_ & 2097152) == 2097152) {
                i += CodedOutputStream.b(532, this.vpnAppState_);
            }
            if ((this.bitField10_ & 4194304) == 4194304) {
                i += CodedOutputStream.b(533, this.slvpnAppState_);
            }
            // Bit 23 (mask 8388608) jumps to 536, skipping 534 and 535; 537 and 539 are skipped as
            // well further on.
            if ((this.bitField10_ & 8388608) == 8388608) {
                i += CodedOutputStream.b(536, getBrandAccountIdBytes());
            }
            if ((this.bitField10_ & 16777216) == 16777216) {
                i += CodedOutputStream.b(538, this.isItunesInstalled_);
            }
            if ((this.bitField10_ & 33554432) == 33554432) {
                i += CodedOutputStream.b(540, getSlvpnLicStateBytes());
            }
            if ((this.bitField10_ & 67108864) == 67108864) {
                i += CodedOutputStream.b(541, this.slvpnIsConnected_);
            }
            if ((this.bitField10_ & 134217728) == 134217728) {
                i += CodedOutputStream.e(542, this.slvpnDaysLicToExpire_);
            }
            if ((this.bitField10_ & 268435456) == 268435456) {
                i += CodedOutputStream.b(543, this.slvpnLicRenewal_);
            }
            if ((this.bitField10_ & 536870912) == 536870912) {
                i += CodedOutputStream.e(544, this.secureLineInstalled_);
            }
            if ((this.bitField10_ & 1073741824) == 1073741824) {
                i += CodedOutputStream.b(545, getBrowserExtensionStatusBytes());
            }
            // Sign bit of bitField10_, with 546.
            if ((this.bitField10_ & Integer.MIN_VALUE) == Integer.MIN_VALUE) {
                i += CodedOutputStream.b(546, getZenMarketingIdBytes());
            }
            // bitField11_ begins with getMessagingIdBytes at 547.
            if ((this.bitField11_ & 1) == 1) {
                i += CodedOutputStream.b(547, getMessagingIdBytes());
            }
            // Bit 1 pairs with 554; the numbers 548 to 553 are not used.
            if ((this.bitField11_ & 2) == 2) {
                i += CodedOutputStream.e(554, this.avRiskySitesTrigger_);
            }
            if ((this.bitField11_ & 4) == 4) {
                i += CodedOutputStream.e(555, this.webCameraInstalled_);
            }
            if ((this.bitField11_ & 8) == 8) {
                i += CodedOutputStream.e(556, this.webCameraStarted_);
            }
            if ((this.bitField11_ & 16) == 16) {
                i += CodedOutputStream.e(557, this.webCameraUsedMinutes_);
            }
            if ((this.bitField11_ & 32) == 32) {
                i += CodedOutputStream.e(558, this.hijackedDNS_);
            }
            if ((this.bitField11_ & 64) == 64) {
                i += CodedOutputStream.b(559, getRecommendationIdBytes());
            }
            if ((this.bitField11_ & 128) == 128) {
                i += CodedOutputStream.e(560, this.numberOfLaunchedSmartScans_);
            }
            if ((this.bitField11_ & 256) == 256) {
                i += CodedOutputStream.e(561, this.numberOfDisplayedPerformanceScans_);
            }
            if ((this.bitField11_ & 512) == 512) {
                i += CodedOutputStream.e(562, this.numberOfDisplayedDataSensitiveScans_);
            }
            if ((this.bitField11_ & 1024) == 1024) {
                i += CodedOutputStream.e(563, this.businessConsoleType_);
            }
            if ((this.bitField11_ & 2048) == 2048) {
                i += CodedOutputStream.e(564, this.businessConsoleReseller_);
            }
            // The businessConsoleTrialProducts_ list is summed between bits 11 and 12 of
            // bitField11_, after a reset of i2.
            i2 = 0;
            for (int i13 = 0; i13 < this.businessConsoleTrialProducts_.size(); i13++) {
                i2 += CodedOutputStream.b(this.businessConsoleTrialProducts_.c(i13));
            }
            // Adds the sum plus 2 per entry, with the count taken from
            // getBusinessConsoleTrialProducts().
            i = (i + i2) + (getBusinessConsoleTrialProducts().size() * 2);
            // Bit 12 of bitField11_ pairs with 568; the numbers 565 to 567 are skipped.
            if ((this.bitField11_ & 4096) == 4096) {
                i += CodedOutputStream.b(568, getDriverUpdaterStatus());
            }
            if ((this.bitField11_ & 8192) == 8192) {
                i += CodedOutputStream.e(569, this.macCleanupLastDuplicateScan_);
            }
            if ((this.bitField11_ & 16384) == 16384) {
                i += CodedOutputStream.e(570, this.macCleanupDuplicateScanResults_);
            }
            if ((this.bitField11_ & 32768) == 32768) {
                i += CodedOutputStream.e(571, this.macCleanupApplicationCaches_);
            }
            if ((this.bitField11_ & 65536) == 65536) {
                i += CodedOutputStream.e(572, this.macCleanupLogFiles_);
            }
            if ((this.bitField11_ & 131072) == 131072) {
                i += CodedOutputStream.e(573, this.macCleanupDownloads_);
            }
            if ((this.bitField11_ & 262144) == 262144) {
                i += CodedOutputStream.e(574, this.macCleanupTrash_);
            }
            if ((this.bitField11_ & 524288) == 524288) {
                i += CodedOutputStream.e(575, this.macCleanupXcodeTemporaries_);
            }
            if ((this.bitField11_ & 1048576) == 1048576) {
                i += CodedOutputStream.e(576, this.macCleanupExternalDriveJunk_);
            }
            if ((this.bitField11_ & 2097152) == 2097152) {
                i += CodedOutputStream.e(577, this.driverUpdaterLicenseStatus_);
            }
            if ((this.bitField11_ & 4194304) == 4194304) {
                i += CodedOutputStream.e(578, this.cleanupStatus_);
            }
            if ((this.bitField11_ & 8388608) == 8388608) {
                i += CodedOutputStream.b(579, getMonitorName());
            }
            if ((this.bitField11_ & 16777216) == 16777216) {
                i += CodedOutputStream.e(580, this.ptsRiskySitesTrigger_);
            }
            if ((this.bitField11_ & 33554432) == 33554432) {
                i += CodedOutputStream.e(581, this.secureBrowserInstalled_);
            }
            if ((this.bitField11_ & 67108864) == 67108864) {
                i += CodedOutputStream.e(587, this.junkPrograms_);
            }
            if ((this.bitField11_ & 134217728) == 134217728) {
                i += CodedOutputStream.e(588, this.pCHealthProblems_);
            }
            if ((this.bitField11_ & 268435456) == 268435456) {
                i += CodedOutputStream.e(589, this.programsSlowingDown_);
            }
            if ((this.bitField11_ & 536870912) == 536870912) {
                i += CodedOutputStream.e(591, this.applicationType_);
            }
            // Bits 30 and 31 pair with two getter terms, 592 and 593.
            if ((this.bitField11_ & 1073741824) == 1073741824) {
                i += CodedOutputStream.b(592, getWindowsSecurityCenterStatus());
            }
            if ((this.bitField11_ & Integer.MIN_VALUE) == Integer.MIN_VALUE) {
                i += CodedOutputStream.b(593, getWindowsSecurityCenterActive());
            }
            // bitField12_ begins at 595; the number 594 is skipped.
            if ((this.bitField12_ & 1) == 1) {
                i += CodedOutputStream.e(595, this.numberOfSensitiveDataScanFiles_);
            }
            if ((this.bitField12_ & 2) == 2) {
                i += CodedOutputStream.e(596, this.freeDiskSpace_);
            }
            if ((this.bitField12_ & 4) == 4) {
                i += CodedOutputStream.e(597, this.triggeredByComponent_);
            }
            if ((this.bitField12_ & 8) == 8) {
                i += CodedOutputStream.e(599, this.secureBrowserInstallTime_);
            }
            if ((this.bitField12_ & 16) == 16) {
                i += CodedOutputStream.e(600, this.secureBrowserUninstallTime_);
            }
            if ((this.bitField12_ & 32) == 32) {
                i += CodedOutputStream.b(601, getUUID());
            }
            if ((this.bitField12_ & 64) == 64) {
                i += CodedOutputStream.b(602, getActiveCampaigns());
            }
            if ((this.bitField12_ & 128) == 128) {
                i += CodedOutputStream.b(603, getBrandHardwareId());
            }
            if ((this.bitField12_ & 256) == 256) {
                i += CodedOutputStream.b(604, getActiveTests());
            }
            if ((this.bitField12_ & 512) == 512) {
                i += CodedOutputStream.b(606, this.allowCaching_);
            }
            if ((this.bitField12_ & 1024) == 1024) {
                i += CodedOutputStream.e(607, this.configurationId_);
            }
            if ((this.bitField12_ & 2048) == 2048) {
                i += CodedOutputStream.b(608, getApplicationGuid());
            }
            if ((this.bitField12_ & 4096) == 4096) {
                i += CodedOutputStream.b(609, getCampaignCategory());
            }
            if ((this.bitField12_ & 8192) == 8192) {
                i += CodedOutputStream.e(610, this.cleanupScanOnlyMode_);
            }
            // Bit 14 jumps to 621; the numbers 611 to 620 are not used.
            if ((this.bitField12_ & 16384) == 16384) {
                i += CodedOutputStream.e(621, this.activePasswordsUser_);
            }
            if ((this.bitField12_ & 32768) == 32768) {
                i += CodedOutputStream.e(622, this.trackOffStatus_);
            }
            if ((this.bitField12_ & 65536) == 65536) {
                i += CodedOutputStream.e(623, this.leakedBrowserPasswords_);
            }
            if ((this.bitField12_ & 131072) == 131072) {
                i += CodedOutputStream.b(625, getGaCustomerId());
            }
            // The activeFeatures_ list, summed between bits 17 and 18 of bitField12_.
            i2 = 0;
            for (int i14 = 0; i14 < this.activeFeatures_.size(); i14++) {
                i2 += CodedOutputStream.b(this.activeFeatures_.c(i14));
            }
            // Adds the sum plus 2 per entry, counted through getActiveFeatures().
            i = (i + i2) + (getActiveFeatures().size() * 2);
            if ((this.bitField12_ & 262144) == 262144) {
                i += CodedOutputStream.e(629, this.daysFromLastOffer_);
            }
            if ((this.bitField12_ & 524288) == 524288) {
                i += CodedOutputStream.b(630, getWindowsSecurityCenterInformation());
            }
            if ((this.bitField12_ & 1048576) == 1048576) {
                i += CodedOutputStream.b(631, getWindowsSecurityCenterAvCategory());
            }
            if ((this.bitField12_ & 2097152) == 2097152) {
                i += CodedOutputStream.b(632, getWindowsSecurityCenterAvCategoryValues());
            }
            // The antivirusIDRecordsValues_ list, reset first. It is separate from the
            // getAntivirusIDRecords term that follows under bit 22.
            i2 = 0;
            for (int i15 = 0; i15 < this.antivirusIDRecordsValues_.size(); i15++) {
                i2 += CodedOutputStream.b(this.antivirusIDRecordsValues_.c(i15));
            }
            // Adds the sum plus 2 per entry. Three entries with b results of 2 each add 6 + 6 =
            // 12.
            i = (i + i2) + (getAntivirusIDRecordsValues().size() * 2);
            if ((this.bitField12_ & 4194304) == 4194304) {
                i += CodedOutputStream.b(634, getAntivirusIDRecords());
            }
            if ((this.bitField12_ & 8388608) == 8388608) {
                i += CodedOutputStream.b(635, getVpnIDRecordsValues());
            }
            if ((this.bitField12_ & 16777216) == 16777216) {
                i += CodedOutputStream.e(636, this.operatingSystemType_);
            }
            if ((this.bitField12_ & 33554432) == 33554432) {
                i += CodedOutputStream.b(637, getLastTipName());
            }
            if ((this.bitField12_ & 67108864) == 67108864) {
                i += CodedOutputStream.e(638, this.installedProductsId_);
            }
            if ((this.bitField12_ & 134217728) == 134217728) {
                i += CodedOutputStream.b(639, getActiveSegments());
            }
            if ((this.bitField12_ & 268435456) == 268435456) {
                i += CodedOutputStream.b(642, getExtensionGuid());
            }
            if ((this.bitField12_ & 536870912) == 536870912) {
                i += CodedOutputStream.e(643, this.installationTimestamp_);
            }
            if ((this.bitField12_ & 1073741824) == 1073741824) {
                i += CodedOutputStream.b(644, getCleanupBrowserName());
            }
            if ((this.bitField12_ & Integer.MIN_VALUE) == Integer.MIN_VALUE) {
                i += CodedOutputStream.e(645, this.cleanupBrowserHistory_);
            }
            // bitField13_ starts with cleanupTrackingCookies_ at 646.
            if ((this.bitField13_ & 1) == 1) {
                i += CodedOutputStream.e(646, this.cleanupTrackingCookies_);
            }
            if ((this.bitField13_ & 2) == 2) {
                i += CodedOutputStream.e(647, this.cleanupDownloadHistory_);
            }
            if ((this.bitField13_ & 4) == 4) {
                i += CodedOutputStream.e(648, this.cleanupOtherCookies_);
            }
            if ((this.bitField13_ & 8) == 8) {
                i += CodedOutputStream.e(649, this.cleanupBrowserCache_);
            }
            if ((this.bitField13_ & 16) == 16) {
                i += CodedOutputStream.e(650, this.cleanupSlowDownSeverity_);
            }
            if ((this.bitField13_ & 32) == 32) {
                i += CodedOutputStream.e(651, this.isThirdPartyOfferEnabled_);
            }
            if ((this.bitField13_ & 64) == 64) {
                i += CodedOutputStream.e(652, this.isProductDevelopmentResearchEnabled_);
            }
            if ((this.bitField13_ & 128) == 128) {
                i += CodedOutputStream.b(653, getActiveFireWall());
            }
            if ((this.bitField13_ & 256) == 256) {
                i += CodedOutputStream.e(654, this.browsingHistoryInLastSixtyDays_);
            }
            if ((this.bitField13_ & 512) == 512) {
                i += CodedOutputStream.e(655, this.trackingCookiesInLastSixtyDays_);
            }
            if ((this.bitField13_ & 1024) == 1024) {
                i += CodedOutputStream.e(656, this.downloadHistoryInLastSixtyDays_);
            }
            if ((this.bitField13_ & 2048) == 2048) {
                i += CodedOutputStream.e(657, this.removedCacheInLastSixtyDays_);
            }
            if ((this.bitField13_ & 4096) == 4096) {
                i += CodedOutputStream.e(658, this.slowingDownAppsInLastSixtyDays_);
            }
            if ((this.bitField13_ & 8192) == 8192) {
                i += CodedOutputStream.e(659, this.pCHealthProblemsInLastSixtyDays_);
            }
            if ((this.bitField13_ & 16384) == 16384) {
                i += CodedOutputStream.e(660, this.brokenRegistryInLastSixtyDays_);
            }
            if ((this.bitField13_ & 32768) == 32768) {
                i += CodedOutputStream.e(661, this.systemJunkInLastSixtyDays_);
            }
            if ((this.bitField13_ & 65536) == 65536) {
                i += CodedOutputStream.e(662, this.browsingHistoryInLastYear_);
            }
            if ((this.bitField13_ & 131072) == 131072) {
                i += CodedOutputStream.e(663, this.trackingCookiesInLastYear_);
            }
            if ((this.bitField13_ & 262144) == 262144) {
                i += CodedOutputStream.e(664, this.downloadHistoryInLastYear_);
            }
            if ((this.bitField13_ & 524288) == 524288) {
                i += CodedOutputStream.e(665, this.removedCacheInLastYear_);
            }
            if ((this.bitField13_ & 1048576) == 1048576) {
                i += CodedOutputStream.e(666, this.slowingDownAppsInLastYear_);
            }
            if ((this.bitField13_ & 2097152) == 2097152) {
                i += CodedOutputStream.e(667, this.pCHealthProblemsInLastYear_);
            }
            if ((this.bitField13_ & 4194304) == 4194304) {
                i += CodedOutputStream.e(668, this.brokenRegistryInLastYear_);
            }
            if ((this.bitField13_ & 8388608) == 8388608) {
                i += CodedOutputStream.e(669, this.systemJunkInLastYear_);
            }
            if ((this.bitField13_ & 16777216) == 16777216) {
                i += CodedOutputStream.e(670, this.highlySlowingDownAppsInLastSixtyDays_);
            }
            if ((this.bitField13_ & 33554432) == 33554432) {
                i += CodedOutputStream.e(671, this.highlySlowingDownAppsInLastYear_);
            }
            // Bit 26 pairs with a getter term at 672; the numbers 673 and 674 are skipped.
            if ((this.bitField13_ & 67108864) == 67108864) {
                i += CodedOutputStream.b(672, getCrossOfferProduct());
            }
            if ((this.bitField13_ & 134217728) == 134217728) {
                i += CodedOutputStream.e(675, this.timeSinceLastCrossOfferMesage_);
            }
            // Last check: bit 28 with 679. No term is added after it, and bits 29 to 31 of
            // bitField13_ remain unread.
            if ((this.bitField13_ & 268435456) == 268435456) {
                i += CodedOutputStream.e(679, this.numberOfGeekApps_);
            }
            // Caches the total so that later calls return at the -1 test. The two list memos were
            // already written during the walk.
            this.memoizedSerializedSize = i;
            return i;
        }
    }
}
