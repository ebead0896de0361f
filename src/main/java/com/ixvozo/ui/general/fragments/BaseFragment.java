/*
 * Fragments of this kind request a garbage collection and log it when destroyed.
 */
package com.ixvozo.ui.general.fragments;


import com.ixvozo.toolkit.logging.Logger;

public abstract class BaseFragment extends com.ixvozo.ui.general.activation.BaseFragment {

	@Override
	public void onDestroy() {
		super.onDestroy();

		System.gc();
		Logger.log("GC_ANTIVIRUS call");	
	}

}
