/*
 * HintValue that always uses the single-line form, since multiline stays false.
 */
package com.obvivik.tablet.billing;

public class SimpleHintValue extends HintValue
{
    public SimpleHintValue(int value)
    {
        super(value);
    }

    private static final long serialVersionUID = 2L;
}
