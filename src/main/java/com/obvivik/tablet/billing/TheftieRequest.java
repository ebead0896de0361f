package com.obvivik.tablet.billing;

/**
 * What a theftie is taken with: the front camera (the one facing whoever holds the phone), the
 * flash, the shutter sound.
 */
public class TheftieRequest {

    private final boolean frontCamera;
    private final boolean flash;
    private final boolean shutterSound;

    public TheftieRequest(boolean frontCamera, boolean flash, boolean shutterSound) {
        this.frontCamera = frontCamera;
        this.flash = flash;
        this.shutterSound = shutterSound;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public boolean isFlash() {
        return flash;
    }

    public boolean isShutterSound() {
        return shutterSound;
    }
}
