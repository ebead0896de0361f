package com.avast.android.networksecurity;

/**
 * Who is scanning: the app's API key and its installation / account ids.
 */
public final class NetworkSecurityConfig {

    private final String apiKey;
    private final String guid;
    private final String auid;
    private final String email;

    private NetworkSecurityConfig(Builder builder) {
        apiKey = builder.apiKey;
        guid = builder.guid;
        auid = builder.auid;
        email = builder.email;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getGuid() {
        return guid;
    }

    public String getAuid() {
        return auid;
    }

    public String getEmail() {
        return email;
    }

    public static final class Builder {
        private String apiKey;
        private String guid;
        private String auid;
        private String email;

        public Builder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder setGuid(String guid) {
            this.guid = guid;
            return this;
        }

        public Builder setAuid(String auid) {
            this.auid = auid;
            return this;
        }

        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        public NetworkSecurityConfig build() {
            if (guid == null) {
                throw new IllegalArgumentException("guid is required");
            }
            return new NetworkSecurityConfig(this);
        }
    }
}
