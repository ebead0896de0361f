/*
 * Immutable purchase-request value with a required SKU and session id and three optional fields.
 * The Builder rejects null for the required fields when they are set and reports any that are
 * still missing when build runs. As a result every instance holds a non-null sku and sessionId,
 * which equals and hashCode depend on.
 */
package com.avast.android.billing;

final class PurchaseRequestValue extends OffersConfig {

  private final String sku;

  private final String campaignCategory;

  private final String origin;

  /**
   * Exposed through getPriority, not through a getter named after the field.
   */
  private final Integer originType;

  private final String sessionId;

  /**
   * Private, so Builder.build is the only way to create an instance, and the non-null rule for sku
   * and sessionId always holds.
   */
  private PurchaseRequestValue(
      String sku,
      String campaignCategory,
      String origin,
      Integer originType,
      String sessionId) {
    this.sku = sku;
    this.campaignCategory = campaignCategory;
    this.origin = origin;
    this.originType = originType;
    this.sessionId = sessionId;
  }

  @Override
  public String getSku() {
    return sku;
  }

  @Override
  public String getCampaignCategory() {
    return campaignCategory;
  }

  @Override
  public String getOrigin() {
    return origin;
  }

  @Override
  public Integer getPriority() {
    return originType;
  }

  @Override
  public String getSessionId() {
    return sessionId;
  }

  @Override
  public String toString() {
    return "PurchaseRequest{"
        + "SKU=" + sku + ", "
        + "campaignCategory=" + campaignCategory + ", "
        + "origin=" + origin + ", "
        + "originType=" + originType + ", "
        + "sessionId=" + sessionId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OffersConfig) {
      OffersConfig that = (OffersConfig) o;
      // Calls equals on sku and sessionId directly with no null branch, relying on the builder's
      // guarantee. The three optional fields treat two nulls as equal.
      return (this.sku.equals(that.getSku()))
           && ((this.campaignCategory == null) ? (that.getCampaignCategory() == null) : this.campaignCategory.equals(that.getCampaignCategory()))
           && ((this.origin == null) ? (that.getOrigin() == null) : this.origin.equals(that.getOrigin()))
           && ((this.originType == null) ? (that.getPriority() == null) : this.originType.equals(that.getPriority()))
           && (this.sessionId.equals(that.getSessionId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same scheme as ProductInfoValue: multiply by 1000003 and XOR in each field's hash in order,
    // with the optional fields contributing 0 when null.
    int h = 1;
    h *= 1000003;
    h ^= sku.hashCode();
    h *= 1000003;
    h ^= (campaignCategory == null) ? 0 : campaignCategory.hashCode();
    h *= 1000003;
    h ^= (origin == null) ? 0 : origin.hashCode();
    h *= 1000003;
    h ^= (originType == null) ? 0 : originType.hashCode();
    h *= 1000003;
    h ^= sessionId.hashCode();
    return h;
  }

  static final class Builder extends OffersConfig.Builder {
    private String sku;
    private String campaignCategory;
    private String origin;
    private Integer originType;
    private String sessionId;
    @Override
    public OffersConfig.Builder setSku(String sku) {
      // Fails at the setter, so a null SKU is reported where it is passed rather than at build
      // time.
      if (sku == null) {
        throw new NullPointerException("Null SKU");
      }
      this.sku = sku;
      return this;
    }
    @Override
    public OffersConfig.Builder setCampaignCategory(String campaignCategory) {
      this.campaignCategory = campaignCategory;
      return this;
    }
    @Override
    public OffersConfig.Builder setOrigin(String origin) {
      this.origin = origin;
      return this;
    }
    @Override
    public OffersConfig.Builder setOriginType(Integer originType) {
      this.originType = originType;
      return this;
    }
    @Override
    public OffersConfig.Builder setSessionId(String sessionId) {
      if (sessionId == null) {
        throw new NullPointerException("Null sessionId");
      }
      this.sessionId = sessionId;
      return this;
    }
    @Override
    public OffersConfig build() {
      // Collects every missing required field before throwing; with neither set, the message is
      // "Missing required properties: SKU sessionId".
      String missing = "";
      if (this.sku == null) {
        missing += " SKU";
      }
      if (this.sessionId == null) {
        missing += " sessionId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new PurchaseRequestValue(
          this.sku,
          this.campaignCategory,
          this.origin,
          this.originType,
          this.sessionId);
    }
  }

}
