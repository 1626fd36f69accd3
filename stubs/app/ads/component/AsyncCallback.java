// Stand-in for the Google Mobile Ads SDK's future callback (no registry serves it).
package app.ads.component;

public interface AsyncCallback {
    void deliverList(Object items);

    void reportError(Throwable error);
}
