// Stand-in for the Play Billing library's SkuDetailsResponseListener (no registry serves it).
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(z1.d_2 result, List skuDetails);
}
