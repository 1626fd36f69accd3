package app.quran.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renlanex.alquran_english.ActivityAbout;
import com.renlanex.alquran_english.ActivityQuran;
import com.renlanex.alquran_english.AdManager;

/**
 * Fields are shared by three actions: kinds 0 and 1 hold a reader, sheet and editor; kind 2 holds
 * the about screen, a subscription string and a URL.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object sheetOrSubscription;
    public final Object editorOrUrl;

    public ActionClickListener(ActivityQuran activity, BottomSheetDialog sheet, SharedPreferences.Editor editor, int kind) {
        this.kind = kind;
        this.target = activity;
        this.sheetOrSubscription = sheet;
        this.editorOrUrl = editor;
    }

    public ActionClickListener(ActivityAbout activity, String subscription, String url) {
        this.kind = 2;
        this.target = activity;
        this.sheetOrSubscription = subscription;
        this.editorOrUrl = url;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                ActivityQuran activity = (ActivityQuran) this.target;
                BottomSheetDialog sheet = (BottomSheetDialog) this.sheetOrSubscription;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) this.editorOrUrl;
                sheet.dismiss();
                // Settings are applied before the refresh so the redraw uses them, and the
                // interstitial callback is set before show so it runs after the ad.
                editor.apply();
                activity.quranAdapter.a.b();
                AdManager adManager = activity.adManager;
                // Kinds 0 and 1 differ only in the callback code passed to AdCallback.
                adManager.callback = new AdCallback(activity, 1);
                adManager.show();
                break;
            }
            case 1: {
                ActivityQuran activity = (ActivityQuran) this.target;
                BottomSheetDialog sheet = (BottomSheetDialog) this.sheetOrSubscription;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) this.editorOrUrl;
                sheet.dismiss();
                editor.apply();
                activity.quranAdapter.a.b();
                AdManager adManager = activity.adManager;
                adManager.callback = new AdCallback(activity, 2);
                adManager.show();
                break;
            }
            default: {
                ActivityAbout activity = (ActivityAbout) this.target;
                String subscription = (String) this.sheetOrSubscription;
                String url = (String) this.editorOrUrl;
                Intent intent;
                // A subscription of "null" means there is none, so the store subscriptions page is
                // opened instead of the given URL.
                if (!subscription.equals("null")) {
                    intent = new Intent("android.intent.action.VIEW");
                } else {
                    intent = new Intent("android.intent.action.VIEW");
                    url = "http://play.google.com/store/account/subscriptions";
                }
                activity.startActivity(intent.setData(Uri.parse(url)));
                break;
            }
        }
    }
}
