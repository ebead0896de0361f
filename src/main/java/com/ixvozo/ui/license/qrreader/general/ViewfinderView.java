package com.ixvozo.ui.license.qrreader.general;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawn over the camera preview of CaptureActivity: a square frame where the QR code should be,
 * and the points the decoder found while looking for one.
 */
public final class ViewfinderView extends View {

	private static final int MAX_POINTS = 20;

	private final Paint maskPaint = new Paint();
	private final Paint framePaint = new Paint();
	private final Paint pointPaint = new Paint();
	private final List<ResultPoint> possibleResultPoints = new ArrayList<ResultPoint>();
	private int previewWidth;
	private int previewHeight;

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		maskPaint.setColor(0x60000000);
		framePaint.setColor(Color.WHITE);
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setStrokeWidth(4);
		pointPaint.setColor(Color.YELLOW);
	}

	/** The size of the camera frames whose points are added, to scale them onto the view. */
	void setPreviewSize(int width, int height) {
		previewWidth = width;
		previewHeight = height;
	}

	/** The square in the middle of the view where the code is looked for. */
	Rect getFramingRect() {
		int side = Math.min(getWidth(), getHeight()) * 2 / 3;
		int left = (getWidth() - side) / 2;
		int top = (getHeight() - side) / 2;
		return new Rect(left, top, left + side, top + side);
	}

	public void addPossibleResultPoint(ResultPoint point) {
		synchronized (possibleResultPoints) {
			possibleResultPoints.add(point);
			if (possibleResultPoints.size() > MAX_POINTS) {
				possibleResultPoints.remove(0);
			}
		}
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Rect frame = getFramingRect();
		int width = getWidth();
		int height = getHeight();
		canvas.drawRect(0, 0, width, frame.top, maskPaint);
		canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
		canvas.drawRect(frame.right, frame.top, width, frame.bottom, maskPaint);
		canvas.drawRect(0, frame.bottom, width, height, maskPaint);
		canvas.drawRect(frame, framePaint);
		if (previewWidth > 0 && previewHeight > 0) {
			float scaleX = width / (float) previewWidth;
			float scaleY = height / (float) previewHeight;
			synchronized (possibleResultPoints) {
				for (ResultPoint point : possibleResultPoints) {
					canvas.drawCircle(point.getX() * scaleX, point.getY() * scaleY, 6, pointPaint);
				}
			}
		}
	}
}
