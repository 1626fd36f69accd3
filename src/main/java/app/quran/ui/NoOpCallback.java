/*
 * Shared result callback that ignores every result, for calls that require a callback but need no
 * reply.
 */
package app.quran.ui;

import results.Result;
import results.ResultCallback;

public final class NoOpCallback implements ResultCallback {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final void onResult(Result result) {
    }
}
