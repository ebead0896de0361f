/*
 * Wire message describing one VPS update for the burger event blob: the VPS versions before and
 * after, how long it took, whether diff updates were enabled, and the full and diff update
 * results.
 */
package com.obvivik.tablet.billing;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class VpsUpdateInfo extends Message<VpsUpdateInfo, VpsUpdateInfo.Builder> {

    public static final ProtoAdapter<VpsUpdateInfo> ADAPTER = ProtoAdapter.newMessageAdapter(VpsUpdateInfo.class);

    private static final long serialVersionUID = 0;

    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String oldVpsVersion;

    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String newVpsVersion;

    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer durationMs;

    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean diffUpdateEnabled;

    @WireField(tag = 5, adapter = "com.obvivik.tablet.billing.FullUpdateInfo#ADAPTER")
    public final FullUpdateInfo fullUpdateInfo;

    @WireField(tag = 6, adapter = "com.obvivik.tablet.billing.DiffUpdateResultInfo#ADAPTER")
    public final DiffUpdateResultInfo diffUpdateInfo;

    @WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String extraInfo;

    public VpsUpdateInfo(Builder builder, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.oldVpsVersion = builder.oldVpsVersion;
        this.newVpsVersion = builder.newVpsVersion;
        this.durationMs = builder.durationMs;
        this.diffUpdateEnabled = builder.diffUpdateEnabled;
        this.fullUpdateInfo = builder.fullUpdateInfo;
        this.diffUpdateInfo = builder.diffUpdateInfo;
        this.extraInfo = builder.extraInfo;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.oldVpsVersion = oldVpsVersion;
        builder.newVpsVersion = newVpsVersion;
        builder.durationMs = durationMs;
        builder.diffUpdateEnabled = diffUpdateEnabled;
        builder.fullUpdateInfo = fullUpdateInfo;
        builder.diffUpdateInfo = diffUpdateInfo;
        builder.extraInfo = extraInfo;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<VpsUpdateInfo, Builder> {
        public String oldVpsVersion;
        public String newVpsVersion;
        public Integer durationMs;
        public Boolean diffUpdateEnabled;
        public FullUpdateInfo fullUpdateInfo;
        public DiffUpdateResultInfo diffUpdateInfo;
        public String extraInfo;

        @Override
        public VpsUpdateInfo build() {
            return new VpsUpdateInfo(this, buildUnknownFields());
        }
    }
}
