package com.ixvozo.ui.general.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvozo.ui.general.R;

/**
 * Base of the toolkit's dialogs. As it is, it is a wait dialog (an indeterminate progress);
 * subclasses build their own content and receive the button clicks in onClick.
 */
public class BaseDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.progress_dialog_fragment_bapp, container, false);
    }

    /**
     * A button of the dialog was clicked; the dialog closes itself.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
