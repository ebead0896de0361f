/*
 * Event carrying the path of an ignored file through BusPathHolder; toString wraps the superclass
 * text in this class name.
 */
package com.obvivik.tablet.billing;

import com.avast.android.mobilesecurity.bus.BusPathHolder;

public class FileIgnoredEvent extends BusPathHolder {
    public FileIgnoredEvent(String path) {
        super(path);
    }

    @Override
    public String toString() {
        return "FileIgnoredEvent{" +
                super.toString() +
                '}';
    }
}
