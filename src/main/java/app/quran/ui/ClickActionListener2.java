/*
 * Implements one click listener whose behaviour is chosen by an action code that depends on which
 * of six constructors built it. The three Object fields are reused per action and cast back in
 * onClick: for the audio and track activities and for bookmarks they hold a dialog container and
 * its dialog, for favourites a view holder and a surah number string, and for tracks a list of
 * surah numbers and a view holder. Actions 0 to 2 hand off to the activity's AdManager, action 3
 * deletes a bookmark from a JSON file, and actions 4 and 5 open a popup menu for a row.
 */
package app.quran.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import actions.PositionAction;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import popup.FavoriteMenuListener;

import com.renlanex.alquran_english.ActivityAudio;
import com.renlanex.alquran_english.ActivityAudioFavorite;
import com.renlanex.alquran_english.ActivityTrack;
import com.renlanex.alquran_english.AdManager;
import com.renlanex.alquran_english.R;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ClickActionListener2 implements View.OnClickListener {
    /**
     * Set only by the constructors, 0 to 5 in their order; 5 is handled by the default branch.
     */
    public final int action;
    /**
     * Typed as Object so one class serves every action; each constructor fixes both the stored
     * types and the action, which keeps the casts in onClick matched.
     */
    public final Object target;
    public final Object container;
    public final Object dialog;
    /**
     * The clicked row's position: an index into the bookmark array for action 3, a row position
     * for favourites and tracks.
     */
    public final int position;

    @Override
    public final void onClick(View v) {
        // Codes 0 to 2 all clear the dialog's container, dismiss it, and then run the ad with a
        // PositionAction as its finished listener, so the chosen position is still acted on
        // through that listener.
        switch (this.action) {
            case 0: {
                ActivityAudio activityAudio = (ActivityAudio) this.target;
                FrameLayout container = (FrameLayout) this.container;
                AlertDialog dialog = (AlertDialog) this.dialog;
                container.removeAllViews();
                dialog.dismiss();
                AdManager adManager = activityAudio.adManager;
                PositionAction positionAction = new PositionAction(activityAudio, position);
                // The finished listener is set before showAd so that it is already in place when
                // the ad manager reports back.
                adManager.adFinishedListener = positionAction;
                adManager.showAd();
                return;
            }
            case 1: {
                ActivityAudioFavorite activityAudioFavorite = (ActivityAudioFavorite) this.target;
                FrameLayout container = (FrameLayout) this.container;
                AlertDialog dialog = (AlertDialog) this.dialog;
                container.removeAllViews();
                dialog.dismiss();
                AdManager adManager = activityAudioFavorite.adManager;
                PositionAction positionAction = new PositionAction(activityAudioFavorite, position);
                adManager.adFinishedListener = positionAction;
                adManager.showAd();
                return;
            }
            case 2: {
                ActivityTrack activityTrack = (ActivityTrack) this.target;
                FrameLayout container = (FrameLayout) this.container;
                AlertDialog dialog = (AlertDialog) this.dialog;
                container.removeAllViews();
                dialog.dismiss();
                AdManager adManager = activityTrack.adManager;
                PositionAction positionAction = new PositionAction(activityTrack, position);
                adManager.adFinishedListener = positionAction;
                adManager.showAd();
                return;
            }
            case 3: {
                BookmarkAdapter bookmarkAdapter = (BookmarkAdapter) this.target;
                FrameLayout container = (FrameLayout) this.container;
                AlertDialog dialog = (AlertDialog) this.dialog;
                // Bookmarks live in bookmark.txt in the app's private files directory as one JSON
                // object holding a "bookmark" array.
                File file = new File(bookmarkAdapter.context.getFilesDir(), "bookmark.txt");
                String _json_bookmark = "";
                try {
                    // createNewFile does nothing if the file exists and creates it empty
                    // otherwise, so the Scanner does not fail on a missing file; only the last
                    // line read is kept.
                    file.createNewFile();
                    Scanner scanner = new Scanner(file);
                    while (scanner.hasNextLine()) {
                        _json_bookmark = scanner.nextLine();
                    }
                    scanner.close();
                } catch (IOException exception) {
                    exception.printStackTrace();
                }
                try {
                    // Content that does not parse, including a file with no lines, throws
                    // JSONException and ends in the error toast.
                    JSONArray jsonArray = new JSONObject(_json_bookmark).getJSONArray("bookmark");
                    JSONObject object = jsonArray.getJSONObject(position);
                    // surah_number is stored one-based and getSurahName takes an index, so a
                    // stored 2 looks up index 1; name and ayah are read before remove because
                    // afterwards the position points at the next bookmark.
                    String surahName = bookmarkAdapter.helper.getSurahName(object.getInt("surah_number") - 1);
                    int ayatNumber = object.getInt("ayat_number");
                    jsonArray.remove(position);
                    JSONObject json_object_bookmark = new JSONObject();
                    json_object_bookmark.put("bookmark", jsonArray);
                    // The whole file is rewritten with the shortened array, since FileWriter
                    // truncates it on opening.
                    FileWriter file_writer_bookmark = new FileWriter(file);
                    file_writer_bookmark.write(json_object_bookmark.toString());
                    file_writer_bookmark.close();
                    Toast.makeText(bookmarkAdapter.context, surahName + " " + bookmarkAdapter.context.getResources().getString(R.string.text_ayat) + " " + ayatNumber + "\n" + bookmarkAdapter.context.getResources().getString(R.string.main_text_bookmark_deleted), Toast.LENGTH_SHORT).show();
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    Toast.makeText(bookmarkAdapter.context, bookmarkAdapter.context.getResources().getString(R.string.text_error), Toast.LENGTH_SHORT).show();
                }
                // The list is reloaded and the dialog closed after both success and failure.
                bookmarkAdapter.callback.loadBookmarks();
                container.removeAllViews();
                dialog.dismiss();
                return;
            }
            case 4: {
                FavoriteAdapter favoriteAdapter = (FavoriteAdapter) this.target;
                FavoriteAdapter.FavoriteViewHolder favoriteHolder = (FavoriteAdapter.FavoriteViewHolder) this.container;
                // For this action the container field carries the row's view holder and dialog
                // carries the surah number as a string.
                String surahNumberFinal = (String) this.dialog;
                // Anchored on the row's options view so the menu opens beside it.
                PopupMenu popupMenu = new PopupMenu(favoriteAdapter.activity, favoriteHolder.options);
                popupMenu.inflate(R.menu.menu_item_favorite);
                popupMenu.setOnMenuItemClickListener(new FavoriteMenuListener(favoriteAdapter, surahNumberFinal, position));
                popupMenu.show();
                return;
            }
            default: {
                TrackAdapter trackAdapter = (TrackAdapter) this.target;
                ArrayList surahIndexes = (ArrayList) this.container;
                TrackAdapter.TrackViewHolder trackHolder = (TrackAdapter.TrackViewHolder) this.dialog;
                int surahIndex = position;
                // An empty list means the position already is the surah index; otherwise the list
                // holds the filtered surah numbers starting at 1, so a stored 5 becomes index 4.
                if (surahIndexes.size() > 0) {
                    surahIndex = (Integer) surahIndexes.get(position) - 1;
                }
                // The menu listener receives the resolved surahIndex, not the raw position.
                PopupMenu popupMenu = new PopupMenu(trackAdapter.activity, trackHolder.optionsView);
                popupMenu.inflate(R.menu.menu_item_track);
                popupMenu.show();
                popupMenu.setOnMenuItemClickListener(new PositionAction(trackAdapter, surahIndex));
                return;
            }
        }
    }

    /**
     * These three constructors are told apart by the activity type, which fixes action 0, 1 or 2.
     */
    public ClickActionListener2(ActivityAudio activityAudio, FrameLayout container, AlertDialog dialog, int position) {
        this.action = 0;
        this.target = activityAudio;
        this.container = container;
        this.dialog = dialog;
        this.position = position;
    }

    public ClickActionListener2(ActivityAudioFavorite activityAudioFavorite, FrameLayout container, AlertDialog dialog, int position) {
        this.action = 1;
        this.target = activityAudioFavorite;
        this.container = container;
        this.dialog = dialog;
        this.position = position;
    }

    public ClickActionListener2(ActivityTrack activityTrack, FrameLayout container, AlertDialog dialog, int position) {
        this.action = 2;
        this.target = activityTrack;
        this.container = container;
        this.dialog = dialog;
        this.position = position;
    }

    /**
     * Position comes before container here, unlike the activity constructors.
     */
    public ClickActionListener2(BookmarkAdapter bookmarkAdapter, int position, FrameLayout container, AlertDialog dialog) {
        this.action = 3;
        this.target = bookmarkAdapter;
        this.position = position;
        this.container = container;
        this.dialog = dialog;
    }

    public ClickActionListener2 (FavoriteAdapter target, FavoriteAdapter.FavoriteViewHolder container, String dialog, int position) {
        this.action = 4;
        this.target = target;
        this.container = container;
        this.dialog = dialog;
        this.position = position;
    }

    /**
     * surahIndexes is kept as container and the holder goes into dialog.
     */
    public ClickActionListener2(TrackAdapter trackAdapter, ArrayList surahIndexes, int position, TrackAdapter.TrackViewHolder trackViewHolder) {
        this.action = 5;
        this.target = trackAdapter;
        this.container = surahIndexes;
        this.position = position;
        this.dialog = trackViewHolder;
    }
}
