/*
 * A CellLocation holding three integer levels, where -1 in all three marks the empty or invalid
 * state. It copies them into a Bundle and uses them for equality, hashing and printing.
 */
package com.obvivik.telephony;

import android.telephony.CellLocation;

/**
 * Cell location holding three cell levels, each -1 until set.
 */
public class CellTriple extends CellLocation {
    private int primary;
    private int secondary;
    private int tertiary;

    public CellTriple() {
        primary = -1;
        secondary = -1;
        tertiary = -1;
    }

    /**
     * The int fields are boxed to Integer here, so equals compares values, not references.
     */
    private static boolean objectsEqual(Object obj1, Object obj2) {
        if (obj1 == null) {
            return obj2 == null;
        } else {
            return obj1.equals(obj2);
        }
    }

    public int getPrimary() {
        return primary;
    }

    public int getSecondary() {
        return secondary;
    }

    public int getTertiary() {
        return tertiary;
    }

    @Override
    public void setStateInvalid() {
        primary = -1;
        secondary = -1;
        tertiary = -1;
    }

    @Override
    public boolean isEmpty() {
        // Empty only while all three are -1, so one set level makes the location non-empty.
        return primary == -1 && secondary == -1 && tertiary == -1;
    }

    @Override
    public void fillInNotifierBundle(android.os.Bundle bundle) {
        // Readers of the bundle must use these exact keys.
        bundle.putInt("primary", primary);
        bundle.putInt("secondary", secondary);
        bundle.putInt("tertiary", tertiary);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal objects hash alike; for example, levels 1, 2
        // and 3 give (31 + 2) * 31 + 3 = 1026.
        return (primary * 31 + secondary) * 31 + tertiary;
    }

    @Override
    public boolean equals(Object o) {
        try {
            // Any other type throws ClassCastException, which is caught as false; null casts
            // cleanly and fails the null check.
            CellTriple other = (CellTriple) o;
            return null != other && objectsEqual(primary, other.primary)
                    && objectsEqual(secondary, other.secondary)
                    && objectsEqual(tertiary, other.tertiary);
        } catch (ClassCastException e) {
            return false;
        }
    }

    @Override
    public String toString() {
        // A fresh instance prints [-1,-1,-1].
        return new StringBuilder().append("[").append(primary).append(",")
                .append(secondary).append(",").append(tertiary).append("]")
                .toString();
    }
}
