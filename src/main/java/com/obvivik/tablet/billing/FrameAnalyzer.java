package com.obvivik.tablet.billing;

/**
 * Gets the picture a theftie request took, or the failure that stopped it.
 */
public interface FrameAnalyzer {

    int processFrame(CameraFrame frame);

    int onFailure(Throwable e);
}
