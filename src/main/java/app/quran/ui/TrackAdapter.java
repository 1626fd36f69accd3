/*
 * Shows surah rows for the audio track screen as "number. name", highlighting the current search
 * text and showing a done icon on surahs whose audio is downloaded. The adapter starts with the
 * full lists from SurahData. SearchFilter later swaps in filtered surahNumbers and surahNames,
 * sets query, and writes the filtered numbers into ActivityTrack.surahIndexes, which
 * onBindViewHolder reads to find each row's real surah. Taps on a row's name or options button go
 * to ClickActionListener and ClickActionListener2.
 */
package app.quran.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.renlanex.alquran_english.ActivityTrack;
import com.renlanex.alquran_english.R;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.core.content.ContextCompat;
import app.ads.component.SurahData;

public class TrackAdapter extends RecyclerView.Adapter {

    public final Activity activity;
    public final SurahData data;
    /**
     * surahNumbers and surahNames are parallel and hold the rows shown; they are the full
     * SurahData lists until a filter replaces them.
     */
    public ArrayList<Integer> surahNumbers;
    public ArrayList<String> surahNames;
    /**
     * Lowercased search text; an empty value means no highlighting.
     */
    public String query = "";

    /**
     * The same list object as data.bookmarkedNumbers, not a copy.
     */
    public final ArrayList<Integer> bookmarkedNumbers;
    
    public TrackAdapter(Activity activity) {
        this.activity = activity;
        this.data = new SurahData();
        this.surahNumbers = (ArrayList) data.surahNumbers;
        this.surahNames = (ArrayList) data.surahNames;
        this.bookmarkedNumbers = (ArrayList) data.bookmarkedNumbers;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TrackViewHolder trackHolder = ((TrackViewHolder) holder);

        String name = surahNumbers.get(position) + ". " + surahNames.get(position);
        // Plain text is set first, so rows bound with no query, including reused ones, drop
        // earlier spans.
        trackHolder.nameView.setText(name);
        // color query
        if (query.length() > 0) {
            SpannableStringBuilder str = new SpannableStringBuilder(name);
            // Pattern.quote makes characters such as "." or "(" match literally, and
            // CASE_INSENSITIVE lets the lowercased query match the mixed-case name.
            Pattern word = Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE);
            Matcher match = word.matcher(name);
            // Every occurrence gets color, bold and underline, including those in the number
            // prefix: query "1" marks both 1s in "114. ".
            while (match.find()) {
                int color = ContextCompat.getColor(activity, R.color.secondaryColor);
                ForegroundColorSpan fcs = new ForegroundColorSpan(color);
                StyleSpan bold = new StyleSpan(Typeface.BOLD);
                UnderlineSpan underlined = new UnderlineSpan();
                str.setSpan(fcs, match.start(), match.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                str.setSpan(bold, match.start(), match.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                str.setSpan(underlined, match.start(), match.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            trackHolder.nameView.setText(str);
        }
        ArrayList<Integer> surahIndexes = ((ActivityTrack) activity).surahIndexes;
        // The download key is a zero-based surah index. While filtered, row position no longer
        // follows surah order, so the surah number is looked up and reduced by one: a row showing
        // surah 36 reads key "35". With no filter, row 0 reads key "0".
        int number = surahIndexes.size() > 0 ? surahIndexes.get(position) - 1 : position;

        SharedPreferences spDownload = activity.getSharedPreferences("sp_download_audio", Context.MODE_PRIVATE);
        boolean isDownloaded = spDownload.getBoolean(String.valueOf(number), false);
        if (isDownloaded) {
            trackHolder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_download_done_24, 0);
        } else {
            trackHolder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        // Both listeners get the filtered index list and the row position, so they resolve the
        // same surah as this binding.
        trackHolder.nameFrame.setOnClickListener(new ClickActionListener(this, surahIndexes, position));
        trackHolder.optionsView.setOnClickListener(new ClickActionListener2(this, surahIndexes, position, trackHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inf = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_track, parent, false);
        return new TrackViewHolder(inf);
    }

    @Override
    public int getItemCount() {
        // The row count follows the names currently shown, filtered or full.
        return surahNames.size();
    }

    /**
     * Holds the name frame, the name text and the options button of one item_track row.
     */
    public static class TrackViewHolder extends RecyclerView.ViewHolder {
        public final FrameLayout nameFrame;
        public final MaterialTextView optionsView;
        public final MaterialTextView nameView;

        public TrackViewHolder(View itemView) {
            super(itemView);
            nameFrame = itemView.findViewById(R.id.item_track_name_frame);
            optionsView = itemView.findViewById(R.id.item_track_options);
            nameView = itemView.findViewById(R.id.item_track_name);
        }
    }
}
