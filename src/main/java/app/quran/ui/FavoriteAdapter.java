/*
 * Shows the favorite surahs as RecyclerView rows, one per entry of surahNumbers, which holds
 * 0-based surah indexes. Each row gets a list number, the surah name, a "(Q.S. n)" label with the
 * 1-based number, and a download-done icon when the sp_download_audio preferences flag that surah.
 * A tap on the row gives ClickAction the surah's first ayat and the row position. A tap on the
 * options view gives ClickActionListener2 the favorite's key and position.
 */
package app.quran.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.renlanex.alquran_english.AdManager;
import com.renlanex.alquran_english.R;

import java.util.ArrayList;

import app.ads.component.SurahData;

public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.FavoriteViewHolder> {
    /**
     * ClickAction and DeleteBookmarkListener cast this to ActivityAudioFavorite, so those clicks
     * need an activity of that type.
     */
    public final Activity activity;
    public final AdManager adManager;
    public final SurahData helper;

    public static class FavoriteViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout frame;
        public final MaterialTextView number, name, surahNumber, options;

        public FavoriteViewHolder(View itemView) {
            super(itemView);
            frame = itemView.findViewById(R.id.item_favorite_frame);
            number = itemView.findViewById(R.id.item_favorite_number);
            name = itemView.findViewById(R.id.item_favorite_name);
            surahNumber = itemView.findViewById(R.id.item_favorite_surah_number);
            options = itemView.findViewById(R.id.item_favorite_options);
        }
    }

    public final ArrayList<Integer> surahNumbers;

    public FavoriteAdapter(Activity activity, ArrayList<Integer> surahNumbers, AdManager adManager) {
        this.activity = activity;
        this.surahNumbers = surahNumbers;
        this.helper = new SurahData();
        this.adManager = adManager;
    }

    @Override
    public FavoriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorite, parent, false);
        return new FavoriteViewHolder(v);
    }

    @Override
    public void onBindViewHolder(FavoriteViewHolder holder, int position) {
        String number = (position + 1) + ". ";
        // No -1 here: these numbers are already 0-based indexes.
        String name = helper.getSurahName(surahNumbers.get(position));
        // The key is the index as text, for example "4" for index 4, matching the keys written by
        // FavoriteChoiceListener.
        String surahNumber, favoriteKey = String.valueOf(surahNumbers.get(position));

        // Index 4 gives surah 5 and the label "(Q.S. 5)".
        int surah = surahNumbers.get(position) + 1;
        surahNumber = "(Q.S. " + surah + ")";

        holder.number.setText(number);
        holder.name.setText(name);
        holder.surahNumber.setText(surahNumber);
        // The download flag is looked up under surah - 1, which is the same 0-based index. A
        // missing key counts as not downloaded.
        if (activity.getSharedPreferences("sp_download_audio", Context.MODE_PRIVATE).getBoolean(String.valueOf(surah - 1), false)) {
            holder.name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_download_done_24, 0);
        } else {
            // Clearing the drawable matters because a recycled holder may still show the icon from
            // an earlier row.
            holder.name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        // ClickAction gets the surah's first ayat, which names the mp3 file, and the row position,
        // which is passed to playFavorite.
        holder.frame.setOnClickListener(new ClickAction(this, helper.starts.get(surah - 1), position));
        holder.options.setOnClickListener(new ClickActionListener2(this, holder, favoriteKey, position));
    }

    @Override
    public int getItemCount() {
        return surahNumbers.size();
    }
}
