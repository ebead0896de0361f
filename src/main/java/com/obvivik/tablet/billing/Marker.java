/*
 * An empty class with only a public no-argument constructor; it holds no state.
 */
package com.obvivik.tablet.billing;

public class Marker {

  public Marker() {
  }

}
