/*
 * The system services most of the app uses, from the application context.
 */
package com.avast.android.dagger.android.modules;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.PowerManager;
import android.view.WindowManager;

import com.avast.android.dagger.Application;

import dagger.Module;
import dagger.Provides;

@Module
public class CommonAndroidServicesModule {

    @Provides
    public PackageManager providePackageManager(@Application Context context) {
        return context.getPackageManager();
    }

    @Provides
    public PowerManager providePowerManager(@Application Context context) {
        return (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    }

    @Provides
    public WindowManager provideWindowManager(@Application Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }
}
