/*
 * Binds one ayah per RecyclerView row, taking Arabic, Latin and translation text from parallel
 * lists indexed by adapter position. Visibility, sp size and colour settings are read from
 * SharedPreferences once in the constructor and then held in fields; setTextSize and setTextColor
 * change those fields and rebind every row. The bookmarked ayah is read again on every bind from a
 * preferences file chosen by mode, and markAyat writes the same keys, so a new mark shows the next
 * time that row binds. Ayah numbers are stored one-based and compared zero-based against
 * positions.
 */
package app.quran.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.renlanex.alquran_english.R;

import java.util.List;

public class AyatAdapter extends RecyclerView.Adapter<AyatAdapter.AyatViewHolder> {
    /**
     * markerPrefs, markedSurah and markedAyat are overwritten by every bind and by markAyat, so
     * they hold only the most recently read marker, not per-row state.
     */
    public SharedPreferences markerPrefs;
    public int markedSurah, markedAyat;
    public final Activity activity;
    /**
     * Read only in juz mode, at the same position as the text lists, so in that mode it must be at
     * least as long as arabicTexts.
     */
    public final List<String> surahDescription;
    /**
     * Compared against "juz" and "surah"; any other value skips marker loading and the description
     * line, leaving markedSurah and markedAyat at their last values.
     */
    public final String mode;
    public final String surahName;
    public final int surahNumber;
    /**
     * getItemCount counts only arabicTexts, so latinTexts and translationTexts need at least as
     * many entries or onBindViewHolder throws IndexOutOfBoundsException.
     */
    public final List<String> arabicTexts;
    public final List<String> latinTexts;
    public final List<String> translationTexts;
    public boolean showArabic, showLatin, showTranslation;
    /**
     * Sizes are in sp, applied with COMPLEX_UNIT_SP.
     */
    public int arabicTextSize, latinTextSize, translationTextSize;
    public int arabicTextColor, latinTextColor, translationTextColor;

    @Override
    public void onBindViewHolder(@NonNull AyatViewHolder holder, int position) {
        //Set font size and color
        holder.arabicView.setTextSize(TypedValue.COMPLEX_UNIT_SP, arabicTextSize);
        holder.latinView.setTextSize(TypedValue.COMPLEX_UNIT_SP, latinTextSize);
        holder.translationView.setTextSize(TypedValue.COMPLEX_UNIT_SP, translationTextSize);
        // Size and colour are set on every bind because holders are reused and these fields can
        // change between binds.
        holder.arabicView.setTextColor(arabicTextColor);
        holder.latinView.setTextColor(latinTextColor);
        holder.translationView.setTextColor(translationTextColor);

        // Row labels are one-based: position 0 shows "1.".
        holder.numberView.setText(position + 1 + ".");
        holder.arabicView.setText(arabicTexts.get(position));
        holder.latinView.setText(latinTexts.get(position));
        holder.translationView.setText(translationTexts.get(position));
        /*
         * Show or hide texts based on AyatViewHolder setup
         * */
        if (showArabic) holder.arabicView.setVisibility(View.VISIBLE);
        else holder.arabicView.setVisibility(View.GONE);
        // As with the Arabic line, GONE rather than INVISIBLE takes the hidden text out of the
        // layout, so the row shrinks.
        if (showLatin) holder.latinView.setVisibility(View.VISIBLE);
        else holder.latinView.setVisibility(View.GONE);
        if (showTranslation) holder.translationView.setVisibility(View.VISIBLE);
        else holder.translationView.setVisibility(View.GONE);

        if (mode.equals("juz")) {
            // Juz mode keeps its marker in sp_marker_juz, apart from sp_marker used in surah mode,
            // so each mode has its own bookmark.
            markerPrefs = activity.getSharedPreferences("sp_marker_juz", Context.MODE_PRIVATE);
            markedSurah = markerPrefs.getInt("marked_surah_number", 0);
            // The stored number is one-based; subtracting 1 lines it up with positions, e.g. a
            // stored 7 marks position 6, labelled "7.". With nothing stored the default 0 becomes
            // -1, which no position equals, so no row is marked.
            markedAyat = markerPrefs.getInt("marked_ayat_number", 0) - 1;

            holder.descView.setText("(" + surahDescription.get(position) + ")");
            holder.descView.setVisibility(View.VISIBLE);
            // Only the right padding changes, to 0x10 pixels, since setPadding takes pixels; the
            // other three sides keep their current values.
            holder.numberView.setPadding(holder.numberView.getPaddingLeft(), holder.numberView.getPaddingTop(), 0x10, holder.numberView.getPaddingBottom());
        } else if (mode.equals("surah")) {
            markerPrefs = activity.getSharedPreferences("sp_marker", Context.MODE_PRIVATE);
            markedSurah = markerPrefs.getInt("marked_surah_number", 0);
            markedAyat = markerPrefs.getInt("marked_ayat_number", 0) - 1;
        }
        //Give special background to marked ayat
        if (surahNumber == markedSurah && position == markedAyat) {
            // Both the surah and the zero-based position must match, so the same ayah number in a
            // different surah stays unmarked.
            holder.numberView.setBackgroundResource(R.drawable.my_bg_ayat_marker);
            holder.numberView.setTypeface(Typeface.DEFAULT_BOLD);
            holder.numberView.setTypeface(holder.numberView.getTypeface(), Typeface.BOLD);
        } else {
            // The reset is explicit because a recycled holder may still carry the marker style
            // from the row it showed before.
            holder.numberView.setBackgroundColor(Color.TRANSPARENT);
            holder.numberView.setTypeface(Typeface.DEFAULT);
            holder.numberView.setTypeface(holder.numberView.getTypeface(), Typeface.NORMAL);
        }
        // A new listener per bind captures this row's position, replacing the one left by the
        // holder's previous row.
        holder.optionsView.setOnClickListener(new ClickActionListener(this, holder, position));
    }

    @NonNull
    @Override
    public AyatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout's params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ayat, parent, false);
        return new AyatViewHolder(view);
    }

    /*Set font size and color*/
    public void setTextSize(String key, int size) {
        // A key other than "arabic", "latin" or "translation" changes nothing, yet every row is
        // still rebound.
        switch (key) {
            case "arabic":
                arabicTextSize = size;
                break;
            case "latin":
                latinTextSize = size;
                break;
            case "translation":
                translationTextSize = size;
                break;
        }
        // notifyDataSetChanged() is called after any size or colour change so rows redraw with the new values.
        notifyDataSetChanged();
    }
    /**
     * Colour counterpart of setTextSize, using the same keys.
     */
    public void setTextColor(String key, int color) {
        switch (key) {
            case "arabic":
                arabicTextColor = color;
                break;
            case "latin":
                latinTextColor = color;
                break;
            case "translation":
                translationTextColor = color;
                break;
        }
        notifyDataSetChanged();
    }

    /**
     * Each child view is looked up once when the holder is created, so binds reuse these
     * references instead of searching the row again.
     */
    public class AyatViewHolder extends RecyclerView.ViewHolder {
        public final MaterialTextView numberView;
        public final MaterialTextView descView;
        public final MaterialTextView arabicView;
        public final MaterialTextView latinView;
        public final MaterialTextView translationView;
        public final MaterialTextView optionsView;

        public AyatViewHolder(@NonNull View itemView) {
            super(itemView);
            numberView = itemView.findViewById(R.id.item_ayat_number);
            descView = itemView.findViewById(R.id.item_ayat_desc);
            arabicView = itemView.findViewById(R.id.item_ayat_arabic);
            latinView = itemView.findViewById(R.id.item_ayat_latin);
            translationView = itemView.findViewById(R.id.item_ayat_translation);
            optionsView = itemView.findViewById(R.id.item_ayat_options);
        }
    }

    /**
     * The lists are kept as the given references; the three text lists are parallel and indexed by
     * the same position.
     */
    public AyatAdapter(Activity activity, String mode, List<String> surahDesc, int surahNumber, String surahName, List<String> arabicText, List<String> latinText, List<String> translationText) {
        this.activity = activity;
        this.mode = mode;
        this.surahName = surahName;
        this.surahNumber = surahNumber;
        this.arabicTexts = arabicText;
        this.latinTexts = latinText;
        this.translationTexts = translationText;
        this.surahDescription = surahDesc;

        // Read once here, not per view holder: rows made while a settings sheet previews keep the
        // preview.
        /*Check all shared preferences*/
        SharedPreferences sp_readingmode = activity.getSharedPreferences("sp_reading_mode", Context.MODE_PRIVATE);
        // Missing keys default to true, so each part shows unless it was explicitly turned off.
        showArabic = sp_readingmode.getBoolean("arabic", true);
        showLatin = sp_readingmode.getBoolean("latin", true);
        showTranslation = sp_readingmode.getBoolean("translation", true);

        SharedPreferences sp_fontsize = activity.getSharedPreferences("sp_font_size", Context.MODE_PRIVATE);
        // Without saved values, Arabic uses 32 sp and Latin and translation 14 sp.
        arabicTextSize = sp_fontsize.getInt("arabic", 32);
        latinTextSize = sp_fontsize.getInt("latin", 14);
        translationTextSize = sp_fontsize.getInt("translation", 14);

        SharedPreferences sp_fontcolor = activity.getSharedPreferences("sp_font_color", Context.MODE_PRIVATE);
        // Missing colour keys fall back to colour resources, Latin using a different one from the
        // other two.
        arabicTextColor = sp_fontcolor.getInt("arabic", activity.getResources().getColor(R.color.textColor));
        latinTextColor = sp_fontcolor.getInt("latin", activity.getResources().getColor(R.color.primaryColorVariant));
        translationTextColor = sp_fontcolor.getInt("translation", activity.getResources().getColor(R.color.textColor));
    }

    /*Set ayat as marked ayat*/
    public final void markAyat(String surahName, int surahNumber, int ayatNumber) {
        // The same file as onBindViewHolder is chosen for this mode, so the ayah marked here is
        // the one later highlighted.
        if (mode.equals("juz")) {
            markerPrefs = activity.getSharedPreferences("sp_marker_juz", Context.MODE_PRIVATE);
        } else if (mode.equals("surah")) {
            markerPrefs = activity.getSharedPreferences("sp_marker", Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = markerPrefs.edit();
        editor.putString("marked_surah_name", surahName);
        editor.putInt("marked_surah_number", surahNumber);
        // ayatNumber is a zero-based position stored plus one, and onBindViewHolder subtracts one
        // again: position 4 is saved as 5 and the toast says ayat 5.
        editor.putInt("marked_ayat_number", ayatNumber + 1);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next bind already reads the new marker.
        editor.apply();
        // A surah name equal to the literal string "null" suppresses the toast while the marker is
        // still saved.
        if (!surahName.equals("null")) {
            Toast.makeText(activity, surahName + " " + activity.getString(R.string.text_ayat) + " " + (ayatNumber + 1) + " " + activity.getString(R.string.text_marked), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getItemCount() {
        return arabicTexts.size();
    }
}
