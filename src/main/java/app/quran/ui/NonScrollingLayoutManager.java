/*
 * Vertical or horizontal linear layout manager that returns false from both scroll checks, so the
 * RecyclerView does not scroll by touch in either direction.
 */
package app.quran.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renlanex.alquran_english.ActivityAudio;

public class NonScrollingLayoutManager extends LinearLayoutManager {
    public NonScrollingLayoutManager(ActivityAudio activity, Context context, int direction, boolean reverseLayout) {
        super(context, direction, reverseLayout);
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
