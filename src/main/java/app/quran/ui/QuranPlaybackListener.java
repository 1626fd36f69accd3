/*
 * Listener that runs when AdManager reports an ad as finished. For every action code, it makes
 * ActivityQuran's adapter rebind all rows.
 */
package app.quran.ui;

import com.renlanex.alquran_english.ActivityQuran;
import com.renlanex.alquran_english.AdManager;

public final class QuranPlaybackListener implements AdManager.AdFinishedListener {
    public final int action;
    public final ActivityQuran activity;

    @Override
    public final void onAdFinished() {
        switch (action) {
            case 0: {
                // Rebinding every row makes any adapter setting changed before the ad closed
                // visible afterwards.
                activity.quranAdapter.notifyDataSetChanged();
                break;
            }
            case 1: {
                activity.quranAdapter.notifyDataSetChanged();
                break;
            }
            default: {
                activity.quranAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    public QuranPlaybackListener(ActivityQuran activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
