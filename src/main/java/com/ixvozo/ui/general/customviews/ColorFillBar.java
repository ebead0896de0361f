/*
 * Horizontal bar whose single child view fills a share of the width set by a 0 to 100 fill value.
 * The child is tinted green, orange or red according to the subclass's threshold checks. setFill
 * updates the colour and the weight together.
 */
package com.ixvozo.ui.general.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ixvozo.ui.general.AdsResources;

/**
 * Abstract base class for a color fill bar.
 */
public abstract class ColorFillBar extends LinearLayout {

	private View fillView;

	public ColorFillBar(Context context, AttributeSet attrs) {
		super(context, attrs);

		setOrientation(LinearLayout.HORIZONTAL);

		// With a weight sum of 100 the fill weight reads as a percentage: setFill(40) gives the
		// fill view 40% of the width and leaves the rest empty.
		setWeightSum(100);

		initFill(context);
	}

	private void initFill(Context context) {
		fillView = new View(context);

		// Runs before addView, so the fill view has no layout params yet and setFillViewWeight
		// creates them.
		setFill(0);

		addView(fillView);
	}

	protected abstract boolean isGreen(int fill);

	protected abstract boolean isOrange(int fill);

	private void setFillBackgroundResource(int fill) {
		// Green is tested first, so a value both predicates accept is green; a value neither
		// accepts is red.
		if (isGreen(fill)) {
			fillView.setBackgroundColor(getResources().getColor(AdsResources.Colors.md_green_hundred_alpha));
		} else if (isOrange(fill)) {
			fillView.setBackgroundColor(getResources().getColor(AdsResources.Colors.md_orange));
		} else {
			fillView.setBackgroundColor(getResources().getColor(AdsResources.Colors.md_red));
		}
	}

	private void setFillViewWeight(int fill) {
		// get layout params
		LayoutParams fillViewParams = (LayoutParams) fillView.getLayoutParams();

		if (fillViewParams == null) {
			// this is first layout creation
			fillViewParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
		}

		fillViewParams.weight = fill;

		// update fill with new weight
		fillView.setLayoutParams(fillViewParams);
	}

	public void setFill(int fill) {
		setFillBackgroundResource(fill);

		setFillViewWeight(fill);
	}

}
