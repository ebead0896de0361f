/*
 * Immutable pair that carries a result value together with an engine value. Both are fixed in the
 * constructor, only read back through the getters, and never checked for null.
 */
package com.obvivik.tablet.billing;

public class EngineResultHolder {

    private final com.avast.android.sdk.engine.r.a result;
    private final com.avast.android.sdk.engine.t engine;

    public EngineResultHolder(com.avast.android.sdk.engine.r.a result, com.avast.android.sdk.engine.t engine) {
        this.result = result;
        this.engine = engine;
    }

    public com.avast.android.sdk.engine.r.a getResult() {
        return result;
    }

    public com.avast.android.sdk.engine.t getEngine() {
        return engine;
    }
}
