// Stand-in for a Google Mobile Ads SDK settings check (no registry serves it).
package app.ads.component;

public final class FeatureCheck {
    public static final class Request {
        public final String key;

        public Request(String key) {
            this.key = key;
        }
    }

    public final Object source;
    public final Request request;

    public FeatureCheck(Object source, Request request) {
        this.source = source;
        this.request = request;
    }
}
