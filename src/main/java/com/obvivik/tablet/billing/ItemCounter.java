package com.obvivik.tablet.billing;

/**
 * The number of items in the vault as the app keeps it (shown and checked against the free limit).
 */
public interface ItemCounter {

    int getCount();

    void setCount(int count);
}
