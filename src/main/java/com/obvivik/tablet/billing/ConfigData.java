/*
 * Immutable pair of primary and secondary key strings, made through the nested Builder. Any key
 * that was never set on the builder stays null.
 */
package com.obvivik.tablet.billing;

public class ConfigData {

    private String primaryKey;
    private String secondaryKey;

    /**
     * The constructor is private, so instances come only from Builder.build. It copies the
     * builder's current fields, so later builder calls don't change an object already built.
     */
    private ConfigData(Builder builder) {
        primaryKey = builder.primaryKey;
        secondaryKey = builder.secondaryKey;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public String getSecondaryKey() {
        return secondaryKey;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private String primaryKey;
        private String secondaryKey;

        public Builder withPrimaryKey(String primaryKey) {
            this.primaryKey = primaryKey;
            return this;
        }

        public Builder withSecondaryKey(String secondaryKey) {
            this.secondaryKey = secondaryKey;
            return this;
        }

        public ConfigData build() {
            return new ConfigData(this);
        }
    }

}
