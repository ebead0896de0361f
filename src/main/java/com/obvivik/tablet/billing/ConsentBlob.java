/*
 * Wire message with the user's consent choices (usage statistics, customization, third-party
 * analytics, crash reporting), sent as the blob of the consent-changed burger event. A null field
 * is a choice not made. The fields carry the names of their builder methods, as Wire's runtime adapter
 * looks the builder methods up by field name.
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
    public final Boolean usageStats;

    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean customization;

    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean thirdParty;

    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean crashReporting;

    public ConsentBlob(Boolean usageStats, Boolean customization, Boolean thirdParty, Boolean crashReporting,
                       ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.usageStats = usageStats;
        this.customization = customization;
        this.thirdParty = thirdParty;
        this.crashReporting = crashReporting;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.usageStats = usageStats;
        builder.customization = customization;
        builder.thirdParty = thirdParty;
        builder.crashReporting = crashReporting;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return "ConsentBlob{usage_stats=" + usageStats + ", customization=" + customization
                + ", third_party=" + thirdParty + ", crash_reporting=" + crashReporting + "}";
    }

    public static final class Builder extends Message.Builder<ConsentBlob, Builder> {
        public Boolean usageStats;
        public Boolean customization;
        public Boolean thirdParty;
        public Boolean crashReporting;

        public Builder usageStats(Boolean usageStats) {
            this.usageStats = usageStats;
            return this;
        }

        public Builder customization(Boolean customization) {
            this.customization = customization;
            return this;
        }

        public Builder thirdParty(Boolean thirdParty) {
            this.thirdParty = thirdParty;
            return this;
        }

        public Builder crashReporting(Boolean crashReporting) {
            this.crashReporting = crashReporting;
            return this;
        }

        @Override
        public ConsentBlob build() {
            return new ConsentBlob(usageStats, customization, thirdParty, crashReporting, buildUnknownFields());
        }
    }
}
