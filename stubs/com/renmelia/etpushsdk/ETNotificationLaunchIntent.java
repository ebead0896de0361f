// Stands in for the push SDK's ETNotificationLaunchIntent callback.
package com.renmelia.etpushsdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public interface ETNotificationLaunchIntent {

    Intent setupLaunchIntent(Context context, Bundle message);
}
