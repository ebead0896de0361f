/*
 * The reputation of one URL as a lookup answers it: a result code, for a typo-squatted address the
 * address the user most likely meant, and (where the lookup tells them) the checked URL, its domain
 * and the content categories of the site.
 */
package com.avast.android.urlinfo;

import java.util.List;

public class UrlInfoResult {

    public enum ResultCode {
        RESULT_OK(0),
        RESULT_MALWARE(1),
        RESULT_PHISHING(2),
        RESULT_TYPO_SQUATTING(3),
        RESULT_ADULT_CONTENT(4),
        RESULT_SUSPICIOUS(5),
        RESULT_UNKNOWN_ERROR(6);

        private final int result;

        ResultCode(int result) {
            this.result = result;
        }

        /**
         * @return the code under which the result travels (in intents, for example)
         */
        public int getResult() {
            return result;
        }

        /**
         * @return the result with the given code, or null for an unknown code
         */
        public static ResultCode get(int result) {
            for (ResultCode code : values()) {
                if (code.result == result) {
                    return code;
                }
            }
            return null;
        }
    }

    /**
     * A content category of a site (1 and 2 are the sensitive ones).
     */
    public static class CategoryId {

        private final int id;

        public CategoryId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public final ResultCode resultCode;

    public String desiredSite;

    public String url;

    public String domain;

    public List<CategoryId> categories;

    public UrlInfoResult(ResultCode resultCode) {
        this.resultCode = resultCode;
    }

    public UrlInfoResult(ResultCode resultCode, String desiredSite) {
        this.resultCode = resultCode;
        this.desiredSite = desiredSite;
    }

    public String getUrl() {
        return url;
    }

    public String getDomain() {
        return domain;
    }

    @Override
    public String toString() {
        return desiredSite == null ? resultCode.name() : resultCode + " -> " + desiredSite;
    }
}
