/*
 * Wire message with the user's consent choices (usage statistics, customization, third-party
 * analytics, crash reporting), sent as the blob of the consent-changed burger event. A null field
 * is a choice not made.
 */
package com.obvivik.tablet.billing;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class ConsentBlob extends Message<ConsentBlob, ConsentBlob.Builder> {

    public static final ProtoAdapter<ConsentBlob> ADAPTER = ProtoAdapter.newMessageAdapter(ConsentBlob.class);

    private static final long serialVersionUID = 0;

    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean usage_stats;

    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean customization;

    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean third_party;

    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean crash_reporting;

    public ConsentBlob(Boolean usage_stats, Boolean customization, Boolean third_party, Boolean crash_reporting,
                       ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.usage_stats = usage_stats;
        this.customization = customization;
        this.third_party = third_party;
        this.crash_reporting = crash_reporting;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.usage_stats = usage_stats;
        builder.customization = customization;
        builder.third_party = third_party;
        builder.crash_reporting = crash_reporting;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return "ConsentBlob{usage_stats=" + usage_stats + ", customization=" + customization
                + ", third_party=" + third_party + ", crash_reporting=" + crash_reporting + "}";
    }

    public static final class Builder extends Message.Builder<ConsentBlob, Builder> {
        public Boolean usage_stats;
        public Boolean customization;
        public Boolean third_party;
        public Boolean crash_reporting;

        public Builder usageStats(Boolean usageStats) {
            this.usage_stats = usageStats;
            return this;
        }

        public Builder customization(Boolean customization) {
            this.customization = customization;
            return this;
        }

        public Builder thirdParty(Boolean thirdParty) {
            this.third_party = thirdParty;
            return this;
        }

        public Builder crashReporting(Boolean crashReporting) {
            this.crash_reporting = crashReporting;
            return this;
        }

        @Override
        public ConsentBlob build() {
            return new ConsentBlob(usage_stats, customization, third_party, crash_reporting, buildUnknownFields());
        }
    }
}
