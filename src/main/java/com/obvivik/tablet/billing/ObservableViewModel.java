/*
 * Bindable base class whose notifyChanges raises one property change for each given binding id, in
 * the order given.
 */
package com.obvivik.tablet.billing;

import android.databinding.BaseObservable;

public class ObservableViewModel extends BaseObservable {

    protected void notifyChanges(int... fieldIds) {
        for (int i = 0; i < fieldIds.length; i++) {
            notifyPropertyChanged(fieldIds[i]);
        }
    }
}
