/*
 * Reacts to the end of billing setup by querying the owner's billing client for "subs" purchases,
 * with a RequestSender bound to this listener as the receiver of the result. Only response code 0
 * starts the query, and every other code is ignored, as is a disconnect. When the query is not
 * left running, a result code goes straight to the RequestSender's onPurchasesResult along with
 * the default purchase list.
 */
package app.quran.ui;

import android.text.TextUtils;

import java.util.concurrent.Future;

import app.billing.BillingStateListener;
import app.billing.ResultCode;
import app.billing.ResultCodes;
import app.billing.TaskRunner;
import billingsupport.BillingLogger;
import billingsupport.PurchaseListDefaults;
import purchases.RequestSender;

public class BillingSetupListener implements BillingStateListener {

    public final BillingManager owner;

    public BillingSetupListener(BillingManager billingManager) {
        this.owner = billingManager;
    }

    @Override
    public void onBillingSetupFinished(ResultCode billingResult) {
        if (billingResult.responseCode == 0) {
            com.android.billingclient.api.a_2 billingClient = owner.billingClient;
            RequestSender queryPurchasesListenerWrapper = new RequestSender(this);
            // The cast assumes that owner.billingClient is a b_2 at runtime; any other
            // implementation throws ClassCastException here.
            com.android.billingclient.api.b_2 billingClientImpl = (com.android.billingclient.api.b_2) billingClient;
            ResultCode result;
            // When a() returns false, the code is MINUS_ONE_CODE and no query is built.
            if (!billingClientImpl.a()) {
                result = ResultCodes.MINUS_ONE_CODE;
            } else if (TextUtils.isEmpty("subs")) {
                BillingLogger.log("BillingClient", "Please provide a valid SKU type.");
                result = ResultCodes.ERROR_FIVE_C;
            } else {
                // A non-null Future ends the method, so any report is left to the objects passed
                // to f. With null, the code from e() is reported below.
                if ((Future) billingClientImpl.f(new com.android.billingclient.api.c_2(billingClientImpl, "subs", queryPurchasesListenerWrapper), 30000L, new TaskRunner(queryPurchasesListenerWrapper), billingClientImpl.c()) != null) {
                    return;
                }
                result = billingClientImpl.e();
            }
            // Reached by every branch that did not return, and each one is paired with
            // PurchaseListDefaults.DEFAULT.
            queryPurchasesListenerWrapper.onPurchasesResult(result, PurchaseListDefaults.DEFAULT);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
