// Stand-in for mp.PaymentRequest of the Fortumo mobile-payments SDK (not served by any registry). Only the members
// the app calls: the request becomes an intent for the SDK's payment screen, which is not installed here, so
// starting it for a result comes back cancelled.
package mp;

import android.content.Context;
import android.content.Intent;

public class PaymentRequest {

    private final String serviceId;
    private final String appSecret;
    private final String displayString;
    private final String productName;
    private final int type;
    private final int icon;

    PaymentRequest(PaymentRequestBuilder builder) {
        this.serviceId = builder.serviceId;
        this.appSecret = builder.appSecret;
        this.displayString = builder.displayString;
        this.productName = builder.productName;
        this.type = builder.type;
        this.icon = builder.icon;
    }

    public Intent toIntent(Context context) {
        Intent intent = new Intent("mp.PAYMENT");
        intent.putExtra("serviceId", serviceId);
        intent.putExtra("appSecret", appSecret);
        intent.putExtra("displayString", displayString);
        intent.putExtra("productName", productName);
        intent.putExtra("type", type);
        intent.putExtra("icon", icon);
        return intent;
    }

    public static class PaymentRequestBuilder {
        private String serviceId;
        private String appSecret;
        private String displayString;
        private String productName;
        private int type;
        private int icon;

        public PaymentRequestBuilder setService(String serviceId, String appSecret) {
            this.serviceId = serviceId;
            this.appSecret = appSecret;
            return this;
        }

        public PaymentRequestBuilder setDisplayString(String displayString) {
            this.displayString = displayString;
            return this;
        }

        public PaymentRequestBuilder setProductName(String productName) {
            this.productName = productName;
            return this;
        }

        public PaymentRequestBuilder setType(int type) {
            this.type = type;
            return this;
        }

        public PaymentRequestBuilder setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        public PaymentRequest build() {
            return new PaymentRequest(this);
        }
    }
}
