/*
 * Draws a rounded horizontal progress bar: a black backdrop lies under a view with an animated
 * drawable, which translate animations slide left so that only the progress fraction shows, and
 * onDraw clips everything to a pill shape. setProgress posts each value to the UI thread's queue,
 * and the values wait in pendingProgress. animateTo plays them one at a time: the end of each
 * animation reports its target, fires the done listener at max and starts the next queued value.
 * The animating flag and the queue are shared by these paths and are reset on detach or GONE.
 * Progress and max are kept across state saving through SavedState.
 */
package com.ixvozo.ui.general.customviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.ixvozo.ui.general.AdsResources;

import java.util.LinkedList;

@TargetApi(16)
public class HorizontalAnimatedProgressBar extends RelativeLayout {
	/** Listens for change in the progress of this progress bar */
	public static interface ProgressReportListener {
		/**
		 * Called when the progress of this progress bar is changed
		 * 
		 * @param progress Current progress
		 */
		void onProgressReport(int progress);
	}

	/** Listens for when the progress bar is done*/
	public static interface ProgressDoneListener {
		/**
		 * Called when the animation is done
		 * @param progress Current progress, which equals the max
		 */
		void onDone(int progress);
	}
	/**
	 * Reports intermediate values while an animation runs. Each tick reports the current value and
	 * then adds step; onFinish reports the value it has reached and resets it to 0.
	 */
	public static class ProgressTicker extends CountDownTimer {

		private ProgressReportListener listener;
		private int step;
		private int value;

		public ProgressTicker(long millisInFuture, long countDownInterval, ProgressReportListener listener, int startValue, int step) {
			super(millisInFuture, countDownInterval);
			this.listener = listener;
			this.value = startValue;
			this.step = step;
		}

		@Override
		public void onFinish() {
			this.notifyListener(value);
			value = 0;
		}

		@Override
		public void onTick(long millisUntilFinished) {
			this.notifyListener(value);
			value += step;
		}

		private void notifyListener(int progress) {
			if (listener != null) {
				this.listener.onProgressReport(progress);
			}
		}
	}

	private ProgressDoneListener doneListener;

	private ProgressReportListener progressListener;

	/** Whether a progress animation is running */
	private boolean animating;

	private View animatedView;
	/**
	 * Holds the target of the latest started animation, because animateTo sets it before the slide
	 * finishes, not the position shown on screen.
	 */
	int progress = 0;

	private int max = 100;

	private Path clipPath;
	/**
	 * FIFO queue of requested values, touched only from posted runnables and animation callbacks
	 * on the UI thread.
	 */
	private LinkedList<Integer> pendingProgress = new LinkedList<Integer>();

	/**
	 * Captured when animateTo or setProgress is called, so end-of-animation reports follow whether
	 * a listener existed at that time.
	 */
	private boolean reportProgress = true;

	public HorizontalAnimatedProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);

		readAttributes(context, attrs);

		// Software layers are used because path clipping in onDraw is not supported by hardware
		// acceleration on older releases.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}

		// The backdrop is added first so that the animated view, added next, draws over it.
		addBackdropView(context);		
		initIndeterminateView(context);
	}

	/**
	 * Keeps values within 0..max; with max 100, 150 becomes 100 and -5 becomes 0.
	 */
	private int clampProgress(int aProgress) {
		int res = aProgress;

		if (res > max) {
			res = max;
		} else if (res < 0) {
			res = 0;
		}

		return res;
	}

	private Animation createAnimation(final int toProgress, final int steps, final boolean tick) {
		final long duration = calculateDuration(steps, tick);
		final int fromProgress = progress;
		// With RELATIVE_TO_PARENT, -1 moves the view one full parent width left. For example,
		// progress 30 of 100 gives -0.7, so the view spans -0.7W..0.3W and its visible part covers
		// the left 30%.
		final float fromX = -1 + ((float)progress)/max;
		final float toX = -1 + ((float)toProgress)/max;

		TranslateAnimation animation = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, fromX,
				Animation.RELATIVE_TO_PARENT, toX,
				Animation.RELATIVE_TO_PARENT, 0,
				Animation.RELATIVE_TO_PARENT, 0);
		animation.setDuration(duration);
		// Fill-after keeps the view at its end position instead of snapping back.
		animation.setFillAfter(true);
		animation.setInterpolator(new AccelerateDecelerateInterpolator());
		animation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {
				// Runs after progress was already set to toProgress, so the done check sees the
				// new target.
				notifyDone();

				if (reportProgress && progressListener != null) {
					progressListener.onProgressReport(toProgress);
				}

				// A queued value starts only after this target has been reported.
				showNextProgress();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
				// With zero steps or no ticking, the duration is 0 and no ticker starts.
				if (steps != 0) {
					if (tick) {
						// Counts from fromProgress toward toProgress in equal steps. For example, 30
						// to 80 with max 100 gives steps 50, so it reports from 31 every duration/50 ms.
						final int step = (toProgress - fromProgress)/steps;
						// The ticker uses progressListener as it is at animation start, whatever
						// reportProgress holds.
						new ProgressTicker(duration, duration/steps, progressListener, fromProgress+step, step).start(); 
					}
				}
			}
		});

		return animation;
	}

	private void addBackdropView(Context context) {
		View backdropView = new View(context);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		backdropView.setLayoutParams(params);
		backdropView.setBackgroundColor(0xFF000000);
		addView(backdropView);

		setBackgroundColor(0x00000000);
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, AdsResources.Styleables.HorizontalAnimatedProgressBar, 0, 0);

		try {
			// max is read before progress so the clamp uses the configured max.
			max = a.getInteger(AdsResources.Styleables.HorizontalAnimatedProgressBar_max, 100);
			progress = this.clampProgress(a.getInteger(AdsResources.Styleables.HorizontalAnimatedProgressBar_progress, 0));
		} finally {
			a.recycle();
		}
	}

	/** Small steps run at half the speed of larger ones; no ticking means no animation time. */
	private long calculateDuration(int steps, boolean tick) {
		// For example, steps 30 gives 30*4000/100 = 1200 ms, and steps 80 gives 80*2000/100 = 1600
		// ms.
		final long fixedRate = 2000;
		final long variableRate = steps <= 50 ? 2*fixedRate : fixedRate;
		return tick ? steps*variableRate/100 : 0;
	}

	private void showNextProgress() {
		if (!pendingProgress.isEmpty()) {
			// pop takes the oldest queued value.
			animateTo(pendingProgress.pop(), true);
		} else {
			// animating clears only when the queue runs empty.
			animating = false;
		}
	}

	@SuppressWarnings("deprecation")
	private void initIndeterminateView(Context context) {
		// View
		animatedView = new View(context);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		animatedView.setLayoutParams(params);

		// Background
		setProgressViewBackgroundDrawable((AnimationDrawable) getResources().getDrawable(AdsResources.Drawables.animated_progress_indeterminate_horizontal));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			animatedView.setLayerType(LAYER_TYPE_SOFTWARE, null);
		}

		// Added after the backdrop so that it draws on top of it.
		addView(animatedView);
	}

	private void updateClipPath() {
		// Half the height as the corner radius gives round ends; the path is rebuilt on each
		// layout to match the current size.
		final float rounding = getHeight()/2;
		RectF rectF = new RectF(0.0f, 0.0f, getWidth(), getHeight());
		clipPath = new Path();
		clipPath.addRoundRect(rectF, rounding, rounding, Path.Direction.CCW);
	}

	private void notifyDone() {
		if (doneListener != null) {
			// The done listener fires only when the finished target equals max.
			if (progress == max) {
				doneListener.onDone(progress);
			}
		}
	}

	@SuppressWarnings("deprecation")
	private void setProgressViewBackgroundDrawable(Drawable aDrawable) {
		// setBackground exists from API 16; older releases use the deprecated setter.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			this.animatedView.setBackground(aDrawable);
		} else {
			this.animatedView.setBackgroundDrawable(aDrawable);
		}
	}

	public void animateTo(int newProgress, boolean tick) {

		reportProgress = this.hasProgressListener();
		newProgress = clampProgress(newProgress);
		final int diff = Math.abs(newProgress -  progress);
		// Change as a whole percentage of max: 30 to 80 with max 100 gives 50. With max 1000, a
		// change of 5 gives 0, which starts no animation and leaves progress as it was; with tick
		// the next queued value is taken instead.
		final int diffPercentage = diff*100/max;

		if (diffPercentage == 0) {
			if (tick) {
				showNextProgress();
			}
		} else {
			// createAnimation reads the old progress as its start, so it must run before progress
			// is updated.
			Animation animation = createAnimation(newProgress, diffPercentage, tick);
			progress = newProgress;
			animating = true;
			animatedView.startAnimation(animation);
		}
	}

	public boolean hasProgressListener(){
		return progressListener != null;
	}

	public int getMax() {
		return max;
	}

	public int getProgress() {
		return progress;
	}

	@Override
	protected void onAttachedToWindow() {
		// Starts the frame animation of the drawable once the view is attached.
		super.onAttachedToWindow();
		((AnimationDrawable)animatedView.getBackground()).start();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Dropping the queue and the flag lets setProgress calls made later start from an idle
		// state.
		animating = false;
		pendingProgress = new LinkedList<Integer>();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// clipPath is built in onLayout, so drawing relies on a layout pass having run first.
		canvas.clipPath(clipPath);
		super.onDraw(canvas);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		updateClipPath();

		// When idle, a zero-length animation places the view again at the current progress for the
		// new size; its listener is removed so no done or progress report fires.
		if (!animating) {
			Animation animation = createAnimation(progress, 0, false);
			animation.setAnimationListener(null);
			animatedView.startAnimation(animation);
		}
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		if(!(state instanceof SavedState)) {
			super.onRestoreInstanceState(state);
			return;
		}

		SavedState ss = (SavedState)state;
		super.onRestoreInstanceState(ss.getSuperState());

		max = ss.max;
		// Without ticking the duration is 0, so the restored progress appears at once.
		animateTo(ss.progress, false);
	}

	@Override
	public Parcelable onSaveInstanceState() {
		Parcelable parcelable = super.onSaveInstanceState();
		SavedState ss = new SavedState(parcelable);

		ss.progress = progress;
		ss.max = max;

		return ss;
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		((AnimationDrawable)animatedView.getBackground()).start();
	}

	public void setMax(int newMax) {
		// A negative max becomes positive and 0 becomes 1. Progress is multiplied by the integer
		// quotient, so 40 of 100 becomes 80 when max goes to 200. No animation is started here.
		newMax = Math.abs(newMax);
		if (newMax == 0) {
			newMax = 1;
		}

		int diffFactor = newMax/max;

		max = newMax;
		progress = progress*diffFactor;
	}

	public void setOnProgressDoneListener(ProgressDoneListener listener) {
		doneListener = listener;
	}

	public void setOnProgressReportsListener(ProgressReportListener listener) {
		progressListener = listener;
	}

	public void setProgress(final int newProgress) {
		reportProgress = this.hasProgressListener();

		// Posting moves the queue access and the animating check onto the UI thread, after any
		// work already queued there.
		post(new Runnable() {
			@Override
			public void run() {
				pendingProgress.add(newProgress);
				if (!animating) {
					showNextProgress();
				}
			}
		});		
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		// VISIBLE restarts the drawable and GONE drops the queued values; INVISIBLE changes
		// neither.
		if (visibility == View.VISIBLE) {
			((AnimationDrawable)animatedView.getBackground()).start();
		} else if (visibility == View.GONE) {
			animating = false;
			pendingProgress = new LinkedList<Integer>();
		}
	}

	/**
	 * Stores progress and max for state restore; they are written to and read from the Parcel in
	 * the same order, progress then max.
	 */
	static class SavedState extends View.BaseSavedState {
		int progress;
		int max;

		public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator() {
			public SavedState createFromParcelHelper(Parcel in) {
				return new SavedState(in);
			}

			public SavedState[] newArrayHelper(int size) {
				return new SavedState[size];
			}

			@Override
			public Object createFromParcel(Parcel in) {
				return createFromParcelHelper(in);
			}

			@Override
			public Object[] newArray(int size) {
				return newArrayHelper(size);
			}
		};

		SavedState(Parcelable superState) {
			super(superState);
		}

		private SavedState(Parcel in) {
			super(in);
			progress = in.readInt();
			max = in.readInt();
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeInt(progress);
			out.writeInt(max);
		}
	}
}
