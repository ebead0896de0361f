/*
 * Declares the injector interface. Three getters expose the Scheduler, the BurgerStorage and the
 * Product description. Eight inject overloads fill dependencies into the library's entry points,
 * its jobs and the event builder. ComponentHolder keeps the single instance that callers read.
 */
package com.avast.android.burger.internal.di;

import com.avast.analytics.burger.proto.BurgerProto.Product;
import com.avast.android.burger.Burger;
import com.avast.android.burger.event.BaseEvent;
import com.avast.android.burger.internal.BurgerCore;
import com.avast.android.burger.internal.BurgerMessageService;
import com.avast.android.burger.internal.ReferralReceiver;
import com.avast.android.burger.internal.jobs.BurgerJob;
import com.avast.android.burger.internal.jobs.DeviceInfoJob;
import com.avast.android.burger.internal.jobs.HeartBeatJob;
import com.avast.android.burger.internal.jobs.Scheduler;

public interface BurgerComponent {

    Scheduler getConfig();

    com.avast.android.burger.storage.BurgerStorage getStorage();

    Product getProductInfo();

    void inject(Burger object);

    void inject(BurgerMessageService object);

    void inject(BaseEvent.EventBuilder object);

    void inject(BurgerJob object);

    void inject(BurgerCore object);

    void inject(ReferralReceiver object);

    void inject(DeviceInfoJob object);

    void inject(HeartBeatJob object);
}
