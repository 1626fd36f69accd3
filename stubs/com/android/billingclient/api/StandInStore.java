// Stand-in for the Play store that the Play Billing library talks to (no registry serves the
// library). It knows no products and no purchases: only a test's own call adds them.
package com.android.billingclient.api;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class StandInStore {
    private static final List<SkuDetails> products = new ArrayList<>();
    private static final List<Purchase> purchases = new ArrayList<>();
    private static final List<String> purchaseTypes = new ArrayList<>();
    private static final Set<String> acknowledged = new HashSet<>();

    private StandInStore() {
    }

    /** For tests: the store offers this product from now on. */
    public static synchronized void addProduct(SkuDetails product) {
        products.add(product);
    }

    /** For tests: the user owns this purchase of the given type ("subs" or "inapp"). */
    public static synchronized void addPurchase(String type, Purchase purchase) {
        purchaseTypes.add(type);
        purchases.add(purchase);
    }

    /** For tests: forget every product and purchase. */
    public static synchronized void clear() {
        products.clear();
        purchases.clear();
        purchaseTypes.clear();
        acknowledged.clear();
    }

    public static synchronized List<SkuDetails> products(String type, List<String> ids) {
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails product : products) {
            if (product.b().equals(type) && ids.contains(product.a())) {
                found.add(product);
            }
        }
        return found;
    }

    public static synchronized List<Purchase> purchases(String type) {
        List<Purchase> found = new ArrayList<>();
        for (int i = 0; i < purchases.size(); i++) {
            if (purchaseTypes.get(i).equals(type)) {
                found.add(purchases.get(i));
            }
        }
        return found;
    }

    /**
     * Acknowledges the purchase with this token: 0 when the user owns it, else 8 (item not
     * owned).
     */
    public static synchronized int acknowledge(String token) {
        for (Purchase purchase : purchases) {
            if (token.equals(purchase.c.optString("token", purchase.c.optString("purchaseToken")))) {
                acknowledged.add(token);
                return 0;
            }
        }
        return 8;
    }

    /**
     * The store's answer to a buy-intent request: for a product it offers, code 0 and the intent
     * of its purchase screen; otherwise code 4 (item unavailable).
     */
    public static synchronized Bundle buyIntent(Context context, String sku, String type) {
        Bundle answer = new Bundle();
        List<String> ids = new ArrayList<>();
        ids.add(sku);
        if (products(type, ids).isEmpty()) {
            answer.putInt("RESPONSE_CODE", 4);
            answer.putString("DEBUG_MESSAGE", "Item " + sku + " is not available for purchase.");
            return answer;
        }
        Intent purchaseScreen = new Intent("com.android.vending.billing.PURCHASE").putExtra("sku", sku).putExtra("type", type);
        answer.putInt("RESPONSE_CODE", 0);
        answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, purchaseScreen, PendingIntent.FLAG_IMMUTABLE));
        return answer;
    }
}
