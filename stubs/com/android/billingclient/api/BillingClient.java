// Stand-in for the Play Billing library's BillingClient (no registry serves it).
package com.android.billingclient.api;

import app.billing.BillingStateListener;

public abstract class BillingClient extends a_2 {
    /**
     * Whether the client is connected and can take requests (isReady).
     */
    public abstract boolean a();

    /**
     * Connects to the store and tells the listener how the setup went (startConnection).
     */
    public abstract void b(BillingStateListener listener);
}
