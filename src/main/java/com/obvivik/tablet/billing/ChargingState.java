/*
 * The charging screen's telemetry message (Wire): the battery percentage (tag 1) and how long
 * charging has been on, in ms (tag 2). Each charging event sets the field it reports and zero in
 * the other.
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

public final class ChargingState extends Message<ChargingState, ChargingState.Builder> {
  public static final ProtoAdapter<ChargingState> ADAPTER = new ProtoAdapter_ChargingState();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer battery_percentage;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long enabled_duration;

  public ChargingState(Integer battery_percentage, Long enabled_duration) {
    this(battery_percentage, enabled_duration, ByteString.EMPTY);
  }

  public ChargingState(Integer battery_percentage, Long enabled_duration, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.battery_percentage = battery_percentage;
    this.enabled_duration = enabled_duration;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.battery_percentage = battery_percentage;
    builder.enabled_duration = enabled_duration;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ChargingState)) return false;
    ChargingState o = (ChargingState) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(battery_percentage, o.battery_percentage)
        && Internal.equals(enabled_duration, o.enabled_duration);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (battery_percentage != null ? battery_percentage.hashCode() : 0);
      result = result * 37 + (enabled_duration != null ? enabled_duration.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (battery_percentage != null) builder.append(", battery_percentage=").append(battery_percentage);
    if (enabled_duration != null) builder.append(", enabled_duration=").append(enabled_duration);
    return builder.replace(0, 2, "ChargingState{").append('}').toString();
  }

  private static final class ProtoAdapter_ChargingState extends ProtoAdapter<ChargingState> {
    ProtoAdapter_ChargingState() {
      super(FieldEncoding.LENGTH_DELIMITED, ChargingState.class);
    }

    @Override
    public int encodedSize(ChargingState value) {
      return (value.battery_percentage != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.battery_percentage) : 0)
          + (value.enabled_duration != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.enabled_duration) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ChargingState value) throws IOException {
      if (value.battery_percentage != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.battery_percentage);
      if (value.enabled_duration != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.enabled_duration);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ChargingState decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.battery_percentage(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.enabled_duration(ProtoAdapter.INT64.decode(reader)); break;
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
    public ChargingState redact(ChargingState value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ChargingState, Builder> {
    public Integer battery_percentage;

    public Long enabled_duration;

    public Builder() {
    }

    public Builder battery_percentage(Integer battery_percentage) {
      this.battery_percentage = battery_percentage;
      return this;
    }

    public Builder enabled_duration(Long enabled_duration) {
      this.enabled_duration = enabled_duration;
      return this;
    }

    @Override
    public ChargingState build() {
      return new ChargingState(battery_percentage, enabled_duration, buildUnknownFields());
    }
  }
}
