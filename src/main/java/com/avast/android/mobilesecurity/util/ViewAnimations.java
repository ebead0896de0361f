/*
 * Fades views in or out with ViewPropertyAnimator. All the fade-in overloads end in the
 * three-argument fadeIn, and all the fade-outs end in the four-argument fadeOut. Each call sets
 * its own listener on the view's shared animator, replacing any earlier one, so only the most
 * recent caller's adapter is told that the animation ended. Cancelling stops the caller's end
 * callback and leaves the alpha at the start value of the fade.
 */
package com.avast.android.mobilesecurity.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;

/**
 * Util for view animations.
 */
public class ViewAnimations {

    /**
     * Fade in the view.
     *
     * @param view to be faded in
     */
    public static void fadeIn(View view) {
        // The cast chooses the Long overload, since a bare null would also fit the
        // AnimatorListenerAdapter one.
        fadeIn(view, (Long) null);
    }

    /**
     * Fade in the view.
     *
     * @param view to be faded in
     */
    public static void fadeIn(View view, Long animationDuration) {
        // Skips the animation only when the view is already VISIBLE and fully opaque; a visible
        // view at alpha 0.5 still fades from 0.
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() < 1.0f) {
            // Fading can be performed
            fadeIn(view, null, animationDuration);
        }
    }

    /**
     * Fade in the view regardless of its current visibility.
     *
     * @param view to be faded in
     */
    public static void forceFadeIn(View view) {
        // The cast chooses the adapter overload, which goes straight to the three-argument fadeIn
        // and skips the visibility check.
        fadeIn(view, (AnimatorListenerAdapter) null);
    }

    /**
     * Fade in the view.
     *
     * @param view to be faded in
     * @param adapter listener to be passed as animation listener
     */
    public static void fadeIn(View view, final AnimatorListenerAdapter adapter) {
        fadeIn(view, adapter, null);
    }


    /**
     * Always restarts from alpha 0, even for a view that was already opaque. A null duration keeps
     * the animator's default.
     */
    public static void fadeIn(final View view, final AnimatorListenerAdapter adapter, Long animationDuration) {
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0.0f);

        ViewPropertyAnimator animator = view.animate().alpha(1.0f).setInterpolator(new AccelerateInterpolator());
        if (animationDuration != null) {
            animator.setDuration(animationDuration);
        }

        animator.setListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationEnd(Animator animation) {
                // Just in case
                if (cancelled) {
                    return;
                }

                view.setAlpha(1.0f);

                if (adapter != null) {
                    // Only the end callback is passed on to the adapter; its other callbacks are
                    // never called.
                    adapter.onAnimationEnd(animation);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
                // A cancelled fade-in leaves the view visible but transparent.
                view.setAlpha(0.0f);
            }
        });
        animator.start();
    }

    /**
     * Fade out the view.
     *
     * @param view to be faded out
     * @return true if the view was faded out
     */
    public static boolean fadeOutAndHide(View view) {
        return fadeOut(view, View.GONE, null);
    }

    /**
     * Fade out the view.
     *
     * @param view to be faded out
     * @param adapter listener to be passed as animation listener
     * @return true if the view was faded out
     */
    public static boolean fadeOutAndHide(View view, AnimatorListenerAdapter adapter) {
        return fadeOut(view, View.GONE, adapter);
    }

    /**
     * Fade out the view.
     *
     * @param view to be faded out
     * @param visibleState visible state
     * @return true if the view was faded out
     */
    public static boolean fadeOut(View view, int visibleState) {
        return fadeOut(view, visibleState, null);
    }

    /**
     * Fade out the view.
     *
     * @param view to be faded out
     * @param visibleState visible state
     * @param adapter listener to be passed as animation listener
     * @return true if the view was faded out
     */
    public static boolean fadeOut(View view, int visibleState, AnimatorListenerAdapter adapter) {
        return fadeOut(view, visibleState, adapter, null);
    }

    /**
     * Fade out the view.
     *
     * @param view to be faded out
     * @param visibleState visible state
     * @param adapter listener to be passed as animation listener
     * @param animationDuration Duration of the animation in milliseconds or null if not set.
     * @return true if the view was faded out
     */
    public static boolean fadeOut(final View view, final int visibleState,
                                  final AnimatorListenerAdapter adapter, Long animationDuration) {
        // Views that are INVISIBLE or GONE are not animated, and the adapter is not called for
        // them.
        if (view.getVisibility() == View.VISIBLE) {
            view.setAlpha(1.0f);

            ViewPropertyAnimator animator = view.animate().alpha(0.0f).setInterpolator(new AccelerateInterpolator());
            if (animationDuration != null) {
                animator.setDuration(animationDuration);
            }
            animator.setListener(new AnimatorListenerAdapter() {
                private boolean cancelled;

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Just in case
                    if (cancelled) {
                        return;
                    }

                    // visibleState is applied only once the animation has finished; it is usually
                    // GONE or INVISIBLE.
                    view.setVisibility(visibleState);
                    // Alpha goes back to 1 after the view is hidden, so a later plain
                    // setVisibility(VISIBLE) shows it opaque.
                    view.setAlpha(1.0f);

                    if (adapter != null) {
                        adapter.onAnimationEnd(animation);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelled = true;
                    // A cancelled fade-out leaves the view VISIBLE and fully opaque.
                    view.setAlpha(1.0f);
                }
            });
            animator.start();

            return true;
        }

        return false;
    }

    /**
     * Clears animation
     *
     * @param view to be clear from any animation
     */
    public static void cancelAnimation(View view) {
        // Goes through the cancel listener of whichever fade is running, so a fade-in is left at
        // alpha 0 and a fade-out at alpha 1.
        view.animate().cancel();
    }
}
