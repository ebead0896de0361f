/*
 * Parcelable set of screen colors; each color is a boxed Integer, so any of them can be null.
 */
package com.avast.android.billing.api.model.screen;

import android.os.Parcelable;

public interface IScreenColorTheme extends Parcelable {

  Integer getFirstColor();

  Integer getSecondColor();

  Integer getThirdColor();

  Integer getFourthColor();

}
