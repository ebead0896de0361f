// Stands in for the push SDK's ETNotificationBuilder callback.
package com.renmelia.etpushsdk;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

public interface ETNotificationBuilder {

    NotificationCompat.Builder setupNotificationBuilder(Context context, Bundle message);
}
