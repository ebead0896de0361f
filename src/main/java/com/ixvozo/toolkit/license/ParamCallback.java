/*
 * Callback that receives a LicenseParamSource supplying key/value params.
 */
package com.ixvozo.toolkit.license;

public interface ParamCallback {
    void onParams(LicenseParamSource paramProvider);
}
