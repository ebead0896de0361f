/*
 * Implemented by a MatrixCardModel that handles clicks on its tiles.
 */
package com.obvivik.tablet.billing;

public interface TileClickListener {

    void onTileClicked(int type, String key);
}
