package com.ixvozo.ui.ocm;

import android.view.View;

/**
 * Delayed step that fits the web view to the measured main layout, then shows it.
 */
class LayoutRunnable implements Runnable {

    final ShowCallback owner;

    LayoutRunnable(ShowCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
    	// If anything throws before setVisibility, the web view stays hidden and the error is
    	// dropped.
    	try {
    	    int width = owner.activity.mainLayout.getWidth();
    	    int height = owner.activity.mainLayout.getHeight();
    	    owner.activity.resizeWebView(owner.activity.webView.getLayoutParams(), width, height);
    	    owner.activity.webView.setVisibility(View.VISIBLE);
    	    owner.activity.webView.invalidate();
	    } catch (Exception ex) {
		    // The activity may already be destroyed by the time we reach this code
    	}
    }
}
