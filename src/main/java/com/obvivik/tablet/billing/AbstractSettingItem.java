/*
 * Base for typed setting items, giving each a title, a subtitle, an enabled flag, a visibility
 * flag and a get/set value. A resource id of 0 means no resource, so getDefaultTitle or
 * getDefaultSubtitle supply the text; a resource of -1 makes the item getters throw.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import io.reactivex.Observable;

public abstract class AbstractSettingItem<T>
{
  private int titleRes = 0;
  private int subtitleRes = 0;
  private ItemType type;
  private boolean enabled;

  public ItemType getType()
  {
    return type;
  }

  public int getItemTitle()
  {
    if (titleRes == -1) throw new RuntimeException("Invalid resource value. You should rather call the AbstractSettingItem.getItemTitle() method.");
    return titleRes;
  }

  public int getItemSubtitle()
  {
    if (subtitleRes == -1) throw new RuntimeException("Invalid resource value. You should rather call the AbstractSettingItem.getItemSubtitle() method.");
    return subtitleRes;
  }

  public Observable<String> getDefaultSubtitle(Context context)
  {
    return Observable.just("");
  }

  public String getTitle(Context context, Object... args)
  {
    // Example: with titleRes 0 the result is getDefaultTitle, an empty string here; otherwise the
    // resource string is formatted with args.
    return titleRes == 0? getDefaultTitle(context) : context.getString(getItemTitle(), args);
  }

  public Observable<String> getSubtitle(Context context, Object... args)
  {
    // The subtitle is always returned as an Observable, so a resource string is wrapped with
    // Observable.just.
    return subtitleRes == 0? getDefaultSubtitle(context) : Observable.just(context.getString(getItemSubtitle(), args));
  }

  public boolean isEnabled()
  {
    return enabled;
  }

  public abstract void setValue(T value);

  public abstract T getValue();

  public boolean isVisible()
  {
    return true;
  }

  public String getDefaultTitle(Context context)
  {
    return "";
  }

  public enum ItemType
  {
    SWITCH,
    PARENT_SWITCH,
    EXTRA_VALUE_SWITCH,
    EXTRA_VALUE_PARENT_SWITCH,
    HEADER,
    SIMPLE_HEADER,
    PARENT,
    SEEKBAR,
    ENABLE;

    /**
     * The id is the ordinal, so reordering the constants changes every stored id.
     */
    public int getItemTypeId()
    {
      return ordinal();
    }

    /**
     * An id outside 0 to 8 throws ArrayIndexOutOfBoundsException.
     */
    public static ItemType getTypeFromId(int id)
    {
      return values()[id];
    }

  }
}
