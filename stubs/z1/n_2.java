// Stand-in for the Play Billing library's plain buy-intent task (no registry serves it): asks the
// store for the purchase screen of the product.
package z1;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.StandInStore;
import com.android.billingclient.api.b_2;

import java.util.concurrent.Callable;

public final class n_2 implements Callable<Bundle> {
    public final b_2 client;
    public final SkuDetails product;
    public final String type;

    public n_2(b_2 client, SkuDetails product, String type) {
        this.client = client;
        this.product = product;
        this.type = type;
    }

    @Override
    public Bundle call() {
        return StandInStore.buyIntent(client.e, product.a(), type);
    }
}
