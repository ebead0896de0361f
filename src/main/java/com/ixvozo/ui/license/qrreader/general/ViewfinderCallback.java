/*
 * Forwards each possible result point that the ZXing decoder reports during scanning to the
 * viewfinder's addPossibleResultPoint.
 */
package com.ixvozo.ui.license.qrreader.general;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

final class ViewfinderCallback implements ResultPointCallback {
	private final ViewfinderView viewfinder;

	ViewfinderCallback(ViewfinderView viewfinder) {
		this.viewfinder = viewfinder;
	}

	@Override
	public void foundPossibleResultPoint(ResultPoint point) {
		viewfinder.addPossibleResultPoint(point);
	}

}
