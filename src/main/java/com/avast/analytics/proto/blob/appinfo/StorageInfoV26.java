/*
 * Wire message: an app's storage in bytes from Android 8's storage stats (code, data, cache).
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

public final class StorageInfoV26 extends Message<StorageInfoV26, StorageInfoV26.Builder> {
  public static final ProtoAdapter<StorageInfoV26> ADAPTER = new ProtoAdapter_StorageInfoV26();

  private static final long serialVersionUID = 0L;

  @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64")
  public final Long code_bytes;

  @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64")
  public final Long data_bytes;

  @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64")
  public final Long cache_bytes;

  public StorageInfoV26(Long code_bytes, Long data_bytes, Long cache_bytes, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.code_bytes = code_bytes;
    this.data_bytes = data_bytes;
    this.cache_bytes = cache_bytes;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.code_bytes = code_bytes;
    builder.data_bytes = data_bytes;
    builder.cache_bytes = cache_bytes;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StorageInfoV26)) return false;
    StorageInfoV26 o = (StorageInfoV26) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(code_bytes, o.code_bytes)
        && Internal.equals(data_bytes, o.data_bytes)
        && Internal.equals(cache_bytes, o.cache_bytes);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (code_bytes != null ? code_bytes.hashCode() : 0);
      result = result * 37 + (data_bytes != null ? data_bytes.hashCode() : 0);
      result = result * 37 + (cache_bytes != null ? cache_bytes.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (code_bytes != null) builder.append(", code_bytes=").append(code_bytes);
    if (data_bytes != null) builder.append(", data_bytes=").append(data_bytes);
    if (cache_bytes != null) builder.append(", cache_bytes=").append(cache_bytes);
    return builder.replace(0, 2, "StorageInfoV26{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<StorageInfoV26, Builder> {
    public Long code_bytes;

    public Long data_bytes;

    public Long cache_bytes;

    public Builder() {
    }

    public Builder code_bytes(Long code_bytes) {
      this.code_bytes = code_bytes;
      return this;
    }

    public Builder data_bytes(Long data_bytes) {
      this.data_bytes = data_bytes;
      return this;
    }

    public Builder cache_bytes(Long cache_bytes) {
      this.cache_bytes = cache_bytes;
      return this;
    }

    @Override
    public StorageInfoV26 build() {
      return new StorageInfoV26(code_bytes, data_bytes, cache_bytes, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_StorageInfoV26 extends ProtoAdapter<StorageInfoV26> {
    ProtoAdapter_StorageInfoV26() {
      super(FieldEncoding.LENGTH_DELIMITED, StorageInfoV26.class);
    }

    @Override
    public int encodedSize(StorageInfoV26 value) {
      return (value.code_bytes != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.code_bytes) : 0)
          + (value.data_bytes != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.data_bytes) : 0)
          + (value.cache_bytes != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.cache_bytes) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StorageInfoV26 value) throws IOException {
      if (value.code_bytes != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.code_bytes);
      if (value.data_bytes != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.data_bytes);
      if (value.cache_bytes != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.cache_bytes);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StorageInfoV26 decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.code_bytes(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.data_bytes(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.cache_bytes(ProtoAdapter.INT64.decode(reader)); break;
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
    public StorageInfoV26 redact(StorageInfoV26 value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
