/*
 * Shows a toolbar titled from the launching intent's "title" extra and hosts an
 * EnterLicenseFragment in the middle_part container.
 */
package com.ixvozo.ui.license;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.ui.general.R;
import com.ixvozo.ui.general.base.ToolbarFragmentActivity;

public class EnterLicenseActivity extends ToolbarFragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.logMethodEntry();
		setContentView(R.layout.fragment_activity);
		
		Bundle bundle = getIntent().getExtras();
		// Stays empty only when the intent has no extras; a bundle without a "title" key gives
		// null from getString.
		String title = "";
		
		if(bundle != null) {
			title = bundle.getString("title");
		}

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setupToolbar(toolbar, title, false);

		// Launch only on a fresh start; after recreation savedInstanceState is non-null and the
		// fragment is not launched again.
		if (savedInstanceState == null) {
			launchFragment(new EnterLicenseFragment(), R.id.middle_part, "EnterLicenseFragment");
		}
	}
}
