/*
 * Progress holder whose input runs from 0 to twice maxProgress and whose stored value runs from 0
 * to maxProgress.
 */
package com.obvivik.tablet.billing;

/**
 * Progress that maps 2xMAX value to 1x.
 */
public class ScaledProgress extends ProgressHolder {

    private final int maxProgress;

    public ScaledProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    /**
     * This allows compressing progress that can go up to 2xMAX value into progress up to MAX.
     */
    public void setProgress(int value) {
        // Input is clamped at both ends: values up to 0 store 0, and values from 2*max upward
        // store max. In between, the fraction of 2*max given by AnimationUtils.fraction is scaled
        // by max.
        int maxDouble = 2 * maxProgress;
        if (value <= 0) {
            progress.set(0f);
        } else if (value >= maxDouble) {
            progress.set((float) maxProgress);
        } else {
            float progressOfMax = AnimationUtils.fraction(0, maxDouble, value);
            progress.set(progressOfMax * maxProgress);
        }
    }
}
