// Stand-in for the Google Mobile Ads SDK's main-thread executor module (no registry serves it): posts tasks to the main looper.
package app.ads.component;

import android.os.Handler;
import android.os.Looper;

public final class MainExecutorModule
{
    public static final MainExecutor INSTANCE = task -> new Handler(Looper.getMainLooper()).post(task);
}
