/*
 * Lists billing SKUs as cards showing a period number, a period unit and a price. A row is marked
 * chosen by checking both its radio button and its card when the row matches selectedPosition. The
 * caller sets selectedPosition and asks for a rebind.
 */
package app.quran.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.renlanex.alquran_english.R;

import java.util.List;

public class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.SubscriptionViewHolder> {

	public final Activity activity;
	public final List<SkuDetails> skus;
	/**
	 * -1 means no SKU is chosen. In that case binding leaves the checked state untouched.
	 */
	public int selectedPosition = -1;
	
	public SubscriptionAdapter(Activity activity, List<SkuDetails> skus) {
		this.activity = activity;
		this.skus = skus;
	}
	
	public static class SubscriptionViewHolder extends RecyclerView.ViewHolder {
		
		public final MaterialTextView priceView;
		public final MaterialTextView durationNameView;
		public final MaterialTextView durationNumberView;
		public final RadioButton radioButton;
		public final MaterialCardView cardView;
		
		public SubscriptionViewHolder(View itemView) {
			super(itemView);
			cardView = itemView.findViewById(R.id.item_premium_layout);
			durationNumberView = itemView.findViewById(R.id.item_premium_duration_number);
			durationNameView = itemView.findViewById(R.id.item_premium_duration_name);
			priceView = itemView.findViewById(R.id.item_premium_price);
			radioButton = itemView.findViewById(R.id.item_premium_radio_button);
		}
	}
	
	@NonNull
	@Override
	public SubscriptionAdapter.SubscriptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscribe, parent, false);
		return new SubscriptionAdapter.SubscriptionViewHolder(v);
	}

	@Override
	public void onBindViewHolder(SubscriptionAdapter.SubscriptionViewHolder holder, int position) {

		// Set subscription period text
		String period = skus.get(position).getSubscriptionPeriod();
		// The cases are ISO 8601 periods, for example "P3M" gives "3" plus the month text. Any
		// other period leaves both views with their previous text, which on a recycled row belongs
		// to another SKU.
		switch (period) {
			case "P1M":
				holder.durationNumberView.setText("1");
				holder.durationNameView.setText(activity.getResources().getString(R.string.subscribe_menu_text_month));
				break;
			case "P3M":
				holder.durationNumberView.setText("3");
				holder.durationNameView.setText(activity.getResources().getString(R.string.subscribe_menu_text_month));
				break;
			case "P6M":
				holder.durationNumberView.setText("6");
				holder.durationNameView.setText(activity.getResources().getString(R.string.subscribe_menu_text_month));
				break;
			case "P1Y":
				holder.durationNumberView.setText("1");
				holder.durationNameView.setText(activity.getResources().getString(R.string.subscribe_menu_text_year));
				break;
		}

		// Set subscription price text
		String price = skus.get(position).getPrice();
		// getPrice returns the store's formatted price string, currency included.
		holder.priceView.setText(price);

		// Mark the selected item
		if (selectedPosition != -1) {
			holder.radioButton.setChecked(position == selectedPosition);
			holder.cardView.setChecked(position == selectedPosition);
		}
	}
	
	@Override
	public int getItemCount() {
		return skus.size();
	}
}
