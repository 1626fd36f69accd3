// Stand-in for the Google Mobile Ads SDK's async operation (no registry serves it).
package app.ads.component;

public interface AsyncOperation {
    Object execute() throws Exception;
}
