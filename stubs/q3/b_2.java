// Stand-in for the Google Mobile Ads SDK's AdListener (no registry serves it).
package q3;

public abstract class b_2 {
    // onAdFailedToLoad
    public void c(k_2 loadAdError) {
    }

    // onAdLoaded
    public void f() {
    }
}
