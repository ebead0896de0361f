/*
 * Merges one ProductStatus message into its Builder. mergeFrom walks every field in a fixed order,
 * asks the source message whether that field is set, and copies only the set values into the
 * builder. Numeric, boolean and enum-like single values go through the builder's setters.
 * Object-typed single values are copied by plain assignment, with the field's bit turned on by
 * hand in one of the int words bitField0 to bitField14, one bit per field in field order. Repeated
 * values are appended rather than replaced, and the builder returns itself so merges can be
 * chained.
 */
package com.obvivik.tablet.billing;

/**
 * Outer holder class. In the code shown it has no behaviour of its own and only nests the
 * ProductStatus message type; because it is final it cannot be extended.
 */
public final class ProductStatusProto {

    /**
     * An immutable-style record of hundreds of optional status values, read through has and get
     * methods. It implements ProductStatusOrBuilder, as the Builder does, so code that only reads
     * values can accept either one. The fields declared here are the message-side storage that
     * Builder.mergeFrom reads through their trailing-underscore names, such as other.domain_. The
     * builder keeps parallel fields without the underscore.
     */
    public static final class ProductStatus extends com.google.protobuf.g implements ProductStatusOrBuilder {
        /**
         * Built once during class initialisation with the boolean constructor, and held for the
         * life of the class. Builder.mergeFrom compares its argument against getDefaultInstance()
         * with ==, not equals. Only this exact object takes the early return there; a separately
         * built message whose contents happen to match still runs the full field-by-field merge.
         */
        private static final ProductStatus defaultInstance = new ProductStatus(true);
        /**
         * The Object-typed fields from here down are single values that mergeFrom copies by
         * reference assignment, not through a setter. They are listed in the reverse of merge
         * order: cleanupAppName_ is the last one merged, at bit 7 of bitField14, and
         * aSUProductIdsToUpdate_ at the bottom is merged much earlier, at bit 15 of bitField3.
         * Keep this in mind when searching for a field's merge block.
         */
        private Object cleanupAppName_;
        private Object activeFireWall_;
        private Object cleanupBrowserName_;
        private Object extensionGuid_;
        private Object activeSegments_;
        private Object lastTipName_;
        private Object vpnIDRecordsValues_;
        private Object antivirusIDRecords_;
        /**
         * The com.google.protobuf.k fields are the repeated values of this message. Each one has a
         * matching block in mergeFrom that tests isEmpty and then either adopts the other list or
         * appends to its own. For this field that block clears bit 2 of bitField13, through the
         * mask -5, which is ~4.
         */
        private com.google.protobuf.k antivirusIDRecordsValues_;
        /**
         * Although the name ends in Values, this is a single Object value, not a k list. mergeFrom
         * therefore replaces the builder's copy with other's value instead of appending to it, and
         * it turns on bit 1 of bitField13.
         */
        private Object windowsSecurityCenterAvCategoryValues_;
        private Object windowsSecurityCenterAvCategory_;
        private Object windowsSecurityCenterInformation_;
        /**
         * Repeated field that mergeFrom appends to. Its block clears bit 29 of bitField12 through
         * -536870913, which is ~(1 << 29), when the builder adopts other's list outright.
         */
        private com.google.protobuf.k activeFeatures_;
        private Object gaCustomerId_;
        private Object campaignCategory_;
        private Object applicationGuid_;
        private Object activeTests_;
        private Object avgHardwareId_;
        private Object activeCampaigns_;
        /**
         * The unusual casing is kept exactly as written: hasUUID() guards the copy, the builder
         * field is uUID, and the bit is 65536, bit 16 of bitField12. A rename must change all
         * three spellings together, or the merge block stops compiling.
         */
        private Object uUID_;
        private Object windowsSecurityCenterActive_;
        private Object windowsSecurityCenterStatus_;
        private Object monitorName_;
        private Object driverUpdaterStatus_;
        /**
         * Repeated field. When the builder's own list is empty, mergeFrom adopts other's list and
         * clears bit 22 of bitField11 with -4194305, which is ~(1 << 22). Otherwise it appends
         * after calling ensureBusinessConsoleTrialProductsIsMutable.
         */
        private com.google.protobuf.k businessConsoleTrialProducts_;
        private Object recommendationId_;
        private Object messagingId_;
        private Object zenMarketingId_;
        private Object browserExtensionStatus_;
        private Object slvpnLicState_;
        private Object avgAccountId_;
        private Object tuVersion_;
        private Object tuProductType_;
        private Object tuLicType_;
        private Object tuLicState_;
        private Object aavVersion_;
        private Object aavProductType_;
        private Object aavLicType_;
        private Object aavLicState_;
        private Object bavProductType_;
        private Object bavLicType_;
        private Object bavLicState_;
        private Object zenDeviceID_;
        private Object zenId_;
        private Object zenVersion_;
        private Object zenLanguage_;
        private Object zenOperatingSystem_;
        private Object zenIdentifierMachineId_;
        private Object zenIdentifierUserId_;
        private Object zenIdentifierZenId_;
        private Object zenNetworkConnectionStatus_;
        private Object safeZoneVersionTo_;
        private Object safeZoneVersionFrom_;
        private Object cleanupRiskySitesTrigger_;
        private Object vpsTriggeredURL_;
        /**
         * Repeated field, merged by append. The adopt branch clears bit 4 of bitField9 using -17,
         * which is ~16; the neighbouring visitedDomain_ holds bit 3 and vpsTriggeredURL_ holds bit
         * 5.
         */
        private com.google.protobuf.k activeProducts_;
        private Object visitedDomain_;
        /**
         * Repeated field. Its bit is 29 of bitField8, cleared with -536870913 when other's list is
         * adopted. Note that rewakeningAvailable_ just above is single-valued and is replaced, not
         * appended.
         */
        private com.google.protobuf.k licensingSchema_;
        private Object rewakeningAvailable_;
        private Object defaultSearchProviders_;
        /**
         * Repeated field at bit 26 of bitField8, cleared with -67108865, which is ~(1 << 26). A
         * builder that already holds entries keeps them, and other's entries are added after them.
         */
        private com.google.protobuf.k availableTrials_;
        private Object cleanupUninstalledProgramName_;
        private Object safezoneInstalled_;
        private Object serviceName_;
        private Object mobileOSVersion_;
        private Object passwordsKeyBackup_;
        private Object androidBuildBrand_;
        private Object androidBuildNumber_;
        private Object sdkApiKey_;
        private Object mobileReferer_;
        private Object rootClientId_;
        private Object profileId_;
        /**
         * usedSdks_ and tags_ are adjacent repeated fields at bits 13 and 12 of bitField7. Their
         * masks are -8193 and -4097, so each adopt branch clears only its own bit and leaves the
         * other list's bit untouched.
         */
        private com.google.protobuf.k usedSdks_;
        private com.google.protobuf.k tags_;
        private Object uSBDeviceName_;
        private Object bTDeviceName_;
        private Object passwordsLicenseId_;
        private Object secureLineVpnName_;
        private Object configName_;
        private Object secureLineInstallationSource_;
        private Object bclPartnerDownload_;
        private Object gfLicenseId_;
        private Object safeZoneLanguage_;
        /**
         * Repeated field despite the singular name. mergeFrom appends to it and clears bit 17 of
         * bitField6 with -131073, which is ~131072, when it adopts other's list.
         */
        private com.google.protobuf.k businessConsoleSubcriptionType_;
        private Object marketingTestId_;
        private Object retargetingUrl_;
        private Object applicationId_;
        private Object safeZonePartnerId_;
        private Object marketingVersion_;
        private Object offerwallVersion_;
        private Object mobilePartnerID_;
        private Object mobileHardwareId_;
        private Object updateRepoId_;
        private Object configurationName_;
        private Object activeAV_;
        private Object businessConsoleHelpID_;
        /**
         * Repeated field at bit 11 of bitField5. The adopt branch uses -2049, which is ~2048,
         * matching the position after amsGuid at bit 9 and a setter-merged field at bit 10.
         */
        private com.google.protobuf.k installedAndroidPackages_;
        private Object amsGuid_;
        private Object deviceManufacturer_;
        private Object deviceModel_;
        private Object mobileCarrier_;
        private Object googleAdvertisingId_;
        private Object preferScreenName_;
        private Object activeFrame_;
        private Object platform_;
        private Object referer_;
        /**
         * These eight fields are merged back to back at bits 19 down to 12 of bitField4.
         * CampaignID is merged last at 524288 and Var6 first at 4096, each one bit above the
         * previous one.
         */
        private Object omnitureSiteCatalystCampaignID_;
        private Object omnitureSiteCatalystDlsource_;
        private Object omnitureSiteCatalystVar55_;
        private Object omnitureSiteCatalystVar53_;
        private Object omnitureSiteCatalystVar42_;
        private Object omnitureSiteCatalystVar25_;
        private Object omnitureSiteCatalystVar24_;
        private Object omnitureSiteCatalystVar6_;
        /**
         * The name begins with set but this is a stored value, not a method. In mergeFrom the
         * builder field setClientIp is assigned directly, next to real setter calls such as
         * setGfScoring, so read that block carefully before refactoring. setGeoIpRegion_ below
         * follows the same pattern.
         */
        private Object setClientIp_;
        private Object midex_;
        private Object turnOffGeoFilter_;
        private Object setGeoIpRegion_;
        private Object downloadSource_;
        private Object programSource_;
        private Object downloadServer_;
        private Object downloadName_;
        private Object lineOfBusiness_;
        private Object campaign_;
        private Object traficSource_;
        private Object dropBoxStatus_;
        private Object androidDevicesInNetwork_;
        private Object vpsVersion_;
        private Object domain_;
        /**
         * Single Object value despite the plural name. It is merged by replacement at bit 15 of
         * bitField3 (32768), not appended like the k-typed lists.
         */
        private Object aSUProductIdsToUpdate_;

        /**
         * Mutable counterpart of ProductStatus, used to assemble or combine values before building
         * a message. It keeps its own copy of every field plus the int words bitField0 to
         * bitField14, and mergeFrom below is the path that moves values from a finished message
         * into it.
         */
        public static final class Builder extends com.google.protobuf.g.a implements ProductStatusOrBuilder {

            // Copies every field that is set in the given message into this builder.
            public Builder mergeFrom(ProductStatus other) {
                // Identity shortcut: merging the shared default instance returns at once without
                // running hundreds of has checks. A null argument fails this comparison and then
                // throws NullPointerException on other.hasProduct(), so callers must pass a real
                // message.
                if (other == ProductStatus.getDefaultInstance()) {
                    return this;
                }
                // Pattern for setter-merged fields: the value from other overwrites whatever the
                // builder held, and a field other has not set keeps the builder's current value.
                // Every block touches a different field and a different bit, so the order of
                // blocks does not change the result; it follows field order only to keep the bit
                // positions readable.
                if (other.hasProduct()) {
                    setProduct(other.getProduct());
                }
                if (other.hasProductVersionPrimary()) {
                    setProductVersionPrimary(other.getProductVersionPrimary());
                }
                if (other.hasProductVersionSecondary()) {
                    setProductVersionSecondary(other.getProductVersionSecondary());
                }
                if (other.hasProductBuildNumber()) {
                    setProductBuildNumber(other.getProductBuildNumber());
                }
                // Repeated fields append instead of replacing. If the builder holds buildName [a]
                // and other holds [b, c], the builder ends with [a, b, c]. If other's list is
                // empty the whole block is skipped, so an empty source never clears anything.
                if (!other.buildName_.isEmpty()) {
                    // When the builder's list is empty, it takes other's list reference instead of
                    // copying the elements. The builder and the message then share one list object
                    // until something replaces the builder's reference.
                    if (buildName.isEmpty()) {
                        buildName = other.buildName_;
                        // -17 equals ~16 in two's complement, since ~x is -x - 1. The AND clears
                        // only bit 4 of bitField0, the buildName bit: product, the two version
                        // parts and the build number hold bits 0 to 3 before it.
                        bitField0 &= -17;
                    } else {
                        // In this method, appending is always preceded by the matching
                        // ensure...IsMutable call. That holds for every repeated field below as
                        // well, so addAll is never applied without that call first.
                        ensureBuildNameIsMutable();
                        buildName.addAll(other.buildName_);
                    }
                }
                if (other.hasLicensesCount()) {
                    setLicensesCount(other.getLicensesCount());
                }
                if (other.hasLicenseSubscriptionLength()) {
                    setLicenseSubscriptionLength(other.getLicenseSubscriptionLength());
                }
                if (other.hasLicensingStage()) {
                    setLicensingStage(other.getLicensingStage());
                }
                if (other.hasRemainingDaysUntilExpiration()) {
                    setRemainingDaysUntilExpiration(other.getRemainingDaysUntilExpiration());
                }
                if (other.hasProgramLanguageIsoCode()) {
                    // Worked bit position: 512 is 1 << 9. Counting fields in order gives product
                    // 0, version primary 1, secondary 2, build number 3, buildName 4,
                    // licensesCount 5, subscription length 6, licensing stage 7, remaining days 8,
                    // and this field 9.
                    bitField0 |= 512;
                    programLanguageIsoCode = other.programLanguageIsoCode_;
                }
                if (other.hasOsRegionalSettings()) {
                    // 1024 is 1 << 10, the next slot after programLanguageIsoCode. The builder
                    // field is spelled oSRegionalSettings while the has method is
                    // hasOsRegionalSettings; both spellings are used as written.
                    bitField0 |= 1024;
                    oSRegionalSettings = other.oSRegionalSettings_;
                }
                // oSVersion is repeated and takes bit 11. The adopt branch below clears it with
                // -2049, which is ~2048, so the scalar bits 9 and 10 just set above are kept.
                if (!other.oSVersion_.isEmpty()) {
                    if (oSVersion.isEmpty()) {
                        oSVersion = other.oSVersion_;
                        bitField0 &= -2049;
                    } else {
                        ensureOSVersionIsMutable();
                        oSVersion.addAll(other.oSVersion_);
                    }
                }
                if (other.hasScreenResolutionWidth()) {
                    setScreenResolutionWidth(other.getScreenResolutionWidth());
                }
                if (other.hasScreenResolutionHeight()) {
                    setScreenResolutionHeight(other.getScreenResolutionHeight());
                }
                if (other.hasElement()) {
                    setElement(other.getElement());
                }
                if (other.hasIsChromeInstalledByAvast()) {
                    // 32768 is 1 << 15. Screen width, screen height and element hold bits 12 to 14
                    // between oSVersion at 11 and this field.
                    bitField0 |= 32768;
                    isChromeInstalledByAvast = other.isChromeInstalledByAvast_;
                }
                if (other.hasInstallationAge()) {
                    setInstallationAge(other.getInstallationAge());
                }
                if (other.hasVirusesCount()) {
                    setVirusesCount(other.getVirusesCount());
                }
                if (other.hasWebshieldVirusesCount()) {
                    setWebshieldVirusesCount(other.getWebshieldVirusesCount());
                }
                if (other.hasOnDemandScansCount()) {
                    setOnDemandScansCount(other.getOnDemandScansCount());
                }
                if (other.hasTrialPeriodLength()) {
                    setTrialPeriodLength(other.getTrialPeriodLength());
                }
                if (other.hasProgramLanguage()) {
                    setProgramLanguage(other.getProgramLanguage());
                }
                if (other.hasLicenseNumber()) {
                    // 4194304 is 1 << 22 of bitField0. The setter-merged fields from
                    // installationAge to programLanguage fill bits 16 to 21 before it.
                    bitField0 |= 4194304;
                    licenseNumber = other.licenseNumber_;
                }
                if (other.hasCreditAlertId()) {
                    setCreditAlertId(other.getCreditAlertId());
                }
                if (other.hasCreditMonitor()) {
                    bitField0 |= 16777216;
                    creditMonitor = other.creditMonitor_;
                }
                if (other.hasUserEmail()) {
                    bitField0 |= 33554432;
                    userEmail = other.userEmail_;
                }
                if (other.hasIsConnectedToManagedConsole()) {
                    setIsConnectedToManagedConsole(other.getIsConnectedToManagedConsole());
                }
                if (other.hasExpiringLicensesCount()) {
                    setExpiringLicensesCount(other.getExpiringLicensesCount());
                }
                if (other.hasVirusName()) {
                    // virusName, processName and blockedObject take bits 28, 29 and 30 (268435456,
                    // 536870912, 1073741824). licenseType is then set through its setter and fills
                    // bit 31, the last slot of bitField0.
                    bitField0 |= 268435456;
                    virusName = other.virusName_;
                }
                if (other.hasProcessName()) {
                    bitField0 |= 536870912;
                    processName = other.processName_;
                }
                if (other.hasBlockedObject()) {
                    bitField0 |= 1073741824;
                    blockedObject = other.blockedObject_;
                }
                if (other.hasLicenseType()) {
                    setLicenseType(other.getLicenseType());
                }
                if (other.hasWifiNetworkName()) {
                    // After 32 fields bitField0 is full, so numbering restarts at bit 0 of
                    // bitField1. wifiNetworkName is therefore field slot 32 overall; actionType
                    // follows at bit 1 and flashVersion at bit 2.
                    bitField1 |= 1;
                    wifiNetworkName = other.wifiNetworkName_;
                }
                if (other.hasActionType()) {
                    setActionType(other.getActionType());
                }
                if (!other.flashVersion_.isEmpty()) {
                    if (flashVersion.isEmpty()) {
                        flashVersion = other.flashVersion_;
                        // -5 is ~4, clearing bit 2 of bitField1 for the flashVersion list.
                        // Clearing it does not disturb wifiNetworkName at bit 0, which may have
                        // been set a few lines earlier in this same call.
                        bitField1 &= -5;
                    } else {
                        ensureFlashVersionIsMutable();
                        flashVersion.addAll(other.flashVersion_);
                    }
                }
                if (other.hasCreditAlertStatus()) {
                    setCreditAlertStatus(other.getCreditAlertStatus());
                }
                if (other.hasBuildId()) {
                    // 16 is 1 << 4. creditAlertStatus, merged through its setter, holds bit 3
                    // between flashVersion and this field.
                    bitField1 |= 16;
                    buildId = other.buildId_;
                }
                if (other.hasScannedFilesCount()) {
                    setScannedFilesCount(other.getScannedFilesCount());
                }
                if (other.hasInfectedFilesCount()) {
                    setInfectedFilesCount(other.getInfectedFilesCount());
                }
                if (other.hasScannedMailsCount()) {
                    setScannedMailsCount(other.getScannedMailsCount());
                }
                if (other.hasInfectedMailsCount()) {
                    setInfectedMailsCount(other.getInfectedMailsCount());
                }
                if (other.hasScannedWebsitesCount()) {
                    setScannedWebsitesCount(other.getScannedWebsitesCount());
                }
                if (other.hasInfectedWebsitesCount()) {
                    setInfectedWebsitesCount(other.getInfectedWebsitesCount());
                }
                if (other.hasIsMonthlyReportActive()) {
                    setIsMonthlyReportActive(other.getIsMonthlyReportActive());
                }
                if (other.hasOnDemandScannedFilesCount()) {
                    setOnDemandScannedFilesCount(other.getOnDemandScannedFilesCount());
                }
                if (other.hasOnDemandInfectedFilesCount()) {
                    setOnDemandInfectedFilesCount(other.getOnDemandInfectedFilesCount());
                }
                if (other.hasSizeOfScannedFiles()) {
                    setSizeOfScannedFiles(other.getSizeOfScannedFiles());
                }
                if (other.hasUserGroupId()) {
                    // 32768 is bit 15 of bitField1. The scan and size counters from
                    // scannedFilesCount to sizeOfScannedFiles occupy bits 5 to 14 and reach the
                    // builder only through their setters.
                    bitField1 |= 32768;
                    userGroupId = other.userGroupId_;
                }
                if (other.hasRedirectUrl()) {
                    bitField1 |= 65536;
                    redirectUrl = other.redirectUrl_;
                }
                if (other.hasSoftTrialExpirationDate()) {
                    setSoftTrialExpirationDate(other.getSoftTrialExpirationDate());
                }
                if (other.hasSoftTrialSwitchDate()) {
                    setSoftTrialSwitchDate(other.getSoftTrialSwitchDate());
                }
                if (other.hasAvastAccountStatus()) {
                    setAvastAccountStatus(other.getAvastAccountStatus());
                }
                if (other.hasAvastAccountEmail()) {
                    // avastAccountEmail, avastAccountMachineId and computerName occupy bits 20, 21
                    // and 22 in a row. resellerId, merged through its setter, sits at 23 before
                    // hardwareGuid at 24.
                    bitField1 |= 1048576;
                    avastAccountEmail = other.avastAccountEmail_;
                }
                if (other.hasAvastAccountMachineId()) {
                    bitField1 |= 2097152;
                    avastAccountMachineId = other.avastAccountMachineId_;
                }
                if (other.hasComputerName()) {
                    bitField1 |= 4194304;
                    computerName = other.computerName_;
                }
                if (other.hasResellerId()) {
                    setResellerId(other.getResellerId());
                }
                if (other.hasHardwareGuid()) {
                    bitField1 |= 16777216;
                    hardwareGuid = other.hardwareGuid_;
                }
                if (other.hasRegistrationGuid()) {
                    bitField1 |= 33554432;
                    registrationGuid = other.registrationGuid_;
                }
                if (other.hasAffinityBrandingId()) {
                    setAffinityBrandingId(other.getAffinityBrandingId());
                }
                if (other.hasOtherAvastProducts()) {
                    bitField1 |= 134217728;
                    otherAvastProducts = other.otherAvastProducts_;
                }
                if (other.hasSessionId()) {
                    bitField1 |= 268435456;
                    sessionId = other.sessionId_;
                }
                if (other.hasRamSize()) {
                    bitField1 |= 536870912;
                    // The source field is rAMSize_ and the builder field is rAMSize, while the has
                    // method is hasRamSize. cPURating below mirrors the same mismatch; keep the
                    // spellings exactly as they are.
                    rAMSize = other.rAMSize_;
                }
                if (other.hasCpuRating()) {
                    bitField1 |= 1073741824;
                    cPURating = other.cPURating_;
                }
                if (other.hasWindowsExperienceIndex()) {
                    // Integer.MIN_VALUE has only bit 31 set, since 1 << 31 overflows to that
                    // value. windowsExperienceIndex is therefore the 32nd and last field tracked
                    // in bitField1.
                    bitField1 |= Integer.MIN_VALUE;
                    windowsExperienceIndex = other.windowsExperienceIndex_;
                }
                if (other.hasActiveDirectoryPCsCount()) {
                    // First field tracked in bitField2, slot 64 overall. The following
                    // franceBussinessRegistrationType keeps its spelling and takes bit 1.
                    bitField2 |= 1;
                    activeDirectoryPCsCount = other.activeDirectoryPCsCount_;
                }
                if (other.hasFranceBussinessRegistrationType()) {
                    bitField2 |= 2;
                    franceBussinessRegistrationType = other.franceBussinessRegistrationType_;
                }
                if (other.hasSoftTrialInstallationSource()) {
                    setSoftTrialInstallationSource(other.getSoftTrialInstallationSource());
                }
                if (other.hasInstallationDiscId()) {
                    setInstallationDiscId(other.getInstallationDiscId());
                }
                if (other.hasSecureLineLicenseId()) {
                    // 16 is bit 4 of bitField2. softTrialInstallationSource and installationDiscId
                    // are merged through setters at bits 2 and 3.
                    bitField2 |= 16;
                    secureLineLicenseId = other.secureLineLicenseId_;
                }
                if (other.hasSecureLineLicenseStatus()) {
                    setSecureLineLicenseStatus(other.getSecureLineLicenseStatus());
                }
                if (other.hasSecureLineExpirationDaysRemaining()) {
                    setSecureLineExpirationDaysRemaining(other.getSecureLineExpirationDaysRemaining());
                }
                if (other.hasSecureLineLicenseType()) {
                    setSecureLineLicenseType(other.getSecureLineLicenseType());
                }
                if (other.hasSecureLineConnectionStatus()) {
                    setSecureLineConnectionStatus(other.getSecureLineConnectionStatus());
                }
                if (other.hasInterstitialId()) {
                    // interstitialId, activationCodeStatus, redirectRefreshCode, geoIp and
                    // timezone fill bits 9 through 13 consecutively, each doubling the previous
                    // mask from 512 to 8192.
                    bitField2 |= 512;
                    interstitialId = other.interstitialId_;
                }
                if (other.hasActivationCodeStatus()) {
                    bitField2 |= 1024;
                    activationCodeStatus = other.activationCodeStatus_;
                }
                if (other.hasRedirectRefreshCode()) {
                    bitField2 |= 2048;
                    redirectRefreshCode = other.redirectRefreshCode_;
                }
                if (other.hasGeoIp()) {
                    bitField2 |= 4096;
                    geoIp = other.geoIp_;
                }
                if (other.hasTimezone()) {
                    bitField2 |= 8192;
                    timezone = other.timezone_;
                }
                if (other.hasIsChromeInstalled()) {
                    setIsChromeInstalled(other.getIsChromeInstalled());
                }
                if (other.hasGfBloatwareCount()) {
                    setGfBloatwareCount(other.getGfBloatwareCount());
                }
                if (other.hasGfServicesToDisableCount()) {
                    setGfServicesToDisableCount(other.getGfServicesToDisableCount());
                }
                if (other.hasGfToolbarsToRemoveCount()) {
                    setGfToolbarsToRemoveCount(other.getGfToolbarsToRemoveCount());
                }
                if (other.hasGfPerformanceTweaksCount()) {
                    setGfPerformanceTweaksCount(other.getGfPerformanceTweaksCount());
                }
                if (other.hasGfSpaceToBeFreed()) {
                    setGfSpaceToBeFreed(other.getGfSpaceToBeFreed());
                }
                if (other.hasGfPerformanceKarmaGained()) {
                    setGfPerformanceKarmaGained(other.getGfPerformanceKarmaGained());
                }
                if (other.hasGfExpirationDate()) {
                    setGfExpirationDate(other.getGfExpirationDate());
                }
                if (other.hasGrimeFighterId()) {
                    // 4194304 is bit 22 of bitField2. The Gf counters and dates merged through
                    // setters above fill bits 14 to 21.
                    bitField2 |= 4194304;
                    grimeFighterId = other.grimeFighterId_;
                }
                if (other.hasGfPurchasedScansCount()) {
                    setGfPurchasedScansCount(other.getGfPurchasedScansCount());
                }
                if (other.hasGfLicenseType()) {
                    bitField2 |= 16777216;
                    gfLicenseType = other.gfLicenseType_;
                }
                if (other.hasIsGfFreeScanAvailable()) {
                    setIsGfFreeScanAvailable(other.getIsGfFreeScanAvailable());
                }
                if (other.hasGfToken()) {
                    // 67108864 is 1 << 26. isGfFreeScanAvailable sits at bit 25 between
                    // gfLicenseType at 24 and this field.
                    bitField2 |= 67108864;
                    gfToken = other.gfToken_;
                }
                if (other.hasGfRemainingScans()) {
                    setGfRemainingScans(other.getGfRemainingScans());
                }
                if (other.hasIsGfCleanSuccessfull()) {
                    setIsGfCleanSuccessfull(other.getIsGfCleanSuccessfull());
                }
                if (other.hasGfErrorCode()) {
                    setGfErrorCode(other.getGfErrorCode());
                }
                if (other.hasGfAutoRenewalType()) {
                    setGfAutoRenewalType(other.getGfAutoRenewalType());
                }
                if (other.hasGfTutorialPageId()) {
                    setGfTutorialPageId(other.getGfTutorialPageId());
                }
                if (other.hasBclSearchProviders()) {
                    // Bit 0 of bitField3 starts the fourth word, slot 96 overall. The value is a
                    // single Object even though the name is plural, so a merge replaces the
                    // builder's value wholesale.
                    bitField3 |= 1;
                    bclSearchProviders = other.bclSearchProviders_;
                }
                if (other.hasSoftonicProductId()) {
                    setSoftonicProductId(other.getSoftonicProductId());
                }
                if (other.hasSecureLineSubscriptionLength()) {
                    setSecureLineSubscriptionLength(other.getSecureLineSubscriptionLength());
                }
                if (other.hasWscString()) {
                    // wscString, bclTemplateId and bclWhitelabelingPartnerId take bits 3, 4 and 5
                    // (8, 16, 32). softonicProductId and secureLineSubscriptionLength fill bits 1
                    // and 2 through their setters.
                    bitField3 |= 8;
                    wscString = other.wscString_;
                }
                if (other.hasBclTemplateId()) {
                    bitField3 |= 16;
                    bclTemplateId = other.bclTemplateId_;
                }
                if (other.hasBclWhitelabelingPartnerId()) {
                    bitField3 |= 32;
                    bclWhitelabelingPartnerId = other.bclWhitelabelingPartnerId_;
                }
                if (other.hasCustomerId()) {
                    setCustomerId(other.getCustomerId());
                }
                if (other.hasMyAvastElementId()) {
                    setMyAvastElementId(other.getMyAvastElementId());
                }
                if (other.hasPurchasedProduct()) {
                    bitField3 |= 256;
                    purchasedProduct = other.purchasedProduct_;
                }
                if (other.hasBclExitCode()) {
                    setBclExitCode(other.getBclExitCode());
                }
                if (other.hasBclToolbarsData()) {
                    bitField3 |= 1024;
                    bclToolbarsData = other.bclToolbarsData_;
                }
                if (other.hasPushPinStatus()) {
                    setPushPinStatus(other.getPushPinStatus());
                }
                if (other.hasIEVersion()) {
                    setIEVersion(other.getIEVersion());
                }
                if (other.hasGoogleAccount()) {
                    bitField3 |= 8192;
                    googleAccount = other.googleAccount_;
                }
                if (other.hasPurchaseProbability()) {
                    setPurchaseProbability(other.getPurchaseProbability());
                }
                if (other.hasASUProductIdsToUpdate()) {
                    // 32768 is bit 15 of bitField3, and domain takes the next bit, 65536. Both are
                    // replaced wholesale when other has them set.
                    bitField3 |= 32768;
                    aSUProductIdsToUpdate = other.aSUProductIdsToUpdate_;
                }
                if (other.hasDomain()) {
                    bitField3 |= 65536;
                    domain = other.domain_;
                }
                if (other.hasSecureLineFUPLimit()) {
                    setSecureLineFUPLimit(other.getSecureLineFUPLimit());
                }
                if (other.hasSecureLineFUPLeft()) {
                    setSecureLineFUPLeft(other.getSecureLineFUPLeft());
                }
                if (other.hasIsSalesOnlineContentEnabled()) {
                    setIsSalesOnlineContentEnabled(other.getIsSalesOnlineContentEnabled());
                }
                if (other.hasVpsVersion()) {
                    // 1048576 is 1 << 20. The two secure-line FUP fields and
                    // isSalesOnlineContentEnabled hold bits 17 to 19.
                    bitField3 |= 1048576;
                    vpsVersion = other.vpsVersion_;
                }
                if (other.hasProductVersionInternal()) {
                    setProductVersionInternal(other.getProductVersionInternal());
                }
                if (other.hasLocaleUserDefault()) {
                    setLocaleUserDefault(other.getLocaleUserDefault());
                }
                if (other.hasIsAvastInCompatibleMode()) {
                    setIsAvastInCompatibleMode(other.getIsAvastInCompatibleMode());
                }
                if (other.hasWindowsDevicesInNetworkCount()) {
                    setWindowsDevicesInNetworkCount(other.getWindowsDevicesInNetworkCount());
                }
                if (other.hasMacDevicesInNetworkCount()) {
                    setMacDevicesInNetworkCount(other.getMacDevicesInNetworkCount());
                }
                if (other.hasAndroidDevicesInNetwork()) {
                    // 67108864 is bit 26 of bitField3. This is a single Object value despite the
                    // plural name, unlike the counts for Windows and Mac devices just above, which
                    // go through setters.
                    bitField3 |= 67108864;
                    androidDevicesInNetwork = other.androidDevicesInNetwork_;
                }
                if (other.hasBlacklisted()) {
                    setBlacklisted(other.getBlacklisted());
                }
                if (other.hasTimeSinceLastUserAction()) {
                    setTimeSinceLastUserAction(other.getTimeSinceLastUserAction());
                }
                if (other.hasDropBoxStatus()) {
                    bitField3 |= 536870912;
                    dropBoxStatus = other.dropBoxStatus_;
                }
                if (other.hasTraficSource()) {
                    bitField3 |= 1073741824;
                    traficSource = other.traficSource_;
                }
                if (other.hasCampaign()) {
                    // Integer.MIN_VALUE is bit 31 here, so campaign is the last field of
                    // bitField3. lineOfBusiness then opens bitField4 at bit 0, slot 128 overall.
                    bitField3 |= Integer.MIN_VALUE;
                    campaign = other.campaign_;
                }
                if (other.hasLineOfBusiness()) {
                    bitField4 |= 1;
                    lineOfBusiness = other.lineOfBusiness_;
                }
                if (other.hasDownloadName()) {
                    bitField4 |= 2;
                    downloadName = other.downloadName_;
                }
                if (other.hasDownloadServer()) {
                    bitField4 |= 4;
                    downloadServer = other.downloadServer_;
                }
                if (other.hasProgramSource()) {
                    bitField4 |= 8;
                    programSource = other.programSource_;
                }
                if (other.hasDownloadSource()) {
                    bitField4 |= 16;
                    downloadSource = other.downloadSource_;
                }
                if (other.hasSetGeoIpRegion()) {
                    // The builder field setGeoIpRegion is assigned directly; it is a field, not a
                    // method call. The same holds for setClientIp further down.
                    bitField4 |= 32;
                    setGeoIpRegion = other.setGeoIpRegion_;
                }
                if (other.hasTurnOffGeoFilter()) {
                    bitField4 |= 64;
                    turnOffGeoFilter = other.turnOffGeoFilter_;
                }
                if (other.hasMidex()) {
                    bitField4 |= 128;
                    midex = other.midex_;
                }
                if (other.hasWindowsBootTime()) {
                    setWindowsBootTime(other.getWindowsBootTime());
                }
                if (other.hasGfScoring()) {
                    setGfScoring(other.getGfScoring());
                }
                if (other.hasSetClientIp()) {
                    // 1024 is bit 10 of bitField4. windowsBootTime and gfScoring use their setters
                    // and fill bits 8 and 9 after midex at 7.
                    bitField4 |= 1024;
                    setClientIp = other.setClientIp_;
                }
                if (other.hasSecureLineResetFupDaysRemaining()) {
                    setSecureLineResetFupDaysRemaining(other.getSecureLineResetFupDaysRemaining());
                }
                if (other.hasOmnitureSiteCatalystVar6()) {
                    // Start of the eight Omniture values at bits 12 to 19. Each block sets exactly
                    // one new bit and copies one reference, so adding or removing one must not
                    // shift the masks of the others.
                    bitField4 |= 4096;
                    omnitureSiteCatalystVar6 = other.omnitureSiteCatalystVar6_;
                }
                if (other.hasOmnitureSiteCatalystVar24()) {
                    bitField4 |= 8192;
                    omnitureSiteCatalystVar24 = other.omnitureSiteCatalystVar24_;
                }
                if (other.hasOmnitureSiteCatalystVar25()) {
                    bitField4 |= 16384;
                    omnitureSiteCatalystVar25 = other.omnitureSiteCatalystVar25_;
                }
                if (other.hasOmnitureSiteCatalystVar42()) {
                    bitField4 |= 32768;
                    omnitureSiteCatalystVar42 = other.omnitureSiteCatalystVar42_;
                }
                if (other.hasOmnitureSiteCatalystVar53()) {
                    bitField4 |= 65536;
                    omnitureSiteCatalystVar53 = other.omnitureSiteCatalystVar53_;
                }
                if (other.hasOmnitureSiteCatalystVar55()) {
                    bitField4 |= 131072;
                    omnitureSiteCatalystVar55 = other.omnitureSiteCatalystVar55_;
                }
                if (other.hasOmnitureSiteCatalystDlsource()) {
                    bitField4 |= 262144;
                    omnitureSiteCatalystDlsource = other.omnitureSiteCatalystDlsource_;
                }
                if (other.hasOmnitureSiteCatalystCampaignID()) {
                    bitField4 |= 524288;
                    omnitureSiteCatalystCampaignID = other.omnitureSiteCatalystCampaignID_;
                }
                if (other.hasReferer()) {
                    bitField4 |= 1048576;
                    referer = other.referer_;
                }
                if (other.hasRunInDebug()) {
                    setRunInDebug(other.getRunInDebug());
                }
                if (other.hasPlatform()) {
                    // 4194304 is bit 22. runInDebug, merged through its setter, holds bit 21 after
                    // referer at bit 20.
                    bitField4 |= 4194304;
                    platform = other.platform_;
                }
                if (other.hasHomeNetworkConnected()) {
                    setHomeNetworkConnected(other.getHomeNetworkConnected());
                }
                if (other.hasActiveFrame()) {
                    bitField4 |= 16777216;
                    activeFrame = other.activeFrame_;
                }
                if (other.hasFirstApplicationRunTimestamp()) {
                    setFirstApplicationRunTimestamp(other.getFirstApplicationRunTimestamp());
                }
                if (other.hasActualTimestamp()) {
                    setActualTimestamp(other.getActualTimestamp());
                }
                if (other.hasPreferScreenName()) {
                    bitField4 |= 134217728;
                    preferScreenName = other.preferScreenName_;
                }
                if (other.hasSecureLineTriggerType()) {
                    setSecureLineTriggerType(other.getSecureLineTriggerType());
                }
                if (other.hasSecureLineUserAction()) {
                    setSecureLineUserAction(other.getSecureLineUserAction());
                }
                if (other.hasShowDebugBar()) {
                    setShowDebugBar(other.getShowDebugBar());
                }
                if (other.hasBusinessConsoleAdministrator()) {
                    setBusinessConsoleAdministrator(other.getBusinessConsoleAdministrator());
                }
                if (other.hasBusinessConsoleAdministratorLastLogin()) {
                    setBusinessConsoleAdministratorLastLogin(other.getBusinessConsoleAdministratorLastLogin());
                }
                if (other.hasSecureLineWindowsDefenderStatus()) {
                    setSecureLineWindowsDefenderStatus(other.getSecureLineWindowsDefenderStatus());
                }
                if (other.hasUnprotectedStateDetectionTime()) {
                    setUnprotectedStateDetectionTime(other.getUnprotectedStateDetectionTime());
                }
                if (other.hasGoogleAdvertisingId()) {
                    // bitField4 ends with businessConsoleAdministrator at bit 31, so bitField5
                    // begins with the administrator-last-login, defender-status and
                    // unprotected-state setters at bits 0 to 2. That puts googleAdvertisingId at
                    // bit 3, which is 8.
                    bitField5 |= 8;
                    googleAdvertisingId = other.googleAdvertisingId_;
                }
                if (other.hasDeviceType()) {
                    setDeviceType(other.getDeviceType());
                }
                if (other.hasMobileCarrier()) {
                    bitField5 |= 32;
                    mobileCarrier = other.mobileCarrier_;
                }
                if (other.hasDeviceModel()) {
                    bitField5 |= 64;
                    deviceModel = other.deviceModel_;
                }
                if (other.hasDeviceManufacturer()) {
                    bitField5 |= 128;
                    deviceManufacturer = other.deviceManufacturer_;
                }
                if (other.hasScreenDpi()) {
                    setScreenDpi(other.getScreenDpi());
                }
                if (other.hasAmsGuid()) {
                    // 512 is bit 9 of bitField5. screenDpi at bit 8 and
                    // licenseSubscriptionDaysCount at bit 10 surround it and are merged through
                    // setters.
                    bitField5 |= 512;
                    amsGuid = other.amsGuid_;
                }
                if (other.hasLicenseSubscriptionDaysCount()) {
                    setLicenseSubscriptionDaysCount(other.getLicenseSubscriptionDaysCount());
                }
                if (!other.installedAndroidPackages_.isEmpty()) {
                    if (installedAndroidPackages.isEmpty()) {
                        installedAndroidPackages = other.installedAndroidPackages_;
                        // -2049 is ~2048, clearing bit 11 of bitField5 for the adopted
                        // installedAndroidPackages list and leaving amsGuid at bit 9 set.
                        bitField5 &= -2049;
                    } else {
                        ensureInstalledAndroidPackagesIsMutable();
                        installedAndroidPackages.addAll(other.installedAndroidPackages_);
                    }
                }
                if (other.hasGoogleAdvertisingLimitedTrackingEnabled()) {
                    setGoogleAdvertisingLimitedTrackingEnabled(other.getGoogleAdvertisingLimitedTrackingEnabled());
                }
                if (other.hasBusinessConsoleHelpID()) {
                    bitField5 |= 8192;
                    businessConsoleHelpID = other.businessConsoleHelpID_;
                }
                if (other.hasSecureLineExpiringLincensesCount()) {
                    setSecureLineExpiringLincensesCount(other.getSecureLineExpiringLincensesCount());
                }
                if (other.hasDisableCookies()) {
                    setDisableCookies(other.getDisableCookies());
                }
                if (other.hasActiveAV()) {
                    bitField5 |= 65536;
                    activeAV = other.activeAV_;
                }
                if (other.hasAutoregistration()) {
                    setAutoregistration(other.getAutoregistration());
                }
                if (other.hasConfigurationName()) {
                    bitField5 |= 262144;
                    configurationName = other.configurationName_;
                }
                if (other.hasConfigurationVersion()) {
                    setConfigurationVersion(other.getConfigurationVersion());
                }
                if (other.hasUpdateRepoId()) {
                    bitField5 |= 1048576;
                    // updateRepoId and mobileHardwareId sit at bits 20 and 21.
                    // configurationVersion, merged through its setter, holds bit 19 after
                    // configurationName at 18.
                    updateRepoId = other.updateRepoId_;
                }
                if (other.hasMobileHardwareId()) {
                    bitField5 |= 2097152;
                    mobileHardwareId = other.mobileHardwareId_;
                }
                if (other.hasTimeSinceLastSalesMesage()) {
                    setTimeSinceLastSalesMesage(other.getTimeSinceLastSalesMesage());
                }
                if (other.hasSecureLineRiskySitesTrigger()) {
                    setSecureLineRiskySitesTrigger(other.getSecureLineRiskySitesTrigger());
                }
                if (other.hasDaysSinceSmartScan()) {
                    setDaysSinceSmartScan(other.getDaysSinceSmartScan());
                }
                if (other.hasMobilePartnerID()) {
                    bitField5 |= 33554432;
                    mobilePartnerID = other.mobilePartnerID_;
                }
                if (other.hasOfferwallVersion()) {
                    bitField5 |= 67108864;
                    offerwallVersion = other.offerwallVersion_;
                }
                if (other.hasAddonsRemoved()) {
                    setAddonsRemoved(other.getAddonsRemoved());
                }
                if (other.hasAddonsIgnored()) {
                    setAddonsIgnored(other.getAddonsIgnored());
                }
                if (other.hasMarketingVersion()) {
                    bitField5 |= 536870912;
                    marketingVersion = other.marketingVersion_;
                }
                if (other.hasInternalVersion()) {
                    setInternalVersion(other.getInternalVersion());
                }
                if (other.hasSafeZonePartnerId()) {
                    // Integer.MIN_VALUE, bit 31, makes safeZonePartnerId the last field of
                    // bitField5. applicationId then starts bitField6 at bit 0, slot 192 overall.
                    bitField5 |= Integer.MIN_VALUE;
                    safeZonePartnerId = other.safeZonePartnerId_;
                }
                if (other.hasApplicationId()) {
                    bitField6 |= 1;
                    applicationId = other.applicationId_;
                }
                if (other.hasThumbnailRequested()) {
                    setThumbnailRequested(other.getThumbnailRequested());
                }
                if (other.hasGfVersion()) {
                    setGfVersion(other.getGfVersion());
                }
                if (other.hasGfLastScanTime()) {
                    setGfLastScanTime(other.getGfLastScanTime());
                }
                if (other.hasRetargetingUrl()) {
                    bitField6 |= 16;
                    retargetingUrl = other.retargetingUrl_;
                }
                if (other.hasMarketingTestId()) {
                    bitField6 |= 32;
                    marketingTestId = other.marketingTestId_;
                }
                if (other.hasBusinessConsoleTotalNumberOfDevices()) {
                    setBusinessConsoleTotalNumberOfDevices(other.getBusinessConsoleTotalNumberOfDevices());
                }
                if (other.hasBusinessConsoleTotalUnapprovedDevices()) {
                    setBusinessConsoleTotalUnapprovedDevices(other.getBusinessConsoleTotalUnapprovedDevices());
                }
                if (other.hasBusinessConsoleFreeApprovedDevices()) {
                    setBusinessConsoleFreeApprovedDevices(other.getBusinessConsoleFreeApprovedDevices());
                }
                if (other.hasBusinessConsoleServerApprovedDevices()) {
                    setBusinessConsoleServerApprovedDevices(other.getBusinessConsoleServerApprovedDevices());
                }
                if (other.hasBusinessConsoleTrialDevices()) {
                    setBusinessConsoleTrialDevices(other.getBusinessConsoleTrialDevices());
                }
                if (other.hasBusinessConsolePremiumDevices()) {
                    setBusinessConsolePremiumDevices(other.getBusinessConsolePremiumDevices());
                }
                if (other.hasBusinessConsoleTrialAvailable()) {
                    setBusinessConsoleTrialAvailable(other.getBusinessConsoleTrialAvailable());
                }
                if (other.hasBusinessConsoleSlTrialAvailable()) {
                    setBusinessConsoleSlTrialAvailable(other.getBusinessConsoleSlTrialAvailable());
                }
                if (other.hasBusinessConsoleSlTrialActive()) {
                    setBusinessConsoleSlTrialActive(other.getBusinessConsoleSlTrialActive());
                }
                if (other.hasBusinessConsoleSlSubscriptionActive()) {
                    setBusinessConsoleSlSubscriptionActive(other.getBusinessConsoleSlSubscriptionActive());
                }
                if (other.hasBusinessConsoleMacDevices()) {
                    setBusinessConsoleMacDevices(other.getBusinessConsoleMacDevices());
                }
                if (!other.businessConsoleSubcriptionType_.isEmpty()) {
                    if (businessConsoleSubcriptionType.isEmpty()) {
                        businessConsoleSubcriptionType = other.businessConsoleSubcriptionType_;
                        // -131073 is ~131072, so only bit 17 of bitField6 is cleared. The eleven
                        // business-console setters before it occupy bits 6 to 16.
                        bitField6 &= -131073;
                    } else {
                        ensureBusinessConsoleSubcriptionTypeIsMutable();
                        businessConsoleSubcriptionType.addAll(other.businessConsoleSubcriptionType_);
                    }
                }
                if (other.hasBusinessConsoleCreationDateTimestamp()) {
                    setBusinessConsoleCreationDateTimestamp(other.getBusinessConsoleCreationDateTimestamp());
                }
                if (other.hasBusinessConsolePremiumSubscriptionTimestamp()) {
                    setBusinessConsolePremiumSubscriptionTimestamp(other.getBusinessConsolePremiumSubscriptionTimestamp());
                }
                if (other.hasBusinessConsoleRemainingDaysUntilExpiration()) {
                    setBusinessConsoleRemainingDaysUntilExpiration(other.getBusinessConsoleRemainingDaysUntilExpiration());
                }
                if (other.hasBusinessConsoleSeatsCount()) {
                    setBusinessConsoleSeatsCount(other.getBusinessConsoleSeatsCount());
                }
                if (other.hasSafeZoneLanguage()) {
                    // 4194304 is bit 22 of bitField6. The four business-console timestamp and
                    // count setters in between fill bits 18 to 21.
                    bitField6 |= 4194304;
                    safeZoneLanguage = other.safeZoneLanguage_;
                }
                if (other.hasDaysSinceSafezoneLaunched()) {
                    setDaysSinceSafezoneLaunched(other.getDaysSinceSafezoneLaunched());
                }
                if (other.hasGfLicenseId()) {
                    bitField6 |= 16777216;
                    gfLicenseId = other.gfLicenseId_;
                }
                if (other.hasBclPartnerDownload()) {
                    bitField6 |= 33554432;
                    bclPartnerDownload = other.bclPartnerDownload_;
                }
                if (other.hasAsuProductCount()) {
                    setAsuProductCount(other.getAsuProductCount());
                }
                if (other.hasSecureLineInstallationSource()) {
                    bitField6 |= 134217728;
                    secureLineInstallationSource = other.secureLineInstallationSource_;
                }
                if (other.hasConfigName()) {
                    bitField6 |= 268435456;
                    configName = other.configName_;
                }
                if (other.hasSecureLineVpnName()) {
                    bitField6 |= 536870912;
                    secureLineVpnName = other.secureLineVpnName_;
                }
                if (other.hasShepherdConfigName()) {
                    setShepherdConfigName(other.getShepherdConfigName());
                }
                if (other.hasPasswordsExpirationDaysRemaining()) {
                    setPasswordsExpirationDaysRemaining(other.getPasswordsExpirationDaysRemaining());
                }
                if (other.hasPasswordsLicenseId()) {
                    // Bit 0 of bitField7 starts the eighth word, slot 224 overall.
                    // passwordsExpirationDaysRemaining and shepherdConfigName end bitField6 at
                    // bits 31 and 30.
                    bitField7 |= 1;
                    passwordsLicenseId = other.passwordsLicenseId_;
                }
                if (other.hasPasswordsLicenseStatus()) {
                    setPasswordsLicenseStatus(other.getPasswordsLicenseStatus());
                }
                if (other.hasPasswordsExpiringLincensesCount()) {
                    setPasswordsExpiringLincensesCount(other.getPasswordsExpiringLincensesCount());
                }
                if (other.hasPasswordsSubscriptionLength()) {
                    setPasswordsSubscriptionLength(other.getPasswordsSubscriptionLength());
                }
                if (other.hasPasswordsLicenseType()) {
                    setPasswordsLicenseType(other.getPasswordsLicenseType());
                }
                if (other.hasCleanupExpirationDaysRemaining()) {
                    setCleanupExpirationDaysRemaining(other.getCleanupExpirationDaysRemaining());
                }
                if (other.hasPasswordsActivationStatus()) {
                    setPasswordsActivationStatus(other.getPasswordsActivationStatus());
                }
                if (other.hasPasswordsBrowser()) {
                    setPasswordsBrowser(other.getPasswordsBrowser());
                }
                if (other.hasBTDeviceName()) {
                    // bTDeviceName and uSBDeviceName take bits 8 and 9 of bitField7, after six
                    // password and cleanup setters at bits 1 to 7.
                    bitField7 |= 256;
                    bTDeviceName = other.bTDeviceName_;
                }
                if (other.hasUSBDeviceName()) {
                    bitField7 |= 512;
                    uSBDeviceName = other.uSBDeviceName_;
                }
                if (other.hasPasswordsVaultStatus()) {
                    setPasswordsVaultStatus(other.getPasswordsVaultStatus());
                }
                if (other.hasPasswordsOnetouchLoginState()) {
                    setPasswordsOnetouchLoginState(other.getPasswordsOnetouchLoginState());
                }
                if (!other.tags_.isEmpty()) {
                    if (tags.isEmpty()) {
                        tags = other.tags_;
                        // -4097 is ~4096, bit 12 of bitField7. The next block uses -8193 for bit
                        // 13, so the two list bits can be cleared independently.
                        bitField7 &= -4097;
                    } else {
                        ensureTagsIsMutable();
                        tags.addAll(other.tags_);
                    }
                }
                if (!other.usedSdks_.isEmpty()) {
                    if (usedSdks.isEmpty()) {
                        usedSdks = other.usedSdks_;
                        bitField7 &= -8193;
                    } else {
                        ensureUsedSdksIsMutable();
                        usedSdks.addAll(other.usedSdks_);
                    }
                }
                if (other.hasProfileId()) {
                    // profileId through androidBuildBrand occupy bits 14 to 19 in order, each one
                    // bit above the last, from 16384 up to 524288.
                    bitField7 |= 16384;
                    profileId = other.profileId_;
                }
                if (other.hasRootClientId()) {
                    bitField7 |= 32768;
                    rootClientId = other.rootClientId_;
                }
                if (other.hasMobileReferer()) {
                    bitField7 |= 65536;
                    mobileReferer = other.mobileReferer_;
                }
                if (other.hasSdkApiKey()) {
                    bitField7 |= 131072;
                    sdkApiKey = other.sdkApiKey_;
                }
                if (other.hasAndroidBuildNumber()) {
                    bitField7 |= 262144;
                    androidBuildNumber = other.androidBuildNumber_;
                }
                if (other.hasAndroidBuildBrand()) {
                    bitField7 |= 524288;
                    androidBuildBrand = other.androidBuildBrand_;
                }
                if (other.hasAndroidBuildApiLevel()) {
                    setAndroidBuildApiLevel(other.getAndroidBuildApiLevel());
                }
                if (other.hasQuestionProcess()) {
                    setQuestionProcess(other.getQuestionProcess());
                }
                if (other.hasQuestionReinstall()) {
                    setQuestionReinstall(other.getQuestionReinstall());
                }
                if (other.hasQuestionUninstall()) {
                    setQuestionUninstall(other.getQuestionUninstall());
                }
                if (other.hasQuestionUsageLenght()) {
                    setQuestionUsageLenght(other.getQuestionUsageLenght());
                }
                if (other.hasMyAvastLoginStatus()) {
                    setMyAvastLoginStatus(other.getMyAvastLoginStatus());
                }
                if (other.hasPasswordsSyncStatus()) {
                    setPasswordsSyncStatus(other.getPasswordsSyncStatus());
                }
                if (other.hasPasswordsImportStatus()) {
                    setPasswordsImportStatus(other.getPasswordsImportStatus());
                }
                if (other.hasPasswordsBreachStatus()) {
                    setPasswordsBreachStatus(other.getPasswordsBreachStatus());
                }
                if (other.hasPasswordsKeyBackup()) {
                    // passwordsKeyBackup, mobileOSVersion and serviceName take bits 29, 30 and 31
                    // of bitField7. The last uses Integer.MIN_VALUE because 1 << 31 is negative.
                    bitField7 |= 536870912;
                    passwordsKeyBackup = other.passwordsKeyBackup_;
                }
                if (other.hasMobileOSVersion()) {
                    bitField7 |= 1073741824;
                    mobileOSVersion = other.mobileOSVersion_;
                }
                if (other.hasServiceName()) {
                    bitField7 |= Integer.MIN_VALUE;
                    serviceName = other.serviceName_;
                }
                if (other.hasSafezoneInstalled()) {
                    // Bit 0 of bitField8, slot 256 overall. The twelve browser extension statuses
                    // that follow are all merged through setters, so no masks appear until
                    // cleanupUninstalledProgramName.
                    bitField8 |= 1;
                    safezoneInstalled = other.safezoneInstalled_;
                }
                if (other.hasIexplorerExtensionAosStatus()) {
                    setIexplorerExtensionAosStatus(other.getIexplorerExtensionAosStatus());
                }
                if (other.hasFirefoxExtensionAosStatus()) {
                    setFirefoxExtensionAosStatus(other.getFirefoxExtensionAosStatus());
                }
                if (other.hasChromeExtensionAosStatus()) {
                    setChromeExtensionAosStatus(other.getChromeExtensionAosStatus());
                }
                if (other.hasOperaExtensionAosStatus()) {
                    setOperaExtensionAosStatus(other.getOperaExtensionAosStatus());
                }
                if (other.hasIexplorerExtensionPamStatus()) {
                    setIexplorerExtensionPamStatus(other.getIexplorerExtensionPamStatus());
                }
                if (other.hasFirefoxExtensionPamStatus()) {
                    setFirefoxExtensionPamStatus(other.getFirefoxExtensionPamStatus());
                }
                if (other.hasChromeExtensionPamStatus()) {
                    setChromeExtensionPamStatus(other.getChromeExtensionPamStatus());
                }
                if (other.hasOperaExtensionPamStatus()) {
                    setOperaExtensionPamStatus(other.getOperaExtensionPamStatus());
                }
                if (other.hasIexplorerExtensionSpStatus()) {
                    setIexplorerExtensionSpStatus(other.getIexplorerExtensionSpStatus());
                }
                if (other.hasFirefoxExtensionSpStatus()) {
                    setFirefoxExtensionSpStatus(other.getFirefoxExtensionSpStatus());
                }
                if (other.hasChromeExtensionSpStatus()) {
                    setChromeExtensionSpStatus(other.getChromeExtensionSpStatus());
                }
                if (other.hasOperaExtensionSpStatus()) {
                    setOperaExtensionSpStatus(other.getOperaExtensionSpStatus());
                }
                if (other.hasChromeStatus()) {
                    setChromeStatus(other.getChromeStatus());
                }
                if (other.hasPasswordsInBrowsers()) {
                    setPasswordsInBrowsers(other.getPasswordsInBrowsers());
                }
                if (other.hasPasswordsInVault()) {
                    setPasswordsInVault(other.getPasswordsInVault());
                }
                if (other.hasPasswordsVaultAge()) {
                    setPasswordsVaultAge(other.getPasswordsVaultAge());
                }
                if (other.hasPasswordsDaysSinceLastAutofill()) {
                    setPasswordsDaysSinceLastAutofill(other.getPasswordsDaysSinceLastAutofill());
                }
                if (other.hasAlphaLicensingStatus()) {
                    setAlphaLicensingStatus(other.getAlphaLicensingStatus());
                }
                if (other.hasOnlinePrivacyStatus()) {
                    setOnlinePrivacyStatus(other.getOnlinePrivacyStatus());
                }
                if (other.hasPrivacyProtectionStatus()) {
                    setPrivacyProtectionStatus(other.getPrivacyProtectionStatus());
                }
                if (other.hasCleanupUninstalledProgramName()) {
                    // 2097152 is 1 << 21. The extension, Chrome and password counters and the
                    // three status setters fill bits 1 to 20.
                    bitField8 |= 2097152;
                    cleanupUninstalledProgramName = other.cleanupUninstalledProgramName_;
                }
                if (other.hasCleanupUninstalledProgramsCount()) {
                    setCleanupUninstalledProgramsCount(other.getCleanupUninstalledProgramsCount());
                }
                if (other.hasCleanupFreedSpace()) {
                    setCleanupFreedSpace(other.getCleanupFreedSpace());
                }
                if (other.hasCleanupScanDuration()) {
                    setCleanupScanDuration(other.getCleanupScanDuration());
                }
                if (other.hasCleanupDaysSinceLastScan()) {
                    setCleanupDaysSinceLastScan(other.getCleanupDaysSinceLastScan());
                }
                if (!other.availableTrials_.isEmpty()) {
                    if (availableTrials.isEmpty()) {
                        availableTrials = other.availableTrials_;
                        // -67108865 is ~(1 << 26), clearing the availableTrials bit. The following
                        // defaultSearchProviders and rewakeningAvailable take bits 27 and 28.
                        bitField8 &= -67108865;
                    } else {
                        ensureAvailableTrialsIsMutable();
                        availableTrials.addAll(other.availableTrials_);
                    }
                }
                if (other.hasDefaultSearchProviders()) {
                    bitField8 |= 134217728;
                    defaultSearchProviders = other.defaultSearchProviders_;
                }
                if (other.hasRewakeningAvailable()) {
                    bitField8 |= 268435456;
                    rewakeningAvailable = other.rewakeningAvailable_;
                }
                if (!other.licensingSchema_.isEmpty()) {
                    if (licensingSchema.isEmpty()) {
                        licensingSchema = other.licensingSchema_;
                        // -536870913 is ~(1 << 29). The five licensing setters that follow fill
                        // bits 30 and 31 of bitField8 and bits 0 to 2 of bitField9.
                        bitField8 &= -536870913;
                    } else {
                        ensureLicensingSchemaIsMutable();
                        licensingSchema.addAll(other.licensingSchema_);
                    }
                }
                if (other.hasLicensingTrialDaysRemaining()) {
                    setLicensingTrialDaysRemaining(other.getLicensingTrialDaysRemaining());
                }
                if (other.hasLicensingSubscriptionLength()) {
                    setLicensingSubscriptionLength(other.getLicensingSubscriptionLength());
                }
                if (other.hasLicensingExpirationDate()) {
                    setLicensingExpirationDate(other.getLicensingExpirationDate());
                }
                if (other.hasLicensingAutoRenewal()) {
                    setLicensingAutoRenewal(other.getLicensingAutoRenewal());
                }
                if (other.hasLicensingActivationDate()) {
                    setLicensingActivationDate(other.getLicensingActivationDate());
                }
                if (other.hasVisitedDomain()) {
                    // 8 is bit 3 of bitField9, because the last three licensing setters took bits
                    // 0 to 2 there.
                    bitField9 |= 8;
                    visitedDomain = other.visitedDomain_;
                }
                if (!other.activeProducts_.isEmpty()) {
                    if (activeProducts.isEmpty()) {
                        activeProducts = other.activeProducts_;
                        // -17 is ~16 for bit 4 of bitField9. vpsTriggeredURL,
                        // cleanupRiskySitesTrigger and both SafeZone version fields then take bits
                        // 5 to 8.
                        bitField9 &= -17;
                    } else {
                        ensureActiveProductsIsMutable();
                        activeProducts.addAll(other.activeProducts_);
                    }
                }
                if (other.hasVpsTriggeredURL()) {
                    bitField9 |= 32;
                    vpsTriggeredURL = other.vpsTriggeredURL_;
                }
                if (other.hasCleanupRiskySitesTrigger()) {
                    bitField9 |= 64;
                    cleanupRiskySitesTrigger = other.cleanupRiskySitesTrigger_;
                }
                if (other.hasSafeZoneVersionFrom()) {
                    bitField9 |= 128;
                    safeZoneVersionFrom = other.safeZoneVersionFrom_;
                }
                if (other.hasSafeZoneVersionTo()) {
                    bitField9 |= 256;
                    safeZoneVersionTo = other.safeZoneVersionTo_;
                }
                if (other.hasSafeZoneUpdateResult()) {
                    setSafeZoneUpdateResult(other.getSafeZoneUpdateResult());
                }
                if (other.hasSafeZoneUpdateDuration()) {
                    setSafeZoneUpdateDuration(other.getSafeZoneUpdateDuration());
                }
                if (other.hasZenNetworkConnectionStatus()) {
                    bitField9 |= 2048;
                    zenNetworkConnectionStatus = other.zenNetworkConnectionStatus_;
                }
                if (other.hasZenDevicesCount()) {
                    setZenDevicesCount(other.getZenDevicesCount());
                }
                if (other.hasZenProtectedDevicesCount()) {
                    setZenProtectedDevicesCount(other.getZenProtectedDevicesCount());
                }
                if (other.hasZenUnprotectedDevicesCount()) {
                    setZenUnprotectedDevicesCount(other.getZenUnprotectedDevicesCount());
                }
                if (other.hasZenNotificationsCount()) {
                    setZenNotificationsCount(other.getZenNotificationsCount());
                }
                if (other.hasZenRegistrationTimestamp()) {
                    setZenRegistrationTimestamp(other.getZenRegistrationTimestamp());
                }
                if (other.hasZenIdentifierZenId()) {
                    bitField9 |= 131072;
                    // The three Zen identifier values and the Zen OS, language and version values
                    // take bits 17 to 22 in a row (131072 to 4194304).
                    zenIdentifierZenId = other.zenIdentifierZenId_;
                }
                if (other.hasZenIdentifierUserId()) {
                    bitField9 |= 262144;
                    zenIdentifierUserId = other.zenIdentifierUserId_;
                }
                if (other.hasZenIdentifierMachineId()) {
                    bitField9 |= 524288;
                    zenIdentifierMachineId = other.zenIdentifierMachineId_;
                }
                if (other.hasZenOperatingSystem()) {
                    bitField9 |= 1048576;
                    zenOperatingSystem = other.zenOperatingSystem_;
                }
                if (other.hasZenLanguage()) {
                    bitField9 |= 2097152;
                    zenLanguage = other.zenLanguage_;
                }
                if (other.hasZenVersion()) {
                    bitField9 |= 4194304;
                    zenVersion = other.zenVersion_;
                }
                if (other.hasZenInstallTimestamp()) {
                    setZenInstallTimestamp(other.getZenInstallTimestamp());
                }
                if (other.hasZenLastConnectionTimestamp()) {
                    setZenLastConnectionTimestamp(other.getZenLastConnectionTimestamp());
                }
                if (other.hasZenId()) {
                    bitField9 |= 33554432;
                    zenId = other.zenId_;
                }
                if (other.hasZenDeviceID()) {
                    bitField9 |= 67108864;
                    zenDeviceID = other.zenDeviceID_;
                }
                if (other.hasBavAppState()) {
                    setBavAppState(other.getBavAppState());
                }
                if (other.hasBavLicState()) {
                    bitField9 |= 268435456;
                    bavLicState = other.bavLicState_;
                }
                if (other.hasBavLicType()) {
                    bitField9 |= 536870912;
                    bavLicType = other.bavLicType_;
                }
                if (other.hasBavDaysLicToExpire()) {
                    setBavDaysLicToExpire(other.getBavDaysLicToExpire());
                }
                if (other.hasBavProductType()) {
                    // Integer.MIN_VALUE marks bit 31, the last of bitField9. bavLicState and
                    // bavLicType hold bits 28 and 29, with bavDaysLicToExpire's setter at 30.
                    bitField9 |= Integer.MIN_VALUE;
                    bavProductType = other.bavProductType_;
                }
                if (other.hasBavVersionPrimary()) {
                    setBavVersionPrimary(other.getBavVersionPrimary());
                }
                if (other.hasBavVersionSecondary()) {
                    setBavVersionSecondary(other.getBavVersionSecondary());
                }
                if (other.hasBavBuildNumber()) {
                    setBavBuildNumber(other.getBavBuildNumber());
                }
                if (other.hasBavId()) {
                    setBavId(other.getBavId());
                }
                if (other.hasAavAppState()) {
                    setAavAppState(other.getAavAppState());
                }
                if (other.hasAavLicState()) {
                    // 32 is bit 5 of bitField10. The BAV version, build and id setters and
                    // aavAppState fill bits 0 to 4 before it.
                    bitField10 |= 32;
                    aavLicState = other.aavLicState_;
                }
                if (other.hasAavLicType()) {
                    bitField10 |= 64;
                    aavLicType = other.aavLicType_;
                }
                if (other.hasAavProductType()) {
                    bitField10 |= 128;
                    aavProductType = other.aavProductType_;
                }
                if (other.hasAavInstalldDate()) {
                    setAavInstalldDate(other.getAavInstalldDate());
                }
                if (other.hasAavExpirationDate()) {
                    setAavExpirationDate(other.getAavExpirationDate());
                }
                if (other.hasAavDaysAfterInstallation()) {
                    setAavDaysAfterInstallation(other.getAavDaysAfterInstallation());
                }
                if (other.hasAavDaysLicToExpire()) {
                    setAavDaysLicToExpire(other.getAavDaysLicToExpire());
                }
                if (other.hasAavDaysLicToDeath()) {
                    setAavDaysLicToDeath(other.getAavDaysLicToDeath());
                }
                if (other.hasAavSourceID()) {
                    setAavSourceID(other.getAavSourceID());
                }
                if (other.hasAavVersion()) {
                    // 16384 is bit 14 of bitField10. It follows six AAV date and day-count setters
                    // at bits 8 to 13.
                    bitField10 |= 16384;
                    aavVersion = other.aavVersion_;
                }
                if (other.hasTuAppState()) {
                    setTuAppState(other.getTuAppState());
                }
                if (other.hasTuLicState()) {
                    bitField10 |= 65536;
                    tuLicState = other.tuLicState_;
                }
                if (other.hasTuLicType()) {
                    bitField10 |= 131072;
                    tuLicType = other.tuLicType_;
                }
                if (other.hasTuProductType()) {
                    bitField10 |= 262144;
                    tuProductType = other.tuProductType_;
                }
                if (other.hasTuInstallDate()) {
                    setTuInstallDate(other.getTuInstallDate());
                }
                if (other.hasTuExpirationDate()) {
                    setTuExpirationDate(other.getTuExpirationDate());
                }
                if (other.hasTuDaysAfterInstallation()) {
                    setTuDaysAfterInstallation(other.getTuDaysAfterInstallation());
                }
                if (other.hasTuDaysLicToExpire()) {
                    setTuDaysLicToExpire(other.getTuDaysLicToExpire());
                }
                if (other.hasTuSourceId()) {
                    setTuSourceId(other.getTuSourceId());
                }
                if (other.hasTuVersion()) {
                    // 16777216 is bit 24. The TU date, day-count and source setters fill bits 19
                    // to 23 after tuProductType at 18.
                    bitField10 |= 16777216;
                    tuVersion = other.tuVersion_;
                }
                if (other.hasWtuAppState()) {
                    setWtuAppState(other.getWtuAppState());
                }
                if (other.hasWtuGlobal()) {
                    setWtuGlobal(other.getWtuGlobal());
                }
                if (other.hasWtuSiteSafety()) {
                    setWtuSiteSafety(other.getWtuSiteSafety());
                }
                if (other.hasWtuDoNotTrack()) {
                    setWtuDoNotTrack(other.getWtuDoNotTrack());
                }
                if (other.hasWtuBrowserCleaner()) {
                    setWtuBrowserCleaner(other.getWtuBrowserCleaner());
                }
                if (other.hasWtuSecureSearch()) {
                    setWtuSecureSearch(other.getWtuSecureSearch());
                }
                if (other.hasVpnAppState()) {
                    setVpnAppState(other.getVpnAppState());
                }
                if (other.hasSlvpnAppState()) {
                    setSlvpnAppState(other.getSlvpnAppState());
                }
                if (other.hasAvgAccountId()) {
                    // bitField11 begins with the setter-merged slvpnAppState at bit 0, so
                    // avgAccountId is bit 1 (2) and slvpnLicState bit 3 (8).
                    bitField11 |= 2;
                    avgAccountId = other.avgAccountId_;
                }
                if (other.hasIsItunesInstalled()) {
                    setIsItunesInstalled(other.getIsItunesInstalled());
                }
                if (other.hasSlvpnLicState()) {
                    bitField11 |= 8;
                    slvpnLicState = other.slvpnLicState_;
                }
                if (other.hasSlvpnIsConnected()) {
                    setSlvpnIsConnected(other.getSlvpnIsConnected());
                }
                if (other.hasSlvpnDaysLicToExpire()) {
                    setSlvpnDaysLicToExpire(other.getSlvpnDaysLicToExpire());
                }
                if (other.hasSlvpnLicRenewal()) {
                    setSlvpnLicRenewal(other.getSlvpnLicRenewal());
                }
                if (other.hasSecureLineInstalled()) {
                    setSecureLineInstalled(other.getSecureLineInstalled());
                }
                if (other.hasBrowserExtensionStatus()) {
                    bitField11 |= 256;
                    // browserExtensionStatus, zenMarketingId and messagingId take bits 8, 9 and
                    // 10, following four secure-line setters at bits 4 to 7.
                    browserExtensionStatus = other.browserExtensionStatus_;
                }
                if (other.hasZenMarketingId()) {
                    bitField11 |= 512;
                    zenMarketingId = other.zenMarketingId_;
                }
                if (other.hasMessagingId()) {
                    bitField11 |= 1024;
                    messagingId = other.messagingId_;
                }
                if (other.hasAvRiskySitesTrigger()) {
                    setAvRiskySitesTrigger(other.getAvRiskySitesTrigger());
                }
                if (other.hasWebCameraInstalled()) {
                    setWebCameraInstalled(other.getWebCameraInstalled());
                }
                if (other.hasWebCameraStarted()) {
                    setWebCameraStarted(other.getWebCameraStarted());
                }
                if (other.hasWebCameraUsedMinutes()) {
                    setWebCameraUsedMinutes(other.getWebCameraUsedMinutes());
                }
                if (other.hasHijackedDNS()) {
                    setHijackedDNS(other.getHijackedDNS());
                }
                if (other.hasRecommendationId()) {
                    bitField11 |= 65536;
                    recommendationId = other.recommendationId_;
                }
                if (other.hasWtuAppState2()) {
                    setWtuAppState2(other.getWtuAppState2());
                }
                if (other.hasWtuGlobal2()) {
                    setWtuGlobal2(other.getWtuGlobal2());
                }
                if (other.hasWtuSiteSafety2()) {
                    setWtuSiteSafety2(other.getWtuSiteSafety2());
                }
                if (other.hasWtuDoNotTrack2()) {
                    setWtuDoNotTrack2(other.getWtuDoNotTrack2());
                }
                if (other.hasWtuBrowserCleaner2()) {
                    setWtuBrowserCleaner2(other.getWtuBrowserCleaner2());
                }
                if (!other.businessConsoleTrialProducts_.isEmpty()) {
                    if (businessConsoleTrialProducts.isEmpty()) {
                        businessConsoleTrialProducts = other.businessConsoleTrialProducts_;
                        // -4194305 is ~(1 << 22), clearing only this list's bit.
                        // driverUpdaterStatus then takes bit 23 (8388608).
                        bitField11 &= -4194305;
                    } else {
                        ensureBusinessConsoleTrialProductsIsMutable();
                        businessConsoleTrialProducts.addAll(other.businessConsoleTrialProducts_);
                    }
                }
                if (other.hasDriverUpdaterStatus()) {
                    // This Object field is separate from driverUpdaterStatus2, which is merged
                    // through a setter further down. The two never overwrite each other.
                    bitField11 |= 8388608;
                    driverUpdaterStatus = other.driverUpdaterStatus_;
                }
                if (other.hasWtuSecureSearch2()) {
                    setWtuSecureSearch2(other.getWtuSecureSearch2());
                }
                if (other.hasDriverUpdaterLicenseStatus()) {
                    setDriverUpdaterLicenseStatus(other.getDriverUpdaterLicenseStatus());
                }
                if (other.hasCleanupStatus()) {
                    setCleanupStatus(other.getCleanupStatus());
                }
                if (other.hasPtsRiskySitesTrigger()) {
                    setPtsRiskySitesTrigger(other.getPtsRiskySitesTrigger());
                }
                if (other.hasSecureBrowserInstalled()) {
                    setSecureBrowserInstalled(other.getSecureBrowserInstalled());
                }
                if (other.hasJunkPrograms()) {
                    setJunkPrograms(other.getJunkPrograms());
                }
                if (other.hasPCHealthProblems()) {
                    setPCHealthProblems(other.getPCHealthProblems());
                }
                if (other.hasProgramsSlowingDown()) {
                    setProgramsSlowingDown(other.getProgramsSlowingDown());
                }
                if (other.hasApplicationType()) {
                    setApplicationType(other.getApplicationType());
                }
                if (other.hasNumberOfLaunchedSmartScans()) {
                    setNumberOfLaunchedSmartScans(other.getNumberOfLaunchedSmartScans());
                }
                if (other.hasMonitorName()) {
                    // 4 is bit 2 of bitField12. monitorName2, merged through setMonitorName2
                    // later, is a distinct field with its own bit.
                    bitField12 |= 4;
                    monitorName = other.monitorName_;
                }
                if (other.hasNumberOfDisplayedPerformanceScans()) {
                    setNumberOfDisplayedPerformanceScans(other.getNumberOfDisplayedPerformanceScans());
                }
                if (other.hasNumberOfDisplayedDataSensitiveScans()) {
                    setNumberOfDisplayedDataSensitiveScans(other.getNumberOfDisplayedDataSensitiveScans());
                }
                if (other.hasBusinessConsoleType()) {
                    setBusinessConsoleType(other.getBusinessConsoleType());
                }
                if (other.hasBusinessConsoleReseller()) {
                    setBusinessConsoleReseller(other.getBusinessConsoleReseller());
                }
                if (other.hasDriverUpdaterStatus2()) {
                    setDriverUpdaterStatus2(other.getDriverUpdaterStatus2());
                }
                if (other.hasMacCleanupLastDuplicateScan()) {
                    setMacCleanupLastDuplicateScan(other.getMacCleanupLastDuplicateScan());
                }
                if (other.hasWindowsSecurityCenterStatus()) {
                    bitField12 |= 512;
                    // windowsSecurityCenterStatus and windowsSecurityCenterActive take bits 9 and
                    // 10, after six setters at bits 3 to 8.
                    windowsSecurityCenterStatus = other.windowsSecurityCenterStatus_;
                }
                if (other.hasWindowsSecurityCenterActive()) {
                    bitField12 |= 1024;
                    windowsSecurityCenterActive = other.windowsSecurityCenterActive_;
                }
                if (other.hasMacCleanupDuplicateScanResults()) {
                    setMacCleanupDuplicateScanResults(other.getMacCleanupDuplicateScanResults());
                }
                if (other.hasMacCleanupApplicationCaches()) {
                    setMacCleanupApplicationCaches(other.getMacCleanupApplicationCaches());
                }
                if (other.hasMacCleanupLogFiles()) {
                    setMacCleanupLogFiles(other.getMacCleanupLogFiles());
                }
                if (other.hasMacCleanupDownloads()) {
                    setMacCleanupDownloads(other.getMacCleanupDownloads());
                }
                if (other.hasMacCleanupTrash()) {
                    setMacCleanupTrash(other.getMacCleanupTrash());
                }
                if (other.hasUUID()) {
                    bitField12 |= 65536;
                    // uUID, activeCampaigns, avgHardwareId and activeTests fill bits 16 to 19. The
                    // plural-named ones are single Object values and are replaced, not appended.
                    uUID = other.uUID_;
                }
                if (other.hasActiveCampaigns()) {
                    bitField12 |= 131072;
                    activeCampaigns = other.activeCampaigns_;
                }
                if (other.hasAvgHardwareId()) {
                    bitField12 |= 262144;
                    avgHardwareId = other.avgHardwareId_;
                }
                if (other.hasActiveTests()) {
                    bitField12 |= 524288;
                    activeTests = other.activeTests_;
                }
                if (other.hasMacCleanupXcodeTemporaries()) {
                    setMacCleanupXcodeTemporaries(other.getMacCleanupXcodeTemporaries());
                }
                if (other.hasMacCleanupExternalDriveJunk()) {
                    setMacCleanupExternalDriveJunk(other.getMacCleanupExternalDriveJunk());
                }
                if (other.hasApplicationGuid()) {
                    bitField12 |= 4194304;
                    applicationGuid = other.applicationGuid_;
                }
                if (other.hasCampaignCategory()) {
                    bitField12 |= 8388608;
                    campaignCategory = other.campaignCategory_;
                }
                if (other.hasDriverUpdaterLicenseStatus2()) {
                    setDriverUpdaterLicenseStatus2(other.getDriverUpdaterLicenseStatus2());
                }
                if (other.hasCleanupStatus2()) {
                    setCleanupStatus2(other.getCleanupStatus2());
                }
                if (other.hasMonitorName2()) {
                    setMonitorName2(other.getMonitorName2());
                }
                if (other.hasCleanupScanOnlyMode()) {
                    setCleanupScanOnlyMode(other.getCleanupScanOnlyMode());
                }
                if (other.hasGaCustomerId()) {
                    bitField12 |= 268435456;
                    gaCustomerId = other.gaCustomerId_;
                }
                if (!other.activeFeatures_.isEmpty()) {
                    if (activeFeatures.isEmpty()) {
                        activeFeatures = other.activeFeatures_;
                        // -536870913 is ~(1 << 29) in bitField12. gaCustomerId at bit 28 was set
                        // just above, and the AND leaves it set.
                        bitField12 &= -536870913;
                    } else {
                        ensureActiveFeaturesIsMutable();
                        activeFeatures.addAll(other.activeFeatures_);
                    }
                }
                if (other.hasDaysFromLastOffer()) {
                    setDaysFromLastOffer(other.getDaysFromLastOffer());
                }
                if (other.hasWindowsSecurityCenterInformation()) {
                    // Integer.MIN_VALUE is bit 31, the last of bitField12. The Windows Security
                    // Center category and category-values fields then open bitField13 at bits 0
                    // and 1.
                    bitField12 |= Integer.MIN_VALUE;
                    windowsSecurityCenterInformation = other.windowsSecurityCenterInformation_;
                }
                if (other.hasWindowsSecurityCenterAvCategory()) {
                    bitField13 |= 1;
                    windowsSecurityCenterAvCategory = other.windowsSecurityCenterAvCategory_;
                }
                if (other.hasWindowsSecurityCenterAvCategoryValues()) {
                    bitField13 |= 2;
                    windowsSecurityCenterAvCategoryValues = other.windowsSecurityCenterAvCategoryValues_;
                }
                if (!other.antivirusIDRecordsValues_.isEmpty()) {
                    if (antivirusIDRecordsValues.isEmpty()) {
                        antivirusIDRecordsValues = other.antivirusIDRecordsValues_;
                        // -5 is ~4, bit 2 of bitField13. antivirusIDRecords next is a separate
                        // single-valued field at bit 3 (8), so merging one never changes the
                        // other.
                        bitField13 &= -5;
                    } else {
                        ensureAntivirusIDRecordsValuesIsMutable();
                        antivirusIDRecordsValues.addAll(other.antivirusIDRecordsValues_);
                    }
                }
                if (other.hasAntivirusIDRecords()) {
                    bitField13 |= 8;
                    antivirusIDRecords = other.antivirusIDRecords_;
                }
                if (other.hasVpnIDRecordsValues()) {
                    // Single Object value despite the Values suffix: it is replaced at bit 4 (16),
                    // unlike antivirusIDRecordsValues, which is a list that is appended.
                    bitField13 |= 16;
                    vpnIDRecordsValues = other.vpnIDRecordsValues_;
                }
                if (other.hasOperatingSystemType()) {
                    setOperatingSystemType(other.getOperatingSystemType());
                }
                if (other.hasLastTipName()) {
                    bitField13 |= 64;
                    lastTipName = other.lastTipName_;
                }
                if (other.hasInstalledProductsId()) {
                    setInstalledProductsId(other.getInstalledProductsId());
                }
                if (other.hasActiveSegments()) {
                    bitField13 |= 256;
                    // activeSegments and extensionGuid take bits 8 and 9. installedProductsId and
                    // operatingSystemType are merged through their setters at bits 7 and 5.
                    activeSegments = other.activeSegments_;
                }
                if (other.hasExtensionGuid()) {
                    bitField13 |= 512;
                    extensionGuid = other.extensionGuid_;
                }
                if (other.hasInstallationTimestamp()) {
                    setInstallationTimestamp(other.getInstallationTimestamp());
                }
                if (other.hasCleanupBrowserName()) {
                    bitField13 |= 2048;
                    cleanupBrowserName = other.cleanupBrowserName_;
                }
                if (other.hasCleanupBrowserHistory()) {
                    setCleanupBrowserHistory(other.getCleanupBrowserHistory());
                }
                if (other.hasCleanupTrackingCookies()) {
                    setCleanupTrackingCookies(other.getCleanupTrackingCookies());
                }
                if (other.hasCleanupDownloadHistory()) {
                    setCleanupDownloadHistory(other.getCleanupDownloadHistory());
                }
                if (other.hasCleanupOtherCookies()) {
                    setCleanupOtherCookies(other.getCleanupOtherCookies());
                }
                if (other.hasCleanupBrowserCache()) {
                    setCleanupBrowserCache(other.getCleanupBrowserCache());
                }
                if (other.hasCleanupSlowDownSeverity()) {
                    setCleanupSlowDownSeverity(other.getCleanupSlowDownSeverity());
                }
                if (other.hasIsThirdPartyOfferEnabled()) {
                    setIsThirdPartyOfferEnabled(other.getIsThirdPartyOfferEnabled());
                }
                if (other.hasIsProductDevelopmentResearchEnabled()) {
                    setIsProductDevelopmentResearchEnabled(other.getIsProductDevelopmentResearchEnabled());
                }
                if (other.hasActiveFireWall()) {
                    // 1048576 is bit 20 of bitField13. The six cleanup setters and the two consent
                    // flags before it fill bits 12 to 19.
                    bitField13 |= 1048576;
                    activeFireWall = other.activeFireWall_;
                }
                if (other.hasBrowsingHistoryInLastSixtyDays()) {
                    setBrowsingHistoryInLastSixtyDays(other.getBrowsingHistoryInLastSixtyDays());
                }
                if (other.hasTrackingCookiesInLastSixtyDays()) {
                    setTrackingCookiesInLastSixtyDays(other.getTrackingCookiesInLastSixtyDays());
                }
                if (other.hasDownloadHistoryInLastSixtyDays()) {
                    setDownloadHistoryInLastSixtyDays(other.getDownloadHistoryInLastSixtyDays());
                }
                if (other.hasRemovedCacheInLastSixtyDays()) {
                    setRemovedCacheInLastSixtyDays(other.getRemovedCacheInLastSixtyDays());
                }
                if (other.hasSlowingDownAppsInLastSixtyDays()) {
                    setSlowingDownAppsInLastSixtyDays(other.getSlowingDownAppsInLastSixtyDays());
                }
                if (other.hasPCHealthProblemsInLastSixtyDays()) {
                    setPCHealthProblemsInLastSixtyDays(other.getPCHealthProblemsInLastSixtyDays());
                }
                if (other.hasBrokenRegistryInLastSixtyDays()) {
                    setBrokenRegistryInLastSixtyDays(other.getBrokenRegistryInLastSixtyDays());
                }
                if (other.hasSystemJunkInLastSixtyDays()) {
                    setSystemJunkInLastSixtyDays(other.getSystemJunkInLastSixtyDays());
                }
                if (other.hasBrowsingHistoryInLastYear()) {
                    setBrowsingHistoryInLastYear(other.getBrowsingHistoryInLastYear());
                }
                if (other.hasTrackingCookiesInLastYear()) {
                    setTrackingCookiesInLastYear(other.getTrackingCookiesInLastYear());
                }
                if (other.hasDownloadHistoryInLastYear()) {
                    setDownloadHistoryInLastYear(other.getDownloadHistoryInLastYear());
                }
                if (other.hasRemovedCacheInLastYear()) {
                    setRemovedCacheInLastYear(other.getRemovedCacheInLastYear());
                }
                if (other.hasSlowingDownAppsInLastYear()) {
                    setSlowingDownAppsInLastYear(other.getSlowingDownAppsInLastYear());
                }
                if (other.hasPCHealthProblemsInLastYear()) {
                    setPCHealthProblemsInLastYear(other.getPCHealthProblemsInLastYear());
                }
                if (other.hasBrokenRegistryInLastYear()) {
                    setBrokenRegistryInLastYear(other.getBrokenRegistryInLastYear());
                }
                if (other.hasSystemJunkInLastYear()) {
                    setSystemJunkInLastYear(other.getSystemJunkInLastYear());
                }
                if (other.hasHighlySlowingDownAppsInLastSixtyDays()) {
                    setHighlySlowingDownAppsInLastSixtyDays(other.getHighlySlowingDownAppsInLastSixtyDays());
                }
                if (other.hasHighlySlowingDownAppsInLastYear()) {
                    setHighlySlowingDownAppsInLastYear(other.getHighlySlowingDownAppsInLastYear());
                }
                if (other.hasCleanupAppName()) {
                    // 128 is bit 7 of bitField14, slot 14 × 32 + 7 = 455 counting from zero. It is
                    // the last field in this method that is copied by direct assignment.
                    bitField14 |= 128;
                    cleanupAppName = other.cleanupAppName_;
                }
                if (other.hasTimeSinceLastCrossOfferMesage()) {
                    setTimeSinceLastCrossOfferMesage(other.getTimeSinceLastCrossOfferMesage());
                }
                if (other.hasNumberOfGeekApps()) {
                    setNumberOfGeekApps(other.getNumberOfGeekApps());
                }
                // Returns the same builder so callers can chain another merge or a build call.
                // Values merged earlier in this call remain even if a later block throws.
                return this;
            }
        }
    }
}
