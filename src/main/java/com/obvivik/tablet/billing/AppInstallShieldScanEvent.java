/*
 * Holds an apkName through BusPackageNameHolder and adds only a toString that tags the holder's
 * text with this class name.
 */
package com.obvivik.tablet.billing;

import com.avast.android.mobilesecurity.bus.BusPackageNameHolder;

public class AppInstallShieldScanEvent extends BusPackageNameHolder {


   public AppInstallShieldScanEvent(String apkName) {
      super(apkName);
   }

   @Override
   public String toString() {
      return "AppInstallShieldScanEvent{" + super.toString() + '}';
   }
}
