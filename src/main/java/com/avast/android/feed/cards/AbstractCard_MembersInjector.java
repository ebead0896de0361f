package com.avast.android.feed.cards;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

public final class AbstractCard_MembersInjector {

    private AbstractCard_MembersInjector() {
    }

    public static void injectMBus(AbstractCard instance, EventBus mBus) {
        instance.mBus = mBus;
    }

    public static void injectMContext(AbstractCard instance, Context mContext) {
        instance.mContext = mContext;
    }
}
