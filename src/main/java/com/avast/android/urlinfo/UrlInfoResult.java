/*
 * The reputation of one URL as a lookup answers it: a result code, and for a typo-squatted
 * address the address the user most likely meant.
 */
package com.avast.android.urlinfo;

public class UrlInfoResult {

    public enum ResultCode {
        RESULT_OK,
        RESULT_MALWARE,
        RESULT_PHISHING,
        RESULT_TYPO_SQUATTING,
        RESULT_ADULT_CONTENT,
        RESULT_UNKNOWN_ERROR
    }

    public final ResultCode resultCode;

    public String desiredSite;

    public UrlInfoResult(ResultCode resultCode) {
        this.resultCode = resultCode;
    }

    public UrlInfoResult(ResultCode resultCode, String desiredSite) {
        this.resultCode = resultCode;
        this.desiredSite = desiredSite;
    }

    @Override
    public String toString() {
        return desiredSite == null ? resultCode.name() : resultCode + " -> " + desiredSite;
    }
}
