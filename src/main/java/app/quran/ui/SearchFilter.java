package app.quran.ui;

import android.app.Activity;
import android.widget.Filter;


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
        // This runs off the main thread, so it fills new lists only; publishResults hands them to
        // the adapter and the activity on the main thread, where rows are bound. An empty query
        // hands over the full data.
        ArrayList<Integer> surahIndexes = (ArrayList) adapter.data.surahNumbers;
        ArrayList<String> surahNames = (ArrayList) adapter.data.surahNames;
        if (!query.isEmpty()) {
            surahIndexes = new ArrayList<>();
            surahNames = new ArrayList<>();
            // The loop covers every surah of the full data, not the previous filter result.
            for (int i = 0; i < adapter.data.surahNames.size(); i++) {
                int surahNumber = adapter.data.surahNumbers.get(i);
                String name = adapter.data.getSurahName(i);
                if (name.toLowerCase().contains(query)) {
                    surahIndexes.add(surahNumber);
                    surahNames.add(name);
                }
            }
        }
        FilterResults results = new FilterResults();
        results.values = new ArrayList[] {surahIndexes, surahNames};
        // A match count of zero shows a "not found" snackbar on the activity's coordinator layout.
        if (surahNames.size() == 0) {
            Activity host = adapter.activity;
            ActivityTrack track = (ActivityTrack) host;
            String text = host.getString(R.string.text_not_found);
            Snackbar.make(track.findViewById(R.id.coordinator_layout), text, Snackbar.LENGTH_LONG).show();
        }
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        ArrayList[] lists = (ArrayList[]) results.values;
        // The adapter keeps the lowercased query so binding can highlight matches; an empty query
        // turns highlighting off.
        adapter.query = constraint.toString().toLowerCase();
        adapter.surahNumbers = lists[0];
        adapter.surahNames = lists[1];
        ActivityTrack track = (ActivityTrack) adapter.activity;
        if (!adapter.query.isEmpty()) {
            // The activity's lists are only filled while a query is active; bound rows then map
            // positions through them.
            track.surahIndexes = lists[0];
            track.surahNames = lists[1];
        } else {
            // Cleared lists tell the adapter and click handlers that positions are unfiltered
            // again.
            track.surahIndexes.clear();
            track.surahNames.clear();
        }
        adapter.notifyDataSetChanged();
    }
}
