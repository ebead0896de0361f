/*
 * Inflates a progress-bar layout into this LinearLayout and, while switched on, slides a runner
 * image across its parent over and over. setRunning(true) shows the view and waits for the next
 * global layout, because widths read before layout are zero, then builds an endlessly restarting
 * translate animation. setRunning(false) hides the view with GONE and drops the animation
 * reference. The running flag only records the last request, for isRunning.
 */
package com.ixvozo.ui.general.customviews;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixvozo.ui.general.AdsResources;

public class AvgProgressBar extends LinearLayout {

	private boolean running;
	private Animation runnerAnimation;

	public AvgProgressBar(Context context) {
		super(context);
		this.setupUI(context);
	}

	public AvgProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setupUI(context);
	}

	public void setRunning(boolean running) {
		this.running = running;

		if (running) {
			ViewTreeObserver viewTreeObserver = this.getViewTreeObserver();
			if (viewTreeObserver != null) {
				// The listener runs after layout so getWidth returns real sizes, and it removes
				// itself at the end so the animation is built once per setRunning(true) call.
				viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					@SuppressWarnings("deprecation")
					@Override
					public void onGlobalLayout() {
						ImageView runnerView1 = (ImageView) findViewById(AdsResources.Ids.progress_bar_runner1);

						int barWidth = runnerView1.getWidth();
						int parentWidth = findViewById(AdsResources.Ids.progressBarParentLayout).getWidth();

						// Slide the runner from just left of the bar to its right edge
						float offsetWidth = (float) (-1 * barWidth);
						runnerAnimation = new TranslateAnimation(offsetWidth, parentWidth, 0f, 0f);

						int duration = 2000; // default duration value
						Resources res = getResources();
						if (res != null) {
							// The integer resource replaces the 2000 ms fallback whenever
							// Resources is available.
							duration = res.getInteger(AdsResources.Integers.progressBarDuration);
						}

						runnerAnimation.setDuration(duration);
						runnerAnimation.setRepeatCount(Animation.INFINITE);
						runnerAnimation.setRepeatMode(Animation.RESTART);

						runnerView1.startAnimation(runnerAnimation);

						getViewTreeObserver().removeGlobalOnLayoutListener(this);
					}
				});
				// The view is made visible only when an observer exists; otherwise neither the
				// animation nor the visibility change happens.
				this.setVisibility(View.VISIBLE);
			}
		} else {
			this.setVisibility(View.GONE);
			runnerAnimation = null;
		}
	}

	public boolean isRunning() {
		return this.running;
	}

	/**
	 * Both constructors call this, so the inflated children become children of this view before
	 * any setRunning call.
	 */
	public void setupUI(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(AdsResources.Layouts.app_progress_bar, this);
		this.running = false;
	}
}
