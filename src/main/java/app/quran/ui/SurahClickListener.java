/*
 * Opens a surah from one of two lists. Built with a BookmarkAdapter and a row, onClick starts
 * ActivityQuran at the bookmarked surah and ayat. Built with a SurahFragment, onItemClick asks the
 * fragment to open the tapped surah with 0 as its last argument. Each constructor leaves the other
 * source null, so only its matching callback can run without a NullPointerException.
 */
package app.quran.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renlanex.alquran_english.ActivityQuran;

/**
 * Open selected surah to read
 */
public final class SurahClickListener implements View.OnClickListener, RecyclerTouchListener.OnRecyclerClickListener {

    public final BookmarkAdapter adapter;
    public final int position;
    public final SurahFragment fragment;

    public SurahClickListener(BookmarkAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.fragment = null;
    }

    /**
     * Row taps of the surah list; the row is looked up in the fragment's filtered lists while a
     * search is active, otherwise the position is the zero-based surah index.
     */
    public SurahClickListener(SurahFragment fragment) {
        this.adapter = null;
        this.position = -1;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        int surahNumber;
        String surahName;
        // Filtered lists already hold 1-based surah numbers. Without them, position 4 becomes
        // surah 5 with the name at index 4.
        if (fragment.surahNumbers.size() > 0) {
            surahNumber = fragment.surahNumbers.get(position);
            surahName = fragment.surahNames.get(position);
        } else {
            surahNumber = position + 1;
            surahName = fragment.helper.getSurahName(position);
        }
        fragment.openSurah(surahName, surahNumber, 0);
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }

    @Override
    public final void onClick(View v) {
        // Bookmark surah numbers are 1-based, so the name is looked up at number - 1.
        String surahName = adapter.helper.getSurahName(adapter.surahNumbers.get(position) - 1);
        int surahNumber = adapter.surahNumbers.get(position);
        int ayatNumber = adapter.ayahNumbers.get(position);

        Bundle bundle = new Bundle();
        // The extras carry the 1-based surah number and the saved ayat number.
        bundle.putString("key", "surah");
        bundle.putString("surah_name", surahName);
        bundle.putInt("surah_number", surahNumber);
        bundle.putInt("ayat_number", ayatNumber);

        Intent goto_activity_quran = new Intent(adapter.context, ActivityQuran.class);
        // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing ActivityQuran in the
        // task, so the back stack does not keep them.
        goto_activity_quran.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        goto_activity_quran.putExtras(bundle);
        adapter.context.startActivity(goto_activity_quran);
    }
}
