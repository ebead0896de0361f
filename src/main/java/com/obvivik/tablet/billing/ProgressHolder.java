/*
 * Exposes one final progress field whose held value starts at 0f.
 */
package com.obvivik.tablet.billing;

/**
 * Holder of an observable progress value.
 */
public class ProgressHolder {

    public final android.databinding.ObservableField<Float> progress = new android.databinding.ObservableField<Float>(0f);

}
