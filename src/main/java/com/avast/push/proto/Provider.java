package com.avast.push.proto;

public enum Provider {
    GCM(1);

    private final int value;

    Provider(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
