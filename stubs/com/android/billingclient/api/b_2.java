// Stand-in for the Play Billing library's BillingClientImpl under its R8 name (no registry serves
// it). There is no Play service here: the connection is made in-process to StandInStore, which
// knows no products and no purchases until a test adds them.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.billing.BillingStateListener;
import app.billing.BillingThreadFactory;
import app.billing.ResultCode;
import app.billing.ResultCodes;
import app.billing.ServiceController;

public class b_2 extends BillingClient {
    /**
     * Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed.
     */
    public volatile int a;
    /** Library version sent with buy intents. */
    public final String b;
    /** Handler of the main thread; listeners are called on it. */
    public final Handler c;
    /** Receiver of purchase results from ProxyBillingActivity. */
    public final PurchasesReceiver d;
    public final Context e;
    /** The bound billing service; nothing is bound here, so it stays null. */
    public IBinder f;
    public ServiceController g;
    /** Subscriptions supported. */
    public boolean h;
    /** Extra buy-intent params supported. */
    public boolean k;
    /** Billing API 9 supported. */
    public boolean m;
    /** Offer id tokens supported. */
    public boolean p;
    /** Billing API 15 supported. */
    public boolean q;
    /** Multi-item purchases supported. */
    public boolean r;
    /** Pending purchases enabled. */
    public final boolean s;
    public ExecutorService t;

    public b_2(String version, boolean enablePendingPurchases, Context context, PurchasesUpdatedListener listener) {
        this.b = version != null ? version : "4.0.0";
        this.s = enablePendingPurchases;
        this.e = context.getApplicationContext();
        this.c = new Handler(Looper.getMainLooper());
        this.d = new PurchasesReceiver(e, listener);
    }

    @Override
    public boolean a() {
        return a == 2;
    }

    @Override
    public void b(BillingStateListener listener) {
        if (a()) {
            b5.a_2.e("BillingClient", "Service connection is valid. No need to re-initialize.");
            listener.onBillingSetupFinished(ResultCodes.ZERO_CODE);
            return;
        }
        if (a == 1) {
            b5.a_2.f("BillingClient", "Client is already in the process of connecting to billing service.");
            listener.onBillingSetupFinished(ResultCodes.ERROR_FIVE_A);
            return;
        }
        if (a == 3) {
            b5.a_2.f("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            listener.onBillingSetupFinished(ResultCodes.ERROR_FIVE_B);
            return;
        }
        a = 1;
        g = new ServiceController(this, listener);
        final ServiceController controller = g;
        // The store answers in-process, so the connection is made as soon as the main thread
        // gets to it, unless endConnection closed the controller first.
        c.post(new Runnable() {
            @Override
            public void run() {
                controller.onServiceConnected(null, null);
            }
        });
    }

    /**
     * The handler of the calling thread, or the main one when the thread has no looper.
     */
    public Handler c() {
        Looper looper = Looper.myLooper();
        return looper == null ? c : new Handler(looper);
    }

    /**
     * Posts a purchase result to the purchases listener.
     */
    public void d(final z1.d_2 result) {
        c.post(new Runnable() {
            @Override
            public void run() {
                d.listener.onPurchasesUpdated(result, null);
            }
        });
    }

    /**
     * The result for a request that could not be queued.
     */
    public ResultCode e() {
        return a == 0 || a == 3 ? ResultCodes.MINUS_ONE_CODE : ResultCodes.SIX_CODE;
    }

    /**
     * Runs the task on the billing threads; if it has not finished after timeout ms it is
     * cancelled and onTimeout runs on the handler. Null when the task could not be queued.
     */
    public Future f(Callable task, long timeout, final Runnable onTimeout, Handler handler) {
        if (t == null) {
            t = Executors.newCachedThreadPool(new BillingThreadFactory(this));
        }
        final Future future;
        try {
            future = t.submit(task);
        } catch (RuntimeException ex) {
            b5.a_2.f("BillingClient", "Async task throws exception: " + ex);
            return null;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!future.isDone()) {
                    future.cancel(true);
                    b5.a_2.f("BillingClient", "Async task is taking too long, cancel it!");
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }
        }, timeout);
        return future;
    }
}
