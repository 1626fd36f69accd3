// Stand-in for the Play Billing library's ProxyBillingActivity (no registry serves it). No store
// app is here to show the purchase screen of BUY_INTENT, so a purchase never completes: the flow
// ends as if the user left that screen (1), or with an error (6) when there is no buy intent.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int code = getIntent().getParcelableExtra("BUY_INTENT") != null ? 1 : 6;
        sendBroadcast(new Intent(PurchasesReceiver.ACTION).setPackage(getPackageName()).putExtra("RESPONSE_CODE", code));
        finish();
    }
}
