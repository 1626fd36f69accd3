package app.quran.ui;

import android.content.DialogInterface;

import com.renlanex.alquran_english.ActivityAudioFavorite;

/**
 * Stages favourite choices from the dialog in the editor, keyed by the item index as a string.
 * Nothing is saved until apply().
 */
public final class FavoriteChoiceListener implements DialogInterface.OnMultiChoiceClickListener {

    public final ActivityAudioFavorite activity;

    public FavoriteChoiceListener(ActivityAudioFavorite activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
        String key = String.valueOf(which);
        if (isChecked) {
            activity.favoritesEditor.putInt(key, which);
        } else {
            activity.favoritesEditor.remove(key);
        }
    }
}
