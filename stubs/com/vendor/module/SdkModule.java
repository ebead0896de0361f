// Stand-in for com.vendor.module.SdkModule, a module of the third-party SDK that KitLauncher starts (not served by any registry).
package com.vendor.module;

public class SdkModule {
}
