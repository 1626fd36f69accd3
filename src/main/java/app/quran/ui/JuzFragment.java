/*
 * Shows a list built by JuzAdapter and, when a row is tapped, opens ActivityQuran with that row's
 * juz range taken from SurahData. onViewCreated keeps the root view, creates the SurahData lists
 * and wires a touch listener that routes row taps through JuzItemListener to openAyat. onResume
 * rereads the saved marker each time the screen returns and shows a tappable line for it. The
 * toolbar menu opens the audio screen or the host's menu sheet.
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.renlanex.alquran_english.ActivityAudio;
import com.renlanex.alquran_english.ActivityMain;
import com.renlanex.alquran_english.ActivityQuran;
import com.renlanex.alquran_english.R;

import app.ads.component.SurahData;

public class JuzFragment extends Fragment {

    public static final int DEFAULT_MODE = 0;
    /**
     * Kept from onViewCreated so that onResume can find the marker view.
     */
    public View rootView;
    /**
     * Set in onAttach and cleared in onDetach; onResume and openAyat use it, so both need an
     * attached fragment.
     */
    public Context context;
    /**
     * Parallel per-juz lists indexed by row position, read in openAyat.
     */
    public SurahData juzData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_juz, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        MaterialTextView markerView = rootView.findViewById(R.id.main_juz_tv_marked_ayat);
        SharedPreferences sp = context.getSharedPreferences("sp_marker_juz", Context.MODE_PRIVATE);
        String surahName = sp.getString("marked_surah_name", "null");
        int surahNumber = sp.getInt("marked_surah_number", 0);
        int ayatNumber = sp.getInt("marked_ayat_number", 0);
        // The marker counts only when all three values were saved; the defaults 0, 0 and the
        // literal text "null" each mean not set.
        boolean isMarking = surahNumber != 0 && ayatNumber != 0 && !surahName.equals("null");

        if (isMarking) {
            // For example, surah name N with ayat 255 gives the label text followed by ", (N:
            // 255)".
            markerView.setText(getString(R.string.main_text_marked_ayat) + ", (" + surahName + ": " + ayatNumber + ")");
            // The click carries the saved surah and ayat numbers, not a juz.
            markerView.setOnClickListener(new ClickAction(this, surahNumber, ayatNumber));
            markerView.setVisibility(View.VISIBLE);
        } else {
            // Hiding it keeps a marker cleared since the last resume from lingering on screen.
            markerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_toolbar_fragment_juz, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_toolbar_fragment_juz_audio) {
            // CLEAR_TOP clears anything above an existing ActivityAudio instead of stacking
            // another one.
            Intent intent = new Intent(context, ActivityAudio.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (id == R.id.menu_toolbar_fragment_juz_more) {
            // The host must be ActivityMain, or this cast fails.
            FragmentActivity owner = getActivity();
            ((ActivityMain) owner).showMenuSheet();
        }
        // false is returned whether or not the item was handled.
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        juzData = new SurahData();
        rootView = view;
        JuzAdapter adapter = new JuzAdapter(context);

        RecyclerView list = view.findViewById(R.id.main_recycler_view_juz);
        LinearLayoutManager lm = new LinearLayoutManager(context);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(list.getContext(), lm.getOrientation());
        list.setLayoutManager(lm);
        list.addItemDecoration(dividerItemDecoration);
        list.setAdapter(adapter);

        // Row taps are handled by this touch listener rather than by the adapter.
        RecyclerTouchListener itemListener = new RecyclerTouchListener(context, list, new JuzItemListener(this));
        list.addOnItemTouchListener(itemListener);
    }

    /**
     * key "juz" selects juz mode. The bundle carries the juz number, the verse to open, and the
     * start and end surah and ayat of the juz, all read from juzData at the same index. The row
     * position must line up with that index.
     */
    public final void openAyat(int position, int ayatNumber) {
        Bundle args = new Bundle();
        args.putString("key", "juz");
        args.putInt("juz_number", juzData.juzNumbers.get(position));
        args.putInt("ayat_number", ayatNumber);
        args.putInt("juz_start_surah", juzData.juzStartSurahs.get(position));
        args.putInt("juz_end_surah", juzData.juzEndSurahs.get(position));
        args.putInt("juz_start_ayat", juzData.juzStartAyahs.get(position));
        args.putInt("juz_end_ayat", juzData.juzEndAyahs.get(position));

        Intent intent = new Intent(context, ActivityQuran.class);
        // CLEAR_TOP clears anything above an existing ActivityQuran in the task instead of
        // stacking a second reading screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(args);
        startActivity(intent);
    }

    @Override
    public void onDetach() {
        context = null;
        super.onDetach();
    }
}
