// Stand-in for mp.PaymentResponse of the Fortumo mobile-payments SDK (not served by any registry). Only the members
// the app calls: it reads the payment screen's result extras; without that screen there is none, so the status is
// "not billed" (0).
package mp;

import android.content.Intent;

import java.util.Date;

public class PaymentResponse {

    private final int billingStatus;
    private final String paymentCode;
    private final String priceAmount;
    private final String priceCurrency;
    private final Date date;

    public PaymentResponse(Intent data) {
        this.billingStatus = data != null ? data.getIntExtra("billing_status", 0) : 0;
        this.paymentCode = data != null ? data.getStringExtra("payment_code") : null;
        this.priceAmount = data != null ? data.getStringExtra("price_amount") : null;
        this.priceCurrency = data != null ? data.getStringExtra("price_currency") : null;
        long time = data != null ? data.getLongExtra("date", 0L) : 0L;
        this.date = time != 0L ? new Date(time) : null;
    }

    public int getBillingStatus() {
        return billingStatus;
    }

    public String getPaymentCode() {
        return paymentCode;
    }

    public String getPriceAmount() {
        return priceAmount;
    }

    public String getPriceCurrency() {
        return priceCurrency;
    }

    public Date getDate() {
        return date;
    }

    @Override
    public String toString() {
        return "{\"billing_status\":" + billingStatus + ",\"payment_code\":\"" + paymentCode + "\",\"price_amount\":\""
                + priceAmount + "\",\"price_currency\":\"" + priceCurrency + "\"}";
    }
}
