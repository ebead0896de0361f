/*
 * Defines a Wire protocol-buffer message recording one client operation: an AldOperation kind, a
 * success flag, an error code and text, several identifier strings, and three repeated lists, one
 * of which holds nested MappedLicense messages. Instances have final fields and are assembled
 * through builders with public fields, either by callers or by the adapters' decode loops, which
 * fill a builder tag by tag and call build() when input ends. Each adapter's encode and
 * encodedSize walk the same fields in tag order and then append the preserved unknown-field bytes,
 * so the two must stay in step. toBuilder turns a message back into a builder, and both newBuilder
 * and redact rely on it.
 */
package com.obvivik.tablet.billing;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * Extends Wire's Message, whose base state holds the unknown-field bytes and the cached hash read
 * by hashCode below.
 */
public final class ClientAldInfo extends Message<ClientAldInfo, ClientAldInfo.ClientAldInfoBuilder> {
   /**
    * Every instance passes this adapter to its superclass, so encoding, decoding and redacting any
    * ClientAldInfo go through ClientAldInfoAdapter.
    */
   public static final ProtoAdapter<ClientAldInfo> ADAPTER = new ClientAldInfoAdapter();

   /**
    * Decoding leaves an absent tag 2 or tag 4 as null rather than filling in these values, and no
    * method in this class substitutes them.
    */
   public static final   AldOperation               DEFAULT_OPERATION                         = AldOperation
         .UNKNOWN_ALD_OPERATION;
   public static final   Boolean                    DEFAULT_SUCCESS                           = Boolean.valueOf(false);
   private static final  long                       serialVersionUID                          = 0L;

   /**
    * The tag numbers in these annotations must match the literal tags in the adapter's
    * encodedSize, encode and decode; changing a tag in one place alone would make messages written
    * and read here disagree.
    */
   @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
   public final          String                     token;
   /**
    * Only recognised enum numbers end up in this field; decode keeps any other number for tag 2
    * among the unknown fields, so this stays null in that case.
    */
   @WireField(adapter = "com.avast.analytics.proto.blob.alpha.client.ClientAldInfo$AldOperation#ADAPTER", tag = 2)
   public final          AldOperation               operation;
   @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
   public final          String                     midex;
   @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 4)
   public final          Boolean                    success;
   @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
   public final          String                     error_code;
   @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 6)
   public final          String                     error_msg;
   @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 7)
   public final          String                     family;
   @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 8)
   public final          String                     used_wallet_key;
   @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 9)
   public final          String                     used_container_id;
   @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 10)
   public final          String                     accept_trial_product_variant_id;
   /**
    * Tags 11 to 13 are repeated: every element is written as its own tagged entry, and decode
    * appends one element each time the tag appears.
    */
   @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED, tag = 11)
   public final          List<String>               uselegacy_legacy_ids;
   /**
    * Elements are whole nested messages encoded and decoded through MappedLicense.ADAPTER, and
    * they are the only field that redact processes element by element.
    */
   @WireField(adapter = "com.avast.analytics.proto.blob.alpha.client.ClientAldInfo$MappedLicense#ADAPTER", label = WireField.Label.REPEATED, tag = 12)
   public final          List<MappedLicense>        response_licenses;
   @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED, tag = 13)
   public final          List<String>               availabletrials_product_variant_id;

   /**
    * Arguments are positional and build() passes them in exactly this order; with ten nearby
    * String parameters, reordering either side would silently swap field values without any
    * compile error.
    */
   public ClientAldInfo(String token, AldOperation operation, String midex, Boolean success, String errorCode, String errorMsg, String family, String usedWalletKey, String usedContainerId, String acceptTrialProductVariantId, List<String> uselegacyLegacyIds, List<MappedLicense> responseLicenses, List<String> availabletrialsProductVariantId, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.token = token;
      this.operation = operation;
      this.midex = midex;
      this.success = success;
      this.error_code = errorCode;
      this.error_msg = errorMsg;
      this.family = family;
      this.used_wallet_key = usedWalletKey;
      this.used_container_id = usedContainerId;
      this.accept_trial_product_variant_id = acceptTrialProductVariantId;
      // Unlike the scalar fields, which are stored as given, the three lists go through
      // Internal.immutableCopyOf with their field name, and toBuilder turns them back into mutable
      // lists with Internal.copyOf.
      this.uselegacy_legacy_ids = Internal.immutableCopyOf("uselegacy_legacy_ids", uselegacyLegacyIds);
      this.response_licenses = Internal.immutableCopyOf("response_licenses", responseLicenses);
      this.availabletrials_product_variant_id = Internal.immutableCopyOf("availabletrials_product_variant_id", availabletrialsProductVariantId);
   }

   /**
    * Returns the same typed builder as toBuilder, so a caller holding only a Message can still
    * edit and rebuild a copy.
    */
   @Override
   public Message.Builder newBuilder() {
      return this.toBuilder();
   }

   @Override
   public boolean equals(Object obj) {
      // Identity short-cut; it also makes a message equal to itself without comparing any fields.
      if (obj == this) {
         return true;
      }
      // instanceof is false for null, so equals(null) returns false here rather than throwing.
      if (!(obj instanceof ClientAldInfo)) {
         return false;
      }
      ClientAldInfo clientAldInfo = (ClientAldInfo) obj;
      // Each double negation reduces to a plain conjunction, so evaluation stops at the first
      // field that differs; unknown fields take part, meaning two messages with the same known
      // fields but different preserved bytes are not equal.
      return !(!Internal.equals(unknownFields(), clientAldInfo.unknownFields())) && !(!Internal.equals(this.token, clientAldInfo.token)) && !(!Internal.equals(this.operation, clientAldInfo.operation)) && !(!Internal.equals(this.midex, clientAldInfo.midex)) && !(!Internal.equals(this.success, clientAldInfo.success)) && !(!Internal.equals(this.error_code, clientAldInfo.error_code)) && !(!Internal.equals(this.error_msg, clientAldInfo.error_msg)) && !(!Internal.equals(this.family, clientAldInfo.family)) && !(!Internal.equals(this.used_wallet_key, clientAldInfo.used_wallet_key)) && !(!Internal.equals(this.used_container_id, clientAldInfo.used_container_id)) && !(!Internal.equals(this.accept_trial_product_variant_id, clientAldInfo.accept_trial_product_variant_id)) && !(!Internal.equals(this.uselegacy_legacy_ids, clientAldInfo.uselegacy_legacy_ids)) && !(!Internal.equals(this.response_licenses, clientAldInfo.response_licenses)) && !(!Internal.equals(this.availabletrials_product_variant_id, clientAldInfo.availabletrials_product_variant_id));
   }

   @Override
   public int hashCode() {
      // Reads the hash cached on the inherited field; 0 means not yet computed, so a message whose
      // hash really is 0 is recomputed on every call, which is still correct, only slower.
      int i = this.hashCode;
      if (i != 0) {
         return i;
      }
      // Classic multiply-by-37 chain, starting from the unknown-field hash and folding in every
      // field in tag order; int overflow wraps silently. Null scalar fields add 0 but null lists
      // add 1, so, for example, a null token and a null list shift the result by different
      // amounts. The field order must match equals so that equal messages hash alike.
      int hashCode = ((((((((((((unknownFields().hashCode() * 37
            + (this.token != null ? this.token.hashCode() : 0)) * 37
            + (this.operation != null ? this.operation.hashCode() : 0)) * 37
            + (this.midex != null ? this.midex.hashCode() : 0)) * 37
            + (this.success != null ? this.success.hashCode() : 0)) * 37
            + (this.error_code != null ? this.error_code.hashCode() : 0)) * 37
            + (this.error_msg != null ? this.error_msg.hashCode() : 0)) * 37
            + (this.family != null ? this.family.hashCode() : 0)) * 37
            + (this.used_wallet_key != null ? this.used_wallet_key.hashCode() : 0)) * 37
            + (this.used_container_id != null ? this.used_container_id.hashCode() : 0)) * 37
            + (this.accept_trial_product_variant_id != null ? this.accept_trial_product_variant_id.hashCode() : 0)) * 37
            + (this.uselegacy_legacy_ids != null ? this.uselegacy_legacy_ids.hashCode() : 1)) * 37
            + (this.response_licenses != null ? this.response_licenses.hashCode() : 1)) * 37
            + (this.availabletrials_product_variant_id != null ? this.availabletrials_product_variant_id.hashCode() : 1);
      // The cache is written only after the full value is computed; the fields are final, so it
      // never needs clearing.
      this.hashCode = hashCode;
      return hashCode;
   }

   @Override
   public String toString() {
      // Each present field adds a ", name=value" piece, so the first piece always starts with a
      // two-character separator.
      StringBuilder sb = new StringBuilder();
      if (this.token != null) {
         sb.append(", token=");
         sb.append(this.token);
      }
      if (this.operation != null) {
         sb.append(", operation=");
         sb.append(this.operation);
      }
      if (this.midex != null) {
         sb.append(", midex=");
         sb.append(this.midex);
      }
      if (this.success != null) {
         sb.append(", success=");
         sb.append(this.success);
      }
      if (this.error_code != null) {
         sb.append(", error_code=");
         sb.append(this.error_code);
      }
      if (this.error_msg != null) {
         sb.append(", error_msg=");
         sb.append(this.error_msg);
      }
      if (this.family != null) {
         sb.append(", family=");
         sb.append(this.family);
      }
      if (this.used_wallet_key != null) {
         sb.append(", used_wallet_key=");
         sb.append(this.used_wallet_key);
      }
      if (this.used_container_id != null) {
         sb.append(", used_container_id=");
         sb.append(this.used_container_id);
      }
      if (this.accept_trial_product_variant_id != null) {
         sb.append(", accept_trial_product_variant_id=");
         sb.append(this.accept_trial_product_variant_id);
      }
      if (this.uselegacy_legacy_ids != null) {
         sb.append(", uselegacy_legacy_ids=");
         sb.append(this.uselegacy_legacy_ids);
      }
      if (this.response_licenses != null) {
         sb.append(", response_licenses=");
         sb.append(this.response_licenses);
      }
      if (this.availabletrials_product_variant_id != null) {
         sb.append(", availabletrials_product_variant_id=");
         sb.append(this.availabletrials_product_variant_id);
      }
      // Swaps the first ", " for the class name and brace, for example ", token=t" becomes
      // "ClientAldInfo{token=t}"; if nothing was appended, StringBuilder.replace clamps the end to
      // the empty length and the result is just "ClientAldInfo{}".
      return sb.replace(0, 2, "ClientAldInfo{").append('}').toString();
   }

   /**
    * Copies every field, list and unknown byte into a fresh builder, so editing the builder and
    * calling build() yields a new message and leaves this one unchanged.
    */
   public ClientAldInfoBuilder toBuilder() {
      ClientAldInfoBuilder clientAldInfoBuilder = new ClientAldInfoBuilder();
      clientAldInfoBuilder.token = this.token;
      clientAldInfoBuilder.operation = this.operation;
      clientAldInfoBuilder.midex = this.midex;
      clientAldInfoBuilder.success = this.success;
      clientAldInfoBuilder.error_code = this.error_code;
      clientAldInfoBuilder.error_msg = this.error_msg;
      clientAldInfoBuilder.family = this.family;
      clientAldInfoBuilder.used_wallet_key = this.used_wallet_key;
      clientAldInfoBuilder.used_container_id = this.used_container_id;
      clientAldInfoBuilder.accept_trial_product_variant_id = this.accept_trial_product_variant_id;
      // The lists are passed through Internal.copyOf with their field name, giving the builder
      // lists it can add to, as decode and callers do.
      clientAldInfoBuilder.uselegacy_legacy_ids = Internal.copyOf("uselegacy_legacy_ids", this.uselegacy_legacy_ids);
      clientAldInfoBuilder.response_licenses = Internal.copyOf("response_licenses", this.response_licenses);
      clientAldInfoBuilder.availabletrials_product_variant_id = Internal.copyOf("availabletrials_product_variant_id", this.availabletrials_product_variant_id);
      // Carries the preserved unknown bytes over, so a message rebuilt from this builder
      // re-encodes fields this class does not know about.
      clientAldInfoBuilder.addUnknownFields(unknownFields());
      return clientAldInfoBuilder;
   }

   /**
    * Mutable counterpart of ClientAldInfo: scalar fields start as null and mean absent, while the
    * lists start empty and have no setters, so callers and decode add to them directly.
    */
   public static final class ClientAldInfoBuilder extends Message.Builder<ClientAldInfo, ClientAldInfoBuilder> {
      public String            token;
      public AldOperation      operation;
      public String            midex;
      public Boolean           success;
      public String            error_code;
      public String            error_msg;
      public String            family;
      public String            used_wallet_key;
      public String            used_container_id;
      public String            accept_trial_product_variant_id;
      /**
       * Starting with empty lists rather than null lets decode call add() on the first repeated
       * element without any null check.
       */
      public List<String>      uselegacy_legacy_ids              = Internal.newMutableList();
      public List<MappedLicense> response_licenses                 = Internal.newMutableList();
      public List<String>      availabletrials_product_variant_id = Internal.newMutableList();

      /**
       * Each setter stores its argument unchanged, including null, and returns the builder for
       * chaining; decode uses these setters, so for a tag that repeats, the last value read wins.
       */
      public ClientAldInfoBuilder setToken(String token) {
         this.token = token;
         return this;
      }

      public ClientAldInfoBuilder setOperation(AldOperation operation) {
         this.operation = operation;
         return this;
      }

      public ClientAldInfoBuilder setMidex(String midex) {
         this.midex = midex;
         return this;
      }

      /**
       * Boxed Boolean keeps three states: null leaves tag 4 out of the output entirely, while
       * false is still written.
       */
      public ClientAldInfoBuilder setSuccess(Boolean success) {
         this.success = success;
         return this;
      }

      public ClientAldInfoBuilder setErrorCode(String errorCode) {
         this.error_code = errorCode;
         return this;
      }

      public ClientAldInfoBuilder setErrorMsg(String errorMsg) {
         this.error_msg = errorMsg;
         return this;
      }

      public ClientAldInfoBuilder setFamily(String family) {
         this.family = family;
         return this;
      }

      public ClientAldInfoBuilder setUsedWalletKey(String usedWalletKey) {
         this.used_wallet_key = usedWalletKey;
         return this;
      }

      public ClientAldInfoBuilder setUsedContainerId(String usedContainerId) {
         this.used_container_id = usedContainerId;
         return this;
      }

      public ClientAldInfoBuilder setAcceptTrialProductVariantId(String acceptTrialProductVariantId) {
         this.accept_trial_product_variant_id = acceptTrialProductVariantId;
         return this;
      }

      /**
       * Hands the builder's lists and its collected unknown bytes to the constructor; the argument
       * order must match the constructor's parameter list.
       */
      @Override
      public ClientAldInfo build() {
         return new ClientAldInfo(this.token, this.operation, this.midex, this.success, this.error_code, this.error_msg, this.family, this.used_wallet_key, this.used_container_id, this.accept_trial_product_variant_id, this.uselegacy_legacy_ids, this.response_licenses, this.availabletrials_product_variant_id, buildUnknownFields());
      }
   }

   /**
    * Wire codec for ClientAldInfo; encodedSize and encode must describe byte for byte the same
    * output, since a nested or framed message is prefixed with the size before its bytes are
    * written.
    */
   private static final class ClientAldInfoAdapter extends ProtoAdapter<ClientAldInfo> {
      ClientAldInfoAdapter() {
         // LENGTH_DELIMITED declares how this message is framed when it appears as a field inside
         // another message.
         super(FieldEncoding.LENGTH_DELIMITED, ClientAldInfo.class);
      }

      /**
       * Adds the tagged size of each non-null scalar, each repeated list's entries and the raw
       * unknown bytes; a null scalar contributes 0, mirroring encode, which skips it.
       */
      @Override
      public int encodedSize(ClientAldInfo clientAldInfo) {
         return (clientAldInfo.token != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, clientAldInfo.token) : 0) + (clientAldInfo.operation != null ? AldOperation.ADAPTER.encodedSizeWithTag(2, clientAldInfo.operation) : 0) + (clientAldInfo.midex != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, clientAldInfo.midex) : 0) + (clientAldInfo.success != null ? ProtoAdapter.BOOL.encodedSizeWithTag(4, clientAldInfo.success) : 0) + (clientAldInfo.error_code != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, clientAldInfo.error_code) : 0) + (clientAldInfo.error_msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, clientAldInfo.error_msg) : 0) + (clientAldInfo.family != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, clientAldInfo.family) : 0) + (clientAldInfo.used_wallet_key != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, clientAldInfo.used_wallet_key) : 0) + (clientAldInfo.used_container_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(9, clientAldInfo.used_container_id) : 0) + (clientAldInfo.accept_trial_product_variant_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(10, clientAldInfo.accept_trial_product_variant_id) : 0) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(11, clientAldInfo.uselegacy_legacy_ids) + MappedLicense.ADAPTER.asRepeated().encodedSizeWithTag(12, clientAldInfo.response_licenses) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(13, clientAldInfo.availabletrials_product_variant_id) + clientAldInfo.unknownFields().size();
      }

      /**
       * Writes fields in ascending tag order, skipping nulls, so a message with only token set
       * emits just tag 1 followed by whatever unknown bytes it carries.
       */
      @Override
      public void encode(ProtoWriter protoWriter, ClientAldInfo clientAldInfo) throws IOException {
         if (clientAldInfo.token != null) {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, clientAldInfo.token);
         }
         if (clientAldInfo.operation != null) {
            AldOperation.ADAPTER.encodeWithTag(protoWriter, 2, clientAldInfo.operation);
         }
         if (clientAldInfo.midex != null) {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, clientAldInfo.midex);
         }
         if (clientAldInfo.success != null) {
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 4, clientAldInfo.success);
         }
         if (clientAldInfo.error_code != null) {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 5, clientAldInfo.error_code);
         }
         if (clientAldInfo.error_msg != null) {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 6, clientAldInfo.error_msg);
         }
         if (clientAldInfo.family != null) {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 7, clientAldInfo.family);
         }
         if (clientAldInfo.used_wallet_key != null) {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 8, clientAldInfo.used_wallet_key);
         }
         if (clientAldInfo.used_container_id != null) {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 9, clientAldInfo.used_container_id);
         }
         if (clientAldInfo.accept_trial_product_variant_id != null) {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 10, clientAldInfo.accept_trial_product_variant_id);
         }
         // Unlike encodedSize, which sizes the lists without a null test, encode guards them; the
         // constructor's immutableCopyOf calls are what keep the two in agreement in practice.
         if (clientAldInfo.uselegacy_legacy_ids != null) {
            ProtoAdapter.STRING.asRepeated().encodeWithTag(protoWriter, 11, clientAldInfo.uselegacy_legacy_ids);
         }
         if (clientAldInfo.response_licenses != null) {
            MappedLicense.ADAPTER.asRepeated().encodeWithTag(protoWriter, 12, clientAldInfo.response_licenses);
         }
         if (clientAldInfo.availabletrials_product_variant_id != null) {
            ProtoAdapter.STRING.asRepeated().encodeWithTag(protoWriter, 13, clientAldInfo.availabletrials_product_variant_id);
         }
         // Unknown fields go out last, after all known tags, so bytes kept from decode are passed
         // through rather than dropped.
         protoWriter.writeBytes(clientAldInfo.unknownFields());
      }

      /**
       * Reads one message through a builder: known tags go to their setters or lists, anything
       * else is kept as an unknown field, and build() runs only when the reader reports the end.
       */
      @Override
      public ClientAldInfo decode(ProtoReader protoReader) throws IOException {
         ClientAldInfoBuilder clientAldInfoBuilder = new ClientAldInfoBuilder();
         // The token returned here must be handed back to endMessage; the pair bounds the read to
         // this message's own bytes when it is nested.
         long beginMessage = protoReader.beginMessage();
         while (true) {
            int nextTag = protoReader.nextTag();
            // nextTag returns -1 at the end of this message's bytes, which is the only way out of
            // the loop.
            if (nextTag != -1) {
               switch (nextTag) {
                  case 1:
                     clientAldInfoBuilder.setToken(ProtoAdapter.STRING.decode(protoReader));
                     break;
                  case 2:
                     try {
                        // The catch below keeps an unrecognised operation number as a tag-2 varint
                        // unknown field, so re-encoding writes the same number back even though
                        // operation stays null.
                        clientAldInfoBuilder.setOperation(AldOperation.ADAPTER.decode(protoReader));
                        break;
                     } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        // keep an unrecognised enum value as an unknown field
                        clientAldInfoBuilder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                        break;
                     }
                  case 3:
                     clientAldInfoBuilder.setMidex(ProtoAdapter.STRING.decode(protoReader));
                     break;
                  case 4:
                     clientAldInfoBuilder.setSuccess(ProtoAdapter.BOOL.decode(protoReader));
                     break;
                  case 5:
                     clientAldInfoBuilder.setErrorCode(ProtoAdapter.STRING.decode(protoReader));
                     break;
                  case 6:
                     clientAldInfoBuilder.setErrorMsg(ProtoAdapter.STRING.decode(protoReader));
                     break;
                  case 7:
                     clientAldInfoBuilder.setFamily(ProtoAdapter.STRING.decode(protoReader));
                     break;
                  case 8:
                     clientAldInfoBuilder.setUsedWalletKey(ProtoAdapter.STRING.decode(protoReader));
                     break;
                  case 9:
                     clientAldInfoBuilder.setUsedContainerId(ProtoAdapter.STRING.decode(protoReader));
                     break;
                  case 10:
                     clientAldInfoBuilder.setAcceptTrialProductVariantId(ProtoAdapter.STRING.decode(protoReader));
                     break;
                  case 11:
                     // Repeated tags append, so input carrying tag 11 three times yields a
                     // three-element list in arrival order.
                     clientAldInfoBuilder.uselegacy_legacy_ids.add(ProtoAdapter.STRING.decode(protoReader));
                     break;
                  case 12:
                     clientAldInfoBuilder.response_licenses.add(MappedLicense.ADAPTER.decode(protoReader));
                     break;
                  case 13:
                     clientAldInfoBuilder.availabletrials_product_variant_id.add(ProtoAdapter.STRING.decode(protoReader));
                     break;
                  // Tags this class does not define are read with their own wire encoding and kept
                  // in the builder, so newer senders' fields survive a decode and encode round
                  // trip.
                  default:
                     FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                     clientAldInfoBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                     break;
               }
            } else {
               // Closes the message scope opened by beginMessage before building, so the reader is
               // positioned for whatever follows.
               protoReader.endMessage(beginMessage);
               return clientAldInfoBuilder.build();
            }
         }
      }

      /**
       * Produces a copy with each nested licence run through MappedLicense's redact and all
       * unknown bytes dropped; every other field here is kept as is.
       */
      @Override
      public ClientAldInfo redact(ClientAldInfo clientAldInfo) {
         ClientAldInfoBuilder builder = clientAldInfo.toBuilder();
         // Rewrites the builder's licence list in place with redacted elements, which is why the
         // mutable copy from toBuilder is needed first.
         Internal.redactElements(builder.response_licenses, MappedLicense.ADAPTER);
         // Unknown fields are cleared because their content cannot be inspected, so a redacted
         // copy carries only known fields.
         builder.clearUnknownFields();
         return builder.build();
      }
   }

   /**
    * Nested message with three optional strings, used as the element type of response_licenses; it
    * follows the same builder, adapter and unknown-field pattern as its enclosing class.
    */
   public static final class MappedLicense extends Message<MappedLicense, MappedLicense.MappedLicenseBuilder> {
      /**
       * Used both as this class's own codec and, through asRepeated, by the enclosing adapter for
       * tag 12.
       */
      public static final ProtoAdapter<MappedLicense> ADAPTER = new MappedLicenseAdapter();

      private static final  long          serialVersionUID      = 0L;
      @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
      public final          String        wallet_key;
      @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
      public final          String        container_id;
      @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
      public final          String        correlation_id;

      /**
       * Arguments are positional, and build() passes wallet, container and correlation in that
       * order.
       */
      public MappedLicense(String walletKey, String containerId, String correlationId, ByteString unknownFields) {
         super(ADAPTER, unknownFields);
         this.wallet_key = walletKey;
         this.container_id = containerId;
         this.correlation_id = correlationId;
      }

      @Override
      public Message.Builder newBuilder() {
         return this.toBuilder();
      }

      @Override
      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         }
         if (!(obj instanceof MappedLicense)) {
            return false;
         }
         MappedLicense mappedLicense = (MappedLicense) obj;
         // Conjunction over unknown bytes and the three strings; null equals null here through
         // Internal.equals.
         return !(!Internal.equals(unknownFields(), mappedLicense.unknownFields())) && !(!Internal.equals(this.wallet_key, mappedLicense.wallet_key)) && !(!Internal.equals(this.container_id, mappedLicense.container_id)) && !(!Internal.equals(this.correlation_id, mappedLicense.correlation_id));
      }

      @Override
      public int hashCode() {
         int i = this.hashCode;
         if (i != 0) {
            return i;
         }
         // With unknown-field hash h and all three strings null, this gives ((h*37)*37)*37, which
         // is h*50653, modulo int overflow.
         int hashCode = ((unknownFields().hashCode() * 37
               + (this.wallet_key != null ? this.wallet_key.hashCode() : 0)) * 37
               + (this.container_id != null ? this.container_id.hashCode() : 0)) * 37
               + (this.correlation_id != null ? this.correlation_id.hashCode() : 0);
         this.hashCode = hashCode;
         return hashCode;
      }

      @Override
      public String toString() {
         StringBuilder sb = new StringBuilder();
         if (this.wallet_key != null) {
            sb.append(", wallet_key=");
            sb.append(this.wallet_key);
         }
         if (this.container_id != null) {
            sb.append(", container_id=");
            sb.append(this.container_id);
         }
         if (this.correlation_id != null) {
            sb.append(", correlation_id=");
            sb.append(this.correlation_id);
         }
         // With every field null the builder is empty and the result is "MappedLicense{}", since
         // replace clamps its end to the empty length.
         return sb.replace(0, 2, "MappedLicense{").append('}').toString();
      }

      /**
       * Copies the strings and unknown bytes into a fresh builder; redact relies on this before
       * clearing unknown fields.
       */
      public MappedLicenseBuilder toBuilder() {
         MappedLicenseBuilder mappedLicenseBuilder = new MappedLicenseBuilder();
         mappedLicenseBuilder.wallet_key = this.wallet_key;
         mappedLicenseBuilder.container_id = this.container_id;
         mappedLicenseBuilder.correlation_id = this.correlation_id;
         mappedLicenseBuilder.addUnknownFields(unknownFields());
         return mappedLicenseBuilder;
      }

      /**
       * Codec for the nested licence; the enclosing adapter calls it once per element of tag 12.
       */
      private static final class MappedLicenseAdapter extends ProtoAdapter<MappedLicense> {
         MappedLicenseAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, MappedLicense.class);
         }

         @Override
         public int encodedSize(MappedLicense mappedLicense) {
            // Sums the tagged sizes of the non-null strings plus unknown bytes and must stay
            // consistent with encode, whose total becomes the element's length prefix inside the
            // parent.
            return (mappedLicense.wallet_key != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, mappedLicense.wallet_key) : 0) + (mappedLicense.container_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, mappedLicense.container_id) : 0) + (mappedLicense.correlation_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, mappedLicense.correlation_id) : 0) + mappedLicense.unknownFields().size();
         }

         @Override
         public void encode(ProtoWriter protoWriter, MappedLicense mappedLicense) throws IOException {
            if (mappedLicense.wallet_key != null) {
               ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, mappedLicense.wallet_key);
            }
            if (mappedLicense.container_id != null) {
               ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, mappedLicense.container_id);
            }
            if (mappedLicense.correlation_id != null) {
               ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, mappedLicense.correlation_id);
            }
            // Unknown bytes follow tags 1 to 3, preserving fields this class does not define.
            protoWriter.writeBytes(mappedLicense.unknownFields());
         }

         @Override
         public MappedLicense decode(ProtoReader protoReader) throws IOException {
            MappedLicenseBuilder mappedLicenseBuilder = new MappedLicenseBuilder();
            // Opened per element, so each licence's fields are read only from that element's bytes
            // and never spill into the parent's tags.
            long beginMessage = protoReader.beginMessage();
            while (true) {
               int nextTag = protoReader.nextTag();
               // End of the element's bytes; closes the scope and returns, after which the parent
               // loop resumes with its next tag.
               if (nextTag == -1) {
                  protoReader.endMessage(beginMessage);
                  return mappedLicenseBuilder.build();
               } else if (nextTag == 1) {
                  mappedLicenseBuilder.setWalletKey(ProtoAdapter.STRING.decode(protoReader));
               } else if (nextTag == 2) {
                  mappedLicenseBuilder.setContainerId(ProtoAdapter.STRING.decode(protoReader));
               }
               else if (nextTag == 3) {
                  mappedLicenseBuilder.setCorrelationId(ProtoAdapter.STRING.decode(protoReader));
               } else {
                  // Any tag other than 1 to 3 is kept with its wire encoding as an unknown field
                  // rather than failing the decode.
                  FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                  mappedLicenseBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
               }
            }
         }

         @Override
         public MappedLicense redact(MappedLicense mappedLicense) {
            MappedLicenseBuilder builder = mappedLicense.toBuilder();
            builder.clearUnknownFields();
            return builder.build();
         }
      }

      /**
       * Mutable counterpart of MappedLicense; fields default to null, which encode treats as
       * absent.
       */
      public static final class MappedLicenseBuilder extends Message.Builder<MappedLicense, MappedLicenseBuilder> {
         public String wallet_key;
         public String container_id;
         public String correlation_id;

         public MappedLicenseBuilder setWalletKey(String walletKey) {
            this.wallet_key = walletKey;
            return this;
         }

         public MappedLicenseBuilder setContainerId(String containerId) {
            this.container_id = containerId;
            return this;
         }

         public MappedLicenseBuilder setCorrelationId(String correlationId) {
            this.correlation_id = correlationId;
            return this;
         }

         /**
          * Bundles the three strings with the unknown bytes collected during decode.
          */
         @Override
         public MappedLicense build() {
            return new MappedLicense(this.wallet_key, this.container_id, this.correlation_id, buildUnknownFields());
         }
      }
   }

   /**
    * Operation kinds with fixed wire numbers 0 to 10; the number, not the constant's position or
    * name, is what is encoded, so renaming or reordering constants is harmless but changing a
    * number changes the meaning of stored data.
    */
   public enum AldOperation implements WireEnum {
      UNKNOWN_ALD_OPERATION(0),
      DISCOVER_WALLET_KEY(1),
      UNATTENDED_TRIAL(2),
      SWITCH_TO_FREE(3),
      USE_LEGACY(4),
      AVAILABLE_TRIALS(5),
      ACCEPT_TRIAL(6),
      DISCOVER_LICENSE(7),
      GET_OFFERS(8),
      REPORT_PURCHASE(9),
      RESTORE_PURCHASE(10);

      /**
       * Adapter built from this enum class; the client adapter uses it for tag 2 and handles its
       * EnumConstantNotFoundException for numbers that match no constant.
       */
      public static final ProtoAdapter<AldOperation> ADAPTER        = ProtoAdapter.newEnumAdapter(AldOperation.class);
      private final                 int              value;

      AldOperation(int value) {
         this.value = value;
      }

      /**
       * Maps a wire number back to its constant, for example 4 to USE_LEGACY and 10 to
       * RESTORE_PURCHASE; any other input, such as 11 or -1, returns null.
       */
      public static AldOperation fromValue(int i) {
         if (i == 0) {
            return UNKNOWN_ALD_OPERATION;
         }
         if (i == 1) {
            return DISCOVER_WALLET_KEY;
         }
         if (i == 2) {
            return UNATTENDED_TRIAL;
         }
         if (i == 3) {
            return SWITCH_TO_FREE;
         }
         if (i == 4) {
            return USE_LEGACY;
         }
         if (i == 5) {
            return AVAILABLE_TRIALS;
         }
         if (i == 6) {
            return ACCEPT_TRIAL;
         }
         if (i == 7) {
            return DISCOVER_LICENSE;
         }
         if (i == 8) {
            return GET_OFFERS;
         }
         if (i == 9) {
            return REPORT_PURCHASE;
         }
         // Every number from 0 to 9 has already returned, so anything other than 10 reaching this
         // point has no constant.
         if (i != 10) {
            return null;
         }
         return RESTORE_PURCHASE;
      }

      /**
       * Supplies the number written on the wire, for example ACCEPT_TRIAL encodes as varint 6.
       */
      @Override
      public int getValue() {
         return this.value;
      }
   }
}
