// Stand-in for the Google Mobile Ads SDK's CSI report target (no registry serves it).
package app.ads.component;

public final class CsiParams {
    public final String endpoint;

    public CsiParams(String endpoint) {
        this.endpoint = endpoint;
    }
}
