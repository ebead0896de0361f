/*
 * Source of a MatrixCard's content: the tiles, the theme and the analytics id. Observers
 * registered while the card is resumed hear every tile change through notifyTilesChanged.
 */
package com.obvivik.tablet.billing;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class MatrixCardModel {

    private final List<MatrixTilesObserver> observers = new CopyOnWriteArrayList<>();

    public abstract String getAnalyticsId();

    public abstract MatrixCardTheme getTheme();

    public abstract MatrixTile[] getTiles();

    /**
     * Stores the tile keys in the order shown.
     */
    public abstract void saveTileOrder(String[] orderedKeys);

    /**
     * Recomputes the tiles and tells the observers.
     */
    public void update() {
        notifyTilesChanged(getTiles(), false);
    }

    public void registerObserver(MatrixTilesObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void unregisterObserver(MatrixTilesObserver observer) {
        observers.remove(observer);
    }

    protected void notifyTilesChanged(MatrixTile[] tiles, boolean updateOrderInPreferences) {
        for (MatrixTilesObserver observer : observers) {
            observer.onTilesChanged(tiles, updateOrderInPreferences);
        }
    }
}
