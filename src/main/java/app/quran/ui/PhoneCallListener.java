/*
 * Pauses the audio service when a call rings or is answered, and sets isActive to record that a
 * call is in progress. When the phone returns to idle it only clears the flag and does not resume
 * playback itself.
 */
package app.quran.ui;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.renlanex.alquran_english.ServiceAudio;

// Phone call listener
public class PhoneCallListener extends PhoneStateListener {

	public final ServiceAudio service;

	public PhoneCallListener(ServiceAudio service) {
		super();
		this.service = service;
	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		switch (state) {
			case TelephonyManager.CALL_STATE_RINGING:
			case TelephonyManager.CALL_STATE_OFFHOOK:
				//when Call is starting
				if (service.mediaPlayer != null && service.mediaPlayer.isPlaying()) {
					service.pause();
				}
				service.isActive = true;
				break;
			case TelephonyManager.CALL_STATE_IDLE:
				//When cell phone is no call mode
				if (service.isActive) {
					service.isActive = false;
				}
				break;
		}
	}
}
