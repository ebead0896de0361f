package com.obvivik.tablet.billing;

/**
 * The feedback service's answers: a send's response holds its result, whose type says how the
 * delivery went.
 */
public final class StreamBackResponses {

    private StreamBackResponses() {
    }

    public static final class SendResponse {
        private final Result result;

        SendResponse(Result result) {
            this.result = result;
        }

        public Result getResult() {
            return result;
        }
    }

    public static final class Result {
        public enum Type {
            ACCEPTED
        }

        private final Type type;

        Result(Type type) {
            this.type = type;
        }

        public Type getType() {
            return type;
        }
    }
}
