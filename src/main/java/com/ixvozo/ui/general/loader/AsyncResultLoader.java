package com.ixvozo.ui.general.loader;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

/**
 * Convenience implementation of Android {@link AsyncTaskLoader}.
 * Adds finer control over the state of the loader and caches the last delivered result.
 *
 * Additionally, you may implement {@link #onBeforeLoad()} and/or {@link #onAfterReset()} to
 * get more control over various states.
 *
 * @param <T> the type of the result that should be returned by this loader.
 *
 */

public abstract class AsyncResultLoader<T> extends AsyncTaskLoader<T>
{

   // Cached result, delivered again when loading starts while it is still set
   private T            result;


   public AsyncResultLoader( Context context )
   {
      super(context);
   }

   public void onBeforeLoad()
   {
   }

   public void onAfterReset()
   {
   }

   // Called when a load has completed
   @Override
   public void deliverResult( T data )
   {
      // A loader that has been reset has no consumer, so the incoming data is released here.
      if (isReset() && data != null)
      {
         releaseResult( data );
         return;
      }

      // DO NOT release result here - it must be cached!!
      T oldResult = result;
      // The old result is released only after the new one is stored and delivered, so a consumer
      // is never left holding released data.
      result = data;
      if( isStarted() )
      {
         super.deliverResult( data );
      }

      if (oldResult != null && oldResult != data) {
         releaseResult(oldResult);
      }
   }


   @Override
   protected void onStartLoading() {
      // The cached result is delivered at once. A new load runs only if the content changed or
      // nothing is cached.
      if ( result != null ) {
         deliverResult( result );
      }

      onBeforeLoad();

      if ( takeContentChanged() || result == null )
      {
         forceLoad();
      }
   }

   @Override
   protected void onStopLoading() {
      cancelLoad();
   }

   @Override
   protected void onReset() {
      super.onReset();
      // Any running load is cancelled before the cached result is released and cleared.
      onStopLoading();
      if ( result != null )
      {
         releaseResult( result );
         result = null;
      }
      onAfterReset();
   }

   @Override
   public void onCanceled( T data )
   {
      super.onCanceled( data );
      // A cancelled result is never delivered, so it is released here.
      releaseResult( data );
   }

   protected void releaseResult( T data )
   {
   }
}
