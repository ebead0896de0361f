/*
 * Dagger module that binds PrevCarApi to PrevCarController and caches it as a singleton.
 */
package com.avast.android.mobilesecurity.prevcar

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class PrevCarModule {

    @Provides
    @Singleton
    fun providePrevCarApi(controller: PrevCarController): PrevCarApi = controller
}
