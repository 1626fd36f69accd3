/*
 * Receives billing client callbacks for acknowledgements, purchase updates and plan queries, and
 * turns each into an action on the shared BillingManager. A responseCode of 0 counts as success in
 * all three. On success it runs SetupFinishedTask, passes every purchase to handlePurchase, or
 * posts ShowToastRunnable with the plans. On failure it shows a string resource through
 * showMessage.
 */
package app.quran.ui;

import com.android.billingclient.api.Purchase;
import com.renlanex.alquran_english.R;

import setup.SetupFinishedTask;
import subscription.ShowToastRunnable;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class BillingResponseHandler implements com.android.billingclient.api.PurchasesUpdatedListener, com.android.billingclient.api.AcknowledgePurchaseResponseListener, com.android.billingclient.api.SkuDetailsResponseListener {
    public final BillingManager billingManager;

    public void onAcknowledgePurchaseResponse(z1.d_2 result) {
        BillingManager manager = billingManager;
        // A failed acknowledgement does nothing here; only code 0 schedules SetupFinishedTask on
        // the UI thread.
        if (result.responseCode == 0) {
            manager.activity.runOnUiThread(new SetupFinishedTask(manager));
        }
    }

    public void onPurchasesUpdated(z1.d_2 result, List dtos) {
        int code;
        BillingManager manager = billingManager;
        if ((code = result.responseCode) == 0) {
            // A success with a null or empty purchase list is ignored and shows no message.
            if (dtos == null || dtos.isEmpty()) {
                return;
            }
            Iterator iterator = dtos.iterator();
            while (iterator.hasNext()) {
                manager.handlePurchase((Purchase) iterator.next());
            }
            return;
        }
        String msg;
        // Code 1 gets the canceled text, and every other non-zero code gets the generic error
        // text.
        if (code == 1) {
            msg = manager.activity.getResources().getString(R.string.subscribe_text_canceled);
        } else {
            msg = manager.activity.getResources().getString(R.string.text_error);
        }
        manager.showMessage(msg);
    }

    public void onSkuDetailsResponse(z1.d_2 result, List plans) {
        BillingManager manager = billingManager;
        String msg;
        // With code 0, a null plans list makes Objects.requireNonNull throw NullPointerException
        // rather than reach the else branch. A non-zero code or an empty list closes the sheet and
        // shows the error text.
        if (result.responseCode == 0 && Objects.requireNonNull(plans) != null && !plans.isEmpty()) {
            manager.activity.runOnUiThread(new ShowToastRunnable(manager, plans));
        } else {
            manager.bottomSheet.dismiss();
            msg = manager.activity.getResources().getString(R.string.text_error);
            manager.showMessage(msg);
        }
    }

    public BillingResponseHandler(BillingManager billingManager, int kind) {
        this.billingManager = billingManager;
    }
}
