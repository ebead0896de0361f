package com.avast.android.my;

/**
 * The values behind {@link MyAvastConsents}: what AutoValue generates for it.
 */
abstract class $$AutoValue_MyAvastConsents extends MyAvastConsents {

    private final Boolean thirdPartyAnalytics;
    private final Boolean thirdPartyApps;
    private final Boolean prodDev;
    private final Boolean prodMkt;

    $$AutoValue_MyAvastConsents(Boolean thirdPartyAnalytics, Boolean thirdPartyApps, Boolean prodDev, Boolean prodMkt) {
        this.thirdPartyAnalytics = thirdPartyAnalytics;
        this.thirdPartyApps = thirdPartyApps;
        this.prodDev = prodDev;
        this.prodMkt = prodMkt;
    }

    @Override
    public Boolean thirdPartyAnalytics() {
        return thirdPartyAnalytics;
    }

    @Override
    public Boolean thirdPartyApps() {
        return thirdPartyApps;
    }

    @Override
    public Boolean prodDev() {
        return prodDev;
    }

    @Override
    public Boolean prodMkt() {
        return prodMkt;
    }

    @Override
    public String toString() {
        return "MyAvastConsents{"
                + "thirdPartyAnalytics=" + thirdPartyAnalytics
                + ", thirdPartyApps=" + thirdPartyApps
                + ", prodDev=" + prodDev
                + ", prodMkt=" + prodMkt
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MyAvastConsents) {
            MyAvastConsents that = (MyAvastConsents) o;
            return (this.thirdPartyAnalytics == null ? that.thirdPartyAnalytics() == null : this.thirdPartyAnalytics.equals(that.thirdPartyAnalytics()))
                    && (this.thirdPartyApps == null ? that.thirdPartyApps() == null : this.thirdPartyApps.equals(that.thirdPartyApps()))
                    && (this.prodDev == null ? that.prodDev() == null : this.prodDev.equals(that.prodDev()))
                    && (this.prodMkt == null ? that.prodMkt() == null : this.prodMkt.equals(that.prodMkt()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (thirdPartyAnalytics == null) ? 0 : thirdPartyAnalytics.hashCode();
        h *= 1000003;
        h ^= (thirdPartyApps == null) ? 0 : thirdPartyApps.hashCode();
        h *= 1000003;
        h ^= (prodDev == null) ? 0 : prodDev.hashCode();
        h *= 1000003;
        h ^= (prodMkt == null) ? 0 : prodMkt.hashCode();
        return h;
    }

    static final class Builder extends MyAvastConsents.Builder {
        private Boolean thirdPartyAnalytics;
        private Boolean thirdPartyApps;
        private Boolean prodDev;
        private Boolean prodMkt;

        Builder() {
        }

        @Override
        public MyAvastConsents.Builder set3rdPartyAnalytics(Boolean thirdPartyAnalytics) {
            this.thirdPartyAnalytics = thirdPartyAnalytics;
            return this;
        }

        @Override
        public MyAvastConsents.Builder set3rdPartyApps(Boolean thirdPartyApps) {
            this.thirdPartyApps = thirdPartyApps;
            return this;
        }

        @Override
        public MyAvastConsents.Builder setProdDev(Boolean prodDev) {
            this.prodDev = prodDev;
            return this;
        }

        @Override
        public MyAvastConsents.Builder setProdMarketing(Boolean prodMkt) {
            this.prodMkt = prodMkt;
            return this;
        }

        @Override
        public MyAvastConsents build() {
            String missing = "";
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_MyAvastConsents(this.thirdPartyAnalytics, this.thirdPartyApps, this.prodDev, this.prodMkt);
        }
    }
}
