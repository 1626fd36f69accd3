/*
 * Static helpers for an ads module. They cover Android logging gated by log level and a flag,
 * wrapping futures or submitted callables as TrackedTask objects on an executor picked from flags,
 * and reading offline-signal statistics and serialized protos from SQLite. They also include
 * XmlPullParser tag and attribute checks, trace sections and argument validation. The class keeps
 * no state of its own; it reads the AdSettings, ClientRegistry and AdServices singletons.
 */
package ads;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Trace;
import android.util.Log;

import com.google.android.gms.internal.ads.g0_2;
import com.google.android.gms.internal.ads.i0_2;
import com.google.android.gms.internal.ads.j0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.ads.component.AdExecutors;
import app.ads.component.OfflineSignal;
import app.ads.component.ClientRegistry;
import app.ads.component.AdSettings;
import app.ads.component.LoggingFlags;
import app.ads.component.AsyncOperationCallable;
import app.ads.component.ProtoParseException;
import app.ads.component.AdFuture;
import app.ads.component.AsyncOperation;
import app.ads.component.AdExecutor;
import app.ads.component.ClientUtil;
import app.ads.component.TaskTag;
import app.ads.component.LimitPolicy;
import app.ads.component.DeviceInfo;
import app.ads.component.AdFlags;

import v3.AdServices;
import v3.TrackedTask;

public class AdUtils {

    public static AdExecutor chooseExecutor() {
        // The preferred-executor flag is checked first, so when it is true the fallback flag is
        // never read; only when both flags are false is the default executor returned.
        return ((Boolean) AdSettings.instance.flagStore.read(AdFlags.preferredExecutorEnabled)).booleanValue() ? AdExecutors.preferredExecutor : ((Boolean) AdSettings.instance.flagStore.read(AdFlags.fallbackExecutorEnabled)).booleanValue() ? AdExecutors.fallbackExecutor : AdExecutors.defaultExecutor;
    }

    /**
     * Wraps a future the caller already owns; nothing is submitted here, and the tracked task gets
     * the default tag as its second tag and an empty list.
     */
    public static final <O> TrackedTask buildFutureResponse(AdFuture<O> future, Object o, TaskTag tag) {
        return new TrackedTask(tag, o, TaskTag.defaultTag, Collections.emptyList(), future);
    }

    /**
     * Failure code 3 is still logged at info and verbose level but returns before the crash
     * reporter, so only other codes are reported. The builder size of 31 is only an initial
     * capacity and grows as needed.
     */
    public static void logLoadFailure(int i2, Throwable th, String str) {
        StringBuilder sb = new StringBuilder(31);
        sb.append("Ad failed to load : ");
        sb.append(i2);
        logInfo(sb.toString());
        logVerbose(str, th);
        if (i2 == 3) {
            return;
        }
        AdServices.instance.crashReporter.report(th, str);
    }

    /**
     * On a non-test device the hint embeds the device id; String.valueOf makes a null id count as
     * four characters when sizing the builder.
     */
    public static void logTestDeviceHint(Context context, boolean z) {
        String str;
        if (z) {
            str = "This request is sent from a test device.";
        } else {
            ClientUtil clientUtil = ClientRegistry.instance.clientUtil;
            String deviceId = ClientUtil.getDeviceId(context);
            StringBuilder sb = new StringBuilder(String.valueOf(deviceId).length() + 102);
            sb.append("Use RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList(\"");
            sb.append(deviceId);
            sb.append("\")) to get test ads on this device.");
            str = sb.toString();
        }
        logInfo(str);
    }

    /**
     * The callable is submitted to the executor immediately, so it may already be running before
     * the returned task is used.
     */
    public static final <O> TrackedTask buildCallableResponse(Callable<O> callable, AdExecutor executor, Object o, TaskTag tag) {
        return new TrackedTask(tag, o, TaskTag.defaultTag, Collections.emptyList(), executor.submit(callable));
    }

    /**
     * Adapts the operation into a Callable and delegates to the overload above.
     */
    public static final TrackedTask buildCallableResponse(AsyncOperation operation, AdExecutor executor, Object obj, TaskTag tag) {
        return buildCallableResponse(new AsyncOperationCallable(operation), executor, obj, tag);
    }

    public static String appendCallerLine(String str) {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        if (stackTrace.length < 4) {
            return str;
        }
        // Index 3 is the frame that called the logging method.
        int lineNumber = stackTrace[3].getLineNumber();
        StringBuilder sb = new StringBuilder(str.length() + 13);
        sb.append(str);
        sb.append(" @");
        sb.append(lineNumber);
        return sb.toString();
    }

    /**
     * Level 3 is Log.DEBUG, so output depends on whether the "Ads" tag is loggable at debug level
     * on the device.
     */
    public static void logDebug(String str) {
        if (isLoggable(3)) {
            Log.d("Ads", str);
        }
    }

    public static void logDebug(String str, Throwable th) {
        if (isLoggable(3)) {
            Log.d("Ads", str, th);
        }
    }

    /**
     * Level 6 (ERROR) is at or above 5, so isLoggable lets it through regardless of the tag
     * setting.
     */
    public static void logError(String str) {
        if (isLoggable(6)) {
            Log.e("Ads", str);
        }
    }

    public static void logError(String str, Throwable th) {
        if (isLoggable(6)) {
            Log.e("Ads", str, th);
        }
    }

    /**
     * Level 4 is Log.INFO and, like debug, depends on the tag's configured level.
     */
    public static void logInfo(String str) {
        if (isLoggable(4)) {
            Log.i("Ads", str);
        }
    }

    public static void logVerbose(String str) {
        if (isVerboseEnabled()) {
            Log.v("Ads", str);
        }
    }

    public static void logVerbose(String str, Throwable th) {
        if (isVerboseEnabled()) {
            Log.v("Ads", str, th);
        }
    }

    /**
     * Warnings (level 5) always pass the isLoggable gate.
     */
    public static void logWarning(String str) {
        if (isLoggable(5)) {
            Log.w("Ads", str);
        }
    }

    public static void logWarning(String str, Throwable th) {
        if (isLoggable(5)) {
            Log.w("Ads", str, th);
        }
    }

    /**
     * Logs at warning level with the caller's line appended; a null throwable selects the overload
     * without a stack trace.
     */
    public static void logWithCaller(String str, Throwable th) {
        if (isLoggable(5)) {
            String appendCallerLine = appendCallerLine(str);
            if (th != null) {
                logWarning(appendCallerLine, th);
            } else {
                logWarning(appendCallerLine);
            }
        }
    }

    /**
     * Warnings and errors (5 and above) are always enabled; lower levels defer to Log.isLoggable
     * for the "Ads" tag.
     */
    public static boolean isLoggable(int i2) {
        return i2 >= 5 || Log.isLoggable("Ads", i2);
    }

    /**
     * android.os.Trace exists from API 18, so older devices skip tracing; each call should pair
     * with a beginTrace on the same thread.
     */
    public static void endTrace() {
        if (DeviceInfo.sdkVersion >= 18) {
            Trace.endSection();
        }
    }

    /**
     * Event type 3 is XmlPullParser.END_TAG; the type is tested first so getName is only compared
     * for tags.
     */
    public static boolean isEndTag(XmlPullParser xmlPullParser, String str) throws XmlPullParserException {
        return xmlPullParser.getEventType() == 3 && xmlPullParser.getName().equals(str);
    }

    /**
     * Both branches evaluate the same expression, so for any argument the result is simply the
     * negation of LimitPolicy.isLimited().
     */
    public static boolean isNotLimited(int i2) {
        int i3 = i2 - 1;
        return i3 != 0 ? !LimitPolicy.isLimited() : !LimitPolicy.isLimited();
    }

    /**
     * Event type 2 is XmlPullParser.START_TAG; the name match is exact and case-sensitive.
     */
    public static boolean isStartTag(XmlPullParser xmlPullParser, String str) throws XmlPullParserException {
        return xmlPullParser.getEventType() == 2 && xmlPullParser.getName().equals(str);
    }

    /**
     * Reads only the first matching row and returns 0 when the statistic has no row; the cursor is
     * closed before returning.
     */
    public static int readStatisticInt(SQLiteDatabase sQLiteDatabase, int i2) {
        int i3;
        Cursor queryStatistic = queryStatistic(sQLiteDatabase, i2);
        if (queryStatistic.getCount() > 0) {
            queryStatistic.moveToNext();
            i3 = queryStatistic.getInt(queryStatistic.getColumnIndexOrThrow("value"));
        } else {
            i3 = 0;
        }
        queryStatistic.close();
        return i3;
    }

    /**
     * Returns 0 when no row for the statistic exists.
     */
    public static long readStatisticLong(SQLiteDatabase sQLiteDatabase) {
        long j;
        // Statistic 2 is the last successful request time.
        Cursor queryStatistic = queryStatistic(sQLiteDatabase, 2);
        if (queryStatistic.getCount() > 0) {
            queryStatistic.moveToNext();
            j = queryStatistic.getLong(queryStatistic.getColumnIndexOrThrow("value"));
        } else {
            j = 0;
        }
        queryStatistic.close();
        return j;
    }

    /**
     * Every row of the table is read; a blob that fails to parse is logged and skipped, so the
     * list can be shorter than the row count, and an empty table yields an empty list.
     */
    public static ArrayList<OfflineSignal> readOfflineSignals(SQLiteDatabase sQLiteDatabase) {
        ArrayList<OfflineSignal> arrayList = new ArrayList<>();
        Cursor query = sQLiteDatabase.query("offline_signal_contents", new String[]{"serialized_proto_data"}, null, null, null, null, null);
        while (query.moveToNext()) {
            byte[] blob = query.getBlob(query.getColumnIndexOrThrow("serialized_proto_data"));
            try {
                arrayList.add(OfflineSignal.parseFrom(blob));
            } catch (ProtoParseException e2) {
                logError("Unable to deserialize proto from offline signals database:");
                logError(e2.getMessage());
            }
        }
        query.close();
        return arrayList;
    }

    /**
     * A NONE owner is rejected first. A NATIVE owner is rejected when either the creative or
     * impression type is DEFINED_BY_JAVASCRIPT, and every other combination passes silently.
     */
    public static void validateImpressionOwner(j0_2 owner, g0_2 creativeType, i0_2 impressionType) {
        if (owner == j0_2.NONE) {
            throw new IllegalArgumentException("Impression owner is none");
        }
        if (creativeType == g0_2.DEFINED_BY_JAVASCRIPT && owner == j0_2.NATIVE) {
            throw new IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
        }
        if (impressionType == i0_2.DEFINED_BY_JAVASCRIPT && owner == j0_2.NATIVE) {
            throw new IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
        }
    }

    /**
     * Throws IllegalArgumentException, not NullPointerException, with the given message.
     */
    public static void checkNotNull(Object obj, String str) {
        if (obj == null) {
            throw new IllegalArgumentException(str);
        }
    }

    public static void beginTrace(String str) {
        if (DeviceInfo.sdkVersion >= 18) {
            Trace.beginSection(str);
        }
    }

    /**
     * Maps 0 to failed_requests, 1 to total_requests and any other value to
     * last_successful_request_time, so passing 7 reads the last request time. The caller must
     * close the returned cursor.
     */
    public static Cursor queryStatistic(SQLiteDatabase sQLiteDatabase, int i2) {
        String[] strArr = {"value"};
        String[] strArr2 = new String[1];
        strArr2[0] = i2 != 0 ? i2 != 1 ? "last_successful_request_time" : "total_requests" : "failed_requests";
        return sQLiteDatabase.query("offline_signal_statistics", strArr, "statistic_name = ?", strArr2, null, null, null);
    }

    /**
     * Verbose output needs both the tag loggable at level 2 (VERBOSE) and the verbose logging flag
     * set.
     */
    public static boolean isVerboseEnabled() {
        return isLoggable(2) && ((Boolean) LoggingFlags.verbose.getValue()).booleanValue();
    }

    /**
     * Linear scan that returns the value of the first attribute whose name matches exactly, or
     * null when none does.
     */
    public static String getAttributeValue(XmlPullParser xmlPullParser, String str) {
        int attributeCount = xmlPullParser.getAttributeCount();
        for (int i2 = 0; i2 < attributeCount; i2++) {
            if (xmlPullParser.getAttributeName(i2).equals(str)) {
                return xmlPullParser.getAttributeValue(i2);
            }
        }
        return null;
    }
}
