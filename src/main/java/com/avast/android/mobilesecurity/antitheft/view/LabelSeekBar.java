/*
 * Seek bar with a text label that always shows the formatted current value. While attached, the
 * view is the seek bar's change listener: each progress change updates the label through the value
 * converter and forwards the raw value to an optional ProgressListener. Attaching re-runs the
 * update once so the label matches the initial progress.
 */
package com.avast.android.mobilesecurity.antitheft.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.ValueFormatter;

/**
 * A view that contains a seek bar with value text.
 */
public class LabelSeekBar extends LinearLayout implements SeekBar.OnSeekBarChangeListener {

    /**
     * Formats a value as its plain decimal string, for example 42 becomes "42".
     */
    private static final ValueFormatter<Integer> defaultConverter = new ValueFormatter<Integer>() {
        @Override
        public String format(Resources res, Integer value) {
            return String.valueOf(value);
        }
    };

    @BindView(R.id.seekbar_value)
    TextView vSeekbarValue;
    @BindView(R.id.seekbar)
    SeekBar vSeekbar;

    private ProgressListener listener;
    private ValueFormatter<Integer> valueConverter;

    protected LabelSeekBar() {
        super(null);
    }

    public LabelSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) {
        vSeekbar.setMax(max);
    }

    public void setValue(int value) {
        vSeekbar.setProgress(value);
    }

    /**
     * Enabled state is forwarded only to the children; super is not called, so the layout's own
     * flag is unchanged.
     */
    @Override
    public void setEnabled(boolean enabled) {
        vSeekbar.setEnabled(enabled);
        vSeekbarValue.setEnabled(enabled);
    }

    public void setValueConverter(ValueFormatter converter) {
        this.valueConverter = converter;
    }

    public void setListener(ProgressListener progressListener) {
        this.listener = progressListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        vSeekbar.setOnSeekBarChangeListener(this);
        // Pushes the current progress through once so the label and listener reflect it, reported
        // with fromUser false.
        onProgressChanged(vSeekbar, vSeekbar.getProgress(), false);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the listener keeps a detached view from receiving further progress callbacks.
        vSeekbar.setOnSeekBarChangeListener(null);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Falls back to the default converter when none has been set.
        ValueFormatter<Integer> converter = valueConverter != null ? valueConverter : defaultConverter;
        vSeekbarValue.setText(converter.format(getResources(), progress));
        if (listener != null) {
            listener.onProgress(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public interface ProgressListener {
        void onProgress(int progress);
    }
}
