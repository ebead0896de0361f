/*
 * Turns a large status record into protocol buffer wire data. ProductStatus keeps one private
 * field per value, plus int masks bitField0_ to bitField13_ whose bits record which values have
 * been set. writeTo first calls getSerializedSize so the cached byte counts of the two packed
 * integer lists are ready. It then walks every field in ascending field-number order, writing a
 * single value only when its mask bit is on and writing each list element by element.
 * isInitialized caches its answer in memoizedIsInitialized, and the empty ProductStatusOrBuilder
 * interface only extends com.google.protobuf.n.
 */
package com.obvivik.tablet.billing;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * Only a holder for the nested message types; it has no state or behaviour of its own, so every
 * field and write step lives in ProductStatus.
 */
public final class ProductStatusProto {

  /**
   * Adds no methods to com.google.protobuf.n; ProductStatus implements it, so callers can hold the
   * message through this type.
   */
  public interface ProductStatusOrBuilder
      extends com.google.protobuf.n {

  }

  /**
   * Product status message; every field is written only when its presence bit is set.
   */
  public static final class ProductStatus extends
      com.google.protobuf.g
      implements ProductStatusOrBuilder {
    /**
     * Created once, during class initialization, through the constructor that takes a boolean;
     * being static and final, every caller that reaches it gets the same object.
     */
    private static final ProductStatus defaultInstance = new ProductStatus(true);
    /**
     * Cached byte length of the packed oSVersion_ payload; -1 means not yet computed. writeTo
     * writes this number as the length prefix of field 12, so it must be filled before any bytes
     * go out, which is why writeTo calls getSerializedSize on its first line.
     */
    private int oSVersionMemoizedSerializedSize = -1;
    /**
     * Same role as oSVersionMemoizedSerializedSize but for the packed flashVersion_ list written
     * as field 35; -1 means not yet computed, and writeTo depends on getSerializedSize having
     * replaced it before the length prefix is written.
     */
    private int flashVersionMemoizedSerializedSize = -1;
    /**
     * Three-state cache for isInitialized: -1 means not yet checked, 1 means initialized, and any
     * other value would make isInitialized return false without checking again.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Presence mask for fields 646 to 679: bit 0x1 guards field 646 (cleanupTrackingCookies_) and
     * bit 0x10000000 guards field 679 (numberOfGeekApps_). The long fields declared between this
     * line and bitField12_ are the ones it guards, listed from the highest field number down, so
     * the declaration order runs opposite to the write order.
     */
    private int bitField13_;
    private long numberOfGeekApps_;
    private long timeSinceLastCrossOfferMesage_;
    private long highlySlowingDownAppsInLastYear_;
    private long highlySlowingDownAppsInLastSixtyDays_;
    private long systemJunkInLastYear_;
    private long brokenRegistryInLastYear_;
    private long pCHealthProblemsInLastYear_;
    private long slowingDownAppsInLastYear_;
    private long removedCacheInLastYear_;
    private long downloadHistoryInLastYear_;
    private long trackingCookiesInLastYear_;
    private long browsingHistoryInLastYear_;
    private long systemJunkInLastSixtyDays_;
    private long brokenRegistryInLastSixtyDays_;
    private long pCHealthProblemsInLastSixtyDays_;
    private long slowingDownAppsInLastSixtyDays_;
    private long removedCacheInLastSixtyDays_;
    private long downloadHistoryInLastSixtyDays_;
    private long trackingCookiesInLastSixtyDays_;
    private long browsingHistoryInLastSixtyDays_;
    private long isProductDevelopmentResearchEnabled_;
    private long isThirdPartyOfferEnabled_;
    private long cleanupSlowDownSeverity_;
    private long cleanupBrowserCache_;
    private long cleanupOtherCookies_;
    private long cleanupDownloadHistory_;
    private long cleanupTrackingCookies_;
    /**
     * Presence mask for fields 595 to 645. Bit 0x1 is field 595 (numberOfSensitiveDataScanFiles_)
     * and bit 0x80000000 is field 645 (cleanupBrowserHistory_). All 32 bits are in use, which is
     * why field 646 starts over at bit 0x1 of bitField13_.
     */
    private int bitField12_;
    private long cleanupBrowserHistory_;
    private long installationTimestamp_;
    private long installedProductsId_;
    private long operatingSystemType_;
    /**
     * Values of repeated field 633. No mask bit exists for it: writeTo emits one entry per
     * element, read by index through c(i), and nothing at all when size() is zero.
     */
    private com.google.protobuf.k antivirusIDRecordsValues_;
    private long daysFromLastOffer_;
    /**
     * Values of repeated field 626, following the same rule as antivirusIDRecordsValues_. It takes
     * no bit, so bitField12_ goes from 0x20000 (field 625) straight to 0x40000 (field 629).
     */
    private com.google.protobuf.k activeFeatures_;
    private long leakedBrowserPasswords_;
    private long trackOffStatus_;
    private long activePasswordsUser_;
    private long cleanupScanOnlyMode_;
    private long configurationId_;
    /**
     * Boolean written as field 606 when bit 0x200 of bitField12_ is on. Presence is kept apart
     * from the value: false with the bit set is still written, while any value with the bit clear
     * is left out.
     */
    private boolean allowCaching_;
    private long secureBrowserUninstallTime_;
    private long secureBrowserInstallTime_;
    private long triggeredByComponent_;
    private long freeDiskSpace_;
    private long numberOfSensitiveDataScanFiles_;
    /**
     * Presence mask for fields 547 to 593. Bit 0x1 is field 547 and bit 0x80000000 is field 593
     * (getWindowsSecurityCenterActive). The long fields declared after it, from applicationType_
     * (591) down to avRiskySitesTrigger_ (554), are guarded by its bits.
     */
    private int bitField11_;
    private long applicationType_;
    private long programsSlowingDown_;
    private long pCHealthProblems_;
    private long junkPrograms_;
    private long secureBrowserInstalled_;
    private long ptsRiskySitesTrigger_;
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
    /**
     * Values of repeated field 565. It has no bit, so in writeTo its loop sits between bit 0x800
     * (field 564) and bit 0x1000 (field 568) of bitField11_ without using either.
     */
    private com.google.protobuf.k businessConsoleTrialProducts_;
    private long businessConsoleReseller_;
    private long businessConsoleType_;
    private long numberOfDisplayedDataSensitiveScans_;
    private long numberOfDisplayedPerformanceScans_;
    private long numberOfLaunchedSmartScans_;
    private long hijackedDNS_;
    private long webCameraUsedMinutes_;
    private long webCameraStarted_;
    private long webCameraInstalled_;
    private long avRiskySitesTrigger_;
    /**
     * Presence mask for fields 511 to 546. Bit 0x1 is field 511 (aavDaysAfterInstallation_) and
     * bit 0x80000000 is field 546. Most of the boolean fields declared below it, from
     * slvpnLicRenewal_ (543) to tuAppState_ (516), are written only when their bit here is set.
     */
    private int bitField10_;
    private long secureLineInstalled_;
    /**
     * Boolean fields such as this one are stored directly and passed to the stream without a
     * getter. A set bit with the value false still produces output for field 543.
     */
    private boolean slvpnLicRenewal_;
    private long slvpnDaysLicToExpire_;
    private boolean slvpnIsConnected_;
    private boolean isItunesInstalled_;
    private boolean slvpnAppState_;
    private boolean vpnAppState_;
    private boolean wtuSecureSearch_;
    private boolean wtuBrowserCleaner_;
    private boolean wtuDoNotTrack_;
    private boolean wtuSiteSafety_;
    private boolean wtuGlobal_;
    private boolean wtuAppState_;
    private long tuSourceId_;
    private long tuDaysLicToExpire_;
    private long tuDaysAfterInstallation_;
    private long tuExpirationDate_;
    private long tuInstallDate_;
    private boolean tuAppState_;
    private long aavSourceID_;
    private long aavDaysLicToDeath_;
    private long aavDaysLicToExpire_;
    private long aavDaysAfterInstallation_;
    /**
     * Presence mask for fields 474 to 510. Bit 0x1 is field 474 (avgUpgrade_) and bit 0x80000000
     * is field 510 (aavExpirationDate_). The fields declared after it, down to zenDeviceCountWin_
     * (482), all belong to this mask.
     */
    private int bitField9_;
    private long aavExpirationDate_;
    private long aavInstalldDate_;
    private boolean aavAppState_;
    private long bavId_;
    private long bavBuildNumber_;
    private long bavVersionSecondary_;
    private long bavVersionPrimary_;
    private long bavDaysLicToExpire_;
    private boolean bavAppState_;
    private long zenFrequencyLimit_;
    private long zenDaysAfterInstallation_;
    private long zenProductsRegistredToZenCount_;
    private long zenDeviceCountAnd_;
    private long zenDeviceCountMac_;
    private long zenDeviceCountWin_;
    /**
     * Presence mask for fields 427 to 473. Bit 0x1 is field 427 and bit 0x80000000 is field 473
     * (passwordsInBrowsersNumber_). It is declared after the bitField9_ fields, so the pattern of
     * a mask followed by its own fields does not continue past this line.
     */
    private int bitField8_;

    /**
     * Because the cache is filled on the first call, later calls never repeat the check below.
     */
    @Override
    public final boolean isInitialized() {
      // Reads the cache into a local once, so the test and the return use the same value.
      byte isInitialized = memoizedIsInitialized;
      // Once the cache is set, 1 yields true and any other value except -1 yields false; -1 falls
      // through to the full check.
      if (isInitialized != -1) return isInitialized == 1;

      // Nothing is checked before this store, so the first call always records 1 and returns true;
      // every call after that returns at the cached test above.
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the whole message into output in one pass and catches nothing: an IOException from
     * any write leaves the bytes already emitted in the stream and stops the remaining fields.
     * Writes follow ascending field number, so each block must stay in its numeric slot.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // computes the memoized sizes of the packed fields
      getSerializedSize();
      // Bits in bitField0_ go to fields in order but skip fields without presence: field 5 is a
      // list and gets no bit, so bit 0x10 belongs to field 6. Adding or removing a field therefore
      // shifts every later bit in this mask and the masks that follow.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.b(1, product_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.b(2, productVersionPrimary_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.b(3, productVersionSecondary_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.b(4, productBuildNumber_);
      }
      // Field 5 is repeated, so each element goes out with its own field-5 header, in list order,
      // and no mask bit is consulted. An empty list writes nothing, and duplicate elements are
      // each written.
      for (int i = 0; i < buildName_.size(); i++) {
        output.a(5, buildName_.c(i));
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.b(6, licensesCount_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.b(7, licenseSubscriptionLength_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.b(8, licensingStage_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.b(9, remainingDaysUntilExpiration_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        // String-valued fields are passed through getters such as getProgramLanguageIsoCode, while
        // numeric fields pass the stored field directly. Either way, only the mask bit decides
        // whether anything is written; an empty string with its bit set is still emitted.
        output.a(10, getProgramLanguageIsoCode());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.a(11, getOsRegionalSettings());
      }
      // packed field 12: tag, then payload length
      if (getOsVersion().size() > 0) {
        // 98 is the encoded key, not field number 98: 12 shifted left by 3 is 96, plus wire type 2
        // for a length-delimited payload gives 98. Field 98 proper (gfTutorialPageId_) is written
        // later, with its number passed next to the value.
        output.l(98);
        // The length prefix comes from the cache filled by getSerializedSize. The list must not
        // change between that call and here, or the prefix will not match the byte count of the
        // elements that follow.
        output.l(oSVersionMemoizedSerializedSize);
      }
      // Elements follow the prefix with no per-element header, each unboxed with intValue. The
      // loop sits outside the size check, but for an empty list it runs zero times, so neither key
      // nor payload appears.
      for (int i = 0; i < oSVersion_.size(); i++) {
        output.b(oSVersion_.get(i).intValue());
      }
      // bitField0_ picks up at bit 0x400 for field 13: bits 0x1 to 0x200 covered fields 1 to 4 and
      // 6 to 11, and the lists at fields 5 and 12 used none.
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.b(13, screenResolutionWidth_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.b(14, screenResolutionHeight_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.b(15, element_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.a(16, getIsChromeInstalledByAvast());
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        output.b(17, installationAge_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        output.b(18, virusesCount_);
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        output.b(19, webshieldVirusesCount_);
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        output.b(20, onDemandScansCount_);
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        output.b(21, trialPeriodLength_);
      }
      if (((bitField0_ & 0x00080000) == 0x00080000)) {
        output.b(22, programLanguage_);
      }
      if (((bitField0_ & 0x00100000) == 0x00100000)) {
        output.a(23, getLicenseNumber());
      }
      if (((bitField0_ & 0x00200000) == 0x00200000)) {
        output.b(24, creditAlertId_);
      }
      if (((bitField0_ & 0x00400000) == 0x00400000)) {
        output.a(25, getCreditMonitor());
      }
      if (((bitField0_ & 0x00800000) == 0x00800000)) {
        output.a(26, getUserEmail());
      }
      if (((bitField0_ & 0x01000000) == 0x01000000)) {
        output.b(27, isConnectedToManagedConsole_);
      }
      if (((bitField0_ & 0x02000000) == 0x02000000)) {
        output.b(28, expiringLincensesCount_);
      }
      if (((bitField0_ & 0x04000000) == 0x04000000)) {
        output.a(29, getVirusName());
      }
      if (((bitField0_ & 0x08000000) == 0x08000000)) {
        output.a(30, getProcessName());
      }
      if (((bitField0_ & 0x10000000) == 0x10000000)) {
        output.a(31, getBlockedObject());
      }
      if (((bitField0_ & 0x20000000) == 0x20000000)) {
        output.b(32, licenseType_);
      }
      if (((bitField0_ & 0x40000000) == 0x40000000)) {
        output.a(33, getWifiNetworkName());
      }
      // The top bit is tested like the others: 0x80000000 is the int -2147483648, and ANDing and
      // comparing two signed ints with the same pattern still matches exactly when field 34 is
      // present.
      if (((bitField0_ & 0x80000000) == 0x80000000)) {
        output.b(34, actionType_);
      }
      // packed field 35: tag, then payload length
      if (getFlashVersion().size() > 0) {
        // 282 is 35 shifted left by 3 (280) plus wire type 2, the key for packed field 35. It only
        // happens to equal field number 282 (secureLineUserAction_), which is written much later
        // with 282 given as a number.
        output.l(282);
        // Length of the flashVersion_ payload, taken from the cache getSerializedSize filled at
        // the top of writeTo. An empty list skips both this prefix and the loop below.
        output.l(flashVersionMemoizedSerializedSize);
      }
      for (int i = 0; i < flashVersion_.size(); i++) {
        output.b(flashVersion_.get(i).intValue());
      }
      // bitField1_ starts again at bit 0x1 with field 36 and ends at 0x80000000 with field 67. The
      // packed list at field 35 takes no bit, so nothing from bitField0_ carries over.
      if (((bitField1_ & 0x00000001) == 0x00000001)) {
        output.b(36, creditAlertStatus_);
      }
      if (((bitField1_ & 0x00000002) == 0x00000002)) {
        output.a(37, getBuildId());
      }
      if (((bitField1_ & 0x00000004) == 0x00000004)) {
        output.b(38, scannedFilesCount_);
      }
      if (((bitField1_ & 0x00000008) == 0x00000008)) {
        output.b(39, infectedFilesCount_);
      }
      if (((bitField1_ & 0x00000010) == 0x00000010)) {
        output.b(40, scannedMailsCount_);
      }
      if (((bitField1_ & 0x00000020) == 0x00000020)) {
        output.b(41, infectedMailsCount_);
      }
      if (((bitField1_ & 0x00000040) == 0x00000040)) {
        output.b(42, scannedWebsitesCount_);
      }
      if (((bitField1_ & 0x00000080) == 0x00000080)) {
        output.b(43, infectedWebsitesCount_);
      }
      if (((bitField1_ & 0x00000100) == 0x00000100)) {
        output.b(44, isMonthlyReportActive_);
      }
      if (((bitField1_ & 0x00000200) == 0x00000200)) {
        output.b(45, onDemandScannedFilesCount_);
      }
      if (((bitField1_ & 0x00000400) == 0x00000400)) {
        output.b(46, onDemandInfectedFilesCount_);
      }
      if (((bitField1_ & 0x00000800) == 0x00000800)) {
        output.b(47, sizeOfScannedFiles_);
      }
      if (((bitField1_ & 0x00001000) == 0x00001000)) {
        output.a(48, getUserGroupId());
      }
      if (((bitField1_ & 0x00002000) == 0x00002000)) {
        output.a(49, getRedirectUrl());
      }
      if (((bitField1_ & 0x00004000) == 0x00004000)) {
        output.b(50, softTrialExpirationDate_);
      }
      if (((bitField1_ & 0x00008000) == 0x00008000)) {
        output.b(51, softTrialSwitchDate_);
      }
      if (((bitField1_ & 0x00010000) == 0x00010000)) {
        output.b(52, avastAccountStatus_);
      }
      if (((bitField1_ & 0x00020000) == 0x00020000)) {
        output.a(53, getAvastAccountEmail());
      }
      if (((bitField1_ & 0x00040000) == 0x00040000)) {
        output.a(54, getAvastAccountMachineId());
      }
      if (((bitField1_ & 0x00080000) == 0x00080000)) {
        output.a(55, getComputerName());
      }
      if (((bitField1_ & 0x00100000) == 0x00100000)) {
        output.b(56, resellerId_);
      }
      if (((bitField1_ & 0x00200000) == 0x00200000)) {
        output.a(57, getHardwareGuid());
      }
      if (((bitField1_ & 0x00400000) == 0x00400000)) {
        output.a(58, getRegistrationGuid());
      }
      if (((bitField1_ & 0x00800000) == 0x00800000)) {
        output.b(59, affinityBrandingId_);
      }
      if (((bitField1_ & 0x01000000) == 0x01000000)) {
        output.a(60, getOtherAvastProducts());
      }
      if (((bitField1_ & 0x02000000) == 0x02000000)) {
        output.a(61, getSessionId());
      }
      if (((bitField1_ & 0x04000000) == 0x04000000)) {
        output.a(62, getRamSize());
      }
      if (((bitField1_ & 0x08000000) == 0x08000000)) {
        output.a(63, getCpuRating());
      }
      if (((bitField1_ & 0x10000000) == 0x10000000)) {
        output.a(64, getWindowsExperienceIndex());
      }
      if (((bitField1_ & 0x20000000) == 0x20000000)) {
        output.a(65, getActiveDirectoryPCsCount());
      }
      if (((bitField1_ & 0x40000000) == 0x40000000)) {
        output.a(66, getFranceBussinessRegistrationType());
      }
      if (((bitField1_ & 0x80000000) == 0x80000000)) {
        output.b(67, softTrialInstallationSource_);
      }
      // bitField2_ covers fields 68 to 101. Example: a value of 0x41 sets bits 0x1 and 0x40, so
      // only fields 68 (installationDiscId_) and 75 (getInterstitialId) are written from this
      // mask.
      if (((bitField2_ & 0x00000001) == 0x00000001)) {
        output.b(68, installationDiscId_);
      }
      if (((bitField2_ & 0x00000002) == 0x00000002)) {
        output.a(69, getSecureLineLicenseId());
      }
      if (((bitField2_ & 0x00000004) == 0x00000004)) {
        output.b(70, secureLineLicenseStatus_);
      }
      if (((bitField2_ & 0x00000008) == 0x00000008)) {
        output.b(71, secureLineExpirationDaysRemaining_);
      }
      if (((bitField2_ & 0x00000010) == 0x00000010)) {
        output.b(72, secureLineLicenseType_);
      }
      if (((bitField2_ & 0x00000020) == 0x00000020)) {
        output.b(73, secureLineConnectionStatus_);
      }
      // No field 74 is written here; bit 0x20 is field 73 and the next bit, 0x40, goes straight to
      // field 75. Gaps in numbering never leave unused bits behind.
      if (((bitField2_ & 0x00000040) == 0x00000040)) {
        output.a(75, getInterstitialId());
      }
      if (((bitField2_ & 0x00000080) == 0x00000080)) {
        output.a(76, getActivationCodeStatus());
      }
      if (((bitField2_ & 0x00000100) == 0x00000100)) {
        output.a(77, getRedirectRefreshCode());
      }
      if (((bitField2_ & 0x00000200) == 0x00000200)) {
        output.a(78, getGeoIp());
      }
      if (((bitField2_ & 0x00000400) == 0x00000400)) {
        output.a(79, getTimezone());
      }
      if (((bitField2_ & 0x00000800) == 0x00000800)) {
        output.b(80, isChromeInstalled_);
      }
      if (((bitField2_ & 0x00001000) == 0x00001000)) {
        output.b(81, gfBloatwareCount_);
      }
      if (((bitField2_ & 0x00002000) == 0x00002000)) {
        output.b(82, gfServicesToDisableCount_);
      }
      if (((bitField2_ & 0x00004000) == 0x00004000)) {
        output.b(83, gfToolbarsToRemoveCount_);
      }
      if (((bitField2_ & 0x00008000) == 0x00008000)) {
        output.b(84, gfPerformanceTweaksCount_);
      }
      if (((bitField2_ & 0x00010000) == 0x00010000)) {
        output.b(85, gfSpaceToBeFreed_);
      }
      if (((bitField2_ & 0x00020000) == 0x00020000)) {
        output.b(86, gfPerformanceKarmaGained_);
      }
      // Field 87 is absent: bit 0x20000 was field 86, and bit 0x40000 takes field 88.
      if (((bitField2_ & 0x00040000) == 0x00040000)) {
        output.b(88, gfExpirationDate_);
      }
      if (((bitField2_ & 0x00080000) == 0x00080000)) {
        output.a(89, getGrimeFighterId());
      }
      if (((bitField2_ & 0x00100000) == 0x00100000)) {
        output.b(90, gfPurchasedScansCount_);
      }
      if (((bitField2_ & 0x00200000) == 0x00200000)) {
        output.a(91, getGfLicenseType());
      }
      if (((bitField2_ & 0x00400000) == 0x00400000)) {
        output.b(92, isGfFreeScanAvailable_);
      }
      if (((bitField2_ & 0x00800000) == 0x00800000)) {
        output.a(93, getGfToken());
      }
      if (((bitField2_ & 0x01000000) == 0x01000000)) {
        output.b(94, gfRemainingScans_);
      }
      if (((bitField2_ & 0x02000000) == 0x02000000)) {
        output.b(95, isGfCleanSuccessfull_);
      }
      if (((bitField2_ & 0x04000000) == 0x04000000)) {
        output.b(96, gfErrorCode_);
      }
      if (((bitField2_ & 0x08000000) == 0x08000000)) {
        output.b(97, gfAutoRenewalType_);
      }
      if (((bitField2_ & 0x10000000) == 0x10000000)) {
        output.b(98, gfTutorialPageId_);
      }
      if (((bitField2_ & 0x20000000) == 0x20000000)) {
        output.a(99, getBclSearchProviders());
      }
      if (((bitField2_ & 0x40000000) == 0x40000000)) {
        output.b(100, softonicProductId_);
      }
      if (((bitField2_ & 0x80000000) == 0x80000000)) {
        output.b(101, secureLineSubscriptionLength_);
      }
      // bitField3_ covers fields 102 to 139, one bit each in ascending order from 0x1 to
      // 0x80000000.
      if (((bitField3_ & 0x00000001) == 0x00000001)) {
        output.a(102, getWscString());
      }
      if (((bitField3_ & 0x00000002) == 0x00000002)) {
        output.a(103, getBclTemplateId());
      }
      if (((bitField3_ & 0x00000004) == 0x00000004)) {
        output.a(104, getBclWhitelabelingPartnerId());
      }
      if (((bitField3_ & 0x00000008) == 0x00000008)) {
        // Field 105 is skipped between bits 0x4 (field 104) and 0x8 (field 106).
        output.b(106, customerId_);
      }
      if (((bitField3_ & 0x00000010) == 0x00000010)) {
        output.b(107, myAvastElementId_);
      }
      if (((bitField3_ & 0x00000020) == 0x00000020)) {
        output.a(108, getPurchasedProduct());
      }
      if (((bitField3_ & 0x00000040) == 0x00000040)) {
        output.b(109, bclExitCode_);
      }
      if (((bitField3_ & 0x00000080) == 0x00000080)) {
        output.a(110, getBclToolbarsData());
      }
      if (((bitField3_ & 0x00000100) == 0x00000100)) {
        output.b(111, pushPinStatus_);
      }
      if (((bitField3_ & 0x00000200) == 0x00000200)) {
        output.b(112, iEVersion_);
      }
      if (((bitField3_ & 0x00000400) == 0x00000400)) {
        output.a(113, getGoogleAccount());
      }
      if (((bitField3_ & 0x00000800) == 0x00000800)) {
        output.b(114, purchaseProbability_);
      }
      if (((bitField3_ & 0x00001000) == 0x00001000)) {
        output.a(115, getASUProductIdsToUpdate());
      }
      if (((bitField3_ & 0x00002000) == 0x00002000)) {
        output.a(116, getDomain());
      }
      if (((bitField3_ & 0x00004000) == 0x00004000)) {
        output.b(117, secureLineFUPLimit_);
      }
      if (((bitField3_ & 0x00008000) == 0x00008000)) {
        output.b(118, secureLineFUPLeft_);
      }
      if (((bitField3_ & 0x00010000) == 0x00010000)) {
        // Field numbers jump from 118 to 120 here and from 120 to 125 below, while the mask bits
        // stay consecutive (0x10000, 0x20000).
        output.b(120, isSalesOnlineContentEnabled_);
      }
      if (((bitField3_ & 0x00020000) == 0x00020000)) {
        output.a(125, getVpsVersion());
      }
      if (((bitField3_ & 0x00040000) == 0x00040000)) {
        output.b(126, productVersionInternal_);
      }
      if (((bitField3_ & 0x00080000) == 0x00080000)) {
        output.b(127, localeUserDefault_);
      }
      if (((bitField3_ & 0x00100000) == 0x00100000)) {
        output.b(128, isAvastInCompatibleMode_);
      }
      if (((bitField3_ & 0x00200000) == 0x00200000)) {
        output.b(129, windowsDevicesInNetworkCount_);
      }
      if (((bitField3_ & 0x00400000) == 0x00400000)) {
        output.b(130, macDevicesInNetworkCount_);
      }
      if (((bitField3_ & 0x00800000) == 0x00800000)) {
        output.a(131, getAndroidDevicesInNetwork());
      }
      if (((bitField3_ & 0x01000000) == 0x01000000)) {
        output.b(132, blacklisted_);
      }
      if (((bitField3_ & 0x02000000) == 0x02000000)) {
        output.b(133, timeSinceLastUserAction_);
      }
      if (((bitField3_ & 0x04000000) == 0x04000000)) {
        output.a(134, getDropBoxStatus());
      }
      if (((bitField3_ & 0x08000000) == 0x08000000)) {
        output.a(135, getTraficSource());
      }
      if (((bitField3_ & 0x10000000) == 0x10000000)) {
        output.a(136, getCampaign());
      }
      if (((bitField3_ & 0x20000000) == 0x20000000)) {
        output.a(137, getLineOfBusiness());
      }
      if (((bitField3_ & 0x40000000) == 0x40000000)) {
        output.a(138, getDownloadName());
      }
      if (((bitField3_ & 0x80000000) == 0x80000000)) {
        output.a(139, getDownloadServer());
      }
      // bitField4_ covers fields 140 to 290 and has the widest gaps of any mask; its 32 bits still
      // map to 32 fields in order.
      if (((bitField4_ & 0x00000001) == 0x00000001)) {
        output.a(140, getProgramSource());
      }
      if (((bitField4_ & 0x00000002) == 0x00000002)) {
        output.a(141, getDownloadSource());
      }
      if (((bitField4_ & 0x00000004) == 0x00000004)) {
        output.a(142, getSetGeoIpRegion());
      }
      if (((bitField4_ & 0x00000008) == 0x00000008)) {
        output.a(143, getTurnOffGeoFilter());
      }
      if (((bitField4_ & 0x00000010) == 0x00000010)) {
        output.a(144, getMidex());
      }
      if (((bitField4_ & 0x00000020) == 0x00000020)) {
        // The numbering leaps from 144 to 159; because gaps carry no bits, bit 0x20 here directly
        // follows bit 0x10 (field 144).
        output.b(159, windowsBootTime_);
      }
      if (((bitField4_ & 0x00000040) == 0x00000040)) {
        output.b(161, gfScoring_);
      }
      if (((bitField4_ & 0x00000080) == 0x00000080)) {
        output.a(163, getSetClientIp());
      }
      if (((bitField4_ & 0x00000100) == 0x00000100)) {
        output.b(169, secureLineResetFupDaysRemaining_);
      }
      if (((bitField4_ & 0x00000200) == 0x00000200)) {
        output.a(170, getOmnitureSiteCatalystVar6());
      }
      if (((bitField4_ & 0x00000400) == 0x00000400)) {
        output.a(171, getOmnitureSiteCatalystVar24());
      }
      if (((bitField4_ & 0x00000800) == 0x00000800)) {
        output.a(172, getOmnitureSiteCatalystVar25());
      }
      if (((bitField4_ & 0x00001000) == 0x00001000)) {
        output.a(173, getOmnitureSiteCatalystVar42());
      }
      if (((bitField4_ & 0x00002000) == 0x00002000)) {
        output.a(174, getOmnitureSiteCatalystVar53());
      }
      if (((bitField4_ & 0x00004000) == 0x00004000)) {
        output.a(175, getOmnitureSiteCatalystVar55());
      }
      if (((bitField4_ & 0x00008000) == 0x00008000)) {
        output.a(176, getOmnitureSiteCatalystDlsource());
      }
      if (((bitField4_ & 0x00010000) == 0x00010000)) {
        output.a(177, getOmnitureSiteCatalystCampaignID());
      }
      if (((bitField4_ & 0x00020000) == 0x00020000)) {
        output.a(187, getReferer());
      }
      if (((bitField4_ & 0x00040000) == 0x00040000)) {
        // Field 202 sits between 187 and 211, each on the next bit in turn (0x20000, 0x40000,
        // 0x80000) despite the spread of numbers.
        output.b(202, runInDebug_);
      }
      if (((bitField4_ & 0x00080000) == 0x00080000)) {
        output.a(211, getPlatform());
      }
      if (((bitField4_ & 0x00100000) == 0x00100000)) {
        output.b(232, homeNetworkConnected_);
      }
      if (((bitField4_ & 0x00200000) == 0x00200000)) {
        output.a(233, getActiveFrame());
      }
      if (((bitField4_ & 0x00400000) == 0x00400000)) {
        output.b(237, firstApplicationRunTimestamp_);
      }
      if (((bitField4_ & 0x00800000) == 0x00800000)) {
        output.b(238, actualTimestamp_);
      }
      if (((bitField4_ & 0x01000000) == 0x01000000)) {
        output.a(240, getPreferScreenName());
      }
      if (((bitField4_ & 0x02000000) == 0x02000000)) {
        output.b(281, secureLineTriggerType_);
      }
      if (((bitField4_ & 0x04000000) == 0x04000000)) {
        output.b(282, secureLineUserAction_);
      }
      if (((bitField4_ & 0x08000000) == 0x08000000)) {
        output.b(284, showDebugBar_);
      }
      if (((bitField4_ & 0x10000000) == 0x10000000)) {
        output.b(286, businessConsoleAdministrator_);
      }
      if (((bitField4_ & 0x20000000) == 0x20000000)) {
        output.b(287, businessConsoleAdministratorLastLogin_);
      }
      if (((bitField4_ & 0x40000000) == 0x40000000)) {
        output.b(289, secureLineWindowsDefenderStatus_);
      }
      if (((bitField4_ & 0x80000000) == 0x80000000)) {
        output.b(290, unprotectedStateDetectionTime_);
      }
      // bitField5_ covers fields 293 to 332. Bit 0x1 is field 293 and bit 0x80000000 is field 332
      // (gfLastScanTime_).
      if (((bitField5_ & 0x00000001) == 0x00000001)) {
        output.a(293, getGoogleAdvertisingId());
      }
      if (((bitField5_ & 0x00000002) == 0x00000002)) {
        output.b(294, deviceType_);
      }
      if (((bitField5_ & 0x00000004) == 0x00000004)) {
        output.a(295, getMobileCarrier());
      }
      if (((bitField5_ & 0x00000008) == 0x00000008)) {
        output.a(296, getDeviceModel());
      }
      if (((bitField5_ & 0x00000010) == 0x00000010)) {
        output.a(297, getDeviceManufacturer());
      }
      if (((bitField5_ & 0x00000020) == 0x00000020)) {
        output.b(298, screenDpi_);
      }
      if (((bitField5_ & 0x00000040) == 0x00000040)) {
        output.a(299, getAmsGuid());
      }
      if (((bitField5_ & 0x00000080) == 0x00000080)) {
        output.b(300, licenseSubscriptionDaysCount_);
      }
      // Field 301 is repeated, so it has no bit: bit 0x80 is field 300 above and bit 0x100 is
      // field 302 below. Each element gets its own header; an empty list adds nothing.
      for (int i = 0; i < installedAndroidPackages_.size(); i++) {
        output.a(301, installedAndroidPackages_.c(i));
      }
      if (((bitField5_ & 0x00000100) == 0x00000100)) {
        // This field and the one at field 307 pass their stored value with no getter. Like the
        // other single fields, the bit alone decides whether they appear.
        output.a(302, googleAdvertisingLimitedTrackingEnabled_);
      }
      if (((bitField5_ & 0x00000200) == 0x00000200)) {
        output.a(303, getBusinessConsoleHelpID());
      }
      if (((bitField5_ & 0x00000400) == 0x00000400)) {
        output.b(306, secureLineExpiringLincensesCount_);
      }
      if (((bitField5_ & 0x00000800) == 0x00000800)) {
        output.a(307, disableCookies_);
      }
      if (((bitField5_ & 0x00001000) == 0x00001000)) {
        output.a(308, getActiveAV());
      }
      if (((bitField5_ & 0x00002000) == 0x00002000)) {
        output.b(312, autoregistration_);
      }
      if (((bitField5_ & 0x00004000) == 0x00004000)) {
        output.a(313, getConfigurationName());
      }
      if (((bitField5_ & 0x00008000) == 0x00008000)) {
        output.b(314, configurationVersion_);
      }
      if (((bitField5_ & 0x00010000) == 0x00010000)) {
        output.a(315, getUpdateRepoId());
      }
      if (((bitField5_ & 0x00020000) == 0x00020000)) {
        output.a(316, getMobileHardwareId());
      }
      if (((bitField5_ & 0x00040000) == 0x00040000)) {
        output.b(317, timeSinceLastSalesMesage_);
      }
      if (((bitField5_ & 0x00080000) == 0x00080000)) {
        output.b(318, secureLineRiskySitesTrigger_);
      }
      if (((bitField5_ & 0x00100000) == 0x00100000)) {
        output.b(320, daysSinceSmartScan_);
      }
      if (((bitField5_ & 0x00200000) == 0x00200000)) {
        output.a(322, getMobilePartnerID());
      }
      if (((bitField5_ & 0x00400000) == 0x00400000)) {
        output.a(323, getOfferwallVersion());
      }
      if (((bitField5_ & 0x00800000) == 0x00800000)) {
        output.b(324, addonsRemoved_);
      }
      if (((bitField5_ & 0x01000000) == 0x01000000)) {
        output.b(325, addonsIgnored_);
      }
      if (((bitField5_ & 0x02000000) == 0x02000000)) {
        output.a(326, getMarketingVersion());
      }
      if (((bitField5_ & 0x04000000) == 0x04000000)) {
        output.b(327, internalVersion_);
      }
      if (((bitField5_ & 0x08000000) == 0x08000000)) {
        output.a(328, getSafeZonePartnerId());
      }
      if (((bitField5_ & 0x10000000) == 0x10000000)) {
        output.a(329, getApplicationId());
      }
      if (((bitField5_ & 0x20000000) == 0x20000000)) {
        output.a(330, thumbnailRequested_);
      }
      if (((bitField5_ & 0x40000000) == 0x40000000)) {
        output.b(331, gfVersion_);
      }
      if (((bitField5_ & 0x80000000) == 0x80000000)) {
        output.b(332, gfLastScanTime_);
      }
      // bitField6_ covers fields 334 to 389; field 333 is never written, so bit 0x80000000 of
      // bitField5_ (332) is followed directly by bit 0x1 here (334).
      if (((bitField6_ & 0x00000001) == 0x00000001)) {
        output.a(334, getRetargetingUrl());
      }
      if (((bitField6_ & 0x00000002) == 0x00000002)) {
        output.a(335, getMarketingTestId());
      }
      if (((bitField6_ & 0x00000004) == 0x00000004)) {
        output.b(336, businessConsoleTotalNumberOfDevices_);
      }
      if (((bitField6_ & 0x00000008) == 0x00000008)) {
        output.b(337, businessConsoleTotalUnapprovedDevices_);
      }
      if (((bitField6_ & 0x00000010) == 0x00000010)) {
        output.b(338, businessConsoleFreeApprovedDevices_);
      }
      if (((bitField6_ & 0x00000020) == 0x00000020)) {
        output.b(339, businessConsoleServerApprovedDevices_);
      }
      if (((bitField6_ & 0x00000040) == 0x00000040)) {
        output.b(340, businessConsoleTrialDevices_);
      }
      if (((bitField6_ & 0x00000080) == 0x00000080)) {
        output.b(341, businessConsolePremiumDevices_);
      }
      if (((bitField6_ & 0x00000100) == 0x00000100)) {
        output.b(342, businessConsoleTrialAvailable_);
      }
      if (((bitField6_ & 0x00000200) == 0x00000200)) {
        output.b(343, businessConsoleSlTrialAvailable_);
      }
      if (((bitField6_ & 0x00000400) == 0x00000400)) {
        output.b(344, businessConsoleSlTrialActive_);
      }
      if (((bitField6_ & 0x00000800) == 0x00000800)) {
        output.b(345, businessConsoleSlSubscriptionActive_);
      }
      if (((bitField6_ & 0x00001000) == 0x00001000)) {
        output.b(346, businessConsoleMacDevices_);
      }
      // Field 347 is repeated and has no bit, so bit 0x1000 (field 346) above is followed by bit
      // 0x2000 (field 348) below.
      for (int i = 0; i < businessConsoleSubcriptionType_.size(); i++) {
        output.a(347, businessConsoleSubcriptionType_.c(i));
      }
      if (((bitField6_ & 0x00002000) == 0x00002000)) {
        output.b(348, businessConsoleCreationDateTimestamp_);
      }
      if (((bitField6_ & 0x00004000) == 0x00004000)) {
        output.b(349, businessConsolePremiumSubscriptionTimestamp_);
      }
      if (((bitField6_ & 0x00008000) == 0x00008000)) {
        output.b(350, businessConsoleRemainingDaysUntilExpiration_);
      }
      if (((bitField6_ & 0x00010000) == 0x00010000)) {
        output.b(351, resultsCountJunk_);
      }
      if (((bitField6_ & 0x00020000) == 0x00020000)) {
        output.a(352, getSafeZoneLanguage());
      }
      if (((bitField6_ & 0x00040000) == 0x00040000)) {
        output.b(353, daysSinceSafezoneLaunched_);
      }
      if (((bitField6_ & 0x00080000) == 0x00080000)) {
        output.a(354, getGfLicenseId());
      }
      if (((bitField6_ & 0x00100000) == 0x00100000)) {
        output.a(355, getBclPartnerDownload());
      }
      if (((bitField6_ & 0x00200000) == 0x00200000)) {
        output.b(356, asuProductCount_);
      }
      if (((bitField6_ & 0x00400000) == 0x00400000)) {
        output.a(357, getSecureLineInstallationSource());
      }
      if (((bitField6_ & 0x00800000) == 0x00800000)) {
        output.a(363, getConfigName());
      }
      if (((bitField6_ & 0x01000000) == 0x01000000)) {
        output.a(380, getSecureLineVpnName());
      }
      if (((bitField6_ & 0x02000000) == 0x02000000)) {
        output.b(383, shepherdConfigName_);
      }
      if (((bitField6_ & 0x04000000) == 0x04000000)) {
        output.b(384, passwordsExpirationDaysRemaining_);
      }
      if (((bitField6_ & 0x08000000) == 0x08000000)) {
        output.a(385, getPasswordsLicenseId());
      }
      if (((bitField6_ & 0x10000000) == 0x10000000)) {
        output.b(386, passwordsLicenseStatus_);
      }
      if (((bitField6_ & 0x20000000) == 0x20000000)) {
        output.b(387, passwordsExpiringLincensesCount_);
      }
      if (((bitField6_ & 0x40000000) == 0x40000000)) {
        output.b(388, passwordsSubscriptionLength_);
      }
      if (((bitField6_ & 0x80000000) == 0x80000000)) {
        output.b(389, passwordsLicenseType_);
      }
      // bitField7_ covers fields 390 to 426, from bit 0x1 to bit 0x80000000.
      if (((bitField7_ & 0x00000001) == 0x00000001)) {
        output.b(390, cleanupExpirationDaysRemaining_);
      }
      if (((bitField7_ & 0x00000002) == 0x00000002)) {
        output.b(391, passwordsActivationStatus_);
      }
      if (((bitField7_ & 0x00000004) == 0x00000004)) {
        output.b(392, passwordsBrowser_);
      }
      if (((bitField7_ & 0x00000008) == 0x00000008)) {
        output.a(393, getBTDeviceName());
      }
      if (((bitField7_ & 0x00000010) == 0x00000010)) {
        output.a(394, getUSBDeviceName());
      }
      if (((bitField7_ & 0x00000020) == 0x00000020)) {
        output.b(395, passwordsVaultStatus_);
      }
      if (((bitField7_ & 0x00000040) == 0x00000040)) {
        output.b(396, passwordsOnetouchLoginState_);
      }
      // Fields 398 and 399 are both repeated lists written back to back, one header per element.
      // Neither uses a bit, so bit 0x40 (field 396) is followed by bit 0x80 (field 400); field 397
      // does not appear.
      for (int i = 0; i < tags_.size(); i++) {
        output.a(398, tags_.c(i));
      }
      for (int i = 0; i < usedSdks_.size(); i++) {
        output.a(399, usedSdks_.c(i));
      }
      if (((bitField7_ & 0x00000080) == 0x00000080)) {
        output.a(400, getProfileId());
      }
      if (((bitField7_ & 0x00000100) == 0x00000100)) {
        output.a(401, getRootClientId());
      }
      if (((bitField7_ & 0x00000200) == 0x00000200)) {
        output.a(402, getMobileReferer());
      }
      if (((bitField7_ & 0x00000400) == 0x00000400)) {
        output.a(403, getSdkApiKey());
      }
      if (((bitField7_ & 0x00000800) == 0x00000800)) {
        output.a(404, getAndroidBuildNumber());
      }
      if (((bitField7_ & 0x00001000) == 0x00001000)) {
        output.a(405, getAndroidBuildBrand());
      }
      if (((bitField7_ & 0x00002000) == 0x00002000)) {
        output.b(406, androidBuildApiLevel_);
      }
      if (((bitField7_ & 0x00004000) == 0x00004000)) {
        output.b(407, questionProcess_);
      }
      if (((bitField7_ & 0x00008000) == 0x00008000)) {
        output.b(408, questionReinstall_);
      }
      if (((bitField7_ & 0x00010000) == 0x00010000)) {
        output.b(409, questionUninstall_);
      }
      if (((bitField7_ & 0x00020000) == 0x00020000)) {
        output.b(410, questionUsageLenght_);
      }
      if (((bitField7_ & 0x00040000) == 0x00040000)) {
        output.b(411, myAvastLoginStatus_);
      }
      if (((bitField7_ & 0x00080000) == 0x00080000)) {
        output.b(412, firefoxStatus_);
      }
      if (((bitField7_ & 0x00100000) == 0x00100000)) {
        output.b(413, passwordsPromt_);
      }
      if (((bitField7_ & 0x00200000) == 0x00200000)) {
        output.b(414, passwordsSafeZoneBrowserIsActive_);
      }
      if (((bitField7_ & 0x00400000) == 0x00400000)) {
        output.a(415, getPasswordsKeyBackup());
      }
      if (((bitField7_ & 0x00800000) == 0x00800000)) {
        output.a(416, getMobileOSVersion());
      }
      if (((bitField7_ & 0x01000000) == 0x01000000)) {
        output.a(418, getServiceName());
      }
      if (((bitField7_ & 0x02000000) == 0x02000000)) {
        output.a(420, getSafezoneInstalled());
      }
      if (((bitField7_ & 0x04000000) == 0x04000000)) {
        output.b(421, iexplorerExtensionAosStatus_);
      }
      if (((bitField7_ & 0x08000000) == 0x08000000)) {
        output.b(422, firefoxExtensionAosStatus_);
      }
      if (((bitField7_ & 0x10000000) == 0x10000000)) {
        output.b(423, chromeExtensionAosStatus_);
      }
      if (((bitField7_ & 0x20000000) == 0x20000000)) {
        output.b(424, operaExtensionAosStatus_);
      }
      if (((bitField7_ & 0x40000000) == 0x40000000)) {
        output.b(425, iexplorerExtensionPamStatus_);
      }
      if (((bitField7_ & 0x80000000) == 0x80000000)) {
        output.b(426, firefoxExtensionPamStatus_);
      }
      // bitField8_ covers fields 427 to 473. The three repeated lists inside this range (454, 457,
      // 468) take no bits.
      if (((bitField8_ & 0x00000001) == 0x00000001)) {
        output.b(427, chromeExtensionPamStatus_);
      }
      if (((bitField8_ & 0x00000002) == 0x00000002)) {
        output.b(428, operaExtensionPamStatus_);
      }
      if (((bitField8_ & 0x00000004) == 0x00000004)) {
        output.b(429, iexplorerExtensionSpStatus_);
      }
      if (((bitField8_ & 0x00000008) == 0x00000008)) {
        output.b(430, firefoxExtensionSpStatus_);
      }
      if (((bitField8_ & 0x00000010) == 0x00000010)) {
        output.b(431, chromeExtensionSpStatus_);
      }
      if (((bitField8_ & 0x00000020) == 0x00000020)) {
        output.b(432, operaExtensionSpStatus_);
      }
      if (((bitField8_ & 0x00000040) == 0x00000040)) {
        output.b(433, chromeStatus_);
      }
      if (((bitField8_ & 0x00000080) == 0x00000080)) {
        output.b(434, passwordsInBrowsers_);
      }
      if (((bitField8_ & 0x00000100) == 0x00000100)) {
        output.b(435, passwordsInVault_);
      }
      if (((bitField8_ & 0x00000200) == 0x00000200)) {
        output.b(436, passwordsVaultAge_);
      }
      if (((bitField8_ & 0x00000400) == 0x00000400)) {
        output.b(437, passwordsDaysSinceLastAutofill_);
      }
      if (((bitField8_ & 0x00000800) == 0x00000800)) {
        output.b(442, alphaLicensingStatus_);
      }
      if (((bitField8_ & 0x00001000) == 0x00001000)) {
        output.b(444, onlinePrivacyStatus_);
      }
      if (((bitField8_ & 0x00002000) == 0x00002000)) {
        output.b(446, cleanupUninstalledFilesLeft_);
      }
      if (((bitField8_ & 0x00004000) == 0x00004000)) {
        output.a(447, getCleanupUninstalledProgramName());
      }
      if (((bitField8_ & 0x00008000) == 0x00008000)) {
        output.b(448, daysSinceOpenMainWindow_);
      }
      if (((bitField8_ & 0x00010000) == 0x00010000)) {
        output.b(449, cleanupLicensingStatus_);
      }
      if (((bitField8_ & 0x00020000) == 0x00020000)) {
        output.b(451, passwordsRiskySitesTrigger_);
      }
      if (((bitField8_ & 0x00040000) == 0x00040000)) {
        output.b(452, nitroUI_);
      }
      // Repeated field 454: each element is written with its own header, in order, between bit
      // 0x40000 (field 452) and bit 0x80000 (field 455).
      for (int i = 0; i < availableTrials_.size(); i++) {
        output.a(454, availableTrials_.c(i));
      }
      if (((bitField8_ & 0x00080000) == 0x00080000)) {
        output.a(455, getDefaultSearchProviders());
      }
      if (((bitField8_ & 0x00100000) == 0x00100000)) {
        output.a(456, getRewakeningAvailable());
      }
      // Repeated field 457 sits between bit 0x100000 (field 456) and bit 0x200000 (field 460);
      // fields 458 and 459 do not appear.
      for (int i = 0; i < licensingSchema_.size(); i++) {
        output.a(457, licensingSchema_.c(i));
      }
      if (((bitField8_ & 0x00200000) == 0x00200000)) {
        output.b(460, passiveAvMode_);
      }
      if (((bitField8_ & 0x00400000) == 0x00400000)) {
        output.b(461, businessConsoleVersionPrimary_);
      }
      if (((bitField8_ & 0x00800000) == 0x00800000)) {
        output.b(462, businessConsoleVersionSecondary_);
      }
      if (((bitField8_ & 0x01000000) == 0x01000000)) {
        output.b(463, expiringFeatureCount_);
      }
      if (((bitField8_ & 0x02000000) == 0x02000000)) {
        output.b(464, productVersionUpdate_);
      }
      if (((bitField8_ & 0x04000000) == 0x04000000)) {
        output.a(467, getVisitedDomain());
      }
      // Repeated field 468 falls between bits 0x4000000 (field 467) and 0x8000000 (field 469). An
      // empty list leaves 467 and 469 adjacent in the output.
      for (int i = 0; i < activeProducts_.size(); i++) {
        output.a(468, activeProducts_.c(i));
      }
      if (((bitField8_ & 0x08000000) == 0x08000000)) {
        output.a(469, getVpsTriggeredURL());
      }
      if (((bitField8_ & 0x10000000) == 0x10000000)) {
        output.a(470, getCleanupRiskySitesTrigger());
      }
      if (((bitField8_ & 0x20000000) == 0x20000000)) {
        output.a(471, getSafeZoneVersionFrom());
      }
      if (((bitField8_ & 0x40000000) == 0x40000000)) {
        // From field 472 on, many text fields are supplied by getters ending in Bytes rather than
        // the plain getters used earlier. The field number and the mask test work the same way
        // whichever getter is used.
        output.a(472, getSafeZoneVersionToBytes());
      }
      if (((bitField8_ & 0x80000000) == 0x80000000)) {
        output.b(473, passwordsInBrowsersNumber_);
      }
      // bitField9_ covers fields 474 to 510, from bit 0x1 to bit 0x80000000.
      if (((bitField9_ & 0x00000001) == 0x00000001)) {
        output.b(474, avgUpgrade_);
      }
      if (((bitField9_ & 0x00000002) == 0x00000002)) {
        // Field numbers jump from 474 to 480, while the bit moves only from 0x1 to 0x2.
        output.a(480, getZenNetworkConnectionStatusBytes());
      }
      if (((bitField9_ & 0x00000004) == 0x00000004)) {
        output.b(481, zenSourceID_);
      }
      if (((bitField9_ & 0x00000008) == 0x00000008)) {
        output.b(482, zenDeviceCountWin_);
      }
      if (((bitField9_ & 0x00000010) == 0x00000010)) {
        output.b(483, zenDeviceCountMac_);
      }
      if (((bitField9_ & 0x00000020) == 0x00000020)) {
        output.b(484, zenDeviceCountAnd_);
      }
      if (((bitField9_ & 0x00000040) == 0x00000040)) {
        output.b(485, zenProductsRegistredToZenCount_);
      }
      if (((bitField9_ & 0x00000080) == 0x00000080)) {
        output.a(486, getZenIdentifierZenIdBytes());
      }
      if (((bitField9_ & 0x00000100) == 0x00000100)) {
        output.a(487, getZenIdentifierUserIdBytes());
      }
      if (((bitField9_ & 0x00000200) == 0x00000200)) {
        output.a(488, getZenIdentifierMachineIdBytes());
      }
      if (((bitField9_ & 0x00000400) == 0x00000400)) {
        output.a(489, getZenOperatingSystemBytes());
      }
      if (((bitField9_ & 0x00000800) == 0x00000800)) {
        output.a(490, getZenLanguageBytes());
      }
      if (((bitField9_ & 0x00001000) == 0x00001000)) {
        output.a(491, getZenVersionBytes());
      }
      if (((bitField9_ & 0x00002000) == 0x00002000)) {
        output.b(492, zenDaysAfterInstallation_);
      }
      if (((bitField9_ & 0x00004000) == 0x00004000)) {
        output.b(493, zenFrequencyLimit_);
      }
      if (((bitField9_ & 0x00008000) == 0x00008000)) {
        output.a(494, getZenIdBytes());
      }
      if (((bitField9_ & 0x00010000) == 0x00010000)) {
        output.a(495, getZenDeviceIDBytes());
      }
      // Stored boolean passed directly, as for the other app-state flags at 505, 516 and 526
      // onward; false is written whenever bit 0x20000 is set.
      if (((bitField9_ & 0x00020000) == 0x00020000)) {
        output.a(496, bavAppState_);
      }
      if (((bitField9_ & 0x00040000) == 0x00040000)) {
        output.a(497, getBavLicStateBytes());
      }
      if (((bitField9_ & 0x00080000) == 0x00080000)) {
        output.a(498, getBavLicTypeBytes());
      }
      if (((bitField9_ & 0x00100000) == 0x00100000)) {
        output.b(499, bavDaysLicToExpire_);
      }
      if (((bitField9_ & 0x00200000) == 0x00200000)) {
        output.a(500, getBavProductTypeBytes());
      }
      if (((bitField9_ & 0x00400000) == 0x00400000)) {
        output.b(501, bavVersionPrimary_);
      }
      if (((bitField9_ & 0x00800000) == 0x00800000)) {
        output.b(502, bavVersionSecondary_);
      }
      if (((bitField9_ & 0x01000000) == 0x01000000)) {
        output.b(503, bavBuildNumber_);
      }
      if (((bitField9_ & 0x02000000) == 0x02000000)) {
        output.b(504, bavId_);
      }
      if (((bitField9_ & 0x04000000) == 0x04000000)) {
        output.a(505, aavAppState_);
      }
      if (((bitField9_ & 0x08000000) == 0x08000000)) {
        output.a(506, getAavLicStateBytes());
      }
      if (((bitField9_ & 0x10000000) == 0x10000000)) {
        output.a(507, getAavLicTypeBytes());
      }
      if (((bitField9_ & 0x20000000) == 0x20000000)) {
        output.a(508, getAavProductTypeBytes());
      }
      if (((bitField9_ & 0x40000000) == 0x40000000)) {
        output.b(509, aavInstalldDate_);
      }
      if (((bitField9_ & 0x80000000) == 0x80000000)) {
        output.b(510, aavExpirationDate_);
      }
      // bitField10_ covers fields 511 to 546. Bit 0x1 is field 511 and bit 0x80000000 is field
      // 546.
      if (((bitField10_ & 0x00000001) == 0x00000001)) {
        output.b(511, aavDaysAfterInstallation_);
      }
      if (((bitField10_ & 0x00000002) == 0x00000002)) {
        output.b(512, aavDaysLicToExpire_);
      }
      if (((bitField10_ & 0x00000004) == 0x00000004)) {
        output.b(513, aavDaysLicToDeath_);
      }
      if (((bitField10_ & 0x00000008) == 0x00000008)) {
        output.b(514, aavSourceID_);
      }
      if (((bitField10_ & 0x00000010) == 0x00000010)) {
        output.a(515, getAavVersionBytes());
      }
      if (((bitField10_ & 0x00000020) == 0x00000020)) {
        output.a(516, tuAppState_);
      }
      if (((bitField10_ & 0x00000040) == 0x00000040)) {
        output.a(517, getTuLicStateBytes());
      }
      if (((bitField10_ & 0x00000080) == 0x00000080)) {
        output.a(518, getTuLicTypeBytes());
      }
      if (((bitField10_ & 0x00000100) == 0x00000100)) {
        output.a(519, getTuProductTypeBytes());
      }
      if (((bitField10_ & 0x00000200) == 0x00000200)) {
        output.b(520, tuInstallDate_);
      }
      if (((bitField10_ & 0x00000400) == 0x00000400)) {
        output.b(521, tuExpirationDate_);
      }
      if (((bitField10_ & 0x00000800) == 0x00000800)) {
        output.b(522, tuDaysAfterInstallation_);
      }
      if (((bitField10_ & 0x00001000) == 0x00001000)) {
        output.b(523, tuDaysLicToExpire_);
      }
      if (((bitField10_ & 0x00002000) == 0x00002000)) {
        output.b(524, tuSourceId_);
      }
      if (((bitField10_ & 0x00004000) == 0x00004000)) {
        output.a(525, getTuVersionBytes());
      }
      // Fields 526 to 533 are a run of eight stored booleans on consecutive bits 0x8000 to
      // 0x400000. Each is written only when its own bit is on, whatever its value.
      if (((bitField10_ & 0x00008000) == 0x00008000)) {
        output.a(526, wtuAppState_);
      }
      if (((bitField10_ & 0x00010000) == 0x00010000)) {
        output.a(527, wtuGlobal_);
      }
      if (((bitField10_ & 0x00020000) == 0x00020000)) {
        output.a(528, wtuSiteSafety_);
      }
      if (((bitField10_ & 0x00040000) == 0x00040000)) {
        output.a(529, wtuDoNotTrack_);
      }
      if (((bitField10_ & 0x00080000) == 0x00080000)) {
        output.a(530, wtuBrowserCleaner_);
      }
      if (((bitField10_ & 0x00100000) == 0x00100000)) {
        output.a(531, wtuSecureSearch_);
      }
      if (((bitField10_ & 0x00200000) == 0x00200000)) {
        output.a(532, vpnAppState_);
      }
      if (((bitField10_ & 0x00400000) == 0x00400000)) {
        output.a(533, slvpnAppState_);
      }
      // Fields 534 and 535 are absent, so bit 0x800000 is field 536; fields 537 and 539 are
      // skipped in the same way below.
      if (((bitField10_ & 0x00800000) == 0x00800000)) {
        output.a(536, getAvgAccountIdBytes());
      }
      if (((bitField10_ & 0x01000000) == 0x01000000)) {
        output.a(538, isItunesInstalled_);
      }
      if (((bitField10_ & 0x02000000) == 0x02000000)) {
        output.a(540, getSlvpnLicStateBytes());
      }
      if (((bitField10_ & 0x04000000) == 0x04000000)) {
        output.a(541, slvpnIsConnected_);
      }
      if (((bitField10_ & 0x08000000) == 0x08000000)) {
        output.b(542, slvpnDaysLicToExpire_);
      }
      if (((bitField10_ & 0x10000000) == 0x10000000)) {
        output.a(543, slvpnLicRenewal_);
      }
      if (((bitField10_ & 0x20000000) == 0x20000000)) {
        output.b(544, secureLineInstalled_);
      }
      if (((bitField10_ & 0x40000000) == 0x40000000)) {
        output.a(545, getBrowserExtensionStatusBytes());
      }
      if (((bitField10_ & 0x80000000) == 0x80000000)) {
        output.a(546, getZenMarketingIdBytes());
      }
      // bitField11_ covers fields 547 to 593. The first bit is field 547, and field numbers then
      // jump to 554 on bit 0x2.
      if (((bitField11_ & 0x00000001) == 0x00000001)) {
        output.a(547, getMessagingIdBytes());
      }
      if (((bitField11_ & 0x00000002) == 0x00000002)) {
        output.b(554, avRiskySitesTrigger_);
      }
      if (((bitField11_ & 0x00000004) == 0x00000004)) {
        output.b(555, webCameraInstalled_);
      }
      if (((bitField11_ & 0x00000008) == 0x00000008)) {
        output.b(556, webCameraStarted_);
      }
      if (((bitField11_ & 0x00000010) == 0x00000010)) {
        output.b(557, webCameraUsedMinutes_);
      }
      if (((bitField11_ & 0x00000020) == 0x00000020)) {
        output.b(558, hijackedDNS_);
      }
      if (((bitField11_ & 0x00000040) == 0x00000040)) {
        output.a(559, getRecommendationIdBytes());
      }
      if (((bitField11_ & 0x00000080) == 0x00000080)) {
        output.b(560, numberOfLaunchedSmartScans_);
      }
      if (((bitField11_ & 0x00000100) == 0x00000100)) {
        output.b(561, numberOfDisplayedPerformanceScans_);
      }
      if (((bitField11_ & 0x00000200) == 0x00000200)) {
        output.b(562, numberOfDisplayedDataSensitiveScans_);
      }
      if (((bitField11_ & 0x00000400) == 0x00000400)) {
        output.b(563, businessConsoleType_);
      }
      if (((bitField11_ & 0x00000800) == 0x00000800)) {
        output.b(564, businessConsoleReseller_);
      }
      // Repeated field 565, written per element with no bit; fields 566 and 567 do not appear, so
      // the next single field is 568 on bit 0x1000.
      for (int i = 0; i < businessConsoleTrialProducts_.size(); i++) {
        output.a(565, businessConsoleTrialProducts_.c(i));
      }
      if (((bitField11_ & 0x00001000) == 0x00001000)) {
        output.a(568, getDriverUpdaterStatus());
      }
      if (((bitField11_ & 0x00002000) == 0x00002000)) {
        output.b(569, macCleanupLastDuplicateScan_);
      }
      if (((bitField11_ & 0x00004000) == 0x00004000)) {
        output.b(570, macCleanupDuplicateScanResults_);
      }
      if (((bitField11_ & 0x00008000) == 0x00008000)) {
        output.b(571, macCleanupApplicationCaches_);
      }
      if (((bitField11_ & 0x00010000) == 0x00010000)) {
        output.b(572, macCleanupLogFiles_);
      }
      if (((bitField11_ & 0x00020000) == 0x00020000)) {
        output.b(573, macCleanupDownloads_);
      }
      if (((bitField11_ & 0x00040000) == 0x00040000)) {
        output.b(574, macCleanupTrash_);
      }
      if (((bitField11_ & 0x00080000) == 0x00080000)) {
        output.b(575, macCleanupXcodeTemporaries_);
      }
      if (((bitField11_ & 0x00100000) == 0x00100000)) {
        output.b(576, macCleanupExternalDriveJunk_);
      }
      if (((bitField11_ & 0x00200000) == 0x00200000)) {
        output.b(577, driverUpdaterLicenseStatus_);
      }
      if (((bitField11_ & 0x00400000) == 0x00400000)) {
        output.b(578, cleanupStatus_);
      }
      if (((bitField11_ & 0x00800000) == 0x00800000)) {
        output.a(579, getMonitorName());
      }
      if (((bitField11_ & 0x01000000) == 0x01000000)) {
        output.b(580, ptsRiskySitesTrigger_);
      }
      if (((bitField11_ & 0x02000000) == 0x02000000)) {
        output.b(581, secureBrowserInstalled_);
      }
      // Numbers jump from 581 to 587 while the bits run on consecutively from 0x2000000 to
      // 0x4000000.
      if (((bitField11_ & 0x04000000) == 0x04000000)) {
        output.b(587, junkPrograms_);
      }
      if (((bitField11_ & 0x08000000) == 0x08000000)) {
        output.b(588, pCHealthProblems_);
      }
      if (((bitField11_ & 0x10000000) == 0x10000000)) {
        output.b(589, programsSlowingDown_);
      }
      if (((bitField11_ & 0x20000000) == 0x20000000)) {
        output.b(591, applicationType_);
      }
      if (((bitField11_ & 0x40000000) == 0x40000000)) {
        output.a(592, getWindowsSecurityCenterStatus());
      }
      if (((bitField11_ & 0x80000000) == 0x80000000)) {
        output.a(593, getWindowsSecurityCenterActive());
      }
      // bitField12_ covers fields 595 to 645; field 594 is never written, so bit 0x1 here directly
      // follows field 593.
      if (((bitField12_ & 0x00000001) == 0x00000001)) {
        output.b(595, numberOfSensitiveDataScanFiles_);
      }
      if (((bitField12_ & 0x00000002) == 0x00000002)) {
        output.b(596, freeDiskSpace_);
      }
      if (((bitField12_ & 0x00000004) == 0x00000004)) {
        output.b(597, triggeredByComponent_);
      }
      if (((bitField12_ & 0x00000008) == 0x00000008)) {
        output.b(599, secureBrowserInstallTime_);
      }
      if (((bitField12_ & 0x00000010) == 0x00000010)) {
        output.b(600, secureBrowserUninstallTime_);
      }
      if (((bitField12_ & 0x00000020) == 0x00000020)) {
        output.a(601, getUUID());
      }
      if (((bitField12_ & 0x00000040) == 0x00000040)) {
        output.a(602, getActiveCampaigns());
      }
      if (((bitField12_ & 0x00000080) == 0x00000080)) {
        output.a(603, getAvgHardwareId());
      }
      if (((bitField12_ & 0x00000100) == 0x00000100)) {
        output.a(604, getActiveTests());
      }
      if (((bitField12_ & 0x00000200) == 0x00000200)) {
        output.a(606, allowCaching_);
      }
      if (((bitField12_ & 0x00000400) == 0x00000400)) {
        output.b(607, configurationId_);
      }
      if (((bitField12_ & 0x00000800) == 0x00000800)) {
        output.a(608, getApplicationGuid());
      }
      if (((bitField12_ & 0x00001000) == 0x00001000)) {
        output.a(609, getCampaignCategory());
      }
      if (((bitField12_ & 0x00002000) == 0x00002000)) {
        output.b(610, cleanupScanOnlyMode_);
      }
      if (((bitField12_ & 0x00004000) == 0x00004000)) {
        output.b(621, activePasswordsUser_);
      }
      if (((bitField12_ & 0x00008000) == 0x00008000)) {
        output.b(622, trackOffStatus_);
      }
      if (((bitField12_ & 0x00010000) == 0x00010000)) {
        output.b(623, leakedBrowserPasswords_);
      }
      if (((bitField12_ & 0x00020000) == 0x00020000)) {
        output.a(625, getGaCustomerId());
      }
      // Repeated field 626 sits between bit 0x20000 (field 625) and bit 0x40000 (field 629), with
      // no bit of its own.
      for (int i = 0; i < activeFeatures_.size(); i++) {
        output.a(626, activeFeatures_.c(i));
      }
      if (((bitField12_ & 0x00040000) == 0x00040000)) {
        output.b(629, daysFromLastOffer_);
      }
      if (((bitField12_ & 0x00080000) == 0x00080000)) {
        output.a(630, getWindowsSecurityCenterInformation());
      }
      if (((bitField12_ & 0x00100000) == 0x00100000)) {
        output.a(631, getWindowsSecurityCenterAvCategory());
      }
      if (((bitField12_ & 0x00200000) == 0x00200000)) {
        output.a(632, getWindowsSecurityCenterAvCategoryValues());
      }
      // Repeated field 633 sits between bit 0x200000 (field 632) and bit 0x400000 (field 634), one
      // header per element.
      for (int i = 0; i < antivirusIDRecordsValues_.size(); i++) {
        output.a(633, antivirusIDRecordsValues_.c(i));
      }
      if (((bitField12_ & 0x00400000) == 0x00400000)) {
        output.a(634, getAntivirusIDRecords());
      }
      if (((bitField12_ & 0x00800000) == 0x00800000)) {
        output.a(635, getVpnIDRecordsValues());
      }
      if (((bitField12_ & 0x01000000) == 0x01000000)) {
        output.b(636, operatingSystemType_);
      }
      if (((bitField12_ & 0x02000000) == 0x02000000)) {
        output.a(637, getLastTipName());
      }
      if (((bitField12_ & 0x04000000) == 0x04000000)) {
        output.b(638, installedProductsId_);
      }
      if (((bitField12_ & 0x08000000) == 0x08000000)) {
        output.a(639, getActiveSegments());
      }
      if (((bitField12_ & 0x10000000) == 0x10000000)) {
        output.a(642, getExtensionGuid());
      }
      if (((bitField12_ & 0x20000000) == 0x20000000)) {
        output.b(643, installationTimestamp_);
      }
      if (((bitField12_ & 0x40000000) == 0x40000000)) {
        output.a(644, getCleanupBrowserName());
      }
      if (((bitField12_ & 0x80000000) == 0x80000000)) {
        output.b(645, cleanupBrowserHistory_);
      }
      // bitField13_ covers fields 646 to 679 on bits 0x1 through 0x10000000. Only 29 bits are
      // used, so bits 0x20000000 and above are never tested here.
      if (((bitField13_ & 0x00000001) == 0x00000001)) {
        output.b(646, cleanupTrackingCookies_);
      }
      if (((bitField13_ & 0x00000002) == 0x00000002)) {
        output.b(647, cleanupDownloadHistory_);
      }
      if (((bitField13_ & 0x00000004) == 0x00000004)) {
        output.b(648, cleanupOtherCookies_);
      }
      if (((bitField13_ & 0x00000008) == 0x00000008)) {
        output.b(649, cleanupBrowserCache_);
      }
      if (((bitField13_ & 0x00000010) == 0x00000010)) {
        output.b(650, cleanupSlowDownSeverity_);
      }
      if (((bitField13_ & 0x00000020) == 0x00000020)) {
        output.b(651, isThirdPartyOfferEnabled_);
      }
      if (((bitField13_ & 0x00000040) == 0x00000040)) {
        output.b(652, isProductDevelopmentResearchEnabled_);
      }
      if (((bitField13_ & 0x00000080) == 0x00000080)) {
        output.a(653, getActiveFireWall());
      }
      // Fields 654 to 661 hold the sixty-day counts, and fields 662 to 669 the yearly counts of
      // the same categories in the same order, each on its own consecutive bit.
      if (((bitField13_ & 0x00000100) == 0x00000100)) {
        output.b(654, browsingHistoryInLastSixtyDays_);
      }
      if (((bitField13_ & 0x00000200) == 0x00000200)) {
        output.b(655, trackingCookiesInLastSixtyDays_);
      }
      if (((bitField13_ & 0x00000400) == 0x00000400)) {
        output.b(656, downloadHistoryInLastSixtyDays_);
      }
      if (((bitField13_ & 0x00000800) == 0x00000800)) {
        output.b(657, removedCacheInLastSixtyDays_);
      }
      if (((bitField13_ & 0x00001000) == 0x00001000)) {
        output.b(658, slowingDownAppsInLastSixtyDays_);
      }
      if (((bitField13_ & 0x00002000) == 0x00002000)) {
        output.b(659, pCHealthProblemsInLastSixtyDays_);
      }
      if (((bitField13_ & 0x00004000) == 0x00004000)) {
        output.b(660, brokenRegistryInLastSixtyDays_);
      }
      if (((bitField13_ & 0x00008000) == 0x00008000)) {
        output.b(661, systemJunkInLastSixtyDays_);
      }
      if (((bitField13_ & 0x00010000) == 0x00010000)) {
        output.b(662, browsingHistoryInLastYear_);
      }
      if (((bitField13_ & 0x00020000) == 0x00020000)) {
        output.b(663, trackingCookiesInLastYear_);
      }
      if (((bitField13_ & 0x00040000) == 0x00040000)) {
        output.b(664, downloadHistoryInLastYear_);
      }
      if (((bitField13_ & 0x00080000) == 0x00080000)) {
        output.b(665, removedCacheInLastYear_);
      }
      if (((bitField13_ & 0x00100000) == 0x00100000)) {
        output.b(666, slowingDownAppsInLastYear_);
      }
      if (((bitField13_ & 0x00200000) == 0x00200000)) {
        output.b(667, pCHealthProblemsInLastYear_);
      }
      if (((bitField13_ & 0x00400000) == 0x00400000)) {
        output.b(668, brokenRegistryInLastYear_);
      }
      if (((bitField13_ & 0x00800000) == 0x00800000)) {
        output.b(669, systemJunkInLastYear_);
      }
      if (((bitField13_ & 0x01000000) == 0x01000000)) {
        output.b(670, highlySlowingDownAppsInLastSixtyDays_);
      }
      if (((bitField13_ & 0x02000000) == 0x02000000)) {
        output.b(671, highlySlowingDownAppsInLastYear_);
      }
      if (((bitField13_ & 0x04000000) == 0x04000000)) {
        output.a(672, getCleanupAppNameBytes());
      }
      if (((bitField13_ & 0x08000000) == 0x08000000)) {
        output.b(675, timeSinceLastCrossOfferMesage_);
      }
      // Field 679 is the last single field written; nothing else is added after it, so the output
      // ends with this field or with whichever earlier field was present.
      if (((bitField13_ & 0x10000000) == 0x10000000)) {
        output.b(679, numberOfGeekApps_);
      }
    }
  }

}
