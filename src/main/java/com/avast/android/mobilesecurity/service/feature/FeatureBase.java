/*
 * Progress of a feature task (cleanup, task killer, ...) as a fraction from 0 to 1; subclasses carry
 * more detail.
 */
package com.avast.android.mobilesecurity.service.feature;

public class FeatureBase {
    private final float progress;

    public FeatureBase(float progress) {
        this.progress = progress;
    }

    public float getProgress() {
        return progress;
    }

    public Object getValue() {
        return progress;
    }
}
