/*
 * An immutable value type for LicenseInfo2 with nine properties. The id, feature keys and license
 * type are required, and setting any of them to null throws a NullPointerException at once, both
 * in the constructor and in the builder. Title, description, store and items may be null. Equality
 * and hashing cover all nine fields. The nested Builder collects values, toBuilder seeds it from
 * an existing license, and build checks the required fields before creating AutoValue_LicenseData.
 */
package com.avast.android.billing;

import com.obvivik.tablet.billing.ProductItem;

import java.util.Collection;
import java.util.List;

abstract class LicenseData extends LicenseInfo2 {

    private final String id;
    private final String title;
    /**
     * The collection is stored as passed; this class makes no copy of it.
     */
    private final Collection<String> featureKeys;
    private final String description;
    private final long expiration;
    private final String store;
    private final List<ProductItem> items;
    private final float period;
    private final String licenseType;

    /**
     * The null checks run in field order, so the first null among id, featureKeys and licenseType
     * decides which message is thrown.
     */
    LicenseData(String id, String title, Collection<String> featureKeys, String description, long expiration,
            String store, List<ProductItem> items, float period, String licenseType) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        this.title = title;
        if (featureKeys == null) {
            throw new NullPointerException("Null featureKeys");
        }
        this.featureKeys = featureKeys;
        this.description = description;
        this.expiration = expiration;
        this.store = store;
        this.items = items;
        this.period = period;
        if (licenseType == null) {
            throw new NullPointerException("Null licenseType");
        }
        this.licenseType = licenseType;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public Collection<String> getFeatureKeys() {
        return featureKeys;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public long getExpiration() {
        return expiration;
    }

    @Override
    public String getStore() {
        return store;
    }

    @Override
    public List<ProductItem> getItems() {
        return items;
    }

    @Override
    public float getPeriod() {
        return period;
    }

    @Override
    public String getLicenseType() {
        return licenseType;
    }

    /**
     * Compares through the LicenseInfo2 getters, so it can equal any LicenseInfo2 implementation
     * with the same values. Nullable fields are compared null-safely. Period is compared by its
     * float bits, so NaN equals NaN, while 0.0f and -0.0f are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LicenseInfo2) {
            LicenseInfo2 that = (LicenseInfo2) o;
            return id.equals(that.getId())
                    && (title == null ? that.getTitle() == null : title.equals(that.getTitle()))
                    && featureKeys.equals(that.getFeatureKeys())
                    && (description == null ? that.getDescription() == null : description.equals(that.getDescription()))
                    && expiration == that.getExpiration()
                    && (store == null ? that.getStore() == null : store.equals(that.getStore()))
                    && (items == null ? that.getItems() == null : items.equals(that.getItems()))
                    && Float.floatToIntBits(period) == Float.floatToIntBits(that.getPeriod())
                    && licenseType.equals(that.getLicenseType());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs in each field in declaration order, with a null field
        // counting as 0. The long expiration is folded by XORing its high and low halves; for
        // example, 0x100000001 gives 1 ^ 0x100000001 = 0x100000000, which becomes 0 as an int.
        // Period uses floatToIntBits, which keeps hashing consistent with equals.
        int h = 1;
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= featureKeys.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (int) ((expiration >>> 32) ^ expiration);
        h *= 1000003;
        h ^= (store == null) ? 0 : store.hashCode();
        h *= 1000003;
        h ^= (items == null) ? 0 : items.hashCode();
        h *= 1000003;
        h ^= Float.floatToIntBits(period);
        h *= 1000003;
        h ^= licenseType.hashCode();
        return h;
    }

    /**
     * The new builder holds every current value, so changing one property and calling build yields
     * a modified copy.
     */
    @Override
    public LicenseInfo2.Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * Expiration and period are boxed so that "not set" (null) can be told apart from 0 when build
     * checks for missing fields.
     */
    static final class Builder extends LicenseInfo2.Builder {
        private String id;
        private String title;
        private Collection<String> featureKeys;
        private String description;
        private Long expiration;
        private String store;
        private List<ProductItem> items;
        private Float period;
        private String licenseType;

        Builder() {
        }

        /**
         * Reads through the getters, so any LicenseInfo2 can seed the builder, not only
         * LicenseData.
         */
        private Builder(LicenseInfo2 source) {
            id = source.getId();
            title = source.getTitle();
            featureKeys = source.getFeatureKeys();
            description = source.getDescription();
            expiration = source.getExpiration();
            store = source.getStore();
            items = source.getItems();
            period = source.getPeriod();
            licenseType = source.getLicenseType();
        }

        @Override
        public LicenseInfo2.Builder setId(String id) {
            if (id == null) {
                throw new NullPointerException("Null id");
            }
            this.id = id;
            return this;
        }

        @Override
        public LicenseInfo2.Builder setSchema(String title) {
            this.title = title;
            return this;
        }

        @Override
        public LicenseInfo2.Builder setFeatureKeys(Collection<String> featureKeys) {
            if (featureKeys == null) {
                throw new NullPointerException("Null featureKeys");
            }
            this.featureKeys = featureKeys;
            return this;
        }

        @Override
        public LicenseInfo2.Builder setWalletKey(String description) {
            this.description = description;
            return this;
        }

        @Override
        public LicenseInfo2.Builder setExpiration(long expiration) {
            this.expiration = expiration;
            return this;
        }

        /**
         * Unlike the other properties, expiration can be read back before build, and reading it
         * throws if it was never set.
         */
        @Override
        public long getExpiration() {
            if (expiration == null) {
                throw new IllegalStateException("Property \"expiration\" has not been set");
            }
            return expiration;
        }

        @Override
        public LicenseInfo2.Builder setStore(String store) {
            this.store = store;
            return this;
        }

        @Override
        public LicenseInfo2.Builder setProductInfos(List<ProductItem> items) {
            this.items = items;
            return this;
        }

        @Override
        public LicenseInfo2.Builder setPeriod(float period) {
            this.period = period;
            return this;
        }

        @Override
        public LicenseInfo2.Builder setLicenseType(String licenseType) {
            if (licenseType == null) {
                throw new NullPointerException("Null licenseType");
            }
            this.licenseType = licenseType;
            return this;
        }

        /**
         * Gathers every missing required property before throwing. For example, a builder with
         * only id set fails with "Missing required properties: featureKeys expiration period
         * licenseType". Title, description, store and items are optional and may stay null.
         */
        @Override
        LicenseInfo2 buildUnchecked() {
            String missing = "";
            if (id == null) {
                missing += " id";
            }
            if (featureKeys == null) {
                missing += " featureKeys";
            }
            if (expiration == null) {
                missing += " expiration";
            }
            if (period == null) {
                missing += " period";
            }
            if (licenseType == null) {
                missing += " licenseType";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new LicenseInfoValue(id, title, featureKeys, description, expiration, store, items,
                    period, licenseType);
        }
    }
}
