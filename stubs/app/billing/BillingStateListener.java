// Stand-in for the Play Billing library's BillingClientStateListener (no registry serves it).
package app.billing;

public interface BillingStateListener {
    void onBillingSetupFinished(ResultCode result);

    void onBillingServiceDisconnected();
}
