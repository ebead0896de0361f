/*
 * Messages of the feedback upload (stream back) protocol that the app builds itself: the
 * Destination names the directory and the name a report is stored under.
 */
package com.obvivik.tablet.billing;

public final class StreamBackProtos {

    private StreamBackProtos() {
    }

    public static final class Destination {

        private final String directory;
        private final String name;

        private Destination(Builder builder) {
            this.directory = builder.directory;
            this.name = builder.name;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public String getDirectory() {
            return directory;
        }

        public String getName() {
            return name;
        }

        public static final class Builder {

            private String directory;
            private String name;

            private Builder() {
            }

            public Builder setDirectory(String directory) {
                this.directory = directory;
                return this;
            }

            public Builder setName(String name) {
                this.name = name;
                return this;
            }

            public Destination build() {
                return new Destination(this);
            }
        }
    }
}
