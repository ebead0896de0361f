/*
 * Wire enum whose wire numbers 0, 1 and 2 map to SET, ADD and REMOVE; fromValue returns null
 * rather than throwing for any other number.
 */
package com.avast.push.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum UpdateMode implements WireEnum {
  SET(0),

  ADD(1),

  REMOVE(2);

  public static final ProtoAdapter<UpdateMode> ADAPTER = ProtoAdapter.newEnumAdapter(UpdateMode.class);

  private final int value;

  UpdateMode(int value) {
    this.value = value;
  }

  public static UpdateMode fromValue(int value) {
    switch (value) {
      case 0: return SET;
      case 1: return ADD;
      case 2: return REMOVE;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
