/*
 * Gives the charging screen's feed the content of its one custom card: the same matrix of tool
 * tiles (task killer, cleanup, network security, Wi-Fi speed check) the dashboard shows, each tile
 * opening its feature.
 */
package com.obvivik.tablet.billing;

import javax.inject.Inject;

public class CardDataProvider {

    private final MatrixTileFactory tileFactory;

    @Inject
    public CardDataProvider(MatrixTileFactory tileFactory) {
        this.tileFactory = tileFactory;
    }

    public MatrixCardModel createCardData() {
        return tileFactory.create();
    }
}
