/*
 * Builds per-instance lists from fixed parallel tables. The constructor walks the surah tables
 * once, copying each entry and keeping a running ayah total that becomes each surah's starting
 * ayah number. It then copies the four juz tables. Entry i of every surah list describes the same
 * surah, and entry i of every juz list the same juz. getSurahName reads the static name table, not
 * surahNames, so it gives the table's name even if a caller has edited that list.
 */
package app.ads.component;

import java.util.ArrayList;
import java.util.List;

/**
 * Quran metadata: the 114 surahs (transliterated name, meaning of the name, Arabic name, ayah
 * count) and the 30 juz boundaries. Names follow quran-json 3.1.2. Every instance gets its own
 * lists built from the tables below, so a caller that changes a list does not change another's.
 */
public class SurahData
{
    /**
     * Position i of NAMES, MEANINGS, ARABIC_NAMES and AYAH_COUNTS describes surah i + 1. The
     * constructor indexes all four by NAMES.length, so the other tables need at least as many
     * entries and must keep the same order.
     */
    private static final String[] NAMES = {
            "Al-Fatihah", "Al-Baqarah", "Ali 'Imran", "An-Nisa", "Al-Ma'idah", "Al-An'am",
            "Al-A'raf", "Al-Anfal", "At-Tawbah", "Yunus", "Hud", "Yusuf",
            "Ar-Ra'd", "Ibrahim", "Al-Hijr", "An-Nahl", "Al-Isra", "Al-Kahf",
            "Maryam", "Taha", "Al-Anbya", "Al-Hajj", "Al-Mu'minun", "An-Nur",
            "Al-Furqan", "Ash-Shu'ara", "An-Naml", "Al-Qasas", "Al-'Ankabut", "Ar-Rum",
            "Luqman", "As-Sajdah", "Al-Ahzab", "Saba", "Fatir", "Ya-Sin",
            "As-Saffat", "Sad", "Az-Zumar", "Ghafir", "Fussilat", "Ash-Shuraa",
            "Az-Zukhruf", "Ad-Dukhan", "Al-Jathiyah", "Al-Ahqaf", "Muhammad", "Al-Fath",
            "Al-Hujurat", "Qaf", "Adh-Dhariyat", "At-Tur", "An-Najm", "Al-Qamar",
            "Ar-Rahman", "Al-Waqi'ah", "Al-Hadid", "Al-Mujadila", "Al-Hashr", "Al-Mumtahanah",
            "As-Saf", "Al-Jumu'ah", "Al-Munafiqun", "At-Taghabun", "At-Talaq", "At-Tahrim",
            "Al-Mulk", "Al-Qalam", "Al-Haqqah", "Al-Ma'arij", "Nuh", "Al-Jinn",
            "Al-Muzzammil", "Al-Muddaththir", "Al-Qiyamah", "Al-Insan", "Al-Mursalat", "An-Naba",
            "An-Nazi'at", "'Abasa", "At-Takwir", "Al-Infitar", "Al-Mutaffifin", "Al-Inshiqaq",
            "Al-Buruj", "At-Tariq", "Al-A'la", "Al-Ghashiyah", "Al-Fajr", "Al-Balad",
            "Ash-Shams", "Al-Layl", "Ad-Duhaa", "Ash-Sharh", "At-Tin", "Al-'Alaq",
            "Al-Qadr", "Al-Bayyinah", "Az-Zalzalah", "Al-'Adiyat", "Al-Qari'ah", "At-Takathur",
            "Al-'Asr", "Al-Humazah", "Al-Fil", "Quraysh", "Al-Ma'un", "Al-Kawthar",
            "Al-Kafirun", "An-Nasr", "Al-Masad", "Al-Ikhlas", "Al-Falaq", "An-Nas"
    };

    /**
     * English meanings, in the same order as NAMES.
     */
    private static final String[] MEANINGS = {
            "The Opener", "The Cow", "Family of Imran", "The Women", "The Table Spread",
            "The Cattle", "The Heights", "The Spoils of War", "The Repentance", "Jonah",
            "Hud", "Joseph", "The Thunder", "Abraham", "The Rocky Tract",
            "The Bee", "The Night Journey", "The Cave", "Mary", "Ta-Ha",
            "The Prophets", "The Pilgrimage", "The Believers", "The Light", "The Criterion",
            "The Poets", "The Ant", "The Stories", "The Spider", "The Romans",
            "Luqman", "The Prostration", "The Combined Forces", "Sheba", "Originator",
            "Ya Sin", "Those who set the Ranks", "The Letter \"Saad\"", "The Troops", "The Forgiver",
            "Explained in Detail", "The Consultation", "The Ornaments of Gold", "The Smoke", "The Crouching",
            "The Wind-Curved Sandhills", "Muhammad", "The Victory", "The Rooms", "The Letter \"Qaf\"",
            "The Winnowing Winds", "The Mount", "The Star", "The Moon", "The Beneficent",
            "The Inevitable", "The Iron", "The Pleading Woman", "The Exile", "She that is to be examined",
            "The Ranks", "The Congregation, Friday", "The Hypocrites", "The Mutual Disillusion", "The Divorce",
            "The Prohibition", "The Sovereignty", "The Pen", "The Reality", "The Ascending Stairways",
            "Noah", "The Jinn", "The Enshrouded One", "The Cloaked One", "The Resurrection",
            "The Man", "The Emissaries", "The Tidings", "Those who drag forth", "He Frowned",
            "The Overthrowing", "The Cleaving", "The Defrauding", "The Sundering", "The Mansions of the Stars",
            "The Nightcommer", "The Most High", "The Overwhelming", "The Dawn", "The City",
            "The Sun", "The Night", "The Morning Hours", "The Relief", "The Fig",
            "The Clot", "The Power", "The Clear Proof", "The Earthquake", "The Courser",
            "The Calamity", "The Rivalry in world increase", "The Declining Day", "The Traducer", "The Elephant",
            "Quraysh", "The Small kindnesses", "The Abundance", "The Disbelievers", "The Divine Support",
            "The Palm Fiber", "The Sincerity", "The Daybreak", "Mankind"
    };

    /**
     * Arabic names, in the same order as NAMES.
     */
    private static final String[] ARABIC_NAMES = {
            "الفاتحة", "البقرة", "آل عمران", "النساء", "المائدة", "الأنعام", "الأعراف", "الأنفال",
            "التوبة", "يونس", "هود", "يوسف", "الرعد", "ابراهيم", "الحجر", "النحل",
            "الإسراء", "الكهف", "مريم", "طه", "الأنبياء", "الحج", "المؤمنون", "النور",
            "الفرقان", "الشعراء", "النمل", "القصص", "العنكبوت", "الروم", "لقمان", "السجدة",
            "الأحزاب", "سبإ", "فاطر", "يس", "الصافات", "ص", "الزمر", "غافر",
            "فصلت", "الشورى", "الزخرف", "الدخان", "الجاثية", "الأحقاف", "محمد", "الفتح",
            "الحجرات", "ق", "الذاريات", "الطور", "النجم", "القمر", "الرحمن", "الواقعة",
            "الحديد", "المجادلة", "الحشر", "الممتحنة", "الصف", "الجمعة", "المنافقون", "التغابن",
            "الطلاق", "التحريم", "الملك", "القلم", "الحاقة", "المعارج", "نوح", "الجن",
            "المزمل", "المدثر", "القيامة", "الانسان", "المرسلات", "النبإ", "النازعات", "عبس",
            "التكوير", "الإنفطار", "المطففين", "الإنشقاق", "البروج", "الطارق", "الأعلى", "الغاشية",
            "الفجر", "البلد", "الشمس", "الليل", "الضحى", "الشرح", "التين", "العلق",
            "القدر", "البينة", "الزلزلة", "العاديات", "القارعة", "التكاثر", "العصر", "الهمزة",
            "الفيل", "قريش", "الماعون", "الكوثر", "الكافرون", "النصر", "المسد", "الإخلاص",
            "الفلق", "الناس"
    };

    /**
     * Ayah count of each surah. Their running sum gives starts, so changing one count shifts the
     * start of every later surah.
     */
    private static final int[] AYAH_COUNTS = {
            7, 286, 200, 176, 120, 165, 206, 75, 129, 109, 123, 111, 43, 52, 99,
            128, 111, 110, 98, 135, 112, 78, 118, 64, 77, 227, 93, 88, 69, 60,
            34, 30, 73, 54, 45, 83, 182, 88, 75, 85, 54, 53, 89, 59, 37,
            35, 38, 29, 18, 45, 60, 49, 62, 55, 78, 96, 29, 22, 24, 13,
            14, 11, 11, 18, 12, 12, 30, 52, 52, 44, 28, 28, 20, 56, 40,
            31, 50, 40, 46, 42, 29, 19, 36, 25, 22, 17, 19, 26, 30, 20,
            15, 21, 11, 8, 8, 19, 5, 8, 8, 11, 11, 8, 3, 9, 5,
            4, 7, 3, 6, 3, 5, 4, 5, 6
    };

    // Juz n (one-based) runs from ayah JUZ_START_AYAHS[n-1] of surah JUZ_START_SURAHS[n-1] to ayah
    // JUZ_END_AYAHS[n-1] of surah JUZ_END_SURAHS[n-1], both ends included.
    private static final int[] JUZ_START_SURAHS = {
            1, 2, 2, 3, 4, 4, 5, 6, 7, 8, 9, 11, 12, 15, 17,
            18, 21, 23, 25, 27, 29, 33, 36, 39, 41, 46, 51, 58, 67, 78
    };

    /**
     * Ayah numbers here count within the surah, not over the whole Quran. Example: juz 2 starts at
     * surah 2 ayah 142, one after juz 1 ends at ayah 141 of the same surah.
     */
    private static final int[] JUZ_START_AYAHS = {
            1, 142, 253, 93, 24, 148, 82, 111, 88, 41, 93, 6, 53, 1, 1,
            75, 1, 1, 21, 56, 46, 31, 28, 32, 47, 1, 31, 1, 1, 1
    };

    /**
     * Each juz ends just before the next one starts. Juz 3 ends at surah 3 ayah 92, and juz 4
     * begins at surah 3 ayah 93.
     */
    private static final int[] JUZ_END_SURAHS = {
            2, 2, 3, 4, 4, 5, 6, 7, 8, 9, 11, 12, 14, 16, 18,
            20, 22, 25, 27, 29, 33, 36, 39, 41, 45, 51, 57, 66, 77, 114
    };

    /**
     * Where a juz ends on a surah's last ayah, the next one starts at ayah 1 of the following
     * surah. Juz 13 ends at surah 14 ayah 52, the last of its 52, and juz 14 starts at surah 15
     * ayah 1.
     */
    private static final int[] JUZ_END_AYAHS = {
            141, 252, 92, 23, 147, 81, 110, 87, 40, 92, 5, 52, 52, 128, 74,
            135, 78, 20, 55, 45, 30, 27, 31, 46, 37, 30, 29, 12, 50, 6
    };

    /** Surah numbers 1..114. */
    public final List<Integer> surahNumbers = new ArrayList<>();
    /** Transliterated names, indexed by zero-based surah index. */
    public final List<String> surahNames = new ArrayList<>();
    /** English meaning of each name. */
    public final List<String> translations = new ArrayList<>();
    /**
     * Arabic name of each surah, in the same order as surahNames.
     */
    public final List<String> arabicNames = new ArrayList<>();
    /** Ayah counts as text, e.g. "7" for Al-Fatihah. */
    public final List<String> ayahCounts = new ArrayList<>();
    /**
     * One-based number, counted over the whole Quran, of each surah's first ayah: 1, 8, 294, ...
     * These are the numbers the recitation audio files are named by.
     */
    public final List<Integer> starts = new ArrayList<>();
    /** Kept by TrackAdapter; nothing fills it. */
    public final List<Integer> bookmarkedNumbers = new ArrayList<>();
    /**
     * Juz numbers 1..30; the four lists after it hold the bounds of the juz at the same index.
     */
    public final List<Integer> juzNumbers = new ArrayList<>();
    public final List<Integer> juzStartSurahs = new ArrayList<>();
    public final List<Integer> juzStartAyahs = new ArrayList<>();
    public final List<Integer> juzEndSurahs = new ArrayList<>();
    public final List<Integer> juzEndAyahs = new ArrayList<>();

    public SurahData()
    {
        // Running ayah total: before surah i it holds one plus the ayat of all earlier surahs,
        // which is that surah's first ayah number.
        int start = 1;
        for (int i = 0; i < NAMES.length; i++)
        {
            surahNumbers.add(i + 1);
            surahNames.add(NAMES[i]);
            translations.add(MEANINGS[i]);
            arabicNames.add(ARABIC_NAMES[i]);
            // Stored as text; readers such as the track menu parse it back with Integer.parseInt.
            ayahCounts.add(String.valueOf(AYAH_COUNTS[i]));
            // Added before the count is added, so the value is this surah's own first ayah. Index
            // 2 gets 1 + 7 + 286 = 294, and index 3 gets 294 + 200 = 494.
            starts.add(start);
            start += AYAH_COUNTS[i];
        }
        // Bounded by JUZ_START_SURAHS.length, so the other three juz tables must be at least as
        // long.
        for (int i = 0; i < JUZ_START_SURAHS.length; i++)
        {
            juzNumbers.add(i + 1);
            juzStartSurahs.add(JUZ_START_SURAHS[i]);
            juzStartAyahs.add(JUZ_START_AYAHS[i]);
            juzEndSurahs.add(JUZ_END_SURAHS[i]);
            juzEndAyahs.add(JUZ_END_AYAHS[i]);
        }
    }

    /** Name of the surah at a zero-based index: 0 gives "Al-Fatihah". */
    public String getSurahName(int index)
    {
        // An index outside 0..113 throws ArrayIndexOutOfBoundsException instead of returning null.
        return NAMES[index];
    }
}
