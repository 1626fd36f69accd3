/*
 * Runnable that has ActivityQuran highlight its current ayat; every action code does the same.
 */
package app.quran.ui;

import com.renlanex.alquran_english.ActivityQuran;

public final class PageNavigator implements Runnable {
    public final int action;
    public final ActivityQuran activity;

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                // The argument is ayatNumber less one, so ayat 5 passes 4, a position counted from
                // 0.
                activity.highlightAyat(activity.ayatNumber - 1);
                break;
            }
            default: {
                activity.highlightAyat(activity.ayatNumber - 1);
                break;
            }
        }
    }

    public PageNavigator(ActivityQuran activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
