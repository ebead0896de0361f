package com.ixvozo.toolkit.restriction;

import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixvozo.toolkit.log2.Logger;

/**
 * Provides tools for blocking (or not) Application according to the network country
 */
public class RegionRestriction {

    /**
     * Return true if current Network code is belong to China.
     */
    public static boolean isChinaNetwork(Context context){
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String networkCountryISO = tm.getNetworkCountryIso().toLowerCase();
            if(!TextUtils.isEmpty(networkCountryISO)){
                return  "cn".equals(networkCountryISO);
            }
        }catch (Exception e) {
            Logger.logError(e);
        }
        return false;
    }

    /**
     * Schedules the restriction check on the main thread, 5 seconds from now
     */
    public static void scheduleCheck(final Service service){
        try {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new ServiceTask(service){
                @Override
                public void run() {
                    enforceRestriction(service);
                }
            },5000);
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Starts by checking the current country, if it's belong to a black list of countries all services will stop and the application will exit
     * @param service - the service to be stopped
     */
    private static void enforceRestriction(Service service) {
        String networkCountryISO = null;
        final String[] restrictedCountries = new String[]{"cu","ir","kp","sy","sd"};

        try{
            TelephonyManager tm = (TelephonyManager) service.getSystemService(Context.TELEPHONY_SERVICE);
            networkCountryISO = tm.getNetworkCountryIso().toLowerCase();
        }catch (Exception e){
            Logger.logError("Fail on starting TelephonyManager. Error: " + e.getMessage());
        }

        if(!TextUtils.isEmpty(networkCountryISO)) {
            for (int i = 0; i < restrictedCountries.length; i++) {
                if (networkCountryISO.equals(restrictedCountries[i])) {

                    Toast.makeText(service.getApplicationContext(),
                            "Example Shield is not supported in the following countries:" +
                                    "\nCuba, Iran, North Korea, Sudan, and Syria."
                            , Toast.LENGTH_LONG).show();

                    try {
                        Thread.sleep(1000);
                        service.stopSelf();
                        Process.killProcess(Process.myPid());

                    } catch (Exception e) {
                        Logger.logError(e);
                    }
                    break;
                }
            }
        }
    }

    /**
     * An abstract {@link Runnable} class holding a reference to the service object.
     */
    private static abstract class ServiceTask implements Runnable{
        protected Service service;

        public ServiceTask(Service s){
            service = s;
        }
    }
}
