/*
 * Base for tasks that carry a fixed integer range from minValue to maxValue. Subclasses apply it
 * to a Target.
 */
package com.obvivik.tablet.billing;

public abstract class RangeTask {

	public final int minValue;
	public final int maxValue;

	public RangeTask(int minValue, int maxValue) {
		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	abstract public void apply(Target target);
}
