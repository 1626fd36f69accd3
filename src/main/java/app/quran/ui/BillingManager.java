/*
 * Handles in-app subscriptions on top of a BillingClientImpl: it connects, shows a bottom sheet
 * matching the stored premium status, queries four subscription products, and verifies and
 * acknowledges purchases. startConnection has to run first, because it builds the client that
 * handlePurchase, querySubscriptions and endConnection cast and use. Premium status is shared
 * through the sp_premium_status preferences: handlePurchase writes it through savePremiumStatus
 * and the setup listener reads it to pick which sheet to show. Asynchronous results go to
 * BillingResponseHandler instances built with codes 0, 1 and 2, and endConnection takes down the
 * client's service binding.
 */
package app.quran.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import billing.AcknowledgeParams;
import billing.AcknowledgeTask;
import billing.BillingSetupListener;
import app.billing.NamedValue;
import billing.QuerySkuDetailsTask;
import app.billing.ResultCode;
import app.billing.ResultCodes;
import app.billing.ServiceController;
import app.billing.TaskRunner;
import logging.BillingLogger;
import security.PurchaseVerifier;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renlanex.alquran_english.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONObject;

public class BillingManager {
    /**
     * Stays null until initBillingClient; the other methods that cast it assume it has been built.
     */
    public BillingClient billingClient;
    /**
     * The handlers differ only in the integer passed in; this one is given to the client at
     * construction, and subscriptionListener receives acknowledgement results.
     */
    public final BillingResponseHandler purchaseListener = new BillingResponseHandler(this, 0);
    public final BillingResponseHandler subscriptionListener = new BillingResponseHandler(this, 1);
    public Activity activity;
    /**
     * Created on the first successful setup and reused later, so repeated connections swap content
     * in one sheet instead of creating more.
     */
    public BottomSheetDialog bottomSheet;

    public void initBillingClient() {
        // Only the first call builds a client; later calls keep the existing one, even after
        // endConnection.
        if (billingClient == null) {
            Activity context = activity;
            BillingResponseHandler listener = purchaseListener;
            if (context == null) {
                // A null activity fails here with IllegalArgumentException before any client
                // exists.
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            billingClient = new BillingClientImpl(null, true, context, listener);
        }
    }

    public BillingManager(Activity activity) {
        // Only the activity is stored; the billing client is created on the first startConnection.
        this.activity = activity;
    }

    public final void handlePurchase (Purchase purchase) {
        // A purchaseState of 4 gives 2, and any other value, including a missing key (default 1),
        // gives 1; only 1 goes on to signature checking, while 2 clears premium status.
        int i = purchase.c.optInt("purchaseState", 1) == 4 ? 2 : 1;
        if (i == 1) {
            String token = purchase.a;
            String signature = purchase.b;
            boolean isValid = false;
            try {
                String pubKey = activity.getResources().getString(R.string.app_billing_license);
                // An IOException leaves isValid false, so the purchase takes the invalid branch:
                // premium is cleared and the invalid-subscription message is shown.
                isValid = PurchaseVerifier.verifyPurchase(pubKey, token, signature);
            } catch (IOException ignored) {}
            if (isValid) {
                ArrayList skuList = new ArrayList<>();
                // productIds wins over productId when both exist, and only the first SKU is saved;
                // with neither key the list stays empty and get(0) throws
                // IndexOutOfBoundsException.
                if (purchase.c.has("productIds")) {
                    JSONArray productIds = purchase.c.optJSONArray("productIds");
                    if (productIds != null) {
                        for (int i2 = 0; i2 < productIds.length(); i2++) {
                            skuList.add(productIds.optString(i2));
                        }
                    }
                } else if (purchase.c.has("productId")) {
                    skuList.add(purchase.c.optString("productId"));
                }
                /*Update user status to Premium*/
                savePremiumStatus(true, (String) skuList.get(0));

                // Premium is saved before acknowledging, and a missing acknowledged key counts as
                // already acknowledged, so no acknowledge request is sent for it.
                if (!purchase.c.optBoolean("acknowledged", true)) {
                    /*Subscription Listener*/
                    BillingResponseHandler responseHandler = subscriptionListener;
                    JSONObject json = purchase.c;
                    // The token comes from "token", falling back to "purchaseToken"; optString
                    // does not return null, so an absent token reaches the isEmpty check below
                    // instead of this exception.
                    String purchaseToken = json.optString("token", json.optString("purchaseToken"));
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    AcknowledgeParams acknowledgePurchaseParams = new AcknowledgeParams();
                    acknowledgePurchaseParams.purchaseToken = purchaseToken;
                    BillingClient client = billingClient;
                    BillingResponseHandler responseHandler2 = responseHandler;
                    BillingClientImpl clientImpl = (BillingClientImpl) client;
                    ResultCode resultCode;
                    // Three checks run in order and each sets resultCode: the first failing gives
                    // MINUS_ONE_CODE, an empty token ERROR_FIVE_D, and a false clientImpl.m
                    // OK_SECONDARY; only when all pass is the acknowledge task scheduled.
                    if (!clientImpl.a()) {
                        resultCode = ResultCodes.MINUS_ONE_CODE;
                    } else if (TextUtils.isEmpty(acknowledgePurchaseParams.purchaseToken)) {
                        BillingLogger.warn("BillingClient", "Please provide a valid purchase token.");
                        resultCode = ResultCodes.ERROR_FIVE_D;
                    } else if (!clientImpl.m) {
                        resultCode = ResultCodes.OK_SECONDARY;
                    } else {
                        // The task is passed with 30000L and a TaskRunner around the same handler;
                        // a non-null Future means the task will report on its own, so the method
                        // returns without calling the handler here.
                        Future future = (Future) clientImpl.f(new AcknowledgeTask(clientImpl, acknowledgePurchaseParams, responseHandler2), 30000L, new TaskRunner(responseHandler2), clientImpl.c());
                        if ((future) == null) {
                            resultCode = clientImpl.e();
                        } else {
                            return;
                        }
                    }
                    // Each path that scheduled nothing reports its ResultCode synchronously
                    // through the same handler, so one callback arrives either way.
                    responseHandler2.onAcknowledgePurchaseResponse(resultCode);
                }
            } else {
                savePremiumStatus(false, "null");
                // Failed verification clears premium and stores the SKU as the string "null", the
                // same value used when no purchase counts.
                showMessage(activity.getResources().getString(R.string.subscribe_text_invalid));
            }
        } else {
            savePremiumStatus(false, "null");
        }
    }

    public void startConnection () {
        initBillingClient();
        // Only response code 0 opens the sheet; codes 2 and 3 get specific error toasts and any
        // other code a generic one.
        billingClient.b(new SubscriptionDialog() {
                @Override
                public void onBillingSetupFinished(ResultCode resultCode) {
                    switch (resultCode.responseCode) {
                        case 0: {
                            if (bottomSheet == null) {
                                bottomSheet = new BottomSheetDialog(activity);
                            }
                            // The loading layout shows first and stays up while querySubscriptions
                            // runs for non-premium users; premium users have it replaced just
                            // below.
                            bottomSheet.setContentView(activity.getLayoutInflater().inflate(R.layout.view_loading_dialog, null));
                            bottomSheet.setDismissWithAnimation(true);
                            bottomSheet.show();

                            // Premium state comes from the preferences savePremiumStatus writes,
                            // not from a fresh purchase query.
                            boolean isPremium = activity.getSharedPreferences("sp_premium_status", Context.MODE_PRIVATE).getBoolean("is_premium", false);
                            if (isPremium) {
                                @SuppressLint("InflateParams") View view = activity.getLayoutInflater().inflate(R.layout.view_subscribe_active, null);
                                Button btnManageSubs = view.findViewById(R.id.view_subscribe_btn_manage_subscriptions);
                                Button btnRenew = view.findViewById(R.id.view_subscribe_btn_renew);
                                Button btnCancel = view.findViewById(R.id.view_subscribe_btn_cancel);
                                // Each button gets its own SubscriptionClickListener holding this
                                // setup listener and a distinct code 0, 1 or 2.
                                bottomSheet.setContentView(view);

                                /*Manage Subscription Button*/
                                btnManageSubs.setOnClickListener(new SubscriptionClickListener(this, 0));
                                /*RESUBSCRIBE Button*/
                                btnRenew.setOnClickListener(new SubscriptionClickListener(this, 1));
                                /*CANCEL Button*/
                                btnCancel.setOnClickListener(new SubscriptionClickListener(this, 2));
                            } else {
                                // The outer instance is named explicitly because this here is the
                                // anonymous listener.
                                querySubscriptions(BillingManager.this);
                            }
                            break;
                        }
                        case 2: {
                            String toastText = activity.getResources().getString(R.string.text_error);
                            toastText += "\n";
                            toastText += activity.getResources().getString(R.string.text_no_internet);
                            showToast(BillingManager.this, toastText);
                            break;
                        }
                        case 3: {
                            String toastText = activity.getResources().getString(R.string.text_error);
                            toastText += "\n";
                            toastText += activity.getResources().getString(R.string.subscribe_text__error_login_google_play);
                            showToast(BillingManager.this, toastText);
                            break;
                        }
                        default: {
                            showToast(BillingManager.this, activity.getResources().getString(R.string.text_error));
                        }
                    }
                }

                // Disconnection is ignored; no reconnect is attempted here.
                @Override
                public void onBillingServiceDisconnected() {}
            }
        );
    }

    /**
     * The setup listener of the subscription sheet; its buttons reach the manager through it.
     */
    public abstract class SubscriptionDialog implements BillingSetupListener {
        /**
         * Holds the enclosing manager, captured when the listener object is created.
         */
        public final BillingManager manager = BillingManager.this;
    }

    public static void querySubscriptions(BillingManager billingManager) {
        List<String> subscriptionsIds = new ArrayList<>();
        // The four product IDs are copied into a second list, which is the one checked and wrapped
        // below.
        subscriptionsIds.add("premium_one_month");
        subscriptionsIds.add("premium_three_month");
        subscriptionsIds.add("premium_six_month");
        subscriptionsIds.add("premium_twelve_month");
        ArrayList<String> cloneList = new ArrayList<>(subscriptionsIds);
        BillingClient client = billingManager.billingClient;
        BillingResponseHandler listener = new BillingResponseHandler(billingManager, 2);
        BillingClientImpl clientImpl = (BillingClientImpl) client;
        ResultCode resultCode;
        if (!clientImpl.a()) {
            resultCode = ResultCodes.MINUS_ONE_CODE;
        } else if (TextUtils.isEmpty("subs")) {
            BillingLogger.warn("BillingClient", "Please fix the input params. SKU type can't be empty.");
            resultCode = ResultCodes.ERROR_FIVE_C;
        } else {
            ArrayList namedValues = new ArrayList();
            Iterator it = cloneList.iterator();
            while (it.hasNext()) {
                String sku = (String) it.next();
                // One empty ID aborts the whole query with IllegalArgumentException instead of
                // being skipped.
                if (TextUtils.isEmpty(sku)) {
                    throw new IllegalArgumentException("SKU must be set.");
                }
                namedValues.add(new NamedValue(sku));
            }
            // Results go to a handler built with code 2; as in handlePurchase, a non-null Future
            // means the task will report, so the method returns.
            Future future = (Future) clientImpl.f(new QuerySkuDetailsTask(clientImpl, "subs", namedValues, listener), 30000L, new TaskRunner(listener, null), clientImpl.c());
            if ((future) == null) {
                resultCode = clientImpl.e();
            } else {
                return;
            }
        }
        // Paths that scheduled nothing report synchronously with a null product list.
        listener.onSkuDetailsResponse(resultCode, null);
    }

    public static void showToast(BillingManager billingManager, String text) {
        // Static, so code that holds only a manager reference can show a toast on its activity.
        Toast.makeText(billingManager.activity, text, Toast.LENGTH_SHORT).show();
    }

    public final void savePremiumStatus(boolean status, String sku) {
        // Both keys are always written together, so is_premium and sku change as a pair; apply
        // persists them in the background.
        SharedPreferences.Editor e = activity.getSharedPreferences("sp_premium_status", Context.MODE_PRIVATE).edit();
        e.putBoolean("is_premium", status);
        e.putString("sku", sku);
        e.apply();
    }

    public final void showMessage(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public void endConnection() {
        // Does nothing when no client has been built.
        if (billingClient != null) {
            BillingClientImpl clientImpl = (BillingClientImpl) billingClient;
            try {
                try {
                    clientImpl.d.k();
                    if (clientImpl.g != null) {
                        ServiceController serviceController = clientImpl.g;
                        // The connection is cleared and closed is set under the controller's lock,
                        // so both change together for code synchronizing on it.
                        synchronized (serviceController.lock) {
                            serviceController.connection = null;
                            serviceController.closed = true;
                        }
                    }
                    // The service is unbound only when both fields are non-null; the second is
                    // cleared afterwards either way.
                    if (clientImpl.g != null && clientImpl.f != null) {
                        BillingLogger.info("BillingClient", "Unbinding from service.");
                        clientImpl.e.unbindService(clientImpl.g);
                        clientImpl.g = null;
                    }
                    clientImpl.f = null;
                    if (clientImpl.t != null) {
                        clientImpl.t.shutdownNow();
                        clientImpl.t = null;
                    }
                } catch (Exception e) {
                    String valueOf = String.valueOf(e);
                    // The builder is presized to the message length plus 48, the length of the
                    // fixed prefix; the failure is logged as a warning and not rethrown.
                    BillingLogger.warn("BillingClient", new StringBuilder(valueOf.length() + 48).append("There was an exception while ending connection: ").append(valueOf).toString());
                }
            } finally {
                // The finally block assigns 3 to field a whether or not the teardown threw.
                clientImpl.a = 3;
            }
        }
    }
}
