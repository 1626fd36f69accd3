package app.quran.ui;

import android.view.View;

import com.android.billingclient.api.SkuDetails;
import com.google.android.material.button.MaterialButton;

import java.util.List;

/**
 * Handles taps in the subscription list. The tapped position becomes the adapter's selection, the
 * list redraws, the purchase button is enabled and skus[0] receives the matching SkuDetails. Long
 * presses do nothing.
 */
public class SkuClickListener implements RecyclerTouchListener.OnRecyclerClickListener {

    public final MaterialButton button;
    public final List skuList;
    public final SkuDetails[] skus;
    public final SubscriptionAdapter owner;

    public SkuClickListener(BillingManager billingManager, SubscriptionAdapter owner, MaterialButton button, SkuDetails[] skus, List skuList) {
        this.owner = owner;
        this.button = button;
        this.skus = skus;
        this.skuList = skuList;
    }

    @Override
    public void onItemClick(View view, int position) {
        owner.selectedPosition = position;
        owner.notifyDataSetChanged();
        button.setEnabled(true);
        // position indexes skuList directly, so skuList must be in the same order as the adapter's
        // rows. Writing into the shared array lets any holder of it see the choice.
        skus[0] = (SkuDetails) skuList.get(position);
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
