/*
 * Shows the user's saved bookmarks as a divided vertical list, reloading them from a JSON file in
 * app storage each time the fragment resumes. onAttach stores the context and takes the AdManager
 * from the host. onViewCreated creates the two parallel number lists and hands those same list
 * objects to BookmarkAdapter. loadBookmarks then refills them in place and notifies the adapter.
 * The toolbar menu opens the audio screen or asks the host activity for its menu sheet.
 */
package app.quran.ui;

import android.content.Context;
import android.content.Intent;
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
import com.renlanex.alquran_english.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookmarkFragment extends Fragment {

    /**
     * Set in onAttach and cleared in onDetach, so code using it must run while the fragment is
     * attached.
     */
    public Context context;
    public BookmarkAdapter adapter;
    /**
     * surahNumbers and ayatNumbers are parallel: index i in both lists describes the same
     * bookmark.
     */
    public ArrayList<Integer> surahNumbers;
    public ArrayList<Integer> ayatNumbers;
    public MaterialTextView emptyView;

    public AdManager adManager;

    @Override
    public void onDetach() {
        context = null;
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here picks up bookmarks saved while this screen was hidden; it relies on
        // onViewCreated having already created the lists, the empty view and the adapter, which
        // happens before resume.
        loadBookmarks();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

        FragmentActivity host = requireActivity();
        // The host must be ActivityMain; any other activity fails this cast with a
        // ClassCastException.
        adManager = ((ActivityMain) host).adManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bookmark, container, false);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        surahNumbers = new ArrayList<>();
        ayatNumbers = new ArrayList<>();

        emptyView = rootView.findViewById(R.id.main_bookmark_no_item);

        // The adapter receives these list objects, not copies, so clearing and refilling them in
        // loadBookmarks is what changes the rows it shows.
        adapter = new BookmarkAdapter(context, this, surahNumbers, ayatNumbers, adManager);
        RecyclerView rv = rootView.findViewById(R.id.main_recycler_view_bookmark);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        rv.addItemDecoration(new DividerItemDecoration(rv.getContext(), llm.getOrientation()));
        rv.setLayoutManager(llm);
        rv.setAdapter(adapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_toolbar_fragment_bookmark, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_toolbar_fragment_bookmark_audio) {
            // CLEAR_TOP clears anything above an existing ActivityAudio in the task instead of
            // stacking another one.
            Intent intent = new Intent(context, ActivityAudio.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (id == R.id.menu_toolbar_fragment_bookmark_more) {
            FragmentActivity host = requireActivity();
            ActivityMain activityMain = (ActivityMain) host;
            activityMain.showMenuSheet();
        }
        // false is returned for every item, including the two handled here.
        return false;
    }

    /**
     * Expects a JSON object such as {"bookmark":[{"surah_number":2,"ayat_number":255}]}, which
     * yields surahNumbers [2] and ayatNumbers [255] and hides the empty view.
     */
    public void loadBookmarks() {
        File file;
        Scanner input;
        String data = "";
        surahNumbers.clear();
        ayatNumbers.clear();
        try {
            file = new File(context.getFilesDir(), "bookmark.txt");
            // Creates an empty file on first use, so the Scanner below does not fail on a missing
            // file.
            file.createNewFile();
            input = new Scanner(file);
            // Each line overwrites data, so only the last line of the file is parsed.
            while (input.hasNextLine()) {
                data = input.nextLine();
            }
            input.close();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        try {
            // A file with no lines leaves data empty, which JSONObject rejects with a
            // JSONException, so the catch below shows the empty view.
            JSONObject obj = new JSONObject(data);
            JSONArray arr = obj.getJSONArray("bookmark");
            if (arr.length() > 0) {
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject item = arr.getJSONObject(i);
                    surahNumbers.add(item.getInt("surah_number"));
                    ayatNumbers.add(item.getInt("ayat_number"));
                }
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        } catch (JSONException jsone) {
            jsone.printStackTrace();
            emptyView.setVisibility(View.VISIBLE);
        }
        // Runs on both paths, so the list always redraws from the cleared or refilled data.
        adapter.notifyDataSetChanged();
    }
}
