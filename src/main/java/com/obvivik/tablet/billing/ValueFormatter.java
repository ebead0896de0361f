/*
 * Turns a typed value into display text, with Resources available for localization. It also
 * provides three shared instances: percent, identity string and category-of-key. They are declared
 * with the raw type, so passing the wrong value type compiles but throws ClassCastException when
 * format is called.
 */
package com.obvivik.tablet.billing;

import android.content.res.Resources;

import java.util.Locale;

public interface ValueFormatter<T> {

  /**
   * Formats given {@code value} according to its type and returns result as String.
   *
   * @param value to be formatted
   * @return formatted String
   */
  public String format(Resources r, T value);

  public static final ValueFormatter percentFormatter = new ValueFormatter<Integer>() {

    @Override
    public String format(Resources resources, Integer value) {
      // Locale.US keeps digits ASCII on every device. For example, 42 becomes "42 %".
      return String.format(Locale.US, "%d %%", value);
    }

  };

  public static final ValueFormatter stringFormatter = new ValueFormatter<String>() {

    @Override
    public String format(Resources resources, String value) {
      // Returns the value unchanged, so null stays null.
      return value;
    }

  };

  public static final ValueFormatter categoryFormatter = new ValueFormatter<NamedKey>() {

    @Override
    public String format(Resources resources, NamedKey key) {
      // Ignores the name and the Resources. A null key throws NullPointerException.
      return key.getCategory();
    }

  };

}
