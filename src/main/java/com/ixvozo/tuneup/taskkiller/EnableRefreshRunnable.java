/*
 * Posted by TasksFragment.blockRefresh with a five-second delay to lift the close-all block by
 * setting refreshAllowed back to true.
 */
package com.ixvozo.tuneup.taskkiller;

class EnableRefreshRunnable implements Runnable {
	
	final TasksFragment fragment;
	
	EnableRefreshRunnable(TasksFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.refreshAllowed = true;
	}

}
