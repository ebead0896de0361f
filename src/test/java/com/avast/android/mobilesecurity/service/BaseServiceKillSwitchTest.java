package com.avast.android.mobilesecurity.service;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A service built on BaseService or BaseIntentService gets the graph's kill switch the first time it
 * asks, through the base class's injector (a subclass without an injector of its own), and works
 * while the switch is off.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseServiceKillSwitchTest {

    public static class PlainService extends BaseService {
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

        boolean mayWork() {
            return isKillSwitchOff();
        }
    }

    public static class WorkService extends BaseIntentService {
        public WorkService() {
            super("WorkService");
        }

        @Override
        protected void onHandleIntent(Intent intent) {
        }

        boolean mayWork() {
            return isKillSwitchOff();
        }
    }

    @Test
    public void servicesGetTheKillSwitchAndWorkWhileItIsOff() {
        PlainService plain = Robolectric.buildService(PlainService.class).create().get();
        WorkService work = Robolectric.buildService(WorkService.class).create().get();

        assertTrue(plain.mayWork());
        assertTrue(work.mayWork());
    }
}
