package app.velroto.avg.com.securedsearch.integration;

import android.content.Context;

/**
 * Callback for widget state changes; the implementing class is registered through SecuredSearchFeature.
 */
public interface ISecuredSearchInterface {

    /**
     * Implementations need a public no-argument constructor, since SecuredSearchInterfaceHolder
     * creates them by reflection.
     */
    void onWidgetStateChange(boolean isEnabled,Context context);
}
