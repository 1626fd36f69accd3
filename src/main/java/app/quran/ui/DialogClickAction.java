package app.quran.ui;

import android.content.DialogInterface;

import com.renlanex.alquran_english.ActivityAudioFavorite;
import com.renlanex.alquran_english.ActivityQuran;
import com.renlanex.alquran_english.AdManager;

import reader.PositionTask;

/**
 * Dialog button listener whose behaviour is chosen by the constructor. Mode 0 applies the staged
 * favorites edits and reloads the list. Mode 1 moves the Quran reader to the chosen item. Mode 2
 * starts a billing connection for the ad manager's activity.
 */
public final class DialogClickAction implements DialogInterface.OnClickListener {

    public final Object target;
    public final int mode;

    public DialogClickAction(ActivityQuran target) {
        this.mode = 1;
        this.target = target;
    }

    public DialogClickAction(ActivityAudioFavorite target) {
        this.mode = 0;
        this.target = target;
    }

    public DialogClickAction(AdManager target) {
        this.mode = 2;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                ActivityAudioFavorite target = (ActivityAudioFavorite) this.target;
                dialog.dismiss();
                // Edits staged in favoritesEditor, for example by FavoriteChoiceListener, are
                // applied here before loadFavorites runs.
                target.favoritesEditor.apply();
                target.loadFavorites();
                break;
            case 1:
                ActivityQuran activity = (ActivityQuran) this.target;
                // which is the index of the chosen dialog item and is used as the adapter
                // position. The PositionTask posted 100 ms later receives the same position.
                activity.recyclerView.scrollToPosition(which);
                activity.recyclerView.postDelayed(new PositionTask(activity, which), 100);
                dialog.dismiss();
                break;
            default:
                AdManager manager = (AdManager) this.target;
                // A new BillingManager is created on every click, and its connection is started
                // right away.
                new BillingManager(manager.activity).startConnection();
                break;
        }
    }
}
