// Stands in for Fabric's SilentLogger (the Fabric/Crashlytics SDK is not served): logs nothing.
package io.fabric.sdk.android;

public class SilentLogger implements Logger {
}
