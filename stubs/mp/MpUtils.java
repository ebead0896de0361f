// Stand-in for mp.MpUtils of the Fortumo mobile-payments SDK, which no registry serves. Only the members the app
// calls. Carrier billing can't be had here: no operator is supported, no prices are fetched and the purchase
// history is empty, so a purchase through it never completes (billing answers unpaid).
package mp;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MpUtils {

    public static void enablePaymentBroadcast(Context context, String permission) {
        // payment broadcasts would come from the carrier payment screen, which is not there
    }

    public static boolean isSupportedOperator(Context context, String serviceId, String appSecret, long timeoutMillis) {
        return false;
    }

    public static List getFetchedPriceData(Context context, String serviceId, String appSecret) {
        return new ArrayList();
    }

    public static List<PaymentResponse> getPurchaseHistory(Context context, String serviceId, String appSecret, int timeoutMillis) {
        return new ArrayList<PaymentResponse>();
    }
}
