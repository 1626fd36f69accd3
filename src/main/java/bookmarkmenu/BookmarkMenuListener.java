package bookmarkmenu;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textview.MaterialTextView;
import com.renlanex.alquran_english.R;

import app.quran.ui.BookmarkAdapter;
import app.quran.ui.ClickActionListener2;
import app.quran.ui.DismissClickListener;

/**
 * The bookmark row's popup menu. Delete asks for confirmation first; the positive button removes
 * the bookmark at this position, the neutral one only closes the dialog.
 */
public final class BookmarkMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final BookmarkAdapter adapter;
    public final int position;

    public BookmarkMenuListener(BookmarkAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only delete is handled. Any other item returns false and is not consumed.
        if (item.getItemId() != R.id.menu_item_bookmark_delete) {
            return false;
        }
        // Inflated with no parent, since the dialog attaches the view itself.
        View view = LayoutInflater.from(adapter.context).inflate(R.layout.view_my_dialog, null);
        MaterialTextView title = view.findViewById(R.id.dialog_title);
        MaterialTextView message = view.findViewById(R.id.dialog_message);
        title.setText(adapter.context.getString(R.string.main_text_delete_bookmark_title));
        message.setText(adapter.context.getString(R.string.main_text_delete_bookmark_message));

        MaterialButton yesBtn = view.findViewById(R.id.dialog_btn_positive);
        MaterialButton noBtn = view.findViewById(R.id.dialog_btn_neutral);
        yesBtn.setText(adapter.context.getString(R.string.text_btn_yes));
        noBtn.setText(adapter.context.getString(R.string.text_btn_no));

        // The shared dialog banner is shown when the home screen's ad manager has one; both
        // buttons empty the frame again so the banner can move to the next dialog.
        FrameLayout adLayout = view.findViewById(R.id.dialog_ad_layout);
        if (adapter.adManager != null && adapter.adManager.dialogBannerAd != null) {
            adLayout.removeAllViews();
            adLayout.addView(adapter.adManager.dialogBannerAd);
        }

        AlertDialog dialog = new MaterialAlertDialogBuilder(adapter.context)
                .setCancelable(false).setView(view).create();
        dialog.show();

        noBtn.setOnClickListener(new DismissClickListener(adLayout, dialog, 0));
        // position is the row index when the menu opened. ClickActionListener2 receives it
        // unchanged.
        yesBtn.setOnClickListener(new ClickActionListener2(adapter, position, adLayout, dialog));
        return true;
    }
}
