/*
 * Turns raw touches on a RecyclerView into item click and long-press callbacks through a
 * GestureDetector. onInterceptTouchEvent feeds events to the detector and reports a click when the
 * detector recognises a tap over a child. Long presses arrive through the detector's own callback.
 * The listener never intercepts, so child views still receive their touches.
 */
package app.quran.ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    public final OnRecyclerClickListener listener;
    public final GestureDetector gestureDetector;


    public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final OnRecyclerClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true here makes gestureDetector.onTouchEvent return true for the tap's
                // up event, and that is what triggers onItemClick.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {

                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && listener != null) {
                    RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(child);
                    // A missing holder gives -1, and getAbsoluteAdapterPosition also returns
                    // RecyclerView.NO_POSITION, which is -1, while the adapter is updating.
                    // Listeners can therefore receive -1.
                    int position = viewHolder != null ? viewHolder.getAbsoluteAdapterPosition() : -1;
                    listener.onItemLongClick(child, position);
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        View child = recyclerView.findChildViewUnder(event.getX(), event.getY());

        // Because && stops early, the detector sees an event only when a child lies under it. A
        // touch that starts on a gap between rows is not tracked.
        if (child != null && listener != null && gestureDetector.onTouchEvent(event)) {
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(child);
            int position = viewHolder != null ? viewHolder.getAbsoluteAdapterPosition() : -1;
            listener.onItemClick(child, position);
        }

        // Returning false leaves the event to the RecyclerView and its children, so scrolling and
        // their own click listeners keep working.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean isDisallowIntercept) {
    }

    public interface OnRecyclerClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

}
