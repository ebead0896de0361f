/*
 * Fills and clears WifiSpeedCheckFragment's two view fields. The constructor looks up both views
 * by id in the inflated layout, and unbind sets them back to null.
 */
package com.avast.android.mobilesecurity.app.wifispeedcheck;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivik.tablet.R;

public class WifiSpeedCheckFragment_ViewBinding implements Unbinder {
  private WifiSpeedCheckFragment target;

  public WifiSpeedCheckFragment_ViewBinding(WifiSpeedCheckFragment target, View source) {
    this.target = target;

    target.mSpeedMeterView = Utils.findRequiredView(source, R.id.speed_check_speed_meter, "field 'mSpeedMeterView'");
    target.mContainterView = Utils.findRequiredView(source, R.id.speed_check_main_container, "field 'mContainterView'");
  }

  @Override
  public void unbind() {
    WifiSpeedCheckFragment target = this.target;
    // unbind may be called only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpeedMeterView = null;
    target.mContainterView = null;
  }
}
