/*
 * Gives callers typed methods for sending operations to VaultService. Each method packs its
 * arguments into a Bundle under the keys that VaultService reads, and sendOperation wraps that
 * Bundle with an operation code into an Intent addressed to the service. The codes are: 1 import,
 * 2 restore, 3 remove, 4 change PIN, 5 status, 6 stop, 7 foreground and 8 background.
 */
package com.avast.android.mobilesecurity.app.vault.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.obvivik.tablet.billing.VaultItem;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.util.ServiceStarter;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Class to send operations to vault service.
 */
public class VaultServiceCommander {

    /**
     * This is the application context that Dagger injects, so the commander holds no reference to
     * an Activity.
     */
    private final Context context;

    @Inject
    public VaultServiceCommander(@Application Context context) {
        this.context = context;
    }

    public void requestStatus() {
        sendOperation(5, null);
    }

    public void setForeground() {
        sendOperation(7, null);
    }

    public void setBackground() {
        sendOperation(8, null);
    }

    public void requestStop() {
        sendOperation(6, null);
    }

    /**
     * A null list sends nothing. The analytics action travels with the files, and the service uses
     * it when it tracks the finished import.
     */
    public void importFiles(ArrayList<File> files, String analyticsAction) {
        if (files != null) {
            Bundle b = new Bundle();
            b.putSerializable("extraListData", files);
            b.putString("extraAnalyticsAction", analyticsAction);
            sendOperation(1, b);
        }
    }

    public void restoreItems(ArrayList<VaultItem> items, String analyticsAction) {
        if (items != null) {
            Bundle b = new Bundle();
            b.putSerializable("extraVaultItemsList", items);
            b.putString("extraAnalyticsAction", analyticsAction);
            sendOperation(2, b);
        }
    }

    public void removeItems(ArrayList<VaultItem> items, String analyticsAction) {
        if (items != null) {
            Bundle b = new Bundle();
            b.putSerializable("extraVaultItemsList", items);
            b.putString("extraAnalyticsAction", analyticsAction);
            sendOperation(3, b);
        }
    }

    /**
     * Both PINs must be non-empty, or no command is sent. For example, changePin("1234", "") sends
     * nothing.
     */
    public void changePin(String oldPin, String newPin) {
        if (!TextUtils.isEmpty(oldPin) && !TextUtils.isEmpty(newPin)) {
            Bundle b = new Bundle();
            b.putString("extraOldPinCode", oldPin);
            b.putString("extraNewPinCode", newPin);
            sendOperation(4, b);
        }
    }

    /**
     * Without a bundle, the Intent carries only "extraOperation", and the service then receives a
     * null operation bundle. ServiceStarter decides how the service is started.
     */
    private void sendOperation(int operation, Bundle b) {
        Intent i = new Intent(context, VaultService.class);
        i.putExtra("extraOperation", operation);
        if (b != null) {
            i.putExtra("extraOperationData", b);
        }
        ServiceStarter.start(context, i);
    }
}
