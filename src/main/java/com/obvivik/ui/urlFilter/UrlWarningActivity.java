package com.obvivik.ui.urlFilter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obvivik.lib.R;

/**
 * The URL filter's warning: names the harmful address ("url" extra) and leaves it.
 */
public class UrlWarningActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.url_warning_activity);
        ((TextView) findViewById(R.id.url_warning_address)).setText(getIntent().getStringExtra("url"));
        findViewById(R.id.url_warning_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
