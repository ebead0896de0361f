/*
 * Draws a solid-colour line between the items of a RecyclerView laid out by a LinearLayoutManager.
 * Method a reserves space for the line by offsetting every item after the first. Method b paints
 * the line above each attached child, and optionally after the last one. Both methods derive the
 * line thickness the same way, falling back to the dimension resource, and both ask
 * getOrientation whether to work along the vertical or the horizontal axis.
 */
package com.avast.android.mobilesecurity.antitheft.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Painted for each divider; while it is null, a adds no offset and b only defers to the
     * superclass.
     */
    protected Drawable mDivider;
    protected float mDividerSize;
    /**
     * showFirstDivider and showLastDivider are read only by b, so toggling them changes what is
     * drawn but not the space that a reserves.
     */
    protected boolean showFirstDivider = false;
    protected boolean showLastDivider = false;

    public DividerItemDecoration(final Context context, @ColorRes final int colorRes, @DimenRes final int sizeRes) {
        // get the resources
        mDivider = new ColorDrawable(context.getResources().getColor(colorRes));
        mDividerSize = context.getResources().getDimension(sizeRes);
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (mDivider == null) {
            return;
        }
        // Adapter position 0 gets no offset, and neither does a view with a negative position, so
        // space is reserved only between items.
        if (parent.getChildAdapterPosition(view) < 1) {
            return;
        }

        final boolean vertical = getOrientation(parent) == LinearLayoutManager.VERTICAL;
        // a ColorDrawable has no intrinsic size, so fall back to the dimension resource
        int size = vertical ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth();
        // Example: a 1.5px resource gives size 1 after the int cast; if the resource is not
        // positive, the intrinsic value is kept.
        if (size < 0 && mDividerSize > 0) {
            size = (int) mDividerSize;
        }

        if (vertical) {
            outRect.top = size;
        } else {
            outRect.left = size;
        }
    }

    @Override
    public void onDraw(final Canvas c, final RecyclerView parent, final RecyclerView.State state) {
        if (mDivider == null) {
            super.onDraw(c, parent, state);
            return;
        }

        // Initialization needed to avoid compiler warning
        int left = 0, right = 0, top = 0, bottom = 0;

        final int orientation = getOrientation(parent);
        final int childCount = parent.getChildCount();

        // Only the cross-axis bounds are fixed here, spanning the parent inside its padding; the
        // bounds along the axis are set per child below.
        if (orientation == LinearLayoutManager.VERTICAL) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
        } else { //horizontal
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
        }

        int size;
        size = mDivider.getIntrinsicHeight();
        if (orientation != LinearLayoutManager.VERTICAL) {
            size = mDivider.getIntrinsicWidth();
        }
        if (size < 0 && mDividerSize > 0) {
            size = (int) mDividerSize;
        }

        // The index counts attached children, not adapter positions, so with showFirstDivider
        // false the first visible child is skipped even when it is not the first item.
        for (int childIndex = (showFirstDivider) ? 0 : 1; childIndex < childCount; childIndex++) {
            final View child = parent.getChildAt(childIndex);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            if (orientation == LinearLayoutManager.VERTICAL) {
                // The line's trailing edge is the child's edge minus its margin, and the line runs
                // size pixels back along the axis from there.
                bottom = child.getTop() - params.topMargin;
                top = bottom - size;
            } else { //horizontal
                right = child.getLeft() - params.leftMargin;
                left = right - size;
            }
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
        if (showLastDivider && childCount > 0) {
            View child = parent.getChildAt(childCount - 1);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                top = child.getBottom() + params.bottomMargin;
                bottom = top + size;
            } else { //horizontal
                left = child.getRight() + params.rightMargin;
                right = left + size;
            }
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }


    /**
     * Any layout manager that is not a LinearLayoutManager or a subclass of it raises
     * IllegalStateException, and a and b let that exception propagate.
     */
    protected int getOrientation(final RecyclerView parent) {
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            return layoutManager.getOrientation();
        } else {
            throw new IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.");
        }
    }
}
