/*
 * Wire message: the app-info permissions blob the add-on scan collects (one PackageNamePerms per
 * non-system app) with the user's third-party analytics consent; AppPermissionsBurgerEvent sends
 * it encoded.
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

public final class AppsPermissions extends Message<AppsPermissions, AppsPermissions.Builder> {
  public static final ProtoAdapter<AppsPermissions> ADAPTER = new ProtoAdapter_AppsPermissions();

  private static final long serialVersionUID = 0L;

  @WireField(tag = 1, adapter = "com.avast.analytics.proto.blob.appinfo.PackageNamePerms#ADAPTER", label = WireField.Label.REPEATED)
  public final List<PackageNamePerms> pckgs;

  @WireField(tag = 2, adapter = "com.avast.analytics.proto.blob.appinfo.ConsentState#ADAPTER")
  public final ConsentState third_party_analytics_enabled;

  public AppsPermissions(List<PackageNamePerms> pckgs, ConsentState third_party_analytics_enabled, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.pckgs = Internal.immutableCopyOf("pckgs", pckgs);
    this.third_party_analytics_enabled = third_party_analytics_enabled;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.pckgs = Internal.copyOf("pckgs", pckgs);
    builder.third_party_analytics_enabled = third_party_analytics_enabled;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AppsPermissions)) return false;
    AppsPermissions o = (AppsPermissions) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && pckgs.equals(o.pckgs)
        && Internal.equals(third_party_analytics_enabled, o.third_party_analytics_enabled);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + pckgs.hashCode();
      result = result * 37 + (third_party_analytics_enabled != null ? third_party_analytics_enabled.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!pckgs.isEmpty()) builder.append(", pckgs=").append(pckgs);
    if (third_party_analytics_enabled != null) builder.append(", third_party_analytics_enabled=").append(third_party_analytics_enabled);
    return builder.replace(0, 2, "AppsPermissions{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AppsPermissions, Builder> {
    public List<PackageNamePerms> pckgs;

    public ConsentState third_party_analytics_enabled;

    public Builder() {
      pckgs = Internal.newMutableList();
    }

    @Override
    public AppsPermissions build() {
      return new AppsPermissions(pckgs, third_party_analytics_enabled, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AppsPermissions extends ProtoAdapter<AppsPermissions> {
    ProtoAdapter_AppsPermissions() {
      super(FieldEncoding.LENGTH_DELIMITED, AppsPermissions.class);
    }

    @Override
    public int encodedSize(AppsPermissions value) {
      return PackageNamePerms.ADAPTER.asRepeated().encodedSizeWithTag(1, value.pckgs)
          + (value.third_party_analytics_enabled != null ? ConsentState.ADAPTER.encodedSizeWithTag(2, value.third_party_analytics_enabled) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AppsPermissions value) throws IOException {
      PackageNamePerms.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.pckgs);
      if (value.third_party_analytics_enabled != null) ConsentState.ADAPTER.encodeWithTag(writer, 2, value.third_party_analytics_enabled);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AppsPermissions decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.pckgs.add(PackageNamePerms.ADAPTER.decode(reader)); break;
          case 2: {
            try {
              builder.third_party_analytics_enabled = ConsentState.ADAPTER.decode(reader);
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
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
    public AppsPermissions redact(AppsPermissions value) {
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.pckgs, PackageNamePerms.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
