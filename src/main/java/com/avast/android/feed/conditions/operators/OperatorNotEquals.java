package com.avast.android.feed.conditions.operators;

public class OperatorNotEquals extends Operator {

    @Override
    protected boolean compared(int comparison) {
        return comparison != 0;
    }

    @Override
    protected boolean nullCompared(boolean bothNull) {
        return !bothNull;
    }
}
