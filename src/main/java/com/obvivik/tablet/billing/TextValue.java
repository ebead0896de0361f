/*
 * Serializable value that wraps a single string, stored as given.
 */
package com.obvivik.tablet.billing;

public class TextValue extends SerializableValue
{
    private String mValue;

    public TextValue(String text)
    {
        mValue = text;
    }
}
