/*
 * Opens a confirmation dialog for removing one favorite and wires its two buttons. The neutral one
 * only dismisses. The positive one receives an editor for the favorite preferences, along with the
 * key and the row position.
 */
package popup;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textview.MaterialTextView;
import com.renlanex.alquran_english.R;

import app.quran.ui.DeleteBookmarkListener;
import app.quran.ui.DismissClickListener;
import app.quran.ui.FavoriteAdapter;

/**
 * Menu of one favorite row. Remove asks for confirmation, then drops the favorite stored under key,
 * the zero-based surah index as a string, from the row at position.
 */
public final class FavoriteMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final FavoriteAdapter adapter;
    /**
     * Must parse as an int, because the dialog message looks up the surah name with it; any other
     * text makes Integer.parseInt throw before the dialog opens.
     */
    public final String key;
    public final int position;

    public FavoriteMenuListener(FavoriteAdapter adapter, String key, int position) {
        this.adapter = adapter;
        this.key = key;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Other items return false, leaving them to the menu's default handling.
        if (item.getItemId() != R.id.menu_item_favorite_remove) {
            return false;
        }
        View view = adapter.activity.getLayoutInflater().inflate(R.layout.view_my_dialog, null);
        MaterialTextView title = view.findViewById(R.id.dialog_title);
        MaterialTextView message = view.findViewById(R.id.dialog_message);
        title.setText(adapter.activity.getString(R.string.favorite_text_remove_dialog_title));
        message.setText(adapter.activity.getString(R.string.favorite_text_remove_dialog_message, adapter.helper.getSurahName(Integer.parseInt(key))));
        MaterialButton positiveButton = view.findViewById(R.id.dialog_btn_positive);
        MaterialButton neutralButton = view.findViewById(R.id.dialog_btn_neutral);
        positiveButton.setText(adapter.activity.getString(R.string.text_btn_yes));
        neutralButton.setText(adapter.activity.getString(R.string.text_btn_no));

        FrameLayout adLayout = view.findViewById(R.id.dialog_ad_layout);
        // The shared dialog banner is added only when the ad manager holds one; otherwise the
        // frame stays empty.
        if (adapter.adManager.dialogBannerAd != null) {
            adLayout.addView(adapter.adManager.dialogBannerAd);
        }

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(adapter.activity);
        // Not cancelable, so the dialog closes only through the two buttons set below.
        builder.setCancelable(false);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.show();

        neutralButton.setOnClickListener(new DismissClickListener(adLayout, dialog, 0));
        // The editor is opened on the "sp_favorite_audio" preferences, and the listener is handed
        // key and position with it.
        positiveButton.setOnClickListener(new DeleteBookmarkListener(adapter,
                adapter.activity.getSharedPreferences("sp_favorite_audio", Context.MODE_PRIVATE).edit(),
                key, position, adLayout, dialog));
        return true;
    }
}
