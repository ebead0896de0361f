/*
 * Holds an apkName through BusPackageNameHolder and only wraps the holder's toString in an
 * AppStartEvent tag.
 */
package com.obvivik.tablet.billing;

import com.avast.android.mobilesecurity.bus.BusPackageNameHolder;

public class AppStartEvent extends BusPackageNameHolder {


   public AppStartEvent(String apkName) {
      super(apkName);
   }

   @Override
   public String toString() {
      return "AppStartEvent{" + super.toString() + '}';
   }
}
