// Stand-in for the Google Mobile Ads SDK's OnInitializationCompleteListener (no registry serves it).
package results;

public interface ResultCallback {
    void onResult(Result result);
}
