/*
 * Wire message: one app's used resources: its package, the package that installed it, its storage
 * (before or from Android 8), network traffic and battery figures.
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

public final class AppInfoStats extends Message<AppInfoStats, AppInfoStats.Builder> {
  public static final ProtoAdapter<AppInfoStats> ADAPTER = new ProtoAdapter_AppInfoStats();

  private static final long serialVersionUID = 0L;

  @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  public final String package_name;

  @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  public final String source_package;

  @WireField(tag = 3, adapter = "com.avast.analytics.proto.blob.appinfo.StorageInfo#ADAPTER")
  public final StorageInfo storage_stats;

  @WireField(tag = 4, adapter = "com.avast.analytics.proto.blob.appinfo.StorageInfoV26#ADAPTER")
  public final StorageInfoV26 storage_stats_v26;

  @WireField(tag = 5, adapter = "com.avast.analytics.proto.blob.appinfo.NetworkInfo#ADAPTER")
  public final NetworkInfo network_stats;

  @WireField(tag = 6, adapter = "com.avast.analytics.proto.blob.appinfo.BatteryInfo#ADAPTER")
  public final BatteryInfo battery_stats;

  public AppInfoStats(String package_name, String source_package, StorageInfo storage_stats, StorageInfoV26 storage_stats_v26, NetworkInfo network_stats, BatteryInfo battery_stats, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.package_name = package_name;
    this.source_package = source_package;
    this.storage_stats = storage_stats;
    this.storage_stats_v26 = storage_stats_v26;
    this.network_stats = network_stats;
    this.battery_stats = battery_stats;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.package_name = package_name;
    builder.source_package = source_package;
    builder.storage_stats = storage_stats;
    builder.storage_stats_v26 = storage_stats_v26;
    builder.network_stats = network_stats;
    builder.battery_stats = battery_stats;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AppInfoStats)) return false;
    AppInfoStats o = (AppInfoStats) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(package_name, o.package_name)
        && Internal.equals(source_package, o.source_package)
        && Internal.equals(storage_stats, o.storage_stats)
        && Internal.equals(storage_stats_v26, o.storage_stats_v26)
        && Internal.equals(network_stats, o.network_stats)
        && Internal.equals(battery_stats, o.battery_stats);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (package_name != null ? package_name.hashCode() : 0);
      result = result * 37 + (source_package != null ? source_package.hashCode() : 0);
      result = result * 37 + (storage_stats != null ? storage_stats.hashCode() : 0);
      result = result * 37 + (storage_stats_v26 != null ? storage_stats_v26.hashCode() : 0);
      result = result * 37 + (network_stats != null ? network_stats.hashCode() : 0);
      result = result * 37 + (battery_stats != null ? battery_stats.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (package_name != null) builder.append(", package_name=").append(package_name);
    if (source_package != null) builder.append(", source_package=").append(source_package);
    if (storage_stats != null) builder.append(", storage_stats=").append(storage_stats);
    if (storage_stats_v26 != null) builder.append(", storage_stats_v26=").append(storage_stats_v26);
    if (network_stats != null) builder.append(", network_stats=").append(network_stats);
    if (battery_stats != null) builder.append(", battery_stats=").append(battery_stats);
    return builder.replace(0, 2, "AppInfoStats{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AppInfoStats, Builder> {
    public String package_name;

    public String source_package;

    public StorageInfo storage_stats;

    public StorageInfoV26 storage_stats_v26;

    public NetworkInfo network_stats;

    public BatteryInfo battery_stats;

    public Builder() {
    }

    public Builder package_name(String package_name) {
      this.package_name = package_name;
      return this;
    }

    public Builder source_package(String source_package) {
      this.source_package = source_package;
      return this;
    }

    public Builder storage_stats(StorageInfo storage_stats) {
      this.storage_stats = storage_stats;
      return this;
    }

    public Builder storage_stats_v26(StorageInfoV26 storage_stats_v26) {
      this.storage_stats_v26 = storage_stats_v26;
      return this;
    }

    public Builder network_stats(NetworkInfo network_stats) {
      this.network_stats = network_stats;
      return this;
    }

    public Builder battery_stats(BatteryInfo battery_stats) {
      this.battery_stats = battery_stats;
      return this;
    }

    @Override
    public AppInfoStats build() {
      return new AppInfoStats(package_name, source_package, storage_stats, storage_stats_v26, network_stats, battery_stats, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AppInfoStats extends ProtoAdapter<AppInfoStats> {
    ProtoAdapter_AppInfoStats() {
      super(FieldEncoding.LENGTH_DELIMITED, AppInfoStats.class);
    }

    @Override
    public int encodedSize(AppInfoStats value) {
      return (value.package_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.package_name) : 0)
          + (value.source_package != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.source_package) : 0)
          + (value.storage_stats != null ? StorageInfo.ADAPTER.encodedSizeWithTag(3, value.storage_stats) : 0)
          + (value.storage_stats_v26 != null ? StorageInfoV26.ADAPTER.encodedSizeWithTag(4, value.storage_stats_v26) : 0)
          + (value.network_stats != null ? NetworkInfo.ADAPTER.encodedSizeWithTag(5, value.network_stats) : 0)
          + (value.battery_stats != null ? BatteryInfo.ADAPTER.encodedSizeWithTag(6, value.battery_stats) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AppInfoStats value) throws IOException {
      if (value.package_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.package_name);
      if (value.source_package != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source_package);
      if (value.storage_stats != null) StorageInfo.ADAPTER.encodeWithTag(writer, 3, value.storage_stats);
      if (value.storage_stats_v26 != null) StorageInfoV26.ADAPTER.encodeWithTag(writer, 4, value.storage_stats_v26);
      if (value.network_stats != null) NetworkInfo.ADAPTER.encodeWithTag(writer, 5, value.network_stats);
      if (value.battery_stats != null) BatteryInfo.ADAPTER.encodeWithTag(writer, 6, value.battery_stats);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AppInfoStats decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.package_name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.source_package(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.storage_stats(StorageInfo.ADAPTER.decode(reader)); break;
          case 4: builder.storage_stats_v26(StorageInfoV26.ADAPTER.decode(reader)); break;
          case 5: builder.network_stats(NetworkInfo.ADAPTER.decode(reader)); break;
          case 6: builder.battery_stats(BatteryInfo.ADAPTER.decode(reader)); break;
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
    public AppInfoStats redact(AppInfoStats value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
