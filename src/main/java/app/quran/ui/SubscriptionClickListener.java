/*
 * Handles three buttons of a subscription sheet, chosen by the kind given to the constructor, all
 * acting through the holder's BillingManager.
 */
package app.quran.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.renlanex.alquran_english.R;

public final class SubscriptionClickListener implements View.OnClickListener {
    public final int kind;
    public final BillingManager.SubscriptionDialog holder;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Kind 0 closes the sheet, then opens the store's account subscriptions page with
            // ACTION_VIEW from the manager's activity.
            case 0: {
                holder.manager.bottomSheet.dismiss();
                holder.manager.activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("http://play.google.com/store/account/subscriptions")));
                return;
            }
            // Kind 1 keeps the sheet open but swaps in the loading layout before calling
            // querySubscriptions, so the sheet shows progress while the query runs.
            case 1: {
                BillingManager manager = holder.manager;
                manager.bottomSheet.setContentView(manager.activity.getLayoutInflater().inflate(R.layout.view_loading_dialog, null));
                BillingManager.querySubscriptions(holder.manager);
                return;
            }
            // Any kind other than 0 or 1 only closes the sheet.
            default: {
                this.holder.manager.bottomSheet.dismiss();
                return;
            }
        }
    }

    public SubscriptionClickListener(BillingManager.SubscriptionDialog holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }
}
