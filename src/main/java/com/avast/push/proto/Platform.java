package com.avast.push.proto;

public enum Platform {
    ANDROID(1);

    private final int value;

    Platform(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
