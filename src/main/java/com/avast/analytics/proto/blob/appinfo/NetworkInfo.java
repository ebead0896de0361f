/*
 * Wire message: an app's network traffic since the last check, in bytes received and sent over Wi-Fi
 * and over mobile data.
 */
package com.avast.analytics.proto.blob.appinfo;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class NetworkInfo extends Message<NetworkInfo, NetworkInfo.Builder> {
  public static final ProtoAdapter<NetworkInfo> ADAPTER = new ProtoAdapter_NetworkInfo();

  private static final long serialVersionUID = 0L;

  @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64")
  public final Long wifi_rx_bytes;

  @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64")
  public final Long wifi_tx_bytes;

  @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64")
  public final Long mobile_rx_bytes;

  @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT64")
  public final Long mobile_tx_bytes;

  public NetworkInfo(Long wifi_rx_bytes, Long wifi_tx_bytes, Long mobile_rx_bytes, Long mobile_tx_bytes, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.wifi_rx_bytes = wifi_rx_bytes;
    this.wifi_tx_bytes = wifi_tx_bytes;
    this.mobile_rx_bytes = mobile_rx_bytes;
    this.mobile_tx_bytes = mobile_tx_bytes;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.wifi_rx_bytes = wifi_rx_bytes;
    builder.wifi_tx_bytes = wifi_tx_bytes;
    builder.mobile_rx_bytes = mobile_rx_bytes;
    builder.mobile_tx_bytes = mobile_tx_bytes;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof NetworkInfo)) return false;
    NetworkInfo o = (NetworkInfo) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(wifi_rx_bytes, o.wifi_rx_bytes)
        && Internal.equals(wifi_tx_bytes, o.wifi_tx_bytes)
        && Internal.equals(mobile_rx_bytes, o.mobile_rx_bytes)
        && Internal.equals(mobile_tx_bytes, o.mobile_tx_bytes);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (wifi_rx_bytes != null ? wifi_rx_bytes.hashCode() : 0);
      result = result * 37 + (wifi_tx_bytes != null ? wifi_tx_bytes.hashCode() : 0);
      result = result * 37 + (mobile_rx_bytes != null ? mobile_rx_bytes.hashCode() : 0);
      result = result * 37 + (mobile_tx_bytes != null ? mobile_tx_bytes.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (wifi_rx_bytes != null) builder.append(", wifi_rx_bytes=").append(wifi_rx_bytes);
    if (wifi_tx_bytes != null) builder.append(", wifi_tx_bytes=").append(wifi_tx_bytes);
    if (mobile_rx_bytes != null) builder.append(", mobile_rx_bytes=").append(mobile_rx_bytes);
    if (mobile_tx_bytes != null) builder.append(", mobile_tx_bytes=").append(mobile_tx_bytes);
    return builder.replace(0, 2, "NetworkInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<NetworkInfo, Builder> {
    public Long wifi_rx_bytes;

    public Long wifi_tx_bytes;

    public Long mobile_rx_bytes;

    public Long mobile_tx_bytes;

    public Builder() {
    }

    public Builder wifi_rx_bytes(Long wifi_rx_bytes) {
      this.wifi_rx_bytes = wifi_rx_bytes;
      return this;
    }

    public Builder wifi_tx_bytes(Long wifi_tx_bytes) {
      this.wifi_tx_bytes = wifi_tx_bytes;
      return this;
    }

    public Builder mobile_rx_bytes(Long mobile_rx_bytes) {
      this.mobile_rx_bytes = mobile_rx_bytes;
      return this;
    }

    public Builder mobile_tx_bytes(Long mobile_tx_bytes) {
      this.mobile_tx_bytes = mobile_tx_bytes;
      return this;
    }

    @Override
    public NetworkInfo build() {
      return new NetworkInfo(wifi_rx_bytes, wifi_tx_bytes, mobile_rx_bytes, mobile_tx_bytes, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_NetworkInfo extends ProtoAdapter<NetworkInfo> {
    ProtoAdapter_NetworkInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, NetworkInfo.class);
    }

    @Override
    public int encodedSize(NetworkInfo value) {
      return (value.wifi_rx_bytes != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.wifi_rx_bytes) : 0)
          + (value.wifi_tx_bytes != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.wifi_tx_bytes) : 0)
          + (value.mobile_rx_bytes != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.mobile_rx_bytes) : 0)
          + (value.mobile_tx_bytes != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.mobile_tx_bytes) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, NetworkInfo value) throws IOException {
      if (value.wifi_rx_bytes != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.wifi_rx_bytes);
      if (value.wifi_tx_bytes != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.wifi_tx_bytes);
      if (value.mobile_rx_bytes != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.mobile_rx_bytes);
      if (value.mobile_tx_bytes != null) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.mobile_tx_bytes);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public NetworkInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.wifi_rx_bytes(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.wifi_tx_bytes(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.mobile_rx_bytes(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.mobile_tx_bytes(ProtoAdapter.INT64.decode(reader)); break;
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
    public NetworkInfo redact(NetworkInfo value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
