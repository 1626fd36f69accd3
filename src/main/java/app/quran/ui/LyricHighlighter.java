package app.quran.ui;

import android.content.res.Resources;
import android.view.View;

import com.renlanex.alquran_english.ActivityAudio;
import com.renlanex.alquran_english.R;

/**
 * In mode 0 it only reposts itself to the UI thread. Any other mode repaints the lyric rows so
 * that only the row at index is highlighted.
 */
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
                ActivityAudio activity = this.activity;
                int index = this.index;
                activity.runOnUiThread(new LyricHighlighter(activity, index, 1));
                break;
            default:
                activity = this.activity;
                index = this.index;
                for (int i = 0;
                     i < activity.lyricLines.size(); i++) {
                    View view = activity.lyricLayoutManager.findViewByPosition(i);
                    if (view != null) {
                        try {
                            if (i == index) {
                                view.setBackgroundColor(activity.getResources().getColor(R.color.colorLyricHighlight));
                            } else {
                                // A background of 0 is fully transparent, which clears any
                                // highlight left from an earlier line.
                                view.setBackgroundColor(0);
                            }
                        } catch (Resources.NotFoundException ignored) {
                        }
                    }
                }
                break;
        }
    }
}
