package com.avast.android.sdk.billing.provider.gplay.internal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * An invisible activity the store's purchase screen is started from: it hands itself to the
 * waiting purchase, then hands the store's answer back and closes. Closing it without an answer
 * cancels the purchase.
 */
public class PurchaseActivity extends Activity {

    /**
     * Told when the activity exists, when the store answered and when it was left without an
     * answer.
     */
    public interface PurchaseListener {
        void onActivityCreated(Activity activity);

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void onCancelled();
    }

    private static PurchaseListener pendingListener;

    private PurchaseListener listener;
    private boolean answered;

    public static void start(Context context, PurchaseListener listener) {
        synchronized (PurchaseActivity.class) {
            pendingListener = listener;
        }
        Intent intent = new Intent(context, PurchaseActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        synchronized (PurchaseActivity.class) {
            listener = pendingListener;
            pendingListener = null;
        }
        if (listener == null) {
            finish();
            return;
        }
        listener.onActivityCreated(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        answered = true;
        if (listener != null) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (listener != null && !answered && isFinishing()) {
            listener.onCancelled();
        }
    }
}
