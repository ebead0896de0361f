/*
 * Exposes one product-status record as a read-only set of accessor pairs. Each field has a
 * has-method that tests one bit in bitField11_, bitField12_ or bitField13_, and a getter that
 * returns the stored value without checking that bit. String-like fields sit in an Object slot
 * that holds either a java.lang.String or a Protocol Buffers ByteString. On the first getter call
 * a String is encoded to UTF-8, written back into its slot as a ByteString and returned, so later
 * calls skip the encoding. No method here assigns the numeric fields or the bit words; the only
 * writes are these ByteString cache stores.
 */
package com.obvivik.tablet.billing;
import java.util.List;

/**
 * Final outer holder with no members of its own; it exists only to scope the nested interface and
 * message class below, so the class cannot be subclassed.
 */
public final class ProductStatusProto {

    /**
     * Declares no methods of its own, so code typed against it sees only what the parent interface
     * declares and none of the has/get accessors that ProductStatus adds.
     */
    public interface ProductStatusOrBuilder
            extends com.google.protobuf.n {}
    /**
     * One record with dozens of optional fields. Each field's presence is a single bit, packed 32
     * to a word across three int fields, rather than a boolean per field; the getters never
     * consult those bits, so a caller must call the matching has-method first to tell "unset"
     * apart from a real zero or empty value.
     */
    public static final class ProductStatus extends
            com.google.protobuf.g
            implements ProductStatusOrBuilder {
        /**
         * Built once during class initialisation through the boolean constructor and shared by
         * every caller that reaches it; because it is static final, the reference can never be
         * replaced at run time.
         */
        private static final ProductStatus defaultInstance = new ProductStatus(true);

        /**
         * Presence word for the first block of fields; its accessors use bits 12 through 31, in
         * declaration order from driverUpdaterStatus_ up to windowsSecurityCenterActive_.
         */
        private int bitField11_;
        /**
         * Presence word for the second block, bits 0 through 31; bit 5 belongs to uUID_, which is
         * declared much further down than its bit position suggests.
         */
        private int bitField12_;
        /**
         * Presence word for the third block, bits 0 through 25 for the cleanup and history
         * counters, plus bit 26 tested by isBitField13Bit26Set.
         */
        private int bitField13_;

        /**
         * Declared as Object so it can hold either the String it was built from or the ByteString
         * cached by the getter; any code that writes this slot must store one of those two types,
         * or the cast in the getter throws ClassCastException.
         */
        private Object driverUpdaterStatus_;
        public boolean hasDriverUpdaterStatus() {
            // The mask 0x00001000 is 1 << 12. Example: bitField11_ = 0x00003000 gives 0x00003000 &
            // 0x00001000 = 0x00001000, which equals the mask, so the method returns true; with
            // bitField11_ = 0x00002000 the AND gives 0 and it returns false.
            return ((bitField11_ & 0x00001000) == 0x00001000);
        }
        /**
         * Always returns a ByteString, never a String, whichever form the slot holds; the presence
         * bit is not checked, so call hasDriverUpdaterStatus first to know whether the value was
         * set.
         */
        public com.google.protobuf.ByteString getDriverUpdaterStatus() {
            // Reads the slot once into a local so the type test and the cast or encode below work
            // on the same reference even if the field is overwritten in between.
            Object ref = driverUpdaterStatus_;
            // A String means the value has not been encoded yet; this branch runs at most once per
            // instance, because the next line replaces the String.
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                // Caching the encoded bytes back into the slot means the UTF-8 encoding is paid
                // only once, and repeat calls return the very same ByteString instance.
                driverUpdaterStatus_ = b;
                return b;
            } else {
                // Reached when the slot already holds a ByteString; if the slot is null,
                // instanceof is false and the cast of null succeeds, so the method returns null
                // rather than throwing.
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Plain long with no sentinel; 0 is a legitimate stored value, and only the bit-13 flag in
         * bitField11_ tells whether it was set.
         */
        private long macCleanupLastDuplicateScan_;
        public boolean hasMacCleanupLastDuplicateScan() {
            return ((bitField11_ & 0x00002000) == 0x00002000);
        }
        public long getMacCleanupLastDuplicateScan() {
            // Returns the field as is, even when hasMacCleanupLastDuplicateScan is false.
            return macCleanupLastDuplicateScan_;
        }

        private long macCleanupDuplicateScanResults_;
        public boolean hasMacCleanupDuplicateScanResults() {
            // Bit 14 of bitField11_ (0x00004000); like its neighbours, it is independent of every
            // other bit, so fields can be present in any combination.
            return ((bitField11_ & 0x00004000) == 0x00004000);
        }
        public long getMacCleanupDuplicateScanResults() {
            return macCleanupDuplicateScanResults_;
        }

        private long macCleanupApplicationCaches_;
        public boolean hasMacCleanupApplicationCaches() {
            return ((bitField11_ & 0x00008000) == 0x00008000);
        }
        public long getMacCleanupApplicationCaches() {
            return macCleanupApplicationCaches_;
        }

        /**
         * Fields from here through macCleanupExternalDriveJunk_ take consecutive bits 16 to 20,
         * one bit per field and in the same order as the declarations.
         */
        private long macCleanupLogFiles_;
        public boolean hasMacCleanupLogFiles() {
            return ((bitField11_ & 0x00010000) == 0x00010000);
        }
        public long getMacCleanupLogFiles() {
            return macCleanupLogFiles_;
        }

        private long macCleanupDownloads_;
        public boolean hasMacCleanupDownloads() {
            return ((bitField11_ & 0x00020000) == 0x00020000);
        }
        public long getMacCleanupDownloads() {
            return macCleanupDownloads_;
        }

        private long macCleanupTrash_;
        public boolean hasMacCleanupTrash() {
            return ((bitField11_ & 0x00040000) == 0x00040000);
        }
        public long getMacCleanupTrash() {
            return macCleanupTrash_;
        }

        private long macCleanupXcodeTemporaries_;
        public boolean hasMacCleanupXcodeTemporaries() {
            return ((bitField11_ & 0x00080000) == 0x00080000);
        }
        public long getMacCleanupXcodeTemporaries() {
            return macCleanupXcodeTemporaries_;
        }

        private long macCleanupExternalDriveJunk_;
        public boolean hasMacCleanupExternalDriveJunk() {
            // 0x00100000 is 1 << 20. For example, bitField11_ = 0x001F0000 has bits 16 to 20 all
            // set, so this method and the four has-methods above it all return true.
            return ((bitField11_ & 0x00100000) == 0x00100000);
        }
        public long getMacCleanupExternalDriveJunk() {
            return macCleanupExternalDriveJunk_;
        }

        /**
         * Held as a long rather than a string, so any status it carries is a number that callers
         * compare directly.
         */
        private long driverUpdaterLicenseStatus_;
        public boolean hasDriverUpdaterLicenseStatus() {
            return ((bitField11_ & 0x00200000) == 0x00200000);
        }
        public long getDriverUpdaterLicenseStatus() {
            return driverUpdaterLicenseStatus_;
        }

        /**
         * Bit 22 of bitField11_; the getter below returns the raw long, so the caller decides how
         * to read the number.
         */
        private long cleanupStatus_;
        public boolean hasCleanupStatus() {
            return ((bitField11_ & 0x00400000) == 0x00400000);
        }
        public long getCleanupStatus() {
            return cleanupStatus_;
        }

        /**
         * Same dual String/ByteString slot as driverUpdaterStatus_, with the same lazy UTF-8
         * caching in its getter.
         */
        private Object monitorName_;
        public boolean hasMonitorName() {
            return ((bitField11_ & 0x00800000) == 0x00800000);
        }
        /**
         * Encodes a String slot to UTF-8 and caches the result on the first call; returns the
         * stored ByteString, or null if the slot is null, on every later call.
         */
        public com.google.protobuf.ByteString getMonitorName() {
            Object ref = monitorName_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                monitorName_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Bits 24 to 29 of bitField11_ cover this field and the five that follow, all stored as
         * long.
         */
        private long ptsRiskySitesTrigger_;
        public boolean hasPtsRiskySitesTrigger() {
            return ((bitField11_ & 0x01000000) == 0x01000000);
        }
        public long getPtsRiskySitesTrigger() {
            return ptsRiskySitesTrigger_;
        }

        /**
         * Stored as a long, not a boolean, so the getter returns a number and callers must compare
         * it to a value themselves rather than test it as a flag.
         */
        private long secureBrowserInstalled_;
        public boolean hasSecureBrowserInstalled() {
            return ((bitField11_ & 0x02000000) == 0x02000000);
        }
        public long getSecureBrowserInstalled() {
            return secureBrowserInstalled_;
        }

        private long junkPrograms_;
        public boolean hasJunkPrograms() {
            return ((bitField11_ & 0x04000000) == 0x04000000);
        }
        public long getJunkPrograms() {
            return junkPrograms_;
        }

        private long pCHealthProblems_;
        public boolean hasPCHealthProblems() {
            return ((bitField11_ & 0x08000000) == 0x08000000);
        }
        public long getPCHealthProblems() {
            return pCHealthProblems_;
        }

        private long programsSlowingDown_;
        public boolean hasProgramsSlowingDown() {
            return ((bitField11_ & 0x10000000) == 0x10000000);
        }
        public long getProgramsSlowingDown() {
            return programsSlowingDown_;
        }

        /**
         * Bit 29 of bitField11_ (0x20000000); it is the last numeric field in this word, since
         * bits 30 and 31 belong to the two string slots that follow.
         */
        private long applicationType_;
        public boolean hasApplicationType() {
            return ((bitField11_ & 0x20000000) == 0x20000000);
        }
        public long getApplicationType() {
            return applicationType_;
        }

        /**
         * Dual String/ByteString slot at bit 30 of bitField11_, handled by the same encode-once
         * getter pattern as the other string fields.
         */
        private Object windowsSecurityCenterStatus_;
        public boolean hasWindowsSecurityCenterStatus() {
            return ((bitField11_ & 0x40000000) == 0x40000000);
        }
        public com.google.protobuf.ByteString getWindowsSecurityCenterStatus() {
            Object ref = windowsSecurityCenterStatus_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                windowsSecurityCenterStatus_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private Object windowsSecurityCenterActive_;
        public boolean hasWindowsSecurityCenterActive() {
            // 0x80000000 is the int sign bit, so the literal is negative, but both sides of == are
            // the same int, so the test still works. Example: bitField11_ = 0x80000000 gives an
            // AND of 0x80000000, equal to the mask, so it returns true.
            return ((bitField11_ & 0x80000000) == 0x80000000);
        }
        public com.google.protobuf.ByteString getWindowsSecurityCenterActive() {
            Object ref = windowsSecurityCenterActive_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                windowsSecurityCenterActive_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * First field tracked in bitField12_; bit numbering restarts at 0 here, with mask
         * 0x00000001.
         */
        private long numberOfSensitiveDataScanFiles_;
        public boolean hasNumberOfSensitiveDataScanFiles() {
            return ((bitField12_ & 0x00000001) == 0x00000001);
        }
        public long getNumberOfSensitiveDataScanFiles() {
            return numberOfSensitiveDataScanFiles_;
        }

        /**
         * Bit 1 of bitField12_ (0x00000002); the getter returns the stored long without checking
         * this flag.
         */
        private long freeDiskSpace_;
        public boolean hasFreeDiskSpace() {
            return ((bitField12_ & 0x00000002) == 0x00000002);
        }
        public long getFreeDiskSpace() {
            return freeDiskSpace_;
        }

        private long triggeredByComponent_;
        public boolean hasTriggeredByComponent() {
            return ((bitField12_ & 0x00000004) == 0x00000004);
        }
        public long getTriggeredByComponent() {
            return triggeredByComponent_;
        }

        /**
         * Bits 3 and 4 of bitField12_ mark the install and uninstall values independently, so
         * either one can be present without the other.
         */
        private long secureBrowserInstallTime_;
        public boolean hasSecureBrowserInstallTime() {
            return ((bitField12_ & 0x00000008) == 0x00000008);
        }
        public long getSecureBrowserInstallTime() {
            return secureBrowserInstallTime_;
        }

        private long secureBrowserUninstallTime_;
        public boolean hasSecureBrowserUninstallTime() {
            return ((bitField12_ & 0x00000010) == 0x00000010);
        }
        public long getSecureBrowserUninstallTime() {
            return secureBrowserUninstallTime_;
        }

        /**
         * Uses bit 6 (0x40) rather than bit 5, because bit 5 of bitField12_ belongs to uUID_,
         * declared near the end of the class.
         */
        private Object activeCampaigns_;
        public boolean hasActiveCampaigns() {
            return ((bitField12_ & 0x00000040) == 0x00000040);
        }
        public com.google.protobuf.ByteString getActiveCampaigns() {
            Object ref = activeCampaigns_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                activeCampaigns_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Dual String/ByteString slot at bit 7 of bitField12_; its getter returns the UTF-8 bytes,
         * not a Java String.
         */
        private Object avgHardwareId_;
        public boolean hasAvgHardwareId() {
            return ((bitField12_ & 0x00000080) == 0x00000080);
        }
        public com.google.protobuf.ByteString getAvgHardwareId() {
            Object ref = avgHardwareId_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                avgHardwareId_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private Object activeTests_;
        public boolean hasActiveTests() {
            return ((bitField12_ & 0x00000100) == 0x00000100);
        }
        public com.google.protobuf.ByteString getActiveTests() {
            Object ref = activeTests_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                activeTests_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * One of the few fields stored as a real boolean; when hasAllowCaching is false, the value
         * returned below tells nothing about whether it was set.
         */
        private boolean allowCaching_;
        public boolean hasAllowCaching() {
            return ((bitField12_ & 0x00000200) == 0x00000200);
        }
        /**
         * Returns the stored boolean directly; false is returned both when the field was set to
         * false and when nothing was stored, so check hasAllowCaching first.
         */
        public boolean getAllowCaching() {
            return allowCaching_;
        }

        private long configurationId_;
        public boolean hasConfigurationId() {
            return ((bitField12_ & 0x00000400) == 0x00000400);
        }
        public long getConfigurationId() {
            return configurationId_;
        }

        /**
         * Bits 11 and 12 of bitField12_ mark this slot and campaignCategory_; both use the
         * encode-once String-to-ByteString getter.
         */
        private Object applicationGuid_;
        public boolean hasApplicationGuid() {
            return ((bitField12_ & 0x00000800) == 0x00000800);
        }
        public com.google.protobuf.ByteString getApplicationGuid() {
            Object ref = applicationGuid_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                applicationGuid_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private Object campaignCategory_;
        public boolean hasCampaignCategory() {
            return ((bitField12_ & 0x00001000) == 0x00001000);
        }
        public com.google.protobuf.ByteString getCampaignCategory() {
            Object ref = campaignCategory_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                campaignCategory_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Bits 13 through 16 of bitField12_ cover this field and the three long fields after it,
         * in declaration order.
         */
        private long cleanupScanOnlyMode_;
        public boolean hasCleanupScanOnlyMode() {
            return ((bitField12_ & 0x00002000) == 0x00002000);
        }
        public long getCleanupScanOnlyMode() {
            return cleanupScanOnlyMode_;
        }

        private long activePasswordsUser_;
        public boolean hasActivePasswordsUser() {
            return ((bitField12_ & 0x00004000) == 0x00004000);
        }
        public long getActivePasswordsUser() {
            return activePasswordsUser_;
        }

        private long trackOffStatus_;
        public boolean hasTrackOffStatus() {
            return ((bitField12_ & 0x00008000) == 0x00008000);
        }
        public long getTrackOffStatus() {
            return trackOffStatus_;
        }

        private long leakedBrowserPasswords_;
        public boolean hasLeakedBrowserPasswords() {
            return ((bitField12_ & 0x00010000) == 0x00010000);
        }
        public long getLeakedBrowserPasswords() {
            return leakedBrowserPasswords_;
        }

        /**
         * Dual String/ByteString slot at bit 17 of bitField12_.
         */
        private Object gaCustomerId_;
        public boolean hasGaCustomerId() {
            return ((bitField12_ & 0x00020000) == 0x00020000);
        }
        public com.google.protobuf.ByteString getGaCustomerId() {
            Object ref = gaCustomerId_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                gaCustomerId_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Repeated string field; it has no has-method and no presence bit, so an empty list is the
         * only sign that no entries are present.
         */
        private com.google.protobuf.LazyStringList activeFeatures_;
        @SuppressWarnings("unchecked")
        public List<String>
                getActiveFeaturesList() {
            // Returns the field reference itself with no copy made here, so callers see the same
            // list object on every call; if the field is null, null is returned.
            return activeFeatures_;
        }

        /**
         * Bit 18 of bitField12_ resumes the bit sequence that the list field above skipped.
         */
        private long daysFromLastOffer_;
        public boolean hasDaysFromLastOffer() {
            return ((bitField12_ & 0x00040000) == 0x00040000);
        }
        public long getDaysFromLastOffer() {
            return daysFromLastOffer_;
        }

        /**
         * Bits 19 to 21 of bitField12_ cover this slot and the two WindowsSecurityCenterAvCategory
         * slots, all read through the same lazy UTF-8 caching.
         */
        private Object windowsSecurityCenterInformation_;
        public boolean hasWindowsSecurityCenterInformation() {
            return ((bitField12_ & 0x00080000) == 0x00080000);
        }
        public com.google.protobuf.ByteString getWindowsSecurityCenterInformation() {
            Object ref = windowsSecurityCenterInformation_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                windowsSecurityCenterInformation_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private Object windowsSecurityCenterAvCategory_;
        public boolean hasWindowsSecurityCenterAvCategory() {
            return ((bitField12_ & 0x00100000) == 0x00100000);
        }
        public com.google.protobuf.ByteString getWindowsSecurityCenterAvCategory() {
            Object ref = windowsSecurityCenterAvCategory_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                windowsSecurityCenterAvCategory_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private Object windowsSecurityCenterAvCategoryValues_;
        public boolean hasWindowsSecurityCenterAvCategoryValues() {
            return ((bitField12_ & 0x00200000) == 0x00200000);
        }
        public com.google.protobuf.ByteString getWindowsSecurityCenterAvCategoryValues() {
            Object ref = windowsSecurityCenterAvCategoryValues_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                windowsSecurityCenterAvCategoryValues_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Repeated string field with no presence bit. Despite the similar name, it is separate
         * from antivirusIDRecords_ below, which is a single optional string slot with its own bit.
         */
        private com.google.protobuf.LazyStringList antivirusIDRecordsValues_;
        @SuppressWarnings("unchecked")
        public List<String>
                getAntivirusIDRecordsValuesList() {
            // Hands back the stored list reference directly; nothing is copied or wrapped by this
            // method.
            return antivirusIDRecordsValues_;
        }

        /**
         * Single optional string slot at bit 22 of bitField12_, independent of the repeated
         * antivirusIDRecordsValues_ list above.
         */
        private Object antivirusIDRecords_;
        public boolean hasAntivirusIDRecords() {
            return ((bitField12_ & 0x00400000) == 0x00400000);
        }
        public com.google.protobuf.ByteString getAntivirusIDRecords() {
            Object ref = antivirusIDRecords_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                antivirusIDRecords_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Unlike antivirusIDRecordsValues_, this field is a single dual String/ByteString slot
         * with a presence bit (bit 23), not a list, so its getter returns one ByteString.
         */
        private Object vpnIDRecordsValues_;
        public boolean hasVpnIDRecordsValues() {
            return ((bitField12_ & 0x00800000) == 0x00800000);
        }
        public com.google.protobuf.ByteString getVpnIDRecordsValues() {
            Object ref = vpnIDRecordsValues_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                vpnIDRecordsValues_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Bit 24 of bitField12_; the getter returns the stored long without checking the flag.
         */
        private long operatingSystemType_;
        public boolean hasOperatingSystemType() {
            return ((bitField12_ & 0x01000000) == 0x01000000);
        }
        public long getOperatingSystemType() {
            return operatingSystemType_;
        }

        /**
         * Dual String/ByteString slot at bit 25 of bitField12_.
         */
        private Object lastTipName_;
        public boolean hasLastTipName() {
            return ((bitField12_ & 0x02000000) == 0x02000000);
        }
        public com.google.protobuf.ByteString getLastTipName() {
            Object ref = lastTipName_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                lastTipName_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Bit 26 of bitField12_ (0x04000000).
         */
        private long installedProductsId_;
        public boolean hasInstalledProductsId() {
            return ((bitField12_ & 0x04000000) == 0x04000000);
        }
        public long getInstalledProductsId() {
            return installedProductsId_;
        }

        /**
         * Bits 27 and 28 of bitField12_ mark this slot and extensionGuid_; both getters cache
         * their UTF-8 encoding on the first call.
         */
        private Object activeSegments_;
        public boolean hasActiveSegments() {
            return ((bitField12_ & 0x08000000) == 0x08000000);
        }
        public com.google.protobuf.ByteString getActiveSegments() {
            Object ref = activeSegments_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                activeSegments_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private Object extensionGuid_;
        public boolean hasExtensionGuid() {
            return ((bitField12_ & 0x10000000) == 0x10000000);
        }
        public com.google.protobuf.ByteString getExtensionGuid() {
            Object ref = extensionGuid_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                extensionGuid_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Bit 29 of bitField12_; it is stored as a raw long, so the getter returns the number
         * exactly as it was stored.
         */
        private long installationTimestamp_;
        public boolean hasInstallationTimestamp() {
            return ((bitField12_ & 0x20000000) == 0x20000000);
        }
        public long getInstallationTimestamp() {
            return installationTimestamp_;
        }

        /**
         * Dual String/ByteString slot at bit 30 of bitField12_.
         */
        private Object cleanupBrowserName_;
        public boolean hasCleanupBrowserName() {
            return ((bitField12_ & 0x40000000) == 0x40000000);
        }
        public com.google.protobuf.ByteString getCleanupBrowserName() {
            Object ref = cleanupBrowserName_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                cleanupBrowserName_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        private long cleanupBrowserHistory_;
        public boolean hasCleanupBrowserHistory() {
            // Bit 31 of bitField12_ is the sign bit, the same negative-literal case as
            // hasWindowsSecurityCenterActive; it is also the last bit of this word, so the next
            // field moves on to bitField13_.
            return ((bitField12_ & 0x80000000) == 0x80000000);
        }
        public long getCleanupBrowserHistory() {
            return cleanupBrowserHistory_;
        }

        private long cleanupTrackingCookies_;
        public boolean hasCleanupTrackingCookies() {
            // First field tracked in bitField13_; bits 0 through 4 cover the five cleanup counters
            // starting here.
            return ((bitField13_ & 0x00000001) == 0x00000001);
        }
        public long getCleanupTrackingCookies() {
            return cleanupTrackingCookies_;
        }

        private long cleanupDownloadHistory_;
        public boolean hasCleanupDownloadHistory() {
            return ((bitField13_ & 0x00000002) == 0x00000002);
        }
        public long getCleanupDownloadHistory() {
            return cleanupDownloadHistory_;
        }

        private long cleanupOtherCookies_;
        public boolean hasCleanupOtherCookies() {
            return ((bitField13_ & 0x00000004) == 0x00000004);
        }
        public long getCleanupOtherCookies() {
            return cleanupOtherCookies_;
        }

        private long cleanupBrowserCache_;
        public boolean hasCleanupBrowserCache() {
            return ((bitField13_ & 0x00000008) == 0x00000008);
        }
        public long getCleanupBrowserCache() {
            return cleanupBrowserCache_;
        }

        private long cleanupSlowDownSeverity_;
        public boolean hasCleanupSlowDownSeverity() {
            return ((bitField13_ & 0x00000010) == 0x00000010);
        }
        public long getCleanupSlowDownSeverity() {
            return cleanupSlowDownSeverity_;
        }

        /**
         * Stored as a long despite the "is" prefix in its name, so callers get a number, not a
         * boolean; bits 5 and 6 of bitField13_ mark it and isProductDevelopmentResearchEnabled_.
         */
        private long isThirdPartyOfferEnabled_;
        public boolean hasIsThirdPartyOfferEnabled() {
            return ((bitField13_ & 0x00000020) == 0x00000020);
        }
        public long getIsThirdPartyOfferEnabled() {
            return isThirdPartyOfferEnabled_;
        }

        private long isProductDevelopmentResearchEnabled_;
        public boolean hasIsProductDevelopmentResearchEnabled() {
            return ((bitField13_ & 0x00000040) == 0x00000040);
        }
        public long getIsProductDevelopmentResearchEnabled() {
            return isProductDevelopmentResearchEnabled_;
        }

        /**
         * The only string slot in bitField13_ (bit 7); it uses the same lazy UTF-8 caching as the
         * other string slots.
         */
        private Object activeFireWall_;
        public boolean hasActiveFireWall() {
            return ((bitField13_ & 0x00000080) == 0x00000080);
        }
        public com.google.protobuf.ByteString getActiveFireWall() {
            Object ref = activeFireWall_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                activeFireWall_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Bits 8 through 15 of bitField13_ hold the eight sixty-day counters, in the same order as
         * the eight one-year counters at bits 16 through 23.
         */
        private long browsingHistoryInLastSixtyDays_;
        public boolean hasBrowsingHistoryInLastSixtyDays() {
            return ((bitField13_ & 0x00000100) == 0x00000100);
        }
        public long getBrowsingHistoryInLastSixtyDays() {
            return browsingHistoryInLastSixtyDays_;
        }

        private long trackingCookiesInLastSixtyDays_;
        public boolean hasTrackingCookiesInLastSixtyDays() {
            return ((bitField13_ & 0x00000200) == 0x00000200);
        }
        public long getTrackingCookiesInLastSixtyDays() {
            return trackingCookiesInLastSixtyDays_;
        }

        private long downloadHistoryInLastSixtyDays_;
        public boolean hasDownloadHistoryInLastSixtyDays() {
            return ((bitField13_ & 0x00000400) == 0x00000400);
        }
        public long getDownloadHistoryInLastSixtyDays() {
            return downloadHistoryInLastSixtyDays_;
        }

        private long removedCacheInLastSixtyDays_;
        public boolean hasRemovedCacheInLastSixtyDays() {
            return ((bitField13_ & 0x00000800) == 0x00000800);
        }
        public long getRemovedCacheInLastSixtyDays() {
            return removedCacheInLastSixtyDays_;
        }

        private long slowingDownAppsInLastSixtyDays_;
        public boolean hasSlowingDownAppsInLastSixtyDays() {
            return ((bitField13_ & 0x00001000) == 0x00001000);
        }
        public long getSlowingDownAppsInLastSixtyDays() {
            return slowingDownAppsInLastSixtyDays_;
        }

        private long pCHealthProblemsInLastSixtyDays_;
        public boolean hasPCHealthProblemsInLastSixtyDays() {
            return ((bitField13_ & 0x00002000) == 0x00002000);
        }
        public long getPCHealthProblemsInLastSixtyDays() {
            return pCHealthProblemsInLastSixtyDays_;
        }

        private long brokenRegistryInLastSixtyDays_;
        public boolean hasBrokenRegistryInLastSixtyDays() {
            return ((bitField13_ & 0x00004000) == 0x00004000);
        }
        public long getBrokenRegistryInLastSixtyDays() {
            return brokenRegistryInLastSixtyDays_;
        }

        /**
         * Bit 15 of bitField13_ closes the sixty-day group.
         */
        private long systemJunkInLastSixtyDays_;
        public boolean hasSystemJunkInLastSixtyDays() {
            return ((bitField13_ & 0x00008000) == 0x00008000);
        }
        public long getSystemJunkInLastSixtyDays() {
            return systemJunkInLastSixtyDays_;
        }

        /**
         * Starts the one-year group at bit 16 (0x00010000). Example: bitField13_ = 0x00FF0000 sets
         * bits 16 to 23, so all eight one-year has-methods return true and all eight sixty-day
         * ones return false.
         */
        private long browsingHistoryInLastYear_;
        public boolean hasBrowsingHistoryInLastYear() {
            return ((bitField13_ & 0x00010000) == 0x00010000);
        }
        public long getBrowsingHistoryInLastYear() {
            return browsingHistoryInLastYear_;
        }

        private long trackingCookiesInLastYear_;
        public boolean hasTrackingCookiesInLastYear() {
            return ((bitField13_ & 0x00020000) == 0x00020000);
        }
        public long getTrackingCookiesInLastYear() {
            return trackingCookiesInLastYear_;
        }

        private long downloadHistoryInLastYear_;
        public boolean hasDownloadHistoryInLastYear() {
            return ((bitField13_ & 0x00040000) == 0x00040000);
        }
        public long getDownloadHistoryInLastYear() {
            return downloadHistoryInLastYear_;
        }

        private long removedCacheInLastYear_;
        public boolean hasRemovedCacheInLastYear() {
            return ((bitField13_ & 0x00080000) == 0x00080000);
        }
        public long getRemovedCacheInLastYear() {
            return removedCacheInLastYear_;
        }

        private long slowingDownAppsInLastYear_;
        public boolean hasSlowingDownAppsInLastYear() {
            return ((bitField13_ & 0x00100000) == 0x00100000);
        }
        public long getSlowingDownAppsInLastYear() {
            return slowingDownAppsInLastYear_;
        }

        private long pCHealthProblemsInLastYear_;
        public boolean hasPCHealthProblemsInLastYear() {
            return ((bitField13_ & 0x00200000) == 0x00200000);
        }
        public long getPCHealthProblemsInLastYear() {
            return pCHealthProblemsInLastYear_;
        }

        private long brokenRegistryInLastYear_;
        public boolean hasBrokenRegistryInLastYear() {
            return ((bitField13_ & 0x00400000) == 0x00400000);
        }
        public long getBrokenRegistryInLastYear() {
            return brokenRegistryInLastYear_;
        }

        /**
         * Bit 23 of bitField13_ closes the one-year group.
         */
        private long systemJunkInLastYear_;
        public boolean hasSystemJunkInLastYear() {
            return ((bitField13_ & 0x00800000) == 0x00800000);
        }
        public long getSystemJunkInLastYear() {
            return systemJunkInLastYear_;
        }

        /**
         * Bits 24 and 25 of bitField13_ mark this counter and its one-year partner, each
         * independently of the other.
         */
        private long highlySlowingDownAppsInLastSixtyDays_;
        public boolean hasHighlySlowingDownAppsInLastSixtyDays() {
            return ((bitField13_ & 0x01000000) == 0x01000000);
        }
        public long getHighlySlowingDownAppsInLastSixtyDays() {
            return highlySlowingDownAppsInLastSixtyDays_;
        }

        private long highlySlowingDownAppsInLastYear_;
        public boolean hasHighlySlowingDownAppsInLastYear() {
            return ((bitField13_ & 0x02000000) == 0x02000000);
        }
        public long getHighlySlowingDownAppsInLastYear() {
            return highlySlowingDownAppsInLastYear_;
        }

        /**
         * Declared here, but its presence bit is bit 5 of bitField12_ (0x00000020), not a bit in
         * bitField13_; when renumbering bits, this field must be handled together with the
         * bitField12_ block.
         */
        private Object uUID_;
        public boolean hasUUID() {
            return ((bitField12_ & 0x00000020) == 0x00000020);
        }
        /**
         * Same encode-once pattern: a String slot is turned into a UTF-8 ByteString, stored and
         * returned, and a null slot returns null.
         */
        public com.google.protobuf.ByteString getUUID() {
            Object ref = uUID_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b = 
                        com.google.protobuf.ByteString.copyFromUtf8((String) ref);
                uUID_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * Repeated string field with no presence bit, so the list's own size is the only
         * indication of whether it has entries.
         */
        private com.google.protobuf.LazyStringList businessConsoleTrialProducts_;
        @SuppressWarnings("unchecked")
        public List<String>
                getBusinessConsoleTrialProductsList() {
            // Returns the stored list reference directly; repeated calls return the same object.
            return businessConsoleTrialProducts_;
        }

        // Presence flag of the field stored at bit 26 of bitField13_.
        public boolean isBitField13Bit26Set() {
            // 0x04000000 is 1 << 26, the bit right after bit 25, which
            // hasHighlySlowingDownAppsInLastYear uses.
            return ((bitField13_ & 0x04000000) == 0x04000000);
        }

    }

}
