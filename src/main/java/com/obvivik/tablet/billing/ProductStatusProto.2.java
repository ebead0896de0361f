/*
 * Holds one status record made of optional string values and 64-bit numeric values, each kept in
 * its own private field and exposed through a getter. Most values are paired with a has-method
 * that tests a single presence bit in bitField2_, bitField3_ or bitField4_. String getters convert
 * a String held in the field through c.a on first read and store the result back, so later reads
 * skip the conversion. Numeric getters return the stored long as it is, so callers check the
 * matching has-method to tell an unset value from a real zero.
 */
package com.obvivik.tablet.billing;

import com.google.protobuf.c;

/**
 * Outer holder whose only members are the nested read interface and the record class; callers
 * reach the record through it.
 */
public final class ProductStatusProto {

  /**
   * Read-side contract of the record; it declares nothing beyond what it inherits from n, and
   * ProductStatus below is its implementation.
   */
  public interface ProductStatusOrBuilder extends com.google.protobuf.n {
  }
  /**
   * Each value lives in a private field read through a getter. The getters never consult the
   * presence bits, so a value that was never set still reads as whatever the field holds.
   */
  public static final class ProductStatus extends
      com.google.protobuf.g
      implements ProductStatusOrBuilder {
    /**
     * Created once, during class initialisation, through the boolean constructor. Every caller
     * that reads it shares the same object, including the field caches its string getters fill in.
     */
    private static final ProductStatus defaultInstance = new ProductStatus(true);

    /**
     * Presence bits for the values declared after geoIp. The shown has-methods use bit 10 (0x400)
     * through bit 31 (0x80000000) of this int.
     */
    private int bitField2_;
    /**
     * Presence bits for the first 32 values, assigned in declaration order. wscString uses bit 0
     * (0x1) and bclTemplateId bit 1 (0x2), continuing up to downloadServer at bit 31 (0x80000000),
     * which fills the int.
     */
    private int bitField3_;
    /**
     * Continues the numbering once bitField3_ is full. programSource uses bit 0 (0x1) and the
     * values after it count upward, with bit 13 read by hasBitField4Bit13.
     */
    private int bitField4_;

    /**
     * Declared as Object because it holds either a String or a c. The getter below replaces a
     * String with the result of c.a.
     */
    private Object wscString_;
    
    // A string value is swapped for its byte form on first access and cached in the field.
    public c getWscString() {
      // Reading the field into a local first means the type test and the cast act on the same
      // reference.
      Object ref = wscString_;
      // A null field fails this test and reaches the cast in the else branch, so the getter
      // returns null instead of throwing.
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        // After this store, a second call finds a c in the field, takes the else branch and
        // returns this same object without calling c.a again.
        wscString_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasWscString() {
      // Masking and then comparing with the mask tests exactly one bit. With 0x1, a bitField3_ of
      // 0x5 gives true and 0x4 gives false.
      return ((bitField3_ & 0x00000001) == 0x00000001);
    }
    
    private Object bclTemplateId_;
    
    /**
     * Same convert-on-first-read steps as getWscString, applied to bclTemplateId_.
     */
    public c getBclTemplateId() {
      Object ref = bclTemplateId_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        bclTemplateId_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasBclTemplateId() {
      return ((bitField3_ & 0x00000002) == 0x00000002);
    }
    
    private Object bclWhitelabelingPartnerId_;
    
    public c getBclWhitelabelingPartnerId() {
      Object ref = bclWhitelabelingPartnerId_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        bclWhitelabelingPartnerId_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasBclWhitelabelingPartnerId() {
      return ((bitField3_ & 0x00000004) == 0x00000004);
    }
    
    private long customerId_;
    
    /**
     * Returns the long whether or not bit 3 of bitField3_ is set, so 0 can mean either unset or a
     * real zero; hasCustomerId tells the two apart.
     */
    public long getCustomerId() {
      return customerId_;
    }
    
    public boolean hasCustomerId() {
      // Bit 3: 1 << 3 = 8 = 0x8. A bitField3_ of 0xF gives true, and 0x7 (bits 0 to 2) gives
      // false.
      return ((bitField3_ & 0x00000008) == 0x00000008);
    }
    
    private long myAvastElementId_;
    
    public long getMyAvastElementId() {
      return myAvastElementId_;
    }
    
    public boolean hasMyAvastElementId() {
      return ((bitField3_ & 0x00000010) == 0x00000010);
    }
    
    private Object purchasedProduct_;
    
    public c getPurchasedProduct() {
      Object ref = purchasedProduct_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        purchasedProduct_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasPurchasedProduct() {
      return ((bitField3_ & 0x00000020) == 0x00000020);
    }
    
    private long bclExitCode_;
    
    public long getBclExitCode() {
      return bclExitCode_;
    }
    
    public boolean hasBclExitCode() {
      // Bit 6 (0x40). A bitField3_ of 0x40 gives true, while 0x3F, which holds bits 0 to 5, gives
      // false.
      return ((bitField3_ & 0x00000040) == 0x00000040);
    }
    
    private Object bclToolbarsData_;
    
    public c getBclToolbarsData() {
      Object ref = bclToolbarsData_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        bclToolbarsData_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasBclToolbarsData() {
      return ((bitField3_ & 0x00000080) == 0x00000080);
    }
    
    private long pushPinStatus_;
    
    public long getPushPinStatus() {
      return pushPinStatus_;
    }
    
    public boolean hasPushPinStatus() {
      return ((bitField3_ & 0x00000100) == 0x00000100);
    }
    
    private long iEVersion_;
    
    public long getIEVersion() {
      return iEVersion_;
    }
    
    public boolean hasIEVersion() {
      return ((bitField3_ & 0x00000200) == 0x00000200);
    }
    
    private Object googleAccount_;
    
    public c getGoogleAccount() {
      Object ref = googleAccount_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        googleAccount_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasGoogleAccount() {
      return ((bitField3_ & 0x00000400) == 0x00000400);
    }
    
    private long purchaseProbability_;
    
    public long getPurchaseProbability() {
      return purchaseProbability_;
    }
    
    public boolean hasPurchaseProbability() {
      return ((bitField3_ & 0x00000800) == 0x00000800);
    }
    
    private Object aSUProductIdsToUpdate_;
    
    /**
     * Follows the same pattern as the other string getters. Once called, the field keeps the c
     * instance and never again holds the String.
     */
    public c getASUProductIdsToUpdate() {
      Object ref = aSUProductIdsToUpdate_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        aSUProductIdsToUpdate_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasASUProductIdsToUpdate() {
      // Bit 12 (0x1000) of bitField3_; the following values take bits 13 upward in declaration
      // order.
      return ((bitField3_ & 0x00001000) == 0x00001000);
    }
    
    private Object domain_;
    
    public c getDomain() {
      Object ref = domain_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        domain_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasDomain() {
      return ((bitField3_ & 0x00002000) == 0x00002000);
    }
    
    private long secureLineFUPLimit_;
    
    public long getSecureLineFUPLimit() {
      return secureLineFUPLimit_;
    }
    
    public boolean hasSecureLineFUPLimit() {
      return ((bitField3_ & 0x00004000) == 0x00004000);
    }
    
    private long secureLineFUPLeft_;
    
    public long getSecureLineFUPLeft() {
      return secureLineFUPLeft_;
    }
    
    public boolean hasSecureLineFUPLeft() {
      return ((bitField3_ & 0x00008000) == 0x00008000);
    }
    
    private long isSalesOnlineContentEnabled_;
    
    public long getIsSalesOnlineContentEnabled() {
      return isSalesOnlineContentEnabled_;
    }
    
    public boolean hasIsSalesOnlineContentEnabled() {
      return ((bitField3_ & 0x00010000) == 0x00010000);
    }
    
    private Object vpsVersion_;
    
    public c getVpsVersion() {
      Object ref = vpsVersion_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        vpsVersion_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasVpsVersion() {
      return ((bitField3_ & 0x00020000) == 0x00020000);
    }
    
    private long productVersionInternal_;
    
    public long getProductVersionInternal() {
      return productVersionInternal_;
    }
    
    public boolean hasProductVersionInternal() {
      return ((bitField3_ & 0x00040000) == 0x00040000);
    }
    
    private long localeUserDefault_;
    
    public long getLocaleUserDefault() {
      return localeUserDefault_;
    }
    
    public boolean hasLocaleUserDefault() {
      return ((bitField3_ & 0x00080000) == 0x00080000);
    }
    
    private long isAvastInCompatibleMode_;
    
    /**
     * Numeric getters involve no conversion or caching; the stored long is returned directly.
     */
    public long getIsAvastInCompatibleMode() {
      return isAvastInCompatibleMode_;
    }
    
    public boolean hasIsAvastInCompatibleMode() {
      return ((bitField3_ & 0x00100000) == 0x00100000);
    }
    
    private long windowsDevicesInNetworkCount_;
    
    public long getWindowsDevicesInNetworkCount() {
      return windowsDevicesInNetworkCount_;
    }
    
    public boolean hasWindowsDevicesInNetworkCount() {
      return ((bitField3_ & 0x00200000) == 0x00200000);
    }
    
    private long macDevicesInNetworkCount_;
    
    public long getMacDevicesInNetworkCount() {
      return macDevicesInNetworkCount_;
    }
    
    public boolean hasMacDevicesInNetworkCount() {
      return ((bitField3_ & 0x00400000) == 0x00400000);
    }
    
    private Object androidDevicesInNetwork_;
    
    public c getAndroidDevicesInNetwork() {
      Object ref = androidDevicesInNetwork_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        androidDevicesInNetwork_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasAndroidDevicesInNetwork() {
      // Bit 23 (0x800000). The value itself is held as a string field, unlike the neighbouring
      // counts, which are longs.
      return ((bitField3_ & 0x00800000) == 0x00800000);
    }
    
    private long blacklisted_;
    
    public long getBlacklisted() {
      return blacklisted_;
    }
    
    public boolean hasBlacklisted() {
      return ((bitField3_ & 0x01000000) == 0x01000000);
    }
    
    private long timeSinceLastUserAction_;
    
    public long getTimeSinceLastUserAction() {
      return timeSinceLastUserAction_;
    }
    
    public boolean hasTimeSinceLastUserAction() {
      return ((bitField3_ & 0x02000000) == 0x02000000);
    }
    
    private Object dropBoxStatus_;
    
    public c getDropBoxStatus() {
      Object ref = dropBoxStatus_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        dropBoxStatus_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasDropBoxStatus() {
      return ((bitField3_ & 0x04000000) == 0x04000000);
    }
    
    private Object traficSource_;
    
    public c getTraficSource() {
      Object ref = traficSource_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        traficSource_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasTraficSource() {
      return ((bitField3_ & 0x08000000) == 0x08000000);
    }
    
    private Object campaign_;
    
    public c getCampaign() {
      Object ref = campaign_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        campaign_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasCampaign() {
      return ((bitField3_ & 0x10000000) == 0x10000000);
    }
    
    private Object lineOfBusiness_;
    
    public c getLineOfBusiness() {
      Object ref = lineOfBusiness_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        lineOfBusiness_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasLineOfBusiness() {
      return ((bitField3_ & 0x20000000) == 0x20000000);
    }
    
    private Object downloadName_;
    
    public c getDownloadName() {
      Object ref = downloadName_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        downloadName_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasDownloadName() {
      return ((bitField3_ & 0x40000000) == 0x40000000);
    }
    
    private Object downloadServer_;
    
    public c getDownloadServer() {
      Object ref = downloadServer_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        downloadServer_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasDownloadServer() {
      // Bit 31 is the sign bit of the int. The equality form still works because the masked result
      // equals 0x80000000, a negative int, exactly when the bit is set; a test for a positive
      // result would never succeed here.
      return ((bitField3_ & 0x80000000) == 0x80000000);
    }
    
    private Object programSource_;
    
    public c getProgramSource() {
      Object ref = programSource_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        programSource_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasProgramSource() {
      // First value past the 32 bits of bitField3_, so the numbering restarts at bit 0 of
      // bitField4_.
      return ((bitField4_ & 0x00000001) == 0x00000001);
    }
    
    private Object downloadSource_;
    
    public c getDownloadSource() {
      Object ref = downloadSource_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        downloadSource_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasDownloadSource() {
      return ((bitField4_ & 0x00000002) == 0x00000002);
    }
    
    private Object setGeoIpRegion_;
    
    public c getSetGeoIpRegion() {
      Object ref = setGeoIpRegion_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        setGeoIpRegion_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasSetGeoIpRegion() {
      return ((bitField4_ & 0x00000004) == 0x00000004);
    }
    
    private Object turnOffGeoFilter_;
    
    public c getTurnOffGeoFilter() {
      Object ref = turnOffGeoFilter_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        turnOffGeoFilter_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasTurnOffGeoFilter() {
      return ((bitField4_ & 0x00000008) == 0x00000008);
    }
    
    private Object midex_;
    
    public c getMidex() {
      Object ref = midex_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        midex_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasMidex() {
      return ((bitField4_ & 0x00000010) == 0x00000010);
    }
    
    private long windowsBootTime_;
    
    public long getWindowsBootTime() {
      // The long is returned as stored; hasWindowsBootTime (bit 5, 0x20 of bitField4_) is the only
      // way to tell whether it was set.
      return windowsBootTime_;
    }
    
    public boolean hasWindowsBootTime() {
      return ((bitField4_ & 0x00000020) == 0x00000020);
    }
    
    private long gfScoring_;
    
    public long getGfScoring() {
      return gfScoring_;
    }
    
    public boolean hasGfScoring() {
      return ((bitField4_ & 0x00000040) == 0x00000040);
    }
    
    private Object setClientIp_;
    
    public c getSetClientIp() {
      Object ref = setClientIp_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        setClientIp_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasSetClientIp() {
      return ((bitField4_ & 0x00000080) == 0x00000080);
    }
    
    private long secureLineResetFupDaysRemaining_;
    
    public long getSecureLineResetFupDaysRemaining() {
      return secureLineResetFupDaysRemaining_;
    }
    
    public boolean hasSecureLineResetFupDaysRemaining() {
      // Bit 8 of bitField4_: 1 << 8 = 256 = 0x100.
      return ((bitField4_ & 0x00000100) == 0x00000100);
    }
    
    private Object omnitureSiteCatalystVar6_;
    
    public c getOmnitureSiteCatalystVar6() {
      Object ref = omnitureSiteCatalystVar6_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        omnitureSiteCatalystVar6_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasOmnitureSiteCatalystVar6() {
      return ((bitField4_ & 0x00000200) == 0x00000200);
    }
    
    private Object omnitureSiteCatalystVar24_;
    
    public c getOmnitureSiteCatalystVar24() {
      Object ref = omnitureSiteCatalystVar24_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        omnitureSiteCatalystVar24_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasOmnitureSiteCatalystVar24() {
      return ((bitField4_ & 0x00000400) == 0x00000400);
    }
    
    private Object omnitureSiteCatalystVar25_;
    
    public c getOmnitureSiteCatalystVar25() {
      Object ref = omnitureSiteCatalystVar25_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        omnitureSiteCatalystVar25_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasOmnitureSiteCatalystVar25() {
      return ((bitField4_ & 0x00000800) == 0x00000800);
    }
    
    private Object omnitureSiteCatalystVar42_;
    
    public c getOmnitureSiteCatalystVar42() {
      Object ref = omnitureSiteCatalystVar42_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        omnitureSiteCatalystVar42_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasOmnitureSiteCatalystVar42() {
      // Bit 12 of bitField4_ (0x1000). The next bit up, 0x2000, is the one hasBitField4Bit13
      // reads.
      return ((bitField4_ & 0x00001000) == 0x00001000);
    }
    
    // Presence flag of the field stored after omnitureSiteCatalystVar42.
    public boolean hasBitField4Bit13() {
      // Bit 13: 1 << 13 = 8192 = 0x2000. A bitField4_ of 0x3000 gives true, and 0x1000 gives
      // false.
      return ((bitField4_ & 0x00002000) == 0x00002000);
    }
    
    /**
     * Held and converted like the other string fields. getGeoIp returns the field's current
     * content without checking any presence bit.
     */
    private Object geoIp_;
    
    public c getGeoIp() {
      Object ref = geoIp_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        geoIp_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    private Object timezone_;
    
    /**
     * Same convert-on-first-read steps; a null timezone_ comes back as null.
     */
    public c getTimezone() {
      Object ref = timezone_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        timezone_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasTimezone() {
      // Presence bits switch to bitField2_ from here, starting at bit 10: 1 << 10 = 1024 = 0x400.
      return ((bitField2_ & 0x00000400) == 0x00000400);
    }
    
    private long isChromeInstalled_;
    
    public long getIsChromeInstalled() {
      return isChromeInstalled_;
    }
    
    public boolean hasIsChromeInstalled() {
      // Bit 11 (0x800) of bitField2_. A value of 0xC00 gives true here and also for hasTimezone.
      return ((bitField2_ & 0x00000800) == 0x00000800);
    }
    
    private long gfBloatwareCount_;
    
    public long getGfBloatwareCount() {
      return gfBloatwareCount_;
    }
    
    public boolean hasGfBloatwareCount() {
      return ((bitField2_ & 0x00001000) == 0x00001000);
    }
    
    private long gfServicesToDisableCount_;
    
    public long getGfServicesToDisableCount() {
      return gfServicesToDisableCount_;
    }
    
    public boolean hasGfServicesToDisableCount() {
      return ((bitField2_ & 0x00002000) == 0x00002000);
    }
    
    private long gfToolbarsToRemoveCount_;
    
    public long getGfToolbarsToRemoveCount() {
      return gfToolbarsToRemoveCount_;
    }
    
    public boolean hasGfToolbarsToRemoveCount() {
      return ((bitField2_ & 0x00004000) == 0x00004000);
    }
    
    private long gfPerformanceTweaksCount_;
    
    public long getGfPerformanceTweaksCount() {
      return gfPerformanceTweaksCount_;
    }
    
    public boolean hasGfPerformanceTweaksCount() {
      return ((bitField2_ & 0x00008000) == 0x00008000);
    }
    
    private long gfSpaceToBeFreed_;
    
    public long getGfSpaceToBeFreed() {
      return gfSpaceToBeFreed_;
    }
    
    public boolean hasGfSpaceToBeFreed() {
      // Bit 16 (0x10000) of bitField2_.
      return ((bitField2_ & 0x00010000) == 0x00010000);
    }
    
    private long gfPerformanceKarmaGained_;
    
    public long getGfPerformanceKarmaGained() {
      return gfPerformanceKarmaGained_;
    }
    
    public boolean hasGfPerformanceKarmaGained() {
      return ((bitField2_ & 0x00020000) == 0x00020000);
    }
    
    private long gfExpirationDate_;
    
    public long getGfExpirationDate() {
      // Returns the raw long with no conversion; a 0 here cannot be read as unset without
      // hasGfExpirationDate.
      return gfExpirationDate_;
    }
    
    public boolean hasGfExpirationDate() {
      return ((bitField2_ & 0x00040000) == 0x00040000);
    }
    
    private Object grimeFighterId_;
    
    public c getGrimeFighterId() {
      Object ref = grimeFighterId_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        grimeFighterId_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasGrimeFighterId() {
      // Bit 19 (0x80000) of bitField2_, for the string value grimeFighterId_.
      return ((bitField2_ & 0x00080000) == 0x00080000);
    }
    
    private long gfPurchasedScansCount_;
    
    public long getGfPurchasedScansCount() {
      return gfPurchasedScansCount_;
    }
    
    public boolean hasGfPurchasedScansCount() {
      return ((bitField2_ & 0x00100000) == 0x00100000);
    }
    
    private Object gfLicenseType_;
    
    public c getGfLicenseType() {
      Object ref = gfLicenseType_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        gfLicenseType_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasGfLicenseType() {
      return ((bitField2_ & 0x00200000) == 0x00200000);
    }
    
    private long isGfFreeScanAvailable_;
    
    public long getIsGfFreeScanAvailable() {
      return isGfFreeScanAvailable_;
    }
    
    public boolean hasIsGfFreeScanAvailable() {
      return ((bitField2_ & 0x00400000) == 0x00400000);
    }
    
    private Object gfToken_;
    
    /**
     * Converts a String held in gfToken_ through c.a once and returns the stored c on later calls.
     */
    public c getGfToken() {
      Object ref = gfToken_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        gfToken_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasGfToken() {
      return ((bitField2_ & 0x00800000) == 0x00800000);
    }
    
    private long gfRemainingScans_;
    
    public long getGfRemainingScans() {
      return gfRemainingScans_;
    }
    
    public boolean hasGfRemainingScans() {
      return ((bitField2_ & 0x01000000) == 0x01000000);
    }
    
    private long isGfCleanSuccessfull_;
    
    public long getIsGfCleanSuccessfull() {
      return isGfCleanSuccessfull_;
    }
    
    public boolean hasIsGfCleanSuccessfull() {
      return ((bitField2_ & 0x02000000) == 0x02000000);
    }
    
    private long gfErrorCode_;
    
    public long getGfErrorCode() {
      return gfErrorCode_;
    }
    
    public boolean hasGfErrorCode() {
      // Bit 26 (0x4000000) of bitField2_.
      return ((bitField2_ & 0x04000000) == 0x04000000);
    }
    
    private long gfAutoRenewalType_;
    
    public long getGfAutoRenewalType() {
      return gfAutoRenewalType_;
    }
    
    public boolean hasGfAutoRenewalType() {
      return ((bitField2_ & 0x08000000) == 0x08000000);
    }
    
    private long gfTutorialPageId_;
    
    public long getGfTutorialPageId() {
      return gfTutorialPageId_;
    }
    
    public boolean hasGfTutorialPageId() {
      return ((bitField2_ & 0x10000000) == 0x10000000);
    }
    
    private Object bclSearchProviders_;
    
    public c getBclSearchProviders() {
      Object ref = bclSearchProviders_;
      if (ref instanceof String) {
        c b = 
            c.a((String) ref);
        bclSearchProviders_ = b;
        return b;
      } else {
        return (c) ref;
      }
    }
    
    public boolean hasBclSearchProviders() {
      // Bit 29 (0x20000000) of bitField2_.
      return ((bitField2_ & 0x20000000) == 0x20000000);
    }
    
    private long softonicProductId_;
    
    public long getSoftonicProductId() {
      return softonicProductId_;
    }
    
    public boolean hasSoftonicProductId() {
      return ((bitField2_ & 0x40000000) == 0x40000000);
    }
    
    private long secureLineSubscriptionLength_;
    
    public long getSecureLineSubscriptionLength() {
      return secureLineSubscriptionLength_;
    }
    
    public boolean hasSecureLineSubscriptionLength() {
      // Bit 31 of bitField2_, the sign bit. As with hasDownloadServer, the equality test gives
      // true exactly when this bit makes the int negative.
      return ((bitField2_ & 0x80000000) == 0x80000000);
    }
    
  }
  
}
