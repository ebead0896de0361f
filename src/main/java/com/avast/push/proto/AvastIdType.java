package com.avast.push.proto;

public enum AvastIdType {
    HWID(1), GUID(2);

    private final int value;

    AvastIdType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
