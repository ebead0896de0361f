/*
 * Flashes a view's background in a chosen color. setFlashColor sets the color, then fades the view
 * up to half opacity and back to transparent. It uses ViewPropertyAnimator on API 12 and above,
 * and a reversing AlphaAnimation below that.
 */
package com.ixvozo.circleprogress;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

public class FlashBackgroundAnimationView extends FrameLayout {

    /**
     * Alpha levels shared by both flash paths: startAlpha is where each flash ends and fadeAlpha
     * is its brightest point.
     */
    private final float startAlpha = 0.0f;
    private final float peakAlpha = 0.5f;
    private final float fadeAlpha = 0.5f;

    private final int flashDuration = 700;
    private final int fadeDuration = 700;

    private final int repeatCount = 1;

    public FlashBackgroundAnimationView(Context context) {
        super(context);
    }

    public FlashBackgroundAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlashBackgroundAnimationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A resource id of 0 or less falls back to R.color.button_red. Because the color is set first,
     * the flash runs in every case.
     */
    public void setFlashColor(int colorResId){
        if (colorResId > 0 ){
            setBackgroundColor(getContext().getResources().getColor(colorResId));
        } else {
            setBackgroundColor(getContext().getResources().getColor(R.color.button_red));
        }
        if (Build.VERSION.SDK_INT < 12) { //honeyComb
            startFallbackFlash();
        } else {
            startFlash();
        }
    }

    @TargetApi(12)
    public void startFlash() {

        // Animates from the view's current alpha, not from startAlpha, up to 0.5 over 700 ms. The
        // fade back is chained in onAnimationEnd, so the two legs run one after the other.
        this.animate().alpha(fadeAlpha).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(flashDuration).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {

                // Second leg: a linear fade from 0.5 to 0 over another 700 ms, which makes a flash
                // about 1400 ms long.
                FlashBackgroundAnimationView.this.animate().setDuration(fadeDuration).setInterpolator(new LinearInterpolator()).alpha(startAlpha);

            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });

    }

    public void startFallbackFlash(){

        // With REVERSE and a repeat count of 1, this plays 0 to 0.5 in 700 ms and then 0.5 back to
        // 0 in 700 ms, matching the timing of startFlash.
        AlphaAnimation animA = new AlphaAnimation(startAlpha, fadeAlpha);
        animA.setDuration(flashDuration);
        animA.setInterpolator(new LinearInterpolator());
        animA.setRepeatMode(Animation.REVERSE);
        animA.setRepeatCount(repeatCount);
        startAnimation(animA);
    }

}
