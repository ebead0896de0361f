/*
 * Contract for items chosen by constraint rules: each exposes an id, its keyed constraints, and a
 * matches check that takes a ConstraintResolver and a Constraint.
 */
package com.avast.android.campaigns;

import com.obvivik.tablet.billing.KeyValuePair;
import com.avast.android.campaigns.constraints.Constraint;
import com.avast.android.campaigns.constraints.ConstraintResolver;

import java.util.List;

public interface Targetable {
    List<KeyValuePair<String, Constraint>> getConstraints();
    String getId();
    boolean matches(ConstraintResolver c, Constraint lm);
}
