/*
 * Shows an action row whose progress bar callers drive on their own 0-to-max scale, while the bar
 * itself is set on a scale where 1000 means full. Every setter, getter and animation converts
 * between the two through toInternalValue and toExternalValue. Animated changes reuse one lazily
 * built ObjectAnimator that moves the bar's "progress" property over 250 ms and can report each
 * frame to an AnimationCallback. The max, the value and the bar's visibility are saved and
 * restored with the view state.
 */
package com.avast.android.ui.view.list;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.obvivik.tablet.billing.R;

public class ProgressActionRow extends ActionRowMultiLine {

    private static final DecelerateInterpolator INTERPOLATOR = new DecelerateInterpolator();

    @BindView(R.id.action_row_progress_bar)
    ProgressBar mProgressBar;
    /**
     * Top of the caller's scale; while it is zero, toInternalValue divides by zero and throws
     * ArithmeticException, so setProgressBarMax must come before setting or animating a value.
     */
    private int max;
    private ObjectAnimator animator;
    /**
     * Non-null only while a callback is attached; it reports to the latest callback given until a
     * call without a callback, or cancelAnimation, clears it.
     */
    private ValueAnimator.AnimatorUpdateListener updateListener;

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_view_progress_action_row;
    }

    /**
     * Sets progress bar value with at the same value as progress bar max.
     * For example if you have progress from 0 to 10 then you have progress bar max value is 10.
     *
     * @param value from 0 to value equal max
     */
    public void setProgressBarValue(int value) {
        mProgressBar.setProgress(toInternalValue(value));
    }

    public void setProgressBarValueAnimated(int value) {
        animateProgressBarValue(value, null);
    }

    public void animateProgressBarValue(final int to, final AnimationCallback callback) {
        if (this.animator == null) {
            this.animator = new ObjectAnimator();
            this.animator.setTarget(mProgressBar);
            this.animator.setPropertyName("progress");
            this.animator.setDuration(250);
            this.animator.setInterpolator(INTERPOLATOR);
        }
        if (this.animator.isStarted()) {
            this.animator.cancel();
        }
        // Any earlier listener is replaced, so a later call with a different non-null callback
        // reports to that callback.
        if (callback != null) {
            if (this.updateListener != null) {
                this.animator.removeUpdateListener(this.updateListener);
            }
            this.updateListener = new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    callback.onProgress(toExternalValue(value),
                            (int) ((value / 1000f) * 100f));
                    // Completion is reported only on frames that reach 1000; an animation to a
                    // lower target never calls onComplete.
                    if (value >= 1000) {
                        callback.onComplete();
                    }
                }
            };
            this.animator.addUpdateListener(this.updateListener);
        } else if (callback == null && this.updateListener != null) {
            this.animator.removeUpdateListener(this.updateListener);
            this.updateListener = null;
        }
        // The animation runs from the bar's current progress to the converted target, capped at
        // 1000: with max 10, a target of 15 gives 1500 and is capped to 1000.
        this.animator.setIntValues(new int[]{getProgressBarInternalValue(), Math.min(toInternalValue(to), 1000)});
        this.animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAnimation();
    }

    /**
     * @return progress bar value from 0 to value equals progress bar max value
     */
    public int getProgressBarValue() {
        return toExternalValue(getProgressBarInternalValue());
    }

    private int getProgressBarInternalValue() {
        return mProgressBar.getProgress();
    }

    private int toInternalValue(int value) {
        // Integer division truncates, so a round trip can lose value: with max 3, a value of 1
        // becomes 333, and 333 * 3 / 1000 gives back 0.
        return (1000 * value) / this.max;
    }

    private int toExternalValue(int value) {
        return (value * this.max) / 1000;
    }

    /**
     * Setting max progress value
     *
     * @param max cannot be zero!
     */
    public void setProgressBarMax(int max) {
        this.max = max;
    }

    public int getProgressBarMax() {
        return this.max;
    }

    public void setProgressBarVisible(boolean visible) {
        mProgressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        mSubtitle.setVisibility(!visible ? View.VISIBLE : View.GONE);
    }

    public boolean isProgressBarVisible() {
        // onSaveInstanceState stores this as the visibility flag.
        return mProgressBar.getVisibility() == View.VISIBLE;
    }

    private void cancelAnimation() {
        if (this.animator != null) {
            // Listeners are removed before end(), so the jump to the final value never reaches the
            // callback.
            this.animator.removeAllUpdateListeners();
            this.updateListener = null;
            this.animator.end();
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.max = getProgressBarMax();
        savedState.value = getProgressBarInternalValue();
        savedState.visible = isProgressBarVisible();
        return savedState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // The value is stored on the bar's own scale, so it is restored without dividing by the max.
        setProgressBarMax(savedState.max);
        mProgressBar.setProgress(savedState.value);
        setProgressBarVisible(savedState.visible);
    }

    protected ProgressActionRow() {
        super(null);
    }

    private static class SavedState extends BaseSavedState {
        public static final Creator<ProgressActionRow.SavedState> CREATOR = new Creator<ProgressActionRow.SavedState>() {
            public ProgressActionRow.SavedState createFromParcel(Parcel in) {
                return new ProgressActionRow.SavedState(in);
            }

            public ProgressActionRow.SavedState[] newArray(int size) {
                return new ProgressActionRow.SavedState[size];
            }
        };

        private int max;
        private int value;
        private boolean visible;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in) {
            super(in);
            // Fields are read in the same order writeToParcel writes them: max, value, then
            // visibility as 1 or 0.
            this.max = in.readInt();
            this.value = in.readInt();
            this.visible = in.readInt() == 1;
        }

        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(this.max);
            out.writeInt(this.value);
            out.writeInt(this.visible ? 1 : 0);
        }
    }

    public interface AnimationCallback {
        void onProgress(int value, int percent);

        void onComplete();
    }
}
