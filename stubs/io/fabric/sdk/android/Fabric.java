// Stands in for Fabric (the Fabric/Crashlytics SDK is not served): keeps the kits it was started
// with; nothing is sent anywhere.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Fabric {

    private static volatile Fabric singleton;

    private final List<Kit> kits;

    private Fabric(List<Kit> kits) {
        this.kits = kits;
    }

    public static Fabric with(Fabric fabric) {
        if (singleton == null) {
            singleton = fabric;
        }
        return singleton;
    }

    public static boolean isInitialized() {
        return singleton != null;
    }

    public List<Kit> getKits() {
        return kits;
    }

    public static class Builder {
        private List<Kit> kits = Collections.emptyList();

        public Builder(Context context) {
        }

        public Builder kits(Kit... kits) {
            this.kits = Arrays.asList(kits);
            return this;
        }

        public Builder logger(Logger logger) {
            return this;
        }

        public Fabric build() {
            return new Fabric(kits);
        }
    }
}
