/*
 * One of FeedModule's pass-through card variables (added to the set as it is). No caller, feed or
 * resource shows its name or its value, so the build has no implementation of it and the graph leaves
 * it out of the feed's variable set.
 */
package com.obvivik.tablet.billing;

import com.avast.android.feed.cards.variables.AbstractVariableProvider;

public abstract class AtqVariableProvider extends AbstractVariableProvider<Object> {

    protected AtqVariableProvider(String name) {
        super(name);
    }
}
