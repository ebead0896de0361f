/*
 * Wire message with the statistics of one diff VPS update: the downloaded size and the time spent
 * downloading, verifying, decompressing, patching and storing. It is nested in
 * DiffUpdateResultInfo under tag 2 and is sent inside the VPS update burger event.
 */
package com.obvivik.tablet.billing;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class DiffUpdateStats extends Message<DiffUpdateStats, DiffUpdateStats.Builder> {

    public static final ProtoAdapter<DiffUpdateStats> ADAPTER = ProtoAdapter.newMessageAdapter(DiffUpdateStats.class);

    private static final long serialVersionUID = 0;

    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long downloadSize;

    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long downloadTime;

    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long verificationTime;

    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long decompressionTime;

    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long patchTime;

    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long storeTime;

    public DiffUpdateStats(Builder builder, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.downloadSize = builder.downloadSize;
        this.downloadTime = builder.downloadTime;
        this.verificationTime = builder.verificationTime;
        this.decompressionTime = builder.decompressionTime;
        this.patchTime = builder.patchTime;
        this.storeTime = builder.storeTime;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.downloadSize = downloadSize;
        builder.downloadTime = downloadTime;
        builder.verificationTime = verificationTime;
        builder.decompressionTime = decompressionTime;
        builder.patchTime = patchTime;
        builder.storeTime = storeTime;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<DiffUpdateStats, Builder> {
        public Long downloadSize;
        public Long downloadTime;
        public Long verificationTime;
        public Long decompressionTime;
        public Long patchTime;
        public Long storeTime;

        @Override
        public DiffUpdateStats build() {
            return new DiffUpdateStats(this, buildUnknownFields());
        }
    }
}
