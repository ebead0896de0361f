package com.ixvozo.ui.general.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.ListAdapter;

/**
 * A dialog that offers the rows of an adapter as a single choice (the traffic refresh rate, ...):
 * title and icon come from the subclass, the message and the checked row from its creator; the
 * chosen row's position goes to onItemSelected and the dialog closes.
 */
public abstract class ListDialogFragment extends BaseDialogFragment {

    private String message;
    private String dialogTag;
    private ListAdapter adapter;
    private int checkedItem = -1;

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setDialogTag(String dialogTag) {
        this.dialogTag = dialogTag;
    }

    public String getDialogTag() {
        return dialogTag != null ? dialogTag : getFragmentTag();
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
    }

    public void setCheckedItem(int checkedItem) {
        this.checkedItem = checkedItem;
    }

    /** The row at this position was chosen. */
    protected abstract void onItemSelected(int position);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (getTitleResId() != 0) {
            builder.setTitle(getTitleResId());
        }
        if (getIconId() != 0) {
            builder.setIcon(getIconId());
        }
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        builder.setSingleChoiceItems(adapter, checkedItem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                checkedItem = which;
                onItemSelected(which);
                dismissAllowingStateLoss();
            }
        });
        if (getNegativeButtonTextId() != 0) {
            builder.setNegativeButton(getNegativeButtonTextId(), null);
        }
        return builder.create();
    }
}
