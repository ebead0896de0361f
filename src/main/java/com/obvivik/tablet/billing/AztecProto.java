/*
 * Defines protobuf-nano message classes that are parsed from a CodedInputByteBufferNano. A
 * SymbolList holds repeated Symbol messages. Each Symbol holds nested Label messages, scalar
 * strings, ints and booleans, and two repeated Tag lists. Each Tag holds strings, including a
 * repeated string list. Every class resets itself through clear() in its constructor, and
 * mergeFrom delegates to readFields, which loops over wire tags until it reads tag 0 or an unknown
 * field it cannot skip. Parsing merges into the current object: nested messages are reused and
 * filled further, repeated fields grow by appending, and scalars take the last value seen.
 */
package com.obvivik.tablet.billing;

import java.io.IOException;

/**
 * Serves only as a namespace for the nested message classes and declares no methods of its own.
 */
public interface AztecProto {
  final class SymbolList extends
      com.google.i18n.phonenumbers.repackaged.com.google.protobuf.nano.MessageNano {
    /**
     * Never null after clear(): it starts as the shared empty Symbol array and is replaced by a
     * larger copy each time entries with tag 10 are read.
     */
    public Symbol [] symbols;

    public SymbolList() {
      // Calling clear() here means a new instance starts with an empty symbols array and an
      // uncomputed cached size.
      clear();
    }

    /**
     * Clears all fields and sets them to their default values.
     */
    public SymbolList clear() {
      symbols = Symbol.emptyArray();
      // -1 marks the serialized size as not yet computed, so MessageNano recomputes it after the
      // fields change.
      cachedSize = -1;
      return this;
    }

    @Override
    public com.google.i18n.phonenumbers.repackaged.com.google.protobuf.nano.MessageNano mergeFrom(
        com.google.i18n.phonenumbers.repackaged.com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws IOException {
      // mergeFrom adds to the current field values rather than resetting them, so call clear()
      // first to parse a fresh message into a reused instance.
      return readFields(input);
    }

    public SymbolList readFields(
        com.google.i18n.phonenumbers.repackaged.com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws IOException {
      while (true) {
        // A protobuf tag packs the field number and wire type as (field << 3) | type; tag 10 is
        // field 1 with wire type 2, a length-delimited embedded message.
        int tag = input.readTag();
        // readTag yields 0 at the end of the buffer or the current nested-message limit, which
        // ends this message.
        if (tag == 0) {
          // done
          return this;
        }

          switch (tag) {
            case 10:
              // Counts this entry and any directly following entries with the same tag, then
              // rewinds, so arrayLength is at least 1; three back-to-back symbols give 3.
              int arrayLength = com.google.i18n.phonenumbers.repackaged.com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 10);
              // Existing entries are kept and new ones appended, so a later run of tag 10 extends
              // the list rather than replacing it: 2 stored plus 3 new give an array of 5.
              int i = this.symbols == null ? 0 : this.symbols.length;
              Symbol[] newArray = new Symbol[i + arrayLength];
              if (i != 0) {
                System.arraycopy(this.symbols, 0, newArray, 0, i);
              }
              // All but the last new entry are followed by a tag already counted as 10, which
              // readTag consumes here; the final entry is read after the loop so the next tag is
              // left for the outer loop to dispatch.
              for (; i < newArray.length - 1; ++i) {
                newArray[i] = new Symbol();
                input.readMessage(newArray[i]);
                input.readTag();
              }
              newArray[i] = new Symbol();
              input.readMessage(newArray[i]);
              // Assigned only after every entry has parsed, so if readMessage throws, symbols
              // still holds the old array.
              this.symbols = newArray;
              break;
            default:
              // Skips a field this class does not know; a false return, which the library gives
              // for an end-group tag, stops parsing and returns the fields read so far.
              if (!com.google.i18n.phonenumbers.repackaged.com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
          }
      }
    }
  }

  final class Symbol extends com.google.i18n.phonenumbers.repackaged.com.google.protobuf.nano.MessageNano {
    /**
     * volatile makes a write from one thread visible to others, which the unlocked first null
     * check in emptyArray relies on.
     */
    private static volatile Symbol[] _emptyArray;

    public static Symbol[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        // Takes the library's shared lazy-init lock; the second null check inside it keeps two
        // racing threads from each creating an array, so every caller gets one shared zero-length
        // instance.
        synchronized (com.google.i18n.phonenumbers.repackaged.com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Symbol[0];
          }
        }
      }
      return _emptyArray;
    }
    /**
     * Nested Label messages stay null until their tag is seen; the parser creates each one on
     * first use and merges repeated occurrences into the same object.
     */
    public Label name;
    public Label description;
    public Label icon;
    public Label url;
    public Label version;
    public Label author;
    public Label license;
    public Label homepage;
    public Label support;
    public Label category;
    public Label tags;
    public Label color;
    public Label thumbnail;
    public Label banner;
    public Label footer;
    public Label header;
    /**
     * Scalar fields default to "", 0 or false, and a later occurrence of the same tag overwrites
     * an earlier one.
     */
    public String slug;
    public int priority;
    public String locale;
    public String summary;
    public String website;
    public String email;
    public String phone;
    public String address;
    public boolean published;
    /**
     * Repeated Tag lists; after clear() each is never null and starts as the shared empty Tag
     * array.
     */
    public Tag [] segments;
    public Tag [] rules;
    public boolean enabled;
    public String comment;
    public boolean featured;
    public boolean archived;

    public Symbol() {
      clear();
    }

    /**
     * Clears all fields and sets them to their default values.
     */
    public Symbol clear() {
      name = null;
      description = null;
      icon = null;
      url = null;
      version = null;
      author = null;
      license = null;
      homepage = null;
      support = null;
      category = null;
      tags = null;
      color = null;
      thumbnail = null;
      banner = null;
      footer = null;
      header = null;
      slug = "";
      priority = 0;
      locale = "";
      summary = "";
      website = "";
      email = "";
      phone = "";
      address = "";
      published = false;
      // The shared empty array is never written into, because readFields always copies into a new,
      // larger array before adding entries.
      segments = Tag.emptyArray();
      rules = Tag.emptyArray();
      enabled = false;
      comment = "";
      featured = false;
      archived = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public com.google.i18n.phonenumbers.repackaged.com.google.protobuf.nano.MessageNano mergeFrom(
        com.google.i18n.phonenumbers.repackaged.com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws IOException {
      return readFields(input);
    }

    public Symbol readFields(
        com.google.i18n.phonenumbers.repackaged.com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;

          case 10:
            // A repeated tag 10 merges into the existing name Label instead of replacing it, so
            // fields set only in the first occurrence survive.
            if (name == null) {
              name = new Label();
            }
            input.readMessage(name);
            break;
          case 18:
            if (description == null) {
              description = new Label();
            }
            input.readMessage(description);
            break;
          case 26:
            if (icon == null) {
              icon = new Label();
            }
            input.readMessage(icon);
            break;
          case 34:
            if (url == null) {
              url = new Label();
            }
            input.readMessage(url);
            break;
          case 42:
            if (version == null) {
              version = new Label();
            }
            input.readMessage(version);
            break;
          case 50:
            if (author == null) {
              author = new Label();
            }
            input.readMessage(author);
            break;
          case 58:
            if (license == null) {
              license = new Label();
            }
            input.readMessage(license);
            break;
          case 66:
            if (homepage == null) {
              homepage = new Label();
            }
            input.readMessage(homepage);
            break;
          case 74:
            // Tag 74 is field 9 as a length-delimited string: (9 << 3) | 2 = 74.
            slug = input.readString();
            break;
          case 80:
            // Tag 80 is field 10 with wire type 0, a varint: (10 << 3) | 0 = 80.
            priority = input.readInt32();
            break;
          case 90:
            locale = input.readString();
            break;
          case 98:
            website = input.readString();
            break;
          case 106:
            email = input.readString();
            break;
          case 122:
            phone = input.readString();
            break;
          case 130:
            address = input.readString();
            break;
          case 138:
            summary = input.readString();
            break;
          case 144:
            // Tag 144 is field 18 with wire type 0, read as a boolean.
            published = input.readBool();
            break;
          case 154:
            // Uses the same count-then-append scheme as SymbolList.symbols for field 19; rules
            // below uses tag 162, field 20, with its own counters so the two cases do not share
            // locals.
            int arrayLength = com.google.i18n.phonenumbers.repackaged.com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 154);
            int i = segments == null ? 0 : segments.length;
            Tag[] newArray = new Tag[i + arrayLength];
            if (i != 0) {
              System.arraycopy(segments, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = new Tag();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new Tag();
            input.readMessage(newArray[i]);
            segments = newArray;
            break;
          case 162:
            int arrayLength2 = com.google.i18n.phonenumbers.repackaged.com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 162);
            int i2 = rules == null ? 0 : rules.length;
            Tag[] newArray2 = new Tag[i2 + arrayLength2];
            if (i2 != 0) {
              System.arraycopy(rules, 0, newArray2, 0, i2);
            }
            for (; i2 < newArray2.length - 1; ++i2) {
              newArray2[i2] = new Tag();
              input.readMessage(newArray2[i2]);
              input.readTag();
            }
            newArray2[i2] = new Tag();
            input.readMessage(newArray2[i2]);
            rules = newArray2;
            break;
          case 170:
            if (support == null) {
              support = new Label();
            }
            input.readMessage(support);
            break;
          case 176:
            enabled = input.readBool();
            break;
          case 186:
            comment = input.readString();
            break;
          case 194:
            if (header == null) {
              header = new Label();
            }
            input.readMessage(header);
            break;
          case 202:
            if (category == null) {
              category = new Label();
            }
            input.readMessage(category);
            break;
          case 208:
            featured = input.readBool();
            break;
          case 218:
            if (tags == null) {
              tags = new Label();
            }
            input.readMessage(tags);
            break;
          case 226:
            if (color == null) {
              color = new Label();
            }
            input.readMessage(color);
            break;
          case 234:
            if (thumbnail == null) {
              thumbnail = new Label();
            }
            input.readMessage(thumbnail);
            break;
          case 242:
            if (banner == null) {
              banner = new Label();
            }
            input.readMessage(banner);
            break;
          case 250:
            if (footer == null) {
              footer = new Label();
            }
            input.readMessage(footer);
            break;
          // Tag 256 is field 32 as a varint: (32 << 3) | 0 = 256; tag values of 128 or more, from
          // field 16 on, take two varint bytes on the wire.
          case 256:
            archived = input.readBool();
            break;
          default:
            if (!com.google.i18n.phonenumbers.repackaged.com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  /**
   * Holds three strings read from fields 2, 3 and 6 (tags 18, 26 and 50); any other field number
   * is skipped by parseUnknownField.
   */
  final class Label extends com.google.i18n.phonenumbers.repackaged.com.google.protobuf.nano.MessageNano {

    public String key;
    public String value;
    public String note;

    public Label() {
      clear();
    }

    /**
     * Clears all fields and sets them to their default values.
     */
    public Label clear() {
      key = "";
      value = "";
      note = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public com.google.i18n.phonenumbers.repackaged.com.google.protobuf.nano.MessageNano mergeFrom(
        com.google.i18n.phonenumbers.repackaged.com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws IOException {
      return readFields(input);
    }

    public Label readFields(
        com.google.i18n.phonenumbers.repackaged.com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;

          case 18:
            key = input.readString();
            break;
          case 26:
            value = input.readString();
            break;
          case 50:
            note = input.readString();
            break;
          default:
            if (!com.google.i18n.phonenumbers.repackaged.com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  final class Tag extends com.google.i18n.phonenumbers.repackaged.com.google.protobuf.nano.MessageNano {
    private static volatile Tag[] _emptyArray;

    public static Tag[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.i18n.phonenumbers.repackaged.com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Tag[0];
          }
        }
      }
      return _emptyArray;
    }

    public String type;
    public String name;
    public String [] values;
    public String format;
    public boolean required;
    public String pattern;

    public Tag() {
      clear();
    }

    /**
     * Clears all fields and sets them to their default values.
     */
    public Tag clear() {
      // values starts as the library's shared empty string array, which readFields replaces with a
      // new array rather than writing into.
      name = "";
      type = "";
      values = com.google.i18n.phonenumbers.repackaged.com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
      format = "";
      required = false;
      pattern = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public com.google.i18n.phonenumbers.repackaged.com.google.protobuf.nano.MessageNano mergeFrom(
        com.google.i18n.phonenumbers.repackaged.com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws IOException {
      return readFields(input);
    }

    public Tag readFields(com.google.i18n.phonenumbers.repackaged.com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10:
            name = input.readString();
            break;
          case 18:
            type = input.readString();
            break;
          case 26:
            // Repeated strings use the same count-then-append scheme as the message lists, but
            // each entry is read directly as a string with no nested message; 1 stored value plus
            // 2 new gives an array of 3.
            int arrayLength = com.google.i18n.phonenumbers.repackaged.com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            int i = values == null ? 0 : values.length;
            String[] newArray = new String[i + arrayLength];
            if (i != 0) {
              System.arraycopy(values, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = input.readString();
              input.readTag();
            }
            newArray[i] = input.readString();
            values = newArray;
            break;
          case 34:
            format = input.readString();
            break;
          case 42:
            pattern = input.readString();
            break;
          // Tag 48 is field 6 with wire type 0, read as a boolean.
          case 48:
            required = input.readBool();
            break;

          default:
            if (!com.google.i18n.phonenumbers.repackaged.com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }
}
