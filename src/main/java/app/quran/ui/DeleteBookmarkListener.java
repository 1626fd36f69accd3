/*
 * Deletes one favorite: it removes the key from the preferences, tells the adapter the row at
 * position is gone, has the activity reload its favorites, then empties the container and closes
 * the dialog.
 */
package app.quran.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.renlanex.alquran_english.ActivityAudioFavorite;

public final class DeleteBookmarkListener implements View.OnClickListener {

    public final SharedPreferences.Editor editor;
    public final FrameLayout container;
    public final AlertDialog dialog;

    public final String key;
    public final int position;

    public final FavoriteAdapter adapter;

    public DeleteBookmarkListener(FavoriteAdapter adapter, SharedPreferences.Editor editor, String key, int position, FrameLayout container, AlertDialog dialog) {
        this.adapter = adapter;
        this.editor = editor;
        this.key = key;
        this.position = position;
        this.container = container;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        editor.remove(key);
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.apply();
        // position must still be the row's current index for the right row to be removed from the
        // display.
        adapter.notifyItemRemoved(position);
        ((ActivityAudioFavorite) adapter.activity).loadFavorites();
        container.removeAllViews();
        dialog.dismiss();
    }
}
