/*
 * Wire message: which of the permissions the used-resources figures depend on the app holds (usage
 * stats access, phone state, storage).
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

public final class Permissions extends Message<Permissions, Permissions.Builder> {
  public static final ProtoAdapter<Permissions> ADAPTER = new ProtoAdapter_Permissions();

  private static final long serialVersionUID = 0L;

  @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  public final Boolean package_usage_stats;

  @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  public final Boolean read_phone_state;

  @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  public final Boolean read_storage;

  public Permissions(Boolean package_usage_stats, Boolean read_phone_state, Boolean read_storage, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.package_usage_stats = package_usage_stats;
    this.read_phone_state = read_phone_state;
    this.read_storage = read_storage;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.package_usage_stats = package_usage_stats;
    builder.read_phone_state = read_phone_state;
    builder.read_storage = read_storage;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Permissions)) return false;
    Permissions o = (Permissions) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(package_usage_stats, o.package_usage_stats)
        && Internal.equals(read_phone_state, o.read_phone_state)
        && Internal.equals(read_storage, o.read_storage);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (package_usage_stats != null ? package_usage_stats.hashCode() : 0);
      result = result * 37 + (read_phone_state != null ? read_phone_state.hashCode() : 0);
      result = result * 37 + (read_storage != null ? read_storage.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (package_usage_stats != null) builder.append(", package_usage_stats=").append(package_usage_stats);
    if (read_phone_state != null) builder.append(", read_phone_state=").append(read_phone_state);
    if (read_storage != null) builder.append(", read_storage=").append(read_storage);
    return builder.replace(0, 2, "Permissions{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Permissions, Builder> {
    public Boolean package_usage_stats;

    public Boolean read_phone_state;

    public Boolean read_storage;

    public Builder() {
    }

    public Builder package_usage_stats(Boolean package_usage_stats) {
      this.package_usage_stats = package_usage_stats;
      return this;
    }

    public Builder read_phone_state(Boolean read_phone_state) {
      this.read_phone_state = read_phone_state;
      return this;
    }

    public Builder read_storage(Boolean read_storage) {
      this.read_storage = read_storage;
      return this;
    }

    @Override
    public Permissions build() {
      return new Permissions(package_usage_stats, read_phone_state, read_storage, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Permissions extends ProtoAdapter<Permissions> {
    ProtoAdapter_Permissions() {
      super(FieldEncoding.LENGTH_DELIMITED, Permissions.class);
    }

    @Override
    public int encodedSize(Permissions value) {
      return (value.package_usage_stats != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.package_usage_stats) : 0)
          + (value.read_phone_state != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.read_phone_state) : 0)
          + (value.read_storage != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, value.read_storage) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Permissions value) throws IOException {
      if (value.package_usage_stats != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.package_usage_stats);
      if (value.read_phone_state != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.read_phone_state);
      if (value.read_storage != null) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.read_storage);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Permissions decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.package_usage_stats(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.read_phone_state(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.read_storage(ProtoAdapter.BOOL.decode(reader)); break;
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
    public Permissions redact(Permissions value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
