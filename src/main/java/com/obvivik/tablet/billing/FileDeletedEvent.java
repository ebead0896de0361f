/*
 * Event carrying the path of a deleted file through BusPathHolder; toString wraps the superclass
 * text in this class name.
 */
package com.obvivik.tablet.billing;

import com.avast.android.mobilesecurity.bus.BusPathHolder;

public class FileDeletedEvent extends BusPathHolder {

    public FileDeletedEvent(String path) {
        super(path);
    }

    @Override
    public String toString() {
        return "FileDeletedEvent{" +
                super.toString() +
                '}';
    }
}
