/*
 * Something that can be asked to refresh itself.
 */
package com.obvivik.tablet.billing;

public interface Refreshable
{
    public void refresh();
}
