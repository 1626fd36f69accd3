/*
 * Filters the surah list by name. performFiltering runs on a worker thread and builds new lists of
 * matching surahs from the full SurahData. publishResults runs on the main thread, installs those
 * lists in the adapter and the fragment and then refreshes the list. The five lists travel in one
 * array at fixed indexes 0 to 4.
 */
package app.quran.ui;

import android.widget.Filter;
import android.widget.Toast;

import com.renlanex.alquran_english.R;

import java.util.ArrayList;

@SuppressWarnings("unchecked")
public class SurahFilter extends Filter {

    public final SurahAdapter surahAdapter;
    public final SurahFragment surahFragment;

    public SurahFilter(SurahAdapter surahAdapter, SurahFragment surahFragment) {
        super();
        this.surahAdapter = surahAdapter;
        this.surahFragment = surahFragment;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // constraint must be non-null, and it is lowercased so the contains test below ignores
        // case.
        String query = constraint.toString().toLowerCase();

        // This runs off the main thread, so it fills new lists only; publishResults hands them to
        // the adapter and the fragment on the main thread, where rows are bound. An empty query
        // hands over the full data.
        ArrayList<Integer> number = (ArrayList<Integer>) surahAdapter.surahData.surahNumbers;
        ArrayList<String> names = (ArrayList<String>) surahAdapter.surahData.surahNames;
        ArrayList<String> translate = (ArrayList<String>) surahAdapter.surahData.translations;
        ArrayList<String> arabic = (ArrayList<String>) surahAdapter.surahData.arabicNames;
        ArrayList<String> ayahCounts = (ArrayList<String>) surahAdapter.surahData.ayahCounts;

        if (!query.isEmpty()) {
            number = new ArrayList<>();
            names = new ArrayList<>();
            translate = new ArrayList<>();
            arabic = new ArrayList<>();
            ayahCounts = new ArrayList<>();

            // The loop covers all surahs of the full data, not the previous result.
            for (int i = 0, n = surahAdapter.surahData.surahNames.size(); i < n; i++) {
                int surahNumber = surahAdapter.surahData.surahNumbers.get(i);
                // The name comes from getSurahName(i) and not straight from the surahNames list.
                String surahName = surahAdapter.surahData.getSurahName(i);
                String translation = surahAdapter.surahData.translations.get(i);
                String arabicName = surahAdapter.surahData.arabicNames.get(i);
                String ayahCount = surahAdapter.surahData.ayahCounts.get(i);

                // This is a substring test: "ba" keeps any name containing "ba", "Ba" or "BA".
                if (surahName.toLowerCase().contains(query)) {
                    number.add(surahNumber);
                    names.add(surahName);
                    translate.add(translation);
                    arabic.add(arabicName);
                    ayahCounts.add(ayahCount);
                }
            }
        }

        FilterResults filterResults = new FilterResults();
        // The index order, numbers, names, translations, arabic names and ayah counts, must match
        // the reads in publishResults.
        filterResults.values = new ArrayList[] {number, names, translate, arabic, ayahCounts};

        // When nothing matches, a not-found toast is shown and the empty lists are still
        // published, so the list goes blank.
        if (names.size() == 0) {
            Toast.makeText(surahAdapter.context, surahAdapter.context.getString(R.string.text_not_found), Toast.LENGTH_SHORT).show();
        }

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        ArrayList[] lists = (ArrayList[]) results.values;
        // The query is stored in lowercase, the same form the filtering used.
        surahAdapter.query = constraint.toString().toLowerCase();
        surahAdapter.surahNumbers = lists[0];
        surahAdapter.surahNames = lists[1];
        surahAdapter.translations = lists[2];
        surahAdapter.arabicNames = lists[3];
        surahAdapter.ayahCounts = lists[4];

        // While searching, the fragment shares the filtered number and name lists. On an empty
        // query its current lists are emptied in place rather than replaced.
        if (!surahAdapter.query.isEmpty()) {
            surahFragment.surahNumbers = lists[0];
            surahFragment.surahNames = lists[1];
        } else {
            surahFragment.surahNumbers.clear();
            surahFragment.surahNames.clear();
        }
        // The refresh comes after all five lists are swapped, so every row is bound from lists of
        // one result.
        surahAdapter.notifyDataSetChanged();
    }
}
