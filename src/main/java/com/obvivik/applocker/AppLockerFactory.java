package com.obvivik.applocker;

import android.content.Context;

/**
 * Interface for applock factory
 */
public interface AppLockerFactory {
    /**
     * @param context context
     * @return AppLockerController instance
     */
    AppLockerController createController(Context context);
}
