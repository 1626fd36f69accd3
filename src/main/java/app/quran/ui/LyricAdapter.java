/*
 * Shows a numbered list of text lines in a RecyclerView, and the row count is the size of the
 * given list. Each row gets its 1-based number and the line at that position. When language is
 * exactly "arabic", the text is enlarged to 24, set in the Amiri font and aligned to the view's
 * end.
 */
package app.quran.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.renlanex.alquran_english.R;

import java.util.List;

public class LyricAdapter extends RecyclerView.Adapter<LyricAdapter.LyricViewHolder> {

	public final Activity activity;
	public final List<String> lyrics;
	public final String language;

	public LyricAdapter(Activity activity, List<String> lyrics, String language) {
		this.activity = activity;
		this.lyrics = lyrics;
		this.language = language;
	}
	
	public static class LyricViewHolder extends RecyclerView.ViewHolder {
		
		public final MaterialTextView lyricView;
		public final MaterialTextView numberView;
		
		public LyricViewHolder(View itemView) {
			super(itemView);
			numberView = itemView.findViewById(R.id.item_number);
			lyricView = itemView.findViewById(R.id.item_lyric);
		}
	}
	
	@NonNull
	@Override
	public LyricAdapter.LyricViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lyric, parent, false);
		return new LyricAdapter.LyricViewHolder(v);
	}
	
	@Override
	public void onBindViewHolder(LyricAdapter.LyricViewHolder holder, int position) {

		// The adapter holds a single language value, so either all rows get the Arabic styling or
		// none do. No branch resets it.
		if (language.equals("arabic")) {
			holder.lyricView.setTextSize(24);
			// ResourcesCompat.getFont loads the font synchronously on every bind.
			Typeface typeface = ResourcesCompat.getFont(activity, R.font.amiri_regular);
			holder.lyricView.setTypeface(typeface);
			holder.lyricView.setTextAlignment(TextView.TEXT_ALIGNMENT_VIEW_END);
		}
		
		// For example, position 0 is shown as "1." and position 9 as "10.".
		String text = position + 1 + ".";
		holder.numberView.setText(text);
		holder.lyricView.setText(lyrics.get(position));
	}
	
	@Override
	public int getItemCount() {
		return lyrics.size();
	}
}
