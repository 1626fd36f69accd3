// Stand-in for the Play Billing library's PurchasesUpdatedListener (no registry serves it).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(z1.d_2 result, List purchases);
}
