/*
 * Immutable pair that carries a result value together with an engine value. Both are fixed in the
 * constructor, only read back through the getters, and never checked for null.
 */
package com.obvivik.tablet.billing;

public class EngineResultHolder {

    private final com.avast.android.sdk.engine.ScanSession.UpdateResult result;
    private final com.avast.android.sdk.engine.EngineStatus engine;

    public EngineResultHolder(com.avast.android.sdk.engine.ScanSession.UpdateResult result, com.avast.android.sdk.engine.EngineStatus engine) {
        this.result = result;
        this.engine = engine;
    }

    public com.avast.android.sdk.engine.ScanSession.UpdateResult getResult() {
        return result;
    }

    public com.avast.android.sdk.engine.EngineStatus getEngine() {
        return engine;
    }
}
