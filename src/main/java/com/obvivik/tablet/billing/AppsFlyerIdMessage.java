/*
 * The telemetry message (Wire) carrying the device's AppsFlyer id (tag 1).
 */
package com.obvivik.tablet.billing;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class AppsFlyerIdMessage extends Message<AppsFlyerIdMessage, AppsFlyerIdMessage.Builder> {
  public static final ProtoAdapter<AppsFlyerIdMessage> ADAPTER = new ProtoAdapter_AppsFlyerIdMessage();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String appsFlyerId;

  public AppsFlyerIdMessage(String appsFlyerId, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.appsFlyerId = appsFlyerId;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.appsFlyerId = appsFlyerId;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AppsFlyerIdMessage)) return false;
    AppsFlyerIdMessage o = (AppsFlyerIdMessage) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(appsFlyerId, o.appsFlyerId);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (appsFlyerId != null ? appsFlyerId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (appsFlyerId != null) builder.append(", appsFlyerId=").append(appsFlyerId);
    return builder.replace(0, 2, "AppsFlyerIdMessage{").append('}').toString();
  }

  private static final class ProtoAdapter_AppsFlyerIdMessage extends ProtoAdapter<AppsFlyerIdMessage> {
    ProtoAdapter_AppsFlyerIdMessage() {
      super(FieldEncoding.LENGTH_DELIMITED, AppsFlyerIdMessage.class);
    }

    @Override
    public int encodedSize(AppsFlyerIdMessage value) {
      return (value.appsFlyerId != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.appsFlyerId) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AppsFlyerIdMessage value) throws IOException {
      if (value.appsFlyerId != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.appsFlyerId);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AppsFlyerIdMessage decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.appsFlyerId(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public AppsFlyerIdMessage redact(AppsFlyerIdMessage value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<AppsFlyerIdMessage, Builder> {
    public String appsFlyerId;

    public Builder() {
    }

    public Builder appsFlyerId(String appsFlyerId) {
      this.appsFlyerId = appsFlyerId;
      return this;
    }

    @Override
    public AppsFlyerIdMessage build() {
      return new AppsFlyerIdMessage(appsFlyerId, buildUnknownFields());
    }
  }
}
