package com.ixvozo.tuneup.traffic;

import com.ixvozo.ui.general.fragments.BaseFragment;
import com.obvivik.tuneup.traffic.DataUsageCounter;

/**
 * The data usage screen as its turn-off confirmation (DataTurnOffConfirmationDialog) sees it: OK
 * switches the data counter off, Cancel keeps it counting.
 */
public class DataUsageFragment extends BaseFragment {

	/** The user confirmed: the counter stops (the widget's traffic cell then shows no usage). */
	public void turnOffDataCounter() {
		DataUsageCounter.getInstance(getActivity()).disable();
	}

	/** The user kept the counter: it stays on with its count. */
	public void cancelTurnOff() {
	}
}
