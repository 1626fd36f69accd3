package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import app.quran.ui.BillingManager;

import com.android.billingclient.api.BillingClientImpl;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renlanex.alquran_english.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The billing kinds of TaskRunner run when a billing task outlives its 30 s limit, and each hands
 * the timeout result (-3) to its listener.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTest {
    /**
     * The three kinds share one client and one clock, so a single advance times them all out
     * together.
     */
    @Test
    public void billingTasksThatTimeOutReportMinusThree() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BillingManager manager = new BillingManager(activity);
        manager.initBillingClient();
        BillingClientImpl client = (BillingClientImpl) manager.billingClient;
        // Waits on a latch that nobody counts down, so each task can end only by its 30 s limit.
        Callable<Object> neverDone = () -> {
            new CountDownLatch(1).await();
            return null;
        };
        // The sheet is shown first so the plans timeout has a sheet to close.
        manager.bottomSheet = new BottomSheetDialog(activity);
        manager.bottomSheet.show();
        List<Object> purchases = new ArrayList<>();
        int[] purchasesCode = {0};

        // Kind 3 (plans query), kind 2 (purchases query) and kind 1 (acknowledge).
        client.f(neverDone, 30000L, new TaskRunner(manager.subscriptionListener, null), client.c());
        // The cast picks the purchases-query kind. The listener records the code and the list it
        // is handed.
        client.f(neverDone, 30000L, new TaskRunner((requests.RequestSender) (result, list) -> {
            purchasesCode[0] = result.responseCode;
            purchases.addAll(list);
        }), client.c());
        client.f(neverDone, 30000L, new TaskRunner(manager.subscriptionListener), client.c());
        // After 29 s no limit has passed and the sheet is still up. The next second reaches 30 s
        // for all three.
        ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS);
        assertTrue(manager.bottomSheet.isShowing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // The plans sheet closes with the error message.
        assertFalse(manager.bottomSheet.isShowing());
        assertEquals(activity.getString(R.string.text_error), ShadowToast.getTextOfLatestToast());
        // The purchases listener gets -3 and an empty list.
        assertEquals(-3, purchasesCode[0]);
        assertTrue(purchases.isEmpty());
        // -3 is no acknowledgement, so no success dialog follows.
        assertSame(manager.bottomSheet, ShadowDialog.getLatestDialog());
        // Ends the billing connection so the client is not left connected after the test.
        manager.endConnection();
    }
}
