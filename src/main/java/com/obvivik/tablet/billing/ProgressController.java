/*
 * Keeps a progress value alongside StateNode's state, and clear resets it to zero.
 */
package com.obvivik.tablet.billing;

/**
 * Controls the state of a Progress.
 */
public class ProgressController extends StateNode {

	float progress = 0;

	@Override
	public void clear() {
		super.clear();
		progress = 0;
	}

	/**
	 * Repeating the same value does nothing unless state is 0; from state 1 the node is
	 * deactivated before being activated again.
	 */
	public void setProgress(int p) {
		if ((state == 0) || progress != p) {
			progress = p;
			if (state == 1) {
				deactivate();
			}
			activate();
		}
	}

	public void markComplete() {
		state = 2;
	}

}
