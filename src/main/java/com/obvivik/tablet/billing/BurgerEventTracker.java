/*
 * The first tracker of BillingEventDispatcher: sends the purchase flow and licence changes to
 * Burger as events of the billing codes in EventCodes (purchase started / successful / failed,
 * licence changed / removed). Other billing events are left to the later trackers.
 */
package com.obvivik.tablet.billing;

import com.avast.android.burger.event.TemplateBurgerEvent;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;

public class BurgerEventTracker {

    private final BurgerEventSink burger;

    public BurgerEventTracker(BurgerEventSink burger) {
        this.burger = burger;
    }

    public void track(BaseEvent event) {
        int[] code = null;
        if (event instanceof PurchaseStatusEvent) {
            switch (((PurchaseStatusEvent) event).getStatus()) {
                case "started":
                    code = EventCodes.EVENT_CODE_1_1_1;
                    break;
                case "successful":
                    code = EventCodes.EVENT_CODE_1_1_2;
                    break;
                case "failed":
                    code = EventCodes.EVENT_CODE_1_1_3;
                    break;
            }
        } else if (event instanceof LicenseChangeBillingEvent) {
            code = EventCodes.EVENT_CODE_2_3_1;
        } else if (event instanceof SimpleEvent) {
            code = EventCodes.EVENT_CODE_2_3_2;
        }
        if (code != null && burger != null) {
            burger.addEvent(new BillingBurgerEvent(code));
        }
    }

    /**
     * A billing event with its code only; the shared code arrays are copied, never written.
     */
    static final class BillingBurgerEvent extends TemplateBurgerEvent {

        BillingBurgerEvent(int[] code) {
            super(builder().eventType(code.clone()));
        }
    }
}
