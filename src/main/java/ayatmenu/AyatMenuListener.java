package ayatmenu;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.renlanex.alquran_english.R;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.quran.ui.AyatAdapter;

/**
 * Handles the verse row menu: mark or unmark the verse, share it, or add it to bookmark.txt.
 */
public final class AyatMenuListener implements PopupMenu.OnMenuItemClickListener
{
    public final AyatAdapter adapter;
    /**
     * Zero-based row. Sharing and bookmarks use position + 1, while the mark and its test keep the
     * zero-based value.
     */
    public final int position;
    public final AyatAdapter.AyatViewHolder holder;

    public AyatMenuListener(AyatAdapter adapter, int position, AyatAdapter.AyatViewHolder holder)
    {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item)
    {
        int id = item.getItemId();

        if(id == R.id.menu_ayat_mark)
        {
            // Same test as the menu title: this surah (or juz) and this row hold the mark.
            boolean isMarked = (adapter.surahNumber == adapter.markedSurah) && (position == adapter.markedAyat);
            if(isMarked)
            {
                // "null", 0 and 0 are what the home tabs read as no mark; no toast is shown.
                adapter.markAyat("null", 0, -1);
            }
            else
            {
                adapter.markAyat(markName(), adapter.surahNumber, position);
            }
            // The whole list redraws, since the row that held the old mark may be anywhere.
            adapter.notifyDataSetChanged();
            return true;
        }
        else if(id == R.id.menu_ayat_share)
        {
            String separator = System.getProperty("line.separator");
            // Copies text from the row's views, so holder must still show this position.
            String text = adapter.surahName + " " + adapter.activity.getString(R.string.text_ayat) + " " + (position + 1)
                    + separator + holder.arabicView.getText()
                    + separator + holder.latinView.getText()
                    + separator + holder.translationView.getText();

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, text);
            intent.setType("text/plain");
            // A null title leaves the chooser with the system's own heading.
            adapter.activity.startActivity(Intent.createChooser(intent, null));
            return true;
        }
        else if(id == R.id.menu_ayat_bookmark)
        {
            addBookmark();
            return true;
        }

        return false;
    }

    /**
     * The name stored with the mark; a juz has no surah name, so it is named "Juz N".
     */
    public final String markName()
    {
        if(adapter.mode.equals("juz"))
        {
            return adapter.activity.getString(R.string.text_juz) + " " + adapter.surahNumber;
        }

        return adapter.surahName;
    }

    /**
     * Appends this verse to the "bookmark" array of bookmark.txt, kept on one line as the bookmark
     * tab reads only the last line; a verse already there is not added twice.
     */
    public final void addBookmark()
    {
        File file = new File(adapter.activity.getFilesDir(), "bookmark.txt");
        String json = "";
        String label = adapter.surahName + " " + adapter.activity.getString(R.string.text_ayat) + " " + (position + 1);

        try
        {
            // Creates the file on first use so the Scanner finds it. An existing file is left
            // untouched.
            file.createNewFile();
            Scanner scanner = new Scanner(file);
            // Only the last line is kept; earlier lines are skipped.
            while(scanner.hasNextLine())
            {
                json = scanner.nextLine();
            }
            scanner.close();

            JSONArray bookmarks;
            try
            {
                // Any last line that does not parse also starts a new list, and a write then
                // replaces the whole file.
                bookmarks = new JSONObject(json).getJSONArray("bookmark");
            }
            catch(JSONException e)
            {
                // An empty file (no bookmark yet) starts a new list.
                bookmarks = new JSONArray();
            }

            boolean isBookmarked = false;
            for(int i = 0; i < bookmarks.length(); i++)
            {
                JSONObject bookmark = bookmarks.getJSONObject(i);
                // Matches on the one-based ayat number, as stored below.
                if(bookmark.getInt("surah_number") == adapter.surahNumber && bookmark.getInt("ayat_number") == position + 1)
                {
                    isBookmarked = true;
                }
            }

            if(!isBookmarked)
            {
                JSONObject bookmark = new JSONObject();
                bookmark.put("surah_number", adapter.surahNumber);
                bookmark.put("ayat_number", position + 1);
                bookmarks.put(bookmark);

                JSONObject data = new JSONObject();
                data.put("bookmark", bookmarks);
                // FileWriter without append replaces the file with this single line.
                FileWriter writer = new FileWriter(file);
                writer.write(data.toString());
                writer.close();
            }

            // The toast also shows when the verse was already bookmarked and nothing was written.
            Toast.makeText(adapter.activity, label + "\n" + adapter.activity.getString(R.string.quran_text_bookmark_added), Toast.LENGTH_SHORT).show();
        }
        catch(IOException | JSONException e)
        {
            e.printStackTrace();
            Toast.makeText(adapter.activity, adapter.activity.getString(R.string.text_error), Toast.LENGTH_SHORT).show();
        }
    }
}
