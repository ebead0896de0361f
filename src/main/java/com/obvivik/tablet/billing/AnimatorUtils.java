/*
 * Plays a group of animators together and pads the set with a silent animator that lasts until the
 * latest child finishes.
 */
package com.obvivik.tablet.billing;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.util.List;

public class AnimatorUtils {

    public static void playAllTogether(AnimatorSet animatorSet, List<Animator> animators) {
        long maxDuration = 0;
        final int itemCount = animators.size();
        for (int i = 0; i < itemCount; ++i) {
            final Animator childAnimator = animators.get(i);
            maxDuration = Math.max(maxDuration, childAnimator.getStartDelay() + childAnimator.getDuration());
        }
        ValueAnimator filler = ValueAnimator.ofInt(0, 0);
        filler.setDuration(maxDuration);
        // Inserting at index 0 changes the caller's list, so the list must be modifiable. Example:
        // children ending at 100+300 and 0+250 give a 400 ms filler; an empty list gives a 0 ms
        // filler.
        animators.add(0, filler);
        animatorSet.playTogether(animators);
    }
}
