/*
 * The IP-info backend's body converter: its requests and responses are protobuf messages sent as
 * application/octet-stream, which ProtobufConverter reads and writes.
 */
package com.obvivik.tablet.billing;

import com.avast.android.utils.proto.ProtobufConverter;

public class BodyConverter extends ProtobufConverter {
}
