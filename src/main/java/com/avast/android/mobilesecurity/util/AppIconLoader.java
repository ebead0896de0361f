package com.avast.android.mobilesecurity.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.FeatureTags;
import com.squareup.picasso.Cache;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;
import com.squareup.picasso.Target;

import java.io.IOException;

/**
 * AppIconLoader is used to load icons of installed applications. The loading is done via the
 * 'Picasso' library with a custom request handler for the 'package://' scheme.
 */
public class AppIconLoader {

    /**
     * Holds the single instance. Only the application context is handed to it, so this static
     * reference keeps no Activity alive.
     */
    @SuppressLint("StaticFieldLeak")
    private static Picasso picasso;
    /**
     * Kept separately so clearCache can reach the LRU cache; it stays null until the first
     * getPicasso call.
     */
    private static Cache cache;

    /**
     * Creates (if necessary) and returns our `Picasso` instance with a custom `PackageManager`
     * request handler plugged in. Any requests sent to `Picasso` from other classes should use this method to obtain
     * the current `Picasso` instance.
     *
     * @param context Context
     * @return Instance of `Picasso`
     */
    public static synchronized Picasso getPicasso(Context context) {

        if (picasso == null) {

            // The application context is captured because the handler below outlives any caller's
            // Activity.
            final Context appContext = context.getApplicationContext();

            final Picasso.Builder builder = new Picasso.Builder(appContext);

            cache = new LruCache(calculateCacheSize(context));
            builder.memoryCache(cache);

            builder.addRequestHandler(new RequestHandler() {

                @Override
                public boolean canHandleRequest(Request request) {
                    // Takes only requests whose scheme is exactly package; every other URI is left
                    // to Picasso's built-in handlers.
                    return request.uri.getScheme().equals("package");
                }

                @Override
                public RequestHandler.Result load(Request request, int networkPolicy) throws IOException {
                    try {
                        // The package name is read from the URI host, where loadAppIcon placed it.
                        Drawable packageIcon = appContext.getPackageManager().getApplicationIcon(request.uri.getHost());
                        Bitmap result;

                        if (packageIcon instanceof BitmapDrawable) {
                            result = ((BitmapDrawable) packageIcon).getBitmap();
                        } else {
                            // Icons that are not plain bitmaps, such as vector or layered
                            // drawables, are drawn into a new ARGB_8888 bitmap at their intrinsic
                            // size.
                            result = Bitmap.createBitmap(packageIcon.getIntrinsicWidth(),
                                    packageIcon.getIntrinsicHeight(),
                                    Bitmap.Config.ARGB_8888);

                            Canvas cv = new Canvas(result);
                            packageIcon.setBounds(0, 0, cv.getWidth(), cv.getHeight());
                            packageIcon.draw(cv);
                        }

                        return new RequestHandler.Result(result, Picasso.LoadedFrom.DISK);
                    } catch (PackageManager.NameNotFoundException e) {
                        FeatureTags.util.warn(e, "Can't load image for app icon.");
                        // An unknown or uninstalled package yields the placeholder bitmap instead
                        // of an error, so the request still succeeds.
                        Bitmap result = BitmapFactory.decodeResource(appContext.getResources(), R.drawable.ic_placeholder_app);
                        return new RequestHandler.Result(result, Picasso.LoadedFrom.DISK);
                    }
                }
            });

            picasso = builder.build();
        }

        return picasso;
    }

    /**
     * 1/50th of the app's memory class, in bytes.
     * @param context Context
     * @return Cache size
     */
    private static int calculateCacheSize(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        final int memoryClass = am.getMemoryClass();
        // Example: a memory class of 256 MB gives 256 / 50 × 1,048,576 ≈ 5,368,709.12, which the
        // int cast truncates to 5,368,709 bytes.
        return (int) (memoryClass / 50f * (1024f * 1024f));
    }

    /**
     * Facade method to load app icons to ImageViews efficiently using the Picasso 'package://' scheme. Sets placeholder
     * image until app icon is loaded.
     *
     * @param imageView   ImageView where to show the icon
     * @param packageName Package name of the app to be loaded
     */
    public static void loadAppIcon(final ImageView imageView, String packageName) {
        // The same placeholder resource is passed to both a and b. The view's context is used only
        // to reach the shared instance.
        getPicasso(imageView.getContext()).load("package://" + packageName)
                .placeholder(R.drawable.ic_placeholder_app)
                .error(R.drawable.ic_placeholder_app)
                .into(imageView);
    }

    public static void loadAppIcon(final Context context, Target target, String packageName) {
        // Variant for callers that use a Target instead of an ImageView. The caller must keep the
        // target referenced until it is called back, because Picasso holds targets only weakly.
        getPicasso(context).load("package://" + packageName)
                .placeholder(R.drawable.ic_placeholder_app)
                .error(R.drawable.ic_placeholder_app)
                .into(target);
    }

    public static synchronized void clearCache() {
        if (cache != null) {
            // Only the memory cache is emptied; the Picasso instance and its handler stay in
            // place. If getPicasso has never been called, this does nothing.
            cache.clear();
        }
    }
}
