package com.ixvozo.ui.general.fragments;

import android.support.v4.app.Fragment;

import com.ixvozo.toolkit.logging.Logger;

public abstract class BaseFragment extends Fragment {

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Only a request after each destroy; the runtime may skip the collection.
		System.gc();
		Logger.log("GC_ANTIVIRUS call");	
	}

}
