// Stands in for Fabric's Kit (the Fabric/Crashlytics SDK is not served): a library Fabric starts.
package io.fabric.sdk.android;

public abstract class Kit {
}
