package com.ixvozo.ui.general.components;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvozo.ui.general.R;

/**
 * A dialog that shows an indeterminate progress with a "please wait" text while its subclass
 * waits for a result.
 */
public class ProgressDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.progress_dialog_fragment_bapp, container, false);
    }
}
