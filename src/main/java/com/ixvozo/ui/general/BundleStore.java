/*
 * Contract for storing, fetching and clearing Android Bundles keyed by integer id.
 */
package com.ixvozo.ui.general;

import android.os.Bundle;

public interface BundleStore {

    Bundle getBundle(int id);

    void putBundle(int id, Bundle bundle);

    void clearBundle(int id);
}
