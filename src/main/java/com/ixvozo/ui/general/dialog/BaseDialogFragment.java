package com.ixvozo.ui.general.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Base of the settings and help dialogs. A subclass gives any of: a title, an icon, a message, a
 * body (layout or view) and the texts of its two buttons; the clicks go to its click hooks. The
 * owner is the fragment that opened the dialog (its target fragment, else its parent).
 */
public abstract class BaseDialogFragment extends DialogFragment {

    private String dialogTag;

    public void setDialogTag(String dialogTag) {
        this.dialogTag = dialogTag;
    }

    protected String getFragmentTag() {
        return dialogTag != null ? dialogTag : getClass().getSimpleName();
    }

    protected int getTitleResId() {
        return getTitleId();
    }

    /** String resource of the title, 0 for none. */
    public int getTitleId() {
        return 0;
    }

    public int getIconId() {
        return 0;
    }

    public String getMessage() {
        return null;
    }

    /** Layout of the dialog body, 0 for none. */
    public int getBodyLayoutId() {
        return 0;
    }

    public View createContentView() {
        return getBodyLayoutId() != 0 ? LayoutInflater.from(getActivity()).inflate(getBodyLayoutId(), null) : null;
    }

    public int getPositiveButtonTextId() {
        return 0;
    }

    public int getNegativeButtonTextId() {
        return 0;
    }

    protected boolean onPositiveButtonClicked() {
        return false;
    }

    protected boolean onNegativeButtonClicked() {
        return false;
    }

    public Fragment getOwner() {
        return getTargetFragment() != null ? getTargetFragment() : getParentFragment();
    }

    public Fragment getOwnerFragment() {
        return getOwner();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (getTitleResId() != 0) {
            builder.setTitle(getTitleResId());
        }
        if (getIconId() != 0) {
            builder.setIcon(getIconId());
        }
        View content = createContentView();
        if (content != null) {
            builder.setView(content);
        } else if (!TextUtils.isEmpty(getMessage())) {
            builder.setMessage(getMessage());
        }
        if (getPositiveButtonTextId() != 0) {
            builder.setPositiveButton(getPositiveButtonTextId(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onPositiveButtonClicked();
                }
            });
        }
        if (getNegativeButtonTextId() != 0) {
            builder.setNegativeButton(getNegativeButtonTextId(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onNegativeButtonClicked();
                }
            });
        }
        return builder.create();
    }
}
