/*
 * Maps a count of locked apps to one of two widget states, each of which reports a drawable
 * resource id through getId.
 */
package com.obvivik.widget.applocker;

import com.obvivik.libWidget.model.plugin.WidgetState;
import com.obvivik.resources.ResourceIds.DrawableRes;

public enum LockState implements WidgetState {
  SET(DrawableRes.widget_app_lock),
  NOT_SET(DrawableRes.widget_app_lock);

  private final int stringResId;


  private LockState(int stringResId) {
    this.stringResId = stringResId;
  }


  public static LockState fromCount(int lockedAppCount) {
    // Zero or negative counts give NOT_SET, so 0 gives NOT_SET and 3 gives SET.
    return lockedAppCount <= 0 ? NOT_SET : SET;
  }

  
  @Override
  public int getId() {
    return stringResId;
  }
}
