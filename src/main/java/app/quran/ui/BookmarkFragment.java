package app.quran.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.renlanex.alquran_english.ActivityAudio;
import com.renlanex.alquran_english.ActivityMain;
import com.renlanex.alquran_english.AdManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows bookmarked ayat read from bookmark.txt in internal storage; the list is reloaded every
 * time the fragment resumes.
 */
public class BookmarkFragment extends Fragment {

    public android.content.Context context;
    public BookmarkAdapter adapter;
    public ArrayList<Integer> surahNumbers;
    public ArrayList<Integer> ayatNumbers;
    public MaterialTextView emptyView;

    public AdManager mainState;

    @Override
    public void onDetach() {
        // The context is cleared on detach so the fragment no longer holds the activity
        // afterwards.
        context = null;
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on resume picks up bookmarks added or removed on other screens.
        loadBookmarks();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

        FragmentActivity host = requireActivity();
        // The host must be ActivityMain; its ad manager is passed to the adapter.
        mainState = ((ActivityMain) host).adManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.renlanex.alquran_english.R.layout.fragment_bookmark, container, false);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        // The adapter keeps these same list instances, so loadBookmarks must clear and refill them
        // rather than replace them.
        surahNumbers = new ArrayList<>();
        ayatNumbers = new ArrayList<>();

        emptyView = rootView.findViewById(com.renlanex.alquran_english.R.id.main_bookmark_no_item);

        adapter = new BookmarkAdapter(context, this, surahNumbers, ayatNumbers, mainState);
        RecyclerView rv = rootView.findViewById(com.renlanex.alquran_english.R.id.main_recycler_view_bookmark);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        rv.addItemDecoration(new DividerItemDecoration(rv.getContext(), llm.getOrientation()));
        rv.setLayoutManager(llm);
        rv.setAdapter(adapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(com.renlanex.alquran_english.R.menu.menu_toolbar_fragment_bookmark, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == com.renlanex.alquran_english.R.id.menu_toolbar_fragment_bookmark_audio) {
            android.content.Intent intent = new android.content.Intent(context, ActivityAudio.class)
                .setFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (id == com.renlanex.alquran_english.R.id.menu_toolbar_fragment_bookmark_more) {
            FragmentActivity host = requireActivity();
            ActivityMain uh = (ActivityMain) host;
            uh.showMenuSheet();
        }
        // Returning false leaves the item unconsumed, so other handlers may still see it.
        return false;
    }

    public void loadBookmarks() {
        java.io.File file;
        java.util.Scanner input;
        String data = "";
        surahNumbers.clear();
        ayatNumbers.clear();
        try {
            file = new java.io.File(context.getFilesDir(), "bookmark.txt");
            // Creating the file when absent makes the first launch read an empty file rather than
            // fail.
            file.createNewFile();
            input = new java.util.Scanner(file);
            while (input.hasNextLine()) {
                // Only the last line is kept; the whole bookmark set is expected as one JSON line.
                data = input.nextLine();
            }
            input.close();
        } catch (java.io.IOException ioe) {
            ioe.printStackTrace();
        }
        try {
            // An empty or malformed file raises JSONException, which leaves the lists empty and
            // shows the empty view.
            JSONObject obj = new JSONObject(data);
            JSONArray arr = obj.getJSONArray("bookmark");
            if (arr.length() > 0) {
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject item = arr.getJSONObject(i);
                    surahNumbers.add(item.getInt("surah_number"));
                    ayatNumbers.add(item.getInt("ayat_number"));
                }
                emptyView.setVisibility(android.view.View.GONE);
            } else {
                emptyView.setVisibility(android.view.View.VISIBLE);
            }
        } catch (org.json.JSONException jsone) {
            jsone.printStackTrace();
            emptyView.setVisibility(android.view.View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }
}
