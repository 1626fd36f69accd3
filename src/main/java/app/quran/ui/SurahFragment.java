/*
 * Fragment that lists the surahs in a RecyclerView, with a toolbar search, an audio shortcut, a
 * more-menu sheet and a bookmark line. onAttach stores the context that onViewCreated uses to
 * build the adapter and touch listener. onCreate restores any saved query, and onCreateOptionsMenu
 * replays it once the menu exists. The text listener keeps searchQuery current and it is written
 * to saved state, so the filter survives recreation. onResume rereads the bookmark each time, so a
 * newly saved bookmark appears on return.
 */
package app.quran.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.component.SurahData;

import com.google.android.material.textview.MaterialTextView;
import com.renlanex.alquran_english.ActivityAudio;
import com.renlanex.alquran_english.ActivityMain;
import com.renlanex.alquran_english.ActivityQuran;
import com.renlanex.alquran_english.R;

import java.util.ArrayList;

public class SurahFragment extends Fragment {
    /**
     * This is the fallback for missing bookmark numbers; a zero surah or ayat means there is no
     * bookmark.
     */
    public static final int DEFAULT_VALUE = 0;
    public View rootView;
    public Context context;
    public SurahAdapter adapter;
    public SearchView searchView;
    public String searchQuery;
    public SurahData helper;
    public ArrayList<String> surahNames;
    public ArrayList<Integer> surahNumbers;
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_toolbar_fragment_surah, menu);
        MenuItem item = menu.findItem(R.id.menu_toolbar_fragment_surah_search);
        searchView = (SearchView) item.getActionView();
        // Only a restored, non-empty query is replayed. search fills the field before it attaches
        // its listener, so the filter is run here explicitly, and clearFocus keeps the restored
        // field from taking input focus.
        if (searchQuery != null && !searchQuery.isEmpty()) {
            search(searchQuery, item);
            new SurahFilter(adapter, this).filter(searchQuery);
            searchView.clearFocus();
        }
    }
    @Override
    public void onDetach() {
        // The context is cleared on detach, so code that reads it must run while the fragment is
        // attached.
        context = null;
        super.onDetach();
    }
    @Override
    public void onResume() {
        super.onResume();
        MaterialTextView tv = rootView.findViewById(R.id.main_surah_tv_marked_ayat);
        SharedPreferences sp = context.getSharedPreferences("sp_marker", Context.MODE_PRIVATE);
        // The string "null" marks a missing name. The bookmark line shows only when a name, surah
        // and ayat are all stored; for example, ayat 255 ends the text in ": 255)".
        String name = sp.getString("marked_surah_name", "null");
        int surah = sp.getInt("marked_surah_number", DEFAULT_VALUE);
        int ayat = sp.getInt("marked_ayat_number", DEFAULT_VALUE);
        boolean isVisible = (surah != DEFAULT_VALUE && ayat != DEFAULT_VALUE && !name.equals("null"));
        if (isVisible) {
            String text = getString(R.string.main_text_marked_ayat) + ", (" + name + ": " + ayat + ")";
            tv.setText(text);
            // The lambda captures the values read at this resume, so a tap opens the bookmark as
            // it stood then.
            tv.setOnClickListener(v -> openSurah(name, surah, ayat));
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }
    }
    @Override
    public void onViewCreated(View view, Bundle saved) {
        rootView = view;
        helper = new SurahData();
        surahNumbers = new ArrayList<>();
        surahNames = new ArrayList<>();
        adapter = new SurahAdapter(context);
        RecyclerView recyclerView = rootView.findViewById(R.id.main_recycler_view_surah);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // RecyclerTouchListener detects taps on rows and passes them to SurahClickListener, which
        // receives this fragment.
        RecyclerTouchListener touchListener =
                new RecyclerTouchListener(
                        context,
                        recyclerView,
                        new SurahClickListener(this));
        recyclerView.addOnItemTouchListener(touchListener);
    }
    @Override
    public void onAttach(Context argContext) {
        super.onAttach(argContext);
        context = argContext;
    }
    @Override
    public void onCreate(Bundle saved) {
        super.onCreate(saved);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for the
        // fragment.
        setHasOptionsMenu(true);
        if (saved != null) {
            // Restores the query written by onSaveInstanceState.
            searchQuery = saved.getString("search_query");
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saved) {
        return inflater.inflate(R.layout.fragment_surah, container, false);
    }
    @Override
    public void onSaveInstanceState(Bundle out) {
        // Null or empty queries are not saved, so after recreation searchQuery stays null and no
        // search is replayed.
        if (searchQuery != null && !searchQuery.isEmpty()) {
            out.putString("search_query", searchQuery);
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_toolbar_fragment_surah_search) {
            // Opens the search view with the kept query, which is null on a fresh start.
            search(searchQuery, item);
        } else if (id == R.id.menu_toolbar_fragment_surah_audio) {
            // Clearing the top reuses an existing activity instance instead of stacking a new one.
            Intent intent = new Intent(context, ActivityAudio.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (id == R.id.menu_toolbar_fragment_surah_more) {
            ActivityMain activity = (ActivityMain) requireActivity();
            activity.showMenuSheet();
        }
        // Returning false lets normal menu processing continue after these actions.
        return false;
    }
    /**
     * Opens ActivityQuran at the given surah and ayat, with "surah" under the key extra. CLEAR_TOP
     * removes activities above an existing ActivityQuran in the task.
     */
    public final void openSurah(String name, int surah, int ayat) {
        Bundle bundle = new Bundle();
        bundle.putString("key", "surah");
        bundle.putString("surah_name", name);
        bundle.putInt("surah_number", surah);
        bundle.putInt("ayat_number", ayat);
        Intent intent = new Intent(context, ActivityQuran.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(bundle);
        startActivity(intent);
    }
    public final void search(String query, MenuItem item) {
        item.expandActionView();
        searchView = (SearchView) item.getActionView();
        searchView.setIconified(false);
        searchView.setQueryHint(getString(R.string.text_search_surah));
        // On the first call the listener below is not yet attached, so submitting here only places
        // the query in the field; onCreateOptionsMenu filters on its own.
        searchView.setQuery(query, true);
        SearchView.OnQueryTextListener listener =
                new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String s) {
                        // Submit is consumed and does nothing more, because filtering already
                        // follows each change of text.
                        return true;
                    }
                    @Override
                    public boolean onQueryTextChange(String s) {
                        // Each change builds a new SurahFilter and filters the adapter at once.
                        new SurahFilter(adapter, SurahFragment.this).filter(s);
                        // Kept so the query survives recreation via onSaveInstanceState.
                        searchQuery = s;
                        return false;
                    }
                };
        searchView.setOnQueryTextListener(listener);
    }
}
