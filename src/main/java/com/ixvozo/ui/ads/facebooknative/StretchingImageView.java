/*
 * An ImageView that, once it has a drawable, takes the full width offered and sets its height to
 * keep the drawable's aspect ratio. It also reports each bitmap set to an optional listener.
 */
package com.ixvozo.ui.ads.facebooknative;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class StretchingImageView extends ImageView {
    private BitmapSetListener callbacks;

    public StretchingImageView(Context context) {
        super(context);
    }

    public StretchingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StretchingImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            int screenWidth = View.MeasureSpec.getSize(widthMeasureSpec);
            // The height spec is ignored. Example: width 1080 and a 1200x628 drawable give
            // 1080*628/1200 = 565.2, which rounds up to 566.
            setMeasuredDimension(screenWidth, (int) Math.ceil((float) screenWidth * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth()));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setCallbacks(BitmapSetListener callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        // Called after the superclass has stored the bitmap, so the listener sees the new
        // drawable.
        if (callbacks != null) {
            callbacks.onBitmapSet(StretchingImageView.this, bitmap);
        }
    }

    public static interface BitmapSetListener {
        public void onBitmapSet(ImageView imageView, Bitmap bitmap);
    }
}
