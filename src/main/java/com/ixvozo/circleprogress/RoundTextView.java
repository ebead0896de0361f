/*
 * Draws a RoundedView circle, then centers either a resource image or a line of text on top of it.
 * Text, size and color come from styled attributes; a positive image resource id takes precedence
 * over the text, and setProgress replaces the text and schedules a redraw from any thread.
 */
package com.ixvozo.circleprogress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class RoundTextView extends RoundedView {
	private Paint textPaint = new Paint();
	private String text;
	private float textSize;
	private int imageResId;

	public RoundTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initAttributes(attrs);
	}

	private void initAttributes(AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.RoundTextView);
		// The size attribute is read as a plain integer and scaled by scaledDensity, so the
		// default 24 becomes 48 px at a scaledDensity of 2.
		textSize = a.getInt(R.styleable.RoundTextView_TextSize, 24);
		textSize = textSize * getResources().getDisplayMetrics().scaledDensity;
		textPaint.setStyle(Paint.Style.FILL);
		int color = a.getColor(R.styleable.RoundTextView_TextColor, Color.WHITE);
		textPaint.setColor(color);

		textPaint.setTextSize(textSize);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setAntiAlias(true);

		// A missing text attribute becomes an empty string, so onDraw has something to draw before
		// setProgress is called.
		text = a.getString(R.styleable.RoundTextView_Text) == null ? "" : a
				.getString(R.styleable.RoundTextView_Text);
		a.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Subtracting half of ascent plus descent puts the text's vertical middle, not its
		// baseline, on the view's center.
		float offsetVertical = (textPaint.ascent() + textPaint.descent()) / 2;

		if (imageResId > 0) {
			if (getVisibility() == View.VISIBLE) {
				drawCenterImage(canvas);
			}
		} else {
			if (getVisibility() == View.VISIBLE) {
				
				canvas.drawText(text, getWidth() / 2, getHeight() / 2
						- offsetVertical, textPaint);
			}
		}

	}

	private void drawCenterImage(Canvas canvas) {
		Paint PaintImage = new Paint();
		PaintImage.setAntiAlias(true);
		PaintImage.setFilterBitmap(true);
		PaintImage.setDither(true);
		Drawable drawable = getResources().getDrawable(imageResId);
		Bitmap drawableToBitmap = drawableToBitmap(drawable);
		if (drawableToBitmap != null) {
			int imageWidth = drawableToBitmap.getWidth() / 2;
			int imageHeight = drawableToBitmap.getHeight() / 2;
			canvas.drawBitmap(drawableToBitmap, getWidth() / 2 - imageWidth,
					getHeight() / 2 - imageHeight, PaintImage);
		}
	}

	public void setProgress(String analyeze) {
		this.text = analyeze;
		postInvalidate();
	}

	public void setVisibility(int visibility) {
		super.setVisibility(visibility);

	}

	public void setImageResId(int imageRes) {
		this.imageResId = imageRes;

		// Uses invalidate, so unlike setProgress this must be called on the UI thread.
		invalidate();
	}

	/**
	 * Returns a BitmapDrawable's own bitmap when it has one; otherwise renders the drawable into a
	 * new ARGB_8888 bitmap of its intrinsic size, falling back to 1x1 when either intrinsic
	 * dimension is not positive, as for a plain color drawable.
	 */
	public static Bitmap drawableToBitmap(Drawable drawable) {
		if (drawable instanceof BitmapDrawable) {
			BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
			if (bitmapDrawable.getBitmap() != null) {
				return bitmapDrawable.getBitmap();
			}
		}
		Bitmap bitmap;
		if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
			bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		} else {
			bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		}
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);
		return bitmap;
	}
}
