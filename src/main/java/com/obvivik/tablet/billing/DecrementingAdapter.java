/*
 * Item adapter that runs the base processing first and then lowers each holder's index by one, so
 * the base logic still sees the original index.
 */
package com.obvivik.tablet.billing;

public class DecrementingAdapter extends ItemAdapter {

    public DecrementingAdapter(PoolSet poolSet) {
        super(poolSet);
    }

    @Override
    public void process(ItemHolder item) {
        super.process(item);
        item.index--;
    }
}
