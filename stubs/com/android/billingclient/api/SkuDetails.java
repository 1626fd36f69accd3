// Stand-in for the Play Billing library's SkuDetails (no registry serves it).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final String a;
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        this.a = json;
        this.b = new JSONObject(json);
    }

    /** The product id (getSku). */
    public String a() {
        return b.optString("productId");
    }

    /** The product type, "subs" or "inapp" (getType). */
    public String b() {
        return b.optString("type");
    }

    /** The package the product belongs to. */
    public String c() {
        return b.optString("packageName");
    }

    public String getPrice() {
        return b.optString("price");
    }

    public String getSubscriptionPeriod() {
        return b.optString("subscriptionPeriod");
    }

    @Override
    public String toString() {
        return "SkuDetails: ".concat(a);
    }
}
