/*
 * Holds the URL engine's settings: identity values, server URIs for lookups, false-positive
 * reports, typosquatting and StreamBack, plus two feature switches. Instances come only from the
 * nested Builder, whose setters write straight into one private config object. build() copies that
 * object into a fresh Builder and validates the copy, so the returned config is separate from the
 * builder and later setter calls don't change it. newBuilderFrom copies an existing config the
 * same way.
 */
package com.avast.android.urlinfo;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;

public class UrlInfoConfig {

    private String guid;

    private String product;

    private Long callerId;

    private String apiKey;

    private Uri serverUri;

    private Uri falsePositiveUri;

    private Uri typosquattingUri;

    private Uri streamBackRegistrationUri;

    private Uri streamBackUri;

    private String advertisingId;

    /**
     * Both switches default to true when built from newBuilder() without being set.
     */
    private boolean cloudLookupEnabled = true;

    private boolean streamBackEnabled = true;

    private UrlInfoConfig() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static Builder newBuilderFrom(final UrlInfoConfig config) {
        if (config == null) {
            throw new IllegalArgumentException("Config must not be null");
        }
        return new Builder(config);
    }

    public String getGuid() {
        return guid;
    }

    public String getProduct() {
        return product;
    }

    public Long getCallerId() {
        return callerId;
    }

    public String getApiKey() {
        return apiKey;
    }

    public Uri getServerUri() {
        return serverUri;
    }

    public Uri getFalsePositiveUri() {
        return falsePositiveUri;
    }

    public Uri getTyposquattingUri() {
        return typosquattingUri;
    }

    public String getStreamBackRegistrationAddress() {
        return streamBackRegistrationUri == null ? null : streamBackRegistrationUri.getScheme() + "://" + streamBackRegistrationUri.getAuthority();
    }

    public String getStreamBackAddress() {
        // Same trimming as the registration address.
        return streamBackUri == null ? null : streamBackUri.getScheme() + "://" + streamBackUri.getAuthority();
    }

    public boolean isCloudLookupEnabled() {
        return cloudLookupEnabled;
    }

    public boolean isStreamBackEnabled() {
        return streamBackEnabled;
    }

    public static class Builder {

        /**
         * The one object all setters write into; build() never hands it out directly.
         */
        private final UrlInfoConfig config;

        private Builder() {
            config = new UrlInfoConfig();
        }

        private Builder(UrlInfoConfig config) {
            // Creates the empty target config first, which the setter calls below then fill.
            this();

            setGuid(config.getGuid());
            setProduct(config.getProduct());
            setCallerIdAndApiKey(config.getCallerId(), config.getApiKey());

            setServerUri(config.getServerUri());
            setFalsePositiveUri(config.getFalsePositiveUri());
            setTyposquattingUri(config.getTyposquattingUri());

            // The copy goes through the trimmed address strings, so every built or copied config
            // keeps only scheme and authority of both StreamBack URIs. The null check keeps an
            // unset URI unset.
            if (config.getStreamBackRegistrationAddress() != null) {
                setStreamBackRegistrationUri(Uri.parse(config.getStreamBackRegistrationAddress()));
            }

            if (config.getStreamBackAddress() != null) {
                setStreamBackUri(Uri.parse(config.getStreamBackAddress()));
            }

            // Read from the field directly because there is no getter for the advertising ID.
            setAdvertisingId(config.advertisingId);
            setStreamBackEnabled(config.isStreamBackEnabled());
            setCloudLookupEnabled(config.isCloudLookupEnabled());
        }

        public Builder setGuid(final String guid) {
            config.guid = guid;
            return this;
        }

        public Builder setProduct(final String product) {
            config.product = product;
            return this;
        }

        /**
         * Set as a pair because validate requires the caller ID and the API key to be both present
         * or both absent.
         */
        public Builder setCallerIdAndApiKey(final Long callerId, final String apiKey) {
            config.callerId = callerId;
            config.apiKey = apiKey;
            return this;
        }

        public Builder setServerUri(final Uri serverUri) {
            config.serverUri = serverUri;
            return this;
        }

        /**
         * The reputation server named by the app's URL info setting.
         */
        public Builder setUrlInfoSetting(final Uri urlInfoServer) {
            // Writes the same field as setServerUri, so whichever of the two is called last wins.
            return setServerUri(urlInfoServer);
        }

        public Builder setAdvertisingId(final String advertisingId) {
            config.advertisingId = advertisingId;
            return this;
        }

        public Builder setFalsePositiveUri(final Uri falsePositiveUri) {
            config.falsePositiveUri = falsePositiveUri;
            return this;
        }

        public Builder setTyposquattingUri(final Uri typosquattingUri) {
            config.typosquattingUri = typosquattingUri;
            return this;
        }

        public Builder setStreamBackRegistrationUri(Uri registrationUri) {
            config.streamBackRegistrationUri = registrationUri;
            return this;
        }

        public Builder setStreamBackUri(Uri uri) {
            config.streamBackUri = uri;
            return this;
        }

        public Builder setCloudLookupEnabled(boolean enabled) {
            config.cloudLookupEnabled = enabled;
            return this;
        }

        public Builder setStreamBackEnabled(boolean enabled) {
            config.streamBackEnabled = enabled;
            return this;
        }

        public UrlInfoConfig build() throws IllegalArgumentException {
            // Validates a copy, not this builder's own config, so the builder can be changed and
            // built again; an invalid value throws IllegalArgumentException and no config is
            // returned.
            return new Builder(config).validate();
        }

        private UrlInfoConfig validate() {
            // Zero counts as no caller ID. Caller ID 5 with an empty key fails on the key; key "k"
            // with caller ID 0 or null fails on the ID; ID 0 with an empty key passes with neither
            // set.
            if ((config.callerId != null && config.callerId != 0) || !TextUtils.isEmpty(config.apiKey)) {
                if (TextUtils.isEmpty(config.apiKey)) {
                    throw new IllegalArgumentException("Invalid URLInfo API key");
                }
                if (config.callerId == null || config.callerId == 0) {
                    throw new IllegalArgumentException("Invalid URLInfo caller ID");
                }
            }
            // Each URI is checked only when set, so null stays allowed and means the caller uses
            // its own default.
            if (config.serverUri != null && !isValidUrl(config.serverUri)) {
                throw new IllegalArgumentException("Invalid UrlInfo server Uri");
            }
            if (config.falsePositiveUri != null && !isValidUrl(config.falsePositiveUri)) {
                throw new IllegalArgumentException("Invalid false positive reporting server Uri");
            }
            if (config.typosquattingUri != null && !isValidUrl(config.typosquattingUri)) {
                throw new IllegalArgumentException("Invalid typosquatting confirmation server Uri");
            }
            if (config.streamBackRegistrationUri != null && !isValidUrl(config.streamBackRegistrationUri)) {
                throw new IllegalArgumentException("Invalid StreamBack registration server address");
            }
            if (config.streamBackUri != null && !isValidUrl(config.streamBackUri)) {
                throw new IllegalArgumentException("Invalid StreamBack server address");
            }
            return config;
        }

        @SuppressLint("NewApi")
        private boolean isValidUrl(Uri uri) {
            // matches() needs the whole string form of the URI to fit Android's WEB_URL pattern,
            // not just a part of it.
            return Patterns.WEB_URL.matcher(uri.toString()).matches();
        }
    }
}
