// Stand-in for the Play Billing library's purchases broadcast manager (no registry serves it): it
// hands the purchase results that ProxyBillingActivity broadcasts to the purchases listener.
package com.android.billingclient.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import java.util.Collections;

import app.billing.ResultCode;

public final class PurchasesReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.android.vending.billing.PURCHASES_UPDATED";

    public final Context context;
    public final PurchasesUpdatedListener listener;

    public PurchasesReceiver(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
        IntentFilter filter = new IntentFilter(ACTION);
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(this, filter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ResultCode result = new ResultCode();
        result.responseCode = b5.a_2.a(intent.getExtras(), "BillingBroadcastManager");
        // Purchases carried in the intent go unread here; Play Billing parses them from its
        // extras.
        listener.onPurchasesUpdated(result, Collections.emptyList());
    }

    /**
     * Stops listening (destroy).
     */
    public void k() {
        context.unregisterReceiver(this);
    }
}
