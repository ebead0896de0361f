/*
 * Declares the three injection points: existing NetworkHelpers, NetworkSecurityInstance and
 * NsdDiscoverer objects receive their dependencies through inject.
 */
package com.avast.android.networksecurity.internal.component;

import com.avast.android.networksecurity.NetworkHelpers;
import com.avast.android.networksecurity.internal.NetworkSecurityInstance;
import com.avast.android.networksecurity.internal.scan.nsd.NsdDiscoverer;

public interface NetworkSecurityComponent {
    void inject(NetworkHelpers networkHelpers);
    void inject(NetworkSecurityInstance networkSecurity);
    void inject(NsdDiscoverer nsdDiscoverer);
}
