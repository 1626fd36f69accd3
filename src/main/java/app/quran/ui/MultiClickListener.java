/*
 * Routes clicks from five kinds of view to one of five actions: refreshing lyric state and closing
 * a sheet, starting or offering to cancel a track download, opening a link, restarting at the
 * splash screen, or launching a subscription purchase. The constructors store a kind code with a
 * target and an argument, and onClick casts both back according to that code. The purchase branch
 * checks the first selected SkuDetails, builds a params object and an extras Bundle, and waits up
 * to five seconds for the buy request's Future. It then either starts ProxyBillingActivity with
 * the returned PendingIntent or passes a failure result to billing.d.
 */
package app.quran.ui;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.renlanex.alquran_english.ActivityAudio;
import com.renlanex.alquran_english.ActivitySplash;
import com.renlanex.alquran_english.ActivityTrack;
import com.renlanex.alquran_english.AdManager;
import com.renlanex.alquran_english.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiClickListener implements View.OnClickListener {
    /**
     * kind is fixed by the constructor used: 0 for ActivityAudio with BottomSheetDialog, 1 for
     * ActivityTrack with ConstraintLayout, 2 for AdManager with a URL string, 3 for BillingManager
     * with AlertDialog, and 4 for BillingManager with a SkuDetails array. The casts in onClick
     * depend on this pairing, and kind 4 is reached through default.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ActivityAudio audio = (ActivityAudio) this.target;
                BottomSheetDialog dialog = (BottomSheetDialog) this.argument;
                // Unlike AudioOptionClickListener's kind 0, this branch saves no settings and
                // shows no ad; it only refreshes lyric state on the activity and closes the sheet
                // it was given.
                audio.refreshLyricState();
                dialog.dismiss();
                return;
            }
            case 1: {
                ActivityTrack track = (ActivityTrack) this.target;
                ConstraintLayout container = (ConstraintLayout) this.argument;
                // downloadBound picks the action. When true, a confirmation dialog offers to
                // cancel the download. When false, the download service is started and bound using
                // the track's downloadIntent and downloadConnection.
                if (track.downloadBound) {
                    // One inflated view holds the title, message, both buttons and the ad slot, so
                    // every lookup below is made on dialogView rather than on the activity.
                    View dialogView = track.getLayoutInflater().inflate(R.layout.view_my_dialog, null);
                    TextView titleView = dialogView.findViewById(R.id.dialog_title);
                    TextView messageView = dialogView.findViewById(R.id.dialog_message);
                    titleView.setText(track.getString(R.string.track_text_cancel_download_dialog_title));
                    messageView.setText(track.getString(R.string.track_text_cancel_download_dialog_message));
                    Button positiveButton = dialogView.findViewById(R.id.dialog_btn_positive);
                    Button neutralButton = dialogView.findViewById(R.id.dialog_btn_neutral);
                    positiveButton.setText(track.getString(R.string.text_btn_yes));
                    neutralButton.setText(track.getString(R.string.text_btn_no));
                    FrameLayout adLayout = dialogView.findViewById(R.id.dialog_ad_layout);
                    // dialogBannerAd is read from the track's AdManager and may be null, in which
                    // case the ad slot stays empty. addView throws IllegalStateException if the
                    // banner still has a parent, so it must have been removed from any earlier
                    // layout before this runs.
                    q3.h_2 adView = track.adManager.dialogBannerAd;
                    if (adView != null) {
                        adLayout.addView(adView);
                    }
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(track);
                    // With setCancelable(false), back presses and touches outside the dialog do
                    // not close it; only the button listeners get the dialog instance to act on.
                    builder.setCancelable(false);
                    builder.setView(dialogView);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    // The neutral button carries the No text and the positive button the Yes text.
                    // Both listeners receive adLayout and the dialog, and the Yes listener also
                    // receives the container given to this listener.
                    neutralButton.setOnClickListener(new DismissClickListener(adLayout, dialog, 2));
                    positiveButton.setOnClickListener(new CancelDownloadClickListener(track, adLayout, dialog, container));
                } else {
                    // The service is started before it is bound. This keeps it running after
                    // unbinding.
                    track.startService(track.downloadIntent);
                    track.bindService(track.downloadIntent, track.downloadConnection, Context.BIND_AUTO_CREATE);
                }
                return;
            }
            case 2: {
                AdManager adManager = (AdManager) this.target;
                String url = (String) this.argument;
                // Uri.parse does no validation. If no installed activity handles ACTION_VIEW for
                // the string, startActivity throws ActivityNotFoundException;
                // AudioOptionClickListener's URL branch behaves the same way.
                adManager.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return;
            }
            case 3: {
                BillingManager manager = (BillingManager) this.target;
                AlertDialog dialog = (AlertDialog) this.argument;
                // This branch closes the AlertDialog passed at construction, not
                // manager.bottomSheet.
                dialog.dismiss();
                // The splash screen is relaunched on top of a cleared task.
                manager.activity.startActivity(new Intent(manager.activity, ActivitySplash.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                return;
            }
            default: {
                // Launches the purchase flow for the first selected plan.
                final BillingManager manager = (BillingManager) this.target;
                // Only skus[0] is read. The loading layout is set before that read, so an empty
                // array throws ArrayIndexOutOfBoundsException while the sheet shows the loading
                // view.
                SkuDetails[] skus = (SkuDetails[]) this.argument;
                // The sheet switches to the loading layout first, and each branch below dismisses
                // it before showing a message or launching the purchase.
                manager.bottomSheet.setContentView(manager.activity.getLayoutInflater().inflate(R.layout.view_loading_dialog, null));
                final SkuDetails details = skus[0];
                // When billingClient.a() is false, the purchase is abandoned with the generic
                // error text instead of the not-supported text.
                if (manager.billingClient.a()) {
                    com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) manager.billingClient;
                    z1.d_2 planResult;
                    // planResult is one of three fixed results from z1.j_2: l when client.a() is
                    // false, otherwise k or h depending on the client's h flag. Only a
                    // responseCode of 0 lets the purchase continue.
                    if (!client.a()) {
                        planResult = z1.j_2.l;
                    } else {
                        planResult = client.h ? z1.j_2.k : z1.j_2.h;
                    }
                    if (planResult.responseCode == 0) {
                        manager.bottomSheet.dismiss();
                        // skuList holds only details, the SKU being bought. The checks that follow
                        // reject a null entry and, for lists longer than one, mixed b() or c()
                        // values.
                        ArrayList<SkuDetails> skuList = new ArrayList<>();
                        skuList.add(details);
                        if (skuList.isEmpty()) {
                            throw new IllegalArgumentException("SkuDetails must be provided.");
                        }
                        int skuCount = skuList.size();
                        int next;
                        for (int index = 0; index < skuCount; index = next) {
                            next = index + 1;
                            if ((SkuDetails) skuList.get(index) == null) {
                                throw new IllegalArgumentException("SKU cannot be null.");
                            }
                        }
                        // With more than one SKU, every entry must match the first SKU's b() value
                        // (firstType) and its c() value. A play_pass_subs value from b() on either
                        // the first or the current entry exempts that pair.
                        if (skuList.size() > 1) {
                            SkuDetails firstDetails = skuList.get(0);
                            String firstType = firstDetails.b();
                            int count = skuList.size();
                            for (int index = 0; index < count; index++) {
                                SkuDetails detail = skuList.get(index);
                                // For example, a first b() of subs and a current one of inapp
                                // throws, while a first of play_pass_subs and a current of inapp
                                // passes.
                                if (!firstType.equals("play_pass_subs") && !detail.b().equals("play_pass_subs") && !firstType.equals(detail.b())) {
                                    throw new IllegalArgumentException("SKUs should have the same type.");
                                }
                            }
                            String firstPackage = firstDetails.c();
                            int count2 = skuList.size();
                            for (int index = 0; index < count2; index++) {
                                SkuDetails detail = skuList.get(index);
                                // The package check is exempted by the same play_pass_subs test on
                                // b(), not by the c() values themselves.
                                if (!firstType.equals("play_pass_subs") && !detail.b().equals("play_pass_subs") && !firstPackage.equals(detail.c())) {
                                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                                }
                            }
                        }
                        final z1.c_2 params = new z1.c_2();
                        params.a = !skuList.get(0).c().isEmpty();
                        params.b = null;
                        params.d = null;
                        params.c = null;
                        params.e = 0;
                        params.f = skuList;
                        params.g = false;
                        com.android.billingclient.api.a_2 baseClient = manager.billingClient;
                        final Activity activity = manager.activity;
                        // The same billingClient is cast to b_2 again. Its flags h, k, m, p, q, r
                        // and s gate the branches below. Its b field supplies the
                        // playBillingLibraryVersion value, c the Handler passed to f, and e the
                        // object whose package manager is queried.
                        final com.android.billingclient.api.b_2 billing = (com.android.billingclient.api.b_2) baseClient;
                        Callable callable;
                        z1.d_2 result;
                        // Block l1 settles a failure result for billing.d. A successful launch and
                        // a non-zero buy response both return from inside it, and each break l1
                        // skips the final assignment from outcome.
                        l1: {
                            Handler handler;
                            // When billing.a() is false, result becomes j_2.l and no request is
                            // made.
                            if (!billing.a()) {
                                result = z1.j_2.l;
                            } else {
                                z1.d_2 outcome;
                                ArrayList dtoList = new ArrayList();
                                dtoList.addAll(params.f);
                                SkuDetails firstDetails = (SkuDetails) dtoList.get(0);
                                String skuType = firstDetails.b();
                                // A SKU whose b() is subs needs billing.h; otherwise the
                                // subscriptions-unsupported message is logged and outcome is
                                // j_2.n. Other values of b() skip this check.
                                if (!skuType.equals("subs") || billing.h) {
                                    // The ternary gives 1 when any of g, b, d, e or a is set. With
                                    // the values set above, that happens only when a is true, that
                                    // is when the first SKU's c() is non-empty, and then billing.k
                                    // must be true or outcome is j_2.g.
                                    if (((!params.g && params.b == null && params.d == null && params.e == 0 && !params.a) ? 0 : 1) == 0 || billing.k) {
                                        // More than one SKU needs billing.r, or outcome is j_2.o.
                                        if (dtoList.size() <= 1 || billing.r) {
                                            // skuString joins each SKU's String.valueOf form with
                                            // a comma and space between entries; for example, SKUs
                                            // A and B give "A, B". It feeds only the message
                                            // strings passed to b5.a_2.
                                            String skuString = "";
                                            for (int index = 0; index < dtoList.size(); index++) {
                                                String prefixStr = String.valueOf(skuString);
                                                String detailStr = String.valueOf(dtoList.get(index));
                                                int prefixLength = prefixStr.length();
                                                int detailLength = detailStr.length();
                                                skuString = new StringBuilder(prefixLength + detailLength).append(prefixStr).append(detailStr).toString();
                                                if (index < dtoList.size() - 1) {
                                                    skuString = String.valueOf(skuString).concat(", ");
                                                }
                                            }
                                            int skuStringLength = String.valueOf(skuString).length();
                                            int typeLength = skuType.length();
                                            // The capacity 41 is the length of the two literals:
                                            // 28 for "Constructing buy intent for " and 13 for ",
                                            // item type: ". This sizes the builder to the finished
                                            // string.
                                            b5.a_2.e("BillingClient", new StringBuilder(skuStringLength + 41 + typeLength).append("Constructing buy intent for ").append(skuString).append(", item type: ").append(skuType).toString());
                                            // When billing.k is true, an extras Bundle is built
                                            // and passed with params to z1.s_2. Otherwise z1.n_2
                                            // gets only the first SKU and its type.
                                            if (billing.k) {
                                                boolean api9Supported = billing.m;
                                                boolean pendingEnabled = billing.s;
                                                String playVersion = billing.b;
                                                // playBillingLibraryVersion is always put. Each
                                                // other key below is added only when its source is
                                                // non-empty, non-zero or true.
                                                Bundle extraParams = new Bundle();
                                                extraParams.putString("playBillingLibraryVersion", playVersion);
                                                int prorationMode = params.e;
                                                if (prorationMode != 0) {
                                                    extraParams.putInt("prorationMode", prorationMode);
                                                }
                                                if (!TextUtils.isEmpty(params.b)) {
                                                    extraParams.putString("accountId", params.b);
                                                }
                                                if (!TextUtils.isEmpty(params.d)) {
                                                    extraParams.putString("obfuscatedProfileId", params.d);
                                                }
                                                if (params.g) {
                                                    extraParams.putBoolean("vr", true);
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    extraParams.putStringArrayList("skusToReplace", new ArrayList(Arrays.asList(new String[]{null})));
                                                }
                                                if (!TextUtils.isEmpty(params.c)) {
                                                    extraParams.putString("oldSkuPurchaseToken", params.c);
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    extraParams.putString("oldSkuPurchaseId", null);
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    extraParams.putString("paymentsPurchaseParams", null);
                                                }
                                                // enablePendingPurchases is set only when billing.m
                                                // and billing.s are both true.
                                                if (api9Supported && pendingEnabled) {
                                                    extraParams.putBoolean("enablePendingPurchases", true);
                                                }
                                                // docIds collects only non-empty skuDetailsToken
                                                // values. offerTypes (offer_id_token strings),
                                                // offerIds (offer_id), offerIdTokens (offer_type
                                                // ints) and dtoIds (serializedDocid) each get one
                                                // entry per SKU, empty or zero included, so their
                                                // positions line up with dtoList.
                                                ArrayList docIds = new ArrayList();
                                                ArrayList offerTypes = new ArrayList();
                                                ArrayList offerIds = new ArrayList();
                                                ArrayList offerIdTokens = new ArrayList();
                                                ArrayList dtoIds = new ArrayList();
                                                int skuDetailCount = dtoList.size();
                                                boolean hasOfferIdToken = false;
                                                boolean hasOfferId = false;
                                                int offerTypeFlag = 0;
                                                boolean hasDocId = false;
                                                for (int idx = 0; idx < skuDetailCount; idx++) {
                                                    SkuDetails sku = (SkuDetails) dtoList.get(idx);
                                                    if (!sku.b.optString("skuDetailsToken").isEmpty()) {
                                                        docIds.add(sku.b.optString("skuDetailsToken"));
                                                    }
                                                    // sku.a is parsed as JSON only to read
                                                    // offer_id_token. A JSONException is caught and
                                                    // leaves the token empty, so that SKU counts as
                                                    // having no token.
                                                    String json = sku.a;
                                                    String offerIdToken = "";
                                                    try {
                                                        offerIdToken = new JSONObject(json).optString("offer_id_token");
                                                    } catch (JSONException e) {
                                                    }
                                                    String offerId = sku.b.optString("offer_id");
                                                    // optInt returns 0 when offer_type is absent. Any
                                                    // non-zero value sets offerTypeFlag, which decides
                                                    // whether the int list is sent.
                                                    int groupDetailIndex = sku.b.optInt("offer_type");
                                                    String docId = sku.b.optString("serializedDocid");
                                                    offerTypes.add(offerIdToken);
                                                    hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                                    offerIds.add(offerId);
                                                    hasOfferId |= !TextUtils.isEmpty(offerId);
                                                    offerIdTokens.add(groupDetailIndex);
                                                    offerTypeFlag |= groupDetailIndex != 0 ? 1 : 0;
                                                    hasDocId |= !TextUtils.isEmpty(docId);
                                                    dtoIds.add(docId);
                                                }
                                                // Each list goes into the Bundle only if at least
                                                // one SKU had a value, so a request without offers
                                                // carries none of these keys.
                                                if (!docIds.isEmpty()) {
                                                    extraParams.putStringArrayList("skuDetailsTokens", docIds);
                                                }
                                                // Any non-empty offer_id_token requires billing.p.
                                                // Without it, the request is abandoned with j_2.h
                                                // before any callable is built.
                                                if (hasOfferIdToken) {
                                                    if (!billing.p) {
                                                        result = z1.j_2.h;
                                                        break l1;
                                                    }
                                                    extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTypes);
                                                }
                                                if (hasOfferId) {
                                                    extraParams.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                                }
                                                if (offerTypeFlag != 0) {
                                                    extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerIdTokens);
                                                }
                                                if (hasDocId) {
                                                    extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", dtoIds);
                                                }
                                                // packageFlag records whether the first SKU's c() is
                                                // non-empty. That value is sent as skuPackageName
                                                // and, together with billing.q, selects billing type
                                                // 15 below.
                                                int packageFlag;
                                                if (!TextUtils.isEmpty(firstDetails.c())) {
                                                    extraParams.putString("skuPackageName", firstDetails.c());
                                                    packageFlag = 1;
                                                } else {
                                                    packageFlag = 0;
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    extraParams.putString("accountName", null);
                                                }
                                                // SKUs after the first are added as additionalSkus
                                                // and additionalSkuTypes from each one's a() and
                                                // b(). The first SKU goes to the callable
                                                // separately.
                                                if (dtoList.size() > 1) {
                                                    ArrayList additionalSkus = new ArrayList(dtoList.size() - 1);
                                                    ArrayList additionalTypes = new ArrayList(dtoList.size() - 1);
                                                    for (int extra = 1; extra < dtoList.size(); extra++) {
                                                        additionalSkus.add(((SkuDetails) dtoList.get(extra)).a());
                                                        additionalTypes.add(((SkuDetails) dtoList.get(extra)).b());
                                                    }
                                                    extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                                    extraParams.putStringArrayList("additionalSkuTypes", additionalTypes);
                                                }
                                                // PROXY_PACKAGE is read from the intent that started
                                                // the host activity. When it is set, its name and
                                                // installed versionName are added, with the text
                                                // "package not found" when the package manager has
                                                // no such package.
                                                if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                                    String stringExtra = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                                                    extraParams.putString("proxyPackage", stringExtra);
                                                    try {
                                                        extraParams.putString("proxyPackageVersion", billing.e.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                                                    } catch (PackageManager.NameNotFoundException e) {
                                                        extraParams.putString("proxyPackageVersion", "package not found");
                                                    }
                                                }
                                                // billingType is 15 when billing.q is true and
                                                // packageFlag is set, else 9 when billing.m is true,
                                                // else 7 or 6 by params.g. With g false here, the
                                                // last fallback is 6; for example, q false and m
                                                // true gives 9.
                                                int billingType;
                                                if (billing.q && packageFlag != 0) {
                                                    billingType = 15;
                                                } else if (billing.m) {
                                                    billingType = 9;
                                                } else {
                                                    billingType = params.g ? 7 : 6;
                                                }
                                                callable = new z1.s_2(billing, billingType, firstDetails, skuType, params, extraParams);
                                                handler = billing.c;
                                            } else {
                                                callable = new z1.n_2(billing, firstDetails, skuType);
                                                handler = billing.c;
                                            }
                                            // The callable goes to billing.f with 5000L and the
                                            // client's handler, and the returned Future is then
                                            // awaited for at most 5000 ms, so a stalled request
                                            // ends in the timeout branch.
                                            Future future = billing.f(callable, 5000L, null, handler);
                                            try {
                                                Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                                // b5.a_2.a turns the response Bundle into an int
                                                // that is used as the response code. A non-zero
                                                // value is wrapped in a new z1.d_2 and passed to
                                                // billing.d, and the method returns without
                                                // launching anything.
                                                int responseCode = b5.a_2.a(response, "BillingClient");
                                                b5.a_2.d(response, "BillingClient");
                                                if (responseCode != 0) {
                                                    // The capacity 52 fits the 41-character prefix plus
                                                    // up to 11 characters for an int such as
                                                    // -2147483648.
                                                    b5.a_2.f("BillingClient", new StringBuilder(52).append("Unable to buy item, Error response code: ").append(responseCode).toString());
                                                    outcome = new z1.d_2();
                                                    outcome.responseCode = responseCode;
                                                    billing.d(outcome);
                                                    return;
                                                }
                                                // On code 0, the Bundle's BUY_INTENT PendingIntent
                                                // is forwarded to ProxyBillingActivity, started from
                                                // the host activity, and the method returns without
                                                // calling billing.d.
                                                Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                                intent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                                                activity.startActivity(intent);
                                                return;
                                            } catch (CancellationException | TimeoutException e) {
                                                int length2 = String.valueOf(skuString).length();
                                                // 68 is the combined length of the two literals, 50
                                                // and 18. The message below uses 69 because
                                                // "Exception" is one character longer than "Time
                                                // out".
                                                b5.a_2.f("BillingClient", new StringBuilder(length2 + 68).append("Time out while launching billing flow: ; for sku: ").append(skuString).append("; try to reconnect").toString());
                                                result = z1.j_2.m;
                                                break l1;
                                            } catch (Exception e) {
                                                int length3 = String.valueOf(skuString).length();
                                                b5.a_2.f("BillingClient", new StringBuilder(length3 + 69).append("Exception while launching billing flow: ; for sku: ").append(skuString).append("; try to reconnect").toString());
                                                outcome = z1.j_2.l;
                                            }
                                        } else {
                                            b5.a_2.f("BillingClient", "Current client doesn't support multi-item purchases.");
                                            outcome = z1.j_2.o;
                                        }
                                    } else {
                                        b5.a_2.f("BillingClient", "Current client doesn't support extra params for buy intent.");
                                        outcome = z1.j_2.g;
                                    }
                                } else {
                                    b5.a_2.f("BillingClient", "Current client doesn't support subscriptions.");
                                    outcome = z1.j_2.n;
                                }
                                // Every path inside the else branch that neither returns nor
                                // breaks ends here with its outcome.
                                result = outcome;
                            }
                        }
                        // billing.d receives the result of whichever check stopped the purchase.
                        // The loading sheet was already dismissed before the attempt began.
                        billing.d(result);
                        return;
                    }
                    // A non-zero planResult ends here with the not-supported text rather than the
                    // generic error.
                    manager.bottomSheet.dismiss();
                    manager.showMessage(manager.activity.getResources().getString(R.string.subscribe_text_not_supported));
                } else {
                    manager.bottomSheet.dismiss();
                    manager.showMessage(manager.activity.getResources().getString(R.string.text_error));
                }
            }
        }
    }

    public MultiClickListener(ActivityAudio target, BottomSheetDialog argument) {
        kind = 0;
        this.target = target;
        this.argument = argument;
    }

    public MultiClickListener(ActivityTrack target, ConstraintLayout argument) {
        kind = 1;
        this.target = target;
        this.argument = argument;
    }

    public MultiClickListener(AdManager target, String argument) {
        kind = 2;
        this.target = target;
        this.argument = argument;
    }

    public MultiClickListener(BillingManager target, AlertDialog argument) {
        kind = 3;
        this.target = target;
        this.argument = argument;
    }

    /**
     * The array reference is stored as given and read only on click, so it must hold at least one
     * element by then.
     */
    public MultiClickListener(BillingManager target, SkuDetails[] argument) {
        kind = 4;
        this.target = target;
        this.argument = argument;
    }
}
