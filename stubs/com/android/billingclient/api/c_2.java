// Stand-in for the Play Billing library's purchases-query task (no registry serves it): asks the
// store for the user's purchases of one type and hands them to the listener on the main thread.
package com.android.billingclient.api;

import java.util.List;
import java.util.concurrent.Callable;

import app.billing.ResultCodes;
import requests.RequestSender;

public final class c_2 implements Callable<List<Purchase>> {
    public final b_2 client;
    public final String type;
    public final RequestSender listener;

    public c_2(b_2 client, String type, RequestSender listener) {
        this.client = client;
        this.type = type;
        this.listener = listener;
    }

    @Override
    public List<Purchase> call() {
        final List<Purchase> purchases = StandInStore.purchases(type);
        client.c.post(new Runnable() {
            @Override
            public void run() {
                listener.complete(ResultCodes.ZERO_CODE, purchases);
            }
        });
        return purchases;
    }
}
