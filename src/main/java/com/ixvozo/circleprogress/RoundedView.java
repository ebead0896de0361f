/*
 * Draws one anti-aliased circle centered in the view, filled or stroked, with color, alpha,
 * radius, margin and stroke settings read from styled attributes at construction. At draw time the
 * radius is clamped to the larger half-side divided by 1.7, or forced to it when the max flag is
 * set, and the margin is then subtracted. With the alpha-shader flag the paint becomes a
 * black-to-transparent radial gradient in DST_OUT mode, so the circle removes destination pixels,
 * most strongly at the center.
 */
package com.ixvozo.circleprogress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

public class RoundedView extends View {
   
	private Paint paint;
    private int radius;
    private  int alpha;
    private  boolean radiusMax;
    private  boolean alphaShader;
    private  float strokeWidth;
  
    private int radiusMargin;
    private int strokeType;
     int color = 0;
    private float padding;
    /**
     * Opaque fallback used when no alpha attribute is given.
     */
    private int defaultAlpha = 0xFF;
    Context context; 
    private final AttributeSet attrs;
    
    public RoundedView(Context context, int color, AttributeSet attrs) {
        super(context,attrs);
        this.context = context;
        this.attrs = attrs;
        initAttributes();
        // initAttributes must run first because it creates paint; alpha is reapplied afterward
        // because setColor also takes the alpha byte from the color.
        this.color = color;
        paint.setColor(color);
        paint.setAlpha(alpha);
    }
    
    public RoundedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attrs = attrs;   
        initAttributes();
    }
    
    private void initAttributes() {
        TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.RoundedView);
      
        radius = (int) a.getDimension(R.styleable.RoundedView_CircleRadius, 48);
        radiusMargin = (int) a.getDimension(R.styleable.RoundedView_CircleRadiusMargin, 0);
        radiusMax = a.getBoolean(R.styleable.RoundedView_CircleRadiusMax, false); 
        color =  a.getColor(R.styleable.RoundedView_CircleColor, context.getResources().getColor(android.R.color.background_dark));
        strokeType = a.getInt(R.styleable.RoundedView_CircleStrokeType,0);
        strokeWidth =  a.getDimension(R.styleable.RoundedView_CircleStrokeWit,20);
        padding = (int) a.getDimension(R.styleable.RoundedView_CirclePadding, 0);
        alphaShader = a.getBoolean(R.styleable.RoundedView_CircleAlphaShader, false);
        alpha = a.getInteger(R.styleable.RoundedView_CircleAlpha, defaultAlpha);
        a.recycle();
        paint = new Paint();
        
        // Stroke type 0 fills with the width zeroed; any other value draws an outline of
        // strokeWidth centered on the circle's edge.
        if (strokeType == 0) {
        	strokeWidth = 0;
        	paint.setStyle(Paint.Style.FILL);
		}
        else 
        	paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
           
        paint.setColor(color);
        paint.setAlpha(alpha);
        paint.setAntiAlias(true);
       
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centerX = this.getWidth()/2;
        int centerY = this.getHeight()/2;
        // The radius is capped by the larger half-dimension divided by 1.7.
        int usableRadius = (int) (centerX >= centerY ? centerX/1.7 : centerY/1.7);
        
        if (alphaShader) {
			RadialGradient shader = new RadialGradient(centerX, centerY, radius, Color.BLACK, 0, Shader.TileMode.MIRROR);
			paint.setShader(shader);
			paint.setColor(Color.BLACK);
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
		}
        
        // On a 400x300 view the centers are 200 and 150, so usableRadius is (int)(200 / 1.7) =
        // 117; a 48 px radius stays, and a margin of 10 draws 38. The clamp is written back into
        // radius, so a later larger size cannot restore the attribute value.
        if (this.radius > usableRadius || radiusMax == true) {
        	
			this.radius =  usableRadius;
		}
        
        int drawRadius = this.radius;
        if (radiusMargin > 0) {
        	drawRadius -= radiusMargin;
		}
        canvas.drawCircle(centerX, centerY, drawRadius, paint);
    
    }
    
    /**
     * The color's own alpha replaces the attribute alpha; invalidate requires the UI thread.
     */
    public void setColor(int color)
    {
        this.color = color;
        this.paint.setColor(color);
        invalidate();
    }
    
    /**
     * Returns the default display's height, via getSize from API 13 and getHeight before it.
     */
    private int getFixHeight() 
    {
		WindowManager manager = (WindowManager) getContext()
				.getSystemService(Context.WINDOW_SERVICE);
		int height ;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			Point size = new Point();
			manager.getDefaultDisplay().getSize(size);
			height = size.y;
		} else {
			Display d = manager.getDefaultDisplay();
			height= d.getHeight();
		}
		return height;

	}

	/**
	 * Same approach as getFixHeight, for the width.
	 */
	private int  getFixWidth() 
	{
		WindowManager manager = (WindowManager) getContext()
				.getSystemService(Context.WINDOW_SERVICE);
		int width ;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			Point size = new Point();
			manager.getDefaultDisplay().getSize(size);
			width = size.x;
		} else {
			Display d = manager.getDefaultDisplay();
			width= d.getWidth();
		}
		return width;

	}
   
}
