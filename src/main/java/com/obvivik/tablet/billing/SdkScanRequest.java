/*
 * Wire message: the scan a URL history report belongs to (a file or a URL scan), the scanned URL
 * and the scores it got.
 */
package com.obvivik.tablet.billing;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class SdkScanRequest extends Message<SdkScanRequest, SdkScanRequest.Builder> {

    public static final ProtoAdapter<SdkScanRequest> ADAPTER = ProtoAdapter.newMessageAdapter(SdkScanRequest.class);

    private static final long serialVersionUID = 0;

    @WireField(tag = 1, adapter = "com.obvivik.tablet.billing.SdkScanRequest$ScanType#ADAPTER")
    public final ScanType scanType;

    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String url;

    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED)
    public final List<String> scores;

    public SdkScanRequest(ScanType scanType, String url, List<String> scores) {
        this(scanType, url, scores, ByteString.EMPTY);
    }

    public SdkScanRequest(ScanType scanType, String url, List<String> scores, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.scanType = scanType;
        this.url = url;
        this.scores = Internal.immutableCopyOf("scores", scores);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.scanType = scanType;
        builder.url = url;
        builder.scores = Internal.copyOf("scores", scores);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<SdkScanRequest, Builder> {
        public ScanType scanType;
        public String url;
        public List<String> scores = Internal.newMutableList();

        @Override
        public SdkScanRequest build() {
            return new SdkScanRequest(scanType, url, scores, buildUnknownFields());
        }
    }

    public enum ScanType implements WireEnum {
        FILE_SCAN(1),
        URL_SCAN(2);

        public static final ProtoAdapter<ScanType> ADAPTER = ProtoAdapter.newEnumAdapter(ScanType.class);

        private final int value;

        ScanType(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }

        public static ScanType fromValue(int value) {
            for (ScanType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return null;
        }
    }
}
