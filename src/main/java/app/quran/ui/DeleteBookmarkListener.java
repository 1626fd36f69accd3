package app.quran.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;

import com.renlanex.alquran_english.ActivityAudioFavorite;

/**
 * Deletes one favourite: it removes the preference key, notifies the adapter, reloads the
 * favourites and closes the dialog.
 */
public final class DeleteBookmarkListener implements View.OnClickListener {

    public final SharedPreferences.Editor editor;
    public final FrameLayout container;
    public final androidx.appcompat.app.AlertDialog dialog;

    public final String key;
    public final int surah;

    public final FavoriteAdapter adapter;

    public DeleteBookmarkListener(FavoriteAdapter adapter, SharedPreferences.Editor editor, String key, int surah, FrameLayout container, androidx.appcompat.app.AlertDialog dialog) {
        this.adapter = adapter;
        this.editor = editor;
        this.key = key;
        this.surah = surah;
        this.container = container;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        editor.remove(key);
        // apply() saves asynchronously. loadFavorites runs right after, so it depends on the
        // in-memory preferences already reflecting the removal.
        editor.apply();
        adapter.notifyItemRemoved(surah);
        ((ActivityAudioFavorite) adapter.activity).loadFavorites();
        container.removeAllViews();
        dialog.dismiss();
    }
}
