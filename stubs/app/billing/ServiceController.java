// Stand-in for the Play Billing library's billing service connection (no registry serves it).
package app.billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.b_2;

public final class ServiceController implements ServiceConnection {
    public final Object lock = new Object();
    public final b_2 client;
    /** The setup listener; endConnection clears it. */
    public BillingStateListener connection;
    public boolean closed;

    public ServiceController(b_2 client, BillingStateListener connection) {
        this.client = client;
        this.connection = connection;
    }

    /**
     * Tells the setup listener, if it is still there, how the setup went.
     */
    public void reportResult(ResultCode result) {
        synchronized (lock) {
            if (connection != null) {
                connection.onBillingSetupFinished(result);
            }
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        synchronized (lock) {
            if (closed) {
                return;
            }
        }
        // The stand-in store supports subscriptions and every buy-intent feature.
        client.f = service;
        client.h = true;
        client.k = true;
        client.m = true;
        client.p = true;
        client.q = true;
        client.r = true;
        client.a = 2;
        reportResult(ResultCodes.ZERO_CODE);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.f = null;
        client.a = 0;
        synchronized (lock) {
            if (connection != null) {
                connection.onBillingServiceDisconnected();
            }
        }
    }
}
