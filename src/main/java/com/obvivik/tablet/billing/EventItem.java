/*
 * The item a TrackableEvent's sale is for: its id (the SKU), category, quantity and price.
 */
package com.obvivik.tablet.billing;

public class EventItem {

    private String id;
    private String category;
    private int quantity;
    private double price;

    public void setId(String id) {
        this.id = id;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
