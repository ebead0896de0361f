/*
 * Pairs a value with a ValueFormatter; format hands the Resources and the value to that formatter.
 */
package com.obvivik.tablet.billing;

import android.content.res.Resources;

/**
 * A value together with the formatter used to display it.
 *
 * @param <T> type of {@link #value}
 */
public class FormattedValue<T> {

  private T value;
  private ValueFormatter formatter;

  public String format(Resources r){
    return formatter.format(r, value);
  }

}
