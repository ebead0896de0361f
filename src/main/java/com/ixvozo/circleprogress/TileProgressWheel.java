package com.ixvozo.circleprogress;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

/**
 * Circular progress ring made of a background disc and rim, two contour circles, and a gradient
 * arc that grows clockwise from 12 o'clock by progress degrees. It also draws an optional center
 * icon and an indicator dot.
 */
public class TileProgressWheel extends View {

	/**
	 * These paddings belong to each instance, so attributes read by one instance do not change
	 * another. Values are in dp and are converted by dpToPx.
	 */
	private float smallPaddingLandscape = 12f;
	private float smallPaddingPortrait = 6f;

	private float bigPaddingPortrait = 25f;
	private float bigPaddingLandscape = 25f;
	/**
	 * Shared by all instances. getFixHeight and getFixWidth overwrite it on every call.
	 */
	private static Point displaySize;

	/**
	 * Segments count on progress
	 */
	private final int tileCount = 10;

	/**
	 * Layout height
	 */
	private int layoutHeight = 0;

	/**
	 * Layout width
	 */
	private int layoutWidth = 0;

	/**
	 * Radius of the bar circle
	 */
	private int outerRadius = 100;

	/**
	 * The radius of the indicator
	 */
	private int indicatorOrbitRadius = 80;

	/**
	 * The width of the Progress circle
	 */
	private int barWidth = 20;

	/**
	 * The width of the ring circle
	 */
	private int rimWidth = 20;

	/**
	 * Size of contuour
	 */
	private float contourSize = 0f;

	/**
	 * Padding (with contour)
	 */
	private int topPadding = 5;

	/**
	 * Padding (with contour)
	 */
	private int bottomPadding = 5;

	/**
	 * Padding (with contour)
	 */
	private int leftPadding = 5;

	/**
	 * Padding (with contour)
	 */
	private int rightPadding = 5;

	/**
	 * Radius of the indicator circle
	 */
	private int indicatorRadius = 0;

	/**
	 * Progress step per animation tick, also used as the sleep
	 * between ticks in milliseconds.
	 */
	private int spinSpeed = 2;

	/**
	 * Delay in milliseconds read from the attributes, never negative.
	 */
	private int delayMillis = 0;

	/**
	 * Progress estimation. (progress arc ends according this)
	 */
	private volatile int progress = 0;

	/**
	 * Value the animation thread counts progress up to.
	 */
	private int targetProgress = 0;

	private final float indicatorAngle = 24.5f;
	private int contourColor = 0xAA000000;
	private int circleColor = 0x00000000;

	private int rimColor = 0xAADDDDDD;
	private int rimColorAlt = 0x00DDDDDD;
	private int viewWidth;
	private int viewHeight;
	private int arcStartColor;
	private int arcEndColor;
	private int displayRecommendationNumber;
	private int type;

	private Paint progressPaint = new Paint();
	private Paint circlePaint = new Paint();
	private Paint rimPaint = new Paint();
	private Paint contourPaint = new Paint();
	private Paint iconPaint = new Paint();
	private Paint indicatorPaint = new Paint();

	private RectF outerRect = new RectF();
	private RectF barRect = new RectF();
	private RectF contourOuterRect = new RectF();
	private RectF contourInnerRect = new RectF();
	private Bitmap circleIcon;
	private Paint textPaint = new Paint();

	private final float textSize;

	private OnAnimationCompleteListener listener;

	/**
	 * Instantiates class instance
	 * @param context
	 * @param attrs
	 */
	public TileProgressWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The indicator number is drawn at 10 sp, which is 20 px at scaledDensity 2.0.
		textSize=10f*getResources().getDisplayMetrics().scaledDensity;

		readAttributes(context.obtainStyledAttributes(attrs,
				R.styleable.TileProgressWheel));

		displaySize = new Point();

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		final int viewWidth = getMeasuredWidth();
		final int viewHeight = getMeasuredHeight();

		// The getPadding methods are overridden below to return this class's padding fields, not
		// the View's own padding.
		final int newWidth = viewWidth - getPaddingLeft() - getPaddingRight();
		final int newHeight = viewHeight - getPaddingTop() - getPaddingBottom();

		// Keeps the view square by shrinking the longer side to the shorter padded side. For
		// example, 300x200 with the default 5 px paddings gives 290x190, so the view becomes
		// 200x200.
		final int shorterDimension = (newWidth > newHeight) ? newHeight
				: newWidth;

		int widthMode = MeasureSpec.getMode(widthMeasureSpec);

		int heightMode = MeasureSpec.getMode(heightMeasureSpec);

		// Mode 0 is UNSPECIFIED. The square is enforced only when the parent constrains both axes.
		if (widthMode != 0 && heightMode != 0) {
			setMeasuredDimension(
					shorterDimension + getPaddingLeft() + getPaddingRight(),
					shorterDimension + getPaddingTop() + getPaddingBottom());
			layoutWidth = shorterDimension + getPaddingLeft()
					+ getPaddingRight();
			layoutHeight = shorterDimension + getPaddingTop()
					+ getPaddingBottom();
			updateLayout();
			initPaints();
			invalidate();

		}

	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

	}

	/**
	 * set the properties of the paints we're using to
	 * draw the progress wheel
	 * return void
	 */
	private void initPaints() {

		progressPaint.setAntiAlias(true);
		progressPaint.setStyle(Paint.Style.STROKE);
		progressPaint.setStrokeWidth(barWidth);
		progressPaint.setStrokeCap(Paint.Cap.ROUND);

		rimPaint.setColor(rimColor);
		rimPaint.setAlpha(0x55);

		rimPaint.setAntiAlias(true);
		rimPaint.setStyle(Paint.Style.STROKE);
		rimPaint.setStrokeWidth(rimWidth);

		circlePaint.setColor(circleColor);
		circlePaint.setAntiAlias(true);
		circlePaint.setStyle(Paint.Style.FILL);

		contourPaint.setColor(contourColor);
		contourPaint.setAntiAlias(true);
		contourPaint.setStyle(Paint.Style.STROKE);
		contourPaint.setStrokeWidth(contourSize);
		contourPaint.setStrokeCap(Paint.Cap.ROUND);
		
		if (isLowDensity())
			contourPaint.setColor(rimColorAlt);

		iconPaint.setAntiAlias(true);

		indicatorPaint.setColor(Color.parseColor("#317bca"));
		indicatorPaint.setAntiAlias(true);
		indicatorPaint.setStyle(Paint.Style.FILL);

		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setColor(Color.WHITE);
		textPaint.setTextSize(textSize);
		textPaint.setTextAlign(Paint.Align.CENTER);

	}

	/**
	 *sets the size of our view
	 *return void
	 */
	public void updateLayout() {

		// The longer side's excess is split between its two paddings. After onMeasure both sides
		// are equal when the paddings are, so the split is zero.
		final int smallSide = Math.min(layoutWidth, layoutHeight);

		final int paddingSmallSideHorizontal = layoutWidth - smallSide;

		final int paddingSmallSideVertical = layoutHeight - smallSide;

		// getPaddingTop() returns topPadding itself, so this adds to whatever the previous call
		// left.
		topPadding = getPaddingTop() + paddingSmallSideVertical / 2;
		bottomPadding = getPaddingBottom() + paddingSmallSideVertical / 2;

		leftPadding = getPaddingLeft() + paddingSmallSideHorizontal / 2;
		rightPadding = getPaddingRight() + paddingSmallSideHorizontal / 2;

		viewWidth = getWidth();
		viewHeight = getHeight();

		// The rects are laid out from the origin over the shorter view side.
		int sideBigestDimension = Math.min(viewWidth, viewHeight);

		// For types 1 and 2 these calls replace the paddings computed above. Other types keep
		// them.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setTotalPaddingLandscape(type);
		}

		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			setTotalPaddingPortrait(type);

		}

		outerRect = new RectF(
				leftPadding,
				topPadding,
				(sideBigestDimension - rightPadding),
				(sideBigestDimension - bottomPadding));

		// The arc is inset by barWidth from the padded square. The rim, the disc and the progress
		// arc all share this rect.
		barRect = new RectF(
				(leftPadding + barWidth),
				(topPadding + barWidth),
				(sideBigestDimension - rightPadding - barWidth),
				(sideBigestDimension - bottomPadding - barWidth));

		// The contours sit just inside and outside the rim stroke, each half the rim width plus
		// half the contour width from the arc's center line.
		contourInnerRect = new RectF(
				barRect.left + rimWidth / 2.0f + contourSize / 2.0f,
				barRect.top + rimWidth / 2.0f + contourSize / 2.0f,
				barRect.right - rimWidth / 2.0f - contourSize / 2.0f,
				barRect.bottom - rimWidth / 2.0f - contourSize / 2.0f);

		contourOuterRect = new RectF(
				barRect.left - rimWidth / 2.0f - contourSize / 2.0f,
				barRect.top - rimWidth / 2.0f - contourSize / 2.0f,
				barRect.right + rimWidth / 2.0f + contourSize / 2.0f,
				barRect.bottom + rimWidth / 2.0f + contourSize / 2.0f);

		// For example, a 200 px side with rightPadding 5 and barWidth 20 gives outerRadius 87 and
		// indicatorOrbitRadius 68.
		outerRadius = (sideBigestDimension - rightPadding - barWidth) / 2;

		indicatorOrbitRadius = outerRadius - barWidth + 1;

	}

	/**
	 * Scales by densityDpi/160, so 25 dp at 320 dpi is 50 px. pxToDp divides by the same factor.
	 */
	public float dpToPx(float dp) {
		return (dp * ((float) getContext().getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT));
	}

	public float pxToDp(float px) {
		return (px / ((float) getContext().getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT));
	}

	/**
	 * padding in case of portrait
	 * @param type Size
	 * @return void
	 */
	private void setTotalPaddingPortrait(int type) {

		switch (type) {
		case 1:
			setPaddingBottom((int) dpToPx(bigPaddingPortrait));
			setPaddingTop((int) dpToPx(bigPaddingPortrait));
			setPaddingLeft((int) dpToPx(bigPaddingPortrait));
			setPaddingRight((int) dpToPx(bigPaddingPortrait));
			break;

		case 2:

			setPaddingBottom(scaleToScreen((int) dpToPx(smallPaddingPortrait)));
			setPaddingTop(scaleToScreen((int) dpToPx(smallPaddingPortrait)));
			setPaddingLeft(scaleToScreen(((int) dpToPx(smallPaddingPortrait))));
			setPaddingRight(scaleToScreen((int) dpToPx(smallPaddingPortrait)));
			break;
		default:
			break;
		}

	}

	/** Get the right padding size for running on different screen size.
	 * 
	 * @param padding
	 * @return
	 */
	private int scaleToScreen(int padding) {

		int screenSize = Math.min(getFixHeight(), getFixWidth());
		// Scales by the shorter screen side relative to 780 px. Multiplying before dividing keeps
		// integer precision: 12 px on a 1080 px side gives 12*1080/780 = 16.
		return (padding * screenSize) / 780;

	}

	/**
	 * padding in case of landascape
	 * @param type
	 * @return void
	 */
	private void setTotalPaddingLandscape(int type) {

		switch (type) {
		case 1:
			setPaddingBottom((int) dpToPx(bigPaddingLandscape));
			setPaddingTop((int) dpToPx(bigPaddingLandscape));
			setPaddingLeft((int) dpToPx(bigPaddingLandscape));
			setPaddingRight((int) dpToPx(bigPaddingLandscape));
			break;

		case 2:

			setPaddingBottom((int) dpToPx(smallPaddingLandscape));
			setPaddingTop((int) dpToPx(smallPaddingLandscape));
			setPaddingLeft((int) dpToPx(smallPaddingLandscape));
			setPaddingRight((int) dpToPx(smallPaddingLandscape));
			break;
		default:
			break;
		}

	}

	/** Return the height of the screen.
	 * 
	 * @return
	 */
	private int getFixHeight() {
		WindowManager manager = (WindowManager) getContext()
				.getSystemService(Context.WINDOW_SERVICE);
		int height;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {

			manager.getDefaultDisplay().getSize(displaySize);
			height = displaySize.y;
		} else {
			Display d = manager.getDefaultDisplay();
			height = d.getHeight();
		}
		return height;

	}

	/** Return the Width of the screen.
	 * 
	 * @return
	 */
	private int getFixWidth() {
		WindowManager manager = (WindowManager) getContext()
				.getSystemService(Context.WINDOW_SERVICE);
		int width;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {

			manager.getDefaultDisplay().getSize(displaySize);
			width = displaySize.x;
		} else {
			Display d = manager.getDefaultDisplay();
			width = d.getWidth();
		}
		return width;

	}

	/**
	 *get the xml attributes and set them to the content
	 *and the icon images
	 *
	 *@param a the resources
     * @return void
     *
     */
	private void readAttributes(TypedArray a) {
		// Size of the spinning bar
		barWidth = (int) a.getDimension(R.styleable.TileProgressWheel_barWidth,
				barWidth);

		rimWidth = (int) a.getDimension(
				R.styleable.TileProgressWheel_rimWidth, rimWidth);

		// Sped of spinning bar
		spinSpeed = a.getInt(R.styleable.TileProgressWheel_spinSpeed,
				spinSpeed);

		delayMillis = a.getInteger(R.styleable.TileProgressWheel_delayMillis,
				delayMillis);
		if (delayMillis < 0) {
			delayMillis = 0;
		}

		// Color of the rim
		rimColor = a.getColor(R.styleable.TileProgressWheel_rimColor, rimColor);
		// Color of the center circle
		circleColor = a.getColor(R.styleable.TileProgressWheel_circleColor,
				circleColor);

		contourColor = a.getColor(R.styleable.TileProgressWheel_contourColor,
				contourColor);

		// Width of the contour
		contourSize = a.getDimension(
				R.styleable.TileProgressWheel_contourSize, contourSize);

		// Icon in the center
		if (a.hasValue(R.styleable.TileProgressWheel_circleIcon)) {
			int iconResId = a
					.getResourceId(R.styleable.TileProgressWheel_circleIcon, 0);
			// getResourceId returns 0 when the value is not a resource, so only a real id is
			// decoded.
			if (iconResId > 0) {
				circleIcon = BitmapFactory.decodeResource(getResources(),
						iconResId);
			}
		}

		arcStartColor = a.getColor(R.styleable.TileProgressWheel_ArcStartColor,
				Color.parseColor("#0066cc"));
		arcEndColor = a.getColor(R.styleable.TileProgressWheel_ArcEndColor,
				Color.parseColor("#00ddff"));

		// The default type 3 matches neither padding case, so updateLayout keeps the paddings it
		// computes.
		type = a.getInt(R.styleable.TileProgressWheel_type, 3);

		if (type == 1) {
			bigPaddingLandscape = pxToDp(a.getDimension(
					R.styleable.TileProgressWheel_paddingBigLandscape,
					dpToPx(bigPaddingLandscape)));
			bigPaddingPortrait = pxToDp(a.getDimension(
					R.styleable.TileProgressWheel_paddingBigPortrait,
					dpToPx(bigPaddingPortrait)));
		}
		if (type == 2) {
			smallPaddingLandscape = pxToDp(a.getDimension(
					R.styleable.TileProgressWheel_paddingSmallLandscape,
					dpToPx(smallPaddingLandscape)));
			smallPaddingPortrait = pxToDp(a
					.getDimension(
							R.styleable.TileProgressWheel_paddingSmallPortrait,
							dpToPx(smallPaddingPortrait)));
		}

		// This runs after the XML values are read, so on ldpi and mdpi screens the portrait
		// paddings are always 10 dp.
		if (isLowDensity() || isMediumDensity()) {

			bigPaddingPortrait = 10f;
			smallPaddingPortrait = 10f;
		}

		// The TypedArray must not be read after recycle.
		a.recycle();
	}
	
	/**
	 * check if the screen density is low
	 * @return true in case low density
	 */
	private boolean isLowDensity()
	{
		DisplayMetrics metrics = getResources().getDisplayMetrics();
        int density = metrics.densityDpi;
   
        return (density==DisplayMetrics.DENSITY_LOW);
	}
	
	/**
	 * check if the screen density is middle
	 * @return true in case middle density
	 */
	private boolean isMediumDensity()
	{
		DisplayMetrics metrics = getResources().getDisplayMetrics();
        int density = metrics.densityDpi;
   
        return (density==DisplayMetrics.DENSITY_MEDIUM);
	}

	/**
	 * draws the view
     * @param canvas
     * @return void
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Layout is recomputed on every frame, so orientation-dependent padding applies without a
        // new measure pass.
        updateLayout();
        
        // A start of 360 with a sweep of 360 draws a full circle.
        canvas.drawArc(barRect, 360, 360, false, circlePaint);

		canvas.drawArc(barRect, 360, 360, false, rimPaint);

		canvas.drawArc(contourOuterRect, 360, 360, false, contourPaint);

		canvas.drawArc(contourInnerRect, 360, 360, false, contourPaint);

		// The gradient runs vertically over the view height, from the start color at the top to
		// the end color at the bottom, mirrored beyond that.
		LinearGradient mLinearGradient = new LinearGradient(0, 0, 0,
				getHeight(), arcStartColor, arcEndColor, Shader.TileMode.MIRROR);

		progressPaint.setShader(mLinearGradient);

		// The sweep is in degrees starting at 12 o'clock, so a progress of 360 closes the ring.
		canvas.drawArc(barRect, -90, progress, false, progressPaint);

		if (circleIcon != null) {
			canvas.drawBitmap(circleIcon, getWidth() / 2
					- circleIcon.getWidth() / 2, getHeight() / 2
					- circleIcon.getHeight() / 2, iconPaint);
		}

		float x = getWidth() / 2;
		float y = getHeight() / 2;
		x = (float) (x + indicatorOrbitRadius * Math
				.cos(indicatorAngle));

		y = (float) (y + indicatorOrbitRadius * Math
				.sin(indicatorAngle));
		
		canvas.drawCircle(x, y, indicatorRadius,
				indicatorPaint);
		
		// The number is drawn only when the dot is larger than 18 px scaled to the screen.
		if (indicatorRadius > scaleToScreen(18)) {
			float offsetVertical = (textPaint.ascent() + textPaint.descent()) / 2;
			
			if (scaleToScreen(18)<8) {
				textPaint.setTextSize(pxToDp(8));
			}
			canvas.drawText(Integer.toString(displayRecommendationNumber), x, y
					- offsetVertical, textPaint);
		}

    }

    /**
     * set the progress to a specific value
     *@param i the new progress you want the bar to have
     * @return void
     */
    public void setProgress(int i) 
    {
		// postInvalidate lets animation threads call this. Only exactly 360 notifies the listener,
		// so setAnalyzeCompleteListner must be called before that value is reached.
		progress = i;
		postInvalidate();
		if (progress == 360 && listener != null)
			    listener.onAnimationComplete();
	}

    /**
     * get the progress of the bar
     *
     *@return the progress
     */
    public int getProgress() 
    {
		return progress;
	}


    /**
     * get the top padding (with contour)
     *
     *@return the top padding
     */
    @Override
	public int getPaddingTop() 
    {
		// Layout math uses the padding stored by the setPadding methods here, not the View's
		// padding.
		return topPadding;
	}


    /**
     * set the top padding (with contour)
     *@param paddingTop
     *@return void
     */
    public void setPaddingTop(int paddingTop) 
    {
		// The padding setters only store the value and trigger no relayout or redraw.
		this.topPadding = paddingTop;
	}

   
    /**
     * get the bottom padding (with contour)
     *
     *@return the botton padding
     */
    @Override
    public int getPaddingBottom() {
        return bottomPadding;
    }
    
    
    /**
     * set the bottom padding (with contour)
     *
     *@param paddingBottom
     *@return void
     */
    public void setPaddingBottom(int paddingBottom) {
        this.bottomPadding = paddingBottom;
    }

    /**
     * get the left padding (with contour)
     *
     *@return the left padding
     */
    @Override
    public int getPaddingLeft()
    {
        return leftPadding;
    }


    /**
     * set the left padding (with contour)
     *
     *@param paddingLeft
     *@return void
     */
    public void setPaddingLeft(int paddingLeft)
    {
        this.leftPadding = paddingLeft;
    }

    /**
     * get the right padding (with contour)
     *
     *@return the right padding
     */
    @Override
    public int getPaddingRight()
    {
        return rightPadding;
    }

    
    /**
     * set the right padding (with contour)
     *
     *@param paddingRight
     *@return void
     */
    public void setPaddingRight(int paddingRight)
    {
        this.rightPadding = paddingRight;
    }

    /**
     *animate the bar up to the given progress, or set it
     *directly when animate is false.
     *
     *@param progress the final progress value of the bar
     *@return void
     */
    public void setProgressAnimated(int progress,boolean animate) 
    {
    	 // Without animation the value is set directly and may fire the listener. With animation
    	 // only increases run, each on a new thread, and a lower target is ignored.
    	 if (!animate)
    	{		
			setProgress(progress);
    	}
    	else if(progress >= this.progress) {
			targetProgress = progress;
			new Thread(animationRunnable).start();
			
    	}
    	
	}
    
       
    /**
     * steps the bar progress up to the target value.
     */
    private Runnable animationRunnable = new Runnable() 
           {

				public synchronized void run() {
					// Runs off the UI thread, which is why progress is volatile and redraws use
					// postInvalidate. It steps by spinSpeed and stops at the target, so going from
					// 0 to a target of 5 at speed 2 ends at 5. Each step goes through setProgress,
					// so reaching 360 notifies the completion listener.
					while (progress < targetProgress) {
						setProgress(Math.min(progress + spinSpeed, targetProgress));
						    try {
								Thread.sleep((long) spinSpeed);
							} catch (InterruptedException e) {

							}
						postInvalidate();
					}

				}
           };
           
           public void setAnalyzeCompleteListner(OnAnimationCompleteListener listner)
           {
        	   this.listener = listner;
           }
           
    /*
     * listner for the complete event of the bar animation
     */   
	public interface OnAnimationCompleteListener {
		void onAnimationComplete();
	}

	/**
	 * get the number of the recommendations to display
	 * @return number of recommendations
	 */
	public int getDisplayRecommedetionNumber() {
		return displayRecommendationNumber;
	}

	/**
	 * set the number of the recommendations to display
	 * @param number of recommendations
	 */
	public void setDisplayRecommedetionNumber(int displayRecommedetionNumber) {
		this.displayRecommendationNumber = displayRecommedetionNumber;
	}
}
