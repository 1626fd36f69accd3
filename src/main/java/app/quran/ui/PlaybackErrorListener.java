/*
 * Handles a MediaPlayer error by stopping the service and showing the text_error toast. Returning
 * true marks the error as handled, so MediaPlayer does not go on to call the completion listener.
 */
package app.quran.ui;

import android.media.MediaPlayer;
import android.widget.Toast;

import com.renlanex.alquran_english.R;
import com.renlanex.alquran_english.ServiceAudio;

public final class PlaybackErrorListener implements MediaPlayer.OnErrorListener {

    public final ServiceAudio service;

    public PlaybackErrorListener(ServiceAudio service) {
        this.service = service;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        service.stop();
        Toast.makeText(service, service.getResources().getString(R.string.text_error), Toast.LENGTH_LONG).show();
        return true;
    }
}
