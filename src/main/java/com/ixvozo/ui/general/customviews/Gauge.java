/*
 * Draws an animated circular progress arc over an inflated icon layout, with colors and images
 * supplied by an IGaugeConfiguration. setConfiguration stores the configuration and picks images
 * and animation duration by size; update turns the configured percentage into a target angle and,
 * when angle or color changed, rebuilds the gradient paint and posts the animation runnable.
 * onLayout recomputes the arc bounds and stroke width from the view's width and then the gradient,
 * which depends on those bounds. onDraw sweeps the arc by progress degrees starting at the top.
 */
package com.ixvozo.ui.general.customviews;

import android.app.Service;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixvozo.ui.general.Colors;
import com.ixvozo.ui.general.Drawables;
import com.ixvozo.ui.general.LayoutResources;
import com.ixvozo.ui.general.ViewIds;

public class Gauge extends FrameLayout implements GaugeHost{
	private static final int DEGREE_360 = 360;

	private static final float MIN_FACTOR = 0.0F;

	private static final float SIZE_FACTOR = 0.07614213F;
	private static final float THICK_FACTOR = 0.1573604F;

	private static final int SIZE_ALIGNMENT = 2;

	private static final int DEFUALT_ANIMATION_DURATION = 2;
	/**
	 * 2 × 250 gives a 500 ms delay before the animation runnable first runs.
	 */
	private static final int MESSAGE_DELAY = DEFUALT_ANIMATION_DURATION * 250;

	boolean increasing;

	private float strokeWidth = MIN_FACTOR;
	int duration = DEFUALT_ANIMATION_DURATION;
	private IGaugeConfiguration.eGaugeColor gaugeColor = null;
	/**
	 * Holds the target angle in degrees from percentToAngle, not the raw percentage.
	 */
	int percentage;
	/**
	 * Current sweep in degrees drawn by onDraw; update compares it with the target to set
	 * increasing.
	 */
	int progress = 0;
	private Paint paint = new Paint();
	private RectF bounds = new RectF();
	
	private IGaugeConfiguration configuration = null;
	private ImageView iconView = null;
	Runnable animationRunnable = new GaugeRunnable(this);
	/**
	 * Static, so every Gauge posts its runnable on one shared handler.
	 */
	static Handler animationHandler = new GaugeHandler();

	public Gauge(Context context) {
		super(context);
		setupUi(context);
	}

	public Gauge(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setupUi(context);
	}

	public Gauge(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupUi(context);
	}
	
	/**
	 * Maps 0–100 onto 0–360 degrees, e.g. 25 → 25·360/100 = 90; anything outside that range gives
	 * 0, an empty arc.
	 */
	private int percentToAngle(int percentage){
		int angle = 0;
		
		angle = ((percentage < 0) || (percentage > 100) ? 0 : (int) (((float) (percentage * DEGREE_360) / 100F)));
		
		return angle;
	}
	
	/**
	 * Width is used for both axes, so the arc is a circle inside a square. For width 200: padding
	 * ≈ 15.2, stroke ≈ 31.5 − 15.2 = 16.2, half ≈ 8.1, so bounds run from about 23.4 to 176.6;
	 * insetting by half the stroke keeps the thick line inside the view.
	 */
	private void updateBounds(){
		float offsetWidth = getWidth();
		float padding = offsetWidth * SIZE_FACTOR;
		strokeWidth = offsetWidth * THICK_FACTOR - padding;
		float halfStrokeWidth = strokeWidth / SIZE_ALIGNMENT;
		
		float left = padding + halfStrokeWidth;
		float top = padding + halfStrokeWidth;
		float bottom = offsetWidth - left;
		float right = offsetWidth - top;
		
		bounds.set(left, top, bottom, right);
	}
	
	/**
	 * Reads strokeWidth and bounds, so its result is only right after updateBounds has run for the
	 * current width.
	 */
	private void updateGradient() {
		int topColor = 0;
		int bottomColor = 0;
		// With no color yet, green is used.
		IGaugeConfiguration.eGaugeColor color = gaugeColor == null ? IGaugeConfiguration.eGaugeColor.eGreen : gaugeColor;

		// define gradient according to the gauge color
		switch (color) {
			case eGreen:
				topColor = getResources().getColor(Colors.gauge_green_top);
				bottomColor = getResources().getColor(Colors.gauge_green_bottom);
				break;
			case eRed:
				topColor = getResources().getColor(Colors.gauge_red_top);
				bottomColor = getResources().getColor(Colors.gauge_red_bottom);
				break;
			case eAmber:
				topColor = getResources().getColor(Colors.gauge_orange_top);
				bottomColor = getResources().getColor(Colors.gauge_orange_bottom);
				break;
			default:
				break;
		}

		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);

		// Vertical gradient from the arc's top edge to its bottom edge; x is fixed at 0 because
		// only the y span matters.
		Shader shader = new LinearGradient(MIN_FACTOR, bounds.top, MIN_FACTOR, bounds.bottom, topColor, bottomColor, Shader.TileMode.CLAMP);

		paint.setShader(shader);
	}
	
	/**
	 * Requires configuration to be set already; setConfiguration assigns it before calling here.
	 */
	private void setResourcesBySize(GaugeSize gaugeSize){
		duration = getContext().getResources().getInteger(gaugeSize.durationRes);
		if(gaugeSize == GaugeSize.eSmall){
			iconView.setImageResource(configuration.getGaugeSmallImage());
		}else{
			// Only the non-small sizes swap the outer circle to the large image; the small path
			// leaves whatever image it had.
			iconView.setImageResource(configuration.getGaugeBigImage());
			((ImageView)findViewById(ViewIds.outer_circle)).setImageResource(Drawables.outer_circle_large);
		}
	}
	
	private void setupUi(Context context){
        LayoutInflater inflater = (LayoutInflater)context.getSystemService( Service.LAYOUT_INFLATER_SERVICE );
        
        inflater.inflate( LayoutResources.gauge_view, this);
        
        iconView = (ImageView)findViewById(ViewIds.gauge_icon);

        // A FrameLayout skips onDraw by default, so this is needed for the arc to be drawn at all.
        setWillNotDraw(false);
	}
	
	public void update(){
		if (configuration != null){
			int pr = percentToAngle(configuration.getGaugePercentage());
			IGaugeConfiguration.eGaugeColor color = configuration.getGaugeColor();
			
			// Does nothing when neither the angle nor the color changed, so repeated refreshes
			// with the same data post no extra animation.
			if (percentage != pr || gaugeColor != color) {
				gaugeColor = color;
				percentage = pr;
				updateGradient();
				// Records the direction the sweep must move from its current value toward the new
				// target.
				increasing = percentage > progress;
				// Schedule the progress animation
				animationHandler.postDelayed(animationRunnable, MESSAGE_DELAY);
				
				invalidate();
			}
		}
	}
	
	public void setConfiguration(IGaugeConfiguration conf, GaugeSize gaugeSize){
		configuration = conf;
		setResourcesBySize(gaugeSize);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// −2·45 = −90 degrees, the 12 o'clock position on an Android canvas, so the arc grows
		// clockwise from the top.
		canvas.drawArc(bounds, -SIZE_ALIGNMENT * 45.0F, progress, false, paint);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		updateBounds();

		// do nothing in the layout editor
		if (isInEditMode()) {
			return;
		}

		updateGradient();
	}

	@Override
	public void refresh() {
		update();
	}

	@Override
	public void setGaugeItem(IGaugeConfiguration configureable, DashboardItemConfiguration itemConf, GaugeSize gaugeSize) {
		setConfiguration(configureable, GaugeSize.eSmall);
	}

	@Override
	public void setLandingGaugeItem(IGaugeConfiguration configureable, LandingItemConfiguration landingItemConfig, GaugeSize gaugeSize) {
		setConfiguration(configureable, GaugeSize.eSmall);
	}

	public interface IGaugeConfiguration {
		enum eGaugeColor {
			eGreen, eRed, eAmber;
			
			/**
			 * 0 → eGreen, 1 → eRed, 2 → eAmber; any other value throws
			 * ArrayIndexOutOfBoundsException.
			 */
			public static eGaugeColor fromOrdinal(int val) {
				return values()[val];
			}
		}

		int getGaugeSmallImage();	
		int getGaugeBigImage();	
		eGaugeColor getGaugeColor();	
		int getGaugePercentage();
	}
}
