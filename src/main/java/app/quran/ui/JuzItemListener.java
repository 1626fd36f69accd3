/*
 * Routes a tap on a juz row to JuzFragment.openAyat with verse 0 and ignores long presses.
 */
package app.quran.ui;

import android.view.View;

public class JuzItemListener implements RecyclerTouchListener.OnRecyclerClickListener {

    public final JuzFragment owner;

    public JuzItemListener(JuzFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(View view, int position) {
        owner.openAyat(position, 0);
    }

    @Override
    public void onItemLongClick(View v, int p) {
    }
}
