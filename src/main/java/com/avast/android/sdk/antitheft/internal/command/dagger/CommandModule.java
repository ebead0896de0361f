/*
 * Tells Dagger how to build the command subsystem's queue, queue manager, dispatcher, SMS handler,
 * scheduler and sender. provideCommandQueueService supplies the service class that
 * provideCommandQueue needs. The resulting queue then feeds the manager, the dispatcher and the
 * SMS handler. No method carries a scope annotation and each uses new, so every request builds a
 * fresh object.
 */
package com.avast.android.sdk.antitheft.internal.command.dagger;

import android.app.Service;
import android.content.Context;

import com.obvivik.tablet.billing.CompletionListener;
import com.obvivik.tablet.billing.ConfigStorage;
import com.avast.android.sdk.antitheft.internal.api.AntiTheftBackendApiWrapper;
import com.avast.android.sdk.antitheft.internal.api.BackendApi;
import com.avast.android.sdk.antitheft.internal.command.queue.CommandQueue;
import com.avast.android.sdk.antitheft.internal.command.queue.CommandQueueDispatcher;
import com.avast.android.sdk.antitheft.internal.command.queue.CommandQueueManager;
import com.avast.android.sdk.antitheft.internal.command.queue.CommandQueueService;
import com.avast.android.sdk.antitheft.internal.command.queue.CommandScheduler;
import com.avast.android.sdk.antitheft.internal.command.queue.CommandSchedulerImpl;
import com.avast.android.sdk.antitheft.internal.command.queue.CommandSender;
import com.avast.android.sdk.antitheft.internal.command.queue.CommandSenderImpl;
import com.avast.android.sdk.antitheft.internal.command.queue.ServiceCommandQueue;
import com.avast.android.sdk.antitheft.internal.command.sms.SmsCommandHandler;

import dagger.Provides;

@dagger.Module
public class CommandModule {
    @Provides
    CommandQueueManager provideCommandQueueManager(Context context, ConfigStorage configStorage, CommandQueue commandQueue, CommandScheduler commandScheduler, CompletionListener completionListener) {
        return new CommandQueueManager(context, configStorage, commandQueue, commandScheduler, completionListener);
    }

    @Provides
    CommandQueue provideCommandQueue(Context context, Class<? extends Service> serviceClass, ConfigStorage configStorage) {
        return new ServiceCommandQueue(context, serviceClass, configStorage);
    }

    @Provides
    CommandQueueDispatcher provideCommandQueueDispatcher(Context context, CommandQueue commandQueue) {
        return new CommandQueueDispatcher(context, commandQueue);
    }

    @Provides
    SmsCommandHandler provideSmsCommandHandler(Context context, CommandQueue commandQueue, BackendApi backendApi) {
        return new SmsCommandHandler(context, commandQueue, backendApi);
    }

    @Provides
    Class<? extends Service> provideCommandQueueService() {
        return CommandQueueService.class;
    }

    @Provides
    CommandScheduler provideCommandScheduler() {
        return new CommandSchedulerImpl();
    }

    @Provides
    CommandSender provideCommandSender(Context context, AntiTheftBackendApiWrapper antiTheftBackendApiWrapper) {
        return new CommandSenderImpl(context, antiTheftBackendApiWrapper);
    }
}
