/*
 * Bitmaps for notifications: a large icon is the icon centred on a filled circle of the given
 * colour; a small icon is the icon tinted with the given colour.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public final class NotificationBitmaps {

    private NotificationBitmaps() {
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap decodeResource(Resources resources, int resId) {
        return BitmapFactory.decodeResource(resources, resId);
    }

    /**
     * The icon centred on a circle of backgroundColor, sized as the system's large icon.
     */
    public static Bitmap buildLargeIcon(Context context, int backgroundColor, Bitmap icon) {
        Resources res = context.getResources();
        int size = res.getDimensionPixelSize(android.R.dimen.notification_large_icon_width);
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(backgroundColor);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        if (icon != null) {
            int iconSize = size / 2;
            Bitmap scaled = Bitmap.createScaledBitmap(icon, iconSize, iconSize, true);
            canvas.drawBitmap(scaled, (size - iconSize) / 2f, (size - iconSize) / 2f, null);
        }
        return result;
    }

    public static Bitmap buildLargeIconFromResource(Context context, int backgroundColor, int iconResId) {
        Drawable drawable = iconResId != 0 ? ContextCompat.getDrawable(context, iconResId) : null;
        return buildLargeIcon(context, backgroundColor, drawable != null ? drawableToBitmap(drawable) : null);
    }

    /**
     * The icon tinted with color.
     */
    public static Bitmap buildSmallIcon(Context context, int color, Bitmap icon) {
        Bitmap result = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(icon, 0, 0, paint);
        return result;
    }

    public static Bitmap buildSmallIconFromResource(Context context, int color, int iconResId) {
        return buildSmallIcon(context, color, drawableToBitmap(ContextCompat.getDrawable(context, iconResId)));
    }
}
