package app.quran.ui;

import android.app.Activity;
import android.widget.Filter;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.renlanex.alquran_english.ActivityTrack;
import com.renlanex.alquran_english.R;

import java.util.ArrayList;

/**
 * Filters the surah list by a case-insensitive substring match on the name and mirrors the result
 * into the hosting ActivityTrack.
 */
public class SearchFilter extends Filter {

    public final TrackAdapter adapter;

    public SearchFilter(TrackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String query = constraint.toString().toLowerCase();
        // The adapter keeps the lowercased query so binding can highlight matches; an empty query
        // turns highlighting off.
        adapter.query = query;
        if (!query.isEmpty()) {
            // The lists are reset to the full data first so getItemCount below counts every surah,
            // not the previous filter result.
            adapter.surahNumbers  = (ArrayList) adapter.data.surahNumbers;
            adapter.surahNames = (ArrayList) adapter.data.surahNames;
            ArrayList<Integer> surahIndexes = new ArrayList<>();
            ArrayList<String> surahNames = new ArrayList<>();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                int ix = (Integer) ((ArrayList) adapter.data.surahNumbers).get(i);
                String name = adapter.data.getSurahName(i);
                if (name.toLowerCase().contains(query)) {
                    surahIndexes.add(ix);
                    surahNames.add(name);
                }
            }
            adapter.surahNumbers=surahIndexes;
            adapter.surahNames=surahNames;
            ActivityTrack track = (ActivityTrack) adapter.activity;
            // The activity's lists are only filled while a query is active; bound rows then map
            // positions through them.
            track.surahIndexes = surahIndexes;
            track.surahNames = surahNames;
        } else {
            adapter.surahNumbers = (ArrayList) adapter.data.surahNumbers;
            adapter.surahNames = (ArrayList) adapter.data.surahNames;
            ActivityTrack track = (ActivityTrack) adapter.activity;
            // Cleared lists tell the adapter and click handlers that positions are unfiltered
            // again.
            track.surahIndexes.clear();
            track.surahNames.clear();
        }
        FilterResults results = new FilterResults();
        results.values = adapter.surahNames;
        // A match count of zero shows a "not found" snackbar on the activity's coordinator layout.
        if (adapter.surahNames.size() == 0) {
            Activity host = adapter.activity;
            ActivityTrack track = (ActivityTrack) host;
            String text = host.getString(R.string.text_not_found);
            Snackbar.make((CoordinatorLayout) track.findViewById(R.id.coordinator_layout), text, 0).show();
        }
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        adapter.notifyDataSetChanged();
    }
}
