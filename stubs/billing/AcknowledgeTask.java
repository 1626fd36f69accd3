// Stand-in for the Play Billing library's acknowledge task (no registry serves it): asks the store
// to acknowledge the purchase and hands the result to the listener on the main thread.
package billing;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.StandInStore;
import com.android.billingclient.api.b_2;

import java.util.concurrent.Callable;

import app.billing.ResultCode;

public final class AcknowledgeTask implements Callable<ResultCode> {
    public final b_2 client;
    public final AcknowledgeParams params;
    public final AcknowledgePurchaseResponseListener listener;

    public AcknowledgeTask(b_2 client, AcknowledgeParams params, AcknowledgePurchaseResponseListener listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public ResultCode call() {
        final ResultCode result = new ResultCode();
        result.responseCode = StandInStore.acknowledge(params.purchaseToken);
        client.c.post(new Runnable() {
            @Override
            public void run() {
                listener.onAcknowledgePurchaseResponse(result);
            }
        });
        return result;
    }
}
