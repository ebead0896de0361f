package com.ixvozo.ui.ocm;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixvozo.toolkit.ServiceMessenger;
import com.ixvozo.toolkit.ads.ocm.OcmController;
import com.ixvozo.toolkit.ads.ocm.OcmEventReason;
import com.ixvozo.toolkit.ads.ocm.OcmEventType;
import com.ixvozo.toolkit.ads.ocm.OverlayWebView;
import com.ixvozo.toolkit.license.OcmCampaign;
import com.ixvozo.toolkit.network.NetworkUtils;
import com.ixvozo.ui.general.IntegerResources;
import com.ixvozo.ui.general.LayoutResources;
import com.ixvozo.ui.general.ViewIds;
import com.ixvozo.utils.DeviceUtils;

/**
 * Hosts one campaign overlay. The "LOAD_FOR_SHOW" extra decides whether the campaign is shown, or
 * only preloaded and then closed.
 */
public class OverlayActivity extends Activity {

    OverlayWebView webView;
    OcmCampaign _campaign;
    RelativeLayout mainLayout;
    /**
     * Set after a pause, an orientation change or a restore. It skips the already-shown check and
     * the once-per-display tracking in ShowCallback.
     */
    boolean isRefresh = false;
    /** Set once this activity has started displaying its campaign. */
    private boolean ownsOverlay = false;

    /* 
     * Resizes the provided LayoutParams according to screen size
     */
    final void resizeWebView(ViewGroup.LayoutParams params, int screenWidth, int screenHeight) {
        int width = 0;
        int height = 0;
        // The resource is a percentage, so 80 becomes 0.8 of the layout height.
        float heightRatio = getResources().getInteger(isLandscape() ? IntegerResources.overlay_web_view_height_ratio_landscape : IntegerResources.overlay_web_view_height_ratio_portrait)/100F;
        if (isLandscape()) {
            height = Math.round(screenHeight * heightRatio);
            // Example: a 1280x720 layout at 0.8 gives height 576 and width 576 / (1280/720) = 324,
            // then 372 after widening.
            width = (int) (height / ((float) screenWidth / screenHeight));
            width = (int) (width + width * 0.15f); // 15% wider
        } else {
            height = Math.round(screenHeight * heightRatio);
            // Example: a 720x1280 layout at 0.8 gives height 1024 and width 1024 / (1280/720) =
            // 576.
            width = (int) (height / ((float) screenHeight / screenWidth));
        }
        params.height = height;
        params.width = width;
    }

    private void bindViews() {
        webView = (OverlayWebView) findViewById(ViewIds.overlay_web_view);
        mainLayout = (RelativeLayout) findViewById(ViewIds.overlay_main_layout);
    }

    /* 
     * Closes the overlay activity
     */
    final void closeOverlay() {
    	// Clear the global flag before finishing, or the next overlay is rejected with
    	// OVL_ALREADY_DISPLAYED. Only the activity that displayed its campaign clears it.
    	if (ownsOverlay) {
    	    OcmController.isOverlayShown = false;
    	}
        finish();
    }

    /* 
     * Loads a given campaign into a hidden overlay view
     */
    public void loadCampaign() {
        // Passing false loads without showing. DismissCallback closes the activity when loading
        // ends, whether or not it succeeded.
        webView.loadCampaign(_campaign, false, new DismissCallback(this));
    }

    /* 
     * Displays a previously loaded campaign to the user if the campaign is valid
     */
    @SuppressWarnings("deprecation")
    public void showCampaign() {
        // All checks run even after one fails, so a single attempt can report several reasons.
        boolean isValidDisplay = true;

        boolean hasNetwork = NetworkUtils.isNetworkAvailable(this);
        boolean isLandscape = isLandscape();
        boolean isLargeDevice = DeviceUtils.isLargeScreen(this);

        // if not refresh -> fail if there is another overlay already
        if (!isRefresh && OcmController.isOverlayShown) {
            isValidDisplay = false;
            OcmController.reportEvent(this, _campaign, OcmEventType.DISPLAY, OcmEventReason.OVL_ALREADY_DISPLAYED);
        }
        
        // Validate network connection
        if (!hasNetwork) {
            isValidDisplay = false;
            OcmController.reportEvent(this, _campaign, OcmEventType.DISPLAY, OcmEventReason.NO_NETWORK);

            // The service gets message 27000/9 with the campaign id only when both ecyc values are
            // set and positive.
            if (_campaign.ecyc_cc != null && _campaign.ecyc_cc.intValue() > 0 && _campaign.ecyc_aa != null && _campaign.ecyc_aa.intValue() > 0) {
                Bundle parameters = new Bundle();
                parameters.putInt("CAMPAIGN_ID", _campaign.id);
                ServiceMessenger.sendMessage(this.getApplicationContext(), 27000, 9, parameters);
            }
        }

        // Not displaying the overlay in landscape mode
        if (isLandscape && !isLargeDevice) {
            isValidDisplay = false;
            OcmController.reportEvent(this, _campaign, OcmEventType.DISPLAY, OcmEventReason.LANDSCAPE_MODE);
        }

        // If all checks passed, show the campaign
        if (isValidDisplay) {
            // The large-device flag tells ShowCallback whether to track orientation.
            ownsOverlay = true;
            webView.loadCampaign(_campaign, true, new ShowCallback(this, isLargeDevice, isLandscape));
        } else {
            closeOverlay();
        }
    }

    public boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void onBackPressed() {
        // Closing first still lets the report run, because finish() returns normally.
        closeOverlay();
        OcmController.reportEvent(this, _campaign, OcmEventType.DISPLAY, OcmEventReason.OVL_BACK_BUTTON_CLICK);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Handling for case where device is not large and we switch to landscape based on orientation change
        if ((!DeviceUtils.isLargeScreen(this)) && (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)) {
            closeOverlay();
        } else {
            // Will change the orientation by re-showing the campaign
            webView.setVisibility(View.GONE);
            isRefresh = true;
            showCampaign();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Restrict orientation to portrait on handsets
        if (!DeviceUtils.isLargeScreen(this.getApplicationContext())) {
            setRequestedOrientation(Configuration.ORIENTATION_PORTRAIT);
        }
        setContentView(LayoutResources.overlay_layout);
        bindViews();

        // Set refresh state
        if (savedInstanceState != null) {
            // A recreated activity keeps its refresh state, so it does not repeat once-only
            // tracking.
            isRefresh = savedInstanceState.getBoolean("is_refresh");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        
        // _campaign stays null when onStart closed early or the intent carried no campaign. In
        // that case no message is sent.
        if (_campaign != null) {
	        Bundle parameters = new Bundle();
	        parameters.putSerializable("campaign", _campaign);
	        ServiceMessenger.sendMessage(this, 27000, 2, parameters);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any return after a pause counts as a refresh.
        isRefresh = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        
        // Broadcast that the ad was shown
        sendBroadcast(new Intent("ad_shown_broadcast_action"));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("is_refresh", isRefresh);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Intent i = getIntent();
        
        // verifying that the intent is valid. Closing overlay if it isnt 
        if (i == null || !i.hasExtra("LOAD_FOR_SHOW")) {
        	closeOverlay();
        	return;
        }

        boolean isShowRequest = i.getBooleanExtra("LOAD_FOR_SHOW", false);
        // onStart runs again after every stop, so the campaign is re-read and shown or loaded
        // again each time.
        _campaign = (OcmCampaign) i.getSerializableExtra("campaign");
        
        if (_campaign != null) {
        	
	        if (isShowRequest) {
	        	showCampaign();
	        } else {
	        	loadCampaign();
	        }
        }
    }
}
