/*
 * Copies this feature's section of the app config into shared preferences. Construction and each
 * onNewApplicationPrefs read the facebook_native_ad map and the consider_facebook_app flag from a
 * ConfigSource under ID 86000. The whole FacebookNativeAdsSharedPrefs file is replaced with the
 * map's values as strings, and the flag is stored where the static shouldConsiderFacebookApp reads
 * it. onNewApplicationPrefs then, only when the test server is in use and external storage is
 * mounted, registers each entry of fb_test_devices from settings.json at the storage root as an
 * AdSettings test device. The other lifecycle callbacks do nothing.
 */
package com.ixvozo.ui.ads.adsnative;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.ixvozo.toolkit.AdditionalProperties;
import com.ixvozo.toolkit.ToolkitFeature;
import com.ixvozo.toolkit.config.ConfigManager;
import com.ixvozo.toolkit.config.ConfigSource;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.request.BaseTask;
import com.ixvozo.toolkit.services.ModuleManager;
import com.ixvozo.ui.ads.loader.AdInformation;
import com.facebook.ads.AdSettings;

public class NativeAdsSettingsFeature implements ToolkitFeature {

    private static final String settingsFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "settings.json";
    /**
     * Holds the application context. onDestroy sets it to null, so applyConfig and addTestDevices
     * have to run before that.
     */
    private Context appContext;

    @Deprecated
    public static String readConfigValue(Context context, String key) {
        // Returns the config value of the AdInformation saved under key, or null if none is saved.
        AdInformation adInformation = AdInformation.loadFromPreferences(context, key);
        return adInformation != null ? adInformation.getConfig().getValue() : null;
    }

    public static boolean shouldConsiderFacebookApp(Context context){
        SharedPreferences settingsPref = context.getSharedPreferences("FacebookNativeAdsSettingsSharedPrefs", Context.MODE_PRIVATE);
        // Reads false until applyConfig has stored a flag from the config.
        boolean shouldConsider = settingsPref.getBoolean("consider_facebook_app", false);
        return shouldConsider;
    }

    @Override
    public int getID() {
        return 86000;
    }

    @Override
    public void onStart(boolean onlyNewSubFeatures) {
    }

    @Override
    public void onMessage(Bundle msg) {

    }

    @Override
    public void onAlarm(Bundle alarmHint) {

    }

    @Override
    public void onDailyTask(License license) {

    }

    @Override
    public void onNewLicense(License license, boolean isMainAppLicense) {

    }

    @Override
    public void onDestroy() {
        appContext = null;
    }

    @Override
    public void setComm(List<Class<? extends BaseTask>> requests) {

    }

    @Override
    public void onNewApplicationPrefs(ConfigSource applicationPrefs) {
        // The constructor only applies config, so test devices are first added on the first
        // new-prefs update.
        applyConfig(applicationPrefs);
        addTestDevices();
    }

    public NativeAdsSettingsFeature(Context appContext){
        this.appContext = appContext.getApplicationContext();

        ConfigSource applicationPrefs = ModuleManager.INSTANCE.getModule(ConfigManager.class).getConfigStore();
        applyConfig(applicationPrefs);
    }

    private void applyConfig(ConfigSource prefs){
        SharedPreferences facebookSp = this.appContext.getSharedPreferences("FacebookNativeAdsSharedPrefs", Context.MODE_PRIVATE);
        // A missing map yields an empty one, which leaves the prefs file empty after
        // writeMapToPrefs.
        Map<String, Object> config = prefs.getMapOr(86000, "facebook_native_ad", new HashMap<String,Object>());

        SharedPreferences settingsPref = this.appContext.getSharedPreferences("FacebookNativeAdsSettingsSharedPrefs", Context.MODE_PRIVATE);
        boolean considerFacebookApp  = prefs.getBooleanOr(86000, "consider_facebook_app", false);
        Logger.log("Updated shouldConsiderFacebookApp=" + considerFacebookApp);
        settingsPref.edit().putBoolean("consider_facebook_app", considerFacebookApp).apply();

        writeMapToPrefs(config, facebookSp);
    }

    private void writeMapToPrefs(Map<String, Object> map, SharedPreferences sharedPrefs){
        SharedPreferences.Editor ed = sharedPrefs.edit();

        // A clear in the same editor runs before the puts, so keys dropped from the map disappear
        // instead of keeping their old values.
        ed.clear();

        for (String key : map.keySet()) {
            Object val = map.get(key);
            // Null values are skipped, which leaves their key absent. Other values are stored
            // through toString, so an Integer 5 becomes "5".
            if(val != null){
                ed.putString(key, val.toString());
            }
        }
        ed.apply();
    }

    private static String readFileText(String path) throws IOException{
        StringBuffer fileData = new StringBuffer();
        // The file is opened outside the try, so a missing file throws FileNotFoundException to
        // the caller. Once the file is open, the reader is closed in finally and a close failure
        // is only logged.
        BufferedReader reader = new BufferedReader(new FileReader(path));
        char[] buf = new char[1024];
        int numRead;
        try {
            while((numRead=reader.read(buf)) != -1){
                String readData = String.valueOf(buf, 0, numRead);
                fileData.append(readData);
            }
        } finally {
            try {
                reader.close();
            } catch (IOException e) {
                Logger.logException(e);
            }
        }
        return fileData.toString();
    }

    private void addTestDevices(){
        try {
            String state= Environment.getExternalStorageState();

            if(AdditionalProperties.useTestServer(appContext) && state.equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
                String settingsJsonStr = readFileText(settingsFilePath);
                JSONObject obj = new JSONObject(settingsJsonStr);
                // Throws if the key is missing or is not an array; the catch below absorbs it.
                JSONArray testDevices = obj.getJSONArray("fb_test_devices");
                for (int i = 0; i < testDevices.length(); i++) {
                    Logger.log("AvgNativeAdsCache - Added testDevice= " + testDevices.getString(i));
                    AdSettings.addTestDevice(testDevices.getString(i));
                }
            } else {
                Logger.log("Cannot read file to add test devices either file doesn't exist or media is not mounted");
            }
        } catch(Exception e) {
            Logger.log("Cannot add test devices from file = " + e.getMessage());
        }
    }
}
