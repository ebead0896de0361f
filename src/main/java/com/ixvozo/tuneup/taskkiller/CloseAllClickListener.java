/*
 * Handles taps on the close-all button: while the selected tab's TasksFragment is blocking
 * refresh, which lasts five seconds after its last close-all, it only shows a nothing-to-close
 * toast; otherwise it starts the confirmation flow.
 */
package com.ixvozo.tuneup.taskkiller;

import android.view.View;
import android.widget.Toast;

import com.ixvozo.resources3.ResourceIds;

class CloseAllClickListener implements View.OnClickListener {
	
	final TaskKillerTabFragment fragment;

	CloseAllClickListener(TaskKillerTabFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		if (!((TasksFragment) fragment.pagerAdapter.getFragmentAt(fragment.selectedTab)).isRefreshAllowed()) {
			Toast.makeText(fragment.getActivity().getApplicationContext(), ResourceIds.widget_close_nothing_to_close, Toast.LENGTH_LONG).show();
		} else {
			fragment.confirmCloseAll();
		}
	}
	
}
