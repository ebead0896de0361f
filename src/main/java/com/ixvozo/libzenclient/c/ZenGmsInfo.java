package com.ixvozo.libzenclient.c;

import android.content.Context;
import android.os.Bundle;

import com.ixvozo.toolkit.ToolkitFeature;
import com.ixvozo.toolkit.config.ConfigSource;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.request.BaseTask;

import java.util.List;

/**
 * The app's entry in the account cloud for in-app purchases (feature 35000): its key, its product
 * flavour, and the purchase endpoint. Registered by the toolkit service; until then no purchase
 * is reported and no GMS header is sent.
 */
public class ZenGmsInfo implements ToolkitFeature {

    public enum ProductType {
        Protection(1), Performance(2);

        private final int flavor;

        ProductType(int flavor) {
            this.flavor = flavor;
        }
    }

    public static String endpoint;
    public static String appKey;
    private static ZenGmsInfo info;

    private final ProductType productType;
    private final String productCode;

    public ZenGmsInfo(Context context, String appKey, String productCode, ProductType productType) {
        ZenGmsInfo.appKey = appKey;
        ZenGmsInfo.endpoint = System.getProperty("ixvozo.zen.server", "http://localhost:8094/zen") + "/gms/purchases";
        this.productCode = productCode;
        this.productType = productType;
        info = this;
    }

    public static boolean isAvailable() {
        return info != null;
    }

    public static ZenGmsInfo getInfo() {
        return info;
    }

    public int getFlavor() {
        return productType.flavor;
    }

    public String getProductCode() {
        return productCode;
    }

    @Override
    public int getID() {
        return 35000;
    }

    @Override
    public void onStart(boolean firstStart) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void setComm(List<Class<? extends BaseTask>> taskList) {
        taskList.add(PurchaseReportJob.class);
    }

    @Override
    public void onNewApplicationPrefs(ConfigSource config) {
    }

    @Override
    public void onNewLicense(License newLic, boolean isNewLicense) {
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
