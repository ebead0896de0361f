/*
 * Posted on the app's bus when the clipboard's primary clip changed or was cleared.
 */
package com.obvivik.tablet.billing;

public class ClipboardChangedEvent {

    private final boolean hasContent;

    public ClipboardChangedEvent(boolean hasContent) {
        this.hasContent = hasContent;
    }

    public boolean hasContent() {
        return hasContent;
    }
}
