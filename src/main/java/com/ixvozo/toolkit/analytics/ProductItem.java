/*
 * Serializable holder for one purchased product's ID, name, price, quantity and category.
 * trackPurchase reads its package-private fields to build each Product.
 */
package com.ixvozo.toolkit.analytics;

import java.io.Serializable;

public class ProductItem implements Serializable {
	String id;
    String name;
    double price;
    int quantity;
    String category;


    public ProductItem(String id, String name, double price, int quantity, String category) {
        super();
        this.id = id;
        this.name = name;
        this.price = price;
        this.quantity = quantity;
        this.category = category;
    }
}
