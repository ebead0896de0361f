/*
 * Wire message sent as the blob of the URL history burger event: the client, the scan and the URL
 * history that led to it.
 */
package com.obvivik.tablet.billing;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class SdkScanPayload extends Message<SdkScanPayload, SdkScanPayload.Builder> {

    public static final ProtoAdapter<SdkScanPayload> ADAPTER = ProtoAdapter.newMessageAdapter(SdkScanPayload.class);

    private static final long serialVersionUID = 0;

    @WireField(tag = 1, adapter = "com.obvivik.tablet.billing.SdkClientInfo#ADAPTER")
    public final SdkClientInfo clientInfo;

    @WireField(tag = 2, adapter = "com.obvivik.tablet.billing.SdkScanRequest#ADAPTER")
    public final SdkScanRequest request;

    @WireField(tag = 3, adapter = "com.obvivik.tablet.billing.SdkUrlCheckItem#ADAPTER", label = WireField.Label.REPEATED)
    public final List<SdkUrlCheckItem> items;

    public SdkScanPayload(SdkClientInfo clientInfo, SdkScanRequest request, List<SdkUrlCheckItem> items, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.clientInfo = clientInfo;
        this.request = request;
        this.items = Internal.immutableCopyOf("items", items);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.clientInfo = clientInfo;
        builder.request = request;
        builder.items = Internal.copyOf("items", items);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<SdkScanPayload, Builder> {
        public SdkClientInfo clientInfo;
        public SdkScanRequest request;
        public List<SdkUrlCheckItem> items = Internal.newMutableList();

        public Builder clientInfo(SdkClientInfo clientInfo) {
            this.clientInfo = clientInfo;
            return this;
        }

        public Builder request(SdkScanRequest request) {
            this.request = request;
            return this;
        }

        public Builder items(List<SdkUrlCheckItem> items) {
            this.items = Internal.copyOf("items", items);
            return this;
        }

        @Override
        public SdkScanPayload build() {
            return new SdkScanPayload(clientInfo, request, items, buildUnknownFields());
        }
    }
}
