/*
 * Serializable value holding a single int, set once in the constructor.
 */
package com.obvivik.tablet.billing;

public class TextResValue extends SerializableValue
{
    public TextResValue(int str)
    {
        mText = str;
    }

    private static final long serialVersionUID = 4L;

    private int mText;
}
