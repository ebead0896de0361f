/*
 * Wire message: an app's storage sizes in bytes before Android 8 (code, data, cache, and on external
 * storage code, data, cache, media and OBB).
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

public final class StorageInfo extends Message<StorageInfo, StorageInfo.Builder> {
  public static final ProtoAdapter<StorageInfo> ADAPTER = new ProtoAdapter_StorageInfo();

  private static final long serialVersionUID = 0L;

  @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64")
  public final Long code_size;

  @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64")
  public final Long data_size;

  @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64")
  public final Long cache_size;

  @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT64")
  public final Long ext_code_size;

  @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT64")
  public final Long ext_data_size;

  @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#INT64")
  public final Long ext_cache_size;

  @WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#INT64")
  public final Long ext_media_size;

  @WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#INT64")
  public final Long ext_obb_size;

  public StorageInfo(Long code_size, Long data_size, Long cache_size, Long ext_code_size, Long ext_data_size, Long ext_cache_size, Long ext_media_size, Long ext_obb_size, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.code_size = code_size;
    this.data_size = data_size;
    this.cache_size = cache_size;
    this.ext_code_size = ext_code_size;
    this.ext_data_size = ext_data_size;
    this.ext_cache_size = ext_cache_size;
    this.ext_media_size = ext_media_size;
    this.ext_obb_size = ext_obb_size;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.code_size = code_size;
    builder.data_size = data_size;
    builder.cache_size = cache_size;
    builder.ext_code_size = ext_code_size;
    builder.ext_data_size = ext_data_size;
    builder.ext_cache_size = ext_cache_size;
    builder.ext_media_size = ext_media_size;
    builder.ext_obb_size = ext_obb_size;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StorageInfo)) return false;
    StorageInfo o = (StorageInfo) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(code_size, o.code_size)
        && Internal.equals(data_size, o.data_size)
        && Internal.equals(cache_size, o.cache_size)
        && Internal.equals(ext_code_size, o.ext_code_size)
        && Internal.equals(ext_data_size, o.ext_data_size)
        && Internal.equals(ext_cache_size, o.ext_cache_size)
        && Internal.equals(ext_media_size, o.ext_media_size)
        && Internal.equals(ext_obb_size, o.ext_obb_size);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (code_size != null ? code_size.hashCode() : 0);
      result = result * 37 + (data_size != null ? data_size.hashCode() : 0);
      result = result * 37 + (cache_size != null ? cache_size.hashCode() : 0);
      result = result * 37 + (ext_code_size != null ? ext_code_size.hashCode() : 0);
      result = result * 37 + (ext_data_size != null ? ext_data_size.hashCode() : 0);
      result = result * 37 + (ext_cache_size != null ? ext_cache_size.hashCode() : 0);
      result = result * 37 + (ext_media_size != null ? ext_media_size.hashCode() : 0);
      result = result * 37 + (ext_obb_size != null ? ext_obb_size.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (code_size != null) builder.append(", code_size=").append(code_size);
    if (data_size != null) builder.append(", data_size=").append(data_size);
    if (cache_size != null) builder.append(", cache_size=").append(cache_size);
    if (ext_code_size != null) builder.append(", ext_code_size=").append(ext_code_size);
    if (ext_data_size != null) builder.append(", ext_data_size=").append(ext_data_size);
    if (ext_cache_size != null) builder.append(", ext_cache_size=").append(ext_cache_size);
    if (ext_media_size != null) builder.append(", ext_media_size=").append(ext_media_size);
    if (ext_obb_size != null) builder.append(", ext_obb_size=").append(ext_obb_size);
    return builder.replace(0, 2, "StorageInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<StorageInfo, Builder> {
    public Long code_size;

    public Long data_size;

    public Long cache_size;

    public Long ext_code_size;

    public Long ext_data_size;

    public Long ext_cache_size;

    public Long ext_media_size;

    public Long ext_obb_size;

    public Builder() {
    }

    public Builder code_size(Long code_size) {
      this.code_size = code_size;
      return this;
    }

    public Builder data_size(Long data_size) {
      this.data_size = data_size;
      return this;
    }

    public Builder cache_size(Long cache_size) {
      this.cache_size = cache_size;
      return this;
    }

    public Builder ext_code_size(Long ext_code_size) {
      this.ext_code_size = ext_code_size;
      return this;
    }

    public Builder ext_data_size(Long ext_data_size) {
      this.ext_data_size = ext_data_size;
      return this;
    }

    public Builder ext_cache_size(Long ext_cache_size) {
      this.ext_cache_size = ext_cache_size;
      return this;
    }

    public Builder ext_media_size(Long ext_media_size) {
      this.ext_media_size = ext_media_size;
      return this;
    }

    public Builder ext_obb_size(Long ext_obb_size) {
      this.ext_obb_size = ext_obb_size;
      return this;
    }

    @Override
    public StorageInfo build() {
      return new StorageInfo(code_size, data_size, cache_size, ext_code_size, ext_data_size, ext_cache_size, ext_media_size, ext_obb_size, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_StorageInfo extends ProtoAdapter<StorageInfo> {
    ProtoAdapter_StorageInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, StorageInfo.class);
    }

    @Override
    public int encodedSize(StorageInfo value) {
      return (value.code_size != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.code_size) : 0)
          + (value.data_size != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.data_size) : 0)
          + (value.cache_size != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.cache_size) : 0)
          + (value.ext_code_size != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.ext_code_size) : 0)
          + (value.ext_data_size != null ? ProtoAdapter.INT64.encodedSizeWithTag(5, value.ext_data_size) : 0)
          + (value.ext_cache_size != null ? ProtoAdapter.INT64.encodedSizeWithTag(6, value.ext_cache_size) : 0)
          + (value.ext_media_size != null ? ProtoAdapter.INT64.encodedSizeWithTag(7, value.ext_media_size) : 0)
          + (value.ext_obb_size != null ? ProtoAdapter.INT64.encodedSizeWithTag(8, value.ext_obb_size) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StorageInfo value) throws IOException {
      if (value.code_size != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.code_size);
      if (value.data_size != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.data_size);
      if (value.cache_size != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.cache_size);
      if (value.ext_code_size != null) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.ext_code_size);
      if (value.ext_data_size != null) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.ext_data_size);
      if (value.ext_cache_size != null) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.ext_cache_size);
      if (value.ext_media_size != null) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.ext_media_size);
      if (value.ext_obb_size != null) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.ext_obb_size);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StorageInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.code_size(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.data_size(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.cache_size(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.ext_code_size(ProtoAdapter.INT64.decode(reader)); break;
          case 5: builder.ext_data_size(ProtoAdapter.INT64.decode(reader)); break;
          case 6: builder.ext_cache_size(ProtoAdapter.INT64.decode(reader)); break;
          case 7: builder.ext_media_size(ProtoAdapter.INT64.decode(reader)); break;
          case 8: builder.ext_obb_size(ProtoAdapter.INT64.decode(reader)); break;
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
    public StorageInfo redact(StorageInfo value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
