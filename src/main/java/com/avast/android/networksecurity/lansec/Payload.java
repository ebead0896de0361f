/*
 * Holds the list of network issues exchanged as the JSON payload of a LanSecProto request.
 * readFrom decodes the request's bytes as UTF-8 JSON, and toByteString encodes the payload the
 * same way, so the two round-trip. Issues are matched by their string name, and setIssue updates
 * an existing entry in place rather than adding a duplicate. Both Payload and Issue are built
 * through their Builders or filled by Gson through the annotated private fields.
 */
package com.avast.android.networksecurity.lansec;

import android.text.TextUtils;

import com.obvivik.tablet.billing.LanSecProto;
import com.avast.android.networksecurity.internal.NetworkSecurityCore;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.List;

public final class Payload {

    /**
     * Names of the issues carried in the payload.
     */
    public enum IssueName {
        /**
         * Problem with accessible router.
         */
        ACCESSIBLE_ROUTER("accessible_router"),
        /**
         * Problem with weak wifi password.
         */
        WEAK_WIFI_PASSWORD("weak_wifi_password"),
        /**
         * Problem with weak router password.
         */
        WEAK_ROUTER_PASSWORD("weak_router_password"),
        /**
         * Problem with unsecured wifi.
         */
        UNSECURED_WIFI("unsecured_wifi"),
        /**
         * Problem with IPv6.
         */
        IPV6_ISSUE("ipv6_issue"),
        /**
         * Problem with vulnerable router.
         */
        ROM_0("vulnerable_router"),
        /**
         * Problem with compromised router.
         */
        DNS_HIJACK("compromised_router");

        /**
         * The wire name that must equal Issue.name for getIssueByName(IssueName) to find an issue.
         */
        private final String mIssueName;

        private IssueName(String name) {
            mIssueName = name;
        }

        public String getIssueName() {
            return mIssueName;
        }
    }

    /**
     * Serialized under the key "issues"; a new Payload starts with an empty list, so callers can
     * add issues without a null check.
     */
    @SerializedName("issues")
    private List<Issue> issues;

    public Payload() {
        issues = new ArrayList<Issue>();
    }

    /**
     * An empty payload string gives an empty Payload instead of calling Gson, so a request with no
     * payload still yields a usable object.
     */
    public static Payload readFrom(LanSecProto.Request request) {
        String payloadString = request.getPayload().toStringUtf8();

        if (!TextUtils.isEmpty(payloadString)) {
            return fromJson(payloadString);
        } else {
            return new Payload();
        }
    }

    /**
     * Malformed JSON is logged and replaced by an empty Payload, so callers never see
     * JsonSyntaxException.
     */
    private static Payload fromJson(String json) {
        try {
            return new Gson().fromJson(json, Payload.class);
        } catch (JsonSyntaxException ex) {
            // The payload was malformed.
            // Log exception and return blank object.
            NetworkSecurityCore.getLogger().error("Unable to parse payload string", ex);
            return new Payload();
        }
    }

    /**
     * Encodes the toJsonString output as UTF-8 bytes, which is the format readFrom decodes.
     */
    public ByteString toByteString() {
        return ByteString.copyFromUtf8(toJsonString());
    }

    public String toJsonString() {
        return new Gson().toJson(this, Payload.class);
    }

    public List<Issue> getIssues() {
        return issues;
    }

    /**
     * Compares each issue's stored string with the enum's wire name; for example DNS_HIJACK
     * matches an issue named "compromised_router". A null enum gives null, and with duplicate
     * names the first issue in the list wins.
     */
    public Issue getIssueByName(IssueName issueName) {
        if (issueName == null) {
            return null;
        }
        for (Issue i : issues) {
            if (i.getIssueName().equals(issueName.getIssueName())) {
                return i;
            }
        }

        return null;
    }

    /**
     * Same linear search by raw string, returning the first match or null when no issue has that
     * name or the list is null.
     */
    public Issue getIssueByName(String issueName) {
        if (issues == null) {
            return null;
        }
        for (Issue i : issues) {
            if (i.getIssueName().equals(issueName)) {
                return i;
            }
        }

        return null;
    }

    /**
     * Looks up the issue by its name. When one exists, its scanCreated and state are copied from
     * the argument and the argument itself is not stored. Otherwise the argument object is
     * appended to the list, so later changes to it show in this payload.
     */
    public void setIssue(Issue issue) {
        Issue oldIssue = getIssueByName(issue.getIssueName());
        if (oldIssue == null) {
            // We do not have this issue in list, let's add it!
            issues.add(issue);
        } else {
            // We do have this issue,
            // Overwrite old scan timestamp value with fresh value.
            oldIssue.scanCreated = issue.scanCreated;
            // Update also issue state.
            oldIssue.state = issue.state;
        }
    }

    /**
     * Collects issues in order without checking names, so unlike setIssue it can add two issues
     * with the same name.
     */
    public static final class Builder {
        private List<Issue> issues;

        private Builder() {
            issues = new ArrayList<Issue>();
        }

        public Builder addIssue(Issue issue) {
            issues.add(issue);
            return this;
        }

        public Payload build() {
            Payload payload = new Payload();
            // The payload takes the builder's own list rather than a copy, so issues added to this
            // builder after build() also appear in the built payload.
            payload.issues = issues;
            return payload;
        }

        public static Builder create() {
            return new Builder();
        }
    }

    /**
     * One named issue with the time of the scan that produced it and a boolean state. Fields are
     * set by Gson, by Issue.Builder, or in place by Payload.setIssue.
     */
    public static final class Issue {
        @SerializedName("name")
        private String name;

        /**
         * Serialized under "scan_created"; compared by isNewerThan and overwritten by setIssue.
         */
        @SerializedName("scan_created")
        private long scanCreated;

        @SerializedName("state")
        private boolean state;

        public String getIssueName() {
            return name;
        }

        public long getScanCreated() {
            return scanCreated;
        }


        public boolean isState() {
            return state;
        }

        /**
         * Returns true only for the same name and a strictly larger scanCreated. For example, 200
         * against 100 is true, 100 against 100 is false, and different names are always false
         * whatever the times.
         */
        public boolean isNewerThan(Issue other) {
            if (name.equals(other.getIssueName())) {
                return (scanCreated > other.getScanCreated());
            } else {
                return false;
            }
        }

        public static final class Builder {
            private String name;

            private long scanCreated;

            private boolean state;

            public Builder setIssueName(IssueName issueName) {
                // Stores the enum's wire name, not the enum itself; passing null throws when
                // getIssueName is called on it.
                this.name = issueName.getIssueName();
                return this;
            }

            public Builder setScanCreated(long scanCreated) {
                this.scanCreated = scanCreated;
                return this;
            }

            public Builder setState(boolean state) {
                this.state = state;
                return this;
            }

            /**
             * Fields never set keep their defaults: name null, scanCreated 0, state false.
             */
            public Issue build() {
                Issue issue = new Issue();
                issue.name = name;
                issue.scanCreated = scanCreated;
                issue.state = state;
                return issue;
            }

            public static Builder create() {
                return new Builder();
            }
        }
    }

}
