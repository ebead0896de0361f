/*
 * Shows the hint page of the floating widget onboarding, which has two exits. Tapping the sample
 * widget closes onboarding and opens the search screen. The got-it button asks the host to close
 * through IOnboardingFloatingWidgetHintListener, and OnboardingActivity sets that listener on
 * attach and finishes itself in response.
 */
package app.velroto.avg.com.securedsearch.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.velroto.avg.com.securedsearch.R;
import app.velroto.avg.com.securedsearch.SearchActivity;

/**
 * Fragment for the onboarding floating widget hint
 */

public class OnboardingFloatingWidgetHintFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_onboarding_floating_widget_hint, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.widgetView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host finishes first, so its finish override starts the widget service before
                // the search screen is launched; the fragment's context still serves for the
                // intent.
                getActivity().finish();

                Intent intent = new Intent(getContext(), SearchActivity.class);
                // The extra tells SearchActivity that it was opened from this tutorial, and
                // NEW_TASK is added to the launch flags.
                intent.putExtra("TRIGGERED_SOURCE", "Tutorial");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        view.findViewById(R.id.gotItButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the got-it tap does nothing.
                if (listener != null) {
                    listener.closeHint();
                }
            }
        });
    }

    private IOnboardingFloatingWidgetHintListener listener;

    public void setListener(IOnboardingFloatingWidgetHintListener listener) {
        this.listener = listener;
    }

    public interface IOnboardingFloatingWidgetHintListener {
        void closeHint();
    }
}
