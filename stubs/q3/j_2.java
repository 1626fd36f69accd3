// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback (no registry serves it).
package q3;

public abstract class j_2 {
    // onAdDismissedFullScreenContent
    public void a() {
    }

    // onAdFailedToShowFullScreenContent
    public void b(a_2 adError) {
    }

    // onAdShowedFullScreenContent
    public void c() {
    }
}
