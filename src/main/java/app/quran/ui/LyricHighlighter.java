/*
 * Highlights the current lyric line on the audio screen. A mode 0 instance only forwards a mode 1
 * copy through runOnUiThread. Mode 1 walks every lyric index, gives the matching laid-out row the
 * highlight colour and gives every other laid-out row a transparent background.
 */
package app.quran.ui;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;

import com.renlanex.alquran_english.ActivityAudio;
import com.renlanex.alquran_english.R;

public final class LyricHighlighter implements Runnable {

    public final int index;
    public final ActivityAudio activity;
    public final int mode;

    public LyricHighlighter(ActivityAudio activity, int index, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Re-dispatch to the UI thread, where the rows are updated
                activity.runOnUiThread(new LyricHighlighter(activity, index, 1));
                break;
            default:
                // Only rows the layout manager has laid out are changed. findViewByPosition
                // returns null for the rest, and those are skipped.
                for (int i = 0;
                     i < activity.lyricLines.size(); i++) {
                    View view = activity.lyricLayoutManager.findViewByPosition(i);
                    if (view != null) {
                        try {
                            if (i == index) {
                                view.setBackgroundColor(activity.getResources().getColor(R.color.colorLyricHighlight));
                            } else {
                                // A transparent background clears any highlight left from
                                // an earlier line.
                                view.setBackgroundColor(Color.TRANSPARENT);
                            }
                        } catch (Resources.NotFoundException ignored) {
                        }
                    }
                }
                break;
        }
    }
}
