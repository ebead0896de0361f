/*
 * Serializable pair of an int title and a string array; the array is cloned, so later writes to
 * the caller's array are not seen.
 */
package com.obvivik.tablet.billing;

public class TitledValues extends SerializableValue
{
    private int mTitle;

    private final String[] mValues;

    public TitledValues(int title, String[] values)
    {
        super();
        mTitle = title;
        mValues = values.clone();
    }

    private static final long serialVersionUID = 3L;
}
