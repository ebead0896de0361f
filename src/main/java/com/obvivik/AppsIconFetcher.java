/*
 * Loads installed apps' icons into ImageViews off the UI thread through one lazily created shared
 * instance. loadAppIcon tags the view with the package name, shows the default icon, then either
 * applies a cached bitmap at once or queues a pool task. That task reads the icon from
 * PackageManager and caches it. It posts the bitmap back to the view, applying it only if the
 * view's tag still names that package. The tag is the shared state that keeps a reused view from
 * receiving a stale icon.
 */
package com.obvivik;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

import com.ixvozo.toolkit.log2.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppsIconFetcher
{
    /**
     * Built on the first getInstance call; the context passed to any later call is ignored.
     */
    private static AppsIconFetcher instance;

    private PackageManager packageManager;

    private ExecutorService executor;

    private LruCache cache;

    private Bitmap defaultIcon;

    private AppsIconFetcher( Context context )
    {
        packageManager = context.getApplicationContext().getPackageManager();
        // One worker thread per available processor, so that many icons can load at once.
        executor = Executors.newFixedThreadPool( Runtime.getRuntime().availableProcessors() );
        defaultIcon = ( (BitmapDrawable) packageManager.getDefaultActivityIcon() ).getBitmap();
        // With the default entry size of one, this holds up to 50 icons keyed by package name,
        // dropping the least recently used.
        cache = new LruCache( 50 );
    }

    public static AppsIconFetcher getInstance( Context context )
    {
        if( instance == null )
        {
            instance = new AppsIconFetcher( context );
            Logger.log( "AppsIconFetcher", "AppsIconFetcher created" );
        }

        return instance;
    }

    public void loadAppIcon( final ImageView imageView, final String packageName )
    {
        // Tagging comes first so every later check can tell whether the view has since been reused
        // for another package.
        imageView.setTag( packageName );
        // The default is shown straight away so a reused view never keeps showing the previous
        // package's icon while this one loads.
        imageView.setImageBitmap( defaultIcon );
        final Bitmap bitmap = (Bitmap) cache.get( packageName );
        if( bitmap != null )
        {
            Logger.log( "AppsIconFetcher", "package:" + packageName + " laoded from cache" );
            imageView.setImageBitmap( bitmap );
        }
        else
        {
            executor.execute( new Runnable()
            {
                @Override
                public void run()
                {
                    // The view may have been recycled for another package while waiting
                    if( imageView.getTag() != null && imageView.getTag().equals( packageName ) )
                    {
                        final Bitmap bitmap = loadIconFromPackage( packageName );
                        // Checked again after the slow load, since the view may have been
                        // re-tagged while the icon was read.
                        if( imageView.getTag().equals( packageName ) )
                        {
                            // post runs the update on the view's UI thread, where setImageBitmap
                            // must be called.
                            imageView.post( new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    if( packageName.equals( imageView.getTag() ) )
                                    {
                                        Logger.log( "AppsIconFetcher", "package:" + packageName + " loaded from disk" );
                                        imageView.setImageBitmap( bitmap );
                                    }
                                }
                            } );
                        }
                        else
                        {
                            Logger.log( "AppsIconFetcher", "package:" + packageName + " skipped due to fast scrolling" );
                        }
                    }
                    else
                    {
                        Logger.log( "AppsIconFetcher", "package:" + packageName + " skipped due to fast scrolling" );
                    }

                }
            } );
        }
    }

    private Bitmap loadIconFromPackage( String packageName )
    {
        try
        {
            Bitmap bmp = ( (BitmapDrawable) ( packageManager.getPackageInfo( packageName, 0 ).applicationInfo.loadIcon( packageManager ) ) ).getBitmap();
            // Only successful loads are cached; a failure returns the default uncached, so the
            // next call for that package tries again.
            cache.put( packageName, bmp );
            return bmp;
        }
        catch( Exception e )
        {
            Logger.log( "AppsIconFetcher", "package:" + packageName + ", loading error:" + e.getMessage() );
            return defaultIcon;
        }
    }
}
