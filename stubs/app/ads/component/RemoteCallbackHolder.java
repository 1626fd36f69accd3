// Stand-in for a Google Mobile Ads SDK holder of a remote callback (no registry serves it).
package app.ads.component;

public final class RemoteCallbackHolder {
    public interface Callback {
        void release();
    }

    public Callback callback;
}
