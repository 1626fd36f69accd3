// Stand-in for the Play Billing library's BillingClient under its R8 name (no registry serves it);
// BillingClient extends it, so both names reach the same client.
package com.android.billingclient.api;

public abstract class a_2 {
}
