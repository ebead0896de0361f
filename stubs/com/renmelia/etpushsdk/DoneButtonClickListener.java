// Stands in for the push SDK's landing page done button: closes the page.
package com.renmelia.etpushsdk;

import android.app.Activity;
import android.view.View;

class DoneButtonClickListener implements View.OnClickListener {

    private final Activity activity;

    DoneButtonClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
