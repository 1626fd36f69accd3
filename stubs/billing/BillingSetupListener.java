// Stand-in for the Play Billing library's BillingClientStateListener under a second name (no
// registry serves it); the same type as app.billing.BillingStateListener.
package billing;

import app.billing.BillingStateListener;

public interface BillingSetupListener extends BillingStateListener {
}
