/*
 * Wire message: the used-resources part of an app-info scan: API level, time of the previous check,
 * uptime, permissions, the device's current CPU / Wi-Fi / radio draw and the per-app figures.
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

public final class AppInfoRawResources extends Message<AppInfoRawResources, AppInfoRawResources.Builder> {
  public static final ProtoAdapter<AppInfoRawResources> ADAPTER = new ProtoAdapter_AppInfoRawResources();

  private static final long serialVersionUID = 0L;

  @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32")
  public final Integer api_level;

  @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64")
  public final Long last_check;

  @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64")
  public final Long up_time;

  @WireField(tag = 4, adapter = "com.avast.analytics.proto.blob.appinfo.Permissions#ADAPTER")
  public final Permissions permissions;

  @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE")
  public final Double cpu_current;

  @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE")
  public final Double wifi_current;

  @WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE")
  public final Double radio_current;

  @WireField(tag = 8, adapter = "com.avast.analytics.proto.blob.appinfo.AppInfoStats#ADAPTER", label = WireField.Label.REPEATED)
  public final List<AppInfoStats> app_info_raw;

  public AppInfoRawResources(Integer api_level, Long last_check, Long up_time, Permissions permissions, Double cpu_current, Double wifi_current, Double radio_current, List<AppInfoStats> app_info_raw, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.api_level = api_level;
    this.last_check = last_check;
    this.up_time = up_time;
    this.permissions = permissions;
    this.cpu_current = cpu_current;
    this.wifi_current = wifi_current;
    this.radio_current = radio_current;
    this.app_info_raw = Internal.immutableCopyOf("app_info_raw", app_info_raw);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.api_level = api_level;
    builder.last_check = last_check;
    builder.up_time = up_time;
    builder.permissions = permissions;
    builder.cpu_current = cpu_current;
    builder.wifi_current = wifi_current;
    builder.radio_current = radio_current;
    builder.app_info_raw = Internal.copyOf("app_info_raw", app_info_raw);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AppInfoRawResources)) return false;
    AppInfoRawResources o = (AppInfoRawResources) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(api_level, o.api_level)
        && Internal.equals(last_check, o.last_check)
        && Internal.equals(up_time, o.up_time)
        && Internal.equals(permissions, o.permissions)
        && Internal.equals(cpu_current, o.cpu_current)
        && Internal.equals(wifi_current, o.wifi_current)
        && Internal.equals(radio_current, o.radio_current)
        && app_info_raw.equals(o.app_info_raw);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (api_level != null ? api_level.hashCode() : 0);
      result = result * 37 + (last_check != null ? last_check.hashCode() : 0);
      result = result * 37 + (up_time != null ? up_time.hashCode() : 0);
      result = result * 37 + (permissions != null ? permissions.hashCode() : 0);
      result = result * 37 + (cpu_current != null ? cpu_current.hashCode() : 0);
      result = result * 37 + (wifi_current != null ? wifi_current.hashCode() : 0);
      result = result * 37 + (radio_current != null ? radio_current.hashCode() : 0);
      result = result * 37 + app_info_raw.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (api_level != null) builder.append(", api_level=").append(api_level);
    if (last_check != null) builder.append(", last_check=").append(last_check);
    if (up_time != null) builder.append(", up_time=").append(up_time);
    if (permissions != null) builder.append(", permissions=").append(permissions);
    if (cpu_current != null) builder.append(", cpu_current=").append(cpu_current);
    if (wifi_current != null) builder.append(", wifi_current=").append(wifi_current);
    if (radio_current != null) builder.append(", radio_current=").append(radio_current);
    if (!app_info_raw.isEmpty()) builder.append(", app_info_raw=").append(app_info_raw);
    return builder.replace(0, 2, "AppInfoRawResources{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AppInfoRawResources, Builder> {
    public Integer api_level;

    public Long last_check;

    public Long up_time;

    public Permissions permissions;

    public Double cpu_current;

    public Double wifi_current;

    public Double radio_current;

    public List<AppInfoStats> app_info_raw;

    public Builder() {
      app_info_raw = Internal.newMutableList();
    }

    public Builder api_level(Integer api_level) {
      this.api_level = api_level;
      return this;
    }

    public Builder last_check(Long last_check) {
      this.last_check = last_check;
      return this;
    }

    public Builder up_time(Long up_time) {
      this.up_time = up_time;
      return this;
    }

    public Builder permissions(Permissions permissions) {
      this.permissions = permissions;
      return this;
    }

    public Builder cpu_current(Double cpu_current) {
      this.cpu_current = cpu_current;
      return this;
    }

    public Builder wifi_current(Double wifi_current) {
      this.wifi_current = wifi_current;
      return this;
    }

    public Builder radio_current(Double radio_current) {
      this.radio_current = radio_current;
      return this;
    }

    public Builder app_info_raw(List<AppInfoStats> app_info_raw) {
      Internal.checkElementsNotNull(app_info_raw);
      this.app_info_raw = app_info_raw;
      return this;
    }

    @Override
    public AppInfoRawResources build() {
      return new AppInfoRawResources(api_level, last_check, up_time, permissions, cpu_current, wifi_current, radio_current, app_info_raw, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AppInfoRawResources extends ProtoAdapter<AppInfoRawResources> {
    ProtoAdapter_AppInfoRawResources() {
      super(FieldEncoding.LENGTH_DELIMITED, AppInfoRawResources.class);
    }

    @Override
    public int encodedSize(AppInfoRawResources value) {
      return (value.api_level != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.api_level) : 0)
          + (value.last_check != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.last_check) : 0)
          + (value.up_time != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.up_time) : 0)
          + (value.permissions != null ? Permissions.ADAPTER.encodedSizeWithTag(4, value.permissions) : 0)
          + (value.cpu_current != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.cpu_current) : 0)
          + (value.wifi_current != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(6, value.wifi_current) : 0)
          + (value.radio_current != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(7, value.radio_current) : 0)
          + AppInfoStats.ADAPTER.asRepeated().encodedSizeWithTag(8, value.app_info_raw)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AppInfoRawResources value) throws IOException {
      if (value.api_level != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.api_level);
      if (value.last_check != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.last_check);
      if (value.up_time != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.up_time);
      if (value.permissions != null) Permissions.ADAPTER.encodeWithTag(writer, 4, value.permissions);
      if (value.cpu_current != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.cpu_current);
      if (value.wifi_current != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.wifi_current);
      if (value.radio_current != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 7, value.radio_current);
      AppInfoStats.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.app_info_raw);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AppInfoRawResources decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.api_level(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.last_check(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.up_time(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.permissions(Permissions.ADAPTER.decode(reader)); break;
          case 5: builder.cpu_current(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 6: builder.wifi_current(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 7: builder.radio_current(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 8: builder.app_info_raw.add(AppInfoStats.ADAPTER.decode(reader)); break;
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
    public AppInfoRawResources redact(AppInfoRawResources value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
