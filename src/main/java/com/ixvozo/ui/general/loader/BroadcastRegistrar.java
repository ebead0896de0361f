/*
 * Wraps one broadcast receiver so that subclasses supply the intent filter and the handling, while
 * register and unregister track whether the receiver is currently registered. A subclass chooses
 * between the app-local LocalBroadcastManager and the context's own receiver registry, and each
 * received intent is passed on to handleBroadcast.
 */
package com.ixvozo.ui.general.loader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

abstract public class BroadcastRegistrar {

   /**
    * While true, register does nothing, and while false, unregister does nothing, so repeated or
    * unmatched calls are ignored.
    */
   private boolean         registered = false;
   /**
    * Called on every real registration, so a fresh filter is built each time.
    */
   abstract protected IntentFilter createIntentFilter();
   abstract protected void handleBroadcast( Context context, Intent intent );
   
   /**
    * Must give the same answer at register and unregister time, because unregister removes the
    * receiver from whichever registry this names at that moment.
    */
   protected boolean useLocalBroadcast() {
	   return false;
   }
   
   private BroadcastReceiver receiver = new BroadcastReceiver()
   {
      @Override
      public void onReceive( Context context, Intent intent )
      {
         handleBroadcast( context, intent );
      }
   };

   public void register( Context context )
   {
      if ( !registered )
      {
    	  if(useLocalBroadcast()) {
    		  LocalBroadcastManager.getInstance( context ).registerReceiver( receiver, createIntentFilter() );
    	  } else {
    		  context.registerReceiver( receiver, createIntentFilter() );
    	  }
         registered = true;
      }
   }

   public void unregister( Context context )
   {
      if ( registered )
      {
    	  if(useLocalBroadcast()) {
    		  LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    	  } else {
    		  context.unregisterReceiver( receiver );
    	  }
         registered = false;
      }
   }
   
}
