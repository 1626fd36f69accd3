/*
 * Binds the surah list from five parallel lists, which start as the full SurahData lists.
 * SurahFilter later swaps in filtered lists and sets query. When query is non-empty, each bound
 * name gets colored, bold and underlined spans over every case-insensitive match.
 */
package app.quran.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.renlanex.alquran_english.R;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ads.component.SurahData;

@SuppressWarnings("unchecked")
public class SurahAdapter extends RecyclerView.Adapter<SurahAdapter.SurahViewHolder> {

    public final Context context;
    public final SurahData surahData;
    /**
     * The five lists are parallel: one index names the same surah in each, so they must keep equal
     * lengths. The row count is taken from surahNames.
     */
    public ArrayList<Integer> surahNumbers;
    public ArrayList<String> surahNames;
    public ArrayList<String> translations;
    public ArrayList<String> arabicNames;
    public ArrayList<String> ayahCounts;
    /**
     * An empty query turns highlighting off. SurahFilter stores it in lowercase.
     */
    public String query = "";

    public SurahAdapter(Context context) {
        this.context = context;
        surahData = new SurahData();
        surahNumbers = (ArrayList<Integer>) surahData.surahNumbers;
        surahNames = (ArrayList<String>) surahData.surahNames;
        translations = (ArrayList<String>) surahData.translations;
        arabicNames = (ArrayList<String>) surahData.arabicNames;
        ayahCounts = (ArrayList<String>) surahData.ayahCounts;
    }

    public static class SurahViewHolder extends RecyclerView.ViewHolder {
        public final MaterialTextView numberView;
        public final MaterialTextView nameView;
        public final MaterialTextView translationView;
        public final MaterialTextView arabicView;

        public SurahViewHolder(View itemView) {
            super(itemView);
            numberView = itemView.findViewById(R.id.item_surah_number);
            nameView = itemView.findViewById(R.id.item_surah_name);
            translationView = itemView.findViewById(R.id.item_surah_translation);
            arabicView = itemView.findViewById(R.id.item_surah_arabic);
        }
    }

    @NonNull
    @Override
    public SurahAdapter.SurahViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_surah, parent, false);
        return new SurahAdapter.SurahViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SurahAdapter.SurahViewHolder holder, int position) {

        String numberText = surahNumbers.get(position) + ". ";
        String nameText = surahNames.get(position);
        // arabicView shows the translations entry. translationView shows the arabicNames entry
        // with the ayah count, for example "<arabic name> (7 <text_ayat>)".
        String arabicText = translations.get(position);
        String translateText = arabicNames.get(position) + " (" + ayahCounts.get(position) + " " + context.getResources().getString(R.string.text_ayat) + ")";

        // Set content
        holder.numberView.setText(numberText);
        holder.nameView.setText(nameText);
        holder.arabicView.setText(arabicText);
        holder.translationView.setText(translateText);

        // Highlighter
        if (query.length() > 0) {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(nameText);
            // Pattern.quote makes characters such as "." or "(" in the query match literally.
            // CASE_INSENSITIVE lets a lowercase query such as "al" match "Al" in the name.
            Pattern filter = Pattern.compile(Pattern.quote(this.query), Pattern.CASE_INSENSITIVE);
            Matcher matcher = filter.matcher(nameText);

            while (matcher.find()) {
                // Fresh span objects are made for each match, because setting one span object
                // again on a Spannable moves it instead of adding a second range.
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.secondaryColor));
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                stringBuilder.setSpan(colorSpan, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.setSpan(boldSpan, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.setSpan(new UnderlineSpan(), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // The highlighted text replaces the plain name set above.
            holder.nameView.setText(stringBuilder);
        }
    }

    @Override
    public int getItemCount() {
        return surahNames.size();
    }
}
