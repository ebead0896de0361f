/*
 * The badge at the dashboard's edge that leads to the app wall: an icon that can expand to show
 * its label and collapse back to the icon, each with a short animation; the callback runs when
 * the animation has finished.
 */
package com.avast.android.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvivik.tablet.R;

public class AppWallBadge extends LinearLayout {

    public interface AnimationCallback {
        void onAnimationFinished();
    }

    private static final long DURATION = 200;

    private final TextView mLabel;
    private ValueAnimator mAnimator;

    public AppWallBadge(Context context) {
        this(context, null);
    }

    public AppWallBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.drawable.bg_app_wall_badge);
        int padding = getResources().getDimensionPixelSize(R.dimen.grid_2);
        setPadding(padding, padding, padding, padding);
        ImageView icon = new ImageView(context);
        icon.setImageResource(R.drawable.ic_app_wall_badge);
        addView(icon);
        mLabel = new TextView(context);
        mLabel.setText(R.string.app_wall_badge_label);
        mLabel.setTextColor(getResources().getColor(R.color.ui_white));
        mLabel.setPadding(padding, 0, 0, 0);
        mLabel.setVisibility(View.GONE);
        addView(mLabel);
    }

    public void expand(AnimationCallback callback) {
        animateLabel(true, callback);
    }

    public void collapse(AnimationCallback callback) {
        animateLabel(false, callback);
    }

    public void cancelAnimations() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    private void animateLabel(final boolean expand, final AnimationCallback callback) {
        cancelAnimations();
        mLabel.setVisibility(View.VISIBLE);
        mAnimator = ValueAnimator.ofFloat(mLabel.getAlpha(), expand ? 1f : 0f);
        mAnimator.setDuration(DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mLabel.setAlpha((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mCancelled) {
                    return;
                }
                mAnimator = null;
                if (!expand) {
                    mLabel.setVisibility(View.GONE);
                }
                if (callback != null) {
                    callback.onAnimationFinished();
                }
            }
        });
        mAnimator.start();
    }
}
