/*
 * Declares what a login screen forwards to its presenter: lifecycle and state hooks, tab
 * switching, login submission, permission display, back and dismiss handling, and queries that
 * decide which optional options show.
 */
package com.ixvozo.libzenclient.login.contract;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.ixvozo.libzenclient.ReportBuilder;

public interface LoginActions  {
    void onTabSwitched();
    void saveState(Bundle outStatus);
    void restoreArguments(Bundle args, Bundle savedInstanceState);
    /**
     * orientationChanged lets an implementer skip once-per-visit work such as screen tracking.
     */
    void onViewCreated(View v, Bundle savedInstanceState, boolean orientationChanged);
    void onRequestPermissions(View basicFragmentView, String[] permissions);
    void onLoginRequested(ReportBuilder reportBuilder, String email, String password);
    boolean isOrientationSupported(Configuration configuration);
    boolean onBackPressed();
    void onDismiss();
    boolean shouldShowEmailLinkOption();
    boolean shouldShowSkipOption();
}
