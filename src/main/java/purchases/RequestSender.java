package purchases;

import com.android.billingclient.api.Purchase;

import java.util.List;

import app.billing.ResultCode;
import app.quran.ui.BillingManager;
import app.quran.ui.BillingSetupListener;

/**
 * Receives the "subs" purchases the store still holds, on every check after setup, and brings the
 * saved premium status in line with them.
 */
public final class RequestSender implements requests.RequestSender {
    public final BillingSetupListener owner;

    public RequestSender(BillingSetupListener owner) {
        this.owner = owner;
    }

    @Override
    public void complete(ResultCode result, List purchases) {
        // Only forwards, so every check takes the same path.
        onPurchasesResult(result, purchases);
    }

    /**
     * On success each purchase is checked again, and no purchase at all means no premium; a failed
     * query leaves the saved status as it was.
     */
    public void onPurchasesResult(ResultCode result, final List purchases) {
        if (result.responseCode != 0) {
            return;
        }
        final BillingManager manager = owner.owner;
        // handlePurchase may show a toast, so the work runs on the UI thread.
        manager.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null list counts as no purchases and clears premium.
                if (purchases == null || purchases.isEmpty()) {
                    manager.savePremiumStatus(false, "null");
                    return;
                }
                for (Object purchase : purchases) {
                    // The raw list must hold only Purchase objects, or this cast throws
                    // ClassCastException.
                    manager.handlePurchase((Purchase) purchase);
                }
            }
        });
    }
}
