/*
 * Sends the device's AppsFlyer ID in a Burger event. The ID is read from the AppsFlyer SDK when
 * the event is constructed, then logged, wrapped in an AppsFlyerIdMessage and encoded to bytes for
 * the event body.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import com.avast.android.burger.event.TemplateBurgerEvent;

/*
 * Burger event 28.2
 */

@SuppressWarnings("unused")
public class AppsFlyerIdEvent extends TemplateBurgerEvent {

    private static final int[] eventPath = {28, 2};

    public AppsFlyerIdEvent(Context context) {
        super(builder().
                eventType(eventPath).
                blobType(1).
                blob(buildAppsFlyerPayload(context)));
    }


    private static byte[] buildAppsFlyerPayload(Context context) {
        String appsFlyersUid = com.appsflyer.AppsFlyerLib.getInstance().getAppsFlyerUID(context);
        AppLogs.logger.b("Burger event 28.2 AppFlyers ID is:" + appsFlyersUid);
        AppsFlyerIdMessage.Builder af = new AppsFlyerIdMessage.Builder();
        af.appsFlyerId(appsFlyersUid);
        AppsFlyerIdMessage build = af.build();
        return build.encode();
    }
}
