package com.avast.identity.proto.messages.client;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ExtraDataOrBuilder extends MessageLiteOrBuilder {
    boolean hasGuid();
    ByteString getGuid();
    boolean hasPackageName();
    ByteString getPackageName();
    boolean hasProductVersion();
    ByteString getProductVersion();
}
