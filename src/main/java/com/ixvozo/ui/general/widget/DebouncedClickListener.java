package com.ixvozo.ui.general.widget;

import android.view.View;

/**
 * A custom {@link View.OnClickListener} that ignores (or more technically 'debounces') successive
 * user clicks arriving within 600 ms of the previous click.
 * 
 * 
 */
public abstract class DebouncedClickListener implements View.OnClickListener
{

   private long lastClickTime;

   @Override
   public final void onClick( View view )
   {
      long thisClickTime = System.currentTimeMillis();
      // The time is recorded even for ignored clicks, so tapping every 500 ms fires only the first
      // click.
      if ( thisClickTime - lastClickTime > 600 )
      {
         onDebouncedClick( view );
      }
      lastClickTime = thisClickTime;
   }

   protected abstract void onDebouncedClick( View view );
}
