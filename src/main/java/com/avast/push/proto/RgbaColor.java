/*
 * Immutable Wire protobuf message holding four optional int32 colour channels, each absent when
 * null. The nested adapter writes only the non-null channels under tags 1 to 4. It also decodes
 * bytes through the Builder and keeps unrecognised fields, so they survive a decode and re-encode
 * round trip. newBuilder copies an instance back into a Builder for edits, and redact uses that
 * path to strip the unknown fields.
 */
package com.avast.push.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class RgbaColor extends Message<RgbaColor, RgbaColor.Builder> {
  /**
   * Every constructor passes this adapter to Message, so all serialization of any instance goes
   * through it.
   */
  public static final ProtoAdapter<RgbaColor> ADAPTER = new ProtoAdapter_RgbaColor();

  private static final long serialVersionUID = 0L;

  /**
   * None of the code here applies these defaults: an unset channel stays null, is skipped when
   * encoding, and does not equal a channel holding 0.
   */
  public static final Integer DEFAULT_RED = 0;

  public static final Integer DEFAULT_GREEN = 0;

  public static final Integer DEFAULT_BLUE = 0;

  public static final Integer DEFAULT_ALPHA = 0;

  /**
   * Tags 1 to 4 must stay in step with the cases in encode, encodedSize and decode.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer red;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer green;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer blue;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer alpha;

  public RgbaColor(Integer red, Integer green, Integer blue, Integer alpha) {
    this(red, green, blue, alpha, ByteString.EMPTY);
  }

  public RgbaColor(Integer red, Integer green, Integer blue, Integer alpha, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.red = red;
    this.green = green;
    this.blue = blue;
    this.alpha = alpha;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.red = red;
    builder.green = green;
    builder.blue = blue;
    builder.alpha = alpha;
    // Carrying the unknown fields over means a rebuilt copy still re-emits them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RgbaColor)) return false;
    RgbaColor o = (RgbaColor) other;
    // Unknown fields count toward equality, so two colours with the same channels but different
    // carried-over bytes are unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(red, o.red)
        && Internal.equals(green, o.green)
        && Internal.equals(blue, o.blue)
        && Internal.equals(alpha, o.alpha);
  }

  @Override
  public int hashCode() {
    // The hash is cached in Message's field, where 0 means not yet computed; a colour whose hash
    // is truly 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (red != null ? red.hashCode() : 0);
      result = result * 37 + (green != null ? green.hashCode() : 0);
      result = result * 37 + (blue != null ? blue.hashCode() : 0);
      result = result * 37 + (alpha != null ? alpha.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (red != null) builder.append(", red=").append(red);
    if (green != null) builder.append(", green=").append(green);
    if (blue != null) builder.append(", blue=").append(blue);
    if (alpha != null) builder.append(", alpha=").append(alpha);
    // The first two characters are the leading ", " and are swapped for the prefix. For example,
    // red=255 and alpha=128 give "RgbaColor{red=255, alpha=128}", and all-null channels give
    // "RgbaColor{}".
    return builder.replace(0, 2, "RgbaColor{").append('}').toString();
  }

  private static final class ProtoAdapter_RgbaColor extends ProtoAdapter<RgbaColor> {
    ProtoAdapter_RgbaColor() {
      super(FieldEncoding.LENGTH_DELIMITED, RgbaColor.class);
    }

    @Override
    public int encodedSize(RgbaColor value) {
      // Uses the same null checks as encode, so the computed size matches the bytes actually
      // written.
      return (value.red != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.red) : 0)
          + (value.green != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.green) : 0)
          + (value.blue != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.blue) : 0)
          + (value.alpha != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.alpha) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RgbaColor value) throws IOException {
      if (value.red != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.red);
      if (value.green != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.green);
      if (value.blue != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.blue);
      if (value.alpha != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.alpha);
      // Unknown fields are written after the known tags, as the raw bytes gathered during decode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RgbaColor decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the message. If a tag repeats, the later setter call
      // overwrites the earlier one, so the last value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.red(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.green(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.blue(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.alpha(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // The value is read in its own wire encoding, so addUnknownField can store it for
            // re-encoding.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the nested message opened with the token from beginMessage.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public RgbaColor redact(RgbaColor value) {
      // Only unknown fields are cleared; the four channel values are kept unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<RgbaColor, Builder> {
    public Integer red;

    public Integer green;

    public Integer blue;

    public Integer alpha;

    public Builder() {
    }

    public Builder red(Integer red) {
      this.red = red;
      return this;
    }

    public Builder green(Integer green) {
      this.green = green;
      return this;
    }

    public Builder blue(Integer blue) {
      this.blue = blue;
      return this;
    }

    public Builder alpha(Integer alpha) {
      this.alpha = alpha;
      return this;
    }

    @Override
    public RgbaColor build() {
      return new RgbaColor(red, green, blue, alpha, buildUnknownFields());
    }
  }
}
