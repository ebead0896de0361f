/*
 * Wraps a Resources object so that each drawable it loads is color-filter tinted through
 * AppCompatDrawableManager, using a Context held only weakly so the wrapper does not keep it
 * alive.
 */
package android.support.v7.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

class TintResources extends ResourcesWrapper {
    private final WeakReference<Context> mContextRef;

    public TintResources(Context context, Resources resources) {
        super(resources);
        this.mContextRef = new WeakReference<>(context);
    }

    @Override
    public Drawable getDrawable(int id) throws NotFoundException {
        Drawable d = super.getDrawable(id);
        Context context = this.mContextRef.get();
        // Tinting is skipped if loading returned null or the context has been collected, but the
        // drawable is still returned, just untinted.
        if (!(d == null || context == null)) {
            AppCompatDrawableManager.get();
            AppCompatDrawableManager.tintDrawableUsingColorFilter(context, id, d);
        }
        return d;
    }
}
