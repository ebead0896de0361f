package com.obvivik.tablet.billing;

import android.util.Size;

/**
 * One picture taken by the camera: the JPEG data and its size in pixels.
 */
public class CameraFrame {

    private final byte[] imageData;
    private final Size size;

    public CameraFrame(byte[] imageData, Size size) {
        this.imageData = imageData;
        this.size = size;
    }

    public byte[] getImageData() {
        return imageData;
    }

    public Size getSize() {
        return size;
    }
}
