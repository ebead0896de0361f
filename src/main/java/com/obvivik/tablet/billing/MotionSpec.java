/*
 * Holds animation timings keyed by property name, built from an animator resource. fromResource
 * inflates the resource and takes either the set's children or the single animator. fromAnimators
 * then stores each ObjectAnimator's timing under its property name; any failure is logged and
 * yields null. getTotalDuration reports how long the whole spec runs.
 */
package com.obvivik.tablet.billing;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper class that stores {@link MotionTiming}s with easy lookup by property name.
 * {@link MotionTiming}s can be created from animator resources using
 * {@link MotionSpec#fromResource(Context, int)}.
 */
public class MotionSpec {

  private final ArrayMap<String, MotionTiming> timings = new ArrayMap<String, MotionTiming>();

  /**
   * Returns true if the spec includes a timing for the given propertyName.
   */
  public boolean hasTiming(String propertyName) {
    // A timing stored as null counts as missing here.
    return timings.get(propertyName) != null;
  }

  /**
   * Returns the timing that corresponds to the given propertyName. If it can't be found,
   * IllegalArgumentException will be thrown.
   */
  public MotionTiming getTiming(String propertyName) {
    if (!hasTiming(propertyName)) {
      throw new IllegalArgumentException();
    }
    return timings.get(propertyName);
  }

  public void putTiming(String propertyName, MotionTiming timing) {
    timings.put(propertyName, timing);
  }

  /**
   * Returns the total duration of the timings within this spec.
   */
  public long getTotalDuration() {
    // Takes the latest end among the timings, not their sum, since they run side by side. For
    // example, delay 0 with duration 300 and delay 100 with duration 150 give max(300, 250) = 300.
    // An empty spec gives 0.
    long duration = 0;
    int timingsCount = timings.size();
    for (int i = 0; i < timingsCount; i++) {
      MotionTiming motionTiming = timings.valueAt(i);
      duration = Math.max(duration, motionTiming.getDelay() + motionTiming.getDuration());
    }
    return duration;
  }

  public static MotionSpec fromResource(Context context, int id) {
    try {
      Animator animator = AnimatorInflater.loadAnimator(context, id);
      if (animator instanceof AnimatorSet) {
        // getChildAnimations gives direct children only, so a nested set reaches addAnimator,
        // throws, and the method returns null.
        return fromAnimators(((AnimatorSet) animator).getChildAnimations());
      } else if (animator != null) {
        List<Animator> animators = new ArrayList<>();
        animators.add(animator);
        return fromAnimators(animators);
      }
    } catch (Exception e) {
      // Also catches the IllegalArgumentException from addAnimator, so callers see only a null
      // result.
      Log.w("MotionSpec", "Can't load animation resource ID #0x" +
          Integer.toHexString(id), e);
    }
    return null;
  }

  private static MotionSpec fromAnimators(List<Animator> animators) {
    MotionSpec motionSpec = new MotionSpec();
    int count = animators.size();
    for (int i = 0; i < count; i++) {
      addAnimator(motionSpec, animators.get(i));
    }
    return motionSpec;
  }

  private static void addAnimator(MotionSpec motionSpec, Animator animator) {
    if (!(animator instanceof ObjectAnimator)) {
      // Timings are keyed by property name, which only an ObjectAnimator carries.
      throw new IllegalArgumentException("Animator must be an ObjectAnimator: " + animator);
    }
    ObjectAnimator objectAnimator = (ObjectAnimator) animator;
    motionSpec.putTiming(objectAnimator.getPropertyName(), MotionTiming.createFromAnimator(objectAnimator));
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    MotionSpec that = (MotionSpec) o;

    // Equality rests on the timings map alone.
    return timings.equals(that.timings);
  }

  @Override
  public int hashCode() {
    return timings.hashCode();
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("\n");
    sb.append(getClass().getName()).append('{');
    sb.append(Integer.toHexString(System.identityHashCode(this)));
    sb.append(" timings: ").append(timings);
    sb.append("}\n");
    return sb.toString();
  }
}
