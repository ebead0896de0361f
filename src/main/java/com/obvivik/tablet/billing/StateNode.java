/*
 * Tree node with a 0/1 state: activate sets only this node to 1 and calls onActivated on its
 * direct children, while deactivate zeroes the whole subtree recursively.
 */
package com.obvivik.tablet.billing;

import java.util.HashSet;

public class StateNode {
    /**
     * HashSet stores each child once, so adding the same node twice has no extra effect.
     */
    HashSet<StateNode> children = new HashSet<StateNode>(2);
    int state = 0;

    public void addChild(StateNode child) {
        children.add(child);
    }

    public void clear() {
        state = 0;
        children.clear();
    }

    public void deactivate() {
        state = 0;
        for (StateNode child : children) {
            child.deactivate();
        }
    }

    public void activate() {
        state = 1;
        for (StateNode child : children) {
            child.onActivated();
        }
    }

    public boolean isActive() {
        return state == 1;
    }

    public void onActivated() {
    }

}
