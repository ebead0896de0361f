/*
 * Data-binding base for the power-save activation screen, inflated from
 * fragment_power_save_activation: the glow that pulses while the features are switched on, the
 * content block shown when it is done, and the header texts of its CardHeaderViewModel.
 * PowerSaveActivationBindingImpl fills the views from the model.
 */
package com.obvivik.tablet.billing;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import com.obvivik.tablet.R;

public abstract class ActivationProgressBinding extends ViewDataBinding {

    public final GlowView glowView;

    public final View contentLayout;

    public final TextView title;

    public final TextView subtitle;

    protected CardHeaderViewModel viewModel;

    protected ActivationProgressBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        glowView = new GlowView(root.findViewById(R.id.power_save_activation_glow));
        contentLayout = root.findViewById(R.id.power_save_activation_content);
        title = (TextView) root.findViewById(R.id.power_save_activation_title);
        subtitle = (TextView) root.findViewById(R.id.power_save_activation_subtitle);
    }

    public abstract void setViewModel(CardHeaderViewModel viewModel);

    public CardHeaderViewModel getViewModel() {
        return viewModel;
    }

    public static ActivationProgressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_power_save_activation, root, attachToRoot);
    }

    /**
     * The glow behind the progress: it pulses (fades out and in) between startGlow and stopGlow.
     */
    public static class GlowView {
        private final View view;
        private ValueAnimator pulse;

        GlowView(View view) {
            this.view = view;
        }

        public void startGlow() {
            if (pulse == null) {
                pulse = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.3f);
                pulse.setDuration(800);
                pulse.setRepeatMode(ValueAnimator.REVERSE);
                pulse.setRepeatCount(ValueAnimator.INFINITE);
            }
            if (!pulse.isStarted()) {
                pulse.start();
            }
        }

        public void stopGlow() {
            if (pulse != null) {
                pulse.cancel();
            }
        }

        public ViewPropertyAnimator animate() {
            return view.animate();
        }
    }
}
