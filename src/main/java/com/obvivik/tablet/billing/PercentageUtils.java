/*
 * Rounds partial over total to a whole percent: 1 of 3 gives 33.
 */
package com.obvivik.tablet.billing;

public class PercentageUtils {
    public static int percentage(float partial, float total) {
        float divided = partial / total;
        float percentage = 100;
        return Math.round(divided * percentage);
    }
}
