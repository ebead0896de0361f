/*
 * Keeps a three-colour gradient in step with a numeric state, taking its colours from ThemeColors.
 * A change is either applied at once or carried out over 700 ms. currentState names the colours
 * set through setColors. While a ValueAnimator runs, targetState names the colours set through
 * setTargetColors, and the animator drives setProgress from 0 to 1. When the animation ends, the
 * target colours become the current ones and progress goes back to 0.
 */
package com.avast.android.mobilesecurity.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.res.Resources;

import com.obvivik.tablet.billing.ColorTransitionDrawable;

public class AnimatedGradientDrawable extends ColorTransitionDrawable {

    private final Resources.Theme theme;
    private int targetState;
    private int currentState;

    private ValueAnimator animator;

    public AnimatedGradientDrawable(Resources.Theme theme, int state) {
        this.theme = theme;
        this.currentState = state;

        applyColors(currentState);
    }

    public void setState(int state, boolean animated) {
        // Nothing to do if the request matches where the drawable is already heading: the running
        // target, or the current state when idle.
        if ((animator != null && targetState == state) ||
                (animator == null && currentState == state)) {
            return;
        }

        if (animator != null) {
            // Cancelling runs this animator's onAnimationCancel listener, which moves currentState
            // to the old target and clears animator.
            animator.cancel();
            animator = null;
        }

        if (!animated) {
            currentState = state;
            applyColors(state);
            setProgress(0.0f);
        } else {
            targetState = state;
            // if we are not in a stable state before we switch to the new state we need
            // to transition to the stable state before we start transitioning
            // to the new state
            if (getProgress() != 0.0f) {
                setColors(getCurrentColors());
                setProgress(0.0f);
            }
            applyTargetColors(state);

            animator = ValueAnimator.ofFloat(0.0f, 1.0f);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float)animation.getAnimatedValue();
                    setProgress(value);
                }
            });
            animator.setDuration(700);
            animator.addListener(new AnimatorListenerAdapter() {
                private boolean cancelled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelled = true;
                    currentState = targetState;
                    animator = null;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (cancelled) {
                        return;
                    }
                    currentState = targetState;
                    // The target colours become the base colours and progress drops to 0, the same
                    // stable state the non-animated branch produces.
                    applyColors(currentState);
                    setProgress(0.0f);
                    animator = null;
                }
            });
            animator.start();
        }
    }

    private void applyColors(int state) {
        setColors(
                ThemeColors.startColor(theme, state),
                ThemeColors.centerColor(theme, state),
                ThemeColors.endColor(theme, state)
        );
    }

    private void applyTargetColors(int state) {
        setTargetColors(
                ThemeColors.startColor(theme, state),
                ThemeColors.centerColor(theme, state),
                ThemeColors.endColor(theme, state)
        );
    }
}
