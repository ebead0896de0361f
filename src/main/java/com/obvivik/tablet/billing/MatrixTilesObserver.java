/*
 * Told by a MatrixCardModel when its tiles change; MatrixCard redraws them.
 */
package com.obvivik.tablet.billing;

public interface MatrixTilesObserver {

    void onTilesChanged(MatrixTile[] newTiles, boolean updateOrderInPreferences);
}
