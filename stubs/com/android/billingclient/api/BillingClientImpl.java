// Stand-in for the Play Billing library's BillingClientImpl (no registry serves it); it is the
// client b_2 holds, under the name BillingManager uses.
package com.android.billingclient.api;

import android.content.Context;

public class BillingClientImpl extends b_2 {
    public BillingClientImpl(String version, boolean enablePendingPurchases, Context context, PurchasesUpdatedListener listener) {
        super(version, enablePendingPurchases, context, listener);
    }
}
