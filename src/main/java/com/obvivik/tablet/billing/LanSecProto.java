package com.obvivik.tablet.billing;

import com.google.protobuf.ByteString;

/**
 * The LAN security backend's message: a request carries the JSON payload of network issues.
 */
public final class LanSecProto {

    private LanSecProto() {
    }

    public static final class Request {

        private final ByteString payload;

        public Request(ByteString payload) {
            this.payload = payload != null ? payload : ByteString.EMPTY;
        }

        public ByteString getPayload() {
            return payload;
        }
    }
}
