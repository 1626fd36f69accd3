/*
 * Shows the Arabic text, transliteration and translation of either one surah or a whole juz in a
 * RecyclerView, parsed from raw JSON resources. onCreate branches on the "key" extra: "surah"
 * loads one resource, while "juz" walks a range of surahs and trims the first and last by ayat
 * bounds. Both branches fill parallel lists that are handed to AyatAdapter, and may scroll to and
 * highlight a requested ayat. The toolbar menu opens bottom sheets for reading mode, font size and
 * font colour, each tied to its own SharedPreferences file. Ads are driven by the lifecycle
 * callbacks and are loaded only when the premium flag is false.
 */
package com.renlanex.alquran_english;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.quran.ui.CheckedChangeHandler;
import app.quran.ui.FontSizeSliderListener;
import app.quran.ui.PageNavigator;
import app.quran.ui.QuranFontSpinnerListener;
import app.quran.ui.QuranColorSpinnerListener;
import app.quran.ui.AyatAdapter;
import app.quran.ui.DialogClickAction;
import app.quran.ui.ActionClickListener;
import app.quran.ui.ColorDialogCancelListener;
import app.quran.ui.ColorPickerListener;
import app.quran.ui.OptionsCancelListener;
import app.quran.ui.ColorDialogClickListener;
import ui.FontColorSaveListener;
import ui.ReadingModeCancelListener;

import app.ads.component.SurahData;

public class ActivityQuran extends AppCompatActivity
{
    /**
     * Shared with highlightAyat, which asks it for the views of laid-out positions, and its
     * orientation also sets the divider direction.
     */
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    /**
     * Created only after data loads successfully, so it stays null when extras are missing or the
     * surah resource cannot be read.
     */
    public AyatAdapter quranAdapter;
    /**
     * Carries the visible title, because the action bar's own title is blanked. In surah mode it
     * also opens the ayat chooser dialog when tapped.
     */
    public MaterialTextView toolbarTitle;

    public AdManager adManager;

    /**
     * ayatNumber is the 1-based ayat to jump to. The value 0 (DEFAULT_ZERO, also what getInt
     * returns for a missing extra) means no jump.
     */
    public int ayatNumber, juzNumber, surahNumber;
    /**
     * Set only in surah mode; it is still null when the juz branch passes it to the adapter.
     */
    public String surahName;

    public SurahData surahData;

    /**
     * The three text lists are parallel, so index i of each belongs to the same ayat. ayatLabels
     * is filled only in surah mode, and ayatHeaders only in juz mode.
     */
    public List<String> ayatHeaders, ayatLabels, arabicAyat, latinAyat, translationAyat;

    /**
     * Used as the "no target ayat" value, as a zero resource ID that clears drawables and images,
     * and as a loop start.
     */
    public final static int DEFAULT_ZERO = 0;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quran);

        // status bar hitam
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
        {
            // Only below API 23 are the status and navigation bars forced to black; on newer
            // versions the window colours are left as they are.
            getWindow().setStatusBarColor(Color.BLACK);
            getWindow().setNavigationBarColor(Color.BLACK);
        }

        // toolbar
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // action bar
        ActionBar actionBar = getSupportActionBar();
        // Throws NullPointerException if no action bar exists after setSupportActionBar, failing
        // early instead of at the setter calls below.
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The title is cleared so that only toolbarTitle shows text in the toolbar.
        actionBar.setTitle("");

        // toolbar title
        toolbarTitle = findViewById(R.id.toolbar_title);

        // linear layout
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        // recycler view
        recyclerView = findViewById(R.id.quran_recycler_view_ayat);

        // list
        arabicAyat = new ArrayList<>();
        latinAyat = new ArrayList<>();
        translationAyat = new ArrayList<>();
        ayatLabels = new ArrayList<>();
        ayatHeaders = new ArrayList<>();

        // surah names
        surahData = new SurahData();

        // premium helper
        adManager = new AdManager(this);

        // get extras
        Bundle bundle = getIntent().getExtras();
        // With no extras nothing is loaded and the ad helper is never initialised, but onResume,
        // onPause and onDestroy still call adManager, which is created above for that reason.
        if(bundle != null)
        {
            // The key selects the loading mode. Any value other than "surah" or "juz" loads
            // nothing, but it still reaches the premium check below.
            String key = bundle.getString("key");

            if(key.equals("surah"))
            {
                surahName = bundle.getString("surah_name");
                surahNumber = bundle.getInt("surah_number");
                ayatNumber = bundle.getInt("ayat_number");

                // Surah numbers are 1-based while getSurahName takes an index. For example, surah
                // 2 looks up index 1.
                toolbarTitle.setText(surahData.getSurahName(surahNumber-1));

                // menyiapkan data surah
                String json = readSurah(surahNumber);
                if(json != null)
                {
                    try /* parsing data surah ke list */
                    {
                        JSONObject jsonObjectData, jsonObjectAyat;
                        JSONArray jsonArrayData;

                        // The resource must have the form
                        // {"data":{"ayat":[{"arabic","latin","translation"},…]}}. A JSONException
                        // stops parsing at that point, but entries added before it are kept.
                        jsonObjectAyat = new JSONObject(json);
                        jsonObjectData = jsonObjectAyat.getJSONObject("data");
                        jsonArrayData = jsonObjectData.getJSONArray("ayat");

                        for(int i = 0; i < jsonArrayData.length(); i++)
                        {
                            jsonObjectAyat = jsonArrayData.getJSONObject(i);

                            // arabic ayat
                            arabicAyat.add(jsonObjectAyat.getString("arabic"));

                            // latin ayat
                            latinAyat.add(jsonObjectAyat.getString("latin"));

                            // translation ayat
                            translationAyat.add(jsonObjectAyat.getString("translation"));

                            // ayat labels
                            ayatLabels.add(getString(R.string.text_ayat) + " " + (i+1));
                        }
                    }
                    catch(JSONException e) { e.printStackTrace(); }

                    // item decoration for recycler view item
                    DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(
                            recyclerView.getContext(),
                            layoutManager.getOrientation()
                    );

                    // adapter
                    quranAdapter = new AyatAdapter(
                            this,
                            "surah",
                            ayatHeaders,
                            surahNumber,
                            surahName,
                            arabicAyat,
                            latinAyat,
                            translationAyat
                    );

                    // attach adapter to recycler view
                    recyclerView.setAdapter(quranAdapter);

                    // expectation layout manager
                    recyclerView.setLayoutManager(layoutManager);

                    // add item decoration for recycler view
                    recyclerView.addItemDecoration(mDividerItemDecoration);

                    // dialog
                    ArrayAdapter<String> dialogAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, ayatLabels);

                    MaterialAlertDialogBuilder listDialogBuilder = new MaterialAlertDialogBuilder(this);
                    listDialogBuilder.setTitle(surahName);

                    DialogClickAction dialogClickAction = new DialogClickAction(this);
                    listDialogBuilder.setAdapter(dialogAdapter, dialogClickAction);

                    AlertDialog listDialog = listDialogBuilder.create();

                    toolbarTitle.setOnClickListener(new ActionClickListener(listDialog));

                    // The requested ayat is converted to a 0-based position, so ayat 5 scrolls to
                    // position 4. PageNavigator runs 100 ms later with flag 1 here and 0 in juz
                    // mode, after the scroll has had time to lay out views.
                    if(ayatNumber != DEFAULT_ZERO)
                    {
                        recyclerView.scrollToPosition(ayatNumber-1);
                        recyclerView.postDelayed(new PageNavigator(this, 1), 100);
                    }
                }
                else
                {
                    // No adapter or chooser is set up in this case, so the list stays empty apart
                    // from the snackbar.
                    String error = getResources().getString(R.string.text_error);
                    Snackbar snackbar = Snackbar.make(findViewById(R.id.coordinator_layout), error, Snackbar.LENGTH_SHORT);
                    snackbar.show();
                }
            }
            else if(key.equals("juz"))
            {
                juzNumber = bundle.getInt("juz_number");
                ayatNumber = bundle.getInt("ayat_number");

                // The four bounds are 1-based and inclusive: the juz runs from juzStartAyat of
                // juzStartSurahNumber to juzEndAyat of juzEndSurahNumber.
                int juzStartSurahNumber = bundle.getInt("juz_start_surah");
                int juzEndSurahNumber = bundle.getInt("juz_end_surah");
                int juzStartAyat = bundle.getInt("juz_start_ayat");
                int juzEndAyat = bundle.getInt("juz_end_ayat");

                // Builds a title such as the text_alquran string, ": ", the text_juz string and
                // the number, for example "…: … 3" for juz 3.
                String juz = getResources().getString(R.string.text_alquran) + ": " + getResources().getString(R.string.text_juz) + " " + juzNumber;

                // toolbar title
                toolbarTitle.setText(juz);
                // Zero resource IDs remove any compound drawables from the title. Juz mode
                // attaches no chooser dialog to it.
                toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(DEFAULT_ZERO, DEFAULT_ZERO, DEFAULT_ZERO, DEFAULT_ZERO);

                // menyiapkan seluruh data surah pada juz
                for(int i = juzStartSurahNumber; i <= juzEndSurahNumber; i++)
                {
                    String json = readSurah(i);
                    if(json != null)
                    {
                        try /* parsing data surah ke list */
                        {
                            JSONObject jsonObjectData, jsonObjectAyat;
                            JSONArray jsonArrayData;

                            jsonObjectAyat = new JSONObject(json);
                            jsonObjectData = jsonObjectAyat.getJSONObject("data");
                            jsonArrayData = jsonObjectData.getJSONArray("ayat");

                            for(int n = 0; n < jsonArrayData.length(); n++)
                            {
                                jsonObjectAyat = jsonArrayData.getJSONObject(n);

                                // This test comes before the last-surah test, so when a juz starts
                                // and ends in one surah the end bound is checked here as well.
                                if(i == juzStartSurahNumber) // surah pertama pada juz
                                {
                                    // For example, start 2:10 and end 3:5 keep ayat 10 onward of
                                    // surah 2; start 2:10 and end 2:20 keep only ayat 10 to 20.
                                    if(n+1 >= juzStartAyat && (i != juzEndSurahNumber || n+1 <= juzEndAyat))
                                    {
                                        // ayat headers
                                        String header = surahData.getSurahName(i-1) + " " + getResources().getString(R.string.text_ayat) + " " + (n+1);
                                        ayatHeaders.add(header);

                                        // arabic ayat
                                        arabicAyat.add(jsonObjectAyat.getString("arabic"));

                                        // latin ayat
                                        latinAyat.add(jsonObjectAyat.getString("latin"));

                                        // translation ayat
                                        translationAyat.add(jsonObjectAyat.getString("translation"));
                                    }
                                }
                                else if(i == juzEndSurahNumber) // surah terakhir pada juz
                                {
                                    // Only the upper bound applies to the last surah. With an end
                                    // bound of 3:5, ayat 1 to 5 of surah 3 are kept.
                                    if(n+1 <= juzEndAyat)
                                    {
                                        // header
                                        String header = surahData.getSurahName(i-1) + " " + getResources().getString(R.string.text_ayat) + " " + (n+1);
                                        ayatHeaders.add(header);

                                        // arabic ayat
                                        arabicAyat.add(jsonObjectAyat.getString("arabic"));

                                        // latin ayat
                                        latinAyat.add(jsonObjectAyat.getString("latin"));

                                        // translation ayat
                                        translationAyat.add(jsonObjectAyat.getString("translation"));
                                    }
                                }
                                else if(i < juzEndSurahNumber)
                                {
                                    // ayat headers
                                    String header = surahData.getSurahName(i-1) + " " + getResources().getString(R.string.text_ayat) + " " + (n+1);
                                    ayatHeaders.add(header);

                                    // arabic ayat
                                    arabicAyat.add(jsonObjectAyat.getString("arabic"));

                                    // latin ayat
                                    latinAyat.add(jsonObjectAyat.getString("latin"));

                                    // translation ayat
                                    translationAyat.add(jsonObjectAyat.getString("translation"));
                                }
                            }
                        }
                        catch(JSONException e) { e.printStackTrace(); }
                    }
                }

                // item decoration for recycler view item
                DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(
                        recyclerView.getContext(),
                        layoutManager.getOrientation()
                );

                // adapter
                quranAdapter = new AyatAdapter(
                        this,
                        "juz",
                        ayatHeaders,
                        juzNumber,
                        surahName,
                        arabicAyat,
                        latinAyat,
                        translationAyat
                );

                // attach adapter to recycler view
                recyclerView.setAdapter(quranAdapter);

                // expectation layout manager
                recyclerView.setLayoutManager(layoutManager);

                // add item decoration for recycler view
                recyclerView.addItemDecoration(mDividerItemDecoration);

                // Here ayatNumber counts positions in the combined juz list, starting at the juz's
                // first kept ayat. It is not an ayat number within a surah.
                if(ayatNumber != DEFAULT_ZERO)
                {
                    recyclerView.scrollToPosition(ayatNumber-1);
                    recyclerView.postDelayed(new PageNavigator(this, 0), 100);
                }
            }

            // cek status premium
            SharedPreferences sharedPreferences = getSharedPreferences("sp_premium_status", Context.MODE_PRIVATE);
            boolean isPremium = sharedPreferences.getBoolean("is_premium", false);

            if(!isPremium)
            {
                adManager.showMyAd();
                adManager.loadBannerAd();
                adManager.loadInterstitialAd();
                adManager.loadDialogBannerAd();
                adManager.loadRewardedAd();
                adManager.loadRewardedInterstitialAd();
            }
        }
    }

    /**
     * Dialog layouts are inflated without a parent because the bottom sheet supplies their
     * container, and that is what the lint suppression covers.
     */
    @SuppressLint("InflateParams")
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Every branch falls through to the superclass call, so the return value comes from the
        // superclass even for items handled here.
        int id = item.getItemId();

        if(id == R.id.menu_toolbar_quran_reading_mode)
        {
            View dialogView = getLayoutInflater().inflate(R.layout.view_settings_display_mode, null);

            SharedPreferences sharedPreferences = getSharedPreferences("sp_reading_mode", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();

            // All three parts default to shown when nothing has been saved yet.
            boolean arabicMode = sharedPreferences.getBoolean("arabic", true);
            boolean latinMode = sharedPreferences.getBoolean("latin", true);
            boolean translationMode = sharedPreferences.getBoolean("translation", true);

            SwitchMaterial switchArabic = dialogView.findViewById(R.id.dialog_setting_reading_mode_switch_arabic);
            SwitchMaterial switchLatin = dialogView.findViewById(R.id.dialog_setting_reading_mode_switch_latin);
            SwitchMaterial switchTranslation = dialogView.findViewById(R.id.dialog_setting_reading_mode_switch_translation);

            // set preferences
            switchArabic.setChecked(arabicMode);
            switchLatin.setChecked(latinMode);
            switchTranslation.setChecked(translationMode);

            // jika arabic dan latin = false
            if(!arabicMode && !latinMode)
            {
                switchTranslation.setEnabled(false);
            }

            // jika arabic dan translation = false
            if(!arabicMode && !translationMode)
            {
                switchLatin.setEnabled(false);
            }

            // jika latin dan translation = false
            if(!latinMode && !translationMode)
            {
                switchArabic.setEnabled(false);
            }

            // dialog
            BottomSheetDialog dialog = new BottomSheetDialog(this);
            dialog.setContentView(dialogView);
            dialog.setDismissWithAnimation(true);
            dialog.getWindow().setDimAmount(0.15f);
            dialog.show();
            // The cancel listener receives the flags read when the sheet opened, so it has the
            // pre-edit state available.
            dialog.setOnCancelListener(new OptionsCancelListener(this, arabicMode, latinMode, translationMode));

            // arabic
            switchArabic.setOnCheckedChangeListener(new CheckedChangeHandler(this, switchLatin, switchTranslation, editor, 0));

            // latin
            switchLatin.setOnCheckedChangeListener(new CheckedChangeHandler(this, switchArabic, switchTranslation, editor, 1));

            // translation
            switchTranslation.setOnCheckedChangeListener(new CheckedChangeHandler(this, switchLatin, switchArabic, editor, 2));

            MaterialButton buttonSave = dialogView.findViewById(R.id.dialog_setting_reading_mode_btn_save);
            // ActionClickListener is shared by two dialogs. Mode 1 is used for reading-mode save
            // and mode 0 for font-size save.
            buttonSave.setOnClickListener(new ActionClickListener(this, dialog, editor, 1));

            MaterialButton buttonCancel = dialogView.findViewById(R.id.dialog_setting_reading_mode_btn_cancel);
            // Like the cancel listener, this button gets the flags as read at opening.
            buttonCancel.setOnClickListener(new ReadingModeCancelListener(this, dialog, arabicMode, latinMode, translationMode));
        }
        else if(id == R.id.menu_toolbar_quran_font_size)
        {
            // inflate layout dialog
            View dialogView = getLayoutInflater().inflate(R.layout.view_settings_font_size, null);

            // button
            MaterialButton buttonSave = dialogView.findViewById(R.id.dialog_settings_font_size_btn_save);
            Button buttonCancel = dialogView.findViewById(R.id.dialog_settings_font_size_btn_cancel);

            // font size
            int[] fontSizeEffectTemp;
            int[] fontSizeEffectLatinTemp;
            int[] fontSizeEffectTranslationTemp;
            int[] fontSizeEffectSaved = {DEFAULT_ZERO};
            int[] fontSizeArabic;
            int[] fontSizeLatin;
            int[] fontSizeTranslation;
            final String[] fontType = {"arabic"}; // default

            // slider
            Slider slider = dialogView.findViewById(R.id.dialog_settings_font_size_slider);

            // shared preferences
            SharedPreferences sharedPreferences = getSharedPreferences("sp_font_size", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();

            // Stored sizes default to 32 for Arabic and 14 for Latin and translation.
            fontSizeArabic = new int[]{sharedPreferences.getInt("arabic", 32)};
            fontSizeLatin = new int[]{sharedPreferences.getInt("latin", 14)};
            fontSizeTranslation = new int[]{sharedPreferences.getInt("translation", 14)};

            // font size effect ---> temp
            fontSizeEffectTemp = new int[]{fontSizeArabic[0]};
            fontSizeEffectLatinTemp = new int[]{fontSizeLatin[0]};
            fontSizeEffectTranslationTemp = new int[]{fontSizeTranslation[0]};

            MaterialTextView textView = dialogView.findViewById(R.id.dialog_settings_font_size_size);
            // The label starts with the Arabic size because fontType defaults to "arabic" and the
            // spinner starts at position 0.
            final String[] text = {getResources().getString(R.string.quran_text_font_size) + ": " + fontSizeArabic[0]};
            textView.setText(text[0]);

            BottomSheetDialog dialog = new BottomSheetDialog(this);
            dialog.setContentView(dialogView);
            dialog.setDismissWithAnimation(true);
            dialog.getWindow().setDimAmount(0.15f);
            dialog.show();
            // The final argument selects font-size handling (0) here, and colour handling (1) in
            // the colour dialog.
            dialog.setOnCancelListener(new ColorDialogCancelListener(this, fontSizeArabic, fontSizeLatin, fontSizeTranslation, 0));

            // The spinner order Arabic, Latin, Translation gives positions 0, 1 and 2, matching
            // the order of the three value arrays passed to the listeners.
            String[] typeNames = new String[]{
                    getString(R.string.text_arabic),
                    getString(R.string.text_latin),
                    getString(R.string.text_translation)
            };

            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(
                    this,
                    android.R.layout.simple_spinner_item,
                    typeNames
            );

            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            Spinner spinner = dialogView.findViewById(R.id.dialog_settings_font_size_spinner);
            spinner.setAdapter(arrayAdapter);

            // spinner listener
            spinner.setOnItemSelectedListener(
                    new QuranFontSpinnerListener
                    (
                        this,
                        fontSizeArabic,
                        fontType,
                        slider,
                        fontSizeEffectTemp,
                        text,
                        textView,
                        fontSizeLatin,
                        fontSizeEffectLatinTemp,
                        fontSizeTranslation,
                        fontSizeEffectTranslationTemp
                    )
            );

            // slider listener
            slider.addOnChangeListener(new FontSizeSliderListener(this, fontSizeEffectSaved, fontType, editor, fontSizeEffectTemp, fontSizeEffectLatinTemp, fontSizeEffectTranslationTemp, text, textView));

            // button listener
            buttonSave.setOnClickListener(new ActionClickListener(this, dialog, editor, 0));
            // The cancel button reuses ColorDialogClickListener with mode 0 and receives the sizes
            // read at opening.
            buttonCancel.setOnClickListener(new ColorDialogClickListener(this, dialog, fontSizeArabic, fontSizeLatin, fontSizeTranslation, 0));
        }
        else if(id == R.id.menu_toolbar_quran_font_color)
        {
            // inflate layout dialog
            View dialogView = getLayoutInflater().inflate(R.layout.view_settings_font_color, null);

            // button
            MaterialButton buttonSave = dialogView.findViewById(R.id.dialog_setting_font_color_btn_save);
            Button buttonCancel = dialogView.findViewById(R.id.dialog_setting_font_color_btn_cancel);

            // color
            int[] colorArabic, colorLatin, colorTranslation;
            int[] colorEffectTemp, colorEffectLatinTemp, colorEffectTranslationTemp;
            int[] colorEffectIndicator = {DEFAULT_ZERO};
            final String[] fontType = {"arabic"}; // default

            // shared preferences
            SharedPreferences sharedPreferences = getSharedPreferences("sp_font_color", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();

            // When no colour has been stored, the defaults come from colour resources: textColor
            // for Arabic and translation, primaryColorVariant for Latin.
            colorArabic = new int[]{sharedPreferences.getInt("arabic", getResources().getColor(R.color.textColor))};
            colorLatin = new int[]{sharedPreferences.getInt("latin", getResources().getColor(R.color.primaryColorVariant))};
            colorTranslation = new int[]{sharedPreferences.getInt("translation", getResources().getColor(R.color.textColor))};

            colorEffectTemp = new int[]{colorArabic[0]};
            colorEffectLatinTemp = new int[]{colorLatin[0]};
            colorEffectTranslationTemp = new int[]{colorTranslation[0]};

            // color picker
            ColorPickerView colorPickerView = dialogView.findViewById(R.id.dialog_setting_font_color_picker);
            // The picker starts on the Arabic colour, consistent with the default fontType.
            colorPickerView.setInitialColor(colorArabic[0]);

            BrightnessSlideBar brightnessSlideBar = dialogView.findViewById(R.id.dialog_setting_font_color_slider);
            colorPickerView.attachBrightnessSlider(brightnessSlideBar);

            // The brightness bar takes the picker's preference name only when the picker has one
            // set.
            String preferenceName = colorPickerView.getPreferenceName();
            if(preferenceName != null)
            {
                brightnessSlideBar.setPreferenceName(preferenceName);
            }

            // color label
            MaterialTextView colorLabel = dialogView.findViewById(R.id.dialog_setting_font_color_color);
            colorLabel.setText(getString(R.string.quran_text_color));
            // The label is tinted with the current Arabic colour as a preview.
            colorLabel.setTextColor(colorArabic[0]);

            BottomSheetDialog dialog = new BottomSheetDialog(this);
            dialog.setContentView(dialogView);
            dialog.setDismissWithAnimation(true);
            dialog.getWindow().setDimAmount(0.15f);
            dialog.show();
            dialog.setOnCancelListener(new ColorDialogCancelListener(this, colorArabic, colorLatin, colorTranslation, 1));

            String[] typeNames = new String[]{
                    getResources().getString(R.string.text_arabic),
                    getResources().getString(R.string.text_latin),
                    getResources().getString(R.string.text_translation)
            };

            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(
                    this,
                    android.R.layout.simple_spinner_item,
                    typeNames
            );

            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            Spinner spinner = dialogView.findViewById(R.id.dialog_setting_font_color_spinner_option);
            spinner.setAdapter(arrayAdapter);

            // listener
            spinner.setOnItemSelectedListener(new QuranColorSpinnerListener(this, fontType, colorLabel, colorEffectTemp, colorPickerView, colorEffectLatinTemp, colorEffectTranslationTemp));
            // The picker listener updates the Temp entry for the selected fontType, writes through
            // the shared editor and recolours the label. colorEffectIndicator starts at 0.
            colorPickerView.setColorListener(new ColorPickerListener(this, colorEffectIndicator, fontType, editor, colorEffectTemp, colorEffectLatinTemp, colorEffectTranslationTemp, colorLabel));
            // Unlike the font-size save, the colour save uses its own listener, which also
            // receives the spinner adapter.
            buttonSave.setOnClickListener(new FontColorSaveListener(this, dialog, editor, arrayAdapter));
            buttonCancel.setOnClickListener(new ColorDialogClickListener(this, dialog, colorArabic, colorLatin, colorTranslation, 1));
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Called on every resume, including when no ads were loaded because extras were missing or
        // the user is premium.
        adManager.resumeAds();

        ImageView premiumIcon = findViewById(R.id.quran_toolbar_premium_icon);
        if(premiumIcon != null)
        {
            SharedPreferences sharedPreferences = getSharedPreferences("sp_premium_status", Context.MODE_PRIVATE);
            boolean isPremium = sharedPreferences.getBoolean("is_premium", false);
            // The flag is re-read on each resume so a changed premium status shows on return.
            // Resource ID 0 clears the icon for non-premium users.
            premiumIcon.setImageResource(isPremium ? R.drawable.my_ic_premium : DEFAULT_ZERO);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_toolbar_quran, menu);

        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public void onDestroy()
    {
        // Ads are released before the superclass tears the activity down.
        adManager.destroyAds();
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        // Ads are paused before the superclass pause runs.
        adManager.pauseAds();
        super.onPause();
    }

    /**
     * Looks up the raw resource named "surah" followed by the number, for example "surah12", at
     * run time with getIdentifier. Only an IOException is turned into a null return.
     */
    public final String readSurah(int number)
    {
        final String prefix = "surah";
        String resourceName = prefix + number;

        int resId = getResources().getIdentifier(resourceName, "raw", getPackageName());
        try {
            InputStream inputStream = getResources().openRawResource(resId);
            byte[] bytes = new byte[inputStream.available()];
            while(inputStream.read(bytes) != -1) {}
            inputStream.close();

            // Bytes are decoded as UTF-8, which the JSON resources must use.
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    public final void highlightAyat(int position)
    {
        // One-shot animation: the highlight colour for 300 ms, then transparent. The exit fade of
        // 1000 ms smooths the change back to transparent.
        AnimationDrawable animationDrawable = new AnimationDrawable();
        animationDrawable.addFrame(new ColorDrawable(ContextCompat.getColor(this, R.color.primaryLightColor)), 300);
        animationDrawable.addFrame(new ColorDrawable(ContextCompat.getColor(this, android.R.color.transparent)), DEFAULT_ZERO);
        animationDrawable.setOneShot(true);

        // looping and highlight layout
        for(int i = DEFAULT_ZERO; i < arabicAyat.size(); i++)
        {
            View layout = layoutManager.findViewByPosition(i);

            if(layout != null)
            {
                try
                {
                    if(i == position)
                    {
                        layout.setBackground(animationDrawable);
                        animationDrawable.start();
                        animationDrawable.setExitFadeDuration(1000);
                    }
                    else
                    {
                        layout.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
                    }
                }
                catch(Resources.NotFoundException ignored) {}
            }
        }
    }
}
