// Stand-in for thirdparty.sdk.kit.core.KitLauncher, the launcher of a third-party SDK that no registry serves.
// Only the member the app calls: start() keeps the modules it was given; no SDK server is reached.
package thirdparty.sdk.kit.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class KitLauncher {

    private static final List<Object> started = new ArrayList<Object>();

    private KitLauncher() {
    }

    public static synchronized void start(Context context, Object... modules) {
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        started.addAll(Arrays.asList(modules));
    }
}
