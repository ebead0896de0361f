/*
 * Draws a liquid fill rising from the bottom of the view to a height set by a charge fraction,
 * with three wave crests moved by a timer. setPercent clamps the fraction and recomputes the base
 * line, wavelength and amplitude. updatePaths rebuilds the three paths from those values and the
 * current phases, and onDraw paints them with the third at alpha 200. The Timer thread and the UI
 * thread share the paths and parameters, so building and drawing are synchronized on the view.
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

public class BatteryStatusRisingStarView extends View {

	private RectF bounds;
	private Paint paint;
	/**
	 * Always between 0.1 and 0.85 once set through setPercent.
	 */
	private float percent;
	private float waveBaseY;
	 
	// Phase 
	private double phase1; 
	private double phase2; 
	private double phase3; 
	 
	// Angle in degrees: 90 when empty, -90 when full
	private float angle;  
	private float startX; 
	private float endX; 
	private float maxAmplitude; 
	private float amplitude; 
	private float wavelength; 

	private Path wavePath1, wavePath2, overlayPath;
	/**
	 * Smaller of the measured width and height. The wave spans this width, while the fill's bottom
	 * edge uses the full measured height.
	 */
	private int size;
	private Timer animationTimer;

	public BatteryStatusRisingStarView(Context context) {
		this(context, null);
	}

	public BatteryStatusRisingStarView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BatteryStatusRisingStarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize(context);
	}

	private void initialize(Context context) {
		paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(ContextCompat.getColor(context, R.color.gray_wave));

		maxAmplitude = (int)getResources().getDimension(R.dimen.max_wave_amplitude_redesign);
		percent = 0.0f;
		bounds = new RectF();
		wavePath1 = new Path();
		wavePath2 = new Path();
		overlayPath = new Path();
		phase1 = 0;
		phase2 = 0;
		phase3 = 0;
	}

	public void setPercent(float percent) {
		// For example, 0.05 becomes 0.1 and 0.95 becomes 0.85. This keeps the line inside the view
		// and the amplitude above zero.
		if(percent < 0.1f) {
			percent = 0.1f;
		} else if(percent > .85f) {
			percent = 0.85f;
		}
		this.percent = percent;
		updateWaveParams();
		
		// While the timer runs, its next tick rebuilds the paths. Otherwise they are rebuilt and
		// redrawn here at once.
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
				// Every 80 ms the phases advance by different steps, so the three waves drift at
				// different speeds. The task runs on the Timer thread, hence postInvalidate.
				phase1 += 11;
				phase2 += 17;
				phase3 += 23;
				updatePaths();
				postInvalidate();
			}}, 0, 80);
	}

	/**
	 * A colour change also restarts the timer, even if it had been stopped.
	 */
	public void setPaintColor(int newColor ){
		paint.setColor(newColor);
		startAnimation();
	}

	public void stopAnimation() {
		if(animationTimer != null) {
			animationTimer.cancel();
			// Clearing the field lets setPercent redraw directly again.
			animationTimer = null;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		final int width = getMeasuredWidth();
		final int height = getMeasuredHeight();
		this.size = width < height ? width : height;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		bounds.set(0,0,size,size);
		updateWaveParams();
		updatePaths();
	}

	private synchronized void updateWaveParams() {
		// Before the first measure, size is 0 and the previous parameters are kept.
		if(size <= 0) {
			return;
		}
		
		// Calculate the angle based on percentage
		angle = 90 + (-1* 180 * percent);
		
		// Integer division, so a height of 301 gives 150.
		float baseY = getMeasuredHeight() / 2;

		// Get the top Y of our view according to the percents
		waveBaseY = (float) (baseY + baseY * Math.sin(angle * Math.PI / 180));

		startX = 0;
		endX = size;

		//Find wave length
		wavelength = (float)(( endX - startX ) / ( 2 * Math.PI ) );

		//Find wave amplitude
		amplitude = maxAmplitude - (maxAmplitude * ((4*percent*percent) - (4*percent) + 1));

	}

	private synchronized void updatePaths() {
		buildWavePath(wavePath1, phase1);
		buildWavePath(wavePath2, phase2);
		buildWavePath(overlayPath, phase3);
	}


	private  void buildWavePath(Path path, double phase){
		path.reset();

		// Subtracting the sine value at x = 0 pins the wave's first point to the base line, so the
		// curve leaves moveTo without a jump.
		float y1 = (float)(amplitude * Math.sin(phase / wavelength));
		path.moveTo(startX, waveBaseY);

		float waveWidth = endX - startX;
		float xIncrement = waveWidth / 10;
		// About ten segments. At width 600, x takes the values 1, 61, 121 and so on up to 541,
		// each step truncated to an int.
		for (int x = 1; x < waveWidth; x = (int)(x + xIncrement)) {
			float y2 = (float)(amplitude * Math.sin((x + phase) / wavelength));
			path.lineTo(startX + x, y2 + (waveBaseY - y1));
		}
		// Drops to the bottom and back to the left edge, so the fill covers everything below the
		// wave.
		path.lineTo(size,waveBaseY);
		path.lineTo(size, getMeasuredHeight());
		path.lineTo(0, getMeasuredHeight());
		path.lineTo(0, waveBaseY);

	}

	@Override
	protected void onDraw(Canvas canvas) {

		synchronized (this) {
			canvas.drawPath(wavePath1, paint);
			canvas.drawPath(wavePath2, paint);

			// The copy keeps alpha 200 on the overlay only, so the shared paint stays opaque for
			// the next frame.
			Paint localPaint =  new Paint(paint);
			localPaint.setAlpha(200);

			canvas.drawPath(overlayPath,localPaint );
		}

		super.onDraw(canvas);
	}

}
