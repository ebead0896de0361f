package com.obvivik.ui;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The order in which a cards screen shows its card types: stored under a key of the screen
 * ("privacy_cards_order", ...) as the type names joined by commas. With no stored order the
 * types come in their declaration order; names of no type are skipped.
 */
public final class CardOrderPrefs {

    static final String PREFS_NAME = "card_order_prefs";

    private CardOrderPrefs() {
    }

    public static <E extends Enum<E>> List<E> loadOrder(Context context, String key, Class<E> type) {
        String stored = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, null);
        if (TextUtils.isEmpty(stored)) {
            return new ArrayList<E>(Arrays.asList(type.getEnumConstants()));
        }
        List<E> order = new ArrayList<E>();
        for (String name : stored.split(",")) {
            try {
                order.add(Enum.valueOf(type, name.trim()));
            } catch (IllegalArgumentException e) {
                // a type this version does not have
            }
        }
        return order;
    }
}
