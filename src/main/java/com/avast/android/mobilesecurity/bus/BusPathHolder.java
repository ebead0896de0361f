/*
 * A base class holding a fixed path string, exposed by getPath and shown by toString as
 * mPath='...'.
 */
package com.avast.android.mobilesecurity.bus;

public abstract class BusPathHolder {

    protected final String path;

    public BusPathHolder(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        return "mPath='" + path + '\'';
    }
}
