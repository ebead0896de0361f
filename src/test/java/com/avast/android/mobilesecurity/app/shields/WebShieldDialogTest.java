package com.avast.android.mobilesecurity.app.shields;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.avast.android.mobilesecurity.R;
import com.avast.android.urlinfo.UrlInfoResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The web shield's warning (WebShieldServiceHelper starts it for a URL rated as malware): the dialog shows the malware
 * warning.
 * The activity takes its campaign listener from the graph's typed injector (before it, onCreate failed on the alert
 * event it reports).
 */
@RunWith(RobolectricTestRunner.class)
public class WebShieldDialogTest {

    @Test
    public void aMalwareUrlGetsTheMalwareWarning() {
        Application context = RuntimeEnvironment.getApplication();
        com.avast.android.mobilesecurity.FirstStart.acceptEula(context); // the launcher, the EULA accepted: the shields run after it
        WebShieldDialogActivity.start(context, "http://malware.example/", UrlInfoResult.ResultCode.RESULT_MALWARE);
        Intent warning = shadowOf(context).getNextStartedActivity();

        WebShieldDialogActivity activity = Robolectric.buildActivity(WebShieldDialogActivity.class, warning).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("shield_based_dialog");
        assertNotNull(dialog);
        TextView message = (TextView) dialog.getDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.web_shield_dialog_malware_detected_message), message.getText().toString());
    }
}
