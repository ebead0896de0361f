package com.ixvozo.ui.general.activation;

import android.support.v4.app.Fragment;

/**
 * Base of the activation (terms) screens. onCleared is called when loaded data was cleared, so a
 * subclass can load it again.
 */
public abstract class BaseActivationFragment extends Fragment {

    public void onCleared() {
    }
}
