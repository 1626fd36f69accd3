/*
 * Lists juz rows. Each row is titled with the text_juz string and the juz number, and described by
 * the surah and ayat where that juz starts and ends. All data comes from parallel lists read once
 * from a new SurahData in the constructor. Row i uses index i of every list.
 */
package app.quran.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.renlanex.alquran_english.R;

import java.util.ArrayList;

import app.ads.component.SurahData;

public class JuzAdapter extends RecyclerView.Adapter<JuzAdapter.JuzViewHolder> {
    public final ArrayList<String> surahNames;
    public final Context context;
    public final ArrayList<Integer> juzNumbers, startSurahs, startAyahs, endSurahs, endAyahs;

    public static class JuzViewHolder extends RecyclerView.ViewHolder {
        public final MaterialTextView name, description;

        public JuzViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_juz_name);
            description = itemView.findViewById(R.id.item_juz_desc);
        }
    }

    public JuzAdapter(Context context) {
        this.context = context;
        SurahData helper = new SurahData();
        // The casts require SurahData to hold these as ArrayList instances; any other List type
        // throws ClassCastException.
        this.surahNames = (ArrayList<String>) helper.surahNames;
        this.juzNumbers = (ArrayList<Integer>) helper.juzNumbers;
        this.startSurahs = (ArrayList<Integer>) helper.juzStartSurahs;
        this.startAyahs = (ArrayList<Integer>) helper.juzStartAyahs;
        this.endSurahs = (ArrayList<Integer>) helper.juzEndSurahs;
        this.endAyahs = (ArrayList<Integer>) helper.juzEndAyahs;
    }

    @Override
    public JuzViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_juz, parent, false);
        return new JuzViewHolder(v);
    }

    @Override
    public void onBindViewHolder(JuzViewHolder holder, int position) {
        String name = context.getResources().getString(R.string.text_juz) + " " + String.valueOf(juzNumbers.get(position));
        // Surah numbers in the juz lists are 1-based while surahNames is 0-based, hence the -1 on
        // both ends. A juz from surah 2 ayat 10 to surah 3 ayat 4 reads as the name at index 1,
        // text_ayat, 10, a dash, the name at index 2, text_ayat, 4.
        String desc = surahNames.get(startSurahs.get(position) - 1) + " " + context.getResources().getString(R.string.text_ayat) + " " + String.valueOf(startAyahs.get(position)) + " - " + surahNames.get(endSurahs.get(position) - 1) + " " + context.getResources().getString(R.string.text_ayat) + " " + String.valueOf(endAyahs.get(position));

        holder.name.setText(name);
        holder.description.setText(desc);
    }

    @Override
    public int getItemCount() {
        // juzNumbers sets the count, so each of the other juz lists needs at least as many
        // entries.
        return juzNumbers.size();
    }
}
