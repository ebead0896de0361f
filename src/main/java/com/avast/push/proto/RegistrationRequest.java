package com.avast.push.proto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Registers this installation's messaging token with the push server, with the product, the
 * locale, the ids, the modules listening and the tags.
 */
public final class RegistrationRequest {

    public final Integer timezone;
    public final String product_id;
    public final Platform platform;
    public final Provider provider;
    public final String language;
    public final String country_code;
    public final String native_token;
    public final List<AvastId> ids;
    public final List<String> modules;
    public final List<String> tags;
    public final Boolean new_install;
    public final String product_version;
    public final Integer product_version_numeric;

    private RegistrationRequest(Builder builder) {
        timezone = builder.timezone;
        product_id = builder.product_id;
        platform = builder.platform;
        provider = builder.provider;
        language = builder.language;
        country_code = builder.country_code;
        native_token = builder.native_token;
        ids = Collections.unmodifiableList(new ArrayList<>(builder.ids));
        modules = Collections.unmodifiableList(new ArrayList<>(builder.modules));
        tags = Collections.unmodifiableList(new ArrayList<>(builder.tags));
        new_install = builder.new_install;
        product_version = builder.product_version;
        product_version_numeric = builder.product_version_numeric;
    }

    public static final class Builder {
        private Integer timezone;
        private String product_id;
        private Platform platform;
        private Provider provider;
        private String language;
        private String country_code;
        private String native_token;
        private List<AvastId> ids = new ArrayList<>();
        private List<String> modules = new ArrayList<>();
        public final List<String> tags = new ArrayList<>();
        private Boolean new_install;
        private String product_version;
        private Integer product_version_numeric;

        public Builder timezone(Integer timezone) {
            this.timezone = timezone;
            return this;
        }

        public Builder product_id(String product_id) {
            this.product_id = product_id;
            return this;
        }

        public Builder platform(Platform platform) {
            this.platform = platform;
            return this;
        }

        public Builder provider(Provider provider) {
            this.provider = provider;
            return this;
        }

        public Builder language(String language) {
            this.language = language;
            return this;
        }

        public Builder country_code(String country_code) {
            this.country_code = country_code;
            return this;
        }

        public Builder native_token(String native_token) {
            this.native_token = native_token;
            return this;
        }

        public Builder ids(List<AvastId> ids) {
            this.ids = ids == null ? new ArrayList<AvastId>() : ids;
            return this;
        }

        public Builder modules(List<String> modules) {
            this.modules = modules == null ? new ArrayList<String>() : modules;
            return this;
        }

        public Builder new_install(Boolean new_install) {
            this.new_install = new_install;
            return this;
        }

        public Builder product_version(String product_version) {
            this.product_version = product_version;
            return this;
        }

        public Builder product_version_numeric(Integer product_version_numeric) {
            this.product_version_numeric = product_version_numeric;
            return this;
        }

        public RegistrationRequest build() {
            return new RegistrationRequest(this);
        }
    }
}
