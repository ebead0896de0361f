/*
 * Wire message with the result of a full VPS update (the overall update result of the engine's
 * session), sent inside the VPS update burger event.
 */
package com.obvivik.tablet.billing;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class FullUpdateInfo extends Message<FullUpdateInfo, FullUpdateInfo.Builder> {

    public static final ProtoAdapter<FullUpdateInfo> ADAPTER = ProtoAdapter.newMessageAdapter(FullUpdateInfo.class);

    private static final long serialVersionUID = 0;

    @WireField(tag = 1, adapter = "com.obvivik.tablet.billing.FullUpdateInfo$Result#ADAPTER")
    public final Result result;

    public FullUpdateInfo(Result result, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = result;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<FullUpdateInfo, Builder> {
        public Result result;

        @Override
        public FullUpdateInfo build() {
            return new FullUpdateInfo(result, buildUnknownFields());
        }
    }

    public enum Result implements WireEnum {
        RESULT_UP_TO_DATE(0),
        RESULT_UPDATED(1),
        RESULT_OLD_APPLICATION_VERSION(2),
        RESULT_CONNECTION_PROBLEMS(3),
        RESULT_NOT_ENOUGH_INTERNAL_SPACE_TO_UPDATE(4),
        RESULT_INVALID_VPS(5),
        RESULT_UPDATE_CANCELLED(6),
        RESULT_UPDATE_ONGOING(7),
        RESULT_VPS_VERIFICATION_ERROR(8),
        RESULT_UNKNOWN_ERROR(9);

        public static final ProtoAdapter<Result> ADAPTER = ProtoAdapter.newEnumAdapter(Result.class);

        private final int value;

        Result(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }

        public static Result fromValue(int value) {
            for (Result result : values()) {
                if (result.value == value) {
                    return result;
                }
            }
            return null;
        }
    }
}
