/*
 * Row click listener shared by two screens, with the mode fixed by whichever constructor ran: 0
 * for the favorites adapter and 1 for the juz fragment. In mode 0 it asks the favorites activity
 * to play the row and tells it whether the ayat's mp3 is absent from the app files directory. In
 * mode 1 it opens an ayat in the fragment.
 */
package app.quran.ui;

import android.view.View;

import com.renlanex.alquran_english.ActivityAudioFavorite;

import java.io.File;

public final class ClickAction implements View.OnClickListener {

    public final int index;
    public final Object target;
    public final int position;

    public final int mode;

    public ClickAction(FavoriteAdapter target, int position, int index) {
        this.mode = 0;
        this.target = target;
        this.position = position;
        this.index = index;
    }

    public ClickAction(JuzFragment target, int position, int index) {
        this.mode = 1;
        this.target = target;
        this.position = position;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        int index;
        switch (mode) {
            case 0:
                FavoriteAdapter target = (FavoriteAdapter) this.target;
                int ayat = position;
                index = this.index;

                // Downloaded audio is stored as "<ayat>.mp3" in the app files directory. For example,
                // ayat 8 looks for files/8.mp3.
                String namaFile = ayat + ".mp3";
                String pathFile = target.activity.getFilesDir() + "/" + namaFile;

                File file = new File(pathFile);

                ((ActivityAudioFavorite) target.activity).playFavorite(index, !file.exists());
                break;
            default:
                JuzFragment fragment = (JuzFragment) this.target;
                index = this.index;

                // The stored position is made 0-based here, so a stored 1 opens index 0.
                fragment.openAyat(position - 1, index);
                break;
        }
    }
}
