/*
 * Supplies the TouchImageView.ImageTouchListener that expanded images use to handle touches.
 */
package com.avast.android.mobilesecurity.app.vault.expandedimage;

/**
 * Provides the touch listener for the expanded images.
 */
public interface TouchListenerProvider {

    public TouchImageView.ImageTouchListener getTouchListener();
}
