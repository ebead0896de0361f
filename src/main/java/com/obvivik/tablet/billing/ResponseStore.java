/*
 * Pairs one raw byte array, read and written through getData and setData and null until set, with
 * a ByteMapStore that holds keyed byte values through put and get.
 */
package com.obvivik.tablet.billing;

public class ResponseStore {

    private byte[] data;
    private ByteMapStore store;

    public ResponseStore() {
        data = null;
        store = new ByteMapStore();
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void put(String key, byte[] value) {
        store.put(key, value);
    }

    public byte[] get(String key) {
        return store.get(key);
    }
}
