/*
 * Decides whether a targeting constraint holds on this device.
 */
package com.avast.android.campaigns.constraints;

public interface ConstraintResolver {

    boolean resolve(Constraint constraint);
}
