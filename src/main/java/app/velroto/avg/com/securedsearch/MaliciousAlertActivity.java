package app.velroto.avg.com.securedsearch;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Alert screen with two choices, each setting its own result code and closing the activity. As an
 * AppFocusActivity it takes part in the shared start and stop counting that governs the floating
 * widget.
 */
public class MaliciousAlertActivity extends AppFocusActivity {

    /**
     * RESULT_BACK_TO_SAFETY equals Activity.RESULT_CANCELED (0), so leaving with Back gives the
     * caller the same code as the safety button.
     */
    public static final int RESULT_BACK_TO_SAFETY   = 0;
    public static final int RESULT_CONTINUE         = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_malicious_alert);

        // Touches outside the window do not close it, so the user has to pick a button or press
        // Back.
        setFinishOnTouchOutside(false);

        Button backToSafetyButton = (Button) findViewById(R.id.back_to_safety_button);
        assert backToSafetyButton != null;
        backToSafetyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_BACK_TO_SAFETY);
                finish();
            }
        });

        TextView continueButton = (TextView) findViewById(R.id.continue_button);
        assert continueButton != null;
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_CONTINUE);
                finish();
            }
        });

    }

}
