// Stand-in for the Play Billing library's buy-intent task with extra params (no registry serves
// it): asks the store for the purchase screen of the product.
package z1;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.StandInStore;
import com.android.billingclient.api.b_2;

import java.util.concurrent.Callable;

public final class s_2 implements Callable<Bundle> {
    public final b_2 client;
    public final int apiVersion;
    public final SkuDetails product;
    public final String type;
    public final c_2 params;
    public final Bundle extraParams;

    public s_2(b_2 client, int apiVersion, SkuDetails product, String type, c_2 params, Bundle extraParams) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.product = product;
        this.type = type;
        this.params = params;
        this.extraParams = extraParams;
    }

    @Override
    public Bundle call() {
        // Ignores apiVersion, params and extraParams, which the library's task sends.
        return StandInStore.buyIntent(client.e, product.a(), type);
    }
}
