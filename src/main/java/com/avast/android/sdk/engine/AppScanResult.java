/*
 * The cloud (reputation) verdict on one installed application, keyed by its APK path in the map
 * EngineFacade.scanApps returns.
 */
package com.avast.android.sdk.engine;

import java.util.HashMap;
import java.util.Map;

public class AppScanResult {

    public enum CloudResult {
        RESULT_OK(0),
        RESULT_UNKNOWN(1),
        RESULT_ERROR(2),
        RESULT_SUSPICIOUS(3),
        RESULT_INFECTED(4);

        private static final Map<Integer, CloudResult> byResult = new HashMap<>();

        static {
            for (CloudResult value : values()) {
                byResult.put(value.result, value);
            }
        }

        private final int result;

        CloudResult(int result) {
            this.result = result;
        }

        public int getResult() {
            return result;
        }

        public static CloudResult get(int result) {
            return byResult.get(result);
        }
    }

    public final String packageName;

    public final String path;

    public final CloudResult result;

    public final String detail;

    public AppScanResult(String packageName, String path, CloudResult result, String detail) {
        this.packageName = packageName;
        this.path = path;
        this.result = result;
        this.detail = detail;
    }

    public CloudResult getResult() {
        return result;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPath() {
        return path;
    }
}
