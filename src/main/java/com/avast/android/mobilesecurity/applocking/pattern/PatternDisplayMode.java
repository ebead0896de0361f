/*
 * How the pattern view shows the drawn pattern: as entered, replayed as an animation, or marked
 * wrong. The ordinal is saved with the view's state.
 */
package com.avast.android.mobilesecurity.applocking.pattern;

public enum PatternDisplayMode {
    CORRECT,
    ANIMATE,
    WRONG
}
