/*
 * Confirmation dialog for closing all apps, with a message and a don't-show-again checkbox.
 * createContentView must run before onPositiveClick, since it assigns skipCheckbox; the positive
 * button passes the checkbox state to the owning TaskKillerTabFragment's closeAll, which turns off
 * future confirmations when it is checked.
 */
package com.ixvozo.tuneup.taskkiller;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixvozo.resources3.Layouts;
import com.ixvozo.resources3.ResourceIds;
import com.ixvozo.resources3.ViewIds;
import com.ixvozo.ui.general.dialogs.BaseDialogFragment;

public class CloseAllDialog extends BaseDialogFragment {
	
	private CheckBox skipCheckbox;

	@Override
	public int getTitleResId() {
		return ResourceIds.task_killer_close_all;
	}

	@Override
	public int getNegativeButtonResId() {
		return ResourceIds.cancel;
	}

	@Override
	public int getPositiveButtonResId() {
		return ResourceIds.ok;
	}

	@Override
	protected boolean onPositiveClick() {
		// Showing this dialog from any owner other than a TaskKillerTabFragment makes this cast
		// throw ClassCastException.
		TaskKillerTabFragment parent = (TaskKillerTabFragment) getOwnerFragment();
		parent.closeAll(skipCheckbox.isChecked());
		
		return true;
	}
	
	@Override
	public View createContentView() {
		View layout = LayoutInflater.from(getActivity()).inflate(Layouts.dont_show_again, null);
		
		TextView description = (TextView) layout.findViewById(ViewIds.message);
		description.setText(ResourceIds.task_killer_are_you_sure_close_all);
		
		skipCheckbox = (CheckBox) layout.findViewById(ViewIds.skipCheckbox);
		
		return layout;
	}

}
