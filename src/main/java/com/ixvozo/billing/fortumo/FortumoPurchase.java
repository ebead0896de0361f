/*
 * Holds one Fortumo purchase and decides whether it still grants access. getState maps Fortumo's
 * state code to a SubscriptionStatus, and isSubscriptionValid combines that with the billing cycle
 * and purchase time to test expiry. toJson and fromJson store the purchase as a JSON string, with
 * the billing cycle saved by enum ordinal.
 */
package com.ixvozo.billing.fortumo;

import android.text.TextUtils;

import com.ixvozo.billing.Sellable;
import com.ixvozo.billing.Subscription;
import com.ixvozo.toolkit.log2.Logger;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class FortumoPurchase implements Subscription {
   
    private String orderId;
    private String productId;
    /**
     * Set only through setPrice; FortumoIntegration fills it from the sellable's description and
     * FortumoNotifier shows it in the success text.
     */
    private String price;
    private long purchaseTime;
    private String purchaseToken;
    private int purchaseState;
    /**
     * Set only through setBillingCycle; isSubscriptionValid treats an active purchase without it
     * as invalid.
     */
    private Sellable.BillingPeriod billingCycle;

    
    
    public FortumoPurchase(String orderId, String productId, String purchaseToken, long purchaseTime, int purchaseState) {
        this.orderId = orderId;
        this.productId = productId;
        this.purchaseTime = purchaseTime;
        this.purchaseState = purchaseState;
        this.purchaseToken = purchaseToken;
    }

    // the fortumo return an int  RESULT_SUCCESS = 2;  RESULT_PENDING = 1; RESULT_FAILED = 3; RESULT_CANCELED = 0;
    public SubscriptionStatus getState() {
        // Pending (1) and any unlisted code map to null, so they count as neither active nor
        // cancelled.
        SubscriptionStatus state = null;
        if (purchaseState == 2) {
            state = SubscriptionStatus.ACTIVE;
        } else if (purchaseState == 0 || purchaseState == 3) {
            state = SubscriptionStatus.CANCELLED;
        }
        return state;
    }



    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public String getProductId() {
        return productId;
    }

    @Override
    public long getPurchaseTime() {
        return purchaseTime;
    }

    @Override
    public String toString() {
        return "PlaystorePurchase[orderId=" + orderId + ",productId=" + productId + ",purchaseTime=" + purchaseTime + ",purchaseState="
                + purchaseState + ",orderId=" + orderId + "]";
    }

    @Override
    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getPrice() {
        return price;
    }


    public Sellable.BillingPeriod getBillingCycle() {
        return billingCycle;
    }


    @Override
    public void setBillingCycle(Sellable.BillingPeriod billingCycle) {
        this.billingCycle = billingCycle;
    }


    @Override
    public boolean isActive() {
        return isSubscriptionValid();
    }

    /**
     * Valid only when the state is ACTIVE and a billing cycle is set; a cycle of 0 months never
     * expires, otherwise the purchase lasts until purchaseTime plus that many months.
     */
    public boolean isSubscriptionValid() {
        boolean isValid = false;
        if (getState() == SubscriptionStatus.ACTIVE) {
            if (billingCycle == null) {
                // purchase type is required when building purchase object
                Logger.error("any purchase must be initialized with BillingCycleType!");
            } else {
                int billingMonths = getBillingCycleMonths();
                boolean isUnlimitedSubscription = billingMonths == 0;
                if (isUnlimitedSubscription) {
                    isValid = true;
                } else {
                    long expiryMillis = computeExpiryMillis(billingMonths);
                    isValid = System.currentTimeMillis() < expiryMillis;
                }
            }
        }
        return isValid;
    }

    private long computeExpiryMillis(int billingMonths) {
        // Calendar uses the default time zone and clamps to the month's last day: a monthly
        // purchase made on January 31 expires at the same time of day on February 28, or 29 in a
        // leap year.
        Calendar purchaseTimeObj = Calendar.getInstance();
        purchaseTimeObj.setTimeInMillis(purchaseTime);
        purchaseTimeObj.add(Calendar.MONTH, billingMonths);
        long expirationMillis = purchaseTimeObj.getTimeInMillis();
        return expirationMillis;
    }


    private int getBillingCycleMonths() {
        int months = 0;
        // Any other period, such as PERPETUAL, falls to default and gives 0 months, which
        // isSubscriptionValid treats as unlimited.
        switch (billingCycle) {
        case MONTHLY:
            months = 1;
            break;
        case QUARTERLY:
            months = 3;
            break;
        case SEMI_ANNUAL:
            months = 6;
            break;
        case ANNUALLY:
            months = 12;
            break;
        default:
            break;
        }
        return months;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    @Override
    public int hashCode() {
        // The fields go into a list so the combined hash follows List.hashCode, which accepts null
        // elements; the two primitives are boxed to Long and Integer.
        return Arrays
                .asList(new Serializable[] { orderId, productId, purchaseTime, purchaseState, purchaseToken })
                .hashCode();
    }

    @Override
    public boolean equals(Object o) {
        boolean isEqual = false;
        if (o != null && o instanceof FortumoPurchase) {
            if (o == this) {
                isEqual = true;
            } else {
                FortumoPurchase other = (FortumoPurchase) o;
                boolean isProductSame = orderId.equals(other.orderId)
                        && productId.equals(other.productId)
                        && purchaseTime == other.purchaseTime
                        && purchaseToken.equals(other.purchaseToken);
                isEqual = isProductSame;
            }

        }
        return isEqual;
    }
    
    public String toJson()
    {
        String result = null;
        try {
            JSONObject json = new JSONObject();
            json.put("KEY_ORDER_ID", orderId);
            json.put("KEY_PRODUCT_ID", productId);
            json.put("KEY_PURCHASE_TIME", purchaseTime);
            json.put("KEY_PURCHASE_TOKEN", purchaseToken);
            // billingCycle must be set before this call: a null cycle throws NullPointerException
            // here, which the JSONException handler does not catch.
            json.put("KEY_BILLING_CYCLE_TYPE", billingCycle.ordinal());
            // With a null price, put leaves the key out, and fromJson then fails on the missing
            // key and returns null.
            json.put("KEY_PRICE", price);
            json.put("KEY_PURCHASE_STATE", purchaseState);

            result = json.toString();
        } catch (JSONException e) {
            Logger.error("Cannot turn ForutmoPurchase into json object string = " + e.getMessage());
        }

        return result;
    }

    public static FortumoPurchase fromJson(String jsonString)
    {
        FortumoPurchase purchase = null;
        
        // Null or empty input returns null without logging.
        if (TextUtils.isEmpty(jsonString))
            return purchase;
        
        try {           
            JSONObject json = new JSONObject(jsonString);
            
            String orderId = json.getString("KEY_ORDER_ID");
            String productId = json.getString("KEY_PRODUCT_ID");
            String token = json.getString("KEY_PURCHASE_TOKEN");
            long purchaseTime = json.getLong("KEY_PURCHASE_TIME");
            int purchaseState = json.getInt("KEY_PURCHASE_STATE");
            String price = json.getString("KEY_PRICE");
            // The ordinal is mapped back through BillingPeriod.values(), so reordering that enum
            // changes the period stored purchases read back as.
            int billingCycleEnumAsInt = json.getInt("KEY_BILLING_CYCLE_TYPE");
            
            purchase = new FortumoPurchase(orderId, productId, token, purchaseTime, purchaseState);
            purchase.setPrice(price);
            purchase.setBillingCycle(Sellable.BillingPeriod.values()[billingCycleEnumAsInt]);
            
            
        } catch (JSONException e) {
            // Any missing or mistyped key ends here, leaving the result null.
            Logger.error("Cannot turn: [" + jsonString + "] Into  FortumoPurchase object. Error=" + e.getMessage());
        }
        
        return purchase;
    }
}
