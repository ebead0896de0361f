/*
 * Alert dialog for clearing browsing history whose content comes from an inflated layout, and
 * whose cancellation closes the hosting activity.
 */
package com.obvivik.ui.privacy;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;

import com.obvivik.resources.ResourceIds;
import com.ixvozo.ui.general.dialogs.BaseAlertDialogFragment;

public class ClearHistoryDialog extends BaseAlertDialogFragment {

	
	@Override
	protected String getDialogTag() {
		return "PrivacyClearBrowserHistoryDialog";
	}

	@Override
	public View getContentView() {
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		// Inflated without a parent, so the layout parameters of the layout's root view are not
		// applied.
		View contentView = inflater.inflate(ResourceIds.LayoutRes.privacy_clear_browsing_history, null);
		
		return contentView;
		
	}
	
	@Override
	public int getStyleResId() {
		return ResourceIds.StyleRes.PermissionDialogStyle;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		
		FragmentActivity activity = getActivity();

		// getActivity returns null once the fragment is detached, so the activity is finished only
		// while one is still attached.
		if (activity != null) {
			activity.finish();
		}
		
	}

}
