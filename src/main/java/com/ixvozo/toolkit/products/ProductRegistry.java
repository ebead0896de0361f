package com.ixvozo.toolkit.products;

import android.content.Context;
import android.os.Bundle;

import com.ixvozo.toolkit.ToolkitFeature;
import com.ixvozo.toolkit.config.ConfigSource;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.request.BaseTask;
import com.ixvozo.toolkit.request.NetworkUtils;
import com.ixvozo.toolkit.uid.UidManager;

import java.util.List;

/**
 * The toolkit service's product feature (8000): tells com.ixvozo.toolkit.product.ProductRegistry
 * which product this install is, from the licence (product id) and config 8000 (entry id
 * "productEntryId", service id "sid"), and again whenever the licence or the config changes.
 */
public class ProductRegistry implements ToolkitFeature {

    private final Context context;
    private ConfigSource config;
    private License license;

    public ProductRegistry(Context context, License license, ConfigSource config, NetworkUtils networkUtils, UidManager uidManager) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.license = license;
        this.config = config;
        publish();
    }

    private void publish() {
        int productId = license != null ? license.productId : 0;
        int entryId = config != null ? config.getIntOr(8000, "productEntryId", productId) : productId;
        String sid = config != null ? config.getStringOr(8000, "sid", "") : "";
        com.ixvozo.toolkit.product.ProductRegistry.setProduct(context,
                new com.ixvozo.toolkit.product.ProductRegistry.ProductInfo(entryId, productId), sid);
    }

    @Override
    public int getID() {
        return 8000;
    }

    @Override
    public void onNewLicense(License newLic, boolean isNewLicense) {
        this.license = newLic;
        publish();
    }

    @Override
    public void onNewApplicationPrefs(ConfigSource config) {
        this.config = config;
        publish();
    }

    @Override
    public void onStart(boolean firstStart) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void setComm(List<Class<? extends BaseTask>> taskList) {
    }

    @Override
    public void onAlarm(Bundle args) {
    }

    @Override
    public void onMessage(Bundle message) {
    }

    @Override
    public void onDailyTask(License lic) {
    }
}
