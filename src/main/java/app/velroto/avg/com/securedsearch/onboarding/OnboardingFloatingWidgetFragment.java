/*
 * Shows the floating widget onboarding page, whose start button reports to the host through
 * IFloatingOnboardingListener. OnboardingActivity sets that listener when the fragment attaches
 * and responds by checking the overlay permission.
 */
package app.velroto.avg.com.securedsearch.onboarding;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.velroto.avg.com.securedsearch.R;

/**
 * Fragment for the Floating Widget
 */
public class OnboardingFloatingWidgetFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_onboarding_floating_widget, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Button button = (Button) view.findViewById(R.id.secured_search_onboarding_start);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap made before any listener is set does nothing instead of failing.
                if (listener != null) {
                    listener.startFloating();
                }
            }
        });
    }

    /**
     * The listener is not saved with the fragment; after recreation it is null until the host sets
     * it again, as onAttachFragment does.
     */
    private IFloatingOnboardingListener listener;

    public void setListener(IFloatingOnboardingListener listener) {
        this.listener = listener;
    }

    public interface IFloatingOnboardingListener {
        void startFloating();
    }

}
