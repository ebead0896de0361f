/*
 * Keeps a view's bottom padding large enough to clear any BottomSheetLayout sibling in a
 * CoordinatorLayout. The first layout pass records the child's own bottom padding. After that,
 * every layout pass and every dependency change recomputes the padding as that base plus the
 * visible part of the sheet. Removing a sheet resets the bottom padding.
 */
package com.avast.android.mobilesecurity.view.coordinator;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

import com.avast.android.ui.view.BottomSheetLayout;

import java.util.List;

/**
 * {@link CoordinatorLayout.Behavior} implementation that is able to dodge {@link BottomSheetLayout}, i.e. ask it about its height and change child's padding
 * accordingly.
 */
public class DodgeBottomSheetBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * Padding bottom of the child view that uses this behavior.
     */
    private Integer basePaddingBottom;

    public DodgeBottomSheetBehavior() {
    }

    public DodgeBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Only BottomSheetLayout siblings become dependencies, so only those views reach the
        // changed and removed callbacks.
        return dependency instanceof BottomSheetLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // This can run before the first onLayoutChild, while the base is still null, and then the
        // base counts as 0.
        updateBottomPadding(child, dependency);

        // always expect some changes
        return true;
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
        // restore base padding
        child.setPadding(child.getPaddingLeft(), child.getPaddingTop(), child.getPaddingRight(),
                basePaddingBottom != null ? basePaddingBottom : 0);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // The base is captured once, on the first layout, so padding this behavior adds later is
        // never mistaken for the view's own padding.
        if (basePaddingBottom == null) {
            basePaddingBottom = child.getPaddingBottom();
        }

        List<View> dependencies = parent.getDependencies(child);
        for (int i = 0, count = dependencies.size(); i < count; i++) {
            updateBottomPadding(child, dependencies.get(i));
        }

        parent.onLayoutChild(child, layoutDirection);

        // Returning true tells CoordinatorLayout that the child has already been laid out here.
        return true;
    }

    private void updateBottomPadding(View child, View dependency) {
        final int basePadding = basePaddingBottom != null ? basePaddingBottom : 0;

        int padding = basePadding;
        // A GONE sheet adds nothing, so the padding falls back to the base.
        if (dependency.getVisibility() != View.GONE) {
            // This is the sheet's height minus its translation (ViewCompat.getTranslationY), clamped at zero. For
            // example, a 300px sheet, a translation of 120 and a base of 16 give 16 + 180 = 196.
            padding += (int) Math.max(0.0F, dependency.getHeight() - ViewCompat.getTranslationY(dependency));
        }
        // setPadding is skipped when nothing changed, which avoids a needless layout request.
        if (padding != child.getPaddingBottom()) {
            child.setPadding(child.getPaddingLeft(), child.getPaddingTop(), child.getPaddingRight(), padding);
        }
    }

}
