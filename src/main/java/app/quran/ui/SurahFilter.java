package app.quran.ui;

import android.widget.Filter;
import android.widget.Toast;

import com.renlanex.alquran_english.R;

import java.util.ArrayList;

/**
 * Filters surahs by case-insensitive substring of the name and swaps the adapter's lists in place.
 */
@SuppressWarnings("unchecked")
public class SurahFilter extends Filter {

    public final SurahAdapter surahAdapter;
    public final SurahFragment ayahList;

    public SurahFilter(SurahAdapter surahAdapter, SurahFragment ayahList) {
        super();
        this.surahAdapter = surahAdapter;
        this.ayahList = ayahList;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String query = constraint.toString().toLowerCase();
        surahAdapter.query = query;

        // Adapter lists are reset to the full data before looping, so the count below covers all
        // surahs, not the previous result.
        if (!query.isEmpty()) {
            
            surahAdapter.surahNumbers = (ArrayList<Integer>) surahAdapter.surahData.surahNumbers;
            surahAdapter.surahNames = (ArrayList<String>) surahAdapter.surahData.surahNames;
            surahAdapter.translations = (ArrayList<String>) surahAdapter.surahData.translations;
            surahAdapter.arabicNames = (ArrayList<String>) surahAdapter.surahData.arabicNames;
            surahAdapter.ayahCounts = (ArrayList<String>) surahAdapter.surahData.ayahCounts;

            ArrayList<Integer> number = new ArrayList<>();
            ArrayList<String> names = new ArrayList<>();
            ArrayList<String> translate = new ArrayList<>();
            ArrayList<String> arabic = new ArrayList<>();
            ArrayList<String> ayahCounts = new ArrayList<>();
            
            // getItemCount reads surahNames, which was just reset, so indexes stay within the full
            // data.
            for (int i = 0, n = surahAdapter.getItemCount(); i < n; i++) {
                int surahNumber = (Integer) surahAdapter.surahData.surahNumbers.get(i);
                String surahName = surahAdapter.surahData.getSurahName(i);
                String translation = (String) surahAdapter.surahData.translations.get(i);
                String arabicName = (String) surahAdapter.surahData.arabicNames.get(i);
                String ayahCount = (String) surahAdapter.surahData.ayahCounts.get(i);

                if (surahName.toLowerCase().contains(query)) {
                    number.add(surahNumber);
                    names.add(surahName);
                    translate.add(translation);
                    arabic.add(arabicName);
                    ayahCounts.add(ayahCount);
                }
            }

            surahAdapter.surahNumbers = number;
            surahAdapter.surahNames = names;
            surahAdapter.translations = translate;
            surahAdapter.arabicNames = arabic;
            surahAdapter.ayahCounts = ayahCounts;

            // The fragment receives the filtered numbers and names so clicks map to the shown
            // rows.
            ayahList.surahNumbers = number;
            ayahList.surahNames = names;
            
        } else {
            surahAdapter.surahNumbers = (ArrayList<Integer>) surahAdapter.surahData.surahNumbers;
            surahAdapter.surahNames = (ArrayList<String>) surahAdapter.surahData.surahNames;
            surahAdapter.translations = (ArrayList<String>) surahAdapter.surahData.translations;
            surahAdapter.arabicNames = (ArrayList<String>) surahAdapter.surahData.arabicNames;
            surahAdapter.ayahCounts = (ArrayList<String>) surahAdapter.surahData.ayahCounts;

            // An empty query clears the fragment's lists, leaving it holding no filtered rows.
            ayahList.surahNumbers.clear();
            ayahList.surahNames.clear();
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = surahAdapter.surahNames;

        // A query matching nothing shows a toast; this runs in performFiltering, which Filter
        // calls off the main thread.
        if (surahAdapter.surahNames.size() == 0) {
            Toast.makeText(surahAdapter.context, surahAdapter.context.getString(R.string.text_not_found), Toast.LENGTH_SHORT).show();
        }

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        surahAdapter.notifyDataSetChanged();
    }
}
