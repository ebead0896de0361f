/*
 * Holds a path through BusPathHolder and only tags the holder's toString with this class name.
 */
package com.obvivik.tablet.billing;

public class FileShieldScanEvent extends com.avast.android.mobilesecurity.bus.BusPathHolder {


   public FileShieldScanEvent(String path) {
      super(path);
   }

   @Override
   public String toString() {
      return "FileShieldScanEvent{" + super.toString() + '}';
   }
}
