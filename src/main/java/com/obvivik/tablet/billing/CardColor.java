package com.obvivik.tablet.billing;

/**
 * A feed card's colour (ARGB), resolved from the feed's "#RRGGBB" or colour resource.
 */
public class CardColor {

    private final int color;

    public CardColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
