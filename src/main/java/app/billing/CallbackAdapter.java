/*
 * Gathers several unrelated callback roles in one class. Each constructor records a kind code and
 * usually a delegate, and each interface method casts delegate to the type it needs. Only toString
 * and then read kind, so every other method relies on the instance having been built for its role.
 * registerAnalyticsListener installs a breadcrumb handler as the delegate, and logEvent then sends
 * analytics events to it as JSON breadcrumbs.
 */
package app.billing;

import app.util.ContentMapLoader;
import app.util.ResultSupplier;

import android.database.Cursor;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import ads.AdUtils;

import files.FileStore;

import app.ads.component.RemoteResultListener;
import app.ads.component.ResultForwarder;
import app.ads.component.ResultDispatcher;
import app.ads.component.ResultEvent;
import app.ads.component.AsyncCallback;

public class CallbackAdapter implements ResultDispatcher, AsyncCallback, ResultSupplier, com.google.android.gms.tasks.Continuation, callbacks.ResultListener, analytics.AnalyticsEventReceiver, breadcrumbs.BreadcrumbSource {
    /**
     * Read only by toString (9 means a URL) and then (5 means a collection); the int constructor
     * can set any value.
     */
    public final int kind;
    public Object delegate;

    /**
     * Replaces whatever delegate the constructor set; level 3 is Log.DEBUG, so the message appears
     * only when debug logging is on for the tag.
     */
    @Override
    public void registerAnalyticsListener(breadcrumbs.BreadcrumbHandler receiver) {
        this.delegate = receiver;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    /**
     * A file is kept if its name is in result or its stored version equals the current one; e.g.
     * with current version 3, an unlisted file at version 2 is removed and an unlisted file at
     * version 3 stays.
     */
    @Override
    public void purgeStaleFiles(Object result) {
        FileStore store = (FileStore)this.delegate;
        List keepNames = (List)result;
        int currentVersion = store.config.currentVersion();
        ArrayList<File> arr = (ArrayList<File>) (ArrayList) store.listFiles();
        for (File file : arr) {
            if (keepNames.contains(file.getName()) || FileStore.readVersion((File) file, true) == currentVersion) continue;
            FileStore.remove(file);
        }
    }

    @Override
    public void logEvent(String name, Bundle params) {
        breadcrumbs.BreadcrumbHandler handler = (breadcrumbs.BreadcrumbHandler)this.delegate;
        if (handler != null) {
            try {
                // The breadcrumb is the marker $A$: followed by the event JSON; a JSONException is
                // logged and the event is dropped, not rethrown.
                handler.handleBreadcrumb("$A$:" + CallbackAdapter.buildEventJson(name, params));
            }
            catch (JSONException e) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    /**
     * Copies every bundle entry into a parameters object; e.g. name buy with qty=2 yields {name:
     * buy, parameters: {qty: 2}}; JSONObject.put throws JSONException for values it rejects, such
     * as NaN.
     */
    public static String buildEventJson(String name, Bundle params) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        JSONObject jSONObject2 = new JSONObject();
        for (String key : params.keySet()) {
            jSONObject2.put(key, params.get(key));
        }
        jSONObject.put("name", (Object)name);
        jSONObject.put("parameters", (Object)jSONObject2);
        return jSONObject.toString();
    }

    @Override
    public void dispatchResult(ResultEvent event) {
         ((ResultForwarder)this.delegate).forward(event);
    }

    public CallbackAdapter(ContentMapLoader loader) {
        this.delegate = loader;
        this.kind = 4;
    }

    /**
     * Maps column 0 to column 1 for each row; a null cursor or zero rows give an immutable empty
     * map, and a repeated key keeps the later row's value.
     */
    @Override
    public Object readCursorAsMap() {
        ContentMapLoader thiz = (ContentMapLoader)delegate;
        Cursor cursor = thiz.resolver.query(thiz.uri, ContentMapLoader.PROJECTION, null, null, null);
        if (cursor == null) {
           return Collections.emptyMap();
        } else {
            try {
                int cnt = cursor.getCount();
                Map<String, String> result;
                if (cnt == 0) {
                    return Collections.emptyMap();
                } else {
                    // Up to 256 rows use ArrayMap, which uses less memory than HashMap; e.g. 200
                    // rows get an ArrayMap and 300 rows a HashMap.
                    if (cnt <= 256) {
                        result = new androidx.collection.ArrayMap<>(cnt);
                    } else {
                        // Capacity cnt with load factor 1.0 keeps the table from resizing while
                        // all cnt rows are inserted.
                        result = new HashMap<>(cnt, 1.0F);
                    }

                    while(cursor.moveToNext()) {
                        ((Map)result).put(cursor.getString(0), cursor.getString(1));
                    }

                    return result;
                }
            } finally {
                cursor.close();
            }
        }
    }

    public CallbackAdapter(URL url) {
        this.kind = 9;
        this.delegate = url;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 9: {
               return ((URL) this.delegate).toString();
            }
        }
    }

    public URLConnection openConnection2() throws IOException {
        return ((URL) this.delegate).openConnection();
    }

    public CallbackAdapter(Collection items) {
        this.kind = 5;
        this.delegate = items;
    }

    /**
     * Kind 5 ignores the incoming task and returns a completed task holding a new list of the
     * collection's items; every other kind reads the task's Bundle for a RegistrationClient
     * delegate.
     */
    @Override
    public Object then(com.google.android.gms.tasks.Task response)  {
        try {
            Bundle registerResponse;
            switch (this.kind) {
                default: {
                    Objects.requireNonNull((messaging.RegistrationClient) delegate);

                    // A task that failed with an IOException rethrows it here; a null bundle
                    // counts as SERVICE_NOT_AVAILABLE.
                    registerResponse = (Bundle)response.getResult(IOException.class);
                    String string1;
                    String string2;
                    String temp;
                    if (registerResponse == null) {
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }

                    // Keys are checked in the order registration_id, unregistered, error, so a
                    // bundle holding both registration_id and error still returns the id.
                    string2 = registerResponse.getString("registration_id");
                    if (string2 != null) {
                        return string2;
                    }

                    string1 = registerResponse.getString("unregistered");
                    if (string1 != null) {
                        return string1;
                    }

                    String string3 = registerResponse.getString("error");
                    if ("RST".equals(string3)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    }

                    if (string3 != null) {
                        throw new IOException(string3);
                    }

                    // Reached only when none of the three keys is set; 21 in the builder capacity
                    // is the length of the prefix text.
                    temp = String.valueOf(registerResponse);
                    Log.w(
                            "FirebaseMessaging",
                            text.StringConcat.concat(
                                    new StringBuilder(temp.length() + 21), "Unexpected response: ", temp),
                            new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }

                case 5: {
                    ArrayList<Object> registerResponseList = new ArrayList();
                    registerResponseList.addAll((Collection)delegate);
                    return com.google.android.gms.tasks.Tasks.forResult(registerResponseList);
                }
            }
        } catch (Throwable thrown) {
            // Whatever is thrown, including the IOExceptions above, reaches the caller as the
            // original object, not a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Only kind 1 gets a delegate, an empty ArrayList; any other kind leaves it null, so logEvent
     * drops events until a handler is registered.
     */
    public CallbackAdapter(int kind) {
        this.kind = kind;
        if (kind != 1) {
            return;
        }

        this.delegate = new ArrayList<>();
    }

    /**
     * Needs a RemoteResultListener delegate (kind 3); a RemoteException from the listener is
     * logged, not rethrown.
     */
    @Override
    public void deliverList(Object items) {
        ArrayList items_cast = (ArrayList) items;
        try {
            ((RemoteResultListener)this.delegate).onResults(items_cast);
        } catch (RemoteException e) {
            AdUtils.logError("", e);
        }
    }

    @Override
    public void reportError(Throwable th) {
        try {
            RemoteResultListener listener = ((RemoteResultListener)this.delegate);
            // String.valueOf turns a null message into the text null, so only an empty message
            // sends the bare prefix; e.g. message boom sends Internal error: boom.
            String errMessage = String.valueOf(th.getMessage());
            listener.onError(errMessage.length() != 0 ? "Internal error: ".concat(errMessage) : new String("Internal error: "));
        } catch (RemoteException e) {
            AdUtils.logError("", e);
        }
    }

    public CallbackAdapter(FileStore delegate) {
        this.kind = 6;
        this.delegate = delegate;
    }

    public CallbackAdapter(messaging.RegistrationClient delegate) {
        this.kind = 8;
        this.delegate = delegate;
    }

    public CallbackAdapter(RemoteResultListener delegate) {
        this.delegate = delegate;
        this.kind = 3;
    }

    public CallbackAdapter(ResultForwarder delegate) {
        this.delegate = delegate;
        this.kind = 2;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
