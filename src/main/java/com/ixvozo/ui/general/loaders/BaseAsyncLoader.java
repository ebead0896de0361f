package com.ixvozo.ui.general.loaders;

import android.content.Context;

import com.ixvozo.ui.general.loader.AsyncResultLoader;

/**
 * The loader base of the toolkit screens (the task killer's running apps, ...): an
 * AsyncResultLoader whose result type the subclass decides.
 */
public abstract class BaseAsyncLoader extends AsyncResultLoader<Object> {

    public BaseAsyncLoader(Context context) {
        super(context);
    }
}
