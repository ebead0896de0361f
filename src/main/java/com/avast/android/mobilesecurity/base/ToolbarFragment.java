/*
 * Fragment base that, once its view exists, makes the base_fragment_toolbar view the activity's
 * support action bar and configures it. Home-as-up comes from an override if one is given,
 * otherwise from the display_home_as_up argument, which defaults to true. The title comes from
 * getTitle. If the view has no such toolbar, nothing changes.
 */
package com.avast.android.mobilesecurity.base;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.ToolbarUtils;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public abstract class ToolbarFragment extends BaseFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // This runs when getView() returns the inflated view, which findToolbar needs.
        onCancelled();
    }

    private void onCancelled() {
        final Toolbar toolbar = findToolbar();
        if (toolbar != null) {
            // With a translucent status bar, or when the window draws behind it, the toolbar is
            // adjusted for the status bar.
            if (ToolbarUtils.isStatusBarTranslucent(getActivity().getWindow())
                    || ToolbarUtils.isDrawingBehindStatusBar(getActivity().getWindow())) {
                ToolbarUtils.adjustForStatusBar(toolbar);
            }
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            Bundle arguments = getArguments();
            // Null arguments or a missing key both mean true. For example, arguments with
            // display_home_as_up=false give false unless an override applies.
            boolean displayHomeAsUp = arguments == null || arguments.getBoolean("display_home_as_up", true);
            Boolean homeAsUpOverride = getHomeAsUpOverride();
            // A non-null override wins over the arguments.
            setDisplayHomeAsUp(homeAsUpOverride != null ? homeAsUpOverride : displayHomeAsUp);
            getFragment();
        }
    }

    protected void setDisplayHomeAsUp(boolean displayHomeAsUp) {
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(displayHomeAsUp);
        }
    }

    private void getFragment() {
        // A null title leaves the action bar title unchanged.
        String title = getTitle();
        if (title != null) {
            setActionBarTitle(title);
        }
    }

    protected void setActionBarTitle(CharSequence title) {
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    protected Toolbar findToolbar() {
        View view = getView();
        return view != null ? ButterKnife.findById(view, R.id.base_fragment_toolbar) : null;
    }

    @SuppressFBWarnings(justification = "Just don't auto-unbox this value please.", value = "NP_BOOLEAN_RETURN_NULL")
    protected Boolean getHomeAsUpOverride() {
        return null;
    }

    /**
     * Title set on the action bar, or null to leave it unchanged.
     */
    protected abstract String getTitle();

}
