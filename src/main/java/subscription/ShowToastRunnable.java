/*
 * Builds the subscription sheet's content from the plan list and puts it into the manager's bottom
 * sheet. A touch on a row reaches SkuClickListener, which is given the adapter, the buy button,
 * the one-slot array and the plans. The buy button's MultiClickListener is given that same array,
 * so both listeners share it. The sheet's content is set last, after every listener is wired.
 */
package subscription;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.google.android.material.button.MaterialButton;
import com.renlanex.alquran_english.R;

import java.util.List;

import app.quran.ui.ActionClickListener;
import app.quran.ui.BillingManager;
import app.quran.ui.MultiClickListener;
import app.quran.ui.RecyclerTouchListener;
import app.quran.ui.SkuClickListener;
import app.quran.ui.SubscriptionAdapter;

/**
 * Replaces the loading view of the subscription sheet with the plans the store offers. The buy
 * button stays disabled until a plan is tapped; it buys the plan held in the shared slot.
 */
public final class ShowToastRunnable implements Runnable {
    /**
     * Supplies the activity used for inflating and the bottom sheet whose content is replaced.
     */
    public final BillingManager manager;
    /**
     * A raw List: run casts it to List<SkuDetails> for the adapter, while SkuClickListener
     * receives it uncast.
     */
    public final List plans;

    public ShowToastRunnable(BillingManager manager, List plans) {
        this.manager = manager;
        this.plans = plans;
    }

    @Override
    public void run() {
        Activity activity = manager.activity;
        View view = activity.getLayoutInflater().inflate(R.layout.view_subscribe, null);
        RecyclerView recyclerView = view.findViewById(R.id.view_subscribe_recycler_view);
        MaterialButton btnSubscribe = view.findViewById(R.id.view_subscribe_btn_subscribe);
        View btnClose = view.findViewById(R.id.view_subscribe_btn_close);

        SubscriptionAdapter adapter = new SubscriptionAdapter(activity, (List<SkuDetails>) plans);
        // The one-element array is the slot that both listeners hold. Anything either one writes
        // to index 0 is seen by the other, and it starts as null.
        SkuDetails[] chosen = new SkuDetails[1];
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(activity, recyclerView,
                new SkuClickListener(manager, adapter, btnSubscribe, chosen, plans)));

        // A disabled button takes no clicks, so MultiClickListener cannot run while slot 0 is
        // still null.
        btnSubscribe.setEnabled(false);
        btnSubscribe.setOnClickListener(new MultiClickListener(manager, chosen));
        btnClose.setOnClickListener(new ActionClickListener(manager));
        // Done last, so the sheet swaps to the list only once the adapter and every listener are
        // in place.
        manager.bottomSheet.setContentView(view);
    }
}
