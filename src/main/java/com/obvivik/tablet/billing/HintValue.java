/*
 * Serializable value holding an int hint and a multiline flag; the one-argument constructor sets
 * the flag to false.
 */
package com.obvivik.tablet.billing;

public class HintValue extends SerializableValue
{
    private static final long serialVersionUID = 1L;
    private int mHint;
    private boolean mMultiline;

    public HintValue(int value, boolean multiline)
    {
        mHint = value;
        mMultiline = multiline;
    }

    public HintValue(int value)
    {
        this(value, false);
    }
}
