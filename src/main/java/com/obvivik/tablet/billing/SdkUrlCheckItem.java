/*
 * Wire message: one visited URL of the web shield's URL history and when it was checked.
 */
package com.obvivik.tablet.billing;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class SdkUrlCheckItem extends Message<SdkUrlCheckItem, SdkUrlCheckItem.Builder> {

    public static final ProtoAdapter<SdkUrlCheckItem> ADAPTER = ProtoAdapter.newMessageAdapter(SdkUrlCheckItem.class);

    private static final long serialVersionUID = 0;

    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long checked;

    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String url;

    public SdkUrlCheckItem(Long checked, String url) {
        this(checked, url, ByteString.EMPTY);
    }

    public SdkUrlCheckItem(Long checked, String url, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.checked = checked;
        this.url = url;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.checked = checked;
        builder.url = url;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<SdkUrlCheckItem, Builder> {
        public Long checked;
        public String url;

        @Override
        public SdkUrlCheckItem build() {
            return new SdkUrlCheckItem(checked, url, buildUnknownFields());
        }
    }
}
