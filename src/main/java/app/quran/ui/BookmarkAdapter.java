/*
 * Binds saved bookmarks to RecyclerView rows, one row per index of two parallel lists of surah and
 * ayah numbers. Each row shows a 1-based list number and the surah name with its ayah. A tap on
 * the row goes to SurahClickListener and a tap on the option view goes to ClickActionListener;
 * both are given this adapter and the row position. The lists are held by reference, not copied,
 * so changes the caller makes to them show up here.
 */
package app.quran.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.renlanex.alquran_english.AdManager;
import com.renlanex.alquran_english.R;

import java.util.ArrayList;

import app.ads.component.SurahData;

public class BookmarkAdapter extends RecyclerView.Adapter<BookmarkAdapter.BookmarkViewHolder> {
    public final Context context;
    public final BookmarkFragment callback;

    public final SurahData helper;
    /**
     * Index i of both lists describes the same bookmark. Surah numbers are 1-based.
     */
    public final ArrayList<Integer> surahNumbers, ayahNumbers;
    public final AdManager adManager;

    public static class BookmarkViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout frame;
        public final MaterialTextView number, name, option;

        public BookmarkViewHolder(View itemView) {
            super(itemView);
            frame = itemView.findViewById(R.id.item_frame);
            number = itemView.findViewById(R.id.item_number);
            name = itemView.findViewById(R.id.item_name);
            option = itemView.findViewById(R.id.item_option);
        }
    }

    public BookmarkAdapter(Context context, BookmarkFragment callback, ArrayList<Integer> surahNumbers, ArrayList<Integer> ayahNumbers, AdManager adManager) {
        this.context = context;
        this.callback = callback;
        this.helper = new SurahData();
        this.surahNumbers = surahNumbers;
        this.ayahNumbers = ayahNumbers;
        this.adManager = adManager;
    }

    @Override
    public BookmarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookmark, parent, false);
        return new BookmarkViewHolder(v);
    }

    @Override
    public void onBindViewHolder(BookmarkViewHolder holder, int position) {
        // Position 0 gives "1. ".
        String number = (position + 1) + ". ";
        // Surah numbers are 1-based while getSurahName takes a 0-based index, hence the -1. A
        // bookmark of surah 2, ayah 5 reads as the name at index 1, then the text_ayat string,
        // then 5.
        String name = helper.getSurahName(surahNumbers.get(position) - 1) + " " + context.getResources().getString(R.string.text_ayat) + " " + String.valueOf(ayahNumbers.get(position));

        holder.number.setText(number);
        holder.name.setText(name);

        // Listeners are rebuilt on every bind so that they capture this position and not one left
        // over from an earlier use of the recycled holder.
        holder.frame.setOnClickListener(new SurahClickListener(this, position));
        holder.option.setOnClickListener(new ClickActionListener(this, holder, position));
    }

    @Override
    public int getItemCount() {
        // The count comes from surahNumbers alone, so an ayahNumbers list shorter than it makes
        // onBindViewHolder throw IndexOutOfBoundsException.
        return surahNumbers.size();
    }
}
