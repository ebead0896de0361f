/*
 * Makes the dashboard's matrix card model: four tiles (task killer, cleanup, network security,
 * Wi-Fi speed check), each typed with the status the network threat handler routes from (0, 10,
 * 20, 30), so a tap on a tile opens its feature's screen through the handler.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import com.avast.android.dagger.Application;
import com.obvivik.tablet.R;

import javax.inject.Inject;
import javax.inject.Provider;

public final class MatrixTileFactory {

    private final Provider<Context> contextProvider;
    private final Provider<NetworkThreatHandler> handlerProvider;

    @Inject
    public MatrixTileFactory(@Application Provider<Context> contextProvider, Provider<NetworkThreatHandler> handlerProvider) {
        this.contextProvider = contextProvider;
        this.handlerProvider = handlerProvider;
    }

    public MatrixCardModel create() {
        return new DashboardTiles(contextProvider.get(), handlerProvider.get());
    }

    static final class DashboardTiles extends MatrixCardModel implements TileClickListener {

        private static final String[] KEYS = {"task_killer", "cleanup", "network_security", "wifi_speed_check"};
        private static final int[] TYPES = {0, 10, 20, 30};
        private static final int[] TITLES = {R.string.matrix_tile_task_killer, R.string.matrix_tile_cleanup,
                R.string.matrix_tile_network_security, R.string.matrix_tile_wifi_speed_check};
        private static final int[] ICONS = {R.drawable.ic_matrix_task_killer, R.drawable.ic_matrix_cleanup,
                R.drawable.ic_matrix_network_security, R.drawable.ic_matrix_wifi_speed_check};

        private final Context context;
        private final NetworkThreatHandler handler;
        private String[] order = KEYS.clone();

        DashboardTiles(Context context, NetworkThreatHandler handler) {
            this.context = context;
            this.handler = handler;
        }

        @Override
        public String getAnalyticsId() {
            return "dashboard_matrix_card";
        }

        @Override
        public MatrixCardTheme getTheme() {
            return new MatrixCardTheme();
        }

        @Override
        public MatrixTile[] getTiles() {
            MatrixTile[] tiles = new MatrixTile[order.length];
            for (int i = 0; i < order.length; i++) {
                int index = indexOf(order[i]);
                tiles[i] = new MatrixTile(KEYS[index], TYPES[index], 0, context.getString(TITLES[index]), null,
                        ICONS[index], false, null, 0);
            }
            return tiles;
        }

        @Override
        public void saveTileOrder(String[] orderedKeys) {
            order = orderedKeys.clone();
        }

        @Override
        public void onTileClicked(int type, String key) {
            handler.isBlocked(type);
        }

        private static int indexOf(String key) {
            for (int i = 0; i < KEYS.length; i++) {
                if (KEYS[i].equals(key)) {
                    return i;
                }
            }
            return 0;
        }
    }
}
