// Stands in for Fabric's Logger (the Fabric/Crashlytics SDK is not served).
package io.fabric.sdk.android;

public interface Logger {
}
