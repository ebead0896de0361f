package com.avast.android.feed.conditions.operators;

public class OperatorLessThan extends Operator {

    @Override
    protected boolean compared(int comparison) {
        return comparison < 0;
    }
}
