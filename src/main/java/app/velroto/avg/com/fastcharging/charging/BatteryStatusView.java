/*
 * Draws a round gauge: a background disc, plus a liquid filled to a charge fraction whose surface
 * carries three animated waves ending on the circle. setPercent and onSizeChanged recompute the
 * angles, chord ends, wavelength and amplitude. updatePaths rebuilds each wave path, closing it
 * along the lower arc of the circle. A Timer shifts the phases and redraws, with rebuilding and
 * drawing synchronized on the view. onMeasure forces a square so one size serves the circle maths.
 */
package app.velroto.avg.com.fastcharging.charging;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import app.velroto.avg.com.fastcharging.R;

import java.util.Timer;
import java.util.TimerTask;

public class BatteryStatusView extends View {

	private RectF bounds;
	private Paint backgroundPaint;
	private Paint fillPaint;
	private float startAngle;
	private float sweepAngle;
	private float percent;
	/**
	 * Y of the water line, where the chord meets the circle.
	 */
	private float waveY;
	
	// Phase 
	private double phase1; 
	private double phase2; 
	private double phase3; 
	 
	private float startX; 
	private float endX; 
	private float maxAmplitude; 
	private float amplitude; 
	private float wavelength; 

	private Path wavePath1, wavePath2, wavePath3;
	private int size;
	private Timer animationTimer;

	public BatteryStatusView(Context context) {
		this(context, null);
	}

	public BatteryStatusView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BatteryStatusView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize(context);
	}

	private void initialize(Context context) {
		backgroundPaint = new Paint();
		backgroundPaint.setStyle(Paint.Style.FILL);
		backgroundPaint.setColor(ContextCompat.getColor(context, R.color.battery_status_view_background));

		fillPaint = new Paint();
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(ContextCompat.getColor(context, R.color.battery_status_view_fill));

		maxAmplitude = (int)getResources().getDimension(R.dimen.max_wave_amplitude);
		percent = 0.0f;
		bounds = new RectF();
		wavePath1 = new Path();
		wavePath2 = new Path();
		wavePath3 = new Path();
		phase1 = 0;
		phase2 = 0;
		phase3 = 0;
	}

	public void setPercent(float percent) {
		// Clamped to 0.1 to 0.85 so the chord never collapses at the bottom or top of the circle.
		if(percent < 0.1f) {
			percent = 0.1f;
		} else if(percent > .85f) {
			percent = 0.85f;
		}
		this.percent = percent;
		updateWaveParams();
		
		if(animationTimer == null) {
			updatePaths();
			postInvalidate();
		}
	}
	
	public void startAnimation() {
		if(animationTimer != null) {
			animationTimer.cancel();
		}
		animationTimer = new Timer();
		animationTimer.schedule(new TimerTask(){
			@Override
			public void run() {
				phase1 += 11;
				phase2 += 17;
				phase3 += 23;
				updatePaths();
				postInvalidate();
			}}, 0, 80);
	}
	
	public void stopAnimation() {
		if(animationTimer != null) {
			animationTimer.cancel();
			animationTimer = null;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		final int width = getMeasuredWidth();
		final int height = getMeasuredHeight();
		this.size = width < height ? width : height;
		// Squaring the view makes bounds a circle rather than an ellipse.
		setMeasuredDimension(size, size);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		bounds.set(0,0,size,size);
		updateWaveParams();
		updatePaths();
	}

	private synchronized void updateWaveParams() {
		if(size <= 0) {
			return;
		}
		
		// Angles use the canvas convention, clockwise from 3 o'clock, and sweep equals
		// 360·percent. At 0.5, start 0 and sweep 180 run from 3 o'clock through the bottom to 9
		// o'clock. At 0.1 they are 72 and 36.
		startAngle = 90 + (-1* 180 * percent);
		sweepAngle = 180 - (2 * startAngle);
		float centerX = size / 2;

		// Get wave position on the circle from the start angle
		waveY = (float) (centerX + (centerX * Math.sin(startAngle * Math.PI / 180)));

		startX = (float) (centerX - (centerX * Math.cos(startAngle * Math.PI / 180)));
		endX = (float) (centerX * Math.cos(startAngle * Math.PI / 180) + centerX);

		//Find wave length
		wavelength = (float)(( endX - startX ) / ( 2 * Math.PI ) );

		//Find wave amplitude
		amplitude = maxAmplitude - (maxAmplitude * ((4*percent*percent) - (4*percent) + 1));

	}

	// the animation's timer thread and the UI thread (size, percent) both rebuild the paths
	private synchronized void updatePaths() {
		buildWavePath(wavePath1, phase1);
		buildWavePath(wavePath2, phase2);
		buildWavePath(wavePath3, phase3);
	}


	private  void buildWavePath(Path path, double phase){
		path.reset();

		// Offsetting by the value at x = 0 starts the wave exactly on the circle's edge.
		float y1 = (float)(amplitude * Math.sin(phase / wavelength));
		path.moveTo(startX, waveY);

		float waveWidth = endX - startX;
		float xIncrement = waveWidth / 10;
		for (int x = 1; x < waveWidth; x = (int)(x + xIncrement)) {
			float y2 = (float)(amplitude * Math.sin((x + phase) / wavelength));
			path.lineTo(startX + x, y2 + (waveY - y1));
		}
		// The arc runs from the right chord end clockwise around the bottom to the left end. With
		// forceMoveTo false it joins the last wave point, so the fill closes into one shape.
		path.arcTo(bounds, startAngle, sweepAngle, false);

	}

	/**
	 * Synchronized so the timer cannot rebuild a path while it is being drawn.
	 */
	@Override
	protected synchronized void onDraw(Canvas canvas) {

		canvas.drawOval(bounds, backgroundPaint);
		canvas.drawPath(wavePath1, fillPaint);
		canvas.drawPath(wavePath2, fillPaint);
		canvas.drawPath(wavePath3, fillPaint);

		super.onDraw(canvas);
	}

}
