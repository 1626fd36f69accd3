/*
 * Handles clicks on the About screen by an action code fixed when the listener is built. Action 0
 * starts a billing connection, 1 opens the store page, 2 shares the app, 3 opens the privacy
 * policy, and any other value opens the terms of use.
 */
package app.quran.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.renlanex.alquran_english.ActivityAbout;
import com.renlanex.alquran_english.ActivityAboutMenu;
import com.renlanex.alquran_english.R;

public final class AboutClickListener implements View.OnClickListener {
    public final int action;
    public final ActivityAbout activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // The billing manager is created once and stored on the activity, so later taps
                // reuse it and only call startConnection again.
                if (activity.billingManager == null) {
                    activity.billingManager = new BillingManager(activity);
                }
                activity.billingManager.startConnection();
                break;
            }
            case 1: {
                activity.startActivity(
                    new Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse(activity.getString(R.string.app_url_playstore))));
                break;
            }
            case 2: {
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                // The shared text is the share message, a space and the app name, then the store
                // URL on its own line, using the platform line separator.
                share.putExtra(
                    Intent.EXTRA_TEXT,
                    activity.getString(R.string.text_message_share_app)
                        + " "
                        + activity.getResources().getString(R.string.app_name)
                        + System.getProperty("line.separator")
                        + activity.getString(R.string.app_url_playstore));
                share.setType("text/plain");
                // Wrapping the intent in a chooser lets the user pick the receiving app on every
                // share.
                activity.startActivity(Intent.createChooser(share, null));
                break;
            }
            case 3: {
                // Both document screens open ActivityAboutMenu with a file_name key and a title in
                // the extras; only these two values differ between case 3 and the default.
                Bundle data = new Bundle();
                data.putString("file_name", "zz_privacy_policy");
                data.putString("title", activity.getString(R.string.text_privacy_policy));
                activity.startActivity(
                    new Intent(activity, ActivityAboutMenu.class).putExtras(data));
                break;
            }
            default: {
                Bundle data = new Bundle();
                data.putString("file_name", "zz_terms_of_use");
                data.putString("title", activity.getString(R.string.text_terms_of_use));
                activity.startActivity(
                    new Intent(activity, ActivityAboutMenu.class).putExtras(data));
                break;
            }
        }
    }

    public AboutClickListener(ActivityAbout activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
