/*
 * Wire message: who sends a URL history report (the URL reputation API key).
 */
package com.obvivik.tablet.billing;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class SdkClientInfo extends Message<SdkClientInfo, SdkClientInfo.Builder> {

    public static final ProtoAdapter<SdkClientInfo> ADAPTER = ProtoAdapter.newMessageAdapter(SdkClientInfo.class);

    private static final long serialVersionUID = 0;

    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BYTES")
    public final ByteString apiKey;

    public SdkClientInfo(ByteString apiKey) {
        this(apiKey, ByteString.EMPTY);
    }

    public SdkClientInfo(ByteString apiKey, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.apiKey = apiKey;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.apiKey = apiKey;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<SdkClientInfo, Builder> {
        public ByteString apiKey;

        @Override
        public SdkClientInfo build() {
            return new SdkClientInfo(apiKey, buildUnknownFields());
        }
    }
}
