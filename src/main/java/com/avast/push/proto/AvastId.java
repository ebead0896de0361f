package com.avast.push.proto;

/**
 * An id of this installation the push server knows it by (its type and value).
 */
public final class AvastId {

    public final Integer type;
    public final String value;

    private AvastId(Builder builder) {
        type = builder.type;
        value = builder.value;
    }

    @Override
    public String toString() {
        return "AvastId{type=" + type + ", value=" + value + "}";
    }

    public static final class Builder {
        private Integer type;
        private String value;

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder value(String value) {
            this.value = value;
            return this;
        }

        public AvastId build() {
            return new AvastId(this);
        }
    }
}
