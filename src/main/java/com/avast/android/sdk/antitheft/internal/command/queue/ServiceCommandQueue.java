package com.avast.android.sdk.antitheft.internal.command.queue;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.obvivik.tablet.billing.CommandOrigin;

/**
 * Queues each command as a start of the command service, which runs them one after another.
 */
public class ServiceCommandQueue implements CommandQueue {

    private final Context mContext;
    private final Class<? extends Service> mServiceClass;

    public ServiceCommandQueue(Context context, Class<? extends Service> serviceClass) {
        mContext = context.getApplicationContext();
        mServiceClass = serviceClass;
    }

    @Override
    public void add(String command, String argument, CommandOrigin origin, long timestamp, String sender) {
        Intent intent = new Intent(mContext, mServiceClass);
        intent.putExtra(CommandQueueService.EXTRA_COMMAND, command);
        intent.putExtra(CommandQueueService.EXTRA_ARGUMENT, argument);
        intent.putExtra(CommandQueueService.EXTRA_ORIGIN, origin.name());
        intent.putExtra(CommandQueueService.EXTRA_TIMESTAMP, timestamp);
        intent.putExtra(CommandQueueService.EXTRA_SENDER, sender);
        mContext.startService(intent);
    }
}
