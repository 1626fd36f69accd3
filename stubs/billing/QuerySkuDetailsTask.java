// Stand-in for the Play Billing library's product-details query task (no registry serves it):
// asks the store for the named products of one type and hands them to the listener on the main
// thread.
package billing;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.android.billingclient.api.StandInStore;
import com.android.billingclient.api.b_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.billing.NamedValue;
import app.billing.ResultCodes;

public final class QuerySkuDetailsTask implements Callable<List<SkuDetails>> {
    public final b_2 client;
    public final String type;
    public final List<NamedValue> skus;
    public final SkuDetailsResponseListener listener;

    public QuerySkuDetailsTask(b_2 client, String type, List<NamedValue> skus, SkuDetailsResponseListener listener) {
        this.client = client;
        this.type = type;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public List<SkuDetails> call() {
        List<String> ids = new ArrayList<>();
        for (NamedValue sku : skus) {
            ids.add(sku.value);
        }
        final List<SkuDetails> products = StandInStore.products(type, ids);
        client.c.post(new Runnable() {
            @Override
            public void run() {
                // Always reports ZERO_CODE, unlike Play Billing, which passes on the store's
                // response code.
                listener.onSkuDetailsResponse(ResultCodes.ZERO_CODE, products);
            }
        });
        return products;
    }
}
