package reader;

import com.renlanex.alquran_english.ActivityQuran;

/**
 * Flashes the row picked in the verse list dialog once the list has scrolled to it.
 */
public final class PositionTask implements Runnable
{
    public final ActivityQuran activity;
    public final int position;

    /**
     * Only holds the activity and the row; the flash happens when the task is run after the
     * scroll.
     */
    public PositionTask(ActivityQuran activity, int position)
    {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run()
    {
        // The dialog's positions start at 0, as highlightAyat's do.
        activity.highlightAyat(position);
    }
}
