// Stand-in for the Play Billing library's AcknowledgePurchaseResponseListener (no registry serves
// it).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(z1.d_2 result);
}
