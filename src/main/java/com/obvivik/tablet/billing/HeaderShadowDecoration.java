/*
 * List decoration that lays a horizontal shadow across the list just below its first item (the
 * header of the results, feed and dashboard lists), so the cards below seem to sit under it.
 * Subclasses pick the shadow through setShadowDrawable; without one nothing is drawn.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HeaderShadowDecoration extends RecyclerView.ItemDecoration {

    private Drawable shadowDrawable;

    public HeaderShadowDecoration(Context context) {
    }

    public void setShadowDrawable(Drawable shadowDrawable) {
        this.shadowDrawable = shadowDrawable;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (shadowDrawable == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == 0) {
                int top = child.getBottom() + Math.round(child.getTranslationY());
                int height = Math.max(shadowDrawable.getIntrinsicHeight(), 0);
                shadowDrawable.setBounds(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), top + height);
                shadowDrawable.draw(canvas);
                return;
            }
        }
    }
}
