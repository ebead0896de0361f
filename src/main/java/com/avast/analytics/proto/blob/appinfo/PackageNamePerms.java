/*
 * Wire message: one installed app in the app-info permissions blob: its package, version name,
 * version code and the Murmur3 hashes of the android.permission.* permissions it asks for.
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

public final class PackageNamePerms extends Message<PackageNamePerms, PackageNamePerms.Builder> {
  public static final ProtoAdapter<PackageNamePerms> ADAPTER = new ProtoAdapter_PackageNamePerms();

  private static final long serialVersionUID = 0L;

  @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  public final String pckg;

  @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  public final String version;

  @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32")
  public final Integer internal_version;

  @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.REPEATED)
  public final List<Integer> perms;

  public PackageNamePerms(String pckg, String version, Integer internal_version, List<Integer> perms, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.pckg = pckg;
    this.version = version;
    this.internal_version = internal_version;
    this.perms = Internal.immutableCopyOf("perms", perms);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.pckg = pckg;
    builder.version = version;
    builder.internal_version = internal_version;
    builder.perms = Internal.copyOf("perms", perms);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PackageNamePerms)) return false;
    PackageNamePerms o = (PackageNamePerms) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(pckg, o.pckg)
        && Internal.equals(version, o.version)
        && Internal.equals(internal_version, o.internal_version)
        && perms.equals(o.perms);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (pckg != null ? pckg.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      result = result * 37 + (internal_version != null ? internal_version.hashCode() : 0);
      result = result * 37 + perms.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (pckg != null) builder.append(", pckg=").append(pckg);
    if (version != null) builder.append(", version=").append(version);
    if (internal_version != null) builder.append(", internal_version=").append(internal_version);
    if (!perms.isEmpty()) builder.append(", perms=").append(perms);
    return builder.replace(0, 2, "PackageNamePerms{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PackageNamePerms, Builder> {
    public String pckg;

    public String version;

    public Integer internal_version;

    public List<Integer> perms;

    public Builder() {
      perms = Internal.newMutableList();
    }

    @Override
    public PackageNamePerms build() {
      return new PackageNamePerms(pckg, version, internal_version, perms, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PackageNamePerms extends ProtoAdapter<PackageNamePerms> {
    ProtoAdapter_PackageNamePerms() {
      super(FieldEncoding.LENGTH_DELIMITED, PackageNamePerms.class);
    }

    @Override
    public int encodedSize(PackageNamePerms value) {
      return (value.pckg != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.pckg) : 0)
          + (value.version != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.version) : 0)
          + (value.internal_version != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.internal_version) : 0)
          + ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(4, value.perms)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PackageNamePerms value) throws IOException {
      if (value.pckg != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.pckg);
      if (value.version != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version);
      if (value.internal_version != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.internal_version);
      ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 4, value.perms);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PackageNamePerms decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.pckg = ProtoAdapter.STRING.decode(reader); break;
          case 2: builder.version = ProtoAdapter.STRING.decode(reader); break;
          case 3: builder.internal_version = ProtoAdapter.INT32.decode(reader); break;
          case 4: builder.perms.add(ProtoAdapter.INT32.decode(reader)); break;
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
    public PackageNamePerms redact(PackageNamePerms value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
