package ads;

import com.renlanex.alquran_english.ActivityAudio;
import com.renlanex.alquran_english.AdManager;

/**
 * Runs after the ad that follows saving the lyric settings. The settings were saved and applied
 * before the ad, so it only shows the saved lyric state again.
 */
public final class RequestSender implements AdManager.AdFinishedListener {
    public final ActivityAudio activity;

    public RequestSender(ActivityAudio activity) {
        this.activity = activity;
    }

    /**
     * Saves nothing. Calling it again only redraws the lyric state already stored.
     */
    @Override
    public void onAdFinished() {
        activity.refreshLyricState();
    }
}
