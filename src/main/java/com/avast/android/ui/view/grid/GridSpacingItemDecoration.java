/*
 * Spaces RecyclerView grid items evenly by computing each item's offsets from its column. Spacing
 * is divided among columns so every cell keeps the same width and adjacent cells always sum to one
 * full spacing.
 */
package com.avast.android.ui.view.grid;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

	private int columns;
	private int spacing;
	private boolean includeEdge;

	/**
	 * @param columns     number of grid columns
	 * @param spacing     item spacing in pixels
	 * @param includeEdge if item item edges should be included
	 */
	public GridSpacingItemDecoration(int columns, int spacing, boolean includeEdge) {
		this.columns = columns;
		this.spacing = spacing;
		this.includeEdge = includeEdge;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		int position = parent.getChildAdapterPosition(view);

		// Items fill rows left to right, so the column is the adapter position modulo the column
		// count.
		int column = position % columns;

		if (includeEdge) {
			// With 3 columns and spacing 30, columns 0, 1 and 2 get left/right of 30/10, 20/20 and
			// 10/30, giving 30 at both outer edges and 30 between cells.
			outRect.left = spacing - column * spacing / columns;
			outRect.right = (column + 1) * spacing / columns;

			if (position < columns) { // top edge
				outRect.top = spacing;
			}

			outRect.bottom = spacing;
		} else {
			// With 3 columns and spacing 30, columns 0, 1 and 2 get left/right of 0/20, 10/10 and
			// 20/0, so the outer edges stay flush and each gap is 30.
			outRect.left = column * spacing / columns;
			outRect.right = spacing - (column + 1) * spacing / columns;

		    // Only items below the first row get a top offset, which creates the row gaps without
		    // space above the grid.
		    if (position >= columns) {
		        outRect.top = spacing;
		    }
		}
	}
}
