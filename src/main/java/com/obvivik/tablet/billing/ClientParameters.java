/*
 * Holds one ProductStatus record as plain fields on a nested class inside ClientParameters, with
 * one shared default instance built once when the class loads. Counters, timestamps and flags are
 * long or boolean fields, text values sit in Object-typed fields, and a few values are typed
 * com.google.protobuf.k or hold collections. initFields is the single place that gives every field
 * its starting value. Any path that creates or clears a record depends on it having run. A field
 * declared without a matching line there keeps the plain Java default: null for Object fields.
 */
package com.obvivik.tablet.billing;

/**
 * Declared final, so it cannot be subclassed; it serves as the enclosing scope for the nested
 * ProductStatus type.
 */
public final class ClientParameters {
  /**
   * Static and final: instances can be made without a ClientParameters instance, and no subclass
   * can add fields or override behaviour, so every ProductStatus has exactly the layout declared
   * below.
   */
  public static final class ProductStatus extends
      com.google.protobuf.g implements ClientParameters.ProductStatusOrBuilder {

    /**
     * The shared ProductStatus built at class load. Being static final, the reference is fixed
     * once the static block below has run, and every caller that reads it gets the same object.
     */
    private static final ProductStatus defaultInstance;
static {
      // Runs during class initialization, which the JVM performs once and under a lock. The
      // default instance therefore exists before any other code can read defaultInstance, even
      // when several threads touch the class at the same moment.
      defaultInstance = new ProductStatus(true);
    }

    /**
     * Counters here are signed 64-bit longs that start at 0L. Nothing in this class rejects a
     * negative value or caps growth, so adding 1 to a count of Long.MAX_VALUE would wrap it to
     * Long.MIN_VALUE.
     */
    private long numberOfGeekApps_;
    private long timeSinceLastCrossOfferMesage_;
    /**
     * Text-valued fields are typed Object rather than String. initFields always stores "" in them,
     * yet the declared type admits other runtime types, so code that reads one should check its
     * type before casting to String.
     */
    private Object cleanupAppName_;
    /**
     * Each in-last-year counter has a matching in-last-sixty-days counter. Nothing in this class
     * ties a pair together: a stored sixty-day value of 5 next to a year value of 2 is not
     * rejected, and initFields resets both sides to 0L independently.
     */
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
    private Object activeFireWall_;
    private long isProductDevelopmentResearchEnabled_;
    private long isThirdPartyOfferEnabled_;
    private long cleanupSlowDownSeverity_;
    private long cleanupBrowserCache_;
    private long cleanupOtherCookies_;
    private long cleanupDownloadHistory_;
    private long cleanupTrackingCookies_;
    private long cleanupBrowserHistory_;
    private Object cleanupBrowserName_;
    private long installationTimestamp_;
    private Object extensionGuid_;
    private Object activeSegments_;
    private long installedProductsId_;
    private Object lastTipName_;
    private long operatingSystemType_;
    private Object vpnIDRecordsValues_;
    private Object antivirusIDRecords_;
    /**
     * Unlike antivirusIDRecords_ just above, which holds text and is reset to "", this related
     * field is typed com.google.protobuf.k and is reset to com.google.protobuf.j.a. The two cannot
     * be assigned to each other directly.
     */
    private com.google.protobuf.k antivirusIDRecordsValues_;
    private Object windowsSecurityCenterAvCategoryValues_;
    private Object windowsSecurityCenterAvCategory_;
    private Object windowsSecurityCenterInformation_;
    private long daysFromLastOffer_;
    /**
     * Like the other com.google.protobuf.k fields, this one starts out referring to the static
     * com.google.protobuf.j.a. It does not point to a value owned by this instance, so every reset
     * record shares that same reference.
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
     * Boolean flags such as this one are reset to false. After a reset, a reader of the field
     * alone cannot tell an unset flag from an explicit false.
     */
    private boolean allowCaching_;
    private Object activeTests_;
    private Object avgHardwareId_;
    private Object activeCampaigns_;
    private Object uUID_;
    /**
     * The uninstall and install times are separate longs, both reset to 0L. No code here checks
     * that one follows the other, and a reset value of 0L looks the same as a recorded time of
     * zero.
     */
    private long secureBrowserUninstallTime_;
    private long secureBrowserInstallTime_;
    private long triggeredByComponent_;
    private long freeDiskSpace_;
    private long numberOfSensitiveDataScanFiles_;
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
    private Object zenMarketingId_;
    private Object browserExtensionStatus_;
    private long secureLineInstalled_;
    private boolean slvpnLicRenewal_;
    /**
     * This product group mixes types. The renewal flag and the connection state are booleans, this
     * days-to-expire count is a long, and the licence state is text in an Object field. A new
     * member of the group needs the default that matches its own type.
     */
    private long slvpnDaysLicToExpire_;
    private boolean slvpnIsConnected_;
    private Object slvpnLicState_;
    /**
     * Unlike isChromeInstalled_, which initFields resets to 0L, this install flag is a boolean
     * reset to false. Two similarly named flags therefore do not share a type.
     */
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
    private Object tuVersion_;
    private long tuSourceId_;
    private long tuDaysLicToExpire_;
    private long tuDaysAfterInstallation_;
    private long bavId_;

    // Resets every field of the message to its default value.
    private void initFields() {
      // Every long gets 0L, every boolean false, every text field "", and every list-like field an
      // empty constant. For long and boolean fields this equals the JVM default. Object fields
      // would otherwise be null, so the "" lines are what keep them non-null once this has run.
      product_ = 0L;
      productVersionPrimary_ = 0L;
      productVersionSecondary_ = 0L;
      productBuildNumber_ = 0L;
      // buildName_ gets the static com.google.protobuf.j.a rather than "", so despite its name it
      // is not a text field. The same constant is reused below for installedAndroidPackages_,
      // tags_, usedSdks_, availableTrials_ and the other fields of that kind.
      buildName_ = com.google.protobuf.j.a;
      licensesCount_ = 0L;
      licenseSubscriptionLength_ = 0L;
      licensingStage_ = 0L;
      remainingDaysUntilExpiration_ = 0L;
      // Java string literals are interned, so after a reset every text field refers to the same ""
      // object. They compare equal by reference as well as by equals until one of them is given a
      // new value.
      programLanguageIsoCode_ = "";
      oSRegionalSettings_ = "";
      // Collections.emptyList returns an immutable shared list, and calling add on it throws
      // UnsupportedOperationException. Code that appends OS versions must first replace this field
      // with a mutable list.
      oSVersion_ = java.util.Collections.emptyList();
      screenResolutionWidth_ = 0L;
      screenResolutionHeight_ = 0L;
      element_ = 0L;
      isChromeInstalledByAvast_ = "";
      installationAge_ = 0L;
      virusesCount_ = 0L;
      webshieldVirusesCount_ = 0L;
      onDemandScansCount_ = 0L;
      trialPeriodLength_ = 0L;
      programLanguage_ = 0L;
      licenseNumber_ = "";
      creditAlertId_ = 0L;
      creditMonitor_ = "";
      userEmail_ = "";
      isConnectedToManagedConsole_ = 0L;
      expiringLincensesCount_ = 0L;
      virusName_ = "";
      processName_ = "";
      blockedObject_ = "";
      licenseType_ = 0L;
      wifiNetworkName_ = "";
      actionType_ = 0L;
      // Same immutable empty list as oSVersion_, shared by every reset instance, so an in-place
      // add fails here in the same way.
      flashVersion_ = java.util.Collections.emptyList();
      creditAlertStatus_ = 0L;
      buildId_ = "";
      scannedFilesCount_ = 0L;
      infectedFilesCount_ = 0L;
      scannedMailsCount_ = 0L;
      infectedMailsCount_ = 0L;
      scannedWebsitesCount_ = 0L;
      infectedWebsitesCount_ = 0L;
      isMonthlyReportActive_ = 0L;
      onDemandScannedFilesCount_ = 0L;
      onDemandInfectedFilesCount_ = 0L;
      sizeOfScannedFiles_ = 0L;
      userGroupId_ = "";
      redirectUrl_ = "";
      // Dates and timestamps are plain longs reset to 0L, and nothing here fixes their unit. A
      // value of 0L after a reset cannot be told apart from a recorded time of zero.
      softTrialExpirationDate_ = 0L;
      softTrialSwitchDate_ = 0L;
      avastAccountStatus_ = 0L;
      avastAccountEmail_ = "";
      avastAccountMachineId_ = "";
      computerName_ = "";
      resellerId_ = 0L;
      hardwareGuid_ = "";
      registrationGuid_ = "";
      affinityBrandingId_ = 0L;
      otherAvastProducts_ = "";
      sessionId_ = "";
      rAMSize_ = "";
      cPURating_ = "";
      windowsExperienceIndex_ = "";
      activeDirectoryPCsCount_ = "";
      franceBussinessRegistrationType_ = "";
      softTrialInstallationSource_ = 0L;
      installationDiscId_ = 0L;
      secureLineLicenseId_ = "";
      secureLineLicenseStatus_ = 0L;
      secureLineExpirationDaysRemaining_ = 0L;
      secureLineLicenseType_ = 0L;
      secureLineConnectionStatus_ = 0L;
      interstitialId_ = "";
      activationCodeStatus_ = "";
      redirectRefreshCode_ = "";
      geoIp_ = "";
      timezone_ = "";
      isChromeInstalled_ = 0L;
      gfBloatwareCount_ = 0L;
      gfServicesToDisableCount_ = 0L;
      gfToolbarsToRemoveCount_ = 0L;
      gfPerformanceTweaksCount_ = 0L;
      gfSpaceToBeFreed_ = 0L;
      gfPerformanceKarmaGained_ = 0L;
      gfExpirationDate_ = 0L;
      grimeFighterId_ = "";
      gfPurchasedScansCount_ = 0L;
      gfLicenseType_ = "";
      isGfFreeScanAvailable_ = 0L;
      gfToken_ = "";
      gfRemainingScans_ = 0L;
      isGfCleanSuccessfull_ = 0L;
      gfErrorCode_ = 0L;
      gfAutoRenewalType_ = 0L;
      gfTutorialPageId_ = 0L;
      bclSearchProviders_ = "";
      softonicProductId_ = 0L;
      secureLineSubscriptionLength_ = 0L;
      wscString_ = "";
      bclTemplateId_ = "";
      bclWhitelabelingPartnerId_ = "";
      customerId_ = 0L;
      myAvastElementId_ = 0L;
      purchasedProduct_ = "";
      bclExitCode_ = 0L;
      bclToolbarsData_ = "";
      pushPinStatus_ = 0L;
      iEVersion_ = 0L;
      googleAccount_ = "";
      purchaseProbability_ = 0L;
      aSUProductIdsToUpdate_ = "";
      domain_ = "";
      secureLineFUPLimit_ = 0L;
      secureLineFUPLeft_ = 0L;
      isSalesOnlineContentEnabled_ = 0L;
      vpsVersion_ = "";
      productVersionInternal_ = 0L;
      localeUserDefault_ = 0L;
      isAvastInCompatibleMode_ = 0L;
      windowsDevicesInNetworkCount_ = 0L;
      macDevicesInNetworkCount_ = 0L;
      androidDevicesInNetwork_ = "";
      blacklisted_ = 0L;
      timeSinceLastUserAction_ = 0L;
      dropBoxStatus_ = "";
      traficSource_ = "";
      campaign_ = "";
      lineOfBusiness_ = "";
      downloadName_ = "";
      downloadServer_ = "";
      programSource_ = "";
      downloadSource_ = "";
      setGeoIpRegion_ = "";
      turnOffGeoFilter_ = "";
      midex_ = "";
      windowsBootTime_ = 0L;
      gfScoring_ = 0L;
      setClientIp_ = "";
      secureLineResetFupDaysRemaining_ = 0L;
      omnitureSiteCatalystVar6_ = "";
      omnitureSiteCatalystVar24_ = "";
      omnitureSiteCatalystVar25_ = "";
      omnitureSiteCatalystVar42_ = "";
      omnitureSiteCatalystVar53_ = "";
      omnitureSiteCatalystVar55_ = "";
      omnitureSiteCatalystDlsource_ = "";
      omnitureSiteCatalystCampaignID_ = "";
      referer_ = "";
      runInDebug_ = 0L;
      platform_ = "";
      homeNetworkConnected_ = 0L;
      activeFrame_ = "";
      firstApplicationRunTimestamp_ = 0L;
      actualTimestamp_ = 0L;
      preferScreenName_ = "";
      secureLineTriggerType_ = 0L;
      secureLineUserAction_ = 0L;
      showDebugBar_ = 0L;
      businessConsoleAdministrator_ = 0L;
      businessConsoleAdministratorLastLogin_ = 0L;
      secureLineWindowsDefenderStatus_ = 0L;
      unprotectedStateDetectionTime_ = 0L;
      googleAdvertisingId_ = "";
      deviceType_ = 0L;
      mobileCarrier_ = "";
      deviceModel_ = "";
      deviceManufacturer_ = "";
      screenDpi_ = 0L;
      amsGuid_ = "";
      licenseSubscriptionDaysCount_ = 0L;
      installedAndroidPackages_ = com.google.protobuf.j.a;
      // One of the few boolean fields among mostly long ones. Its reset value false is also the
      // JVM default, so this line only changes anything when initFields runs on an object that
      // already holds true.
      googleAdvertisingLimitedTrackingEnabled_ = false;
      businessConsoleHelpID_ = "";
      secureLineExpiringLincensesCount_ = 0L;
      disableCookies_ = false;
      activeAV_ = "";
      autoregistration_ = 0L;
      configurationName_ = "";
      configurationVersion_ = 0L;
      updateRepoId_ = "";
      mobileHardwareId_ = "";
      timeSinceLastSalesMesage_ = 0L;
      secureLineRiskySitesTrigger_ = 0L;
      daysSinceSmartScan_ = 0L;
      mobilePartnerID_ = "";
      offerwallVersion_ = "";
      addonsRemoved_ = 0L;
      addonsIgnored_ = 0L;
      marketingVersion_ = "";
      internalVersion_ = 0L;
      safeZonePartnerId_ = "";
      applicationId_ = "";
      thumbnailRequested_ = false;
      gfVersion_ = 0L;
      gfLastScanTime_ = 0L;
      retargetingUrl_ = "";
      marketingTestId_ = "";
      businessConsoleTotalNumberOfDevices_ = 0L;
      businessConsoleTotalUnapprovedDevices_ = 0L;
      businessConsoleFreeApprovedDevices_ = 0L;
      businessConsoleServerApprovedDevices_ = 0L;
      businessConsoleTrialDevices_ = 0L;
      businessConsolePremiumDevices_ = 0L;
      businessConsoleTrialAvailable_ = 0L;
      businessConsoleSlTrialAvailable_ = 0L;
      businessConsoleSlTrialActive_ = 0L;
      businessConsoleSlSubscriptionActive_ = 0L;
      businessConsoleMacDevices_ = 0L;
      // Reset to com.google.protobuf.j.a rather than 0L or "". Unlike businessConsoleType_ further
      // down, which is a long, this subscription type is not stored as a number.
      businessConsoleSubcriptionType_ = com.google.protobuf.j.a;
      businessConsoleCreationDateTimestamp_ = 0L;
      businessConsolePremiumSubscriptionTimestamp_ = 0L;
      businessConsoleRemainingDaysUntilExpiration_ = 0L;
      resultsCountJunk_ = 0L;
      safeZoneLanguage_ = "";
      daysSinceSafezoneLaunched_ = 0L;
      gfLicenseId_ = "";
      bclPartnerDownload_ = "";
      asuProductCount_ = 0L;
      secureLineInstallationSource_ = "";
      configName_ = "";
      secureLineVpnName_ = "";
      shepherdConfigName_ = 0L;
      passwordsExpirationDaysRemaining_ = 0L;
      passwordsLicenseId_ = "";
      passwordsLicenseStatus_ = 0L;
      passwordsExpiringLincensesCount_ = 0L;
      passwordsSubscriptionLength_ = 0L;
      passwordsLicenseType_ = 0L;
      cleanupExpirationDaysRemaining_ = 0L;
      passwordsActivationStatus_ = 0L;
      passwordsBrowser_ = 0L;
      bTDeviceName_ = "";
      uSBDeviceName_ = "";
      passwordsVaultStatus_ = 0L;
      passwordsOnetouchLoginState_ = 0L;
      tags_ = com.google.protobuf.j.a;
      usedSdks_ = com.google.protobuf.j.a;
      profileId_ = "";
      rootClientId_ = "";
      mobileReferer_ = "";
      sdkApiKey_ = "";
      androidBuildNumber_ = "";
      androidBuildBrand_ = "";
      androidBuildApiLevel_ = 0L;
      questionProcess_ = 0L;
      questionReinstall_ = 0L;
      questionUninstall_ = 0L;
      questionUsageLenght_ = 0L;
      myAvastLoginStatus_ = 0L;
      firefoxStatus_ = 0L;
      passwordsPromt_ = 0L;
      passwordsSafeZoneBrowserIsActive_ = 0L;
      passwordsKeyBackup_ = "";
      mobileOSVersion_ = "";
      serviceName_ = "";
      safezoneInstalled_ = "";
      iexplorerExtensionAosStatus_ = 0L;
      firefoxExtensionAosStatus_ = 0L;
      chromeExtensionAosStatus_ = 0L;
      operaExtensionAosStatus_ = 0L;
      iexplorerExtensionPamStatus_ = 0L;
      firefoxExtensionPamStatus_ = 0L;
      chromeExtensionPamStatus_ = 0L;
      operaExtensionPamStatus_ = 0L;
      iexplorerExtensionSpStatus_ = 0L;
      firefoxExtensionSpStatus_ = 0L;
      chromeExtensionSpStatus_ = 0L;
      operaExtensionSpStatus_ = 0L;
      chromeStatus_ = 0L;
      passwordsInBrowsers_ = 0L;
      passwordsInVault_ = 0L;
      passwordsVaultAge_ = 0L;
      passwordsDaysSinceLastAutofill_ = 0L;
      alphaLicensingStatus_ = 0L;
      onlinePrivacyStatus_ = 0L;
      cleanupUninstalledFilesLeft_ = 0L;
      cleanupUninstalledProgramName_ = "";
      daysSinceOpenMainWindow_ = 0L;
      cleanupLicensingStatus_ = 0L;
      passwordsRiskySitesTrigger_ = 0L;
      nitroUI_ = 0L;
      availableTrials_ = com.google.protobuf.j.a;
      defaultSearchProviders_ = "";
      rewakeningAvailable_ = "";
      licensingSchema_ = com.google.protobuf.j.a;
      passiveAvMode_ = 0L;
      businessConsoleVersionPrimary_ = 0L;
      businessConsoleVersionSecondary_ = 0L;
      expiringFeatureCount_ = 0L;
      productVersionUpdate_ = 0L;
      visitedDomain_ = "";
      activeProducts_ = com.google.protobuf.j.a;
      vpsTriggeredURL_ = "";
      cleanupRiskySitesTrigger_ = "";
      safeZoneVersionFrom_ = "";
      safeZoneVersionTo_ = "";
      passwordsInBrowsersNumber_ = 0L;
      avgUpgrade_ = 0L;
      zenNetworkConnectionStatus_ = "";
      zenSourceID_ = 0L;
      zenDeviceCountWin_ = 0L;
      zenDeviceCountMac_ = 0L;
      zenDeviceCountAnd_ = 0L;
      zenProductsRegistredToZenCount_ = 0L;
      zenIdentifierZenId_ = "";
      zenIdentifierUserId_ = "";
      zenIdentifierMachineId_ = "";
      zenOperatingSystem_ = "";
      zenLanguage_ = "";
      zenVersion_ = "";
      zenDaysAfterInstallation_ = 0L;
      zenFrequencyLimit_ = 0L;
      zenId_ = "";
      zenDeviceID_ = "";
      // Each product group (bav, aav, tu, wtu) starts with an app-state boolean reset to false.
      // Text licence fields follow, reset to "", then numeric day counts reset to 0L. A
      // days-to-expire value of 0L after a reset looks the same as a licence on its last day.
      bavAppState_ = false;
      bavLicState_ = "";
      bavLicType_ = "";
      bavDaysLicToExpire_ = 0L;
      bavProductType_ = "";
      bavVersionPrimary_ = 0L;
      bavVersionSecondary_ = 0L;
      bavBuildNumber_ = 0L;
      // From here to the end of the method, the resets run in exactly the reverse of the order in
      // which these fields are declared, from bavId_ back to numberOfGeekApps_. Order has no
      // effect, because every line is an independent assignment.
      bavId_ = 0L;
      aavAppState_ = false;
      aavLicState_ = "";
      aavLicType_ = "";
      aavProductType_ = "";
      aavInstalldDate_ = 0L;
      aavExpirationDate_ = 0L;
      aavDaysAfterInstallation_ = 0L;
      aavDaysLicToExpire_ = 0L;
      aavDaysLicToDeath_ = 0L;
      aavSourceID_ = 0L;
      aavVersion_ = "";
      tuAppState_ = false;
      tuLicState_ = "";
      tuLicType_ = "";
      tuProductType_ = "";
      tuInstallDate_ = 0L;
      tuExpirationDate_ = 0L;
      tuDaysAfterInstallation_ = 0L;
      tuDaysLicToExpire_ = 0L;
      tuSourceId_ = 0L;
      tuVersion_ = "";
      wtuAppState_ = false;
      wtuGlobal_ = false;
      wtuSiteSafety_ = false;
      wtuDoNotTrack_ = false;
      wtuBrowserCleaner_ = false;
      wtuSecureSearch_ = false;
      vpnAppState_ = false;
      slvpnAppState_ = false;
      avgAccountId_ = "";
      isItunesInstalled_ = false;
      slvpnLicState_ = "";
      slvpnIsConnected_ = false;
      slvpnDaysLicToExpire_ = 0L;
      slvpnLicRenewal_ = false;
      secureLineInstalled_ = 0L;
      browserExtensionStatus_ = "";
      zenMarketingId_ = "";
      messagingId_ = "";
      avRiskySitesTrigger_ = 0L;
      webCameraInstalled_ = 0L;
      webCameraStarted_ = 0L;
      webCameraUsedMinutes_ = 0L;
      hijackedDNS_ = 0L;
      recommendationId_ = "";
      numberOfLaunchedSmartScans_ = 0L;
      numberOfDisplayedPerformanceScans_ = 0L;
      numberOfDisplayedDataSensitiveScans_ = 0L;
      businessConsoleType_ = 0L;
      businessConsoleReseller_ = 0L;
      // A trial-products value of type com.google.protobuf.k, reset to the same shared constant as
      // activeFeatures_ and antivirusIDRecordsValues_. It does not use the "" given to
      // driverUpdaterStatus_ just below.
      businessConsoleTrialProducts_ = com.google.protobuf.j.a;
      driverUpdaterStatus_ = "";
      macCleanupLastDuplicateScan_ = 0L;
      macCleanupDuplicateScanResults_ = 0L;
      macCleanupApplicationCaches_ = 0L;
      macCleanupLogFiles_ = 0L;
      macCleanupDownloads_ = 0L;
      macCleanupTrash_ = 0L;
      macCleanupXcodeTemporaries_ = 0L;
      macCleanupExternalDriveJunk_ = 0L;
      driverUpdaterLicenseStatus_ = 0L;
      cleanupStatus_ = 0L;
      monitorName_ = "";
      ptsRiskySitesTrigger_ = 0L;
      secureBrowserInstalled_ = 0L;
      junkPrograms_ = 0L;
      pCHealthProblems_ = 0L;
      programsSlowingDown_ = 0L;
      applicationType_ = 0L;
      windowsSecurityCenterStatus_ = "";
      windowsSecurityCenterActive_ = "";
      numberOfSensitiveDataScanFiles_ = 0L;
      freeDiskSpace_ = 0L;
      triggeredByComponent_ = 0L;
      secureBrowserInstallTime_ = 0L;
      secureBrowserUninstallTime_ = 0L;
      uUID_ = "";
      activeCampaigns_ = "";
      avgHardwareId_ = "";
      activeTests_ = "";
      allowCaching_ = false;
      configurationId_ = 0L;
      applicationGuid_ = "";
      campaignCategory_ = "";
      cleanupScanOnlyMode_ = 0L;
      activePasswordsUser_ = 0L;
      trackOffStatus_ = 0L;
      leakedBrowserPasswords_ = 0L;
      gaCustomerId_ = "";
      activeFeatures_ = com.google.protobuf.j.a;
      daysFromLastOffer_ = 0L;
      windowsSecurityCenterInformation_ = "";
      windowsSecurityCenterAvCategory_ = "";
      windowsSecurityCenterAvCategoryValues_ = "";
      // antivirusIDRecordsValues_ and antivirusIDRecords_ are reset side by side with different
      // defaults: the shared constant for the com.google.protobuf.k field and "" for the Object
      // field. Keep the right default next to each when editing the pair.
      antivirusIDRecordsValues_ = com.google.protobuf.j.a;
      antivirusIDRecords_ = "";
      vpnIDRecordsValues_ = "";
      operatingSystemType_ = 0L;
      lastTipName_ = "";
      installedProductsId_ = 0L;
      activeSegments_ = "";
      extensionGuid_ = "";
      installationTimestamp_ = 0L;
      cleanupBrowserName_ = "";
      cleanupBrowserHistory_ = 0L;
      cleanupTrackingCookies_ = 0L;
      cleanupDownloadHistory_ = 0L;
      cleanupOtherCookies_ = 0L;
      cleanupBrowserCache_ = 0L;
      cleanupSlowDownSeverity_ = 0L;
      isThirdPartyOfferEnabled_ = 0L;
      isProductDevelopmentResearchEnabled_ = 0L;
      activeFireWall_ = "";
      browsingHistoryInLastSixtyDays_ = 0L;
      trackingCookiesInLastSixtyDays_ = 0L;
      downloadHistoryInLastSixtyDays_ = 0L;
      removedCacheInLastSixtyDays_ = 0L;
      slowingDownAppsInLastSixtyDays_ = 0L;
      pCHealthProblemsInLastSixtyDays_ = 0L;
      brokenRegistryInLastSixtyDays_ = 0L;
      systemJunkInLastSixtyDays_ = 0L;
      browsingHistoryInLastYear_ = 0L;
      trackingCookiesInLastYear_ = 0L;
      downloadHistoryInLastYear_ = 0L;
      removedCacheInLastYear_ = 0L;
      slowingDownAppsInLastYear_ = 0L;
      pCHealthProblemsInLastYear_ = 0L;
      brokenRegistryInLastYear_ = 0L;
      systemJunkInLastYear_ = 0L;
      highlySlowingDownAppsInLastSixtyDays_ = 0L;
      highlySlowingDownAppsInLastYear_ = 0L;
      cleanupAppName_ = "";
      timeSinceLastCrossOfferMesage_ = 0L;
      // numberOfGeekApps_, the first field declared in this block, is the last one reset. Nothing
      // in the method reads any field after assigning it, so a new reset line can go here or
      // anywhere else in the method with the same effect.
      numberOfGeekApps_ = 0L;
    }
  }
}
